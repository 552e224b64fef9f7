package com.ixvoro.stub.server;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the push server (apppush/): keeps the devices registered for pushes, by push token,
 * with the user (the app sends its site code), the push codes and the device id they came with.
 */
public class PushBackend {

    static class Registration {
        String projectId;
        String userId;
        String deviceId;
        String[] codes;
    }

    private final Map<String, Registration> registrations = new ConcurrentHashMap<>();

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

    public boolean isRegistered(String pushToken) {
        return registrations.containsKey(pushToken);
    }
}
