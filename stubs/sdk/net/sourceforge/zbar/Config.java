package net.sourceforge.zbar;

/**
 * Stand-in for ZBar's Config (net.sourceforge.zbar; its natives are Android builds only): the
 * setting names ImageScanner.setConfig takes.
 */
public class Config {
    public static final int ENABLE = 0;
}
