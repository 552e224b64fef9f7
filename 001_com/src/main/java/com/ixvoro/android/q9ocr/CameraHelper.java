/*
 * Shared helpers for the camera OCR code. A process-wide singleton owns a thread pool for
 * background work and a lazily created main-thread Handler, and static methods wrap logging, PNG
 * saving, runtime permission requests, toasts, phone-pattern checks and bitmap recycling. The
 * static runOnUiThread, runOnIoThread and getHandler all go through getInstance, so the pool and
 * the handler are created once and then reused. Logging stays silent unless setLoggable(true) was
 * called, except that a throwable is always written at error level; saveBitmap and recycle report
 * their failures through this logger.
 */
package com.ixvoro.android.q9ocr;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 相机工具类
 */
public class CameraHelper {
    /**
     * Global switch read by log; it is false by default, so only calls that carry a throwable
     * produce output.
     */
    public static boolean mLoggable = false;
    /**
     * Volatile so the unlocked read in getInstance never sees a partly constructed object.
     */
    public static volatile CameraHelper instance;
    public final ExecutorService executor;
    public final Object handlerLock = new Object();
    public volatile Handler mainHandler;

    public CameraHelper() {
        // Two core threads stay alive. A SynchronousQueue holds no tasks, so each execute either
        // hands the task to an idle thread or starts a new one, and extra threads exit after 60
        // idle seconds. A rejected task runs on the submitting thread through CallerRunsPolicy.
        this.executor = new ThreadPoolExecutor(2, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue<Runnable>(), new ThreadFactory() {
            public final AtomicInteger threadCount = new AtomicInteger(1);

            @Override
            public Thread newThread(@NonNull Runnable runnable) {
                // Threads are numbered from 1 in creation order, as in "Executor #1" and "Executor
                // #2".
                return new Thread(runnable, "Executor #" + this.threadCount.getAndIncrement());
            }
        }, new ThreadPoolExecutor.CallerRunsPolicy());
    }

    /**
     * Double-checked locking: the unsynchronized fast path returns an existing instance, and the
     * second null check inside the lock stops two racing threads from each creating one.
     */
    public static CameraHelper getInstance() {
        if (instance != null) {
            return instance;
        } else {
            synchronized (CameraHelper.class) {
                if (instance == null) {
                    instance = new CameraHelper();
                }
            }

            return instance;
        }
    }

    public static void runOnUiThread(Runnable runnable) {
        getInstance().runOnMainLooper(runnable);
    }

    public static void runOnIoThread(Runnable runnable) {
        getInstance().executeOnPool(runnable);
    }

    public static Handler getHandler() {
        return getInstance().lazyMainHandler();
    }

    public static void setLoggable(boolean loggable) {
        mLoggable = loggable;
    }

    public static void log(Object... logs) {
        log((Throwable) null, logs);
    }

    /**
     * Builds the message from Arrays.toString of the arguments, so log("size", 3) becomes "[size,
     * 3]", and appends the stack trace when a throwable is given. Output goes to the tag
     * "CameraLog", at info level normally and at error level with a throwable.
     */
    public static void log(Throwable throwable, Object... logs) {
        if (mLoggable || throwable != null) {
            String log = "";
            if (logs.length > 0) {
                log = Arrays.toString(logs);
            }

            if (throwable != null) {
                log = log + '\n' + Log.getStackTraceString(throwable);
            }

            // The stack begins with Thread.getStackTrace and this class's own frames, so these are
            // skipped to reach the method that called log.
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            int length = stackTrace.length;

            // the first frame outside Thread and this class is the caller
            for (int i = 0; i < length; ++i) {
                StackTraceElement element;
                if (!(element = stackTrace[i]).isNativeMethod() && !element.getClassName().equals(Thread.class.getName()) && !element.getClassName().equals(CameraHelper.class.getName())) {
                    // A blank message is replaced by a space, so the line still ends with a
                    // separator after the caller location.
                    if (TextUtils.isEmpty(log)) {
                        log = " ";
                    }

                    // Uses the simple class name, giving a line such as
                    // "OcrDecoder.decodeFrame(OcrDecoder.java:601) [..]".
                    String s = String.format(Locale.CHINA, "%s.%s(%s:%s) %s", element.getClassName().substring(element.getClassName().lastIndexOf(".") + 1), element.getMethodName(), element.getFileName(), element.getLineNumber(), log);
                    if (throwable == null) {
                        Log.i("CameraLog", s);
                    } else {
                        Log.e("CameraLog", s);
                    }
                    // Only the first qualifying frame is logged; if no frame qualifies, nothing is
                    // written.
                    break;
                }
            }

        }
    }

    /**
     * Builds a file name under the external storage directory from the prefix and the current
     * time, then saves at quality 100.
     */
    public static boolean saveBitmap(String namePre, Bitmap bitmap) {
        String path = Environment.getExternalStorageDirectory().getPath() + "/Android/Bnumber/" + namePre + DateFormat.format("-yyyy-MM-dd HH:mm:ss.sss", new Date()) + ".png";
        return saveBitmap(path, bitmap, 100);
    }

    public static boolean saveBitmap(Bitmap bitmap) {
        String path = Environment.getExternalStorageDirectory().getPath() + "/Android/Bnumber/" + DateFormat.format("yyyy-MM-dd HH:mm:ss.sss", new Date()) + ".png";
        return saveBitmap(path, bitmap, 100);
    }

    /**
     * Returns false for an empty path or a null bitmap, and also on any I/O or compression
     * exception, after logging it. Anything at the path is deleted before the stream is opened, so
     * the save replaces an older file.
     */
    public static boolean saveBitmap(String path, Bitmap bitmap, int compress) {
        if (!TextUtils.isEmpty(path) && bitmap != null) {
            File file;
            if (!(file = new File(path)).exists()) {
                file.mkdirs();
            }

            if (file.exists()) {
                file.delete();
            }

            try {
                FileOutputStream out = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.PNG, compress, out);
                out.flush();
                out.close();
                return true;
            } catch (Exception e) {
                log(e);
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Returns true only when every permission is already granted. Otherwise it starts a request
     * for the missing ones only and returns false, and the outcome arrives in the activity's
     * permission-result callback with this requestCode.
     */
    public static boolean hasRequestPermissions(final Activity activity, final int requestCode, final String... permissions) {
        List<String> list = new ArrayList<>();
        boolean showRationales = false;

        for(String permission: permissions) {
            String currentPermission = permission;
            boolean flag = true;

            try {
                // A result other than 0 (granted) marks the permission as missing.
                if (ContextCompat.checkSelfPermission(activity, permission) != 0) {
                    flag = false;
                    list.add(permission);
                }
            } catch (Exception e) {
                // If the check throws, the permission counts as missing only on API 23 and later,
                // where runtime permissions exist; on older versions it is treated as granted.
                if (Build.VERSION.SDK_INT >= 23) {
                    flag = false;
                    list.add(permission);
                }
            }

            // showRationales becomes true as soon as any missing permission reports that no
            // rationale should be shown; once it is true, later permissions are not queried.
            if (!flag && !showRationales) {
                try {
                    showRationales = !ActivityCompat.shouldShowRequestPermissionRationale(activity, currentPermission);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        final String[] deniedPermissions = (String[])list.toArray(new String[list.size()]);
        if (deniedPermissions.length > 0) {
            // In that case a non-cancelable dialog asks the user to grant access in settings. Its
            // confirm button still issues the request, and its cancel button does nothing.
            if (showRationales) {
                (new AlertDialog.Builder(activity)).setMessage("该操作需要获取权限,请在设置管理中配置权限").setCancelable(false).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(activity, deniedPermissions, requestCode);
                    }
                }).setNegativeButton("取消", null).show();
                return false;
            } else {
                ActivityCompat.requestPermissions(activity, deniedPermissions, requestCode);
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Meant for the grantResults of a permission callback. An empty array counts as not granted,
     * and any nonzero entry fails the whole check, so {0, -1} gives false.
     */
    public static boolean verifyPermissions(int... grantResults) {
        if (grantResults.length == 0) {
            return false;
        } else {
            int[] values = grantResults;
            int length = grantResults.length;

            for (int i = 0; i < length; ++i) {
                int grantResult = values[i];
                if (grantResult != 0) {
                    return false;
                }
            }

            return true;
        }
    }

    public static boolean hasCameraPermission(Activity activity, int requestCode) {
        return hasRequestPermissions(activity, requestCode, "android.permission.CAMERA");
    }

    public static void toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static boolean isPhone(String phone) {
        // matches requires the whole string to fit one of three forms: "1" plus ten digits, "1"
        // plus six digits and four asterisks, or "1" plus two digits, four asterisks and four
        // digits. For example, "138****5678" passes.
        return !TextUtils.isEmpty(phone) && phone.matches("(^1\\d{10})|(^1\\d{2}\\d{4}[*]{4})|(^1\\d{2}[*]{4}\\d{4})$");
    }

    /**
     * Null and already-recycled bitmaps are ignored, and any throwable from recycle is logged
     * rather than thrown.
     */
    public static void recycle(Bitmap bitmap) {
        if (bitmap != null) {
            try {
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            } catch (Throwable e) {
                log(e);
            }

        }
    }

    /**
     * Null tasks are dropped silently and never reach the executor.
     */
    public final void executeOnPool(Runnable runnable) {
        if (runnable == null) {
            return;
        }

        this.executor.execute(runnable);
    }

    /**
     * When already on the main thread the task runs inline and finishes before this method
     * returns; from any other thread it is queued on the main looper and runs later.
     */
    public final void runOnMainLooper(Runnable runnable) {
        if (runnable == null) {
            return;
        }

        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            runnable.run();
        } else {
            this.lazyMainHandler().post(runnable);
        }
    }

    /**
     * The Handler is created on first use under a lock separate from the class lock used by
     * getInstance, and the volatile field lets the unlocked first check see a fully built Handler.
     */
    public final Handler lazyMainHandler() {
        if (this.mainHandler == null) {
            synchronized (this.handlerLock) {
                if (this.mainHandler == null) {
                    this.mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }

        return this.mainHandler;
    }
}
