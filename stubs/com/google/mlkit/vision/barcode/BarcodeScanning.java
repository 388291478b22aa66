// Stand-in for ML Kit's BarcodeScanning (see InputImage): only getClient.
package com.google.mlkit.vision.barcode;

public class BarcodeScanning {
    /** A scanner for every format it reads. */
    public static BarcodeScanner getClient() {
        return new BarcodeScanner();
    }
}
