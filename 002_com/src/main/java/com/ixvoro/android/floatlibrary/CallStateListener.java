/*
 * An implementer receives each call-state change through one of four methods, each given the
 * number as a String.
 */
package com.ixvoro.android.floatlibrary;

/**
 * Told of the phone's call states, with the other party's number.
 */
public interface CallStateListener {
    void onOutgoingCall(String number);

    void onRinging(String number);

    void onIdle(String number);

    void onOffHook(String number);
}
