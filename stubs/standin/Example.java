// Stand-in for starting the game: the one short example that loads the mod in the stand-in host and plays a little.
package standin;

import java.io.File;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.ResourceLocation;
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
        System.out.println("subscribers: " + game.subscribers);
        System.out.println("mixin configs queued: " + game.mixinConfigs);
        System.out.println("JEI plugins: " + game.jeiPlugins);
        System.out.println("config: " + new File(gameDir, "config/ralrora.cfg").getAbsolutePath());

        // The player carries a handbag; its onUpdate registers it as carried, so the server tracks it.
        game.serverPlayer.field_71071_by.func_70299_a(0, new ItemStack(handbag));
        game.tick(20);
        System.out.println("ticks run: " + game.serverPlayer.field_70173_aa + ", player holds "
                + game.serverPlayer.func_184614_ca());
        game.disconnect();
    }
}
