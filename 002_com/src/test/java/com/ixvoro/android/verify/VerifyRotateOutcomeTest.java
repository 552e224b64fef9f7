/*
 * Runs the rotate captcha against a JDK HttpServer on a free loopback port. The server has three
 * endpoints: init returns an instanceId, image returns a black 40x40 PNG, and verify/first records
 * the verifyReq form field and succeeds only for "270". The test opens the dialog through
 * VerifyLauncher and collects every outcome from the returned LiveData. It drops the seek bar at
 * 45 and then, after the reset, at 90. It then checks one failure and one success, and the answers
 * the server received.
 */
package com.ixvoro.android.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.SeekBar;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * The rotate captcha against a small captcha server on loopback that expects the counter-rotation
 * of 90 degrees.
 */
@RunWith(RobolectricTestRunner.class)
public class VerifyRotateOutcomeTest {

    private HttpServer server;
    /**
     * Filled on the server's thread and read on the test thread, so both sides lock on the list
     * itself.
     */
    private final List<String> answers = new ArrayList<>();

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port, read back below through getAddress; a backlog
        // of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/captcha/init", exchange ->
                reply(exchange, "application/json", "{\"success\":true,\"code\":\"0\",\"data\":{\"instanceId\":\"inst-1\"}}".getBytes(StandardCharsets.UTF_8)));
        server.createContext("/api/captcha/image/", exchange -> {
            // A new TYPE_INT_RGB image is all zero pixels, so black; the server check never looks
            // at the picture.
            BufferedImage image = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            reply(exchange, "image/png", png.toByteArray());
        });
        server.createContext("/api/captcha/verify/first", exchange -> {
            String form = read(exchange.getRequestBody());
            String answer = null;
            for (String pair : form.split("&")) {
                // Limit 2 keeps any '=' inside the value; if the field is absent, answer stays
                // null and the reply is a failure.
                String[] kv = pair.split("=", 2);
                if (kv[0].equals("verifyReq")) answer = URLDecoder.decode(kv[1], "UTF-8");
            }
            synchronized (answers) {
                answers.add(answer);
            }
            // Constant-first equals treats a null answer as a failure instead of throwing.
            String body = "270".equals(answer)
                    ? "{\"success\":true,\"data\":{\"code\":\"img-ok\",\"validate\":\"v-123\"}}"
                    : "{\"success\":false,\"message\":\"角度不对\"}";
            reply(exchange, "application/json", body.getBytes(StandardCharsets.UTF_8));
        });
        server.start();
    }

    @After
    public void stopServer() {
        // A delay of 0 closes the server at once, so the next test can start its own.
        server.stop(0);
    }

    @Test
    public void rightAngleGivesSuccessWithServerCodes() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VerifyConfig config = new VerifyConfig().setAppKey("app-key").setType("rotate_pic")
                .setServerUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        // show returns the outcomes as LiveData; observeForever needs no lifecycle owner and keeps
        // them in arrival order.
        LiveData<VerifyOutcome> outcomes = VerifyLauncher.show(activity.getSupportFragmentManager(), config);
        List<VerifyOutcome> received = new ArrayList<>();
        outcomes.observeForever(received::add);

        // The dialog is looked up by its canonical class name as the fragment tag.
        VerifyRotateView dialog = waitFor(() -> (VerifyRotateView) activity.getSupportFragmentManager()
                .findFragmentByTag(VerifyRotateView.class.getCanonicalName()));
        SeekBar seekBar = waitFor(() -> {
            SeekBar bar = dialog.getView() == null ? null : dialog.getView().findViewById(R.id.verifySb);
            // Waits until the view exists and the seek bar is enabled.
            return bar != null && bar.isEnabled() ? bar : null;
        });

        // onStopTrackingTouch is only called by touch handling, so the test takes the listener
        // from the shadow and calls it after setProgress to stand for a release.
        SeekBar.OnSeekBarChangeListener listener = shadowOf(seekBar).getOnSeekBarChangeListener();
        seekBar.setProgress(45);
        listener.onStopTrackingTouch(seekBar);
        VerifyOutcome failed = waitFor(() -> received.isEmpty() ? null : received.get(0));
        assertFalse(failed.success);
        // On failure the server's message arrives in token.
        assertEquals("角度不对", failed.token);

        // Waits until the bar is enabled again and reset to 0 before the second try.
        SeekBar again = waitFor(() -> seekBar.isEnabled() && seekBar.getProgress() == 0 ? seekBar : null);
        again.setProgress(90);
        listener.onStopTrackingTouch(again);
        VerifyOutcome ok = waitFor(() -> received.size() < 2 ? null : received.get(1));
        assertTrue(ok.success);
        // On success, code holds the instanceId, message the server's code and data the validate
        // value.
        assertEquals("inst-1", ok.code);
        assertEquals("img-ok", ok.message);
        assertEquals("v-123", ok.data);
        synchronized (answers) {
            // Both pairs fit 360 minus the progress: 45 gives 315 and 90 gives 270.
            assertEquals("315", answers.get(0));
            assertEquals("270", answers.get(1));
        }
    }

    /**
     * Returns null while the awaited state is not ready.
     */
    private interface Probe<T> {
        T get();
    }

    /**
     * Each round advances the main looper by 20 ms and sleeps 10 ms of real time. The HTTP calls
     * run on other threads, while their results are handled on the main thread. After 500 rounds
     * it throws AssertionError.
     */
    private static <T> T waitFor(Probe<T> probe) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            T value = probe.get();
            if (value != null) return value;
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    /**
     * sendResponseHeaders with the exact length sets Content-Length, and closing the body stream
     * ends the exchange.
     */
    private static void reply(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * Reads until read returns -1 and decodes the bytes as UTF-8.
     */
    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[1024];
        int n;
        while ((n = in.read(chunk)) > 0) buffer.write(chunk, 0, n);
        return buffer.toString("UTF-8");
    }
}
