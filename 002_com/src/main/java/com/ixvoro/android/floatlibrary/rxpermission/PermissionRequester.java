/*
 * Requests permissions without changing the host activity. A UI-less RequestFragment is added once
 * under a fixed tag, the request is sent through it, and its result overrides turn the system's
 * answer into a callback call. Each request stores its callback on the fragment, which clears it
 * before calling it, so each request gets one answer. Runtime permissions come back as a list of
 * PermissionResult, and the overlay permission comes back as one boolean.
 */
package com.ixvoro.android.floatlibrary.rxpermission;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ixvoro.android.floatlibrary.ResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions and the overlay permission through a headless fragment added to the
 * activity, and hands the answers to a callback.
 */
public class PermissionRequester {

    private static final String TAG = PermissionRequester.class.getName();
    /**
     * Request codes that let the fragment tell which answer belongs to which request.
     */
    private static final int REQUEST_PERMISSIONS = 0x51;
    private static final int REQUEST_OVERLAY = 0x52;

    private final FragmentActivity activity;

    public PermissionRequester(FragmentActivity activity) {
        this.activity = activity;
    }

    private RequestFragment fragment() {
        FragmentManager fm = activity.getSupportFragmentManager();
        RequestFragment fragment = (RequestFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            // commitNow attaches the fragment before the request below is sent; allowing state
            // loss lets this run even after the activity has saved its state.
            fm.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        return fragment;
    }

    public void request(PermissionCallback callback, String... permissions) {
        RequestFragment fragment = fragment();
        // Only one callback of each kind can be pending: a second request before the first answer
        // replaces it.
        fragment.permissionCallback = callback;
        fragment.requestPermissions(permissions, REQUEST_PERMISSIONS);
    }

    /**
     * Opens the system screen for drawing over other apps; the callback gets whether it is granted
     * on return.
     */
    public void requestOverlay(ResultCallback callback) {
        // Before API 23 the overlay permission needs no settings screen, and an app that already
        // has it needs none either, so the callback fires at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(activity)) {
            callback.onResult(true);
            return;
        }
        RequestFragment fragment = fragment();
        fragment.overlayCallback = callback;
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName()));
        fragment.startActivityForResult(intent, REQUEST_OVERLAY);
    }

    public static class RequestFragment extends Fragment {
        PermissionCallback permissionCallback;
        ResultCallback overlayCallback;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_PERMISSIONS || permissionCallback == null) {
                return;
            }
            List<PermissionResult> results = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                // A permission with no matching grant entry counts as denied.
                boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                results.add(new PermissionResult(permissions[i], granted,
                        shouldShowRequestPermissionRationale(permissions[i])));
            }
            PermissionCallback callback = permissionCallback;
            permissionCallback = null;
            callback.onResult(results);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            if (requestCode != REQUEST_OVERLAY || overlayCallback == null) {
                return;
            }
            ResultCallback callback = overlayCallback;
            overlayCallback = null;
            // The activity result code is ignored; the grant is checked anew from Settings.
            callback.onResult(Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                    || Settings.canDrawOverlays(requireContext()));
        }
    }
}
