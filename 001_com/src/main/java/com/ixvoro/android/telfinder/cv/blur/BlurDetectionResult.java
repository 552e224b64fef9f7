/*
 * Carries the outcome of one blur check. A success holds the blur verdict, the peak Laplacian
 * response and the time taken; a failure holds only a message. The two static factories each fill
 * in a consistent set of fields, which are public as well as reachable through getters and
 * setters.
 */
package com.ixvoro.android.telfinder.cv.blur;

public final class BlurDetectionResult {

    public boolean success;
    public boolean blurry;
    public double maxLaplacian;
    public float millis;
    public String errorMessage;

    public static BlurDetectionResult success(boolean blurry, double maxLaplacian, float millis) {
        BlurDetectionResult r = new BlurDetectionResult();
        r.setSuccess(true);
        r.setBlurry(blurry);
        r.setMaxLaplacian(maxLaplacian);
        r.setMillis(millis);
        // An empty message marks success, so errorMessage is non-null on both factory paths.
        r.setErrorMessage("");
        return r;
    }

    public static BlurDetectionResult error(String errorMessage) {
        BlurDetectionResult r = new BlurDetectionResult();
        r.setSuccess(false);
        r.setBlurry(false);
        // maxLaplacian and millis keep their default of 0 on this path.
        r.setErrorMessage(errorMessage);
        return r;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isBlurry() {
        return blurry;
    }

    public void setBlurry(boolean blurry) {
        this.blurry = blurry;
    }

    public double getMaxLaplacian() {
        return maxLaplacian;
    }

    public void setMaxLaplacian(double maxLaplacian) {
        this.maxLaplacian = maxLaplacian;
    }

    public float getMillis() {
        return millis;
    }

    public void setMillis(float millis) {
        this.millis = millis;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
