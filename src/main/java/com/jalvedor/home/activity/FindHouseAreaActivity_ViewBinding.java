/*
 * Connects FindHouseAreaActivity's annotated fields and its back-button click handler to views in
 * the activity's layout, and undoes that in unbind. The one-argument constructor searches from the
 * window's decor view. Each lookup fails if a required id is missing or its view has the wrong
 * type. The back button is wired to onViewClicked through a debouncing listener. unbind nulls the
 * fields and the listener and may run only once.
 */
package com.jalvedor.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvedor.R;

public class FindHouseAreaActivity_ViewBinding implements Unbinder {
  private FindHouseAreaActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on.
   */
  private View ivFindHouseAreaBackView;

  @UiThread
  public FindHouseAreaActivity_ViewBinding(FindHouseAreaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindHouseAreaActivity_ViewBinding(final FindHouseAreaActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_find_house_area_back, "field 'ivFindHouseAreaBack' and method 'onViewClicked'");
    target.ivFindHouseAreaBack = Utils.castView(view, R.id.iv_find_house_area_back, "field 'ivFindHouseAreaBack'", ImageView.class);
    ivFindHouseAreaBackView = view;
    // The debouncing listener filters out rapid repeat taps before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvFindHouseAreaCityRecy = Utils.findRequiredViewAsType(source, R.id.rv_find_house_area_city_recy, "field 'rvFindHouseAreaCityRecy'", RecyclerView.class);
    target.rvFindHouseAreaDistrictRecy = Utils.findRequiredViewAsType(source, R.id.rv_find_house_area_district_recy, "field 'rvFindHouseAreaDistrictRecy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindHouseAreaActivity target = this.target;
    // Nulling target makes a second unbind detectable, so it throws here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFindHouseAreaBack = null;
    target.rvFindHouseAreaCityRecy = null;
    target.rvFindHouseAreaDistrictRecy = null;

    ivFindHouseAreaBackView.setOnClickListener(null);
    ivFindHouseAreaBackView = null;
  }
}
