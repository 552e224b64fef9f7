package net.sourceforge.zbar;

import com.google.zxing.BarcodeFormat;

/**
 * Stand-in for ZBar's Symbol: one decoded code, its symbology, text and bounding box. Symbology
 * numbers follow ZBar's; each maps to the ZXing format that decodes it here.
 */
public class Symbol {
    /**
     * ZBar's NONE, PARTIAL, ISBN10 and ISBN13 symbologies have no constant here.
     */
    public static final int EAN8 = 8;
    public static final int UPCE = 9;
    public static final int UPCA = 12;
    public static final int EAN13 = 13;
    public static final int I25 = 25;
    public static final int DATABAR = 34;
    public static final int DATABAR_EXP = 35;
    public static final int CODABAR = 38;
    public static final int CODE39 = 39;
    public static final int PDF417 = 57;
    public static final int QRCODE = 64;
    public static final int CODE93 = 93;
    public static final int CODE128 = 128;

    static final int[] TYPES = {EAN8, UPCE, UPCA, EAN13, I25, DATABAR, DATABAR_EXP, CODABAR, CODE39,
            PDF417, QRCODE, CODE93, CODE128};
    static final BarcodeFormat[] FORMATS = {BarcodeFormat.EAN_8, BarcodeFormat.UPC_E, BarcodeFormat.UPC_A,
            BarcodeFormat.EAN_13, BarcodeFormat.ITF, BarcodeFormat.RSS_14, BarcodeFormat.RSS_EXPANDED,
            BarcodeFormat.CODABAR, BarcodeFormat.CODE_39, BarcodeFormat.PDF_417, BarcodeFormat.QR_CODE,
            BarcodeFormat.CODE_93, BarcodeFormat.CODE_128};

    private final int type;
    private final String data;
    private final int[] bounds;

    Symbol(int type, String data, int[] bounds) {
        this.type = type;
        this.data = data;
        this.bounds = bounds;
    }

    public int getType() {
        return type;
    }

    public String getData() {
        return data;
    }

    /** x, y, width, height of the code in the image. */
    public int[] getBounds() {
        return bounds;
    }
}
