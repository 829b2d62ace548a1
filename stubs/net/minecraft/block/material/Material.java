// Stand-in for Minecraft 1.12.2's Material.
package net.minecraft.block.material;

public class Material {
    public static final Material field_151579_a = new Material(true, false); // AIR
    public static final Material field_151578_c = new Material(false, true); // GROUND
    public static final Material field_151575_d = new Material(false, true); // WOOD
    public static final Material field_151576_e = new Material(false, true); // ROCK
    public static final Material field_151592_s = new Material(false, true); // GLASS

    private final boolean replaceable;
    private final boolean solid;

    /**
     * Vanilla takes a map colour here and sets replaceability and solidity through setters and
     * subclasses.
     */
    public Material(boolean replaceable, boolean solid) { this.replaceable = replaceable; this.solid = solid; }
    public boolean func_76222_j() { return replaceable; } // isReplaceable
    public boolean func_76218_k() { return solid && this != field_151592_s; } // isOpaque
}
