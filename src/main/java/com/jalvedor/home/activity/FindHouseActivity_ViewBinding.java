/*
 * Connects FindHouseActivity's annotated fields to views in its layout and routes three clicks to
 * onViewClicked. The constructor looks up each required view by id, casts it to the field's type
 * and stores it on the target. The back, area and submit views also get debouncing listeners, and
 * those views are kept here so unbind can detach them. unbind clears every field and listener
 * once, and throws if it is called a second time.
 */
package com.jalvedor.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvedor.R;

public class FindHouseActivity_ViewBinding implements Unbinder {
  private FindHouseActivity target;

  private View viewIvFindHouseBack;

  private View viewLlFindHouseArea;

  private View viewTvFindHouseSubmit;

  @UiThread
  public FindHouseActivity_ViewBinding(FindHouseActivity target) {
    // The one-argument form binds against the window's decor view, which holds the whole content
    // layout, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindHouseActivity_ViewBinding(final FindHouseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing. The message names both the field and the
    // method, so the failure points to what needs the view.
    view = Utils.findRequiredView(source, R.id.iv_find_house_back, "field 'ivFindHouseBack' and method 'onViewClicked'");
    target.ivFindHouseBack = Utils.castView(view, R.id.iv_find_house_back, "field 'ivFindHouseBack'", ImageView.class);
    viewIvFindHouseBack = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so one quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_find_house_area, "field 'llFindHouseArea' and method 'onViewClicked'");
    target.llFindHouseArea = Utils.castView(view, R.id.ll_find_house_area, "field 'llFindHouseArea'", LinearLayout.class);
    viewLlFindHouseArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are only looked up and cast; an absent id or a wrong view type
    // throws here.
    target.tvFindHouseArea = Utils.findRequiredViewAsType(source, R.id.tv_find_house_area, "field 'tvFindHouseArea'", TextView.class);
    target.rvFindHouseType = Utils.findRequiredViewAsType(source, R.id.rv_find_house_type, "field 'rvFindHouseType'", RecyclerView.class);
    target.rvFindHousePreference = Utils.findRequiredViewAsType(source, R.id.rv_find_house_preference, "field 'rvFindHousePreference'", RecyclerView.class);
    target.rvFindHouseNumber = Utils.findRequiredViewAsType(source, R.id.rv_find_house_number, "field 'rvFindHouseNumber'", RecyclerView.class);
    target.rvFindHouseSpecial = Utils.findRequiredViewAsType(source, R.id.rv_find_house_special, "field 'rvFindHouseSpecial'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_find_house_submit, "field 'tvFindHouseSubmit' and method 'onViewClicked'");
    target.tvFindHouseSubmit = Utils.castView(view, R.id.tv_find_house_submit, "field 'tvFindHouseSubmit'", TextView.class);
    viewTvFindHouseSubmit = view;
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
    FindHouseActivity target = this.target;
    // Clearing target first makes a second unbind fail fast instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFindHouseBack = null;
    target.llFindHouseArea = null;
    target.tvFindHouseArea = null;
    target.rvFindHouseType = null;
    target.rvFindHousePreference = null;
    target.rvFindHouseNumber = null;
    target.rvFindHouseSpecial = null;
    target.tvFindHouseSubmit = null;

    // Listeners are removed from the kept views, so taps no longer reach the activity after
    // unbinding.
    viewIvFindHouseBack.setOnClickListener(null);
    viewIvFindHouseBack = null;
    viewLlFindHouseArea.setOnClickListener(null);
    viewLlFindHouseArea = null;
    viewTvFindHouseSubmit.setOnClickListener(null);
    viewTvFindHouseSubmit = null;
  }
}
