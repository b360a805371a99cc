/*
 * Connects a SetActivity to the views of its layout and sends their clicks back to it. The
 * two-argument constructor finds each required view under a root view and assigns it to the
 * matching field of the target. Seven of the eight views also get a debouncing click listener that
 * forwards to target.onViewClicked; the switch is only stored in a field. The one-argument
 * constructor uses the window's decor view as that root. unbind may run once: it clears the
 * target's fields and detaches every listener.
 */
package com.jalvedor.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvedor.R;
import com.kyleduo.switchbutton.SwitchButton;

public class SetActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are already
   * released.
   */
  private SetActivity target;

  /**
   * These seven view fields each keep a clickable view so unbind can remove its listener after the
   * target's own fields have been nulled.
   */
  private View view2131296784;

  private View view2131296779;

  private View view2131296780;

  private View view2131296785;

  private View view2131296778;

  private View view2131296783;

  private View view2131296781;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // Binds against the decor view, so the activity's content view must already be set or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that quotes this description when the id is
    // not in the layout, so a missing view fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.mine_set_service, "field 'mineSetService' and method 'onViewClicked'");
    target.mineSetService = Utils.castView(view, R.id.mine_set_service, "field 'mineSetService'", RelativeLayout.class);
    view2131296784 = view;
    // The debouncing listener ignores a further click that lands before the main thread runs the
    // reset it posts after the first click. All seven listeners call the same handler, which must
    // tell the views apart by the id of the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The switch gets no listener here; only its reference is bound.
    target.sbSetActivity = Utils.findRequiredViewAsType(source, R.id.sb_SetActivity, "field 'sbSetActivity'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.mine_set_back, "field 'mineSetBack' and method 'onViewClicked'");
    target.mineSetBack = Utils.castView(view, R.id.mine_set_back, "field 'mineSetBack'", ImageView.class);
    view2131296779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_set_clean, "field 'mineSetClean' and method 'onViewClicked'");
    target.mineSetClean = Utils.castView(view, R.id.mine_set_clean, "field 'mineSetClean'", RelativeLayout.class);
    view2131296780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_set_update, "field 'mineSetUpdate' and method 'onViewClicked'");
    target.mineSetUpdate = Utils.castView(view, R.id.mine_set_update, "field 'mineSetUpdate'", RelativeLayout.class);
    view2131296785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_set_about, "field 'mineSetAbout' and method 'onViewClicked'");
    target.mineSetAbout = Utils.castView(view, R.id.mine_set_about, "field 'mineSetAbout'", RelativeLayout.class);
    view2131296778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_set_score, "field 'mineSetScore' and method 'onViewClicked'");
    target.mineSetScore = Utils.castView(view, R.id.mine_set_score, "field 'mineSetScore'", RelativeLayout.class);
    view2131296783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_set_drop, "field 'mineSetDrop' and method 'onViewClicked'");
    target.mineSetDrop = Utils.castView(view, R.id.mine_set_drop, "field 'mineSetDrop'", RelativeLayout.class);
    view2131296781 = view;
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
    // The target is copied into a local and the field is nulled first, so a second unbind throws
    // instead of repeating the work.
    SetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineSetService = null;
    target.sbSetActivity = null;
    target.mineSetBack = null;
    target.mineSetClean = null;
    target.mineSetUpdate = null;
    target.mineSetAbout = null;
    target.mineSetScore = null;
    target.mineSetDrop = null;

    // Each anonymous listener captures the target, so removing it stops the view from referencing
    // the activity.
    view2131296784.setOnClickListener(null);
    view2131296784 = null;
    view2131296779.setOnClickListener(null);
    view2131296779 = null;
    view2131296780.setOnClickListener(null);
    view2131296780 = null;
    view2131296785.setOnClickListener(null);
    view2131296785 = null;
    view2131296778.setOnClickListener(null);
    view2131296778 = null;
    view2131296783.setOnClickListener(null);
    view2131296783 = null;
    view2131296781.setOnClickListener(null);
    view2131296781 = null;
  }
}
