// Stand-in for the QRCodeScanner library's scanner activity (com.blikoon:QRCodeScanner, not served by
// any registry). The camera is a device: the frame it would give is read from the image file named
// by the system property uniquead.qr_image, decoded with zxing, and the activity finishes at once
// with RESULT_OK and the text, or with RESULT_CANCELED and an error text when nothing decodes.
package com.blikoon.qrcodescanner;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class QrCodeActivity extends Activity {
    private static final String GOT_RESULT = "com.blikoon.qrcodescanner.got_qr_scan_relult";
    private static final String ERROR_DECODING_IMAGE = "com.blikoon.qrcodescanner.error_decoding_image";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = new Intent();
        String path = System.getProperty("uniquead.qr_image");
        String error = "No camera frame: system property uniquead.qr_image is not set";
        if (path != null) {
            try {
                byte[] bytes = Files.readAllBytes(Paths.get(path));
                Bitmap frame = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                if (frame == null) {
                    throw new IOException("Not an image: " + path);
                }
                int width = frame.getWidth();
                int height = frame.getHeight();
                int[] pixels = new int[width * height];
                frame.getPixels(pixels, 0, width, 0, 0, width, height);
                BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
                data.putExtra(GOT_RESULT, new QRCodeReader().decode(bitmap).getText());
                setResult(RESULT_OK, data);
                finish();
                return;
            } catch (IOException | ReaderException e) {
                error = "Error decoding QR code: " + e;
            }
        }
        data.putExtra(ERROR_DECODING_IMAGE, error);
        setResult(RESULT_CANCELED, data);
        finish();
    }
}
