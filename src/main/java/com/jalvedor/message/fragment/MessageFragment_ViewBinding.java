/*
 * Connects MessageFragment's two view fields to views found by id under the given root view, and
 * clears them on unbind. findRequiredViewAsType fails if a view is missing or has another type.
 */
package com.jalvedor.message.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvedor.R;

public class MessageFragment_ViewBinding implements Unbinder {
    private MessageFragment target;

    @UiThread
    public MessageFragment_ViewBinding(MessageFragment target, View source) {
        this.target = target;

        target.messageRecy = Utils.findRequiredViewAsType(source, R.id.message_recy, "field 'messageRecy'", RecyclerView.class);
        target.messageRefresh = Utils.findRequiredViewAsType(source, R.id.message_refresh, "field 'messageRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so a second unbind call hits the check above and
        // throws.
        this.target = null;

        target.messageRecy = null;
        target.messageRefresh = null;
    }
}
