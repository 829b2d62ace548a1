package com.ralrora.config;

import net.minecraftforge.common.config.Config;

/**
 * Settings of this client alone, saved to config/ralrora-client.cfg; the server never reads them.
 * Not side-only, as Forge loads every config class on both sides.
 */
@Config(modid = "ralrora", name = "ralrora-client")
public final class HandbagClientConfig {
    @Config.Comment("How handbags draw in the world.")
    public static Rendering rendering = new Rendering();

    private HandbagClientConfig() {}

    public static class Rendering {
        @Config.Comment("Outline the see-through preview of the block a handbag would place.")
        public boolean renderPlacementPreviewOutline = true;
    }
}
