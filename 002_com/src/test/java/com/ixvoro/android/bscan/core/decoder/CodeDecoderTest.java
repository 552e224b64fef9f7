/*
 * Draws a Code 128 barcode into a 480x360 grey frame, either straight or turned, and passes the
 * frame to CodeDecoder.decodeFrame. The test checks the text and format it reads, and whether the
 * result carries a region. The frame helper does the drawing.
 */
package com.ixvoro.android.bscan.core.decoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.ixvoro.android.bscan.core.DecodeConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * CodeDecoder on grey frames: a straight Code 128 is read on the whole frame; a tilted one only
 * after CellDecoder has found its area and turned it straight.
 */
@RunWith(RobolectricTestRunner.class)
public class CodeDecoderTest {

    @Before
    public void loadOpenCv() {
        // OpenCV is initialised with the application context before every test, ahead of any
        // decodeFrame call.
        DecodeConfig.initOpenCv(RuntimeEnvironment.getApplication());
    }

    @Test
    public void straightCode128IsRead() throws Exception {
        DecodeResult result = new CodeDecoder().decodeFrame(frame("7700123456789", 0), 480, 360);

        assertEquals("7700123456789", ((Result) result.value).getText());
        assertEquals(BarcodeFormat.CODE_128, ((Result) result.value).getBarcodeFormat());
        assertNull("read on the whole frame, no region needed", result.region);
    }

    @Test
    public void tiltedCode128IsReadFromTheFoundArea() throws Exception {
        // Turned 35 degrees, the bars are no longer parallel to the frame's edges.
        DecodeResult result = new CodeDecoder().decodeFrame(frame("SF1234567890", 35), 480, 360);

        assertNotNull("area found", result.region);
        assertEquals("SF1234567890", ((Result) result.value).getText());
    }

    /** A white 480x360 grey frame with the code, 3 pixels a module, turned by degrees around the middle. */
    private static byte[] frame(String text, double degrees) throws Exception {
        // A matrix one row high is enough: each column is one module, and the loop below stretches
        // it to barHeight rows.
        BitMatrix code = new Code128Writer().encode(text, BarcodeFormat.CODE_128, 0, 1, null);
        int w = 480, h = 360, scale = 3, barHeight = 160;
        byte[] frame = new byte[w * h];
        // The page is light grey (235); bar pixels are set to 20 below.
        Arrays.fill(frame, (byte) 235);
        double cos = Math.cos(Math.toRadians(degrees)), sin = Math.sin(Math.toRadians(degrees));
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                double dx = x - w / 2.0, dy = y - h / 2.0;
                // Each frame pixel is turned back by degrees about the frame centre into code
                // coordinates (u along the code, v across it), each centred on the code. At 0
                // degrees, u = x - 240 + width*3/2 and v = y - 180 + 80, so the bars fill rows 100
                // to 259.
                double u = dx * cos + dy * sin + code.getWidth() * scale / 2.0;
                double v = -dx * sin + dy * cos + barHeight / 2.0;
                // The cast binds to u before the division, so (int) u / scale is integer division
                // and picks the module under the pixel.
                if (u >= 0 && v >= 0 && u < code.getWidth() * scale && v < barHeight && code.get((int) u / scale, 0)) {
                    frame[y * w + x] = 20;
                }
            }
        }
        return frame;
    }
}
