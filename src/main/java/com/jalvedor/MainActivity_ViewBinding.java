/*
 * Connects MainActivity's annotated view fields and tab click handler to the inflated layout, and
 * later undoes that connection. The constructor looks up each view by id under a root view, casts
 * it to the field's type and assigns it into the activity, and gives the four tab containers a
 * click listener that calls onViewClicked. Those four containers are also kept in this object's
 * own fields so unbind can remove their listeners after clearing the activity's fields.
 */
package com.jalvedor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Tab containers held only so unbind can detach their click listeners.
   */
  private View view2131296287;

  private View view2131296297;

  private View view2131296291;

  private View view2131296294;

  /**
   * The window's decor view is the lookup root, so the activity's content view must already be
   * set; MainActivity binds right after setContentView.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming the field and method from the description string when no view
    // with this id exists under source.
    view = Utils.findRequiredView(source, R.id.activity_home, "field 'activityHome' and method 'onViewClicked'");
    target.activityHome = Utils.castView(view, R.id.activity_home, "field 'activityHome'", LinearLayout.class);
    view2131296287 = view;
    // The debouncing listener drops clicks that follow too quickly after an accepted one, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_watch, "field 'activityWatch' and method 'onViewClicked'");
    target.activityWatch = Utils.castView(view, R.id.activity_watch, "field 'activityWatch'", LinearLayout.class);
    view2131296297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_message, "field 'activityMessage' and method 'onViewClicked'");
    target.activityMessage = Utils.castView(view, R.id.activity_message, "field 'activityMessage'", LinearLayout.class);
    view2131296291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_mine, "field 'activityMine' and method 'onViewClicked'");
    target.activityMine = Utils.castView(view, R.id.activity_mine, "field 'activityMine'", LinearLayout.class);
    view2131296294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are only read or restyled, never clicked, are looked up and cast in one step.
    target.activityHomeImg = Utils.findRequiredViewAsType(source, R.id.activity_home_img, "field 'activityHomeImg'", ImageView.class);
    target.activityHomeText = Utils.findRequiredViewAsType(source, R.id.activity_home_text, "field 'activityHomeText'", TextView.class);
    target.activityWatchImg = Utils.findRequiredViewAsType(source, R.id.activity_watch_img, "field 'activityWatchImg'", ImageView.class);
    target.activityWatchText = Utils.findRequiredViewAsType(source, R.id.activity_watch_text, "field 'activityWatchText'", TextView.class);
    target.activityMessageImg = Utils.findRequiredViewAsType(source, R.id.activity_message_img, "field 'activityMessageImg'", ImageView.class);
    target.activityMessageText = Utils.findRequiredViewAsType(source, R.id.activity_message_text, "field 'activityMessageText'", TextView.class);
    target.activityMineImg = Utils.findRequiredViewAsType(source, R.id.activity_mine_img, "field 'activityMineImg'", ImageView.class);
    target.activityMineText = Utils.findRequiredViewAsType(source, R.id.activity_mine_text, "field 'activityMineText'", TextView.class);
    target.fragmentLayout = Utils.findRequiredViewAsType(source, R.id.fragment_layout, "field 'fragmentLayout'", FrameLayout.class);
  }

  /**
   * Allowed once; a second call finds target already null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityHome = null;
    target.activityWatch = null;
    target.activityMessage = null;
    target.activityMine = null;
    target.activityHomeImg = null;
    target.activityHomeText = null;
    target.activityWatchImg = null;
    target.activityWatchText = null;
    target.activityMessageImg = null;
    target.activityMessageText = null;
    target.activityMineImg = null;
    target.activityMineText = null;
    target.fragmentLayout = null;

    // Removing the listeners drops the anonymous listeners' captured reference to the activity.
    view2131296287.setOnClickListener(null);
    view2131296287 = null;
    view2131296297.setOnClickListener(null);
    view2131296297 = null;
    view2131296291.setOnClickListener(null);
    view2131296291 = null;
    view2131296294.setOnClickListener(null);
    view2131296294 = null;
  }
}
