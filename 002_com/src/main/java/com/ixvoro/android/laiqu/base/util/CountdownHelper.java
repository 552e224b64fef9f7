/*
 * Runs a single shared countdown held in static state. start cancels any running countdown, stores
 * the callback and subscribes to a one-second interval, and cancel disposes the subscription and
 * notifies the stored callback.
 */
package com.ixvoro.android.laiqu.base.util;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * One countdown at a time, ticking once a second on the main thread with the seconds left.
 */
public class CountdownHelper {

    public interface Callback {
        void onTick(Integer remainSecond);

        void onFinish();

        void onCancel();
    }

    private static Disposable disposable;
    private static Callback callback;

    /**
     * Starts counting down from seconds; a countdown still running is cancelled first.
     */
    public static void start(final int seconds, final Callback cb) {
        cancel();
        callback = cb;
        // The first tick is immediate. For seconds 3, onTick gets 3, 2, 1 one second apart, then
        // onFinish; for 0, only onFinish is called.
        disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(seconds)
                .map(i -> seconds - i.intValue())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cb::onTick, throwable -> {
                }, () -> {
                    // State is cleared before onFinish, so a later cancel does not call onCancel,
                    // and onFinish may start a new countdown.
                    disposable = null;
                    callback = null;
                    cb.onFinish();
                });
    }

    /**
     * Stops the running countdown and calls its onCancel once; does nothing when none runs.
     */
    public static void cancel() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        Callback cb = callback;
        callback = null;
        if (cb != null) {
            cb.onCancel();
        }
    }
}
