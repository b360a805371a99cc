/*
 * Fills PrivacyActivity's back icon and WebView fields from a root view and forwards back clicks
 * to onViewClicked; unbind reverses both. A missing id or a mismatched view type throws an
 * exception naming the field during binding.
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

public class PrivacyActivity_ViewBinding implements Unbinder {
  private PrivacyActivity target;

  /**
   * Retained so unbind can remove the back listener after nulling the activity's field.
   */
  private View viewIvPrivacyBack;

  @UiThread
  public PrivacyActivity_ViewBinding(PrivacyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacyActivity_ViewBinding(final PrivacyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_privacy_back, "field 'ivPrivacyBack' and method 'onViewClicked'");
    target.ivPrivacyBack = Utils.castView(view, R.id.iv_privacy_back, "field 'ivPrivacyBack'", ImageView.class);
    viewIvPrivacyBack = view;
    // Debounced listener: rapid repeat clicks are dropped, so finish is requested once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wvPrivacy = Utils.findRequiredViewAsType(source, R.id.wv_privacy, "field 'wvPrivacy'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyActivity target = this.target;
    // Unbinding twice throws rather than touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPrivacyBack = null;
    target.wvPrivacy = null;

    viewIvPrivacyBack.setOnClickListener(null);
    viewIvPrivacyBack = null;
  }
}
