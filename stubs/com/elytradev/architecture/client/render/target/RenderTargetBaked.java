// Stand-in for ArchitectureCraft's RenderTargetBaked.
package com.elytradev.architecture.client.render.target;
import java.util.*;
import net.minecraft.client.renderer.block.model.*;
public class RenderTargetBaked {
    private final List<BakedQuad> quads = new ArrayList<>();
    public void addQuad(BakedQuad quad) { quads.add(quad); }
    public IBakedModel getBakedModel() {
        final List<BakedQuad> baked = Collections.unmodifiableList(new ArrayList<>(quads));
        return (state, side, rand) -> side == null ? baked : Collections.<BakedQuad>emptyList();
    }
}
