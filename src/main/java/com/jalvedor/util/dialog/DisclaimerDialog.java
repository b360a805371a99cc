/*
 * Title-less dialog built from the disclaimer layout; its single button forwards to an optional
 * IOnKnowListener.
 */
package com.jalvedor.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.jalvedor.R;

/**
 * 免责声明对话框，点"我知道了"回调IOnKnowListener
 */
public class DisclaimerDialog extends Dialog {
    private IOnKnowListener knowListener;

    public DisclaimerDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_disclaimer);
        findViewById(R.id.tv_disclaimer_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap does not dismiss the dialog, so the listener must close it if wanted.
                // With no listener set, the button does nothing.
                if (knowListener != null) {
                    knowListener.onKnowOnclick();
                }
            }
        });
    }

    public void setKnowOnclickListener(IOnKnowListener knowListener) {
        this.knowListener = knowListener;
    }

    public interface IOnKnowListener {
        void onKnowOnclick();
    }
}
