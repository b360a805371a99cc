/*
 * Connects ReservationActivity's annotated view fields to the views in its layout and routes
 * clicks on five of them to onViewClicked. The constructor looks up each view by id and casts it
 * to the field's type. It also stores the five clickable views in private fields so unbind can
 * later detach their listeners. unbind clears the target reference first, then nulls every view
 * field and removes the five click listeners; a second call throws.
 */
package com.jalvedor.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvedor.R;
import com.jalvedor.util.immersive.GradationScrollView;
import com.jalvedor.util.round_image.RoundImageView;

public class ReservationActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private ReservationActivity target;

  /**
   * This field and the four below keep the five views wired to onViewClicked, only so unbind can
   * remove their listeners.
   */
  private View view2131296391;

  private View view2131296607;

  private View view2131296683;

  private View view2131296717;

  private View view2131297219;

  @UiThread
  public ReservationActivity_ViewBinding(ReservationActivity target) {
    // Binds against the activity's window decor view, so lookups search the whole content set by
    // setContentView; setContentView must already have been called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReservationActivity_ViewBinding(final ReservationActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type, and the
    // quoted text names the field in that error.
    target.gsvReservationScroll = Utils.findRequiredViewAsType(source, R.id.gsv_reservation_scroll, "field 'gsvReservationScroll'", GradationScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_reservation_back, "field 'ivReservationBack' and method 'onViewClicked'");
    target.ivReservationBack = Utils.castView(view, R.id.iv_reservation_back, "field 'ivReservationBack'", ImageView.class);
    view2131296607 = view;
    // The debouncing wrapper drops rapid repeat taps and passes the clicked view to onViewClicked,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvReservationTitle = Utils.findRequiredViewAsType(source, R.id.tv_reservation_title, "field 'tvReservationTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reservation_goto_my_order, "field 'tvReservationGotoMyOrder' and method 'onViewClicked'");
    target.tvReservationGotoMyOrder = Utils.castView(view, R.id.tv_reservation_goto_my_order, "field 'tvReservationGotoMyOrder'", TextView.class);
    view2131297219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.rlReservationTitle = Utils.findRequiredViewAsType(source, R.id.rl_reservation_title, "field 'rlReservationTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cv_reservation, "field 'cv_reservation' and method 'onViewClicked'");
    target.cv_reservation = Utils.castView(view, R.id.cv_reservation, "field 'cv_reservation'", CardView.class);
    view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etReservationPlace = Utils.findRequiredViewAsType(source, R.id.et_reservation_place, "field 'etReservationPlace'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_reservation_select_time, "field 'llReservationSelectTime' and method 'onViewClicked'");
    target.llReservationSelectTime = Utils.castView(view, R.id.ll_reservation_select_time, "field 'llReservationSelectTime'", LinearLayout.class);
    view2131296683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvReservationTime = Utils.findRequiredViewAsType(source, R.id.tv_reservation_time, "field 'tvReservationTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_np_description, "field 'loginNpDescription' and method 'onViewClicked'");
    target.loginNpDescription = Utils.castView(view, R.id.login_np_description, "field 'loginNpDescription'", TextView.class);
    view2131296717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivHouseImg = Utils.findRequiredViewAsType(source, R.id.iv_house_img, "field 'ivHouseImg'", RoundImageView.class);
    target.tvHouseTitle = Utils.findRequiredViewAsType(source, R.id.tv_house_title, "field 'tvHouseTitle'", TextView.class);
    target.tvHousePosition = Utils.findRequiredViewAsType(source, R.id.tv_house_position, "field 'tvHousePosition'", TextView.class);
    target.rvHouseLables = Utils.findRequiredViewAsType(source, R.id.rv_house_lables, "field 'rvHouseLables'", RecyclerView.class);
    target.tvHousePrice = Utils.findRequiredViewAsType(source, R.id.tv_house_price, "field 'tvHousePrice'", TextView.class);
    target.tvHouseType = Utils.findRequiredViewAsType(source, R.id.tv_house_type, "field 'tvHouseType'", TextView.class);
    target.tvHouseArea = Utils.findRequiredViewAsType(source, R.id.tv_house_area, "field 'tvHouseArea'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservationActivity target = this.target;
    // A second unbind fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field the constructor set, so the activity no longer holds the views.
    target.gsvReservationScroll = null;
    target.ivReservationBack = null;
    target.tvReservationTitle = null;
    target.tvReservationGotoMyOrder = null;
    target.img = null;
    target.rlReservationTitle = null;
    target.cv_reservation = null;
    target.etReservationPlace = null;
    target.llReservationSelectTime = null;
    target.tvReservationTime = null;
    target.loginNpDescription = null;
    target.ivHouseImg = null;
    target.tvHouseTitle = null;
    target.tvHousePosition = null;
    target.rvHouseLables = null;
    target.tvHousePrice = null;
    target.tvHouseType = null;
    target.tvHouseArea = null;

    // Removing the listeners drops the anonymous listener objects, each of which holds a reference
    // to the activity.
    view2131296607.setOnClickListener(null);
    view2131296607 = null;
    view2131297219.setOnClickListener(null);
    view2131297219 = null;
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131296683.setOnClickListener(null);
    view2131296683 = null;
    view2131296717.setOnClickListener(null);
    view2131296717 = null;
  }
}
