/*
 * Bottom-anchored, full-width dialog offering camera, album and cancel. One click handler serves
 * all three buttons and maps the view id to a listener method.
 */
package com.jalvedor.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.jalvedor.R;

/**
 * 底部弹出的选图方式：拍照、相册、取消
 */
public class SelectPhotoWayDialog extends Dialog implements View.OnClickListener {
    private final OnSelectedPhotoWayListener listener;

    public SelectPhotoWayDialog(Context context, OnSelectedPhotoWayListener listener) {
        super(context);
        // The listener is invoked without a null check, so it must be non-null.
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_select_photo_way);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.tv_select_photo_camera).setOnClickListener(this);
        findViewById(R.id.tv_select_photo_album).setOnClickListener(this);
        findViewById(R.id.tv_select_photo_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissed first for every button, so cancel needs no branch of its own, and the listener
        // runs while the dialog is already closing.
        dismiss();
        if (v.getId() == R.id.tv_select_photo_camera) {
            listener.selectCamera();
        } else if (v.getId() == R.id.tv_select_photo_album) {
            listener.selectAlbum();
        }
    }

    public interface OnSelectedPhotoWayListener {
        void selectCamera();

        void selectAlbum();
    }
}
