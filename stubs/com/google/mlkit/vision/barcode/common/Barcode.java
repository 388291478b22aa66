// Stand-in for ML Kit's Barcode (see InputImage): only the format constants, getRawValue and
// getFormat that ScannerActivity uses. The constant values are ML Kit's documented ones.
package com.google.mlkit.vision.barcode.common;

public class Barcode {
    public static final int FORMAT_CODE_128 = 0x0001;
    public static final int FORMAT_CODE_39 = 0x0002;
    public static final int FORMAT_CODE_93 = 0x0004;
    public static final int FORMAT_CODABAR = 0x0008;
    public static final int FORMAT_EAN_13 = 0x0020;
    public static final int FORMAT_EAN_8 = 0x0040;
    public static final int FORMAT_ITF = 0x0080;
    public static final int FORMAT_QR_CODE = 0x0100;
    public static final int FORMAT_UPC_A = 0x0200;
    public static final int FORMAT_UPC_E = 0x0400;

    private final String rawValue;
    private final int format;

    /** Made by the BarcodeScanner stand-in. */
    public Barcode(String rawValue, int format) {
        this.rawValue = rawValue;
        this.format = format;
    }

    public String getRawValue() {
        return rawValue;
    }

    public int getFormat() {
        return format;
    }
}
