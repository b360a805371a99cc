/*
 * Binds WebPageActivity's back icon, share icon, load overlay and WebView to its fields, then
 * wires the two icons to click handlers. The back icon calls onViewClicked. The share icon calls
 * onViewClicked and then share from one listener. unbind may run once and nulls the four fields
 * and both listeners.
 */
package com.jalvedor.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvedor.R;
import com.jalvedor.util.customview.loadlayout.LoadLayout;

public class WebPageActivity_ViewBinding implements Unbinder {
  private WebPageActivity target;

  private View view2131296626;

  private View view2131296627;

  @UiThread
  public WebPageActivity_ViewBinding(WebPageActivity target) {
    // Uses the decor view as the root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebPageActivity_ViewBinding(final WebPageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_web_page_back, "field 'ivWebPageBack' and method 'onViewClicked'");
    target.ivWebPageBack = Utils.castView(view, R.id.iv_web_page_back, "field 'ivWebPageBack'", ImageView.class);
    view2131296626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The share icon is bound to two methods, so one listener calls both in the order shown.
    // onViewClicked has no case for this id, so only share acts.
    view = Utils.findRequiredView(source, R.id.iv_web_page_share, "field 'ivWebPageShare', method 'onViewClicked', and method 'share'");
    target.ivWebPageShare = Utils.castView(view, R.id.iv_web_page_share, "field 'ivWebPageShare'", ImageView.class);
    view2131296627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
        target.share();
      }
    });
    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout_WebPageActivity, "field 'loadLayout'", LoadLayout.class);
    // The activity's onDestroy already sets this field to null before unbind runs, and unbind
    // nulls it again.
    target.wv = Utils.findRequiredViewAsType(source, R.id.wv_WebPageActivity, "field 'wv'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebPageActivity target = this.target;
    // Guards against a second unbind after the target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWebPageBack = null;
    target.ivWebPageShare = null;
    target.loadLayout = null;
    target.wv = null;

    // Detaching both listeners drops the anonymous classes that capture the activity.
    view2131296626.setOnClickListener(null);
    view2131296626 = null;
    view2131296627.setOnClickListener(null);
    view2131296627 = null;
  }
}
