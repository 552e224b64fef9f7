package com.ixvoro.android.detect;

import java.util.List;

import org.opencv.core.Mat;

/**
 * Width and height are the model's input size; detect takes a gray image matrix.
 */
public interface Detector {
	/**
	 * 获得模型的输入图像宽度。
	 * @return 输入图片宽度
	 */
	int getInputWidth();

	/**
	 * 获得模型的输入图像高度。
	 * @return 输入图片高度
	 */
	int getInputHeight();

	/**
	 * 检测指定的图片。
	 * @param gray 灰度图像矩阵
	 * @return 检测结果列表。
	 */
	List<DetectionResult> detect(Mat gray);
}
