/*
 * Binds MineBrokerActivity's @BindView fields and @OnClick handler through ButterKnife's helpers.
 * The constructor finds each id under the given root and assigns the activity's fields. Clicks on
 * iv_broker_back, ll_attention_broker and ll_server_broker go to onViewClicked through debounced
 * listeners. Those three views are also kept here so unbind can detach their listeners. unbind
 * clears all eight activity fields and throws if called again.
 */
package com.jalvedor.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvedor.R;

public class MineBrokerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind. unbind treats null as proof of an earlier call.
   */
  private MineBrokerActivity target;

  private View viewIvBrokerBack;

  private View viewLlAttentionBroker;

  private View viewLlServerBroker;

  @UiThread
  public MineBrokerActivity_ViewBinding(MineBrokerActivity target) {
    // The one-argument form searches the decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineBrokerActivity_ViewBinding(final MineBrokerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the id is missing or
    // the view is not a TextView.
    target.tvAttentionBroker = Utils.findRequiredViewAsType(source, R.id.tv_attention_broker, "field 'tvAttentionBroker'", TextView.class);
    target.tvServerBroker = Utils.findRequiredViewAsType(source, R.id.tv_server_broker, "field 'tvServerBroker'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_broker_back, "field 'ivBrokerBack' and method 'onViewClicked'");
    target.ivBrokerBack = Utils.castView(view, R.id.iv_broker_back, "field 'ivBrokerBack'", ImageView.class);
    viewIvBrokerBack = view;
    // The listener captures the final target parameter, keeping the activity reachable until
    // unbind removes it. Debouncing makes a fast double tap call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAttentionBroker = Utils.findRequiredViewAsType(source, R.id.iv_attention_broker, "field 'ivAttentionBroker'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_attention_broker, "field 'llAttentionBroker' and method 'onViewClicked'");
    target.llAttentionBroker = Utils.castView(view, R.id.ll_attention_broker, "field 'llAttentionBroker'", LinearLayout.class);
    viewLlAttentionBroker = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivServerBroker = Utils.findRequiredViewAsType(source, R.id.iv_server_broker, "field 'ivServerBroker'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_server_broker, "field 'llServerBroker' and method 'onViewClicked'");
    target.llServerBroker = Utils.castView(view, R.id.ll_server_broker, "field 'llServerBroker'", LinearLayout.class);
    viewLlServerBroker = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last and without a listener. The activity's init attaches the adapter and page
    // listener after binding.
    target.vpBroker = Utils.findRequiredViewAsType(source, R.id.vp_broker, "field 'vpBroker'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineBrokerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAttentionBroker = null;
    target.tvServerBroker = null;
    target.ivBrokerBack = null;
    target.ivAttentionBroker = null;
    target.llAttentionBroker = null;
    target.ivServerBroker = null;
    target.llServerBroker = null;
    target.vpBroker = null;

    // Listeners are cleared through the saved views because the activity's matching fields were
    // nulled just above.
    viewIvBrokerBack.setOnClickListener(null);
    viewIvBrokerBack = null;
    viewLlAttentionBroker.setOnClickListener(null);
    viewLlAttentionBroker = null;
    viewLlServerBroker.setOnClickListener(null);
    viewLlServerBroker = null;
  }
}
