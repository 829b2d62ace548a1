/*
 * Holds the mod's id, display name and version as constants, and cannot be instantiated.
 */
package com.ralrora;

/**
 * Constants shared across mod classes.
 */
public class Tags {
    public static final String MODID = "ralrora";
    public static final String MODNAME = "Builder's Handbag";
    public static final String VERSION = "1.1.1";

    private Tags() {
    }
}
