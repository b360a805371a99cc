/*
 * Looks up each view that MineNewHouseActivity marks with @BindView in a root view, stores it in
 * the activity's field, and routes clicks on the five clickable views to onViewClicked. The
 * clickable views are also kept in fields of their own so that unbind can detach their listeners
 * after it has nulled the activity's fields; unbind may run only once.
 */
package com.jalvedor.mine.activity;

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

public class MineNewHouseActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between construction and unbind; null means the bindings were already
   * cleared.
   */
  private MineNewHouseActivity target;

  /**
   * These views are kept only so unbind can remove their listeners after the activity's fields are
   * nulled.
   */
  private View viewBack;
  private View viewEdit;
  private View viewCancel;
  private View viewSelect;
  private View viewSubmit;

  /**
   * Uses the window's decor view as the root, so the content view must be set before this runs, as
   * onCreate does before binding.
   */
  @UiThread
  public MineNewHouseActivity_ViewBinding(MineNewHouseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineNewHouseActivity_ViewBinding(final MineNewHouseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent, and castView checks
    // that the view really is an ImageView before it is stored.
    view = Utils.findRequiredView(source, R.id.iv_mine_new_house_back, "field 'ivMineNewHouseBack' and method 'onViewClicked'");
    target.ivMineNewHouseBack = Utils.castView(view, R.id.iv_mine_new_house_back, "field 'ivMineNewHouseBack'", ImageView.class);
    viewBack = view;
    // Each clickable view gets a debouncing listener, which drops a repeated click that arrives
    // before the previous one was handled and passes the rest to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mine_new_house_edit, "field 'ivMineNewHouseEdit' and method 'onViewClicked'");
    target.ivMineNewHouseEdit = Utils.castView(view, R.id.iv_mine_new_house_edit, "field 'ivMineNewHouseEdit'", TextView.class);
    viewEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and casts in one call
    // and needs no saved copy.
    target.rvAttNewHouseRecy = Utils.findRequiredViewAsType(source, R.id.rv_att_new_house_recy, "field 'rvAttNewHouseRecy'", RecyclerView.class);
    target.tvMineNewHouseNum = Utils.findRequiredViewAsType(source, R.id.tv_mine_new_house_num, "field 'tvMineNewHouseNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_mine_new_house_cancle, "field 'tvMineNewHouseCancle' and method 'onViewClicked'");
    target.tvMineNewHouseCancle = Utils.castView(view, R.id.tv_mine_new_house_cancle, "field 'tvMineNewHouseCancle'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_new_house_submit, "field 'tvMineNewHouseSubmit' and method 'onViewClicked'");
    target.tvMineNewHouseSubmit = Utils.castView(view, R.id.tv_mine_new_house_submit, "field 'tvMineNewHouseSubmit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlShowAll = Utils.findRequiredViewAsType(source, R.id.rl_show_all, "field 'rlShowAll'", RelativeLayout.class);
    target.ivMineSelect = Utils.findRequiredViewAsType(source, R.id.iv_mine_select, "field 'ivMineSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_mine_select, "field 'llMineSelect' and method 'onViewClicked'");
    target.llMineSelect = Utils.castView(view, R.id.ll_mine_select, "field 'llMineSelect'", LinearLayout.class);
    viewSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.srlMineNewHouseRefresh = Utils.findRequiredViewAsType(source, R.id.srl_mine_new_house_refresh, "field 'srlMineNewHouseRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineNewHouseActivity target = this.target;
    // A second unbind throws instead of running the clean-up again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Every bound field is set to null, so the activity must not touch these views after unbind.
    target.ivMineNewHouseBack = null;
    target.ivMineNewHouseEdit = null;
    target.rvAttNewHouseRecy = null;
    target.tvMineNewHouseNum = null;
    target.tvMineNewHouseCancle = null;
    target.tvMineNewHouseSubmit = null;
    target.rlShowAll = null;
    target.ivMineSelect = null;
    target.llMineSelect = null;
    target.srlMineNewHouseRefresh = null;

    // Listeners are removed through the saved views rather than the activity's fields, because
    // those fields were nulled just above.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewEdit.setOnClickListener(null);
    viewEdit = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewSelect.setOnClickListener(null);
    viewSelect = null;
  }
}
