// Stand-in for Building Gadgets' PacketRotateMirror.
package com.direwolf20.buildinggadgets.common.network;
public class PacketRotateMirror {
    public enum Operation {
        ROTATE, MIRROR
    }
}
