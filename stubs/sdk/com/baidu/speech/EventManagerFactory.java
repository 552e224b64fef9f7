// Stand-in for the Baidu speech recognition SDK (com.baidu.speech), which the registry does not serve: only the members the app calls.
// The real recognizer records the microphone and recognizes on the vendor's cloud. This one hears nothing (no microphone,
// no network) and answers the commands as the real one does when no speech came in: "asr.start" gives "asr.ready",
// "asr.stop" gives "asr.finish" with the no-match error, "asr.cancel" gives "asr.exit"; other commands are accepted silently.
package com.baidu.speech;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventManagerFactory {

    /**
     * The name is ignored and every call makes a new silent recognizer, unlike the real factory,
     * which picks the manager by name (such as "asr" or "wp").
     */
    public static EventManager create(Context context, String name) {
        return new SilentRecognizer();
    }

    private static class SilentRecognizer implements EventManager {
        private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
        private boolean started;

        @Override
        public void registerListener(EventListener listener) {
            listeners.add(listener);
        }

        @Override
        public void unregisterListener(EventListener listener) {
            listeners.remove(listener);
        }

        @Override
        public void send(String name, String params, byte[] data, int offset, int length) {
            if ("asr.start".equals(name)) {
                started = true;
                fire("asr.ready", "{}");
            } else if ("asr.stop".equals(name) && started) {
                started = false;
                fire("asr.finish", "{\"error\":7,\"sub_error\":7001,\"desc\":\"No recognition result match\"}");
                fire("asr.exit", "{}");
            } else if ("asr.cancel".equals(name) && started) {
                started = false;
                fire("asr.exit", "{}");
            }
        }

        private void fire(String event, String params) {
            for (EventListener listener : listeners) {
                listener.onEvent(event, params, null, 0, 0);
            }
        }
    }
}
