/*
 * Connects DetailsDynamicMoreActivity to its layout. The constructor looks up each view by id,
 * stores it in the activity's fields, and sends taps on the back icon, the disclaimer text and the
 * call row to the activity's single onViewClicked. unbind later clears those fields and detaches
 * the listeners. Binding must happen after the layout is in place, and unbind may run only once.
 */
package com.jalvedor.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvedor.R;

public class DetailsDynamicMoreActivity_ViewBinding implements Unbinder {
  private DetailsDynamicMoreActivity target;

  /**
   * Each of these three fields keeps a view that got a click listener. unbind can then still reach
   * the view to detach its listener after the activity's own field has been nulled.
   */
  private View ivDynamicMoreBackView;

  private View tvDisclaimerView;

  private View llDynamicCallView;

  /**
   * Searches the whole window, so the content view must already be set. Any missing id makes the
   * lookup throw an IllegalStateException that quotes the field name from the description string.
   */
  @UiThread
  public DetailsDynamicMoreActivity_ViewBinding(DetailsDynamicMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailsDynamicMoreActivity_ViewBinding(final DetailsDynamicMoreActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_dynamic_more_back, "field 'ivDynamicMoreBack' and method 'onViewClicked'");
    target.ivDynamicMoreBack = Utils.castView(view, R.id.iv_dynamic_more_back, "field 'ivDynamicMoreBack'", ImageView.class);
    ivDynamicMoreBackView = view;
    // Debouncing drops a second tap that arrives before the main thread re-enables clicks, so a
    // quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvDynamicMoreRecy = Utils.findRequiredViewAsType(source, R.id.rv_dynamic_more_recy, "field 'rvDynamicMoreRecy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_disclaimer, "field 'tvDisclaimer' and method 'onViewClicked'");
    target.tvDisclaimer = Utils.castView(view, R.id.tv_disclaimer, "field 'tvDisclaimer'", TextView.class);
    tvDisclaimerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvDynamicType = Utils.findRequiredViewAsType(source, R.id.rv_dynamic_type, "field 'rvDynamicType'", RecyclerView.class);
    target.srlDynamicMore = Utils.findRequiredViewAsType(source, R.id.srl_dynamic_more, "field 'srlDynamicMore'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_dynamic_call, "field 'llDynamicCall' and method 'onViewClicked'");
    target.llDynamicCall = Utils.castView(view, R.id.ll_dynamic_call, "field 'llDynamicCall'", LinearLayout.class);
    llDynamicCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llDynamicChat = Utils.findRequiredViewAsType(source, R.id.ll_dynamic_chat, "field 'llDynamicChat'", LinearLayout.class);
  }

  /**
   * Nulls target before anything else, so a second call throws instead of touching cleared views.
   * The listener removals matter because each anonymous listener holds a reference to the
   * activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    DetailsDynamicMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDynamicMoreBack = null;
    target.rvDynamicMoreRecy = null;
    target.tvDisclaimer = null;
    target.rvDynamicType = null;
    target.srlDynamicMore = null;
    target.llDynamicCall = null;
    target.llDynamicChat = null;

    ivDynamicMoreBackView.setOnClickListener(null);
    ivDynamicMoreBackView = null;
    tvDisclaimerView.setOnClickListener(null);
    tvDisclaimerView = null;
    llDynamicCallView.setOnClickListener(null);
    llDynamicCallView = null;
  }
}
