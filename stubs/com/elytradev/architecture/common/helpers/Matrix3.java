// Stand-in for ArchitectureCraft's Matrix3: a 3x3 rotation (rows are world axes, columns local axes), and the 24 rotations of a shape by side (the face its base lies against) and turn (quarter turns about it).
package com.elytradev.architecture.common.helpers;

public class Matrix3 {
    public final double[][] m;
    private static final Matrix3[] SIDES = {
            new Matrix3(new double[][] {{1, 0, 0}, {0, 1, 0}, {0, 0, 1}}), // DOWN: as it is
            new Matrix3(new double[][] {{1, 0, 0}, {0, -1, 0}, {0, 0, -1}}), // UP: half turn about x
            new Matrix3(new double[][] {{1, 0, 0}, {0, 0, -1}, {0, 1, 0}}), // NORTH: down -> -z
            new Matrix3(new double[][] {{1, 0, 0}, {0, 0, 1}, {0, -1, 0}}), // SOUTH: down -> +z
            new Matrix3(new double[][] {{0, 1, 0}, {-1, 0, 0}, {0, 0, 1}}), // WEST: down -> -x
            new Matrix3(new double[][] {{0, -1, 0}, {1, 0, 0}, {0, 0, 1}})}; // EAST: down -> +x
    private static final Matrix3 TURN = new Matrix3(new double[][] {{0, 0, -1}, {0, 1, 0}, {1, 0, 0}}); // quarter turn about y
    public static final Matrix3[][] sideTurnRotations = new Matrix3[6][4];
    static {
        for (int side = 0; side < 6; side++) {
            Matrix3 turned = new Matrix3(new double[][] {{1, 0, 0}, {0, 1, 0}, {0, 0, 1}});
            for (int turn = 0; turn < 4; turn++) { sideTurnRotations[side][turn] = SIDES[side].mul(turned); turned = turned.mul(TURN); }
        }
    }
    public Matrix3(double[][] m) { this.m = m; }
    public Matrix3 mul(Matrix3 other) {
        double[][] r = new double[3][3];
        for (int i = 0; i < 3; i++) { for (int j = 0; j < 3; j++) { for (int k = 0; k < 3; k++) r[i][j] += m[i][k] * other.m[k][j]; } }
        return new Matrix3(r);
    }
    public Vector3 mul(Vector3 v) {
        return new Vector3(m[0][0] * v.x + m[0][1] * v.y + m[0][2] * v.z, m[1][0] * v.x + m[1][1] * v.y + m[1][2] * v.z,
                m[2][0] * v.x + m[2][1] * v.y + m[2][2] * v.z);
    }
}
