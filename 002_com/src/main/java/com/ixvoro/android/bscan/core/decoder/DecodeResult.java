/*
 * Mutable holder with public fields; a null value tells the caller that the frame produced
 * nothing.
 */
package com.ixvoro.android.bscan.core.decoder;

import org.opencv.core.Mat;

/**
 * What a Decoder found in one frame: value is what ScanPreview hands to its ScanCallback (null when
 * nothing was found), mat the frame it decoded, region the part of it the code was read from.
 */
public class DecodeResult {
    public Object value;
    public Mat mat;
    public Mat region;
}
