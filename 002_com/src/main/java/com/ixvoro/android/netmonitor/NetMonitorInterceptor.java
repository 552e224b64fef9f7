/*
 * Times each call around chain.proceed, then fills a NetMonitorModel from the request, response
 * and connection. It stores the model through NetMonitorDbHelper.insert2 and returns the response
 * unchanged.
 */
package com.ixvoro.android.netmonitor;

import com.ixvoro.android.netmonitor.database.NetMonitorDbHelper;
import com.ixvoro.android.netmonitor.model.NetMonitorModel;

import java.io.IOException;
import java.net.Socket;

import okhttp3.Connection;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Records each request of the client it is added to (as a network interceptor) in the monitor's
 * table: address, method, status, times, sizes and the two ends of the connection. Nothing is
 * recorded before the app has set {@link NetMonitorContext}.
 */
public class NetMonitorInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Taken before proceed so the cost covers the whole exchange; for example, a start of 1000
        // and an end of 1250 give 250 ms.
        long requestTime = System.currentTimeMillis();
        Response response = chain.proceed(request);
        // Checked after proceed, so the call always goes out and only the record is skipped.
        if (NetMonitorContext.getContext() == null) {
            return response;
        }
        NetMonitorModel model = new NetMonitorModel();
        model.host = request.url().host();
        model.url = request.url().toString();
        model.path = request.url().encodedPath();
        model.protocol = response.protocol().toString();
        model.method = request.method();
        Connection connection = chain.connection();
        // An application interceptor gets no connection here; as a network interceptor, one is
        // present.
        if (connection != null) {
            Socket socket = connection.socket();
            model.clientIp = socket.getLocalAddress().getHostAddress();
            model.serverIp = socket.getInetAddress().getHostAddress();
        }
        model.status = response.code();
        model.requestTime = requestTime;
        model.responseTime = System.currentTimeMillis();
        // OkHttp reports -1 for an unknown length and that is stored as is; only a missing body
        // gives 0.
        model.requestLength = request.body() == null ? 0 : request.body().contentLength();
        model.responseLength = response.body() == null ? 0 : response.body().contentLength();
        model.costTime = model.responseTime - requestTime;
        // The insert runs on the calling thread before the response is handed back.
        NetMonitorDbHelper.getInstance().insert2(model);
        return response;
    }
}
