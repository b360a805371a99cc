/*
 * Connects BrokerInfoActivity's annotated fields and click handlers to views found in the layout,
 * and undoes that in unbind. The constructor looks up each view by id and casts it to the field's
 * type. For the three clickable views it also keeps a reference so the listener can be removed
 * later. Each click listener only forwards to the matching activity method. unbind may run only
 * once: it nulls the target first, then clears every view field and detaches the three listeners.
 */
package com.jalvedor.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvedor.R;
import com.jalvedor.util.customview.BaseTextView;

public class BrokerInfoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; used to detect a second unbind call.
   */
  private BrokerInfoActivity target;

  /**
   * Kept only so unbind can remove the listener from the chat button view.
   */
  private View view2131297080;

  private View view2131297096;

  private View view2131296653;

  @UiThread
  public BrokerInfoActivity_ViewBinding(BrokerInfoActivity target) {
    // With no explicit root, lookups search the window's decor view, which holds the content view
    // set in onCreate, so binding must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrokerInfoActivity_ViewBinding(final BrokerInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout; the description string names
    // the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.tv_askOnline_BrokerInfoActivity, "field 'askOnlineTv' and method 'askOnLine'");
    target.askOnlineTv = Utils.castView(view, R.id.tv_askOnline_BrokerInfoActivity, "field 'askOnlineTv'", BaseTextView.class);
    view2131297080 = view;
    // A debouncing listener, so rapid repeated taps are collapsed into one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.askOnLine();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call_BrokerInfoActivity, "field 'callTv' and method 'call'");
    target.callTv = Utils.castView(view, R.id.tv_call_BrokerInfoActivity, "field 'callTv'", BaseTextView.class);
    view2131297096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.call();
      }
    });
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.iv_avatar_BrokerInfoActivity, "field 'avatarIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name_BrokerInfoActivity, "field 'nameTv'", BaseTextView.class);
    target.positionTv = Utils.findRequiredViewAsType(source, R.id.tv_position_BrokerInfoActivity, "field 'positionTv'", BaseTextView.class);
    target.orgTv = Utils.findRequiredViewAsType(source, R.id.tv_org_BrokerInfoActivity, "field 'orgTv'", BaseTextView.class);
    target.totalScoreTv = Utils.findRequiredViewAsType(source, R.id.tv_totalScore_BrokerInfoActivity, "field 'totalScoreTv'", BaseTextView.class);
    target.serviceCountTv = Utils.findRequiredViewAsType(source, R.id.tv_30ServiceCount_BrokerInfoActivity, "field 'serviceCountTv'", BaseTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_collection_BrokerInfoActivity, "field 'collectionLl' and method 'collectionBroker'");
    target.collectionLl = Utils.castView(view, R.id.ll_collection_BrokerInfoActivity, "field 'collectionLl'", LinearLayout.class);
    view2131296653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collectionBroker();
      }
    });
    target.serviceYearTv = Utils.findRequiredViewAsType(source, R.id.tv_serviceYear_BrokerInfoActivity, "field 'serviceYearTv'", BaseTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrokerInfoActivity target = this.target;
    // A second call fails fast instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.askOnlineTv = null;
    target.callTv = null;
    target.avatarIv = null;
    target.nameTv = null;
    target.positionTv = null;
    target.orgTv = null;
    target.totalScoreTv = null;
    target.serviceCountTv = null;
    target.collectionLl = null;
    target.serviceYearTv = null;

    view2131297080.setOnClickListener(null);
    view2131297080 = null;
    view2131297096.setOnClickListener(null);
    view2131297096 = null;
    view2131296653.setOnClickListener(null);
    view2131296653 = null;
  }
}
