/*
 * Connects IdentityActivity's fields to views in its layout and sends taps on the back, front-card
 * and back-card images to back, scanId1 and scanId2. The constructor finds each required view
 * under the source root and casts it to the field's type. It keeps a reference to each clickable
 * view so unbind can detach its listener. The confirm view is only bound here, because the
 * activity sets its click listener itself, and unbind is called once, from the activity's
 * onDestroy.
 */
package com.jalvedor.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvedor.R;
import com.jalvedor.util.customview.BaseEditText;
import com.jalvedor.util.customview.BaseTextView;

public class IdentityActivity_ViewBinding implements Unbinder {
  private IdentityActivity target;

  private View view2131296555;

  private View view2131296582;

  private View view2131296583;

  @UiThread
  public IdentityActivity_ViewBinding(IdentityActivity target) {
    // Searches the window's decor view, so it must run after setContentView, as
    // IdentityActivity.onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentityActivity_ViewBinding(final IdentityActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back_IdentityActivity, "field 'ivBackIdentityActivity' and method 'back'");
    target.ivBackIdentityActivity = Utils.castView(view, R.id.iv_back_IdentityActivity, "field 'ivBackIdentityActivity'", ImageView.class);
    view2131296555 = view;
    // The debouncing listener drops taps that follow too closely, which keeps a quick double tap
    // on a card image from starting two token requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // confirmTv gets no listener here; initView in the activity assigns SubmitClickListener.
    target.confirmTv = Utils.findRequiredViewAsType(source, R.id.tv_confirm_IdentityActivity, "field 'confirmTv'", BaseTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_id1_IdentityActivity, "field 'id1Iv' and method 'scanId1'");
    target.id1Iv = Utils.castView(view, R.id.iv_id1_IdentityActivity, "field 'id1Iv'", ImageView.class);
    view2131296582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scanId1();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_id2_IdentityActivity, "field 'id2Iv' and method 'scanId2'");
    target.id2Iv = Utils.castView(view, R.id.iv_id2_IdentityActivity, "field 'id2Iv'", ImageView.class);
    view2131296583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scanId2();
      }
    });
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.et_name_IdentityActivity, "field 'nameEt'", BaseEditText.class);
    target.numberEt = Utils.findRequiredViewAsType(source, R.id.et_number_IdentityActivity, "field 'numberEt'", BaseEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentityActivity target = this.target;
    // Throws on a second call because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackIdentityActivity = null;
    target.confirmTv = null;
    target.id1Iv = null;
    target.id2Iv = null;
    target.nameEt = null;
    target.numberEt = null;

    // Removing the listeners releases their captured reference to the activity.
    view2131296555.setOnClickListener(null);
    view2131296555 = null;
    view2131296582.setOnClickListener(null);
    view2131296582 = null;
    view2131296583.setOnClickListener(null);
    view2131296583 = null;
  }
}
