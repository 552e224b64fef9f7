/*
 * Routes every request by the first path segment. Services registered in the constructor answer
 * the exchange themselves, and an oss PUT stores the raw body bytes. All other calls are read into
 * a Request (plain JSON body, form field, or multipart part). The Request goes to a handler looked
 * up by segment and action, and that handler's result or Failure is wrapped in the envelope of
 * that server. Any RuntimeException becomes HTTP 500 carrying its text, and the exchange is always
 * closed. The billing base URL is set only in start, from the address actually bound.
 */
package com.ixvoro.stub.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend: a small HTTP server on a loopback port that answers the calls of
 * the login chain and the "my" tab from the state that {@link StationBackend} keeps.
 * <p>
 * The app reaches it through the system property laiqu.server.url (UrlConfig), e.g.
 * http://127.0.0.1:PORT/. Each of the app's servers has its own path under that address:
 * lqapi/ (business server, LaiquApi2), app/ (LaiquApi), fund/ (wallet server, WalletApi),
 * apppush/ (push server, {@link PushBackend}), sydelix/ (the shipping module's server,
 * {@link ShippingBackend}, reached through sydelix.server.url), oss/ (certificate photos put to the URLs that
 * GetCertificateUploadUrl hands out; HTTP 200 or 404). Stand-ins of their own, each under its path:
 * captcha/ ({@link CaptchaBackend}), discovery/ (chat server, {@link DiscoveryBackend}), web/ (web
 * pages, {@link WebBackend}), pay/ (payment pages of {@link BillingBackend}); px/ (operation server: home popups; its
 * multipart part "input" is the request) and gps/ (location uploads; the reply is the payload
 * itself). The backend's actions stand by area: {@link StationBackend} (login chain, site, stock,
 * certificates), {@link AccountActions} (logout, devices, WeChat binding, staff, site order,
 * courier binding), {@link WalletActions} (records, withdrawal, trade password, bound accounts,
 * packages paid from the wallet, SMS savings), {@link WaybillActions} (bill detail, edit, history,
 * pick-up, shelf moves), {@link NoticeActions}, {@link SettingsActions}, {@link OperationActions}.
 * <p>
 * Replies: business calls get {status, errorMsg, result, errorCode, message}, status 1 meaning
 * success and 0 failure (errorCode and errorMsg then say why); wallet calls get
 * {errorcode, message, data, success}. Errors of the request itself are such replies with HTTP
 * 200; an unknown path gets HTTP 404.
 * <p>
 * Seed built at start: one station user, user name 13900000001, password Laiqu@123 (admin of the
 * site SS0001 of provider SP01, with an opened wallet); the site holds four bills in stock on
 * shelves A and B, stored 1 to 6 days ago; two of them (YT0000000002: text+yunhu, ZT0000000004:
 * text) have a notification waiting to be sent, with the site's two default templates. Shelf
 * numbers (1-1001...) are ones the waybill editor takes. The user also holds the site SS0002 (to
 * switch to; in a certificate area, its certification not complete), two validated devices, a courier (E571001) bound at SS0001; his wallet holds 128.50
 * with an Alipay account bound, trade password 135790, and two records. The wallet server's SMS
 * code is read with StationBackend.walletSmsCode; SMS captcha codes and keys are checked by the
 * SMS captcha stand-in.
 * <p>
 * Start: {@code java -cp stub-server.jar:jackson-*.jar com.ixvoro.stub.server.StubServer [port]}
 * (port 0 or none: a free port); it prints the port it listens on. Tests use start(port)/stop().
 */
public class StubServer {

    static final ObjectMapper MAPPER = new ObjectMapper();

    private final StationBackend backend = new StationBackend();
    private final PushBackend pushBackend = new PushBackend();
    private final ShippingBackend shippingBackend = new ShippingBackend();
    private final DiscoveryBackend discoveryBackend = new DiscoveryBackend();
    private HttpServer server;
    private ExecutorService executor;
    private final Map<String, Service> services = new HashMap<>();

    /**
     * A stand-in of its own under one path of the server, that answers the exchange itself.
     */
    interface Service {
        void handle(HttpExchange exchange, String action) throws IOException;
    }

    public StubServer() {
        services.put("captcha", backend.captcha::handle);
        services.put("web", new WebBackend()::handle);
        services.put("discovery", discoveryBackend::handle);
        services.put("pay", backend.billing::handle);
    }

    public static void main(String[] args) throws IOException {
        StubServer stubServer = new StubServer();
        int port = stubServer.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(port);
        System.out.flush();
    }

    /**
     * Starts listening on the loopback address; port 0 picks a free one.
     *
     * @return the port it listens on
     */
    public synchronized int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.start();
        backend.billing.setBaseUrl("http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/");
        return server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public StationBackend getBackend() {
        return backend;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            int slash = path.indexOf('/', 1);
            String service = slash < 0 ? "" : path.substring(1, slash);
            String action = slash < 0 ? "" : path.substring(slash + 1);
            if (services.containsKey(service)) {
                services.get(service).handle(exchange, action);
                return;
            }
            if ("oss".equals(service) && "PUT".equals(exchange.getRequestMethod())) {
                send(exchange, backend.putCertificateImage(action, readBytes(exchange)) ? 200 : 404, null);
                return;
            }
            Request request = new Request(action, exchange.getRequestHeaders().getFirst("Authorization"),
                    readBody(exchange));
            switch (service) {
                case "lqapi":
                case "app":
                case "px":
                    answerBiz(exchange, backend.findBizHandler(service + "/" + action), request);
                    break;
                case "fund":
                    answerWallet(exchange, backend.findWalletHandler(action), request);
                    break;
                case "sydelix":
                    shippingBackend.answer(exchange, action, request.body);
                    break;
                case "gps":
                    answerPlain(exchange, backend.findBizHandler(service + "/" + action), request);
                    break;
                case "apppush":
                    answerPush(exchange, pushBackend.find(action), request);
                    break;
                default:
                    send(exchange, 404, null);
            }
        } catch (RuntimeException e) {
            send(exchange, 500, MAPPER.writeValueAsBytes(e.toString()));
        } finally {
            exchange.close();
        }
    }

    private void answerBiz(HttpExchange exchange, StationBackend.Handler handler, Request request) throws IOException {
        if (handler == null) {
            send(exchange, 404, null);
            return;
        }
        ObjectNode reply = MAPPER.createObjectNode();
        try {
            Object result = handler.handle(request);
            reply.put("status", 1);
            reply.putNull("errorMsg");
            reply.set("result", MAPPER.valueToTree(result));
            reply.put("errorCode", 0);
            reply.put("message", "ok");
        } catch (StationBackend.Failure failure) {
            reply.put("status", 0);
            reply.put("errorMsg", failure.getMessage());
            reply.putNull("result");
            reply.put("errorCode", failure.code);
            reply.put("message", failure.getMessage());
        }
        send(exchange, 200, MAPPER.writeValueAsBytes(reply));
    }

    private void answerWallet(HttpExchange exchange, StationBackend.Handler handler, Request request) throws IOException {
        if (handler == null) {
            send(exchange, 404, null);
            return;
        }
        ObjectNode reply = MAPPER.createObjectNode();
        try {
            Object data = handler.handle(request);
            reply.put("errorcode", 0);
            reply.put("message", "ok");
            reply.set("data", MAPPER.valueToTree(data));
            reply.put("success", true);
        } catch (StationBackend.Failure failure) {
            reply.put("errorcode", failure.code);
            reply.put("message", failure.getMessage());
            reply.putNull("data");
            reply.put("success", false);
        }
        send(exchange, 200, MAPPER.writeValueAsBytes(reply));
    }

    /**
     * Replies that are the handler's payload itself (the location server).
     */
    private void answerPlain(HttpExchange exchange, StationBackend.Handler handler, Request request) throws IOException {
        if (handler == null) {
            send(exchange, 404, null);
            return;
        }
        try {
            send(exchange, 200, MAPPER.writeValueAsBytes(handler.handle(request)));
        } catch (StationBackend.Failure failure) {
            send(exchange, 400, MAPPER.writeValueAsBytes(failure.getMessage()));
        }
    }

    /**
     * Push server replies: {status, message, data}, status 200 meaning success.
     */
    private void answerPush(HttpExchange exchange, StationBackend.Handler handler, Request request) throws IOException {
        if (handler == null) {
            send(exchange, 404, null);
            return;
        }
        ObjectNode reply = MAPPER.createObjectNode();
        try {
            reply.set("data", MAPPER.valueToTree(handler.handle(request)));
            reply.put("status", 200);
            reply.put("message", "ok");
        } catch (StationBackend.Failure failure) {
            reply.putNull("data");
            reply.put("status", failure.code);
            reply.put("message", failure.getMessage());
        }
        send(exchange, 200, MAPPER.writeValueAsBytes(reply));
    }

    public ShippingBackend getShippingBackend() {
        return shippingBackend;
    }

    public PushBackend getPushBackend() {
        return pushBackend;
    }

    public DiscoveryBackend getDiscoveryBackend() {
        return discoveryBackend;
    }

    public BillingBackend getBillingBackend() {
        return backend.billing;
    }

    public CaptchaBackend getCaptchaBackend() {
        return backend.captcha;
    }

    public SmsCaptchaBackend getSmsCaptchaBackend() {
        return backend.smsCaptcha;
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        if (body == null) {
            exchange.sendResponseHeaders(code, -1);
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * The request's JSON: the body itself, or for a form (the wallet server) the JSON held in its
     * field "request" or "param". An empty body reads as an empty object.
     */
    private static JsonNode readBody(HttpExchange exchange) throws IOException {
        byte[] bytes = readBytes(exchange);
        String text = new String(bytes, StandardCharsets.UTF_8).trim();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            text = multipartField(text, type, "input");
        } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            Map<String, String> form = parseForm(text);
            text = form.containsKey("request") ? form.get("request") : form.getOrDefault("param", "");
        }
        if (text.isEmpty()) {
            return MAPPER.createObjectNode();
        }
        return MAPPER.readTree(text);
    }

    /**
     * The text of the named part of a multipart/form-data body (the operation server's "input"),
     * or "" when it has none.
     */
    private static String multipartField(String text, String type, String name) {
        int at = type.indexOf("boundary=");
        if (at < 0) {
            return "";
        }
        String boundary = "--" + type.substring(at + "boundary=".length()).replace("\"", "").trim();
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            if (headersEnd > 0 && part.substring(0, headersEnd).contains("name=\"" + name + "\"")) {
                return part.substring(headersEnd + 4).trim();
            }
        }
        return "";
    }

    private static byte[] readBytes(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    private static Map<String, String> parseForm(String text) throws UnsupportedEncodingException {
        Map<String, String> form = new HashMap<>();
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    /**
     * One call as the backend sees it.
     */
    public static class Request {
        public final String action;
        public final String authorization;
        public final JsonNode body;

        Request(String action, String authorization, JsonNode body) {
            this.action = action;
            this.authorization = authorization;
            this.body = body;
        }

        public String text(String field) {
            JsonNode node = body.get(field);
            return node == null || node.isNull() ? null : node.asText();
        }

        /** The texts of an array field; empty when it is missing. */
        public java.util.List<String> texts(String field) {
            java.util.List<String> texts = new java.util.ArrayList<>();
            for (JsonNode node : body.path(field)) {
                texts.add(node.asText());
            }
            return texts;
        }

        public long number(String field) {
            JsonNode node = body.get(field);
            return node == null ? 0 : node.asLong();
        }

        /**
         * The token of an "Authorization: Bearer …" header, or null.
         */
        public String bearerToken() {
            if (authorization == null || !authorization.startsWith("Bearer ")) {
                return null;
            }
            return authorization.substring(7);
        }
    }
}
