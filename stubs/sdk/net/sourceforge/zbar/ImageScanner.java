package net.sourceforge.zbar;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for ZBar's ImageScanner (net.sourceforge.zbar, whose natives exist only for Android).
 * It decodes the image's grey plane with ZXing, looking only for the symbologies enabled through
 * setConfig (symbology 0 sets all of them), and keeps what it found for getResults.
 */
public class ImageScanner {
    private final EnumSet<BarcodeFormat> enabled = EnumSet.noneOf(BarcodeFormat.class);
    private List<Symbol> results = Collections.emptyList();

    public ImageScanner() {
        Collections.addAll(enabled, Symbol.FORMATS);
    }

    public void setConfig(int symbology, int config, int value) {
        // Settings other than enabling are dropped here. ZBar also applies them, scan density
        // among others.
        if (config != Config.ENABLE) {
            return;
        }
        for (int i = 0; i < Symbol.TYPES.length; i++) {
            if (symbology == 0 || symbology == Symbol.TYPES[i]) {
                if (value != 0) enabled.add(Symbol.FORMATS[i]);
                else enabled.remove(Symbol.FORMATS[i]);
            }
        }
    }

    /** Returns the number of symbols found (0 or 1). */
    public int scanImage(Image image) {
        results = new ArrayList<>();
        if (enabled.isEmpty() || image.data == null) {
            return 0;
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, enabled);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(image.data, image.width, image.height,
                    0, 0, image.width, image.height, false);
            // Only one code is decoded per image here, while ZBar reports every code it finds.
            Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
            int type = 0;
            for (int i = 0; i < Symbol.FORMATS.length; i++) {
                if (Symbol.FORMATS[i] == result.getBarcodeFormat()) type = Symbol.TYPES[i];
            }
            results.add(new Symbol(type, result.getText(), bounds(result.getResultPoints())));
        } catch (ReaderException e) {
            // nothing found
        }
        return results.size();
    }

    public SymbolSet getResults() {
        return new SymbolSet(results);
    }

    private static int[] bounds(ResultPoint[] points) {
        if (points == null || points.length == 0) {
            return new int[]{0, 0, 0, 0};
        }
        float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (ResultPoint p : points) {
            if (p == null) continue;
            minX = Math.min(minX, p.getX());
            minY = Math.min(minY, p.getY());
            maxX = Math.max(maxX, p.getX());
            maxY = Math.max(maxY, p.getY());
        }
        return new int[]{(int) minX, (int) minY, (int) (maxX - minX), (int) (maxY - minY)};
    }
}
