// Stand-in for Building Gadgets' NetworkIO.
package com.direwolf20.buildinggadgets.common.tools;
public class NetworkIO {
    public enum Operation {
        EXTRACT, INSERT
    }
}
