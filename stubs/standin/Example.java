// Stand-in for starting the game: the one short example that loads the mod in the stand-in host and plays a little.
package standin;

import java.io.File;

import net.minecraft.client.Minecraft;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public final class Example {
    private Example() {
    }

    public static void main(String[] args) throws Exception {
        File gameDir = new File(args.length > 0 ? args[0] : "run");
        Game game = Game.start(gameDir, "buildinggadgets", "betterbuilderswands", "chisel", "futuremc",
                "architecturecraft", "blockcraftery", "baubles", "jei", "appliedenergistics2");
        Item handbag = ForgeRegistries.ITEMS.getValue(new ResourceLocation("ralrora", "handbag"));
        IRecipe copy = ForgeRegistries.RECIPES.getValue(new ResourceLocation("ralrora", "handbag_copy"));
        System.out.println("mods: " + game.mods);
        System.out.println("item ralrora:handbag: " + handbag);
        System.out.println("recipe ralrora:handbag_copy: " + copy);
        System.out.println("packets: " + com.ralrora.network.HandbagNetwork.INSTANCE);
        System.out.println("subscribers: " + game.subscribers);
        System.out.println("mixin configs queued: " + game.mixinConfigs);
        System.out.println("JEI plugins: " + game.jeiPlugins);
        System.out.println("config: " + new File(gameDir, "config/ralrora.cfg").getAbsolutePath());

        // FutureMC cuts one stone into two slabs; the player looks at a slab with a handbag in hand.
        thedarkcolour.futuremc.recipe.stonecutter.StonecutterRecipes.INSTANCE.addRecipe(
                new ItemStack(Blocks.field_150348_b), new ItemStack(Blocks.field_150333_U, 2));
        BlockPos slab = new BlockPos(0, 1, 2);
        game.serverWorld.func_175656_a(slab, Blocks.field_150333_U.func_176223_P());
        game.clientWorld.func_175656_a(slab, Blocks.field_150333_U.func_176223_P());
        game.serverPlayer.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(handbag));
        game.tick(1);
        // The looked-at block is set by hand here, whereas in the game a ray trace from the
        // player's view sets it.
        Minecraft.func_71410_x().field_71476_x = new RayTraceResult(new Vec3d(0.5, 1.5, 2), EnumFacing.NORTH, slab);
        Minecraft.func_71410_x().mouseEvent(2, true);
        game.tick(1);
        // The status bar shows the message in the client's language.
        System.out.println("middle mouse on a stone slab: "
                + net.minecraft.client.resources.I18n.func_135052_a(game.clientPlayer.statusMessage.func_150261_e()));

        // Used on a block with one stone in the inventory: the slab is placed from that stone.
        game.serverPlayer.field_71071_by.func_70299_a(1, new ItemStack(Blocks.field_150348_b));
        BlockPos floor = new BlockPos(3, 0, 3);
        game.serverWorld.func_175656_a(floor, Blocks.field_150346_d.func_176223_P());
        // The item's use is called straight on the server side, whereas in the game a client click
        // first reaches the server as a packet, so no client-side use runs here.
        net.minecraftforge.fml.common.FMLCommonHandler.instance().runOn(Side.SERVER, () -> game.serverPlayer.func_184614_ca()
                .func_179546_a(game.serverPlayer, game.serverWorld, floor, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1F, 0.5F));
        game.tick(20);
        System.out.println("used on a block: " + game.serverWorld.func_180495_p(floor.func_177972_a(EnumFacing.UP)).func_177230_c().getRegistryName()
                + " placed, stone left in the inventory: " + game.serverPlayer.field_71071_by.func_70301_a(1));
        System.out.println("ticks run: " + game.serverPlayer.field_70173_aa);
        game.disconnect();
    }
}
