/*
 * Binds CheckOldPhoneActivity's four view fields and three click handlers: back, getCode and
 * checkCode. The back icon and the SMS button are each both a field and a click target. Each of
 * them is found once, cast to its field type, and given a debounced listener that calls the
 * activity. unbind nulls all four fields and removes all three listeners, and calling it a second
 * time throws.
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

public class CheckOldPhoneActivity_ViewBinding implements Unbinder {
  private CheckOldPhoneActivity target;

  private View view2131296554;

  private View view2131297240;

  private View view2131297102;

  @UiThread
  public CheckOldPhoneActivity_ViewBinding(CheckOldPhoneActivity target) {
    // Uses the decor view as the root, so the lookups cover the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckOldPhoneActivity_ViewBinding(final CheckOldPhoneActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back_CheckOldPhoneActivity, "field 'ivBackCheckOldPhoneActivity' and method 'back'");
    // The cast fails with an error naming the field if the view found is not an ImageView.
    target.ivBackCheckOldPhoneActivity = Utils.castView(view, R.id.iv_back_CheckOldPhoneActivity, "field 'ivBackCheckOldPhoneActivity'", ImageView.class);
    view2131296554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Views that have no click handler are looked up and type-checked in one call.
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.tv_phone_CheckOldPhoneActivity, "field 'phoneTv'", BaseTextView.class);
    target.verifyCodeEt = Utils.findRequiredViewAsType(source, R.id.et_verifyCode_CheckOldPhoneActivity, "field 'verifyCodeEt'", BaseEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_smsVerifyCode_CheckOldPhoneActivity, "field 'smsVerifyCodeTv' and method 'getCode'");
    target.smsVerifyCodeTv = Utils.castView(view, R.id.tv_smsVerifyCode_CheckOldPhoneActivity, "field 'smsVerifyCodeTv'", TextView.class);
    view2131297240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_CheckOldPhoneActivity, "method 'checkCode'");
    view2131297102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkCode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckOldPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call fail at the check above.
    this.target = null;

    target.ivBackCheckOldPhoneActivity = null;
    target.phoneTv = null;
    target.verifyCodeEt = null;
    // Nulling smsVerifyCodeTv lets TimeDownListener detect a destroyed screen and stop its timer.
    target.smsVerifyCodeTv = null;

    view2131296554.setOnClickListener(null);
    view2131296554 = null;
    view2131297240.setOnClickListener(null);
    view2131297240 = null;
    view2131297102.setOnClickListener(null);
    view2131297102 = null;
  }
}
