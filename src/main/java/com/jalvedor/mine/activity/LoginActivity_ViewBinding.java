/*
 * Connects LoginActivity to its layout through ButterKnife's helpers. The two-argument constructor
 * finds each id under a root view and stores the view in the activity's package-visible fields. It
 * also attaches debounced click listeners that forward to the activity's onViewClicked, or to
 * qqLogin for login_qq. Every view that gets a listener is also held in a field of this object so
 * unbind can detach it later. unbind may run only once: it nulls the activity's fields, removes
 * all listeners and drops its own references, and a second call throws.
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

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind. A null value marks bindings as already
   * cleared, which is how a repeated unbind is detected.
   */
  private LoginActivity target;

  /**
   * This and the following view fields keep each clickable view only so unbind can call
   * setOnClickListener(null) on it. They are separate from the activity's typed fields, which
   * unbind nulls in their own block.
   */
  private View viewLoginBack;

  private View viewLoginRegistered;

  private View viewLoginWeixin;

  private View viewLoginServer;

  private View viewLoginYinsi;

  private View viewLoginLogin;

  private View viewLoginNumberPassword;

  private View viewLoginGetCode;

  private View viewLoginNpProtocol;

  private View viewLoginNpServer;

  private View viewLoginNpYinsi;

  private View viewLoginNpLogin;

  private View viewLoginNpGotoNumber;

  private View viewLoginNpForget;

  /**
   * login_qq is bound for its click handler alone, so this field is the only reference the binding
   * keeps to that view.
   */
  private View viewLoginQq;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity. Any id missing from it makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    // Stored first so unbind can reach the activity later. Views are then bound strictly in the
    // order below, and the first id that cannot be found or cast aborts the rest with an
    // exception.
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent under source. The quoted
    // description names the field and method and appears in that exception's message.
    view = Utils.findRequiredView(source, R.id.login_back, "field 'loginBack' and method 'onViewClicked'");
    // castView checks the found view against the declared type, ImageView here. It throws with the
    // field description if the layout holds a different widget class for this id.
    target.loginBack = Utils.castView(view, R.id.login_back, "field 'loginBack'", ImageView.class);
    viewLoginBack = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier one is still being
    // dispatched, so a fast double tap does not run onViewClicked twice. The listener captures the
    // final target parameter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_registered, "field 'loginRegistered' and method 'onViewClicked'");
    target.loginRegistered = Utils.castView(view, R.id.login_registered, "field 'loginRegistered'", TextView.class);
    viewLoginRegistered = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_weixin, "field 'loginWeixin' and method 'onViewClicked'");
    target.loginWeixin = Utils.castView(view, R.id.login_weixin, "field 'loginWeixin'", ImageView.class);
    viewLoginWeixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields without a click binding use findRequiredViewAsType, which finds and type-checks in
    // one call and keeps no extra reference here, so unbind only nulls them.
    target.loginPhoneNumber = Utils.findRequiredViewAsType(source, R.id.login_phone_number, "field 'loginPhoneNumber'", EditText.class);
    target.loginCode = Utils.findRequiredViewAsType(source, R.id.login_code, "field 'loginCode'", EditText.class);
    target.loginProtocol = Utils.findRequiredViewAsType(source, R.id.login_protocol, "field 'loginProtocol'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.login_server, "field 'loginServer' and method 'onViewClicked'");
    target.loginServer = Utils.castView(view, R.id.login_server, "field 'loginServer'", TextView.class);
    viewLoginServer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_yinsi, "field 'loginYinsi' and method 'onViewClicked'");
    target.loginYinsi = Utils.castView(view, R.id.login_yinsi, "field 'loginYinsi'", TextView.class);
    viewLoginYinsi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // login_login, login_number_password and login_getCode are bound as LinearLayout. A tap
    // anywhere in the container reaches onViewClicked unless a child consumes it.
    view = Utils.findRequiredView(source, R.id.login_login, "field 'loginLogin' and method 'onViewClicked'");
    target.loginLogin = Utils.castView(view, R.id.login_login, "field 'loginLogin'", LinearLayout.class);
    viewLoginLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_number_password, "field 'loginNumberPassword' and method 'onViewClicked'");
    target.loginNumberPassword = Utils.castView(view, R.id.login_number_password, "field 'loginNumberPassword'", LinearLayout.class);
    viewLoginNumberPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_getCode, "field 'loginGetCode' and method 'onViewClicked'");
    target.loginGetCode = Utils.castView(view, R.id.login_getCode, "field 'loginGetCode'", LinearLayout.class);
    viewLoginGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smsVerifyCodeTv = Utils.findRequiredViewAsType(source, R.id.tv_GetSmsVerifyCode_LoginActivity, "field 'smsVerifyCodeTv'", TextView.class);
    target.loginDescription = Utils.findRequiredViewAsType(source, R.id.login_description, "field 'loginDescription'", TextView.class);
    target.loginPhoneNumberLogin = Utils.findRequiredViewAsType(source, R.id.login_phone_number_login, "field 'loginPhoneNumberLogin'", LinearLayout.class);
    target.loginNpNumber = Utils.findRequiredViewAsType(source, R.id.login_np_number, "field 'loginNpNumber'", EditText.class);
    target.loginNpPassword = Utils.findRequiredViewAsType(source, R.id.login_np_password, "field 'loginNpPassword'", EditText.class);
    // Unlike login_protocol above, which is bound without a listener, login_np_protocol is
    // clickable and routes to the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.login_np_protocol, "field 'loginNpProtocol' and method 'onViewClicked'");
    target.loginNpProtocol = Utils.castView(view, R.id.login_np_protocol, "field 'loginNpProtocol'", ImageView.class);
    viewLoginNpProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_np_server, "field 'loginNpServer' and method 'onViewClicked'");
    target.loginNpServer = Utils.castView(view, R.id.login_np_server, "field 'loginNpServer'", TextView.class);
    viewLoginNpServer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_np_yinsi, "field 'loginNpYinsi' and method 'onViewClicked'");
    target.loginNpYinsi = Utils.castView(view, R.id.login_np_yinsi, "field 'loginNpYinsi'", TextView.class);
    viewLoginNpYinsi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_np_login, "field 'loginNpLogin' and method 'onViewClicked'");
    target.loginNpLogin = Utils.castView(view, R.id.login_np_login, "field 'loginNpLogin'", LinearLayout.class);
    viewLoginNpLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginNpDescription = Utils.findRequiredViewAsType(source, R.id.login_np_description, "field 'loginNpDescription'", TextView.class);
    target.loginNumberPasswordLogin = Utils.findRequiredViewAsType(source, R.id.login_number_password_login, "field 'loginNumberPasswordLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.login_np_gotoNumber, "field 'loginNpGotoNumber' and method 'onViewClicked'");
    target.loginNpGotoNumber = Utils.castView(view, R.id.login_np_gotoNumber, "field 'loginNpGotoNumber'", TextView.class);
    viewLoginNpGotoNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_np_forget, "field 'loginNpForget' and method 'onViewClicked'");
    target.loginNpForget = Utils.castView(view, R.id.login_np_forget, "field 'loginNpForget'", TextView.class);
    viewLoginNpForget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description mentions only the method because no activity field receives this view. The
    // lookup still throws if login_qq is missing.
    view = Utils.findRequiredView(source, R.id.login_qq, "method 'qqLogin'");
    viewLoginQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Called with no argument, unlike the other listeners, because qqLogin is invoked without
        // parameters.
        target.qqLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // target is nulled on the first call, so a second unbind finds null and throws here. Without
    // this check it would reach listener fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block, any use of these fields in the activity throws NullPointerException rather
    // than acting on detached views. login_qq has no entry because it has no field.
    target.loginBack = null;
    target.loginRegistered = null;
    target.loginWeixin = null;
    target.loginPhoneNumber = null;
    target.loginCode = null;
    target.loginProtocol = null;
    target.loginServer = null;
    target.loginYinsi = null;
    target.loginLogin = null;
    target.loginNumberPassword = null;
    target.loginGetCode = null;
    target.smsVerifyCodeTv = null;
    target.loginDescription = null;
    target.loginPhoneNumberLogin = null;
    target.loginNpNumber = null;
    target.loginNpPassword = null;
    target.loginNpProtocol = null;
    target.loginNpServer = null;
    target.loginNpYinsi = null;
    target.loginNpLogin = null;
    target.loginNpDescription = null;
    target.loginNumberPasswordLogin = null;
    target.loginNpGotoNumber = null;
    target.loginNpForget = null;

    // Each listener is removed before its reference is dropped. The views then stop holding the
    // anonymous listeners and, through them, the activity.
    viewLoginBack.setOnClickListener(null);
    viewLoginBack = null;
    viewLoginRegistered.setOnClickListener(null);
    viewLoginRegistered = null;
    viewLoginWeixin.setOnClickListener(null);
    viewLoginWeixin = null;
    viewLoginServer.setOnClickListener(null);
    viewLoginServer = null;
    viewLoginYinsi.setOnClickListener(null);
    viewLoginYinsi = null;
    viewLoginLogin.setOnClickListener(null);
    viewLoginLogin = null;
    viewLoginNumberPassword.setOnClickListener(null);
    viewLoginNumberPassword = null;
    viewLoginGetCode.setOnClickListener(null);
    viewLoginGetCode = null;
    viewLoginNpProtocol.setOnClickListener(null);
    viewLoginNpProtocol = null;
    viewLoginNpServer.setOnClickListener(null);
    viewLoginNpServer = null;
    viewLoginNpYinsi.setOnClickListener(null);
    viewLoginNpYinsi = null;
    viewLoginNpLogin.setOnClickListener(null);
    viewLoginNpLogin = null;
    viewLoginNpGotoNumber.setOnClickListener(null);
    viewLoginNpGotoNumber = null;
    viewLoginNpForget.setOnClickListener(null);
    viewLoginNpForget = null;
    viewLoginQq.setOnClickListener(null);
    viewLoginQq = null;
  }
}
