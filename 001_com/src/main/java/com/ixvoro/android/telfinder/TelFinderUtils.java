/*
 * Stateless helpers used around the detection pipeline: conversion between corner boxes and
 * centre-size boxes, and YUV to ARGB pixel conversion. They also load a model asset as a
 * memory-mapped buffer for an Interpreter and check the installed package's signing certificates.
 * checkApplication reads signatures from PackageManager, hashes each through sha1Hex and looks the
 * hex string up in validSignatureHashes, while createTfliteInterpreter builds on loadAssetFile.
 * The only state is the hash set built once in the static initializer.
 */
package com.ixvoro.android.telfinder;

import app.tensor.Interpreter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.os.Build;

import androidx.annotation.Size;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class TelFinderUtils {

    /**
     * Compared against the upper-case hex output of sha1Hex; wrapped unmodifiable so it cannot
     * change after class initialization.
     */
    public static final Set<String> validSignatureHashes;

    static {
        HashSet<String> hashes = new HashSet<>();
        hashes.add(new String(new byte[]{

        }));

        hashes.add(new String(new byte[]{

        }));

        hashes.add(new String(new byte[]{

        }));

        validSignatureHashes = Collections.unmodifiableSet(hashes);
    }

    /**
     * Expects [xmin, ymin, xmax, ymax] with inclusive pixel bounds. Example: [10, 20, 29, 39]
     * gives w = h = 20 and centre (20, 30).
     */
    public static @Size(4) float[] bboxToxywh(@Size(4) float[] bbox) {

        // The +1 counts both edge pixels, since the bounds are inclusive.
        float w = Math.abs(bbox[2] - bbox[0]) + 1;
        float h = Math.abs(bbox[3] - bbox[1]) + 1;

        float x = bbox[0] + w * 0.5f;   //中心点
        float y = bbox[1] + h * 0.5f;

        return new float[]{x, y, w, h};
    }

    /**
     * Turns [cx, cy, w, h] into [xmin, ymin, xmax, ymax] by plain half-size offsets: [20, 30, 20,
     * 20] gives [10, 20, 30, 40].
     */
    public static @Size(4) float[] xywhToBbox(@Size(4) float[] loc) {
        float halfW = loc[2] / 2.0F;
        float halfH = loc[3] / 2.0F;
        float xmin = loc[0] - halfW;
        float xmax = loc[0] + halfW;
        float ymin = loc[1] - halfH;
        float ymax = loc[1] + halfH;

        return new float[]{xmin, ymin, xmax, ymax};
    }

    /**
     * Reads a packed NV21-style buffer: width*height luma bytes, then interleaved V,U pairs at
     * half resolution. input needs at least 1.5 * width * height bytes and output width * height
     * ints.
     */
    public static void convertYUV420SPToARGB8888(byte[] input, int width, int height, int[] output) {
        final int frameSize = width * height;
        for (int j = 0, yp = 0; j < height; j++) {
            // Two luma rows share one chroma row, so rows 0 and 1 both start at frameSize.
            int uvp = frameSize + (j >> 1) * width;
            int u = 0;
            int v = 0;
            for (int i = 0; i < width; i++, yp++) {
                int y = 0xff & input[yp];
                // A V,U pair is read on even columns and reused for the following odd column.
                if ((i & 1) == 0) {
                    v = 0xff & input[uvp++];
                    u = 0xff & input[uvp++];
                }

                output[yp] = yuvToArgb(y, u, v);
            }
        }
    }

    /**
     * Takes separate Y, U and V planes with their own strides, as camera planes can be padded;
     * output is written tightly packed, width ints per row.
     */
    public static void convertYUV420ToARGB8888(byte[] yData,
                                               byte[] uData,
                                               byte[] vData,
                                               int width,
                                               int height,
                                               int yRowStride,
                                               int uvRowStride,
                                               int uvPixelStride,
                                               int[] output) {
        int yp = 0;
        for (int j = 0; j < height; j++) {
            int pY = yRowStride * j;
            int pUV = uvRowStride * (j >> 1);

            for (int i = 0; i < width; i++) {
                // Chroma is half resolution in both directions: with uvPixelStride 2, column 5
                // reads offset pUV + (5 >> 1) * 2 = pUV + 4.
                int uv_offset = pUV + (i >> 1) * uvPixelStride;
                output[yp++] = yuvToArgb(0xff & yData[pY + i],
                        0xff & uData[uv_offset],
                        0xff & vData[uv_offset]);
            }
        }
    }

    /**
     * Fixed-point BT.601 conversion scaled by 1024, with 1192 close to 1.164 * 1024. Channels are
     * clamped to 18 bits and then shifted down to 8.
     */
    public static int yuvToArgb(int y, int u, int v) {
        int r;
        int g;
        int b;

        // Luma below 16 is treated as black.
        int y1192 = 1192 * Math.max((y - 16), 0);
        int r1 = y1192 + 1634 * (v - 128);
        int g1 = y1192 - 833 * (v - 128) - 400 * (u - 128);
        int b1 = y1192 + 2066 * (u - 128);

        // 262143 is 2^18 - 1, the largest value that still gives 255 after dropping 10 bits.
        r = r1 > 262143 ? 262143 : (r1 < 0 ? 0 : r1);
        g = g1 > 262143 ? 262143 : (g1 < 0 ? 0 : g1);
        b = b1 > 262143 ? 262143 : (b1 < 0 ? 0 : b1);

        // Each shift keeps bits 10..17 of its channel. Example: y = 235 with u = v = 128 gives
        // 261048, i.e. 254 per channel, or 0xFFFEFEFE.
        return 0xff000000 | ((r << 6) & 0xff0000) | ((g >> 2) & 0xff00) | ((b >> 10) & 0xff);
    }

    /**
     * Returns null instead of throwing when the asset cannot be loaded or the interpreter fails to
     * build, so callers must check the result.
     */
    public static Interpreter createTfliteInterpreter(Context context,
                                                        String assetPath,
                                                        int threadNum,
                                                        boolean useNNApi,
                                                        boolean allowFp16PrecisionForFp32) {

        try {
            Interpreter.Options options = new Interpreter.Options();
            options.numThreads = threadNum;
            options.useNnApi = useNNApi;
            options.useGpu = allowFp16PrecisionForFp32;

            return new Interpreter(loadAssetFile(context.getAssets(), assetPath), options);
        } catch (Exception e) {
            Logger.w(e);
            return null;
        }

    }

    /**
     * AssetManager.openFd only works for assets stored uncompressed in the APK. Mapping
     * startOffset and declaredLength exposes just that asset's bytes inside the APK file.
     */
    public static MappedByteBuffer loadAssetFile(AssetManager manager, String assetPath) throws IOException {

        AssetFileDescriptor fileDescriptor = manager.openFd(assetPath);
        FileInputStream inputStream = new FileInputStream(fileDescriptor.getFileDescriptor());
        FileChannel fileChannel = inputStream.getChannel();

        long startOffset = fileDescriptor.getStartOffset();
        long declaredLength = fileDescriptor.getDeclaredLength();
        return fileChannel.map(FileChannel.MapMode.READ_ONLY, startOffset, declaredLength);
    }

    /**
     * Returns true only when one of the package's signing certificates hashes to an entry of
     * validSignatureHashes. Any failure, including a missing package, null signatures or an
     * unavailable digest, yields false.
     */
    public static boolean checkApplication(Context context) {
        try {

            Signature[] signatures = null;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES);
                SigningInfo signingInfo = packageInfo.signingInfo;
                // With several signers the current signers are used; otherwise the certificate
                // history is used, which also includes earlier rotated certificates.
                if (signingInfo.hasMultipleSigners()) {
                    signatures = signingInfo.getApkContentsSigners();
                } else {
                    signatures = signingInfo.getSigningCertificateHistory();
                }
            } else {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
                signatures = packageInfo.signatures;
            }

            if (signatures == null) {
                return false;
            }

            String packageName = context.getPackageName();
            boolean packagePassed = packageName.startsWith("");

            if (!packagePassed) {
                return false;
            }

            try {
                // The first matching certificate ends the search with true.
                for (Signature signature : signatures) {
                    byte[] signatureBytes = signature.toByteArray();
                    String signatureHex = sha1Hex(signatureBytes);
                    if (validSignatureHashes.contains(signatureHex)) {
                        return true;
                    }
                }
            } catch (NoSuchAlgorithmException e) {
                return false;
            }

        } catch (PackageManager.NameNotFoundException e) {
            Logger.e(e);
        } catch (Exception e) {
            Logger.e(e);
        }

        return false;
    }

    /**
     * Returns the SHA-1 digest of data as upper-case hex: 20 digest bytes become 40 characters,
     * and byte 0x3C becomes "3C".
     */
    public static String sha1Hex(byte[] data) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA1");

        digest.update(data);

        byte[] hashBytes = digest.digest();

        char[] hexChars = new char[16];
        hexChars[0] = '0';
        hexChars[1] = '1';
        hexChars[2] = '2';
        hexChars[3] = '3';
        hexChars[4] = '4';
        hexChars[5] = '5';
        hexChars[6] = '6';
        hexChars[7] = '7';
        hexChars[8] = '8';
        hexChars[9] = '9';
        hexChars[10] = 'A';
        hexChars[11] = 'B';
        hexChars[12] = 'C';
        hexChars[13] = 'D';
        hexChars[14] = 'E';
        hexChars[15] = 'F';

        final char[] hexBytes = new char[hashBytes.length * 2];

        for (int j = 0; j < hashBytes.length; j++) {
            // Masking with 0xFF turns signed bytes into 0..255, so byte -1 becomes "FF" rather
            // than a negative index.
            int v = hashBytes[j] & 0xFF;
            hexBytes[j * 2] = hexChars[v >>> 4];
            hexBytes[j * 2 + 1] = hexChars[v & 0x0F];
        }

        return new String(hexBytes);
    }
}
