// Stand-in for the Baidu speech recognition SDK (com.baidu.speech), which the registry does not serve: only the members the app calls.
package com.baidu.speech;

public interface EventManager {
    void registerListener(EventListener listener);

    void unregisterListener(EventListener listener);

    void send(String name, String params, byte[] data, int offset, int length);
}
