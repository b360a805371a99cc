/*
 * Connects the four view fields of SeverBrokerFragment to views found by id in the inflated
 * layout, and later sets them to null. The constructor runs on the UI thread, and ButterKnife's
 * lookup fails when a view is missing or has another type. unbind sets the fields and its own
 * target to null, so a second call throws IllegalStateException.
 */
package com.jalvedor.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvedor.R;

public class SeverBrokerFragment_ViewBinding implements Unbinder {
  private SeverBrokerFragment target;

  @UiThread
  public SeverBrokerFragment_ViewBinding(SeverBrokerFragment target, View source) {
    this.target = target;

    target.rvSeverBrokerRecy = Utils.findRequiredViewAsType(source, R.id.rv_sever_broker_recy, "field 'rvSeverBrokerRecy'", RecyclerView.class);
    target.srlSever = Utils.findRequiredViewAsType(source, R.id.srl_sever, "field 'srlSever'", SwipeRefreshLayout.class);
    target.llServerLoadError = Utils.findRequiredViewAsType(source, R.id.ll_server_load_error, "field 'llServerLoadError'", LinearLayout.class);
    target.tvServerBrokerNum = Utils.findRequiredViewAsType(source, R.id.tv_server_broker_num, "field 'tvServerBrokerNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeverBrokerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later call fails the check above.
    this.target = null;

    target.rvSeverBrokerRecy = null;
    target.srlSever = null;
    target.llServerLoadError = null;
    target.tvServerBrokerNum = null;
  }
}
