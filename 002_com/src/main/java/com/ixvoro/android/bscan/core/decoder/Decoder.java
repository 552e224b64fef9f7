/*
 * Single-method contract that turns one grey frame into a DecodeResult.
 */
package com.ixvoro.android.bscan.core.decoder;

/**
 * A frame decoder that ScanPreview runs on the grey crop of each preview frame (width x height
 * bytes, one per pixel).
 */
public interface Decoder {
    DecodeResult decodeFrame(byte[] data, int width, int height);
}
