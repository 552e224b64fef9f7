/*
 * Turns phone-state and outgoing-call broadcasts into calls on every CallStateListener held by the
 * FloatManager singleton. The number comes from the incoming-number extra, with the outgoing
 * phone-number extra as fallback. Outgoing calls notify listeners whatever the number is.
 * Phone-state changes need a non-empty number, and EXTRA_STATE then selects onRinging, onIdle or
 * onOffHook.
 */
package com.ixvoro.android.floatlibrary.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.ixvoro.android.floatlibrary.CallStateListener;
import com.ixvoro.android.floatlibrary.FloatManager;

public class PhoneStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);

        String incomingNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
        if (TextUtils.isEmpty(incomingNumber)) {
            incomingNumber = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
        }
        // Matched by action alone, so the number may still be null or empty and is passed on
        // unchanged.
        if (Intent.ACTION_NEW_OUTGOING_CALL.equals(intent.getAction())) {
            // Index loop over the live SparseArray, fetched again through getInstance on every
            // iteration.
            for (int i = 0; i < FloatManager.getInstance().getFloatItems().size(); i++) {
                ((CallStateListener) FloatManager.getInstance().getFloatItems().valueAt(i)).onOutgoingCall(incomingNumber);
            }
        } else if (null != incomingNumber && !incomingNumber.isEmpty()) {
            // States other than the three checked are ignored.
            if (state.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
                for (int i = 0; i < FloatManager.getInstance().getFloatItems().size(); i++) {
                    ((CallStateListener) FloatManager.getInstance().getFloatItems().valueAt(i)).onRinging(incomingNumber);
                }
            } else if (state.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
                for (int i = 0; i < FloatManager.getInstance().getFloatItems().size(); i++) {
                    ((CallStateListener) FloatManager.getInstance().getFloatItems().valueAt(i)).onIdle(incomingNumber);
                }
            } else if (state.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
                for (int i = 0; i < FloatManager.getInstance().getFloatItems().size(); i++) {
                    ((CallStateListener) FloatManager.getInstance().getFloatItems().valueAt(i)).onOffHook(incomingNumber);
                }
            }
        }
    }
}
