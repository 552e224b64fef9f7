/*
 * Runs one voice-input session. speech creates a recognizer, builds a dialog, registers an event
 * listener and only then starts recognition. The dialog's buttons send stop or cancel. Recognizer
 * events come back to the listener, which passes each final text to the caller and warns when a
 * finish carries an error. On exit the listener unregisters itself and closes the dialog. Each
 * call builds its own recognizer and dialog, so nothing is shared between sessions.
 */
package com.sydelix.mobile.module.baidu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Voice input through the Baidu speech recognizer: a dialog listens until "说完了", and the best
 * final result goes to the listener.
 */
public class BaiduService {

    public interface OnSpeechListener {
        void onResult(String result);
    }

    public static void speech(final Activity activity, final OnSpeechListener listener) {
        final EventManager asr = EventManagerFactory.create(activity, "asr");
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("语音输入")
                .setMessage("请说话…")
                .setPositiveButton("说完了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        asr.send("asr.stop", null, null, 0, 0);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        asr.send("asr.cancel", null, null, 0, 0);
                    }
                })
                .create();
        // The listener is registered before asr.start is sent, so events from the start onward
        // reach it; on asr.exit the same anonymous listener removes itself through this.
        asr.registerListener(new EventListener() {
            @Override
            public void onEvent(String name, String params, byte[] data, int offset, int length) {
                if ("asr.partial".equals(name)) {
                    String result = finalResult(params);
                    if (result != null) {
                        listener.onResult(result);
                    }
                } else if ("asr.finish".equals(name)) {
                    // A finish counts as failed only when its params hold an "error" key whose
                    // value is not written as 0. For example {"error":0} shows no toast, while
                    // {"error":7} shows one.
                    if (params != null && params.contains("\"error\"") && !params.contains("\"error\":0")) {
                        Toast.makeText(activity, "没有听清，请再说一遍", Toast.LENGTH_SHORT).show();
                    }
                } else if ("asr.exit".equals(name)) {
                    asr.unregisterListener(this);
                    // The dialog is only dismissed if it is still showing, because pressing either
                    // button has already closed it.
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            }
        });
        dialog.show();
        asr.send("asr.start", "{\"accept-audio-volume\":false}", null, 0, 0);
    }

    /** The best result of a final "asr.partial" event, else null. */
    private static String finalResult(String params) {
        try {
            JSONObject json = new JSONObject(params);
            // Partial events also carry interim text, so only those whose result_type is
            // final_result are passed on, and the first candidate is taken. Malformed JSON or a
            // missing or empty array gives null, and the caller then skips the event.
            if (!"final_result".equals(json.optString("result_type"))) {
                return null;
            }
            JSONArray results = json.optJSONArray("results_recognition");
            return results == null || results.length() == 0 ? null : results.getString(0);
        } catch (JSONException e) {
            return null;
        }
    }
}
