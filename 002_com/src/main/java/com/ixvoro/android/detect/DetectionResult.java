/*
 * Holds one candidate box from a detector: the found flag, the crop region, its score, the elapsed
 * milliseconds, a label, the source image and an index. TfDetector fills it through create and
 * sets the index to its model id. error carries the failure message in label and leaves the box
 * null.
 */
package com.ixvoro.android.detect;

import com.ixvoro.android.telfinder.vision.geometry.CropRegion;

import org.opencv.core.Mat;

public class DetectionResult implements Comparable {
	public boolean found = false;
	public CropRegion box = null;
	public float score = 0.0f;
	public float time = 0.0f;
	public String label;
	public Mat image;
	public int index = -1;

	public static DetectionResult error(String message) {
		DetectionResult result = new DetectionResult();
		result.setFound(false);
		result.setLabel(message);
		return result;
	}

	public static DetectionResult create(boolean found, CropRegion box16, float score) {
		DetectionResult result = new DetectionResult();
		result.setFound(found);
		result.setBox(box16);
		result.setScore(score);
		return result;
	}

	public void setScore(float score) {
		this.score = score;
	}

	public void setIndex(int id) {
		this.index = id;
	}

	public void setBox(CropRegion box) {
		this.box = box;
	}

	public void setImage(Mat image) {
		this.image = image;
	}

	public void setFound(boolean found) {
		this.found = found;
	}

	public boolean isFound() {
		return found;
	}

	public CropRegion getBox() {
		return box;
	}

	public void setTime(float time) {
		this.time = time;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public Mat getImage() {
		return image;
	}

	@Override
	public int compareTo(Object o) {
		DetectionResult other = (DetectionResult) o;
		return this.compareScore(other);
	}

	/**
	 * Sorts by descending score, like BarcodeResult, so a sorted list starts with the
	 * highest-scoring detection; equal scores give 0.
	 */
	public int compareScore(DetectionResult other) {
		float delta = this.score - other.score;
		if (delta < 0f) {
			return 1;
		} else if (delta > 0f) {
			return -1;
		}
		return 0;
	}
}
