/*
 * Forwards the start, stop, view-destroy and destroy callbacks of an AndroidX fragment to a
 * LifecycleListener. Each override calls the superclass first, then the listener's matching method
 * when one is set. Only onStart and onDestroy also write an info log.
 */
package com.app.hubert.guide.lifecycle;

import androidx.fragment.app.Fragment;

import com.app.hubert.guide.util.Logger;

public class V4ListenerFragment extends Fragment {

    LifecycleListener mListener;

    /**
     * Replaces any earlier listener. Passing null stops forwarding for every later callback.
     */
    public void setListener(LifecycleListener listener) {
        mListener = listener;
    }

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
