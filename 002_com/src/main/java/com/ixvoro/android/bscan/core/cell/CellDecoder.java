/*
 * Finds the largest region of similarly angled texture cells in a photo and crops that region out
 * as a straightened image. preprocess turns the picture to landscape, shrinks it to at most 800
 * columns, divides it into a grid about 20 cells along the long side and turns it into a Canny
 * edge map. classifyCells sends each busy cell to a CellClassifierTask on a shared thread pool,
 * then joins neighbouring cells whose angles differ by at most 10 into labelled regions. findArea
 * fits a rotated rectangle around the largest region and warps the matching part of originalImage
 * into image. The methods must run in that order, since each reads the grid, cells, labels and
 * counts left by the one before.
 */
package com.ixvoro.android.bscan.core.cell;

import com.ixvoro.android.bscan.core.log.ErrorReporter;
import com.ixvoro.android.bscan.core.log.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Point;
import org.opencv.core.Range;
import org.opencv.core.RotatedRect;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

public class CellDecoder {

    /**
     * Working image: the photo as passed in, then the resized edge map after preprocess, and after
     * a successful findArea the warped crop of originalImage.
     */
    public Mat image;
    /**
     * Full-size photo that preprocess only rotates, so findArea scales points by its width over
     * image's width to map them back onto it.
     */
    private Mat originalImage;
    /**
     * Grid set by preprocess: cells and cellLabels are indexed [row][col], with heightBoxNum rows
     * and widthBoxNum columns, each cellWidth by cellHeight pixels.
     */
    private int widthBoxNum;
    private int heightBoxNum;
    private int cellWidth;
    private int cellHeight;

    private Cell[][] cells;
    /**
     * Region label per grid cell: 0 where there is no cell, otherwise (after classifyCells) the
     * smallest label of its merged region.
     */
    private int[][] cellLabels;
    /**
     * Number of grid cells per final region label, filled by classifyCells and searched by
     * findArea for the largest region.
     */
    private HashMap<Integer,Integer> labelCounts;


    public boolean debug;
    public Mat debugImage;

    /**
     * Shared by all instances; each classifyCells call submits one task per busy cell and waits on
     * all of them.
     */
    private static ExecutorService executor = Executors.newCachedThreadPool();


    public CellDecoder(Mat image1,Mat originalImage1){
        image=image1;
        originalImage=originalImage1;
    }


    /**
     * Maps each label to the set that holds it. The sets built by mergeGroup share no labels, so
     * the containsKey check would matter only if they did, and then the first set would win.
     */
    private static HashMap<Integer, ArrayList<Integer>> mapLabelToGroup(
            ArrayList<ArrayList<Integer>> labelGroups) {
        HashMap<Integer, ArrayList<Integer>> labelToSet = new HashMap<Integer, ArrayList<Integer>>();
        for (ArrayList<Integer> set : labelGroups) {
            for (Integer item : set) {
                if (!labelToSet.containsKey(item)) {
                    labelToSet.put(item, set);
                }
            }
        }
        return labelToSet;
    }


    /**
     * Adds the group's labels to the first existing set that shares any label with it, or else
     * stores a copy as a new set. Any later set that also shares a label is folded into that set
     * and removed.
     */
    private static void mergeGroup(
            ArrayList<ArrayList<Integer>> labelGroups,
            ArrayList<Integer> group) {
        Boolean merged = false;
        ArrayList<Integer> x = group;
        ArrayList<Integer> target = null;
        for (int k = 0; k < labelGroups.size(); ++k) {
            ArrayList<Integer> set = labelGroups.get(k);
            if (Collections.disjoint(set, x)) {
                continue;
            }
            // Only the first overlapping set takes the group's labels. Because the sets stay
            // pairwise disjoint, any later overlapping set can only meet the group's labels, and
            // it is folded into target. Example: sets {1,2},{3},{5} with group {2,3} become
            // {1,2,3},{5}.
            if (target == null) {
                target = set;
                for (Integer label2 : x) {
                    if(!set.contains(label2)) {
                        set.add(label2);
                    }
                }
                merged = true;
            } else {
                for (Integer label2 : set) {
                    if(!target.contains(label2)) {
                        target.add(label2);
                    }
                }
                // k-- keeps the index on the next set, since remove shifts later sets left.
                labelGroups.remove(k--);
            }
        }

        if ( merged == false) {
            // Copied so that later merges into this set do not change the caller's list.
            labelGroups.add(new ArrayList<Integer>(x));
        }
    }

    public void  preprocess(){

        // Turns a portrait image a quarter turn (transpose, then flip about the x axis) so that
        // width is at least height; originalImage is turned the same way so coordinates stay
        // comparable.
        if (image.cols() < image.rows()) {
            Core.transpose(image, image);
            Core.flip(image, image, 0);
            //flipCode == 0：x轴翻转
            //flipCode > 0:y轴翻转
            //flipCode < 0：x轴、y轴同时翻转
            Core.transpose(originalImage, originalImage);
            Core.flip(originalImage, originalImage, 0);
            Logger.info("CellDecoder","preDeal do flip");
        }

        // Scales down to 800 columns, keeping the aspect ratio; for example, 1600x1200 becomes
        // 800x600.
        if(image.cols()>800){
            double widthf=image.cols();
            widthf=widthf/800;
            double heightf=image.rows();
            heightf=heightf/widthf;
            Imgproc.resize(image, image, new Size(800, (int)heightf));
        }

        // The long side gets 20 cells and the short side 20 times the aspect ratio, truncated. For
        // 800x600 that is 20 by 15 cells of 40x40 pixels. After the rotation above, the else
        // branch is reached only for square images, which give 20 by 20.
        if(image.cols()>image.rows()) {
            widthBoxNum=20;
            heightBoxNum=20*image.rows()/image.cols();
        }else{
            widthBoxNum=20*image.cols()/image.rows();
            heightBoxNum=20;
        }

        // Integer division leaves cols modulo widthBoxNum columns (and likewise rows) outside the
        // grid, and classifyCells never looks at them.
        cellWidth=image.cols()/widthBoxNum;
        cellHeight=image.rows()/heightBoxNum;

        Logger.info("CellDecoder","widthboxnum:"+widthBoxNum+"  heightboxnum:"+heightBoxNum
                +"  wslice:"+cellWidth+"  hslice:"+cellHeight);

        // From here image holds a binary edge map (Canny thresholds 75 and 150), so nonzero pixels
        // are edge pixels.
        Imgproc.GaussianBlur(image, image, new Size(3, 3), 0);
        Imgproc.Canny(image, image, 75, 150);
    }

    public void classifyCells(){

        // Snapshot of the edge map, drawn on at the end.
        if( debug == true) {
            debugImage = image.clone();
        }

        Date startTimeClass=new Date();
        int borderOffsetw = cellWidth;
        int borderOffseth = cellHeight;

        cells = new Cell[heightBoxNum][widthBoxNum];
        cellLabels = new int[heightBoxNum][widthBoxNum];
        ArrayList<Future<Cell>> cellTasks = new ArrayList<Future<Cell>>();

        double roi = borderOffseth * borderOffsetw;
        double noBlackRatioBase = 0.95;
        // For a 40x40 cell the limit is floor(1600*0.05) = 80 edge pixels, so a cell with 80 or
        // fewer is left unclassified.
        int noBlackThreshold = (int) Math.floor(roi * (1 - noBlackRatioBase));//认为黑色小于这个值，则不是cell
        int cellCount = 0;
        for (int i = 0; i < heightBoxNum; ++i) {
            for (int j = 0; j < widthBoxNum; ++j) {
                cellCount++;
                // The ROI is a submatrix view into image, not a copy, and it is handed to the task
                // as it is.
                Mat roiMat = new Mat(image, new Range(i * borderOffseth,
                        (i + 1) * borderOffseth), new Range(j * borderOffsetw,
                        (j + 1) * borderOffsetw));
                int black2DPixelCount = Core.countNonZero(roiMat);
                if (black2DPixelCount <= noBlackThreshold) {
                    cells[i][j] = new Cell(i, j);
                    continue;
                }
                CellClassifierTask classifierTask = new CellClassifierTask(
                        roiMat, i, j, cellWidth, cellHeight);
                cellTasks.add(executor.submit(classifierTask));
            }
        }
        Logger.info("CellDecoder","total cell:"+cellCount+"  create CellClassifierTask count:"+cellTasks.size()
                +"  rate:"+cellTasks.size()*1.0/(heightBoxNum*widthBoxNum));

        // Blocks until every task finishes. A task that throws is reported and its slot stays
        // null, to be filled with a blank Cell in the labelling pass. Results are placed by the
        // row and column each Cell carries.
        for (Future<Cell> task : cellTasks) {
            try {
                Cell c = task.get();
                cells[c.row][c.col] = c;
                if (c.isCell) {
                    // This 1 only marks the cell; the labelling pass below overwrites it before it
                    // is ever read as a neighbour label.
                    cellLabels[c.row][c.col] = 1;
                }
            } catch (Throwable e) {
                ErrorReporter.report("CellDecoder","task error",e);
            }
        }
        Date endTimeClass=new Date();
        Logger.info("CellDecoder","CellClassifierTask total use totaltime:"
                +(endTimeClass.getTime()-startTimeClass.getTime()));



        // Neighbour used for positions off the grid; its angle is never compared because the
        // matching label there is 0.
        Cell c00someone  = new Cell();
        ArrayList<ArrayList<Integer>> labelSets = new ArrayList<ArrayList<Integer>>();
        int currentLabel = 0;
        // First pass of a two-pass connected-component labelling over 8-connected cells. Only the
        // four neighbours already visited in row-major order (left, up-left, up, up-right) are
        // checked, and a neighbour joins only if it is labelled and its angle is within 10 of this
        // cell's.
        for (int i = 0; i < heightBoxNum; ++i) {
            for (int j = 0; j < widthBoxNum; ++j) {
                Cell current = cells[i][j];
                if (current == null) {
                    current = cells[i][j] = new Cell(i, j);
                }
                if (current.isCell== false) {
                    continue;
                }
                Cell left = j == 0 ? c00someone: cells[i][j - 1];
                Cell upleft = (j == 0 || i == 0) ? c00someone : cells[i - 1][j - 1];
                Cell up = i == 0 ?  c00someone: cells[i - 1][j];
                Cell upRight = (j == widthBoxNum - 1 || i == 0) ? c00someone : cells[i - 1][j + 1];

                int labelleft = (j== 0) ? 0 : cellLabels[i][j - 1];
                int labelupleft = (j == 0 || i == 0) ? 0 : cellLabels[i - 1][j - 1];
                int labelup = i == 0 ? 0 : cellLabels[i - 1][j];
                int labelupRight = (j == widthBoxNum - 1 || i == 0) ? 0 : cellLabels[i - 1][j + 1];

                ArrayList<Integer> labels = new ArrayList<Integer>();
                if (labelleft > 0 && Math.abs(left.angle - current.angle
                        ) <= 10) {
                    labels.add(labelleft);
                }
                if (labelupleft > 0 && Math.abs(upleft.angle - current.angle
                        ) <= 10 && !labels.contains(labelupleft)) {
                    labels.add(labelupleft);
                }
                if (labelup > 0 && Math.abs(up.angle - current.angle) <= 10 && !labels
                        .contains(labelup)) {
                    labels.add(labelup);
                }
                if (labelupRight > 0 && Math.abs(upRight.angle - current.angle
                        ) <= 10 && !labels.contains(labelupRight)) {
                    labels.add(labelupRight);
                }

                // No match starts a new label; several matches take the first and record that all
                // of them are one region. Example: left labelled 3 and up-right labelled 5, both
                // with close angles, give this cell 3 and the set {3,5}.
                if (labels.size() == 0) {
                    cellLabels[i][j] = ++currentLabel;
                } else if (labels.size() == 1) {
                    cellLabels[i][j] = labels.get(0);
                } else {
                    cellLabels[i][j] = labels.get(0);
                    mergeGroup(labelSets, labels);
                }
            }
        }

        HashMap<Integer, ArrayList<Integer>> labelToSet = mapLabelToGroup(labelSets);

        // Second pass: each label in a merged set is replaced by that set's smallest label, and
        // cells are counted per final label. Labels that were never merged keep their value.
        labelCounts = new HashMap<Integer, Integer>();
        for (int i = 0; i < heightBoxNum; ++i) {
            for (int j = 0; j < widthBoxNum; ++j) {
                int label = cellLabels[i][j];
                if (label == 0) {
                    continue;
                }
                if (labelToSet.containsKey(label)) {
                    ArrayList<Integer> labelSet = labelToSet.get(label);
                    int newLabel = (int) Collections.min(labelSet);
                    cellLabels[i][j] = newLabel;
                    label = newLabel;
                }

                if (labelCounts.containsKey(label)) {
                    labelCounts.put(label, labelCounts.get(label) + 1);
                } else {
                    labelCounts.put(label, 1);
                }
            }
        }


        Date endTimeCell=new Date();
        Logger.info("CellDecoder","calcCell use totaltime:"
                +(endTimeCell.getTime()-startTimeClass.getTime()));

        if(debug){
            //draw cells
            int colorRange = 150;
            int colorOffset = 100;
            for (int i =0; i<heightBoxNum; ++i) {
                for (int j = 0; j < widthBoxNum; ++j) {
                    if ( cellLabels[i][j] <= 0) {
                        continue;
                    }
                    Point p1 = new Point(j*cellWidth,i*cellHeight);
                    Point p2 = new Point((j+1)*cellWidth,(i+1)*cellHeight);
                    // Grey level spreads labels over 150 steps from 100; with 3 regions, label 2
                    // gives 150/3*2+100 = 200. labelCounts is non-empty whenever a positive label
                    // is reached here, so the division is defined.
                    int colorTemp = (colorRange/labelCounts.size()*cellLabels[i][j]+colorOffset) % 255;
                    Imgproc.rectangle(debugImage, p1, p2, new Scalar(colorTemp), 3);
                }
            }
        }
    }


    public boolean  findArea(){
        Date startTimeArea=new Date();
        // Picks the label with the most cells; the strict comparison keeps whichever tied label
        // comes first in HashMap order.
        int maxCount = 0;
        int maxLabel = 0;
        for (Integer label : labelCounts.keySet()) {
            int count = labelCounts.get(label);
            if (count > maxCount) {
                maxCount = count;
                maxLabel = label;
            }
        }

        //最大区域边界cell的边界点
        ArrayList<Point> borderCells = new ArrayList<Point>();
        // Angle of the first region cell in row-major order, used only in the log below.
        Double minRectAngle =null;
        for (int i = 0; i < heightBoxNum; ++i) {
            for (int j = 0; j < widthBoxNum; ++j) {
                if (cellLabels[i][j] != maxLabel) {
                    continue;
                }
                if (minRectAngle == null) {
                    minRectAngle = cells[i][j].angle;
                }
                // Positions outside the grid count as label 0, which is not the region.
                int left   = (j == 0 ) ? 0 : cellLabels[i][j - 1];
                int right  = (j == widthBoxNum - 1) ? 0 : cellLabels[i][j + 1];
                int up     = (i == 0) ? 0 : cellLabels[i - 1][j];
                int bottom = (i == heightBoxNum - 1) ? 0 : cellLabels[i + 1][j];

                // Collects outline points of the region: a cell corner where both its horizontal
                // and vertical neighbours lie outside, and the midpoint of a left or right edge
                // whose neighbour lies outside. Points are in resized-image pixels and can repeat
                // where region cells touch diagonally.
                if (left != maxLabel && up != maxLabel) {
                    borderCells.add(new Point(j*cellWidth,i*cellHeight));
                }
                if (left != maxLabel && bottom != maxLabel) {
                    borderCells.add(new Point(j*cellWidth,(i+1)*cellHeight));
                }
                if (left != maxLabel) {
                    borderCells.add(new Point(j*cellWidth,i*cellHeight+cellHeight/2));
                }

                if (right != maxLabel && up != maxLabel) {
                    borderCells.add(new Point((j+1)*cellWidth,i*cellHeight));
                }
                if (right != maxLabel && bottom != maxLabel) {
                    borderCells.add(new Point((j+1)*cellWidth,(i+1)*cellHeight));
                }
                if (right != maxLabel) {
                    borderCells.add(new Point((j+1)*cellWidth,i*cellHeight+cellHeight/2));
                }
            }
        }

        // No region cells were found.
        if( borderCells.size()  == 0) {
            ErrorReporter.report("CellDecoder","border points size is 0");
            return false;
        }

        MatOfPoint2f borderMat = new MatOfPoint2f();
        borderMat.fromList(borderCells);

        RotatedRect minRect = Imgproc.minAreaRect(borderMat);
        // A zero side means all outline points lie on one line.
        if( minRect.size.width ==0 || minRect.size.height ==0 ) {
            ErrorReporter.warn("CellDecoder","minAreaRect size is 0");
            return false;
        }
        // Grows the rectangle by 20% in each dimension around its unchanged center, which is a 10%
        // margin on every side.
        minRect.size.width = minRect.size.width*1.2;
        minRect.size.height = minRect.size.height*1.2;

        Logger.info("CellDecoder","rotate angle:"+minRectAngle+"  minrectangle:"+minRect.angle);

        Date startTime=new Date();
        Point[] drawPoints = new Point[4] ;
        minRect.points(drawPoints);

        // Only the width ratio is used, since preprocess resized while keeping the aspect ratio; a
        // 1600-wide original and an 800-wide image give a ratio of 2.
        if(image.cols()!=originalImage.cols()) {
            //如果原始图像size和缩小或翻转后的不一致，需要将其缩放到原始图像
            double ratio=originalImage.cols()*1.0/image.cols();
            for(int i = 0; i < 4; ++i) {
                drawPoints[i].x = drawPoints[i].x*ratio;
                drawPoints[i].y = drawPoints[i].y*ratio;
            }
        }

        // Maps the corners, in the order points() returns them, to the output's bottom-left,
        // top-left, top-right and bottom-right.
        Mat trapezoidMat = Imgproc.getPerspectiveTransform(new MatOfPoint2f(drawPoints),
                new MatOfPoint2f(new Point(0, minRect.size.height), new Point(0, 0),
                        new Point(minRect.size.width, 0), new Point(
                        minRect.size.width, minRect.size.height)));

        Mat dstMat = new Mat();

        // The output takes minRect.size, in resized-image units, and replaces the edge map in
        // image.
        Imgproc.warpPerspective(originalImage, dstMat, trapezoidMat,
                minRect.size);
        image=dstMat;

        //防止warpPerspective过程中图像翻转
        if (image.cols() < image.rows()) {
            Logger.info("CellDecoder","after warpPerspective , width < height");
            Core.transpose(image, image);
            Core.flip(image, image, 0);
        }

        Date endTime=new Date();
        Logger.info("CellDecoder","findArea use totaltime:"
                +(endTime.getTime()-startTimeArea.getTime()));
        return  true;
    }



}
