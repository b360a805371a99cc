/*
 * Connects MineDataActivity's view fields to views looked up by id under a root view, and gives
 * each clickable row a debounced click listener. Every listener forwards to the activity's
 * onViewClicked. Each clickable view is also kept in its own field so unbind can later remove its
 * listener. unbind then clears the activity fields and listeners, and may run only once.
 */
package com.jalvedor.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvedor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineDataActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings are already
   * cleared.
   */
  private MineDataActivity target;

  /**
   * Views that received a click listener, held only so unbind can detach them.
   */
  private View backClickView;
  private View avatarLayoutClickView;
  private View nameLayoutClickView;
  private View phoneLayoutClickView;
  private View passwordLayoutClickView;
  private View attestLayoutClickView;
  private View logoutLayoutClickView;

  @UiThread
  public MineDataActivity_ViewBinding(MineDataActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set; MineDataActivity binds right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineDataActivity_ViewBinding(final MineDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.mine_data_back, "field 'mineDataBack' and method 'onViewClicked'");
    target.mineDataBack = Utils.castView(view, R.id.mine_data_back, "field 'mineDataBack'", ImageView.class);
    backClickView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession before
    // forwarding the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The avatar image gets a field but no listener; taps on it count only through its enclosing
    // avatar_layout row.
    target.mineDataAvatar = Utils.findRequiredViewAsType(source, R.id.mine_data_avatar, "field 'mineDataAvatar'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.mine_data_avatar_layout, "field 'mineDataAvatarLayout' and method 'onViewClicked'");
    target.mineDataAvatarLayout = Utils.castView(view, R.id.mine_data_avatar_layout, "field 'mineDataAvatarLayout'", RelativeLayout.class);
    avatarLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mineDataName = Utils.findRequiredViewAsType(source, R.id.mine_data_name, "field 'mineDataName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_data_name_layout, "field 'mineDataNameLayout' and method 'onViewClicked'");
    target.mineDataNameLayout = Utils.castView(view, R.id.mine_data_name_layout, "field 'mineDataNameLayout'", RelativeLayout.class);
    nameLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mineDataPhone = Utils.findRequiredViewAsType(source, R.id.mine_data_phone, "field 'mineDataPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_data_phone_layout, "field 'mineDataPhoneLayout' and method 'onViewClicked'");
    target.mineDataPhoneLayout = Utils.castView(view, R.id.mine_data_phone_layout, "field 'mineDataPhoneLayout'", RelativeLayout.class);
    phoneLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_data_password_layout, "field 'mineDataPasswordLayout' and method 'onViewClicked'");
    target.mineDataPasswordLayout = Utils.castView(view, R.id.mine_data_password_layout, "field 'mineDataPasswordLayout'", RelativeLayout.class);
    passwordLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mineDataAttest = Utils.findRequiredViewAsType(source, R.id.mine_data_attest, "field 'mineDataAttest'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_data_attest_layout, "field 'mineDataAttestLayout' and method 'onViewClicked'");
    target.mineDataAttestLayout = Utils.castView(view, R.id.mine_data_attest_layout, "field 'mineDataAttestLayout'", RelativeLayout.class);
    attestLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_data_logout_layout, "field 'mineDataLogoutLayout' and method 'onViewClicked'");
    target.mineDataLogoutLayout = Utils.castView(view, R.id.mine_data_logout_layout, "field 'mineDataLogoutLayout'", RelativeLayout.class);
    logoutLayoutClickView = view;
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
    MineDataActivity target = this.target;
    // A second unbind fails here instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding.
    target.mineDataBack = null;
    target.mineDataAvatar = null;
    target.mineDataAvatarLayout = null;
    target.mineDataName = null;
    target.mineDataNameLayout = null;
    target.mineDataPhone = null;
    target.mineDataPhoneLayout = null;
    target.mineDataPasswordLayout = null;
    target.mineDataAttest = null;
    target.mineDataAttestLayout = null;
    target.mineDataLogoutLayout = null;

    // Each listener wraps a reference to the target, so removing it releases the activity from the
    // views.
    backClickView.setOnClickListener(null);
    backClickView = null;
    avatarLayoutClickView.setOnClickListener(null);
    avatarLayoutClickView = null;
    nameLayoutClickView.setOnClickListener(null);
    nameLayoutClickView = null;
    phoneLayoutClickView.setOnClickListener(null);
    phoneLayoutClickView = null;
    passwordLayoutClickView.setOnClickListener(null);
    passwordLayoutClickView = null;
    attestLayoutClickView.setOnClickListener(null);
    attestLayoutClickView = null;
    logoutLayoutClickView.setOnClickListener(null);
    logoutLayoutClickView = null;
  }
}
