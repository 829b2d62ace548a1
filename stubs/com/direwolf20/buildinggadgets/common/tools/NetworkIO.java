// Stand-in for Building Gadgets' NetworkIO: only the direction an inventory is collected for.
package com.direwolf20.buildinggadgets.common.tools;

public class NetworkIO {
    public enum Operation {
        EXTRACT, INSERT
    }
}
