/*
 * Binds DetailsReviewMoreActivity's seven view fields from a root view. Clicks on four of them,
 * the back image, both tab labels and the my-review row, go to the activity's onViewClicked. The
 * pager and the two indicator images are only looked up and cast. The clickable views are also
 * kept in private fields so unbind can remove their debouncing listeners. unbind clears the
 * activity's fields and listeners, and throws if called a second time.
 */
package com.jalvedor.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvedor.R;
import com.jalvedor.util.NoScrollViewPager;

public class DetailsReviewMoreActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private DetailsReviewMoreActivity target;

  private View view2131296565;

  private View view2131297142;

  private View view2131297141;

  private View view2131296421;

  @UiThread
  public DetailsReviewMoreActivity_ViewBinding(DetailsReviewMoreActivity target) {
    // Uses the decor view as root, so setContentView must already have run, as it does in onCreate
    // before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailsReviewMoreActivity_ViewBinding(DetailsReviewMoreActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a NoScrollViewPager;
    // the string names the field in that error.
    target.nvpReview = Utils.findRequiredViewAsType(source, R.id.nvp_review, "field 'nvpReview'", NoScrollViewPager.class);
    target.ivUserReviewMore = Utils.findRequiredViewAsType(source, R.id.iv_user_review_more, "field 'ivUserReviewMore'", ImageView.class);
    target.ivAgentReviewMore = Utils.findRequiredViewAsType(source, R.id.iv_agent_review_more, "field 'ivAgentReviewMore'", ImageView.class);
    // Clickable views are first found untyped, so the same reference can be kept for unbind and
    // also cast into the activity field.
    view = Utils.findRequiredView(source, R.id.iv_details_review_more_back, "field 'ivDetailsReviewMoreBack' and method 'onViewClicked'");
    target.ivDetailsReviewMoreBack = Utils.castView(view, R.id.iv_details_review_more_back, "field 'ivDetailsReviewMoreBack'", ImageView.class);
    view2131296565 = view;
    // Each listener captures target and forwards the clicked view, so onViewClicked tells the
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_details_review_more_user, "field 'tvDetailsReviewMoreUser' and method 'onViewClicked'");
    target.tvDetailsReviewMoreUser = Utils.castView(view, R.id.tv_details_review_more_user, "field 'tvDetailsReviewMoreUser'", TextView.class);
    view2131297142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_details_review_more_agent, "field 'tvDetailsReviewMoreAgent' and method 'onViewClicked'");
    target.tvDetailsReviewMoreAgent = Utils.castView(view, R.id.tv_details_review_more_agent, "field 'tvDetailsReviewMoreAgent'", TextView.class);
    view2131297141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The my-review row is cast to LinearLayout, so giving it another type in the layout makes
    // binding throw.
    view = Utils.findRequiredView(source, R.id.details_review_more_my, "field 'detailsReviewMoreMy' and method 'onViewClicked'");
    target.detailsReviewMoreMy = Utils.castView(view, R.id.details_review_more_my, "field 'detailsReviewMoreMy'", LinearLayout.class);
    view2131296421 = view;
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
    DetailsReviewMoreActivity target = this.target;
    // target is read into a local and this.target is nulled first, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nvpReview = null;
    target.ivUserReviewMore = null;
    target.ivAgentReviewMore = null;
    target.ivDetailsReviewMoreBack = null;
    target.tvDetailsReviewMoreUser = null;
    target.tvDetailsReviewMoreAgent = null;
    target.detailsReviewMoreMy = null;

    // Listeners are detached and references dropped so neither the views nor the listeners keep
    // the activity reachable.
    view2131296565.setOnClickListener(null);
    view2131296565 = null;
    view2131297142.setOnClickListener(null);
    view2131297142 = null;
    view2131297141.setOnClickListener(null);
    view2131297141 = null;
    view2131296421.setOnClickListener(null);
    view2131296421 = null;
  }
}
