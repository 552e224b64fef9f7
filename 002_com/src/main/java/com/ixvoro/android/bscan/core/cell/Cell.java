/*
 * Plain data holder filled in for each grid cell. The two-argument constructor leaves isCell false
 * and the numbers at 0, which marks an empty cell.
 */
package com.ixvoro.android.bscan.core.cell;

/**
 * One grid cell of CellDecoder's image: its place (row, col), whether its lines share a dominant
 * angle (isCell), that angle's bin in degrees, the votes for it and the column count of
 * its Hough line output.
 */
public class Cell {
    public int row;
    public int col;
    public boolean isCell;
    public double angle;
    public int angleVotes;
    public int lineInfo;

    public Cell() {
    }

    /** An empty cell: too few edge pixels to classify. */
    public Cell(int row, int col) {
        this.row = row;
        this.col = col;
    }
}
