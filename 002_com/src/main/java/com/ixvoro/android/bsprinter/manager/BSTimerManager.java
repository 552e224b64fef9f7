/*
 * Runs a listener once after a delay, or repeatedly at an interval, using a java.util.Timer whose
 * task posts a message to a Handler, so the listener runs on the Handler's looper thread rather
 * than on the timer thread. One lazily created instance holds a single listener and a single timer
 * at a time, and each start cancels the previous timer.
 */
package com.ixvoro.android.bsprinter.manager;

import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

public class BSTimerManager {

    private static volatile BSTimerManager instance;
    private Timer mTimer;
    private MyTimerTask mTimerTask;

    private OnTimerListener listener;
    /**
     * The no-argument Handler binds to the looper of the thread that first calls getInstance, so
     * that thread needs a looper.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (listener != null) {
                    listener.run();
                }
            }
            super.handleMessage(msg);
        }
    };

    public static BSTimerManager getInstance() {
        if (instance == null) {
            synchronized (BSTimerManager.class) {
                if (instance == null) {
                    instance = new BSTimerManager();
                }
            }
        }
        return instance;
    }

    /**
     * 延迟动作
     */
    public BSTimerManager startDelay(OnTimerListener listener, long delayTime) {
        // The listener is replaced before cancel, and cancel leaves it set, so a message that is
        // already queued will call the new listener.
        this.listener = listener;
        cancel();
        mTimer = new Timer();
        mTimerTask = new MyTimerTask();
        mTimer.schedule(mTimerTask, delayTime);
        return this;
    }

    /**
     * 循环计时
     */
    public BSTimerManager startRecycle(OnTimerListener listener, long delayTime, long intervalTime) {
        this.listener = listener;
        cancel();
        mTimer = new Timer();
        mTimerTask = new MyTimerTask();
        mTimer.schedule(mTimerTask, delayTime, intervalTime);
        return this;
    }

    /**
     * 取消
     */
    public void cancel() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer.purge();
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }

    class MyTimerTask extends TimerTask {

        @Override
        public void run() {
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    }

    public interface OnTimerListener {
        void run();
    }
}
