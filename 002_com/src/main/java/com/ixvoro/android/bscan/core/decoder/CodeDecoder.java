/*
 * Decodes QR and CODE_128 barcodes from 8-bit luminance frames in up to four attempts. It runs
 * ZXing and then ZBar on the whole frame; if both miss, CellDecoder looks for a candidate region
 * and ZXing and ZBar are retried on that crop. Decoding returns as soon as one attempt yields a
 * Result. decodeBitmap feeds the same pipeline by converting ARGB pixels to YUV420 and adding
 * TRY_HARDER to the hint map for the length of the call. One reader, one ZBar scanner and the hint
 * map are reused by every call on an instance.
 */
package com.ixvoro.android.bscan.core.decoder;

import android.graphics.Bitmap;
import android.util.Log;

import com.ixvoro.android.bscan.core.DecodeConfig;
import com.ixvoro.android.bscan.core.cell.CellDecoder;
import com.ixvoro.android.bscan.core.log.ErrorReporter;
import com.ixvoro.android.bscan.core.log.Logger;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;

import net.sourceforge.zbar.Config;
import net.sourceforge.zbar.Image;
import net.sourceforge.zbar.ImageScanner;
import net.sourceforge.zbar.Symbol;
import net.sourceforge.zbar.SymbolSet;

import org.opencv.core.CvType;
import org.opencv.core.Mat;

public class CodeDecoder implements Decoder {
    private final MultiFormatReader zxingReader = new MultiFormatReader();
    private HashMap<DecodeHintType, Object> hints = null;
    private boolean zbarEnabled = true;
    private boolean zbarSmallEnabled = true;
    private boolean zxingEnabled = true;
    private ImageScanner scanner = new ImageScanner();

    public CodeDecoder() {
        this.scanner.setConfig(0, 0, 0);
        this.scanner.setConfig(Symbol.CODE128, Config.ENABLE, 1);
    }

    private Result decodeZxing(LuminanceSource source) {
        // Any Throwable, including ZXing's not-found exception, becomes null, so callers cannot
        // tell a miss from a failure.
        try {
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
            return this.zxingReader.decode(binaryBitmap, getHints());
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }


    private Result decodeZbar(ImageScanner scanner, byte[] source, int width, int height) {
        // GREY reads one byte per pixel; the Image can be destroyed before reading results because
        // they come from the scanner.
        Image image = new Image(width, height, "GREY");
        image.setData(source);
        int result = scanner.scanImage(image);
        image.destroy();
        if (0 == result)
            return null;
        Result zxingResult = null;
        SymbolSet syms = scanner.getResults();
        // Only the first symbol is used; any type other than QRCODE is reported as CODE_128, with
        // no result points and the whole input array as raw bytes.
        for (Symbol sym : syms) {
            String symData = sym.getData();
            Log.d("zbar", "bounds: " + Arrays.toString(sym.getBounds()));
            BarcodeFormat format;
            if (sym.getType() != Symbol.QRCODE) {
                format = BarcodeFormat.CODE_128;
            } else {
                format = BarcodeFormat.QR_CODE;
            }
            zxingResult = new Result(symData, source, new ResultPoint[0], format);
            break;
        }
        return zxingResult;
    }

    private HashMap<DecodeHintType, Object> getHints() {
        if (hints != null) {
            return hints;
        } else {
            return DecodeConfig.hints;
        }
    }

    /**
     * Writes a Y plane of width*height bytes, then one interleaved U,V pair per 2x2 block. The
     * chroma part is sized for odd widths and heights too; for 4x4 the size is 24 and pixel (3,3)
     * writes bytes 22 and 23.
     */
    public static byte[] toYuv420(int[] rgbData, int width, int height) {
        byte[] y420 = new byte[width * height + ((height + 1) / 2) * ((width + 1) / 2) * 2];
        int i = -1;
        int index_uv = width * height;
        int u, v;
        int y, uvp;
        for (int j = 0; j < height; j++) {
            for (int k = 0; k < width; k++) {
                i = j * width + k;
                // Alpha is masked off; the low byte becomes r and bits 16-23 become b.
                int r = rgbData[i] & 0xffffff;
                int g = (r >> 8) & 0xff;
                int b = (r >> 16) & 0xff;
                r &= 0xff;
                // Fixed-point coefficients scaled by 256 with +128 rounding; white (255,255,255)
                // gives y = 219 + 16 = 235 and u = v = 128.
                y = ((r * 66 + g * 129 + b * 25 + 128) >> 8) + 16;
                u = ((r * -38 - g * 74 + b * 112 + 128) >> 8) + 128;
                v = ((r * 112 - g * 94 - b * 18 + 128) >> 8) + 128;
                y = (y < 16) ? 16 : (y > 255) ? 255 : y;
                u = (u < 0) ? 0 : (u > 255) ? 255 : u;
                v = (v < 0) ? 0 : (v > 255) ? 255 : v;
                y420[i] = (byte) y;
                // All four pixels of a 2x2 block write the same U,V pair, so the block's last
                // pixel in row order, the bottom-right one, decides it, with no averaging.
                uvp = index_uv + (j >> 1) * width + (k & ~1);//part: equals to index_uv+(j>>1)*width+(k>>1)*2
                y420[uvp++] = (byte) u;
                y420[uvp++] = (byte) v;
            }
        }
        return y420;
    }

    @Override
    public DecodeResult decodeFrame(byte[] rawdata, int width, int height) {
        DecodeResult result = new DecodeResult();
        try {
            Mat mat = new Mat(height, width, CvType.CV_8UC1);
            mat.put(0, 0, rawdata);
            // result.mat is set on every path except the exception path and is not released here.
            result.mat = mat;
            Date ts = new Date();
            if (zxingEnabled) {
                // PlanarYUVLuminanceSource reads only the first width*height bytes as luminance,
                // so this works for a YUV frame and for plain grey data alike.
                PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(rawdata, width, height, 0, 0, width, height, false);
                result.value = decodeZxing(source);
                Logger.info("BDecoder", "zxing full decode use:" + (new Date().getTime() - ts.getTime()));
                if (result.value != null)
                    return result;
            }

            if (zbarEnabled) {
                ts = new Date();
                result.value = decodeZbar(scanner, rawdata, width, height);
                Logger.info("BDecoder", "zbar full decode use:" + (new Date().getTime() - ts.getTime()));
                if (result.value != null)
                    return result;
            }


            // CellDecoder gets a copy and the original; preprocess, classifyCells and findArea run
            // in this order, and findArea reports whether cellDecoder.image now holds a region.
            Mat gray = mat.clone();
            CellDecoder cellDecoder = new CellDecoder(gray, mat);

            cellDecoder.preprocess();
            cellDecoder.classifyCells();

            if (cellDecoder.findArea()) {
                Mat smallmat = cellDecoder.image;
                byte[] data = new byte[smallmat.cols() * smallmat.rows()];
                smallmat.get(0, 0, data);
                // The region is cloned into the result because smallmat is released below.
                result.region = smallmat.clone();
                PlanarYUVLuminanceSource smallsource = new PlanarYUVLuminanceSource(data, smallmat.cols(), smallmat.rows(), 0, 0, smallmat.cols(), smallmat.rows(), false);
                // This ZXing attempt on the region is not gated by zxingEnabled; only the ZBar
                // retry has its own switch.
                result.value = decodeZxing(smallsource);
                if (result.value == null && zbarSmallEnabled) {
                    ts = new Date();
                    result.value = decodeZbar(scanner, data, smallmat.cols(), smallmat.rows());
                    Logger.info("BDecoder", "zbar small decode use:" + (new Date().getTime() - ts.getTime()));
                }
                if (smallmat != null) {
                    smallmat.release();
                }
            }
            if (gray != null) {
                gray.release();
            }
            return result;
        } catch (Exception e) {
            ErrorReporter.error("BDecoder", "decodeCell error", e);
            return new DecodeResult();
        }
    }

    public Result decodeBitmap(Bitmap bmp) {
        try {
            Date ts = new Date();
            int width = bmp.getWidth();
            int height = bmp.getHeight();
            // getPixels fills packed ARGB ints, one per pixel, row by row with stride width.
            int[] pixels = new int[width * height];
            bmp.getPixels(pixels, 0, width, 0, 0, width, height);
            Date newts = new Date();
            Logger.info("BDecoder", "decode bitmap getPixels use:" + (newts.getTime() - ts.getTime()));
            byte[] rawdata = toYuv420(pixels, width, height);
            Logger.info("BDecoder", "decode bitmap rgb2YCbCr420 use:" + (new Date().getTime() - newts.getTime()) + " width:" + width + " height:" + height);
            DecodeResult dresult;
            HashMap<DecodeHintType, Object> xhints = getHints();
            // TRY_HARDER is added only when absent and removed afterwards, so the shared map
            // returns to its prior state; if the caller already set it, the key is left alone.
            if (!xhints.containsKey(DecodeHintType.TRY_HARDER)) {
                xhints.put(DecodeHintType.TRY_HARDER, 1);
                dresult = decodeFrame(rawdata, width, height);
                xhints.remove(DecodeHintType.TRY_HARDER);
            } else {
                dresult = decodeFrame(rawdata, width, height);
            }
            // null covers both a frame with no barcode and any Throwable caught below.
            if (dresult != null && dresult.value != null) {
                return (Result) dresult.value;
            } else {
                return null;
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return null;
    }

    /**
     * Stores the reference itself; null falls back to DecodeConfig.hints, and decodeBitmap will
     * temporarily add TRY_HARDER to the map passed here.
     */
    public void setHints(HashMap<DecodeHintType, Object> hints2) {
        hints = hints2;
    }
}
