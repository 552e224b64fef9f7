/*
 * Keeps timing statistics for one named operation. startRecord and stopRecord bracket a run and
 * pass its elapsed milliseconds to addRecord, which can also be given a measured value directly.
 * The average covers only the last 50 samples, while minimum and maximum cover every sample ever
 * added, and toString formats all of them.
 */
package com.ixvoro.android.telfinder;

import androidx.annotation.NonNull;

import java.util.LinkedList;
import java.util.Locale;

public class TimeRecorder {

    public final String name;
    /**
     * Rolling window of samples; addRecord caps it at 50 entries, and total always tracks the sum
     * of what it holds.
     */
    public final LinkedList<Float> samples = new LinkedList<>();
    public float total;
    public float latest;
    public float minimum = Float.MAX_VALUE;
    public float maximum = Float.MIN_VALUE;
    public long startNanos;

    public TimeRecorder(String name) {
        this.name = name;
    }

    public void startRecord() {
        startNanos = System.nanoTime();
    }

    public void stopRecord() {
        // Example: 2,500,000 ns elapsed gives 2.5 ms.
        float elapsedMillis = (System.nanoTime() - startNanos) / 1E6F;
        addRecord(elapsedMillis);
    }

    public void addRecord(float data) {
        total += data;
        latest = data;
        samples.add(data);
        // The 51st sample evicts the oldest, and its value is subtracted so total keeps matching
        // the window.
        if (samples.size() > 50) {
            total -= samples.removeFirst();
        }
        if (maximum < data) maximum = data;
        if (minimum > data) minimum = data;
    }

    public float getLatest() {
        return latest;
    }

    public float getAverage() {
        // With no samples this is 0/0, which gives NaN, so toString checks for that case first.
        return total / samples.size();
    }

    @NonNull
    @Override
    public String toString() {
        if (samples.size() == 0) return name + ": no data";

        float average = getAverage();
        return String.format(
                Locale.getDefault()
                , "%s time: current %5.2fms,  average %5.2fms, min %5.2fms, max %5.2fms"
                , name, latest, average, minimum, maximum);
    }
}
