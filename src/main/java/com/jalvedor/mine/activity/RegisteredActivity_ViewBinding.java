/*
 * Connects RegisteredActivity's view fields to the views in its layout and routes taps on five of
 * them to onViewClicked. The constructor looks up each id under the source view and assigns the
 * field. For clickable views it also keeps the view in a field and installs a listener. unbind
 * reverses all of this; the activity calls it once from onDestroy, after which its view fields are
 * null.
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

public class RegisteredActivity_ViewBinding implements Unbinder {
  private RegisteredActivity target;

  private View view2131296860;

  private View view2131296862;

  private View view2131296865;

  private View view2131296867;

  private View view2131296866;

  @UiThread
  public RegisteredActivity_ViewBinding(RegisteredActivity target) {
    // With only the activity given, lookups start at the window's decor view, so the content view
    // must already be set; onCreate binds right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisteredActivity_ViewBinding(final RegisteredActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing, and the description string names the field
    // and method for that error.
    view = Utils.findRequiredView(source, R.id.registered_back, "field 'registeredBack' and method 'onViewClicked'");
    // castView checks the found view against the declared type before the field is assigned.
    target.registeredBack = Utils.castView(view, R.id.registered_back, "field 'registeredBack'", ImageView.class);
    // The view is kept here so unbind can still remove its listener after the activity's field has
    // been cleared.
    view2131296860 = view;
    // Every listener in this class forwards to the same onViewClicked, which branches on the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Input fields are bound by type only and get no listener.
    target.registeredPhoneNumber = Utils.findRequiredViewAsType(source, R.id.registered_phone_number, "field 'registeredPhoneNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.registered_getCode, "field 'registeredGetCode' and method 'onViewClicked'");
    target.registeredGetCode = Utils.castView(view, R.id.registered_getCode, "field 'registeredGetCode'", LinearLayout.class);
    view2131296862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registeredCode = Utils.findRequiredViewAsType(source, R.id.registered_code, "field 'registeredCode'", EditText.class);
    target.registeredPassword = Utils.findRequiredViewAsType(source, R.id.registered_password, "field 'registeredPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.registered_registered, "field 'registeredRegistered' and method 'onViewClicked'");
    target.registeredRegistered = Utils.castView(view, R.id.registered_registered, "field 'registeredRegistered'", LinearLayout.class);
    view2131296865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smsVerifyCodeTv = Utils.findRequiredViewAsType(source, R.id.tv_getVerifyCode_RegisterActivity, "field 'smsVerifyCodeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.registered_yinsi, "field 'registeredYinsi' and method 'onViewClicked'");
    target.registeredYinsi = Utils.castView(view, R.id.registered_yinsi, "field 'registeredYinsi'", TextView.class);
    view2131296867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.registered_server, "field 'registeredServer' and method 'onViewClicked'");
    target.registeredServer = Utils.castView(view, R.id.registered_server, "field 'registeredServer'", TextView.class);
    view2131296866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before clearing, so the fields below can still be reset.
    RegisteredActivity target = this.target;
    // A second unbind finds target null and throws, so unbind must run at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what TimeDownListener detects to stop a running countdown.
    target.registeredBack = null;
    target.registeredPhoneNumber = null;
    target.registeredGetCode = null;
    target.registeredCode = null;
    target.registeredPassword = null;
    target.registeredRegistered = null;
    target.smsVerifyCodeTv = null;
    target.registeredYinsi = null;
    target.registeredServer = null;

    // Removes each listener so the views no longer reach the activity, then drops the stored view.
    view2131296860.setOnClickListener(null);
    view2131296860 = null;
    view2131296862.setOnClickListener(null);
    view2131296862 = null;
    view2131296865.setOnClickListener(null);
    view2131296865 = null;
    view2131296867.setOnClickListener(null);
    view2131296867 = null;
    view2131296866.setOnClickListener(null);
    view2131296866 = null;
  }
}
