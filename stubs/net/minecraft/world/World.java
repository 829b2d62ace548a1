// Stand-in for Minecraft 1.12.2's World: blocks, tiles and entities by position, ray trace, tick.
package net.minecraft.world;

import java.util.*;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.*;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.*;
import net.minecraft.util.math.*;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.border.WorldBorder;

public class World implements IBlockAccess {
    public final boolean field_72995_K; // isRemote
    public final Random field_73012_v = new Random(); // rand
    public final List<EntityPlayer> field_73010_i = new ArrayList<>(); // playerEntities
    public final List<Entity> field_72996_f = new ArrayList<>(); // loadedEntityList
    private final Map<BlockPos, IBlockState> blocks = new HashMap<>();
    private final Map<BlockPos, TileEntity> tiles = new LinkedHashMap<>();
    private final WorldBorder worldBorder = new WorldBorder();
    public World(boolean remote) { field_72995_K = remote; }
    public boolean func_189509_E(BlockPos pos) { return pos.func_177956_o() < 0 || pos.func_177956_o() >= 256; } // isOutsideBuildHeight
    private boolean isValid(BlockPos pos) { return !func_189509_E(pos) && Math.abs(pos.func_177958_n()) < 30000000 && Math.abs(pos.func_177952_p()) < 30000000; }
    public boolean func_175667_e(BlockPos pos) { return isValid(pos); } // isBlockLoaded
    public int func_72800_K() { return 256; } // getHeight

    @Override public IBlockState func_180495_p(BlockPos pos) {
        IBlockState state = isValid(pos) ? blocks.get(pos) : null;
        return state == null ? Blocks.field_150350_a.func_176223_P() : state;
    }

    public boolean func_175656_a(BlockPos pos, IBlockState state) { return func_180501_a(pos, state, 3); } // setBlockState
    public boolean func_175698_g(BlockPos pos) { return func_175656_a(pos, Blocks.field_150350_a.func_176223_P()); } // setBlockToAir

    public boolean func_180501_a(BlockPos pos, IBlockState state, int flags) {
        if (!isValid(pos)) return false;
        pos = pos.func_185334_h();
        IBlockState old = func_180495_p(pos);
        if (old == state) return false;
        Block oldBlock = old.func_177230_c();
        Block block = state.func_177230_c();
        if (block == Blocks.field_150350_a) blocks.remove(pos);
        else blocks.put(pos, state);
        if (oldBlock != block) { if (!field_72995_K) oldBlock.func_180663_b(this, pos, old); else if (oldBlock.hasTileEntity(old)) func_175713_t(pos); }
        TileEntity tile = tiles.get(pos);
        if (tile != null && tile.shouldRefresh(this, pos, old, state)) func_175713_t(pos);
        if (!field_72995_K && oldBlock != block) block.func_176213_c(this, pos, state);
        if (block.hasTileEntity(state) && tiles.get(pos) == null) func_175690_a(pos, block.createTileEntity(this, state));
        if ((flags & 2) != 0 && (!field_72995_K || (flags & 4) == 0)) func_184138_a(pos, old, state, flags);
        if (!field_72995_K && (flags & 1) != 0) func_175685_c(pos, oldBlock, true);
        return true;
    }

    /**
     * Does nothing in this stub, whereas Minecraft's World passes the change to each registered
     * world event listener; WorldServer here overrides it.
     */
    public void func_184138_a(BlockPos pos, IBlockState oldState, IBlockState newState, int flags) { } // notifyBlockUpdate

    /**
     * updateObservers is ignored here; Minecraft then also updates observer blocks around pos.
     */
    public void func_175685_c(BlockPos pos, Block block, boolean updateObservers) { // notifyNeighborsOfStateChange: W, E, D, U, N, S
        for (int i : new int[] {4, 5, 0, 1, 2, 3}) func_190524_a(pos.func_177972_a(EnumFacing.func_82600_a(i)), block, pos);
    }

    public void func_190524_a(BlockPos pos, Block block, BlockPos fromPos) { // neighborChanged
        if (!field_72995_K) func_180495_p(pos).func_189546_a(this, pos, block, fromPos);
    }

    @Override public boolean func_175623_d(BlockPos pos) { IBlockState state = func_180495_p(pos); return state.func_177230_c().isAir(state, this, pos); }

    @Override public TileEntity func_175625_s(BlockPos pos) {
        if (!isValid(pos)) return null;
        TileEntity tile = tiles.get(pos);
        IBlockState state = func_180495_p(pos);
        if (tile == null && state.func_177230_c().hasTileEntity(state)) func_175690_a(pos, state.func_177230_c().createTileEntity(this, state));
        return tiles.get(pos);
    }

    public void func_175690_a(BlockPos pos, TileEntity tile) {
        if (tile == null || !isValid(pos)) return;
        pos = pos.func_185334_h();
        tile.func_145834_a(this);
        tile.func_174878_a(pos);
        IBlockState state = func_180495_p(pos);
        if (!state.func_177230_c().hasTileEntity(state)) return;
        TileEntity old = tiles.get(pos);
        if (old != null && old != tile) old.func_145843_s();
        tile.func_145829_t();
        tiles.put(pos, tile);
    }

    public void func_175713_t(BlockPos pos) { TileEntity tile = tiles.remove(pos); if (tile != null) tile.func_145843_s(); } // removeTileEntity

    /**
     * Unlike Minecraft, posts no join event and checks no chunk; an entity already in the list is
     * refused.
     */
    public boolean func_72838_d(Entity entity) { // spawnEntity
        if (field_72996_f.contains(entity)) return false;
        if (entity instanceof EntityPlayer) field_73010_i.add((EntityPlayer) entity);
        field_72996_f.add(entity);
        return true;
    }

    /**
     * Spectators are not skipped here, unlike Minecraft, which excludes them from this lookup.
     */
    public List<Entity> func_72839_b(Entity except, AxisAlignedBB box) { // getEntitiesWithinAABBExcludingEntity
        List<Entity> found = new ArrayList<>();
        for (Entity entity : field_72996_f) if (entity != except && entity.func_174813_aQ().func_72326_a(box)) found.add(entity);
        return found;
    }

    public boolean func_72855_b(AxisAlignedBB box) { return func_72917_a(box, null); } // checkNoEntityCollision

    public boolean func_72917_a(AxisAlignedBB box, Entity except) { // checkNoEntityCollision
        for (Entity entity : func_72839_b(except, box)) if (!entity.field_70128_L && entity.field_70156_m) return false;
        return true;
    }

    public boolean func_190527_a(Block block, BlockPos pos, boolean skipCollisionCheck, EnumFacing side, Entity placer) {
        AxisAlignedBB box = skipCollisionCheck ? null : block.func_176223_P().func_185890_d(this, pos);
        if (box != null && !func_72917_a(box.func_186670_a(pos), placer)) return false;
        return func_180495_p(pos).func_177230_c().func_176200_f(this, pos) && block.func_176198_a(this, pos, side);
    }

    public WorldBorder func_175723_af() { return worldBorder; } // getWorldBorder
    public boolean func_175660_a(EntityPlayer player, BlockPos pos) { return worldBorder.func_177746_a(pos); } // isBlockModifiable

    public RayTraceResult func_147447_a(Vec3d start, Vec3d end, boolean stopOnLiquid, boolean ignoreBlockWithoutBoundingBox, boolean returnLastUncollidableBlock) {
        double[] s = {start.field_72450_a, start.field_72448_b, start.field_72449_c};
        double[] d = {end.field_72450_a - s[0], end.field_72448_b - s[1], end.field_72449_c - s[2]};
        int[] cell = new int[3], last = new int[3], step = new int[3];
        double[] tMax = new double[3], tDelta = new double[3];
        for (int i = 0; i < 3; i++) {
            if (Double.isNaN(s[i]) || Double.isNaN(d[i])) return null;
            cell[i] = (int) Math.floor(s[i]);
            last[i] = (int) Math.floor(s[i] + d[i]);
            step[i] = d[i] > 0 ? 1 : d[i] < 0 ? -1 : 0;
            tDelta[i] = step[i] == 0 ? Double.POSITIVE_INFINITY : 1.0D / Math.abs(d[i]);
            tMax[i] = step[i] == 0 ? Double.POSITIVE_INFINITY : (step[i] > 0 ? cell[i] + 1 - s[i] : s[i] - cell[i]) * tDelta[i];
        }
        EnumFacing entered = null;
        double t = 0.0D;
        RayTraceResult miss = null;
        for (int n = 0; n <= 200; n++) {
            BlockPos pos = new BlockPos(cell[0], cell[1], cell[2]);
            IBlockState state = func_180495_p(pos);
            if ((!ignoreBlockWithoutBoundingBox || state.func_185890_d(this, pos) != Block.field_185506_k) && state.func_177230_c().func_176209_a(state, stopOnLiquid)) {
                RayTraceResult hit = state.func_185910_a(this, pos, start, end);
                if (hit != null) return hit;
            } else if (returnLastUncollidableBlock) {
                miss = new RayTraceResult(RayTraceResult.Type.MISS, start.func_178787_e(new Vec3d(d[0] * t, d[1] * t, d[2] * t)), entered, pos);
            }
            if (cell[0] == last[0] && cell[1] == last[1] && cell[2] == last[2]) break;
            int axis = tMax[0] <= tMax[1] && tMax[0] <= tMax[2] ? 0 : tMax[1] <= tMax[2] ? 1 : 2;
            if (tMax[axis] > 1.0D) break;
            t = tMax[axis];
            cell[axis] += step[axis];
            tMax[axis] += tDelta[axis];
            entered = EnumFacing.func_82600_a(new int[] {4, 0, 2}[axis] + (step[axis] > 0 ? 0 : 1)); // x: W/E, y: D/U, z: N/S
        }
        return miss;
    }

    /**
     * Only entities and tile entities are updated; Minecraft's server tick also advances weather,
     * time and scheduled block updates.
     */
    public void func_72835_b() { func_72939_s(); } // tick

    public void func_72939_s() {
        for (Entity entity : new ArrayList<>(field_72996_f)) {
            if (entity.field_70128_L) continue;
            entity.field_70142_S = entity.field_70165_t;
            entity.field_70137_T = entity.field_70163_u;
            entity.field_70136_U = entity.field_70161_v;
            if (!(entity instanceof EntityPlayer)) entity.field_70173_aa++;
            entity.func_70071_h_();
        }
        field_72996_f.removeIf(entity -> entity.field_70128_L);
        field_73010_i.removeIf(entity -> entity.field_70128_L);
        for (TileEntity tile : new ArrayList<>(tiles.values())) if (!tile.func_145837_r() && tile instanceof ITickable) ((ITickable) tile).func_73660_a();
    }

    /**
     * Sky light is fixed at 15 and block light is just lightValue floored at zero, as if the world
     * held no light sources, where Minecraft reads both from the world; for lightValue 7 this
     * gives 15<<20 | 7<<4 = 15728752.
     */
    @Override public int func_175626_b(BlockPos pos, int lightValue) { return 15 << 20 | Math.max(0, lightValue) << 4; }
    /**
     * Every position gives the same biome, unlike Minecraft's per-position biome lookup.
     */
    @Override public Biome func_180494_b(BlockPos pos) { return Biomes.field_76772_c; }
    @Override public int func_175627_a(BlockPos pos, EnumFacing direction) { return func_180495_p(pos).func_185893_b(this, pos, direction); }
    /**
     * Always the default type, unlike Minecraft, which reads it from the world info.
     */
    @Override public WorldType func_175624_G() { return WorldType.field_77137_b; }

    @Override public boolean isSideSolid(BlockPos pos, EnumFacing side, boolean defaultValue) {
        return isValid(pos) ? func_180495_p(pos).isSideSolid(this, pos, side) : defaultValue;
    }
}
