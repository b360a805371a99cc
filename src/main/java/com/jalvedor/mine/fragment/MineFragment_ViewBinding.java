/*
 * Binds MineFragment's fields to views inside a given root by id and sends their clicks to
 * onViewClicked, then undoes both in unbind. The constructor looks up each view, checking that it
 * exists and has the declared type, and stores it on the fragment. For the fifteen clickable views
 * it also keeps its own reference and installs a debouncing click listener. unbind nulls the
 * fragment fields, detaches each listener through those references, and drops the target, so a
 * second call throws.
 */
package com.jalvedor.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import com.jalvedor.util.immersive.StatusBarHeightView;

/**
 * Returned to the fragment as its Unbinder; the fragment's unbind call in onDestroyView lands
 * here.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses it to detect a repeated call.
   */
  private MineFragment target;

  /**
   * These references live apart from the fragment's fields, so unbind can still reach each view to
   * detach its listener after nulling those fields.
   */
  private View mineAvatarView;
  private View mineTitleSetView;
  private View mineNewHouserView;
  private View mineRecordingView;
  private View mineSecondHouseView;
  private View mineBrokerView;
  private View llMineGoLoginView;
  private View mineTransactionView;
  private View mineOrderView;
  private View mineReviewView;
  private View llMineGoMineDataView;
  private View llMineRentingView;
  private View llMineShopView;
  private View llMineOfficeView;
  private View mineReserveView;

  /**
   * Must run on the main thread. source is the inflated root, and each lookup throws
   * IllegalStateException, naming the quoted field, if the id is missing or the view has the wrong
   * type.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: found as a plain View for the listener, then cast for the
    // typed field.
    View view;
    // Views with no click handler are found and type-checked in one call and never kept in this
    // class.
    target.mineShow = Utils.findRequiredViewAsType(source, R.id.mine_show, "field 'mineShow'", RelativeLayout.class);
    target.mineTitle = Utils.findRequiredViewAsType(source, R.id.mine_title, "field 'mineTitle'", StatusBarHeightView.class);
    target.mineScroll = Utils.findRequiredViewAsType(source, R.id.mine_scroll, "field 'mineScroll'", GradationScrollView.class);
    target.mineTitleName = Utils.findRequiredViewAsType(source, R.id.mine_title_name, "field 'mineTitleName'", TextView.class);
    // The description names both the field and the method, so an error message shows which binding
    // needs this id.
    view = Utils.findRequiredView(source, R.id.mine_avatar, "field 'mineAvatar' and method 'onViewClicked'");
    target.mineAvatar = Utils.castView(view, R.id.mine_avatar, "field 'mineAvatar'", ImageView.class);
    mineAvatarView = view;
    // The debouncing listener drops repeat taps until it re-arms on the next main-thread pass, so
    // a double tap cannot fire two requests or open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view goes to the same handler; onViewClicked tells them apart by
        // view.getId().
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_title_set, "field 'mineTitleSet' and method 'onViewClicked'");
    target.mineTitleSet = Utils.castView(view, R.id.mine_title_set, "field 'mineTitleSet'", ImageView.class);
    mineTitleSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for the fragment but given no listener, like mineName below.
    target.mineNewHouserSize = Utils.findRequiredViewAsType(source, R.id.mine_newHouser_size, "field 'mineNewHouserSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_newHouser, "field 'mineNewHouser' and method 'onViewClicked'");
    target.mineNewHouser = Utils.castView(view, R.id.mine_newHouser, "field 'mineNewHouser'", LinearLayout.class);
    mineNewHouserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_recording, "field 'mineRecording' and method 'onViewClicked'");
    target.mineRecording = Utils.castView(view, R.id.mine_recording, "field 'mineRecording'", LinearLayout.class);
    mineRecordingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_secondHouse, "field 'mineSecondHouse' and method 'onViewClicked'");
    target.mineSecondHouse = Utils.castView(view, R.id.mine_secondHouse, "field 'mineSecondHouse'", LinearLayout.class);
    mineSecondHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_broker, "field 'mineBroker' and method 'onViewClicked'");
    target.mineBroker = Utils.castView(view, R.id.mine_broker, "field 'mineBroker'", LinearLayout.class);
    mineBrokerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This listener and the one on ll_mine_go_mine_data both stay attached; the fragment chooses
    // which row can be tapped by toggling their visibility.
    view = Utils.findRequiredView(source, R.id.ll_mine_go_login, "field 'llMineGoLogin' and method 'onViewClicked'");
    target.llMineGoLogin = Utils.castView(view, R.id.ll_mine_go_login, "field 'llMineGoLogin'", LinearLayout.class);
    llMineGoLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_transaction, "field 'mineTransaction' and method 'onViewClicked'");
    target.mineTransaction = Utils.castView(view, R.id.mine_transaction, "field 'mineTransaction'", LinearLayout.class);
    mineTransactionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_order, "field 'mineOrder' and method 'onViewClicked'");
    target.mineOrder = Utils.castView(view, R.id.mine_order, "field 'mineOrder'", LinearLayout.class);
    mineOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_review, "field 'mineReview' and method 'onViewClicked'");
    target.mineReview = Utils.castView(view, R.id.mine_review, "field 'mineReview'", LinearLayout.class);
    mineReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The profile row shown when a user is stored; it goes straight to the data screen without a
    // server check.
    view = Utils.findRequiredView(source, R.id.ll_mine_go_mine_data, "field 'llMineGoMineData' and method 'onViewClicked'");
    target.llMineGoMineData = Utils.castView(view, R.id.ll_mine_go_mine_data, "field 'llMineGoMineData'", LinearLayout.class);
    llMineGoMineDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Receives either the user name or the masked phone number from showUserInfoLayout.
    target.mineName = Utils.findRequiredViewAsType(source, R.id.mine_name, "field 'mineName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mine_renting, "field 'llMineRenting' and method 'onViewClicked'");
    target.llMineRenting = Utils.castView(view, R.id.ll_mine_renting, "field 'llMineRenting'", LinearLayout.class);
    llMineRentingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_shop, "field 'llMineShop' and method 'onViewClicked'");
    target.llMineShop = Utils.castView(view, R.id.ll_mine_shop, "field 'llMineShop'", LinearLayout.class);
    llMineShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_office, "field 'llMineOffice' and method 'onViewClicked'");
    target.llMineOffice = Utils.castView(view, R.id.ll_mine_office, "field 'llMineOffice'", LinearLayout.class);
    llMineOfficeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last of the fifteen listeners; this list must match the ids in the fragment's @OnClick
    // annotation.
    view = Utils.findRequiredView(source, R.id.mine_reserve, "field 'mineReserve' and method 'onViewClicked'");
    target.mineReserve = Utils.castView(view, R.id.mine_reserve, "field 'mineReserve'", LinearLayout.class);
    mineReserveView = view;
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
    MineFragment target = this.target;
    // Catches a second call, since this.target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the state counts as unbound even if a later line throws.
    this.target = null;

    // After these assignments any fragment code reading a bound field gets null, which is why the
    // fragment must not touch views after onDestroyView.
    target.mineShow = null;
    target.mineTitle = null;
    target.mineScroll = null;
    target.mineTitleName = null;
    target.mineAvatar = null;
    target.mineTitleSet = null;
    target.mineNewHouserSize = null;
    target.mineNewHouser = null;
    target.mineRecording = null;
    target.mineSecondHouse = null;
    target.mineBroker = null;
    target.llMineGoLogin = null;
    target.mineTransaction = null;
    target.mineOrder = null;
    target.mineReview = null;
    target.llMineGoMineData = null;
    target.mineName = null;
    target.llMineRenting = null;
    target.llMineShop = null;
    target.llMineOffice = null;
    target.mineReserve = null;

    // Removing the listener matters because it holds the fragment through target; leaving it would
    // keep the destroyed fragment reachable from a view.
    mineAvatarView.setOnClickListener(null);
    mineAvatarView = null;
    mineTitleSetView.setOnClickListener(null);
    mineTitleSetView = null;
    mineNewHouserView.setOnClickListener(null);
    mineNewHouserView = null;
    mineRecordingView.setOnClickListener(null);
    mineRecordingView = null;
    mineSecondHouseView.setOnClickListener(null);
    mineSecondHouseView = null;
    mineBrokerView.setOnClickListener(null);
    mineBrokerView = null;
    llMineGoLoginView.setOnClickListener(null);
    llMineGoLoginView = null;
    mineTransactionView.setOnClickListener(null);
    mineTransactionView = null;
    mineOrderView.setOnClickListener(null);
    mineOrderView = null;
    mineReviewView.setOnClickListener(null);
    mineReviewView = null;
    llMineGoMineDataView.setOnClickListener(null);
    llMineGoMineDataView = null;
    llMineRentingView.setOnClickListener(null);
    llMineRentingView = null;
    llMineShopView.setOnClickListener(null);
    llMineShopView = null;
    llMineOfficeView.setOnClickListener(null);
    llMineOfficeView = null;
    mineReserveView.setOnClickListener(null);
    // After this last line every reference from this object to views and to the fragment is null.
    mineReserveView = null;
  }
}
