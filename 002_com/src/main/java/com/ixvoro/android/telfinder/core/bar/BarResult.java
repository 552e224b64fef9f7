/*
 * Two public flags, both false by default, so isValid stays false until a detector sets both.
 */
package com.ixvoro.android.telfinder.core.bar;

/**
 * What a BarDetector (the barcode finder's optional first stage) says about a frame: whether it
 * found a barcode and whether that finding is complete, so the later stages can be skipped.
 */
public class BarResult {
    public boolean found;
    public boolean complete;

    public boolean isFound() {
        return found;
    }

    public boolean isComplete() {
        return complete;
    }

    /** A found and complete result: the frame needs no further stage. */
    public boolean isValid() {
        // For example, a result that is found but not complete gives false.
        return found && complete;
    }
}
