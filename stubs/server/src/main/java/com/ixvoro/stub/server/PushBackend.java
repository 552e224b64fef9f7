package com.ixvoro.stub.server;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the push server (apppush/): keeps the devices registered for pushes, by push token,
 * with the user (the app sends its site code), the push codes and the device id they came with
 * (register); drops a device's registrations of a project (register/userLogOut); keeps which
 * devices reported a message as arrived (callback).
 */
public class PushBackend {

    static class Registration {
        String projectId;
        String userId;
        String deviceId;
        String[] codes;
    }

    private final Map<String, Registration> registrations = new ConcurrentHashMap<>();
    /** Message id → the devices that reported it arrived, with the arrival time. */
    private final Map<String, Map<String, Long>> arrivals = new ConcurrentHashMap<>();

    /**
     * The action of a path under apppush/, or null.
     */
    StationBackend.Handler find(String action) {
        switch (action) {
            case "register":
                return this::register;
            case "register/userLogOut":
                return this::logOut;
            case "callback":
                return this::callback;
            default:
                return null;
        }
    }

    /**
     * register: stores the device under its push token and answers with that token.
     */
    Object register(StubServer.Request request) throws StationBackend.Failure {
        String pushToken = request.text("pushToken");
        if (pushToken == null) {
            throw new StationBackend.Failure(400, "pushToken is required");
        }
        Registration registration = new Registration();
        registration.projectId = request.text("projectId");
        registration.userId = request.text("userId");
        registration.deviceId = request.text("deviceId");
        registration.codes = StubServer.MAPPER.convertValue(request.body.path("codes"), String[].class);
        registrations.put(pushToken, registration);
        return pushToken;
    }

    /**
     * register/userLogOut: drops the registrations of the device in the project and answers with
     * the device id.
     */
    Object logOut(StubServer.Request request) throws StationBackend.Failure {
        String projectId = request.text("projectId");
        String deviceId = request.text("deviceId");
        if (deviceId == null) {
            throw new StationBackend.Failure(400, "deviceId is required");
        }
        registrations.values().removeIf(r -> deviceId.equals(r.deviceId) && java.util.Objects.equals(projectId, r.projectId));
        return deviceId;
    }

    /**
     * callback: keeps that the message arrived on the device and answers with the message id.
     */
    Object callback(StubServer.Request request) throws StationBackend.Failure {
        String msgId = request.text("msgId");
        String deviceId = request.text("deviceId");
        if (msgId == null || deviceId == null) {
            throw new StationBackend.Failure(400, "msgId and deviceId are required");
        }
        arrivals.computeIfAbsent(msgId, id -> new ConcurrentHashMap<>()).put(deviceId, request.number("arrivedTimestamp"));
        return msgId;
    }

    /** The devices that reported the message arrived. */
    public java.util.Set<String> arrivedOn(String msgId) {
        return arrivals.getOrDefault(msgId, java.util.Collections.emptyMap()).keySet();
    }

    public boolean isRegistered(String pushToken) {
        return registrations.containsKey(pushToken);
    }
}
