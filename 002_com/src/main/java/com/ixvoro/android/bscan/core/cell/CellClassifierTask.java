/*
 * Classifies one image cell by the orientation of its line segments. A probabilistic Hough
 * transform finds the segments, their angles are binned into 5-degree buckets, and the cell counts
 * as a cell when the biggest bucket holds at least half of the kept segments. As a Callable it can
 * run as a separate task; call only runs detectAngle and returns the Cell.
 */
package com.ixvoro.android.bscan.core.cell;

import android.util.SparseArray;

import com.ixvoro.android.bscan.core.log.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

class CellClassifierTask implements Callable {
    private Mat image;

    /**
     * x and y are copied to the result's row and col; width and height only set the minimum
     * segment length.
     */
    private final int x;
    private final int y;
    private final int width;
    private final int height;

    /**
     * Constructor
     *
     * @param image Image to search for lines
     * @param x     Start of the cell on x axis in the image
     * @param y     Start of the cell on y axis in the image
     * @param width Width of the cell
     * @param h     Height of the cell
     */
    public CellClassifierTask(Mat image, int x, int y, int width, int h) {
        super();
        this.image = image;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = h;
    }

    /**
     * Finds the dominant line angle with a probabilistic Hough transform.
     */
    public Cell detectAngle() {
        Date ts = new Date();
        Cell cell = new Cell();
        cell.isCell = false;
        cell.row = x;
        cell.col = y;
        int thrs1 = 15;
        int thrs2 = 10;
        // Half the shorter side, using integer division before widening, so a 40x31 cell gives
        // 15.0.
        double minLineLength = width >= height ? height / 2 : width / 2;
        final int angle_portion = 5;
        Mat lines = new Mat();
        // Per the OpenCV signature, thrs1 is the accumulator vote threshold and thrs2 is the
        // largest gap joined within one segment.
        Imgproc.HoughLinesP(image, lines, 1, 0.03490658503988659, thrs1, minLineLength, thrs2);
        long diff = new Date().getTime() - ts.getTime();
        if (diff > 10) {
            Logger.info("CellClassifierTask", "HoughLinesP use time:" + diff + "  ");
        }
        List<Double> allangles = new ArrayList<Double>();
        SparseArray<Integer> spmap = new SparseArray<Integer>();
        // With fewer than four segments spmap stays empty, so the cell remains a non-cell with no
        // angle.
        if (lines.rows() > 3 && lines.cols() >= 0) {
            cell.lineInfo = lines.cols();
            for (int i = 0; i < lines.rows(); i++) {
                double[] pts = lines.get(i, 0);
                double[] pt1 = new double[]{pts[0], pts[1]};
                double[] pt2 = new double[]{pts[2], pts[3]};
                double minlen = Math.sqrt((pt2[0] - pt1[0]) * (pt2[0] - pt1[0]) + (pt2[1] - pt1[1]) * (pt2[1] - pt1[1]));
                if (minlen < minLineLength)
                    continue;
                if (pts.length == 4) {
                    double angle = Math.atan2(pts[3] - pts[1], pts[2] - pts[0]) * 180.0 / Math.PI;
                    allangles.add(angle);
                    // The int cast truncates toward zero: 47.3 maps to 45 and -47.3 to -45, and
                    // every angle strictly between -5 and 5 lands in bucket 0.
                    int anglekey = ((int) angle / angle_portion) * angle_portion;
                    Integer cnt = spmap.get(anglekey);
                    spmap.put(anglekey, cnt != null ? cnt + 1 : 1);
                }
            }
        }
        if (spmap.size() > 0) {
            int num = 0;
            int key = 0;
            // SparseArray iterates keys in ascending order and the test is strict, so on a tie the
            // lowest angle key wins.
            for (int i = 0; i < spmap.size(); i++) {
                if (spmap.valueAt(i) > num) {
                    num = spmap.valueAt(i);
                    key = spmap.keyAt(i);
                }
            }
            // allangles is never empty when spmap is not; for example, 6 of 10 segments in the
            // winning bucket gives 0.6 and marks a cell.
            double c = (double) num / (double) allangles.size();
            cell.angleVotes = num;
            cell.angle = key;
            cell.isCell = c >= 0.5;
        }
        return cell;
    }

    @Override
    public Object call() {
        return detectAngle();
    }

}
