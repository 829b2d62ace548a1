// Stand-in for Minecraft 1.12.2's EnumActionResult: the outcome of using an item.
package net.minecraft.util;

public enum EnumActionResult {
    SUCCESS, PASS, FAIL
}
