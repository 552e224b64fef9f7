/*
 * Keeps a registry of call-state listeners, one per activity, and shows a single draggable overlay
 * window over other apps. init stores the application context in a static field and registers a
 * receiver for phone-state and outgoing-call broadcasts. That receiver reads listeners from the
 * getInstance singleton, so listeners must be bound on that instance. bindActivity adds a listener
 * keyed by the activity's hashCode, drops it on ON_DESTROY and asks for overlay and call
 * permissions. The overlay methods do nothing until init has set the context.
 */
package com.ixvoro.android.floatlibrary;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.ixvoro.android.floatlibrary.receiver.PhoneStateReceiver;
import com.ixvoro.android.floatlibrary.rxpermission.PermissionCallback;
import com.ixvoro.android.floatlibrary.rxpermission.PermissionRequester;
import com.ixvoro.android.floatlibrary.rxpermission.PermissionResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 通话监听并修改UI
 */

public class FloatManager implements LifecycleObserver {

    /**
     * The JVM's class initialization creates the instance once, when getInstance first touches the
     * holder. The constructor is still public, and listeners bound on other instances never reach
     * the receiver.
     */
    private static class SingletonHolder {
        static final FloatManager INSTANCE = new FloatManager();
    }

    public static FloatManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static final String[] REQUIRED_PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE,//电话状态
            Manifest.permission.READ_CALL_LOG,//通话记录
            Manifest.permission.PROCESS_OUTGOING_CALLS,//拨打电话
    };

    /**
     * Each call registers another receiver, so calling init twice delivers every broadcast twice.
     * The context is kept in a static field for later window-service lookups and toasts.
     */
    public static void init(Context context) {
        appContext = context;
        registerPhoneStateReceiver();
    }

    private static void registerPhoneStateReceiver() {
        PhoneStateReceiver phoneStateReceiver = new PhoneStateReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.PHONE_STATE");
        intentFilter.addAction("android.intent.action.NEW_OUTGOING_CALL");
        appContext.registerReceiver(phoneStateReceiver, intentFilter);
    }

    private boolean pending = false;

    public FloatManager() {
        floatItems = new ArrayList<>();
        floatItemsById = new SparseArray<>();
    }

    private List<CallStateListener> floatItems;
    private SparseArray<CallStateListener> floatItemsById;

    //返回所有绑定的， callback
    public SparseArray<CallStateListener> getFloatItems() {
        // Returns the field itself, not a copy, so callers see entries appear on binding and
        // vanish when their activity is destroyed.
        return floatItemsById;
    }

    //绑定接口
    public void bindActivity(FragmentActivity activity, CallStateListener cb) {
        // On ON_DESTROY the observer removes the entry and unregisters itself. Binding the same
        // activity again replaces its listener under the same key but adds a second observer.
        activity.getLifecycle().addObserver(new IObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public void destory() {
                floatItemsById.remove(activity.hashCode());
                activity.getLifecycle().removeObserver(this);
            }
        });
        floatItemsById.put(activity.hashCode(), cb);
        // Below API 23 nothing is requested. Both result callbacks are empty, so the outcome only
        // shows through requestPermissions' dialog or toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionRequester permissionRequester = new PermissionRequester(activity);
            // Without overlay permission, runtime permissions are requested only after the overlay
            // request reports granted.
            if (!Settings.canDrawOverlays(activity)) {
                if (!activity.isDestroyed()) {
                    permissionRequester.requestOverlay(new ResultCallback() {
                        @Override
                        public void onResult(boolean isOverlayGranted) {
                            if (isOverlayGranted) {
                                requestPermissions(activity, permissionRequester, new ResultCallback() {
                                    @Override
                                    public void onResult(boolean isGranted) {
                                    }
                                });
                            }
                        }
                    });
                }
            } else {
                requestPermissions(activity, permissionRequester, new ResultCallback() {
                    @Override
                    public void onResult(boolean isGranted) {
                    }
                });
            }
        }
    }

    private View floatView;

    /**
     * Clearing the reference lets the next showFloatView attach a new view.
     */
    public void removeFloatView() {
        if (appContext == null) {
            return;
        }
        WindowManager windowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
        if (floatView != null && windowManager != null) {
            windowManager.removeView(floatView);
            floatView = null;
        }
    }

    /**
     * Keeps REQUIRED_PERMISSIONS order. For example, with only READ_CALL_LOG denied the result has
     * one element, and with all granted it is empty.
     */
    private String[] getMissingPermissions(Context context) {
        ArrayList<String> deniedPermissions = new ArrayList<>();
        for (int i = 0; i < REQUIRED_PERMISSIONS.length; i++) {
            if (ContextCompat.checkSelfPermission(context, REQUIRED_PERMISSIONS[i])
                    == PackageManager.PERMISSION_DENIED) {
                deniedPermissions.add(REQUIRED_PERMISSIONS[i]);
            }
        }

        return deniedPermissions.toArray(new String[deniedPermissions.size()]);
    }

    private static Context appContext;

    private void requestPermissions(final FragmentActivity activity, PermissionRequester permissionRequester, final ResultCallback resultCallback) {
        String[] deniedPermissions = getMissingPermissions(activity);
        // In these cases nothing is requested and resultCallback is never called.
        if (activity.isDestroyed() || deniedPermissions.length == 0)
            return;
        permissionRequester.request(new PermissionCallback() {
            @Override
            public void onResult(List<PermissionResult> permissionResults) {
                // Stops at the first denied permission, so later results are not inspected and
                // resultCallback is not invoked. When no rationale should be shown, a dialog
                // points to the app's settings page instead.
                for (PermissionResult pr : permissionResults) {
                    if (!pr.isGranted()) {
                        if (!pr.shouldShowRationale()) {
                            if (activity.isDestroyed()) return;
                            new AlertDialog.Builder(activity)
                                    .setTitle("权限申请")
                                    .setMessage("需要去设置界面打开相应权限")
                                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                                            try {
                                                // startActivity throws when nothing handles the
                                                // intent; the failure is only printed.
                                                activity.startActivity(intent);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    })
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .show();
                        }
                        if (appContext == null) return;
                        Toast.makeText(appContext, "获取通话权限未打开", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                resultCallback.onResult(true);
            }
        }, deniedPermissions);
    }

    /**
     * Sets the overlay width: 0 means WRAP_CONTENT and 100 means MATCH_PARENT. Any other value is
     * a share of the display width, e.g. 80 on a 1080-pixel display gives 1080*80/100 = 864.
     */
    private static int widthPercent = 0;

    /**
     * Does nothing without overlay permission on API 23 and up. The same view again is a no-op,
     * and a different view replaces the current one.
     */
    public void showFloatView(View floatView) {
        if (floatView == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(floatView.getContext())) {
            return;
        }
        if (this.floatView == null) {
            this.floatView = floatView;
            attachToWindow();
        } else {
            if (this.floatView != floatView) {
                removeFloatView();
                this.floatView = floatView;
                attachToWindow();
            }
        }

    }

    /**
     * Skips a view that already has a parent, since addView rejects an attached view.
     */
    private void attachToWindow() {
        if (appContext == null) {
            return;
        }
        if (floatView.getParent() != null) {
            return;
        }
        WindowManager windowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // API 26 and up require TYPE_APPLICATION_OVERLAY for overlays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        layoutParams.gravity = Gravity.CENTER;
        if (widthPercent == 0) {
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        } else if (widthPercent == 100) {
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        } else {
            layoutParams.width = windowManager.getDefaultDisplay().getWidth() * widthPercent / 100;
        }
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.format = PixelFormat.RGBA_8888;
        // Key input and touches outside the overlay pass to the window behind. The last three
        // flags keep the screen on and show the overlay over the lock screen.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD;
        setDragListener(floatView, windowManager, layoutParams);
        try {
            windowManager.addView(floatView, layoutParams);
        } catch (Exception e) {
            // Clearing the reference lets a later showFloatView try again.
            floatView = null;
        }
    }

    private int touchDownX;
    private int touchDownY;

    /**
     * With CENTER gravity, x and y offset the window from screen center. For example, a drag from
     * raw x 100 to 130 adds 30 to layoutParams.x.
     */
    private void setDragListener(final View view, final WindowManager windowManager, final WindowManager.LayoutParams layoutParams) {

        view.setOnTouchListener(new View.OnTouchListener() {
            private int lastX, lastY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        touchDownX = lastX = (int) event.getRawX();
                        touchDownY = lastY = (int) event.getRawY();

                        break;
                    case MotionEvent.ACTION_MOVE:
                        int dx = (int) (event.getRawX() - lastX);
                        int dy = (int) (event.getRawY() - lastY);
                        layoutParams.x += dx;
                        layoutParams.y += dy;
                        windowManager.updateViewLayout(view, layoutParams);
                        lastX = (int) event.getRawX();
                        lastY = (int) event.getRawY();
                        break;
                    case MotionEvent.ACTION_UP:
                        int x = (int) event.getRawX();
                        int y = (int) event.getRawY();
                        int upX = x - touchDownX;
                        int upY = y - touchDownY;
                        int distanceX = Math.abs(upX);
                        int distanceY = Math.abs(upY);


                        break;
                }
                // Returning true claims the gesture from ACTION_DOWN, so the move and up events
                // keep arriving here.
                return true;
            }
        });
    }

    //空的接口
    public interface IObserver extends LifecycleObserver {

    }

    /**
     * Receives every lifecycle event of any owner observing this object, through
     * FloatManager_LifecycleAdapter.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    public void onAny(LifecycleOwner owner, Lifecycle.Event event) {

    }

}
