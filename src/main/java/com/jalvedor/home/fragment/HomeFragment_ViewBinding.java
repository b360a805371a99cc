/*
 * Connects a HomeFragment to the views of its inflated layout. The constructor looks up each
 * required view in source by id and stores it, cast to its declared type, in the matching field on
 * target. For twelve of those views it also keeps its own reference and installs a debouncing
 * click listener that forwards to target.onViewClicked. unbind() undoes all of it: it nulls the
 * nineteen target fields, detaches the twelve listeners and drops its own references. Because
 * target is cleared first, a second unbind fails instead of running twice.
 */
package com.jalvedor.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.jalvedor.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Only unbind reads this field back; null here means the bindings were already cleared.
   */
  private HomeFragment target;

  /**
   * This and the following eleven View fields hold the same objects as the clickable target
   * fields. They are kept separately because unbind nulls the target fields before it detaches the
   * listeners.
   */
  private View searchClickView;

  private View selectAddressClickView;

  private View newHouseClickView;

  private View secondHouseClickView;

  private View rentingHouseClickView;

  private View officeHouseClickView;

  private View schoolHouseClickView;

  private View fourClickView;

  private View sellingClickView;

  private View villaClickView;

  private View loanClickView;

  private View selectHouseClickView;

  /**
   * Each lookup uses findRequiredView or findRequiredViewAsType, which throws if the id is absent
   * from source or the view has another type. The quoted description strings appear only in that
   * exception's message.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Clickable views take two steps, lookup and then castView, because the uncast view is needed
    // again below to hold the listener.
    view = Utils.findRequiredView(source, R.id.home_search, "field 'homeSearch' and method 'onViewClicked'");
    target.homeSearch = Utils.castView(view, R.id.home_search, "field 'homeSearch'", LinearLayout.class);
    searchClickView = view;
    // The debouncing listener drops a repeated click that arrives in quick succession, so a double
    // tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twelve clickable views share this one handler and pass in the clicked view, so the
        // view passed in is the only thing that tells the sources apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_select_address, "field 'home_select_address' and method 'onViewClicked'");
    target.home_select_address = Utils.castView(view, R.id.home_select_address, "field 'home_select_address'", LinearLayout.class);
    selectAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // homeHead gets no listener, so lookup and cast happen in one call and no extra reference is
    // kept.
    target.homeHead = Utils.findRequiredViewAsType(source, R.id.home_head, "field 'homeHead'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.home_newHouse, "field 'homeNewHouse' and method 'onViewClicked'");
    target.homeNewHouse = Utils.castView(view, R.id.home_newHouse, "field 'homeNewHouse'", LinearLayout.class);
    newHouseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_secondHouse, "field 'homeSecondHouse' and method 'onViewClicked'");
    target.homeSecondHouse = Utils.castView(view, R.id.home_secondHouse, "field 'homeSecondHouse'", LinearLayout.class);
    secondHouseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_rentingHouse, "field 'homeRentingHouse' and method 'onViewClicked'");
    target.homeRentingHouse = Utils.castView(view, R.id.home_rentingHouse, "field 'homeRentingHouse'", LinearLayout.class);
    rentingHouseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_officeHouse, "field 'homeOfficeHouse' and method 'onViewClicked'");
    target.homeOfficeHouse = Utils.castView(view, R.id.home_officeHouse, "field 'homeOfficeHouse'", LinearLayout.class);
    officeHouseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_schoolHouse, "field 'homeSchoolHouse' and method 'onViewClicked'");
    target.homeSchoolHouse = Utils.castView(view, R.id.home_schoolHouse, "field 'homeSchoolHouse'", LinearLayout.class);
    schoolHouseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The refresh layout and the list are bound here only as fields; this class attaches no
    // behaviour to them.
    target.homeRefresh = Utils.findRequiredViewAsType(source, R.id.home_refresh, "field 'homeRefresh'", SwipeRefreshLayout.class);
    target.homeRecy = Utils.findRequiredViewAsType(source, R.id.home_recy, "field 'homeRecy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.home_four, "field 'homeFour' and method 'onViewClicked'");
    // homeFour is cast to RelativeLayout while the other clickable views are LinearLayout, so
    // changing its layout tag means changing this type too.
    target.homeFour = Utils.castView(view, R.id.home_four, "field 'homeFour'", RelativeLayout.class);
    fourClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_selling, "field 'homeSelling' and method 'onViewClicked'");
    target.homeSelling = Utils.castView(view, R.id.home_selling, "field 'homeSelling'", LinearLayout.class);
    sellingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_villa, "field 'homeVilla' and method 'onViewClicked'");
    target.homeVilla = Utils.castView(view, R.id.home_villa, "field 'homeVilla'", LinearLayout.class);
    villaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_loan, "field 'homeLoan' and method 'onViewClicked'");
    target.homeLoan = Utils.castView(view, R.id.home_loan, "field 'homeLoan'", LinearLayout.class);
    loanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llHomeNull and homeScrollView are plain bindings without listeners.
    target.llHomeNull = Utils.findRequiredViewAsType(source, R.id.ll_home_null, "field 'llHomeNull'", LinearLayout.class);
    target.homeScrollView = Utils.findRequiredViewAsType(source, R.id.home_scrollView, "field 'homeScrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.home_selectHouse, "field 'homeSelectHouse' and method 'onViewClicked'");
    target.homeSelectHouse = Utils.castView(view, R.id.home_selectHouse, "field 'homeSelectHouse'", LinearLayout.class);
    selectHouseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homePositionCityName = Utils.findRequiredViewAsType(source, R.id.home_position_cityName, "field 'homePositionCityName'", TextView.class);
    // homeBanner uses the third-party ConvenientBanner type, and the cast fails if the layout uses
    // a different banner view.
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", ConvenientBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second call arrives with target already null and throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the views be released while the fragment object lives on past its view.
    target.homeSearch = null;
    target.home_select_address = null;
    target.homeHead = null;
    target.homeNewHouse = null;
    target.homeSecondHouse = null;
    target.homeRentingHouse = null;
    target.homeOfficeHouse = null;
    target.homeSchoolHouse = null;
    target.homeRefresh = null;
    target.homeRecy = null;
    target.homeFour = null;
    target.homeSelling = null;
    target.homeVilla = null;
    target.homeLoan = null;
    target.llHomeNull = null;
    target.homeScrollView = null;
    target.homeSelectHouse = null;
    target.homePositionCityName = null;
    target.homeBanner = null;

    // The stored references are used here because the target fields were just nulled. Removing
    // each listener also removes the views' reference to the listener, which captures target.
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    selectAddressClickView.setOnClickListener(null);
    selectAddressClickView = null;
    newHouseClickView.setOnClickListener(null);
    newHouseClickView = null;
    secondHouseClickView.setOnClickListener(null);
    secondHouseClickView = null;
    rentingHouseClickView.setOnClickListener(null);
    rentingHouseClickView = null;
    officeHouseClickView.setOnClickListener(null);
    officeHouseClickView = null;
    schoolHouseClickView.setOnClickListener(null);
    schoolHouseClickView = null;
    fourClickView.setOnClickListener(null);
    fourClickView = null;
    sellingClickView.setOnClickListener(null);
    sellingClickView = null;
    villaClickView.setOnClickListener(null);
    villaClickView = null;
    loanClickView.setOnClickListener(null);
    loanClickView = null;
    selectHouseClickView.setOnClickListener(null);
    selectHouseClickView = null;
  }
}
