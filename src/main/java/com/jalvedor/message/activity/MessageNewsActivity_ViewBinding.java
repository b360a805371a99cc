/*
 * Binds MessageNewsActivity's back button, list and refresh layout by id. It forwards back-button
 * clicks to onViewClicked, and on unbind it nulls the fields and detaches the click listener.
 */
package com.jalvedor.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvedor.R;

public class MessageNewsActivity_ViewBinding implements Unbinder {
    private MessageNewsActivity target;

    /**
     * Kept so that unbind can remove the listener from the same view after target's fields are
     * cleared.
     */
    private View messageLayoutBackView;

    @UiThread
    public MessageNewsActivity_ViewBinding(MessageNewsActivity target) {
        // With no root given, it searches the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageNewsActivity_ViewBinding(final MessageNewsActivity target, View source) {
        this.target = target;

        View view;
        // A single lookup feeds both the field and the click handler. The description names both
        // in case the view is missing.
        view = Utils.findRequiredView(source, R.id.message_layout_back, "field 'messageLayoutBack' and method 'onViewClicked'");
        target.messageLayoutBack = Utils.castView(view, R.id.message_layout_back, "field 'messageLayoutBack'", ImageView.class);
        messageLayoutBackView = view;
        // ButterKnife's debouncing listener drops further clicks until the first one has been
        // handled, so rapid taps do not finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.messageLayoutRecy = Utils.findRequiredViewAsType(source, R.id.message_layout_recy, "field 'messageLayoutRecy'", RecyclerView.class);
        target.messageLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.message_layout_refresh, "field 'messageLayoutRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageNewsActivity target = this.target;
        // Unbind may happen only once. target is cleared first, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.messageLayoutBack = null;
        target.messageLayoutRecy = null;
        target.messageLayoutRefresh = null;

        // The anonymous listener holds target. Removing it stops the view from keeping the
        // activity reachable.
        messageLayoutBackView.setOnClickListener(null);
        messageLayoutBackView = null;
    }
}
