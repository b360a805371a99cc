/*
 * Holds the view bindings for AgentReviewFragment: the constructor finds three required views by
 * id and stores them in the fragment's fields. Utils.findRequiredViewAsType throws if a view is
 * missing or has the wrong type. unbind sets those fields to null and clears the target, so a
 * second call throws IllegalStateException. ButterKnife.bind in the fragment returns an instance
 * of this class as its Unbinder.
 */
package com.jalvedor.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvedor.R;

public class AgentReviewFragment_ViewBinding implements Unbinder {
  private AgentReviewFragment target;

  @UiThread
  public AgentReviewFragment_ViewBinding(AgentReviewFragment target, View source) {
    this.target = target;

    target.rvDetailsReviewMoreAgentRecy = Utils.findRequiredViewAsType(source, R.id.rv_details_review_more_agent_recy, "field 'rvDetailsReviewMoreAgentRecy'", RecyclerView.class);
    target.srlAgent = Utils.findRequiredViewAsType(source, R.id.srl_agent, "field 'srlAgent'", SwipeRefreshLayout.class);
    target.llAgentNull = Utils.findRequiredViewAsType(source, R.id.ll_agent_null, "field 'llAgentNull'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentReviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, which is how a repeated unbind is
    // detected.
    this.target = null;

    target.rvDetailsReviewMoreAgentRecy = null;
    target.srlAgent = null;
    target.llAgentNull = null;
  }
}
