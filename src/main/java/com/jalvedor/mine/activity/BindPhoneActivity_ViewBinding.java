/*
 * Connects BindPhoneActivity's view fields and its three click handlers to views found by id, and
 * undoes all of it on unbind. The one-argument constructor searches from the window's decor view.
 * Each clickable view gets a DebouncingOnClickListener that forwards to backIv, sendVerifyCode or
 * bindPhone. The clicked views are also kept here, so unbind can detach their listeners.
 */
package com.jalvedor.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvedor.R;
import com.jalvedor.util.customview.BaseEditText;
import com.jalvedor.util.customview.BaseTextView;

public class BindPhoneActivity_ViewBinding implements Unbinder {
    private BindPhoneActivity target;

    /**
     * Kept only so unbind can remove the listeners. The bind button has no field in the activity,
     * so this is its only reference.
     */
    private View ivBackView;
    private View smsVerifyCodeView;
    private View bindView;

    @UiThread
    public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
        // Uses the decor view as the root so any view in the activity's window can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and the method, and appears in the error thrown
        // when the view is missing.
        view = Utils.findRequiredView(source, R.id.iv_back_BindPhoneActivity, "field 'ivBackBindPhoneActivity' and method 'backIv'");
        target.ivBackBindPhoneActivity = Utils.castView(view, R.id.iv_back_BindPhoneActivity, "field 'ivBackBindPhoneActivity'", ImageView.class);
        ivBackView = view;
        // Filters out rapid repeated clicks before calling the handler, which guards against
        // double posts from a quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backIv();
            }
        });
        target.phoneEt = Utils.findRequiredViewAsType(source, R.id.et_phone_BindPhoneActivity, "field 'phoneEt'", BaseEditText.class);
        target.verifyCodeEt = Utils.findRequiredViewAsType(source, R.id.et_verifyCode_BindPhoneActivity, "field 'verifyCodeEt'", BaseEditText.class);

        target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title_BindPhoneActivity, "field 'titleTv'", BaseTextView.class);

        view = Utils.findRequiredView(source, R.id.tv_smsVerifyCode_BindPhoneActivity, "field 'smsVerifyCodeTv' and method 'sendVerifyCode'");
        target.smsVerifyCodeTv = Utils.castView(view, R.id.tv_smsVerifyCode_BindPhoneActivity, "field 'smsVerifyCodeTv'", TextView.class);
        smsVerifyCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendVerifyCode();
            }
        });

        // Only the click method is bound here; no activity field receives this view.
        view = Utils.findRequiredView(source, R.id.tv_bind_BindPhoneActivity, "method 'bindPhone'");
        bindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bindPhone();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BindPhoneActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so a second unbind call throws above instead of clearing twice.
        this.target = null;

        target.ivBackBindPhoneActivity = null;
        target.phoneEt = null;
        target.verifyCodeEt = null;
        target.titleTv = null;
        // Setting smsVerifyCodeTv to null is what lets the countdown listener in BindPhoneActivity
        // notice the activity is gone and stop its timer.
        target.smsVerifyCodeTv = null;

        // Each listener is removed and its view reference dropped, so the views no longer point
        // back to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        smsVerifyCodeView.setOnClickListener(null);
        smsVerifyCodeView = null;
        bindView.setOnClickListener(null);
        bindView = null;
    }
}
