package net.sourceforge.zbar;

/**
 * Stand-in for ZBar's Image: a width x height picture whose data starts with its grey plane
 * ("GREY", or the Y plane of a YUV frame).
 */
public class Image {
    final int width;
    final int height;
    /**
     * Never read here, unlike ZBar, which interprets the data by its format.
     */
    final String format;
    byte[] data;

    public Image(int width, int height, String format) {
        this.width = width;
        this.height = height;
        this.format = format;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void destroy() {
        data = null;
    }
}
