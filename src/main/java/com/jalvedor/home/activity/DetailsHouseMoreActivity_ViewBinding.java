/*
 * Connects DetailsHouseMoreActivity to its layout. The constructor finds 43 views by id, casts
 * each to the type the activity's field expects, and stores it on the activity. It also attaches a
 * debounced click listener to six of them: four tab texts, a details row and a back icon. Every
 * tap goes to the activity's one onViewClicked, which receives the tapped view. unbind reverses
 * all of this once: it nulls every field it set, then detaches and forgets the six listener views.
 * Construction must come after the layout is set, and a second unbind throws.
 */
package com.jalvedor.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvedor.R;
import com.jalvedor.util.immersive.GradationScrollView;

public class DetailsHouseMoreActivity_ViewBinding implements Unbinder {
  private DetailsHouseMoreActivity target;

  /**
   * These six fields hold the views that carry click listeners. The activity's own fields for them
   * are nulled first in unbind, so these copies are what let unbind reach the views and remove
   * their listeners.
   */
  private View tvBaseTextView;

  private View tvMessageTextView;

  private View tvOverviewTextView;

  private View tvPresaleTextView;

  private View rlGoDetailsView;

  private View detailsHouseMoreBackView;

  /**
   * Uses the window's decor view as the search root, so every id must already be inflated under
   * it. Call this only after setContentView, or the first required lookup throws.
   */
  @UiThread
  public DetailsHouseMoreActivity_ViewBinding(DetailsHouseMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in a fixed order, and the first missing or mistyped view aborts the constructor
   * with an IllegalStateException. In that case the fields bound before it stay set on the
   * activity.
   */
  @UiThread
  public DetailsHouseMoreActivity_ViewBinding(final DetailsHouseMoreActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step. The quoted description appears in the
    // exception text, so a layout change that drops or retypes an id points straight at the named
    // field.
    target.tvBaseHouseMoreName = Utils.findRequiredViewAsType(source, R.id.tv_base_house_more_name, "field 'tvBaseHouseMoreName'", TextView.class);
    target.tvBaseHouseMoreCharacteristic = Utils.findRequiredViewAsType(source, R.id.tv_base_house_more_characteristic, "field 'tvBaseHouseMoreCharacteristic'", TextView.class);
    target.tvBaseHouseMorePrice = Utils.findRequiredViewAsType(source, R.id.tv_base_house_more_price, "field 'tvBaseHouseMorePrice'", TextView.class);
    target.tvBaseHouseMorePropertyType = Utils.findRequiredViewAsType(source, R.id.tv_base_house_more_property_type, "field 'tvBaseHouseMorePropertyType'", TextView.class);
    target.tvBaseHouseMoreBuildingType = Utils.findRequiredViewAsType(source, R.id.tv_base_house_more_building_type, "field 'tvBaseHouseMoreBuildingType'", TextView.class);
    target.tvBaseHouseMoreDecoration = Utils.findRequiredViewAsType(source, R.id.tv_base_house_more_decoration, "field 'tvBaseHouseMoreDecoration'", TextView.class);
    target.tvBaseHouseMoreYears = Utils.findRequiredViewAsType(source, R.id.tv_base_house_more_years, "field 'tvBaseHouseMoreYears'", TextView.class);
    target.tvBaseHouseMoreDeveloper = Utils.findRequiredViewAsType(source, R.id.tv_base_house_more_developer, "field 'tvBaseHouseMoreDeveloper'", TextView.class);
    target.tvBaseHouseMoreArea = Utils.findRequiredViewAsType(source, R.id.tv_base_house_more_area, "field 'tvBaseHouseMoreArea'", TextView.class);
    target.tvBaseHouseMoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_base_house_more_address, "field 'tvBaseHouseMoreAddress'", TextView.class);
    target.tvSalesHouseMoreStatus = Utils.findRequiredViewAsType(source, R.id.tv_sales_house_more_status, "field 'tvSalesHouseMoreStatus'", TextView.class);
    target.tvSalesHouseMoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_sales_house_more_address, "field 'tvSalesHouseMoreAddress'", TextView.class);
    target.tvSalesHouseMoreType = Utils.findRequiredViewAsType(source, R.id.tv_sales_house_more_type, "field 'tvSalesHouseMoreType'", TextView.class);
    target.tvSalesHouseMoreOpening = Utils.findRequiredViewAsType(source, R.id.tv_sales_house_more_opening, "field 'tvSalesHouseMoreOpening'", TextView.class);
    target.tvSalesHouseMoreHandingHouse = Utils.findRequiredViewAsType(source, R.id.tv_sales_house_more_handing_house, "field 'tvSalesHouseMoreHandingHouse'", TextView.class);
    // Like the groups above, these are display-only TextViews. They get no listener, so unbind
    // only needs to null the activity's fields for them.
    target.tvCommunityHouseMoreFloorArea = Utils.findRequiredViewAsType(source, R.id.tv_community_house_more_floor_area, "field 'tvCommunityHouseMoreFloorArea'", TextView.class);
    target.tvCommunityHouseMoreConstructionArea = Utils.findRequiredViewAsType(source, R.id.tv_community_house_more_construction_area, "field 'tvCommunityHouseMoreConstructionArea'", TextView.class);
    target.tvCommunityHouseMoreVolume = Utils.findRequiredViewAsType(source, R.id.tv_community_house_more_volume, "field 'tvCommunityHouseMoreVolume'", TextView.class);
    target.tvCommunityHouseMoreGreening = Utils.findRequiredViewAsType(source, R.id.tv_community_house_more_greening, "field 'tvCommunityHouseMoreGreening'", TextView.class);
    target.tvCommunityHouseMoreParkingSpace = Utils.findRequiredViewAsType(source, R.id.tv_community_house_more_parking_space, "field 'tvCommunityHouseMoreParkingSpace'", TextView.class);
    target.tvCommunityHouseMoreBuilding = Utils.findRequiredViewAsType(source, R.id.tv_community_house_more_building, "field 'tvCommunityHouseMoreBuilding'", TextView.class);
    target.tvCommunityHouseMoreHouseholds = Utils.findRequiredViewAsType(source, R.id.tv_community_house_more_households, "field 'tvCommunityHouseMoreHouseholds'", TextView.class);
    target.tvCommunityHouseMoreProperty = Utils.findRequiredViewAsType(source, R.id.tv_community_house_more_property, "field 'tvCommunityHouseMoreProperty'", TextView.class);
    target.tvCommunityHouseMoreCost = Utils.findRequiredViewAsType(source, R.id.tv_community_house_more_cost, "field 'tvCommunityHouseMoreCost'", TextView.class);
    target.tvCommunityHouseMoreHeating = Utils.findRequiredViewAsType(source, R.id.tv_community_house_more_heating, "field 'tvCommunityHouseMoreHeating'", TextView.class);
    target.tvCommunityHouseMoreWater = Utils.findRequiredViewAsType(source, R.id.tv_community_house_more_water, "field 'tvCommunityHouseMoreWater'", TextView.class);
    target.tvCommunityHouseMorePowered = Utils.findRequiredViewAsType(source, R.id.tv_community_house_more_powered, "field 'tvCommunityHouseMorePowered'", TextView.class);
    // Bound only as a RecyclerView reference. Nothing here sets its adapter or layout manager.
    target.rvLicenceHouseMoreRecy = Utils.findRequiredViewAsType(source, R.id.rv_licence_house_more_recy, "field 'rvLicenceHouseMoreRecy'", RecyclerView.class);
    // For views with a listener, the lookup and the cast are split because the raw View is needed
    // again to store it and to attach the listener. The description names both the field and the
    // method, so an error covers both uses.
    view = Utils.findRequiredView(source, R.id.tv_base_text, "field 'tvBaseText' and method 'onViewClicked'");
    target.tvBaseText = Utils.castView(view, R.id.tv_base_text, "field 'tvBaseText'", TextView.class);
    tvBaseTextView = view;
    // The same onViewClicked receives taps from all six views; p0, the tapped view, is the only
    // thing that tells them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same find, cast, remember and listen sequence as the base tab, repeated for each of the
    // other tab texts.
    view = Utils.findRequiredView(source, R.id.tv_message_text, "field 'tvMessageText' and method 'onViewClicked'");
    target.tvMessageText = Utils.castView(view, R.id.tv_message_text, "field 'tvMessageText'", TextView.class);
    tvMessageTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_overview_text, "field 'tvOverviewText' and method 'onViewClicked'");
    target.tvOverviewText = Utils.castView(view, R.id.tv_overview_text, "field 'tvOverviewText'", TextView.class);
    tvOverviewTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_presale_text, "field 'tvPresaleText' and method 'onViewClicked'");
    target.tvPresaleText = Utils.castView(view, R.id.tv_presale_text, "field 'tvPresaleText'", TextView.class);
    tvPresaleTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four layouts are bound with no listener. Each lookup is independent, so their place in
    // the sequence does not affect the result.
    target.llBaseLayout = Utils.findRequiredViewAsType(source, R.id.ll_base_layout, "field 'llBaseLayout'", LinearLayout.class);
    target.llMessageLayout = Utils.findRequiredViewAsType(source, R.id.ll_message_layout, "field 'llMessageLayout'", LinearLayout.class);
    target.llOverviewLayout = Utils.findRequiredViewAsType(source, R.id.ll_overview_layout, "field 'llOverviewLayout'", LinearLayout.class);
    target.llPresaleLayout = Utils.findRequiredViewAsType(source, R.id.ll_presale_layout, "field 'llPresaleLayout'", LinearLayout.class);
    // The cast succeeds only if the layout element is a GradationScrollView or a subclass of it.
    // Otherwise castView throws and names this field.
    target.gsvHouseMoreScroll = Utils.findRequiredViewAsType(source, R.id.gsv_house_more_scroll, "field 'gsvHouseMoreScroll'", GradationScrollView.class);
    // Clickable RelativeLayout. It follows the same pattern as the tab texts, so its raw view is
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.rl_goDetails, "field 'rlGoDetails' and method 'onViewClicked'");
    target.rlGoDetails = Utils.castView(view, R.id.rl_goDetails, "field 'rlGoDetails'", RelativeLayout.class);
    rlGoDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // More display-only TextViews with no listener.
    target.tvSalesHouseMoreInStock = Utils.findRequiredViewAsType(source, R.id.tv_sales_house_more_inStock, "field 'tvSalesHouseMoreInStock'", TextView.class);
    target.tvSalesHouseMoreForSale = Utils.findRequiredViewAsType(source, R.id.tv_sales_house_more_forSale, "field 'tvSalesHouseMoreForSale'", TextView.class);
    target.tvSalesHouseMoreSoldOut = Utils.findRequiredViewAsType(source, R.id.tv_sales_house_more_soldOut, "field 'tvSalesHouseMoreSoldOut'", TextView.class);
    target.tvSalesHouseMorePrice = Utils.findRequiredViewAsType(source, R.id.tv_sales_house_more_price, "field 'tvSalesHouseMorePrice'", TextView.class);
    // Last of the six listener views. Missing here means the constructor throws only after every
    // other field has been assigned.
    view = Utils.findRequiredView(source, R.id.details_house_more_back, "field 'detailsHouseMoreBack' and method 'onViewClicked'");
    target.detailsHouseMoreBack = Utils.castView(view, R.id.details_house_more_back, "field 'detailsHouseMoreBack'", ImageView.class);
    detailsHouseMoreBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reads target into a local, then clears the field. A repeated call then sees null and throws,
   * instead of nulling an already released activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    DetailsHouseMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the 43 fields assigned in the constructor is nulled here, in the same order, so the
    // activity keeps no views after teardown.
    target.tvBaseHouseMoreName = null;
    target.tvBaseHouseMoreCharacteristic = null;
    target.tvBaseHouseMorePrice = null;
    target.tvBaseHouseMorePropertyType = null;
    target.tvBaseHouseMoreBuildingType = null;
    target.tvBaseHouseMoreDecoration = null;
    target.tvBaseHouseMoreYears = null;
    target.tvBaseHouseMoreDeveloper = null;
    target.tvBaseHouseMoreArea = null;
    target.tvBaseHouseMoreAddress = null;
    target.tvSalesHouseMoreStatus = null;
    target.tvSalesHouseMoreAddress = null;
    target.tvSalesHouseMoreType = null;
    target.tvSalesHouseMoreOpening = null;
    target.tvSalesHouseMoreHandingHouse = null;
    target.tvCommunityHouseMoreFloorArea = null;
    target.tvCommunityHouseMoreConstructionArea = null;
    target.tvCommunityHouseMoreVolume = null;
    target.tvCommunityHouseMoreGreening = null;
    target.tvCommunityHouseMoreParkingSpace = null;
    target.tvCommunityHouseMoreBuilding = null;
    target.tvCommunityHouseMoreHouseholds = null;
    target.tvCommunityHouseMoreProperty = null;
    target.tvCommunityHouseMoreCost = null;
    target.tvCommunityHouseMoreHeating = null;
    target.tvCommunityHouseMoreWater = null;
    target.tvCommunityHouseMorePowered = null;
    target.rvLicenceHouseMoreRecy = null;
    target.tvBaseText = null;
    target.tvMessageText = null;
    target.tvOverviewText = null;
    target.tvPresaleText = null;
    target.llBaseLayout = null;
    target.llMessageLayout = null;
    target.llOverviewLayout = null;
    target.llPresaleLayout = null;
    target.gsvHouseMoreScroll = null;
    target.rlGoDetails = null;
    target.tvSalesHouseMoreInStock = null;
    target.tvSalesHouseMoreForSale = null;
    target.tvSalesHouseMoreSoldOut = null;
    target.tvSalesHouseMorePrice = null;
    target.detailsHouseMoreBack = null;

    // Removing each listener drops the anonymous class, and with it the captured activity
    // reference, from the view. Nulling the field then releases the view from this object too.
    tvBaseTextView.setOnClickListener(null);
    tvBaseTextView = null;
    tvMessageTextView.setOnClickListener(null);
    tvMessageTextView = null;
    tvOverviewTextView.setOnClickListener(null);
    tvOverviewTextView = null;
    tvPresaleTextView.setOnClickListener(null);
    tvPresaleTextView = null;
    rlGoDetailsView.setOnClickListener(null);
    rlGoDetailsView = null;
    detailsHouseMoreBackView.setOnClickListener(null);
    detailsHouseMoreBackView = null;
  }
}
