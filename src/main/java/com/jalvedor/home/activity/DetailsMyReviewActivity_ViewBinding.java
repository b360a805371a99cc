/*
 * Binds DetailsMyReviewActivity's views from a root view into its fields and sends clicks on four
 * of them to the activity's single onViewClicked handler. unbind undoes all of it. The constructor
 * looks up each view and casts it into the matching field. For each clickable view it keeps a
 * private reference and attaches a debouncing click listener. The message EditText is bound
 * without a listener. unbind may run only once; it clears the activity fields and the listeners.
 */
package com.jalvedor.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvedor.R;

public class DetailsMyReviewActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the binding as cleared, so a second unbind
   * throws.
   */
  private DetailsMyReviewActivity target;

  /**
   * Each clickable view is kept here so unbind can detach its listener even after the activity's
   * own fields are nulled.
   */
  private View view2131296417;

  private View view2131296416;

  private View view2131296595;

  private View view2131297204;

  @UiThread
  public DetailsMyReviewActivity_ViewBinding(DetailsMyReviewActivity target) {
    // Binds against the window's decor view, so the activity must already have its content view
    // set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailsMyReviewActivity_ViewBinding(DetailsMyReviewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string names the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.details_my_review_consider, "field 'detailsMyReviewConsider' and method 'onViewClicked'");
    target.detailsMyReviewConsider = Utils.castView(view, R.id.details_my_review_consider, "field 'detailsMyReviewConsider'", TextView.class);
    view2131296417 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a fast
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.details_my_review_already, "field 'detailsMyReviewAlready' and method 'onViewClicked'");
    target.detailsMyReviewAlready = Utils.castView(view, R.id.details_my_review_already, "field 'detailsMyReviewAlready'", TextView.class);
    view2131296416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as an EditText with no click listener, so there is no view reference for unbind to
    // clean up.
    target.detailsMyReviewMessage = Utils.findRequiredViewAsType(source, R.id.details_my_review_message, "field 'detailsMyReviewMessage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_my_review_back, "field 'ivMyReviewBack' and method 'onViewClicked'");
    target.ivMyReviewBack = Utils.castView(view, R.id.iv_my_review_back, "field 'ivMyReviewBack'", ImageView.class);
    view2131296595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_review_submit, "field 'tvMyReviewSubmit' and method 'onViewClicked'");
    target.tvMyReviewSubmit = Utils.castView(view, R.id.tv_my_review_submit, "field 'tvMyReviewSubmit'", TextView.class);
    view2131297204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsMyReviewActivity target = this.target;
    // target is copied into a local first, so this.target can be nulled before the activity's
    // fields are cleared through the local.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailsMyReviewConsider = null;
    target.detailsMyReviewAlready = null;
    target.detailsMyReviewMessage = null;
    target.ivMyReviewBack = null;
    target.tvMyReviewSubmit = null;

    // Removing each listener drops its hold on the activity through the captured target.
    view2131296417.setOnClickListener(null);
    view2131296417 = null;
    view2131296416.setOnClickListener(null);
    view2131296416 = null;
    view2131296595.setOnClickListener(null);
    view2131296595 = null;
    view2131297204.setOnClickListener(null);
    view2131297204 = null;
  }
}
