/*
 * Wires ChangeNickNameActivity's views. The constructor looks up the name field and attaches
 * debounced click listeners that call clearEt, cancel and confirmChange. Each clickable view is
 * kept in a field so that unbind can detach its listener. unbind clears the target's field and all
 * three listeners, and it may run only once: a second call throws IllegalStateException.
 */
package com.jalvedor.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvedor.R;
import com.jalvedor.util.customview.BaseEditText;

public class ChangeNickNameActivity_ViewBinding implements Unbinder {
  private ChangeNickNameActivity target;

  private View view2131296561;

  private View view2131297099;

  private View view2131297118;

  @UiThread
  public ChangeNickNameActivity_ViewBinding(ChangeNickNameActivity target) {
    // Uses the window's decor view as the lookup root, so the whole inflated content is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeNickNameActivity_ViewBinding(final ChangeNickNameActivity target, View source) {
    this.target = target;

    View view;
    // Fails if the id is not in the layout or the view is not a BaseEditText; the description
    // string names the field in that error.
    target.nickNameEt = Utils.findRequiredViewAsType(source, R.id.et_nickname_ChangeNickNameActivity, "field 'nickNameEt'", BaseEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_ChangeNickNameActivity, "method 'clearEt'");
    view2131296561 = view;
    // The debouncing listener drops a click that arrives right after another, so a double tap runs
    // the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearEt();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_ChangeNickNameActivity, "method 'cancel'");
    view2131297099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_ChangeNickNameActivity, "method 'confirmChange'");
    view2131297118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmChange();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeNickNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else so that a repeat call hits the check above.
    this.target = null;

    target.nickNameEt = null;

    view2131296561.setOnClickListener(null);
    view2131296561 = null;
    view2131297099.setOnClickListener(null);
    view2131297099 = null;
    view2131297118.setOnClickListener(null);
    view2131297118 = null;
  }
}
