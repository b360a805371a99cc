/*
 * Binds SearchHouseActivity's fields to the search layout: the cancel button, edit field, record
 * label, tag layout of past records, arrow, delete button and hot-search layout. Cancel, arrow and
 * delete get debouncing click listeners that each pass the tapped view to the same onViewClicked.
 * Those three views are held here so unbind can detach their listeners.
 */
package com.jalvedor.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvedor.R;
import com.jalvedor.util.ShowHotLayout;
import com.jalvedor.util.adaptive.TagFlowLayout;

public class SearchHouseActivity_ViewBinding implements Unbinder {
  private SearchHouseActivity target;

  private View viewSearchCancel;

  private View viewSearchArrow;

  private View viewSearchDeleteRecording;

  @UiThread
  public SearchHouseActivity_ViewBinding(SearchHouseActivity target) {
    // Binds against the decor view, so setContentView must already have run for the ids to be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchHouseActivity_ViewBinding(final SearchHouseActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found, cast to the field's type, kept in its own field here and given
    // a listener that forwards the tapped view.
    view = Utils.findRequiredView(source, R.id.search_cancel, "field 'searchCancel' and method 'onViewClicked'");
    target.searchCancel = Utils.castView(view, R.id.search_cancel, "field 'searchCancel'", LinearLayout.class);
    viewSearchCancel = view;
    // Debouncing drops a click that arrives while an earlier one is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are only looked up and cast; findRequiredViewAsType throws if
    // the id is absent or the view is not of the given type.
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    target.searchRecording = Utils.findRequiredViewAsType(source, R.id.search_recording, "field 'searchRecording'", TextView.class);
    // searchRecords is the TagFlowLayout from com.jalvedor.util.adaptive, so the layout must use
    // that same class for the cast to succeed.
    target.searchRecords = Utils.findRequiredViewAsType(source, R.id.search_records, "field 'searchRecords'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.search_arrow, "field 'searchArrow' and method 'onViewClicked'");
    target.searchArrow = Utils.castView(view, R.id.search_arrow, "field 'searchArrow'", ImageView.class);
    viewSearchArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_delete_recording, "field 'searchDeleteRecording' and method 'onViewClicked'");
    target.searchDeleteRecording = Utils.castView(view, R.id.search_delete_recording, "field 'searchDeleteRecording'", ImageView.class);
    viewSearchDeleteRecording = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shlSearch = Utils.findRequiredViewAsType(source, R.id.shl_search, "field 'shlSearch'", ShowHotLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHouseActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchCancel = null;
    target.searchEdit = null;
    target.searchRecording = null;
    target.searchRecords = null;
    target.searchArrow = null;
    target.searchDeleteRecording = null;
    target.shlSearch = null;

    // Only the three clickable views need their listeners cleared; the others hold no callbacks
    // from this binder.
    viewSearchCancel.setOnClickListener(null);
    viewSearchCancel = null;
    viewSearchArrow.setOnClickListener(null);
    viewSearchArrow = null;
    viewSearchDeleteRecording.setOnClickListener(null);
    viewSearchDeleteRecording = null;
  }
}
