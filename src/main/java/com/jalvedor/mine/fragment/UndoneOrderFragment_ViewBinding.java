/*
 * Connects the three view fields of UndoneOrderFragment to views found by id in the inflated
 * layout, and later sets them to null. ButterKnife's lookup fails when a view is missing or has
 * another type. unbind sets the fields and its own target to null, so calling it twice throws
 * IllegalStateException.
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

public class UndoneOrderFragment_ViewBinding implements Unbinder {
  private UndoneOrderFragment target;

  @UiThread
  public UndoneOrderFragment_ViewBinding(UndoneOrderFragment target, View source) {
    this.target = target;

    target.rvUndone = Utils.findRequiredViewAsType(source, R.id.rv_undone, "field 'rvUndone'", RecyclerView.class);
    target.srlUndone = Utils.findRequiredViewAsType(source, R.id.srl_undone, "field 'srlUndone'", SwipeRefreshLayout.class);
    target.llUndoneNull = Utils.findRequiredViewAsType(source, R.id.ll_undone_null, "field 'llUndoneNull'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UndoneOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call fail the check above.
    this.target = null;

    target.rvUndone = null;
    target.srlUndone = null;
    target.llUndoneNull = null;
  }
}
