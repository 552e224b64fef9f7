/*
 * Immutable result of one digit-count check. TfliteLengthChecker returns checked false with length
 * 0 whenever its model is missing or throws.
 */
package com.ixvoro.android.telfinder.recognition.check;

/**
 * A digit-count check of one crop: checked is false when the check could not run; length is the
 * count the model reads.
 */
public class LengthCheckResult {
    private final boolean checked;
    /**
     * Holds a whole number when set by TfliteLengthChecker, which stores the index of the winning
     * class.
     */
    private final float length;

    public LengthCheckResult(boolean checked, float length) {
        this.checked = checked;
        this.length = length;
    }

    public boolean isChecked() {
        return checked;
    }

    public float getLength() {
        return length;
    }
}
