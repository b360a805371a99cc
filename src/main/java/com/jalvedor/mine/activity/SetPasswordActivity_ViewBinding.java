/*
 * Binds SetPasswordActivity's layout views to its fields and wires three clickable views to its
 * handlers: the back icon to back, the code label to getVerifyCode and the submit container to
 * submit. The two text inputs and the phone label get no listeners. The submit container is held
 * only here, not in any field of the activity. unbind may run once and clears the five fields and
 * the three listeners.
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

public class SetPasswordActivity_ViewBinding implements Unbinder {
  private SetPasswordActivity target;

  /**
   * These three fields hold the clickable views so unbind can remove their listeners.
   */
  private View view2131296975;

  private View view2131297170;

  private View view2131296692;

  @UiThread
  public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
    // Uses the decor view as the root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.set_back, "field 'setBack' and method 'back'");
    target.setBack = Utils.castView(view, R.id.set_back, "field 'setBack'", ImageView.class);
    view2131296975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.verifyCodeEt = Utils.findRequiredViewAsType(source, R.id.et_verifyCode_SetPasswordActivity, "field 'verifyCodeEt'", BaseEditText.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.tv_phone_SetPasswordActivity, "field 'phoneTv'", BaseTextView.class);
    target.pwdEt = Utils.findRequiredViewAsType(source, R.id.et_newPwd_SetPasswordActivity, "field 'pwdEt'", BaseEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getVerifyCode_SetPasswordActivity, "field 'smsVerifyCodeTv' and method 'getVerifyCode'");
    target.smsVerifyCodeTv = Utils.castView(view, R.id.tv_getVerifyCode_SetPasswordActivity, "field 'smsVerifyCodeTv'", TextView.class);
    view2131297170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getVerifyCode();
      }
    });
    // The description names only the method because no field of the activity receives this view.
    view = Utils.findRequiredView(source, R.id.ll_submit_SetPasswordActivity, "method 'submit'");
    view2131296692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPasswordActivity target = this.target;
    // A second call throws because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setBack = null;
    target.verifyCodeEt = null;
    target.phoneTv = null;
    target.pwdEt = null;
    target.smsVerifyCodeTv = null;

    // Removing each listener drops the anonymous class that captures the activity.
    view2131296975.setOnClickListener(null);
    view2131296975 = null;
    view2131297170.setOnClickListener(null);
    view2131297170 = null;
    view2131296692.setOnClickListener(null);
    view2131296692 = null;
  }
}
