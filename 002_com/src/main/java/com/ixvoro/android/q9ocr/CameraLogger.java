/*
 * Logs tagged "CameraLog" and prefixes each message with the simple class name, method, file and
 * line of the calling frame. Messages without an exception are written only when debug mode is on,
 * but errors are always written. A lazily created singleton also holds a main-looper Handler,
 * which runMainThread uses to post work from other threads.
 */
package com.ixvoro.android.q9ocr;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 日志工具类
 * <p>
 * 可以不用初始化，自行调用设置debug模式，即可在控制台中看到
 */
public class CameraLogger {
    public static volatile CameraLogger instance;
    public static boolean debugEnabled;
    public volatile Handler mainHandler;

    /**
     * Keeps two core threads and has no upper limit. The SynchronousQueue hands each task straight
     * to a thread, and tasks rejected by the pool run on the calling thread.
     */
    public final ExecutorService executor = new ThreadPoolExecutor(
            2,
            Integer.MAX_VALUE,
            60L,
            TimeUnit.SECONDS,
            new SynchronousQueue<Runnable>(),
            new ThreadFactory() {
                private final AtomicInteger threadCounter = new AtomicInteger(1);

                @Override
                public Thread newThread(Runnable runnable) {
                    return new Thread(runnable, "Executor #" + threadCounter.getAndIncrement());
                }
            }, new ThreadPoolExecutor.CallerRunsPolicy());

    public final Object handlerLock = new Object();

    /**
     * Double-checked locking on the volatile field, so only the first callers take the class lock.
     */
    public static CameraLogger getInstance() {
        if (null != instance) {
            return instance;
        }
        synchronized (CameraLogger.class) {
            if (null == instance) {
                instance = new CameraLogger();
            }
        }
        return instance;
    }

    /**
     * 主线程运行代码
     *
     * @param r 要运行的代码
     */
    public static void runOnMainThread(final Runnable r) {
        CameraLogger logger = CameraLogger.getInstance();
        if (null != r && logger != null) {
            Looper mainLooper = Looper.getMainLooper();
            Thread thread = mainLooper.getThread();
            // Already on the main thread, so the task runs inline and synchronously; otherwise it
            // is queued and runs later.
            if (thread == Thread.currentThread()) {
                r.run();
            } else {
                logger.getHandler().post(r);
            }
        }
    }

    /**
     * 设置日志Debug模式
     */
    public static void setDebugEnabled(boolean enabled) {
        CameraLogger.debugEnabled = enabled;
    }

    /**
     * 打印信息
     */
    public static void log(Object... message) {
        // Passes no exception, so nothing is printed unless debug mode is enabled.
        logError(null, message);
    }

    /**
     * Creates the Handler once under handlerLock; the volatile field makes the unlocked first
     * check see a fully built Handler.
     */
    public final Handler getHandler() {
        if (null == mainHandler) {
            synchronized (handlerLock) {
                if (null == mainHandler) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mainHandler;
    }

    /**
     * 打印错误信息
     *
     * @param e        异常对象
     * @param messages 详情
     */
    public static void logError(Throwable e, Object... messages) {
        if (debugEnabled || null != e) {
            String detailMsg = "";
            if (messages.length > 0) {
                // Arrays.toString wraps the arguments, so ("use time:", 12) becomes "[use time:,
                // 12]".
                detailMsg = Arrays.toString(messages);
            }
            if (null != e) {
                detailMsg += "\n" + Log.getStackTraceString(e);
            }
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            // Frames are searched from the top of the stack. Native frames and those of Thread and
            // this class are skipped, so the first remaining frame is the caller that is reported.
            for (final StackTraceElement it : stackTrace) {
                if (!it.isNativeMethod() && !it.getClassName().equals(Thread.class.getName()) && !it.getClassName().equals(CameraLogger.class.getName())) {
                    if (TextUtils.isEmpty(detailMsg)) {
                        // A single space keeps the formatted line from ending in an empty message.
                        detailMsg = " ";
                    }
                    String s = String.format(Locale.CHINA, "%s.%s(%s:%s) %s",
                            it.getClassName().substring(it.getClassName().lastIndexOf(".") + 1),
                            it.getMethodName(),
                            it.getFileName(),
                            it.getLineNumber(),
                            detailMsg);
                    if (null == e) {
                        Log.i("CameraLog", s);
                    } else {
                        Log.e("CameraLog", s);
                    }
                    // Only one line is written, for the first qualifying frame.
                    break;
                }
            }
        }
    }


}
