// Stand-in for ArchitectureCraft's Matrix3.
package com.elytradev.architecture.common.helpers;
public class Matrix3 {
    public final double[][] m;
    // SIDES[side] turns local down (0,-1,0) to that side; TURN: a quarter turn about y.
    private static final double[][][] SIDES = {{{1, 0, 0}, {0, 1, 0}, {0, 0, 1}}, {{1, 0, 0}, {0, -1, 0}, {0, 0, -1}}, {{1, 0, 0}, {0, 0, -1}, {0, 1, 0}},
            {{1, 0, 0}, {0, 0, 1}, {0, -1, 0}}, {{0, 1, 0}, {-1, 0, 0}, {0, 0, 1}}, {{0, -1, 0}, {1, 0, 0}, {0, 0, 1}}};
    private static final Matrix3 TURN = new Matrix3(new double[][] {{0, 0, -1}, {0, 1, 0}, {1, 0, 0}});
    public static final Matrix3[][] sideTurnRotations = new Matrix3[6][4];
    static {
        for (int side = 0; side < 6; side++) {
            Matrix3 turned = new Matrix3(SIDES[0]);
            for (int turn = 0; turn < 4; turn++) { sideTurnRotations[side][turn] = new Matrix3(SIDES[side]).mul(turned); turned = turned.mul(TURN); }
        }
    }
    public Matrix3(double[][] m) { this.m = m; }
    public Matrix3 mul(Matrix3 other) {
        double[][] r = new double[3][3];
        for (int i = 0; i < 3; i++) { for (int j = 0; j < 3; j++) { for (int k = 0; k < 3; k++) r[i][j] += m[i][k] * other.m[k][j]; } }
        return new Matrix3(r);
    }
    public Vector3 mul(Vector3 v) {
        return new Vector3(m[0][0] * v.x + m[0][1] * v.y + m[0][2] * v.z, m[1][0] * v.x + m[1][1] * v.y + m[1][2] * v.z, m[2][0] * v.x + m[2][1] * v.y + m[2][2] * v.z);
    }
}
