/*
 * Starts image-related activities: the multi-photo picker, a full-screen pager for one or several
 * image URLs, and the system camera with a file to save into. For the camera, openCamera asks
 * dispatchTakePictureIntent for a capture intent, which creates the target file through
 * createImageFile and attaches both its URI and the File itself as extras; openCamera reads the
 * File back and returns it so the caller can find the photo in onActivityResult. Picker and camera
 * results arrive under the given requestCode.
 */
package com.jalvedor.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.jalvedor.base.App;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import me.iwf.photopicker.PhotoPagerActivity;
import me.iwf.photopicker.PhotoPicker;

public class PhotoPickUtil {

    /**
     * "output" is the key the capture activity reads for where to save, the same value as
     * MediaStore.EXTRA_OUTPUT; the File extra exists only so openCamera can read it back.
     */
    private static final String INTENT_KEY_URI = "output";
    private static final String INTENT_KEY_FILE = "outputFile";


    public static void photoPick(Activity activity, int photoCount, int requestCode) {
        PhotoPicker.builder()
                .setPhotoCount(photoCount)  //可选择图片数量
                .setShowCamera(false)   //是否显示相机
                .setShowGif(false)  //是否显示gif图片
                .setPreviewEnabled(true) //是否打开预览图片
                .start(activity, requestCode);
    }


    /**
     * Wraps the single URL in a one-item list and opens the pager on it; "photos", "current_item"
     * and "show_delete" are the extras PhotoPagerActivity reads, here with deleting hidden.
     */
    public static void toShowImage(Activity activity, String url) {
        ArrayList<String> pathList = new ArrayList<>();
        pathList.add(url);
        Intent intent = new Intent(activity, PhotoPagerActivity.class);
        intent.putExtra("photos", pathList);
        intent.putExtra("current_item", 0);
        intent.putExtra("show_delete", false);
        activity.startActivity(intent);
    }

    public static void toShowImages(Activity activity, int position, ArrayList<String> urlList) {
        Intent intent = new Intent(activity, PhotoPagerActivity.class);
        intent.putExtra("photos", urlList);
        intent.putExtra("current_item", position);
        intent.putExtra("show_delete", false);
        activity.startActivity(intent);
    }

    public static File openCamera(Activity activity, int requestCode) {
        try {
            Intent intent = dispatchTakePictureIntent();
            // Null when no camera app resolved, since the extras are attached only in that case;
            // launching then throws ActivityNotFoundException and null is returned.
            File outputFile = (File) intent.getSerializableExtra(INTENT_KEY_FILE);
            activity.startActivityForResult(intent, requestCode);
            return outputFile;//返回files，onActivityResult的时候用到
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static File createImageFile() throws IOException {
        // Locale.ENGLISH keeps the timestamp digits ASCII; the name is JPEG_ plus the
        // yyyyMMdd_HHmmss time.
        @SuppressLint("SimpleDateFormat") String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + ".jpg";
        File storageDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        if (!storageDir.exists()) {
            // mkdir creates only the last folder; a failure becomes an IOException, which
            // openCamera catches and turns into a null result.
            if (!storageDir.mkdir()) {
                throw new IOException();
            }
        }
        return new File(storageDir, imageFileName);
    }

    private static Intent dispatchTakePictureIntent() throws IOException {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(App.getApp().getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = createImageFile();
            Uri photoURI = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                String providerAuthority = App.getApp().getApplicationInfo().packageName + ".provider";
                photoURI = FileProvider.getUriForFile(App.getApp(),
                        providerAuthority, photoFile);
            } else {
                photoURI = Uri.fromFile(photoFile);
            }
            if (photoURI != null) {
                takePictureIntent.putExtra(INTENT_KEY_URI, photoURI);
                takePictureIntent.putExtra(INTENT_KEY_FILE, photoFile);
            }
        }
        return takePictureIntent;
    }
}
