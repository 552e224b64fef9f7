/*
 * The stub holds all state in in-memory maps: devices keyed by user id, conversations keyed by
 * "user/peer", menus keyed by app id, and files keyed by "key/name". Requests only read these
 * maps, except registerdevice, which replaces the user's device. A test fills the maps through
 * addMessage, addMenu and putFile, and reads back the issued userSig.
 */
package com.ixvoro.stub.server;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the server of the chat library com.ixvoro.android.discovery (path discovery/ of the
 * stand-in; UrlConfig.getDiscoveryUrl). The caller is named by the headers the library adds
 * (X-Auth-UserId, X-Auth-Token, X-Auth-AppId).
 * <ul>
 * <li>app/registerdevice (form device, token, deviceInfo): keeps the user's device and answers with
 * a new userSig for the chat login;</li>
 * <li>app/historymessages (form peer and the app's user parameters): the messages kept for the
 * conversation of the user with the peer, oldest first; the device must be registered;</li>
 * <li>bestmp/menu/all (form appId): the menus kept for the app id;</li>
 * <li>file/download/{key}/{name}: a file kept under the key (sounds), or HTTP 404.</li>
 * </ul>
 * Replies: {Success, Message, Data}.
 */
public class DiscoveryBackend {

    static class Device {
        final String token;
        final String device;
        final String deviceInfo;
        final String userSig;

        Device(String token, String device, String deviceInfo, String userSig) {
            this.token = token;
            this.device = device;
            this.deviceInfo = deviceInfo;
            this.userSig = userSig;
        }
    }

    private final Map<String, Device> devices = new ConcurrentHashMap<>();
    /** "user/peer" → the messages of that conversation, oldest first. */
    private final Map<String, List<ObjectNode>> messages = new ConcurrentHashMap<>();
    private final Map<String, List<ObjectNode>> menus = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    void handle(HttpExchange exchange, String action) throws IOException {
        Map<String, String> form = Exchanges.form(exchange);
        String userId = exchange.getRequestHeaders().getFirst("X-Auth-UserId");
        String token = exchange.getRequestHeaders().getFirst("X-Auth-Token");
        if (action.startsWith("file/download/")) {
            byte[] file = files.get(action.substring("file/download/".length()));
            Exchanges.send(exchange, file == null ? 404 : 200, "application/octet-stream", file);
            return;
        }
        switch (action) {
            case "app/registerdevice":
                if (empty(userId) || empty(token)) {
                    reply(exchange, false, "请先登录", null);
                } else {
                    Device device = new Device(token, form.get("device"), form.get("deviceInfo"),
                            UUID.randomUUID().toString().replace("-", ""));
                    devices.put(userId, device);
                    reply(exchange, true, "ok", StubServer.MAPPER.valueToTree(device.userSig));
                }
                break;
            case "app/historymessages":
                Device device = userId == null ? null : devices.get(userId);
                String peer = form.get("peer");
                if (device == null || !device.token.equals(token)) {
                    reply(exchange, false, "设备未注册", null);
                } else if (empty(peer)) {
                    reply(exchange, false, "peer is required", null);
                } else {
                    ArrayNode list = StubServer.MAPPER.createArrayNode();
                    list.addAll(messages.getOrDefault(userId + "/" + peer, new ArrayList<>()));
                    reply(exchange, true, "ok", list);
                }
                break;
            case "bestmp/menu/all":
                ArrayNode list = StubServer.MAPPER.createArrayNode();
                list.addAll(menus.getOrDefault(String.valueOf(form.get("appId")), new ArrayList<>()));
                reply(exchange, true, "ok", list);
                break;
            default:
                Exchanges.send(exchange, 404, null, null);
        }
    }

    /**
     * Keeps a message of the conversation of the user with the peer (what the chat server would
     * have stored when it was sent).
     */
    public void addMessage(String userId, String peer, String sender, String content) {
        ObjectNode message = StubServer.MAPPER.createObjectNode();
        message.put("MsgId", UUID.randomUUID().toString());
        message.put("Sender", sender);
        message.put("Content", content);
        message.put("Time", System.currentTimeMillis() / 1000);
        messages.computeIfAbsent(userId + "/" + peer, key -> new CopyOnWriteArrayList<>()).add(message);
    }

    /** Keeps a top-level menu of the app id. */
    public void addMenu(String appId, String id, String name, int type, String data) {
        ObjectNode menu = StubServer.MAPPER.createObjectNode();
        menu.put("id", id);
        menu.put("name", name);
        menu.put("appId", appId);
        menu.put("type", type);
        menu.put("data", data);
        menus.computeIfAbsent(appId, key -> new CopyOnWriteArrayList<>()).add(menu);
    }

    /** Keeps a file for file/download/{key}/{name}. */
    public void putFile(String key, String name, byte[] bytes) {
        files.put(key + "/" + name, bytes);
    }

    /** The userSig handed to the user's registered device, or null. */
    public String userSig(String userId) {
        Device device = devices.get(userId);
        return device == null ? null : device.userSig;
    }

    private static boolean empty(String text) {
        return text == null || text.isEmpty();
    }

    private static void reply(HttpExchange exchange, boolean success, String message, com.fasterxml.jackson.databind.JsonNode data)
            throws IOException {
        ObjectNode reply = StubServer.MAPPER.createObjectNode();
        reply.put("Success", success);
        reply.put("Message", message);
        reply.set("Data", data);
        Exchanges.json(exchange, reply);
    }
}
