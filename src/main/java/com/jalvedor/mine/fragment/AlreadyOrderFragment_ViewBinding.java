/*
 * Generated ButterKnife binder: its constructor looks up the three required views in the inflated
 * layout and stores them in the fragment's fields, and unbind sets those fields back to null.
 */
package com.jalvedor.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvedor.R;

public class AlreadyOrderFragment_ViewBinding implements Unbinder {
  private AlreadyOrderFragment target;

  @UiThread
  public AlreadyOrderFragment_ViewBinding(AlreadyOrderFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all three views.
    target.rvAlready = Utils.findRequiredViewAsType(source, R.id.rv_already, "field 'rvAlready'", RecyclerView.class);
    target.srlAlready = Utils.findRequiredViewAsType(source, R.id.srl_already, "field 'srlAlready'", SwipeRefreshLayout.class);
    target.llAlreadyNull = Utils.findRequiredViewAsType(source, R.id.ll_already_null, "field 'llAlreadyNull'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlreadyOrderFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAlready = null;
    target.srlAlready = null;
    target.llAlreadyNull = null;
  }
}
