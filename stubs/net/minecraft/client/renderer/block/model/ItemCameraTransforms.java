// Stand-in for Minecraft 1.12.2's ItemCameraTransforms: where an item is drawn.
package net.minecraft.client.renderer.block.model;

public class ItemCameraTransforms {
    public enum TransformType {
        GUI, FIXED
    }
}
