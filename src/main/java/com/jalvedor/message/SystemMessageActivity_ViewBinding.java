/*
 * Connects SystemMessageActivity's loadLayout, srl and rv fields to their views by id, and nulls
 * them again on unbind.
 */
package com.jalvedor.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvedor.R;
import com.jalvedor.util.customview.loadlayout.LoadLayout;

public class SystemMessageActivity_ViewBinding implements Unbinder {
    private SystemMessageActivity target;

    @UiThread
    public SystemMessageActivity_ViewBinding(SystemMessageActivity target) {
        // With no root given, it searches the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SystemMessageActivity_ViewBinding(SystemMessageActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at bind time if the id is absent or the view has another
        // type, rather than leaving a null field.
        target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout_SystemMessageActivity, "field 'loadLayout'", LoadLayout.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl_SystemMessageActivity, "field 'srl'", SwipeRefreshLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv_SystemMessageActivity, "field 'rv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SystemMessageActivity target = this.target;
        // Unbind may happen only once. target is cleared first, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadLayout = null;
        target.srl = null;
        target.rv = null;
    }
}
