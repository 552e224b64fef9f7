/*
 * Holds the outcome of one barcode recognition: whether a code was found, its text, an error
 * message, a score, the elapsed milliseconds and the image that was scanned. Recognizers build it
 * with create for hits and misses and with ofError when scanning throws, then attach time and
 * image through the setters. Its natural order puts higher scores first, so sorting a list of
 * results leaves the best at index 0.
 */
package com.ixvoro.android.barcode;

import org.opencv.core.Mat;

public final class BarcodeResult implements Comparable {
	public boolean found;	// 是否识别到条形码
	public String text;	// 条形码字符串
	public String error;	// 错误信息
	public float score = 0.0f;
	public float time = 0.0f;
	public Mat image;	// 使用的图像

	/**
	 * 创建错误时的检测结果。
	 * @param message 错误详细信息
	 * @return 返回检测结果，{@link #isFound()}返回false，错误信息为指定内容。
	 */
	public static BarcodeResult ofError(String message) {
		BarcodeResult result = new BarcodeResult();
		result.setFound(false);
		result.setError(message);
		return result;
	}

	/**
	 * 创建识别成功的结果。此函数不会检查参数的合法性。
	 * @param found 是否成功
	 * @param text 条形码字符串
	 * @param score 条形码的得分
	 * @return 检测结果
	 */
	public static BarcodeResult create(boolean found, String text, float score) {
		BarcodeResult result = new BarcodeResult();
		result.setFound(found);
		result.setText(text);
		result.setScore(score);
		return result;
	}

	/**
	 * 设置得分。
	 * @param score 得分
	 */
	public void setScore(float score) {
		this.score = score;
	}

	/**
	 * 设置使用的图像。
	 */
	public void setImage(Mat image) {
		this.image = image;
	}

	/**
	 * 设置识别是否成功。
	 */
	public void setFound(boolean found) {
		this.found = found;
	}

	/**
	 * 判断识别是否成功。
	 */
	public boolean isFound() {
		return found;
	}

	/**
	 * 获得识别成功的条形码字符串。
	 */
	public String getText() {
		return text;
	}

	/**
	 * 设置识别花费的时间。
	 */
	public void setTime(float time) {
		this.time = time;
	}

	/**
	 * 设置识别获得的条形码字符串。
	 */
	public void setText(String text) {
		this.text = text;
	}

	/**
	 * 获得使用的图像，与识别结果可能无关。
	 */
	public Mat getImage() {
		return image;
	}

	/**
	 * 设置识别错误时的错误信息。
	 */
	public void setError(String message) {
		this.error = message;
	}

	public int index = -1;

	@Override
	public int compareTo(Object o) {
		BarcodeResult other = (BarcodeResult) o;
		return this.compareScore(other);
	}

	/**
	 * Orders by descending score: with this.score 0.9 and other.score 0.4 the delta is 0.5, giving
	 * -1, so this sorts first; equal scores, or a NaN delta, give 0.
	 */
	public int compareScore(BarcodeResult other) {
		float delta = this.score - other.score;
		if (delta < 0f) {
			return 1;
		} else if (delta > 0f) {
			return -1;
		}
		return 0;
	}
}
