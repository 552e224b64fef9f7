/*
 * Runs the JDK's HTTP server on loopback and points the module's client at it through the
 * sydelix.server.url system property, then sends a PreOrderPrintRequest. The handler records the
 * path and body and replies with a fixed failure JSON. The test then checks that the request was
 * posted as JSON to preOrderPrint.do and that the error fields were parsed into the response.
 * tearDown clears the property and stops the server after every test.
 */
package com.sydelix.mobile.module.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.sydelix.logistics.mobile.protocol.exception.ErrorCode;
import com.sydelix.logistics.mobile.protocol.request.order.PreOrderPrintRequest;
import com.sydelix.logistics.mobile.protocol.response.order.PreOrderPrintResponse;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class ModuleClientTest {

    /**
     * Kept in a field so that tearDown can stop it even when an assertion fails.
     */
    private HttpServer server;

    @After
    public void tearDown() {
        // Cleared so no later test sends requests to a server that has stopped.
        System.clearProperty("sydelix.server.url");
        if (server != null) {
            // Null when the test failed before create; a delay of 0 stops the server at once.
            server.stop(0);
        }
    }

    @Test
    public void preOrderPrintIsPostedAsJsonAndItsErrorCodeRead() throws Exception {
        final AtomicReference<String> path = new AtomicReference<>();
        final AtomicReference<String> body = new AtomicReference<>();
        // Port 0 lets the system pick a free port, which is read back through getAddress; backlog
        // 0 means the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // Runs on the server's thread; the AtomicReferences carry the path and body over to
            // the test thread.
            path.set(exchange.getRequestURI().getPath());
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[1024];
            // Reads until read returns -1 at the end of the stream; the > 0 test also ends on a
            // 0-byte read.
            for (int n; (n = in.read(chunk)) > 0; ) {
                buffer.write(chunk, 0, n);
            }
            body.set(buffer.toString("UTF-8"));
            byte[] reply = "{\"success\":false,\"errorCode\":\"NO_PRINTER\",\"errorMsg\":\"没有打印机\"}"
                    .getBytes(StandardCharsets.UTF_8);
            // The length is the reply's UTF-8 byte count, which is larger than its character count
            // because each Chinese character takes three bytes.
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        // The trailing slash means the request path arrives as /preOrderPrint.do, as asserted
        // below.
        System.setProperty("sydelix.server.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");

        PreOrderPrintRequest request = new PreOrderPrintRequest();
        request.setLogisticsProviderCode("HTKY");
        request.setOrderSource("androidRLSZ");
        request.setCheckPrinterOnline("true");
        request.setCheckPrintAccount("false");

        PreOrderPrintResponse response = ModuleApplication.getInstance(RuntimeEnvironment.getApplication())
                .getClient().execute(request);

        assertEquals("/preOrderPrint.do", path.get());
        assertTrue(body.get().contains("\"logisticsProviderCode\":\"HTKY\""));
        assertTrue(body.get().contains("\"checkPrinterOnline\":\"true\""));
        assertFalse(response.isSuccess());
        // The text NO_PRINTER in the reply must map to the enum constant, not stay a bare string.
        assertEquals(ErrorCode.NO_PRINTER, response.getErrorCode());
        assertEquals("没有打印机", response.getErrorMsg());
    }
}
