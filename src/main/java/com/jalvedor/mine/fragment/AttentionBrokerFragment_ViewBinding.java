/*
 * Generated ButterKnife binder for the broker list fragment: the constructor copies four required
 * views from the inflated layout into the fragment's fields, and unbind clears them so the
 * fragment no longer refers to the destroyed view hierarchy.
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

public class AttentionBrokerFragment_ViewBinding implements Unbinder {
  private AttentionBrokerFragment target;

  @UiThread
  public AttentionBrokerFragment_ViewBinding(AttentionBrokerFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all four views.
    target.rvAttentionBrokerRecy = Utils.findRequiredViewAsType(source, R.id.rv_attention_broker_recy, "field 'rvAttentionBrokerRecy'", RecyclerView.class);
    target.srfAttBroker = Utils.findRequiredViewAsType(source, R.id.srf_att_broker, "field 'srfAttBroker'", SwipeRefreshLayout.class);
    target.llAttLoadError = Utils.findRequiredViewAsType(source, R.id.ll_att_load_error, "field 'llAttLoadError'", LinearLayout.class);
    target.tvAttBrokerNum = Utils.findRequiredViewAsType(source, R.id.tv_att_broker_num, "field 'tvAttBrokerNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionBrokerFragment target = this.target;
    // Unbinding twice throws, because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAttentionBrokerRecy = null;
    target.srfAttBroker = null;
    target.llAttLoadError = null;
    target.tvAttBrokerNum = null;
  }
}
