/*
 * Binds MineReviewActivity's four view fields from a root view and routes clicks on the back icon
 * to onViewClicked; unbind undoes both. Each lookup throws an exception naming the field when its
 * id is missing or the view has the wrong type, so layout ids and field types must match.
 */
package com.jalvedor.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvedor.R;

public class MineReviewActivity_ViewBinding implements Unbinder {
  private MineReviewActivity target;

  /**
   * Kept so unbind can clear the back icon's listener after the activity's field has been nulled.
   */
  private View viewIvMineReviewBack;

  @UiThread
  public MineReviewActivity_ViewBinding(MineReviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineReviewActivity_ViewBinding(final MineReviewActivity target, View source) {
    this.target = target;

    View view;
    target.llReviewLoadError = Utils.findRequiredViewAsType(source, R.id.ll_review_load_error, "field 'llReviewLoadError'", LinearLayout.class);
    target.srlMineReview = Utils.findRequiredViewAsType(source, R.id.srl_mine_review, "field 'srlMineReview'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_mine_review_back, "field 'ivMineReviewBack' and method 'onViewClicked'");
    target.ivMineReviewBack = Utils.castView(view, R.id.iv_mine_review_back, "field 'ivMineReviewBack'", ImageView.class);
    viewIvMineReviewBack = view;
    // Debounced, so clicks arriving before the previous one is handled are ignored and finish runs
    // once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvMineReviewRecy = Utils.findRequiredViewAsType(source, R.id.rv_mine_review_recy, "field 'rvMineReviewRecy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineReviewActivity target = this.target;
    // Clearing twice throws, and the target is detached before its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llReviewLoadError = null;
    target.srlMineReview = null;
    target.ivMineReviewBack = null;
    target.rvMineReviewRecy = null;

    viewIvMineReviewBack.setOnClickListener(null);
    viewIvMineReviewBack = null;
  }
}
