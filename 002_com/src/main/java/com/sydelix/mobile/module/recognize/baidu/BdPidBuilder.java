/*
 * Fluent builder: create starts with model "input" and model replaces it. toPId maps "search" to
 * PID_SEARCH and any other value, null included, to PID_INPUT.
 */
package com.sydelix.mobile.module.recognize.baidu;

/**
 * Builds the speech engine's "pid" (which recognition model to use, Mandarin) from a model name.
 */
public class BdPidBuilder {
    /** Mandarin search model. */
    private static final int PID_SEARCH = 1536;
    /** Mandarin input model, the engine's default. */
    private static final int PID_INPUT = 1537;

    private String model = "input";

    public static BdPidBuilder create() {
        return new BdPidBuilder();
    }

    public BdPidBuilder model(String model) {
        this.model = model;
        return this;
    }

    public int toPId() {
        return "search".equals(model) ? PID_SEARCH : PID_INPUT;
    }
}
