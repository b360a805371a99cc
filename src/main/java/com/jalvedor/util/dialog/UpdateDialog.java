/*
 * Title-less update prompt whose force flag decides whether it can be escaped: forced mode turns
 * off cancelling and hides the later button. The download address given to the constructor is
 * handed to the listener when update now is tapped. setContent fills in the message text.
 */
package com.jalvedor.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.jalvedor.R;

/**
 * 版本更新对话框。强制更新时不能取消，也没有"以后再说"
 */
public class UpdateDialog extends Dialog {
    private final TextView contentTv;
    private OnUpdateClickListener onUpdateClickListener;

    public UpdateDialog(Context context, boolean force, final String downloadAddress) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_update);
        // With force on, the back key and outside taps no longer close the dialog.
        setCancelable(!force);
        contentTv = findViewById(R.id.tv_update_content);
        View laterTv = findViewById(R.id.tv_update_later);
        laterTv.setVisibility(force ? View.GONE : View.VISIBLE);
        laterTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_update_now).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This tap does not dismiss the dialog. In forced mode nothing inside the dialog
                // closes it, so the listener decides what happens next.
                if (onUpdateClickListener != null) {
                    onUpdateClickListener.update(downloadAddress);
                }
            }
        });
    }

    public void setContent(String content) {
        contentTv.setText(content);
    }

    public void setOnUpdateClickListener(OnUpdateClickListener onUpdateClickListener) {
        this.onUpdateClickListener = onUpdateClickListener;
    }

    public interface OnUpdateClickListener {
        void update(String downloadAddress);
    }
}
