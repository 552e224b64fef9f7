/*
 * Forwards the start, stop, view-destroy and destroy callbacks of a platform fragment to a
 * LifecycleListener. Each override calls the superclass first and skips forwarding while no
 * listener is set.
 */
package com.app.hubert.guide.lifecycle;

import android.app.Fragment;

import com.app.hubert.guide.util.Logger;

public class ListenerFragment extends Fragment {

    /**
     * There is no setter, so same-package code assigns this directly. It can stay null.
     */
    LifecycleListener mListener;

    @Override
    public void onStart() {
        super.onStart();
        Logger.info("onStart: ");
        if (mListener != null) {
            mListener.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mListener != null) {
            mListener.onStop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mListener != null) {
            mListener.onDestroyView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.info("onDestroy: ");
        if (mListener != null) {
            mListener.onDestroy();
        }
    }
}
