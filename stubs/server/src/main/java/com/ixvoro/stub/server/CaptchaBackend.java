/*
 * Captcha instances live in an in-memory map for their whole life. Init creates an instance, and
 * each image call draws a new puzzle and keeps its answer on the instance. Verify checks the
 * answer and spends the puzzle whether it was right or wrong, and a right answer leaves a validate
 * token. Consume takes that token once and then drops the instance. Each instance is locked while
 * its puzzle, answer or token changes, so concurrent image and verify calls see one consistent
 * puzzle.
 */
package com.ixvoro.stub.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

/**
 * Stand-in for the captcha server of the library com.ixvoro.android.verify (path captcha/ of the
 * stand-in; the app points VerifyConfig at it through UrlConfig.getCaptchaUrl):
 * <ul>
 * <li>api/captcha/init (form appKey, type): hands out an instance id;</li>
 * <li>api/captcha/image/{appKey}/{instanceId}: draws a new puzzle for the instance and keeps its
 * answer. rotate_pic: a PNG of an upright arrow turned clockwise by a random angle; the answer is
 * that angle (the dialog sends 360 minus the slider's turn). slide_pic: JSON {image, cropImage}
 * with the addresses of a picture with a gap and of the piece; the answer is the gap's centre in
 * percent of the width. textSel_pic: JSON {image, textList} with a picture of letters; the answer is
 * the letters' centres (percent of width and height) in the order of textList;</li>
 * <li>api/captcha/picture/{instanceId}/{image|crop}: the pictures of a slide or click puzzle;</li>
 * <li>api/captcha/verify/first (form appKey, instanceId, verifyReq): checks the answer against the
 * kept one. Right: {code, validate}, the validate token the SMS server then takes once
 * ({@link #consume}). Wrong: success false, and the puzzle is spent (the dialog fetches a new
 * image).</li>
 * </ul>
 * Replies: {code, success, data, message}; code 5001 for an instance it does not know (the dialog
 * then asks for a new one).
 */
public class CaptchaBackend {

    /** The instance is unknown (or its puzzle is spent). */
    static final String CODE_EXPIRED = "5001";
    /** The answer does not match. */
    static final String CODE_WRONG = "5002";
    /** Degrees a rotate answer may be off. */
    static final int ROTATE_TOLERANCE = 10;
    /** Percent a slide or click answer may be off. */
    static final double PERCENT_TOLERANCE = 5;

    private static final int WIDTH = 300;
    private static final int HEIGHT = 150;
    private static final int PIECE = 50;

    static class Instance {
        final String appKey;
        final String type;
        /** rotate: the angle; slide: the gap's centre in percent; null before an image. */
        Double expected;
        /** textSel: the letters' centres in percent, in order. */
        List<double[]> expectedPoints;
        String validate;
        BufferedImage image;
        BufferedImage crop;

        Instance(String appKey, String type) {
            this.appKey = appKey;
            this.type = type;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Instance> instances = new ConcurrentHashMap<>();

    void handle(HttpExchange exchange, String action) throws IOException {
        Map<String, String> form = Exchanges.form(exchange);
        String[] parts = action.split("/");
        if (action.equals("api/captcha/init")) {
            init(exchange, form.get("appKey"), form.get("type"));
        } else if (action.startsWith("api/captcha/image/") && parts.length == 5) {
            image(exchange, parts[3], parts[4]);
        } else if (action.startsWith("api/captcha/picture/") && parts.length == 5) {
            Instance instance = instances.get(parts[3]);
            BufferedImage picture = instance == null ? null : "crop".equals(parts[4]) ? instance.crop : instance.image;
            if (picture == null) {
                Exchanges.send(exchange, 404, null, null);
            } else {
                Exchanges.send(exchange, 200, "image/png", png(picture));
            }
        } else if (action.equals("api/captcha/verify/first")) {
            verify(exchange, form.get("appKey"), form.get("instanceId"), form.get("verifyReq"));
        } else {
            Exchanges.send(exchange, 404, null, null);
        }
    }

    private void init(HttpExchange exchange, String appKey, String type) throws IOException {
        if (appKey == null || appKey.isEmpty()) {
            Exchanges.json(exchange, failure("4001", "appKey is required"));
            return;
        }
        if (!"rotate_pic".equals(type) && !"slide_pic".equals(type) && !"textSel_pic".equals(type)) {
            Exchanges.json(exchange, failure("4002", "unsupported captcha type " + type));
            return;
        }
        String instanceId = UUID.randomUUID().toString().replace("-", "");
        instances.put(instanceId, new Instance(appKey, type));
        ObjectNode data = StubServer.MAPPER.createObjectNode();
        data.put("instanceId", instanceId);
        Exchanges.json(exchange, success(data));
    }

    private void image(HttpExchange exchange, String appKey, String instanceId) throws IOException {
        Instance instance = instances.get(instanceId);
        if (instance == null || !instance.appKey.equals(appKey)) {
            Exchanges.json(exchange, failure(CODE_EXPIRED, "验证实例已失效"));
            return;
        }
        synchronized (instance) {
            instance.validate = null;
            switch (instance.type) {
                case "rotate_pic":
                    int angle = 30 + random.nextInt(300);
                    instance.expected = (double) angle;
                    Exchanges.send(exchange, 200, "image/png", png(rotatedArrow(angle)));
                    return;
                case "slide_pic":
                    slidePuzzle(instance);
                    ObjectNode slide = StubServer.MAPPER.createObjectNode();
                    slide.put("image", pictureUrl(exchange, instanceId, "image"));
                    slide.put("cropImage", pictureUrl(exchange, instanceId, "crop"));
                    Exchanges.json(exchange, success(slide));
                    return;
                default:
                    List<String> letters = letterPuzzle(instance);
                    ObjectNode text = StubServer.MAPPER.createObjectNode();
                    text.put("image", pictureUrl(exchange, instanceId, "image"));
                    letters.forEach(text.putArray("textList")::add);
                    Exchanges.json(exchange, success(text));
            }
        }
    }

    private void verify(HttpExchange exchange, String appKey, String instanceId, String answer) throws IOException {
        Instance instance = instanceId == null ? null : instances.get(instanceId);
        if (instance == null || !instance.appKey.equals(appKey)) {
            Exchanges.json(exchange, failure(CODE_EXPIRED, "验证实例已失效"));
            return;
        }
        boolean right;
        synchronized (instance) {
            right = answer != null && matches(instance, answer);
            // One answer per puzzle: a wrong one spends it, and the dialog loads a new image.
            instance.expected = null;
            instance.expectedPoints = null;
            instance.validate = right ? UUID.randomUUID().toString().replace("-", "") : null;
        }
        if (!right) {
            Exchanges.json(exchange, failure(CODE_WRONG, "验证失败，请重试"));
            return;
        }
        ObjectNode data = StubServer.MAPPER.createObjectNode();
        data.put("code", "0");
        data.put("validate", instance.validate);
        Exchanges.json(exchange, success(data));
    }

    private static boolean matches(Instance instance, String answer) {
        try {
            if ("textSel_pic".equals(instance.type)) {
                if (instance.expectedPoints == null) {
                    return false;
                }
                JsonNode points = StubServer.MAPPER.readTree(answer);
                if (points.size() != instance.expectedPoints.size()) {
                    return false;
                }
                for (int i = 0; i < points.size(); i++) {
                    double[] expected = instance.expectedPoints.get(i);
                    if (Math.abs(points.get(i).path("centerX").asDouble() - expected[0]) > PERCENT_TOLERANCE
                            || Math.abs(points.get(i).path("centerY").asDouble() - expected[1]) > PERCENT_TOLERANCE) {
                        return false;
                    }
                }
                return true;
            }
            if (instance.expected == null) {
                return false;
            }
            double value = Double.parseDouble(answer);
            if ("rotate_pic".equals(instance.type)) {
                double off = Math.abs(value - instance.expected) % 360;
                return Math.min(off, 360 - off) <= ROTATE_TOLERANCE;
            }
            return Math.abs(value - instance.expected) <= PERCENT_TOLERANCE;
        } catch (IOException | NumberFormatException e) {
            return false;
        }
    }

    /**
     * Takes the token that a right answer handed out for the instance: true once for the pair
     * (the SMS server asks before it sends a code), false for anything else.
     */
    public boolean consume(String instanceId, String validate) {
        Instance instance = instanceId == null ? null : instances.get(instanceId);
        if (instance == null || validate == null) {
            return false;
        }
        synchronized (instance) {
            if (!validate.equals(instance.validate)) {
                return false;
            }
            instances.remove(instanceId);
            return true;
        }
    }

    /**
     * The answer the instance's current puzzle expects, as the dialog sends it (for a test that
     * plays the user): rotate and slide only; null when no puzzle is out.
     */
    public Double expectedAnswer(String instanceId) {
        Instance instance = instances.get(instanceId);
        return instance == null ? null : instance.expected;
    }

    /** The ids of the instances handed out and not yet taken. */
    public List<String> instanceIds() {
        return new ArrayList<>(instances.keySet());
    }

    private static String pictureUrl(HttpExchange exchange, String instanceId, String which) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        return "http://" + host + "/captcha/api/captcha/picture/" + instanceId + "/" + which;
    }

    private static BufferedImage rotatedArrow(int angle) {
        BufferedImage image = new BufferedImage(HEIGHT, HEIGHT, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(0xE3F2FD));
        g.fillRect(0, 0, HEIGHT, HEIGHT);
        g.rotate(Math.toRadians(angle), HEIGHT / 2.0, HEIGHT / 2.0);
        g.setColor(new Color(0x1565C0));
        g.setStroke(new BasicStroke(10));
        g.drawLine(HEIGHT / 2, HEIGHT - 25, HEIGHT / 2, 35);
        g.fillPolygon(new int[]{HEIGHT / 2 - 30, HEIGHT / 2, HEIGHT / 2 + 30}, new int[]{50, 15, 50}, 3);
        g.dispose();
        return image;
    }

    private void slidePuzzle(Instance instance) {
        int gapLeft = WIDTH / 3 + random.nextInt(WIDTH / 2 - PIECE);
        int top = (HEIGHT - PIECE) / 2;
        BufferedImage background = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = background.createGraphics();
        for (int x = 0; x < WIDTH; x += 25) {
            g.setColor(new Color(0x80 + x % 100, 0xB0, 0xD0 - x % 80));
            g.fillRect(x, 0, 25, HEIGHT);
        }
        g.dispose();
        instance.crop = new BufferedImage(PIECE, HEIGHT, BufferedImage.TYPE_INT_ARGB);
        Graphics2D piece = instance.crop.createGraphics();
        piece.drawImage(background.getSubimage(gapLeft, top, PIECE, PIECE), 0, top, null);
        piece.setColor(Color.WHITE);
        piece.drawRect(0, top, PIECE - 1, PIECE - 1);
        piece.dispose();
        Graphics2D gap = background.createGraphics();
        gap.setColor(new Color(0, 0, 0, 150));
        gap.fillRect(gapLeft, top, PIECE, PIECE);
        gap.dispose();
        instance.image = background;
        instance.expected = (gapLeft + PIECE / 2.0) * 100 / WIDTH;
    }

    private List<String> letterPuzzle(Instance instance) {
        BufferedImage image = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(0xFFF8E1));
        g.fillRect(0, 0, WIDTH, HEIGHT);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 32));
        g.setColor(new Color(0x4E342E));
        List<String> letters = new ArrayList<>();
        List<double[]> points = new ArrayList<>();
        // Three letters, one in each third of the picture so that they do not overlap.
        for (int i = 0; i < 3; i++) {
            String letter;
            do {
                letter = String.valueOf((char) ('A' + random.nextInt(26)));
            } while (letters.contains(letter));
            int x = i * WIDTH / 3 + 20 + random.nextInt(WIDTH / 3 - 40);
            int y = 30 + random.nextInt(HEIGHT - 60);
            int width = g.getFontMetrics().stringWidth(letter);
            g.drawString(letter, x - width / 2, y + g.getFontMetrics().getAscent() / 2 - 2);
            letters.add(letter);
            points.add(new double[]{x * 100.0 / WIDTH, y * 100.0 / HEIGHT});
        }
        g.dispose();
        // The order to click in is not the order drawn.
        java.util.Collections.rotate(letters, 1);
        java.util.Collections.rotate(points, 1);
        instance.image = image;
        instance.expectedPoints = points;
        return letters;
    }

    private static byte[] png(BufferedImage image) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static ObjectNode success(JsonNode data) {
        ObjectNode reply = StubServer.MAPPER.createObjectNode();
        reply.put("code", "0");
        reply.put("success", true);
        reply.set("data", data);
        reply.put("message", "ok");
        return reply;
    }

    private static ObjectNode failure(String code, String message) {
        ObjectNode reply = StubServer.MAPPER.createObjectNode();
        reply.put("code", code);
        reply.put("success", false);
        reply.putNull("data");
        reply.put("message", message);
        return reply;
    }
}
