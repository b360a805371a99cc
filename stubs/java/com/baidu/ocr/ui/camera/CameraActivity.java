package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for Baidu OCR's CameraActivity (com.baidu.ocr.ui.camera), which no registry serves: it
 * stands for the camera. It writes a small grey JPEG placeholder to the "outputFilePath" extra and
 * returns RESULT_OK with the "contentType" extra it was given, or RESULT_CANCELED if it can't write.
 */
public class CameraActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra("outputFilePath");
        Bitmap placeholder = Bitmap.createBitmap(330, 190, Bitmap.Config.RGB_565);
        placeholder.eraseColor(Color.LTGRAY);
        try {
            File file = new File(path);
            file.getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(file);
            try {
                placeholder.compress(Bitmap.CompressFormat.JPEG, 80, out);
            } finally {
                out.close();
            }
            setResult(RESULT_OK, new Intent().putExtra("contentType", getIntent().getStringExtra("contentType")));
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
