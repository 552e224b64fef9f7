package com.ixvoro.lib.audio;

/**
 * Logger checks this flag on every call; it writes only while the flag is true.
 */
public class DebugConfig {
    /**
     * Enable debug log if true.
     */
    public static boolean enabled = false;

}
