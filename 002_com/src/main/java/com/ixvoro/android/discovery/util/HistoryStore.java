/*
 * Persists each conversation's history as one JSON file in an app-private folder, named after the
 * peer. Both calls are synchronized on the class, so a save and a load never interleave on the
 * same file. Both answer through their callback on the calling thread before returning.
 */
package com.ixvoro.android.discovery.util;

import com.fasterxml.jackson.core.type.TypeReference;
import com.ixvoro.android.discovery.db.HistoryMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The history of each conversation, stored as a JSON file per peer in the app's files. Calls
 * block, so they run on TaskExecutor.
 */
public final class HistoryStore {

    public interface SaveCallback {
        void onSuccess();

        void onError(String errorMsg);
    }

    public interface LoadCallback {
        void onLoaded(List<HistoryMessage> messages);
    }

    private HistoryStore() {
    }

    private static File fileOf(String peer) {
        File dir = new File(AppInitializer.getApplication().getFilesDir(), "discovery_history");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Characters other than letters, digits, "_" and "-" become "_", so "a.b" and "a_b" share
        // a suffix; the hex hash prefix keeps their names apart unless the hashes collide.
        return new File(dir, Integer.toHexString(peer.hashCode()) + "_" + peer.replaceAll("[^A-Za-z0-9_-]", "_") + ".json");
    }

    /**
     * Replaces the stored history of peer with messages.
     */
    public static synchronized void save(String peer, List<HistoryMessage> messages, SaveCallback callback) {
        String json = JsonUtil2.toJson(messages);
        if (json == null) {
            callback.onError("历史消息保存失败");
            return;
        }
        // The stream is closed before onSuccess, so a load after success reads the whole file.
        try (OutputStream out = new FileOutputStream(fileOf(peer))) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            callback.onError("历史消息保存失败");
            return;
        }
        callback.onSuccess();
    }

    /**
     * The stored history of peer; empty when there is none or it cannot be read.
     */
    public static synchronized void load(String peer, LoadCallback callback) {
        List<HistoryMessage> messages = null;
        File file = fileOf(peer);
        if (file.isFile()) {
            try {
                String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                messages = JsonUtil2.fromJson(json, new TypeReference<List<HistoryMessage>>() {
                });
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // A file that holds the JSON literal null also ends as an empty list.
        callback.onLoaded(messages != null ? messages : new ArrayList<HistoryMessage>());
    }
}
