// Stand-in for ML Kit's BarcodeScanner (see InputImage): process and close, decoding with
// com.google.zxing:core instead of ML Kit's native detector.
package com.google.mlkit.vision.barcode;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

public class BarcodeScanner {
    // ML Kit's values for the 2D formats it also reads; the project names none of them.
    private static final int FORMAT_DATA_MATRIX = 0x0010;
    private static final int FORMAT_PDF417 = 0x0800;
    private static final int FORMAT_AZTEC = 0x1000;

    BarcodeScanner() {
    }

    /**
     * Decodes on the calling thread and returns a completed Task: the barcodes found (an empty
     * list when there is none), or the failure. Its listeners run on the main thread.
     */
    public Task<List<Barcode>> process(InputImage image) {
        try {
            // ML Kit runs detection in the background and completes the task later. Here the task
            // is already complete when it is returned, so a slow decode blocks the calling thread,
            // including the main thread.
            return Tasks.forResult(decode(image));
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    /** Nothing to release: zxing holds no native resources. */
    public void close() {
    }

    private static List<Barcode> decode(InputImage image) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(
                BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93,
                BarcodeFormat.CODABAR, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.ITF,
                BarcodeFormat.QR_CODE, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E,
                BarcodeFormat.DATA_MATRIX, BarcodeFormat.PDF_417, BarcodeFormat.AZTEC));
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(image.toLuminanceSource()));
        List<Barcode> barcodes = new ArrayList<>();
        try {
            GenericMultipleBarcodeReader reader =
                    new GenericMultipleBarcodeReader(new MultiFormatReader());
            for (Result result : reader.decodeMultiple(bitmap, hints)) {
                barcodes.add(new Barcode(result.getText(), format(result.getBarcodeFormat())));
            }
        } catch (NotFoundException e) {
            // No code in the image: an empty list, as ML Kit answers.
        }
        return barcodes;
    }

    private static int format(BarcodeFormat format) {
        switch (format) {
            case CODE_128:
                return Barcode.FORMAT_CODE_128;
            case CODE_39:
                return Barcode.FORMAT_CODE_39;
            case CODE_93:
                return Barcode.FORMAT_CODE_93;
            case CODABAR:
                return Barcode.FORMAT_CODABAR;
            case EAN_13:
                return Barcode.FORMAT_EAN_13;
            case EAN_8:
                return Barcode.FORMAT_EAN_8;
            case ITF:
                return Barcode.FORMAT_ITF;
            case QR_CODE:
                return Barcode.FORMAT_QR_CODE;
            case UPC_A:
                return Barcode.FORMAT_UPC_A;
            case UPC_E:
                return Barcode.FORMAT_UPC_E;
            case DATA_MATRIX:
                return FORMAT_DATA_MATRIX;
            case PDF_417:
                return FORMAT_PDF417;
            default:
                return FORMAT_AZTEC;
        }
    }
}
