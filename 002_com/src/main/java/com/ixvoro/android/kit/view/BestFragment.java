/*
 * Serves as a base dialog fragment: it shows itself with its canonical class name as the fragment
 * tag and passes results to one settable callback through reportOutcome. Work posted with
 * runDelayed runs on a main-looper Handler, and onDestroy drops everything still queued there.
 * Each instance owns one Component, whose Delegate and Signer live as long as the fragment does.
 * The loading flag is only stored and read back; nothing here acts on it.
 */
package com.ixvoro.android.kit.view;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import com.ixvoro.android.kit.Kit;

/**
 * Base dialog of the kit: shows itself under its class name, hands results to a callback, and
 * offers the small helpers its screens use (views, toasts, delayed work, loading state).
 */
public class BestFragment extends AppCompatDialogFragment {

    public interface Callback<T> {
        void onCallback(T data);
    }

    public interface ViewCallback<T> {
        void onResult(T data);
    }

    /**
     * Request settings of a screen.
     */
    public static class Delegate {
        private boolean autoRetry;

        public void setAutoRetry(boolean autoRetry) {
            this.autoRetry = autoRetry;
        }

        public boolean isAutoRetry() {
            return autoRetry;
        }
    }

    /**
     * Turns a list of values into the string a server expects for them: a JSON array.
     */
    public static class Signer {
        public String sign(String[] values) {
            return Kit.getInstance().json().toJson(values);
        }
    }

    public static class Component {
        private final Delegate delegate = new Delegate();
        private final Signer signer = new Signer();

        public Delegate getDelegate() {
            return delegate;
        }

        public Signer getSigner() {
            return signer;
        }
    }

    private final Component component = new Component();
    /**
     * Bound to the main looper, so posted runnables run on the UI thread whichever thread calls
     * runDelayed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Callback<Object> callback;
    private boolean loading;

    public Component getComponent() {
        return component;
    }

    public Kit kit() {
        return Kit.getInstance();
    }

    public void setCallback(Callback<Object> callback) {
        this.callback = callback;
    }

    public void show(FragmentManager fm) {
        // Every instance of one subclass gets the same tag; getCanonicalName is null for anonymous
        // and local classes, which leaves the dialog with no tag.
        show(fm, getClass().getCanonicalName());
    }

    protected void reportOutcome(Object data) {
        if (callback != null) {
            callback.onCallback(data);
        }
    }

    public View findView(int id) {
        // getView is null before the view is created and after it is destroyed, so this returns
        // null then instead of throwing.
        return getView() == null ? null : getView().findViewById(id);
    }

    protected void log(String message) {
        Log.d(getClass().getSimpleName(), message);
    }

    protected void showToast(String message) {
        if (getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    protected void runDelayed(Runnable runnable, long delayMillis) {
        // Pending runnables survive a dismiss and are removed only in onDestroy.
        handler.postDelayed(runnable, delayMillis);
    }

    public void dismissDialog() {
        if (isAdded()) {
            // Allowing state loss avoids the exception a plain dismiss throws once the host has
            // saved its state.
            dismissAllowingStateLoss();
        }
    }

    protected boolean isAlive() {
        return isAdded() && !isDetached() && getActivity() != null && !getActivity().isFinishing();
    }

    protected void setLoading(boolean loading) {
        this.loading = loading;
    }

    protected boolean isSubmitting() {
        return loading;
    }

    @Override
    public void onDestroy() {
        // Cleared before super so no delayed runnable runs against a destroyed fragment.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
