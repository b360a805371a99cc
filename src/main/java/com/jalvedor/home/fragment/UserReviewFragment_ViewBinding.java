/*
 * Binds the three required views of UserReviewFragment into its fields by id, and the lookups
 * throw if an id is missing or has another type. unbind nulls those fields and clears target
 * first, so a second call throws.
 */
package com.jalvedor.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvedor.R;

public class UserReviewFragment_ViewBinding implements Unbinder {
  private UserReviewFragment target;

  @UiThread
  public UserReviewFragment_ViewBinding(UserReviewFragment target, View source) {
    this.target = target;

    target.rvDetailsReviewMoreUserRecy = Utils.findRequiredViewAsType(source, R.id.rv_details_review_more_user_recy, "field 'rvDetailsReviewMoreUserRecy'", RecyclerView.class);
    target.srlUser = Utils.findRequiredViewAsType(source, R.id.srl_user, "field 'srlUser'", SwipeRefreshLayout.class);
    target.llUserNull = Utils.findRequiredViewAsType(source, R.id.ll_user_null, "field 'llUserNull'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserReviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.rvDetailsReviewMoreUserRecy = null;
    target.srlUser = null;
    target.llUserNull = null;
  }
}
