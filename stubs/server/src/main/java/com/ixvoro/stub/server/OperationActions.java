package com.ixvoro.stub.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the app's operation server (px/: the home screen's popup, for an app id and OS
 * type) and location server (gps/: the locations the app uploads). Popups are configured with
 * {@link StationBackend#addPopup}; none at start.
 */
class OperationActions {

    private final StationBackend backend;

    OperationActions(StationBackend backend) {
        this.backend = backend;
    }

    void register() {
        backend.bizHandlers.put("px/AppOperateConfig/GetPopup", this::popup);
        backend.bizHandlers.put("gps/location/upload", this::uploadLocations);
    }

    /**
     * The newest popup configured for the request's appId and osType, or none.
     */
    private Object popup(StubServer.Request request) throws StationBackend.Failure {
        String appId = request.text("appId");
        long osType = request.number("osType");
        synchronized (backend.popups) {
            for (int i = backend.popups.size() - 1; i >= 0; i--) {
                ObjectNode popup = backend.popups.get(i);
                if (popup.path("appId").asText().equals(appId) && popup.path("osType").asLong(osType) == osType) {
                    return popup;
                }
            }
        }
        return null;
    }

    /**
     * Keeps the uploaded locations (a list of records with time, position, device, user and
     * site codes).
     */
    private Object uploadLocations(StubServer.Request request) throws StationBackend.Failure {
        if (!request.body.isArray()) {
            throw new StationBackend.Failure(400, "定位记录格式错误");
        }
        List<JsonNode> records = new ArrayList<>();
        request.body.forEach(records::add);
        synchronized (backend.locations) {
            backend.locations.addAll(records);
        }
        ObjectNode result = StubServer.MAPPER.createObjectNode();
        result.put("success", true);
        result.put("message", "已上传" + records.size() + "条定位记录");
        return result;
    }
}
