/*
 * Connects DetailsTypeMoreActivity's fields to its layout: the constructor finds the four views by
 * id under a root view, assigns them into the activity and hooks the back button to onViewClicked.
 * unbind undoes this, and it is the Unbinder that the activity keeps from ButterKnife.bind.
 */
package com.jalvedor.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvedor.R;

public class DetailsTypeMoreActivity_ViewBinding implements Unbinder {
  private DetailsTypeMoreActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View detailsTypeMoreBackView;

  @UiThread
  public DetailsTypeMoreActivity_ViewBinding(DetailsTypeMoreActivity target) {
    // Searches from the window's decor view, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailsTypeMoreActivity_ViewBinding(final DetailsTypeMoreActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field and method in the message, if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.details_type_more_back, "field 'detailsTypeMoreBack' and method 'onViewClicked'");
    target.detailsTypeMoreBack = Utils.castView(view, R.id.details_type_more_back, "field 'detailsTypeMoreBack'", ImageView.class);
    detailsTypeMoreBackView = view;
    // Repeated taps in quick succession are suppressed before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvTypeMoreNum = Utils.findRequiredViewAsType(source, R.id.rv_type_more_num, "field 'rvTypeMoreNum'", RecyclerView.class);
    target.rvTypeMoreList = Utils.findRequiredViewAsType(source, R.id.rv_type_more_list, "field 'rvTypeMoreList'", RecyclerView.class);
    target.srlDetailsTypeMoreRefresh = Utils.findRequiredViewAsType(source, R.id.srl_details_type_more_refresh, "field 'srlDetailsTypeMoreRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsTypeMoreActivity target = this.target;
    // A second unbind throws; target is cleared first so the binding counts as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailsTypeMoreBack = null;
    target.rvTypeMoreNum = null;
    target.rvTypeMoreList = null;
    target.srlDetailsTypeMoreRefresh = null;

    // Removing the listener drops the button's reference to the activity.
    detailsTypeMoreBackView.setOnClickListener(null);
    detailsTypeMoreBackView = null;
  }
}
