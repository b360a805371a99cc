/*
 * Binds SelectHouseActivity's fields to its layout and wires eight clickable views to the single
 * onViewClicked handler. The header holds back, message and a go-to-select entry. A filter bar
 * holds place, price, type, more and sequence entries, each a LinearLayout around a text and an
 * image. A refresh layout holds the house list, and a few other containers follow. Each clickable
 * view is stored in its own field here, so unbind can remove its listener after clearing all
 * twenty-seven target fields.
 */
package com.jalvedor.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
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

public class SelectHouseActivity_ViewBinding implements Unbinder {
  private SelectHouseActivity target;

  /**
   * Each of these eight fields holds a clickable view, so unbind can still reach it after the
   * target's fields are nulled.
   */
  private View viewIvSelectNewHouseBack;

  private View viewSelectNewHouseMessage;

  private View viewSelectNewHouseGotoSelect;

  private View viewLlSelectNewHousePlace;

  private View viewLlSelectNewHousePrice;

  private View viewLlSelectNewHouseType;

  private View viewLlSelectNewHouseMore;

  private View viewLlSelectNewHouseSequence;

  @UiThread
  public SelectHouseActivity_ViewBinding(SelectHouseActivity target) {
    // Binding to the decor view searches every id in the whole window, so setContentView must run
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectHouseActivity_ViewBinding(final SelectHouseActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found, cast to its field's type and given a listener that forwards
    // the tapped view to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_select_newHouse_back, "field 'ivSelectNewHouseBack' and method 'onViewClicked'");
    target.ivSelectNewHouseBack = Utils.castView(view, R.id.iv_select_newHouse_back, "field 'ivSelectNewHouseBack'", ImageView.class);
    viewIvSelectNewHouseBack = view;
    // Debouncing drops a click that arrives while an earlier one is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The message entry is an ImageView; if the layout holds another type at this id, the cast
    // throws at bind time.
    view = Utils.findRequiredView(source, R.id.select_newHouse_message, "field 'selectNewHouseMessage' and method 'onViewClicked'");
    target.selectNewHouseMessage = Utils.castView(view, R.id.select_newHouse_message, "field 'selectNewHouseMessage'", ImageView.class);
    viewSelectNewHouseMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The go-to-select entry is a LinearLayout, so a tap anywhere inside it reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.select_newHouse_gotoSelect, "field 'selectNewHouseGotoSelect' and method 'onViewClicked'");
    target.selectNewHouseGotoSelect = Utils.castView(view, R.id.select_newHouse_gotoSelect, "field 'selectNewHouseGotoSelect'", LinearLayout.class);
    viewSelectNewHouseGotoSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step; findRequiredViewAsType
    // throws if the id is missing or the type differs.
    target.selectNewHouseHead = Utils.findRequiredViewAsType(source, R.id.select_newHouse_head, "field 'selectNewHouseHead'", RelativeLayout.class);
    // The place label and arrow image get their own fields, apart from the clickable place
    // container bound next.
    target.selectNewHousePlaceText = Utils.findRequiredViewAsType(source, R.id.select_newHouse_place_text, "field 'selectNewHousePlaceText'", TextView.class);
    target.ivSelectNewHousePlaceImg = Utils.findRequiredViewAsType(source, R.id.iv_select_newHouse_place_img, "field 'ivSelectNewHousePlaceImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_newHouse_place, "field 'llSelectNewHousePlace' and method 'onViewClicked'");
    target.llSelectNewHousePlace = Utils.castView(view, R.id.ll_select_newHouse_place, "field 'llSelectNewHousePlace'", LinearLayout.class);
    viewLlSelectNewHousePlace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Price, type and more follow the same order: text, image, then the clickable container.
    target.selectNewHousePriceText = Utils.findRequiredViewAsType(source, R.id.select_newHouse_price_text, "field 'selectNewHousePriceText'", TextView.class);
    target.ivSelectNewHousePriceImg = Utils.findRequiredViewAsType(source, R.id.iv_select_newHouse_price_img, "field 'ivSelectNewHousePriceImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_newHouse_price, "field 'llSelectNewHousePrice' and method 'onViewClicked'");
    target.llSelectNewHousePrice = Utils.castView(view, R.id.ll_select_newHouse_price, "field 'llSelectNewHousePrice'", LinearLayout.class);
    viewLlSelectNewHousePrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.selectNewHouseTypeText = Utils.findRequiredViewAsType(source, R.id.select_newHouse_type_text, "field 'selectNewHouseTypeText'", TextView.class);
    target.ivSelectNewHouseTypeImg = Utils.findRequiredViewAsType(source, R.id.iv_select_newHouse_type_img, "field 'ivSelectNewHouseTypeImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_newHouse_type, "field 'llSelectNewHouseType' and method 'onViewClicked'");
    target.llSelectNewHouseType = Utils.castView(view, R.id.ll_select_newHouse_type, "field 'llSelectNewHouseType'", LinearLayout.class);
    viewLlSelectNewHouseType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.selectNewHouseMoreText = Utils.findRequiredViewAsType(source, R.id.select_newHouse_more_text, "field 'selectNewHouseMoreText'", TextView.class);
    target.ivSelectNewHouseMoreImg = Utils.findRequiredViewAsType(source, R.id.iv_select_newHouse_more_img, "field 'ivSelectNewHouseMoreImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_newHouse_more, "field 'llSelectNewHouseMore' and method 'onViewClicked'");
    target.llSelectNewHouseMore = Utils.castView(view, R.id.ll_select_newHouse_more, "field 'llSelectNewHouseMore'", LinearLayout.class);
    viewLlSelectNewHouseMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Sequence binds its clickable container first and its text and image later, after the list
    // views.
    view = Utils.findRequiredView(source, R.id.ll_select_newHouse_sequence, "field 'llSelectNewHouseSequence' and method 'onViewClicked'");
    target.llSelectNewHouseSequence = Utils.castView(view, R.id.ll_select_newHouse_sequence, "field 'llSelectNewHouseSequence'", LinearLayout.class);
    viewLlSelectNewHouseSequence = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // srlSelectHouseRefresh and rvNewHouseRecy are required, so a layout without them fails when
    // binding.
    target.srlSelectHouseRefresh = Utils.findRequiredViewAsType(source, R.id.srl_select_house_refresh, "field 'srlSelectHouseRefresh'", SwipeRefreshLayout.class);
    target.rvNewHouseRecy = Utils.findRequiredViewAsType(source, R.id.rv_newHouse_recy, "field 'rvNewHouseRecy'", RecyclerView.class);
    target.selectNewHouseYin = Utils.findRequiredViewAsType(source, R.id.select_newHouse_yin, "field 'selectNewHouseYin'", LinearLayout.class);
    target.selectNewHouseNavigation = Utils.findRequiredViewAsType(source, R.id.select_newHouse_navigation, "field 'selectNewHouseNavigation'", LinearLayout.class);
    target.selectNewHouseSequenceText = Utils.findRequiredViewAsType(source, R.id.select_newHouse_sequence_text, "field 'selectNewHouseSequenceText'", TextView.class);
    target.ivSelectNewHouseSequenceImg = Utils.findRequiredViewAsType(source, R.id.iv_select_newHouse_sequence_img, "field 'ivSelectNewHouseSequenceImg'", ImageView.class);
    // The quick-filter list is a second RecyclerView, bound to its own field apart from
    // rvNewHouseRecy.
    target.rvSelectNewHouseQuickRecy = Utils.findRequiredViewAsType(source, R.id.rv_select_newHouse_quick_recy, "field 'rvSelectNewHouseQuickRecy'", RecyclerView.class);
    target.selectNewHouseFast = Utils.findRequiredViewAsType(source, R.id.select_newHouse_fast, "field 'selectNewHouseFast'", LinearLayout.class);
    // tvSelectTitle and ll_zanwu are the last required views; a missing id aborts binding with an
    // exception naming the field.
    target.tvSelectTitle = Utils.findRequiredViewAsType(source, R.id.tv_select_title, "field 'tvSelectTitle'", TextView.class);
    target.ll_zanwu = Utils.findRequiredViewAsType(source, R.id.ll_zanwu, "field 'll_zanwu'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectHouseActivity target = this.target;
    // A second unbind throws here, since the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-seven fields are nulled, so the activity no longer holds the views after
    // unbinding.
    target.ivSelectNewHouseBack = null;
    target.selectNewHouseMessage = null;
    target.selectNewHouseGotoSelect = null;
    target.selectNewHouseHead = null;
    target.selectNewHousePlaceText = null;
    target.ivSelectNewHousePlaceImg = null;
    target.llSelectNewHousePlace = null;
    target.selectNewHousePriceText = null;
    target.ivSelectNewHousePriceImg = null;
    target.llSelectNewHousePrice = null;
    target.selectNewHouseTypeText = null;
    target.ivSelectNewHouseTypeImg = null;
    target.llSelectNewHouseType = null;
    target.selectNewHouseMoreText = null;
    target.ivSelectNewHouseMoreImg = null;
    target.llSelectNewHouseMore = null;
    target.llSelectNewHouseSequence = null;
    target.srlSelectHouseRefresh = null;
    target.rvNewHouseRecy = null;
    target.selectNewHouseYin = null;
    target.selectNewHouseNavigation = null;
    target.selectNewHouseSequenceText = null;
    target.ivSelectNewHouseSequenceImg = null;
    target.rvSelectNewHouseQuickRecy = null;
    target.selectNewHouseFast = null;
    target.tvSelectTitle = null;
    target.ll_zanwu = null;

    // Listeners are cleared from the eight kept views before their references are dropped, so no
    // tap reaches the activity after this point.
    viewIvSelectNewHouseBack.setOnClickListener(null);
    viewIvSelectNewHouseBack = null;
    viewSelectNewHouseMessage.setOnClickListener(null);
    viewSelectNewHouseMessage = null;
    viewSelectNewHouseGotoSelect.setOnClickListener(null);
    viewSelectNewHouseGotoSelect = null;
    viewLlSelectNewHousePlace.setOnClickListener(null);
    viewLlSelectNewHousePlace = null;
    viewLlSelectNewHousePrice.setOnClickListener(null);
    viewLlSelectNewHousePrice = null;
    viewLlSelectNewHouseType.setOnClickListener(null);
    viewLlSelectNewHouseType = null;
    viewLlSelectNewHouseMore.setOnClickListener(null);
    viewLlSelectNewHouseMore = null;
    viewLlSelectNewHouseSequence.setOnClickListener(null);
    viewLlSelectNewHouseSequence = null;
  }
}
