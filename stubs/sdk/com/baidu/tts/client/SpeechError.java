// Stand-in for the Baidu TTS SDK (com.baidu.tts.client), which the registry does not serve: only the members the app calls.
package com.baidu.tts.client;

public class SpeechError {
    public int code;
    public String description;

    @Override
    public String toString() {
        return "(" + code + ")" + description;
    }
}
