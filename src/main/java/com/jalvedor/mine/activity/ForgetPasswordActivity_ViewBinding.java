/*
 * Connects ForgetPasswordActivity's fields to views in its layout and routes clicks on three of
 * them to the activity. The constructor looks up each view under a source root and casts it to the
 * field's type. For the back, get-code and submit views it also keeps a reference and installs a
 * debouncing listener that calls onViewClicked with the clicked view. unbind undoes this: it
 * clears the target, the activity's fields and those listeners, and may be called only once per
 * binding.
 */
package com.jalvedor.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvedor.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  /**
   * Holds the back view so unbind can detach its click listener; the next two fields do the same
   * for the get-code and submit views.
   */
  private View view2131296489;

  private View view2131296493;

  private View view2131296494;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Uses the window's decor view as the search root, so this form only works once the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.forget_back, "field 'forgetBack' and method 'onViewClicked'");
    target.forgetBack = Utils.castView(view, R.id.forget_back, "field 'forgetBack'", ImageView.class);
    view2131296489 = view;
    // All three click listeners forward to the same onViewClicked, so the activity must tell them
    // apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.forgetPhoneNumber = Utils.findRequiredViewAsType(source, R.id.forget_phone_number, "field 'forgetPhoneNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forgrt_getCode, "field 'forgrtGetCode' and method 'onViewClicked'");
    target.forgrtGetCode = Utils.castView(view, R.id.forgrt_getCode, "field 'forgrtGetCode'", LinearLayout.class);
    view2131296493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.forgetCode = Utils.findRequiredViewAsType(source, R.id.forget_code, "field 'forgetCode'", EditText.class);
    target.forgetPassword = Utils.findRequiredViewAsType(source, R.id.forget_password, "field 'forgetPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forgrt_submit, "field 'forgrtSubmit' and method 'onViewClicked'");
    target.forgrtSubmit = Utils.castView(view, R.id.forgrt_submit, "field 'forgrtSubmit'", LinearLayout.class);
    view2131296494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smsVerifyCodeTv = Utils.findRequiredViewAsType(source, R.id.tv_GetSmsVerifyCode_ForgetPwdActivity, "field 'smsVerifyCodeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A second unbind call lands here, because the first one set target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forgetBack = null;
    target.forgetPhoneNumber = null;
    target.forgrtGetCode = null;
    target.forgetCode = null;
    target.forgetPassword = null;
    target.forgrtSubmit = null;
    target.smsVerifyCodeTv = null;

    // Detaching the listeners drops the anonymous classes' hold on target, which they capture as a
    // final parameter.
    view2131296489.setOnClickListener(null);
    view2131296489 = null;
    view2131296493.setOnClickListener(null);
    view2131296493 = null;
    view2131296494.setOnClickListener(null);
    view2131296494 = null;
  }
}
