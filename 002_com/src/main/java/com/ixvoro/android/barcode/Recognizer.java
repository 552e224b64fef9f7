package com.ixvoro.android.barcode;

import org.opencv.core.Mat;

/**
 * Implementations report found, text, time and error through BarcodeResult.
 */
public interface Recognizer {

	/**
	 * 对指定的图片识别条形码。
	 * @param image 图像数据
	 * @return 返回识别结果
	 */
	BarcodeResult recognize(Mat image);
}
