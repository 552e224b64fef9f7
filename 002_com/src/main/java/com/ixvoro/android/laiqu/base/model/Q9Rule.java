/*
 * Describes one named rule by its prefix, body length and total length.
 */
package com.ixvoro.android.laiqu.base.model;

public class Q9Rule {
    public String id;
    public int totalLength;
    public int bodyLength;
    public String preString;
    public String name;
    public String kind;

    public Q9Rule() {
    }

    /**
     * The argument order differs from the field order: name comes before preString, and bodyLength
     * comes before totalLength.
     */
    public Q9Rule(String id, String name, String preString, int bodyLength, int totalLength, String kind) {
        this.id = id;
        this.name = name;
        this.preString = preString;
        this.bodyLength = bodyLength;
        this.totalLength = totalLength;
        this.kind = kind;
    }
}
