/*
 * Decodes CODE128 barcodes from an OpenCV image with a ZBar scanner configured once in the
 * constructor. recognize copies the image bytes into a ZBar image, scans it, and turns the first
 * symbol with non-empty data into a found result with score 1. A miss gives a not-found result
 * with empty text, and an exception gives an error result. In every case the elapsed time is
 * stored, and the frame timer is stopped and logged.
 */
package com.ixvoro.android.barcode;

import android.text.TextUtils;

import com.ixvoro.android.telfinder.FrameTimer;
import com.ixvoro.android.telfinder.Logger;

import net.sourceforge.zbar.Config;
import net.sourceforge.zbar.Image;
import net.sourceforge.zbar.ImageScanner;
import net.sourceforge.zbar.Symbol;
import net.sourceforge.zbar.SymbolSet;

import org.opencv.core.Mat;

public class ZBarRecognizer implements Recognizer {
	public final ImageScanner scanner;
	public FrameTimer timer = new FrameTimer("ZBarRecognizer");

	public ZBarRecognizer() {
		scanner = new ImageScanner();
		// disable all symbologies, then enable only CODE128
		scanner.setConfig(0, Config.ENABLE, 0);
		scanner.setConfig(Symbol.CODE128, Config.ENABLE, 1);
	}

	@Override
	public BarcodeResult recognize(Mat image) {
		long start = System.nanoTime();
		try {
			timer.start();
			int width = image.cols();
			int height = image.rows();
			// One byte per pixel matches the GREY format, so a 640x480 image needs 307200 bytes
			// and the image is expected to be single-channel 8-bit.
			byte[] bytes = new byte[width * height];
			Image barcode = new Image(width, height, "GREY");
			image.get(0, 0, bytes);
			barcode.setData(bytes);
			int result = scanner.scanImage(barcode);
			float millis = (System.nanoTime() - start) / 1000000f;

			if (result != 0) {
				SymbolSet syms = scanner.getResults();
				for (Symbol sym : syms) {
					String symData = sym.getData();
					if (!TextUtils.isEmpty(symData)) {
						BarcodeResult resultObject = BarcodeResult.create(true, symData, 1.0f);
						resultObject.setImage(image);
						resultObject.setTime(millis);
						return resultObject;
					}
				}
			}
			BarcodeResult resultObject = BarcodeResult.create(false, "", 0.0f);
			resultObject.setTime(millis);
			resultObject.setImage(image);
			return resultObject;
		} catch (Exception err) {
			float millis = (System.nanoTime() - start) / 1000000f;
			BarcodeResult resultObject = BarcodeResult.ofError(err.getMessage());
			resultObject.setTime(millis);
			return resultObject;
		} finally {
			timer.stop();
			Logger.debug(timer.toString());
		}
	}
}
