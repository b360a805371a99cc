package com.chad.library.adapter.base;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stand-in for BRVAH's BaseViewHolder (com.chad.library.adapter.base), which no registry serves:
 * a RecyclerView holder that caches the row's child views by id and offers the chained setters
 * the app's adapters call.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        this.<TextView>getView(viewId).setText(value);
        return this;
    }

    public BaseViewHolder setTextColor(int viewId, int color) {
        this.<TextView>getView(viewId).setTextColor(color);
        return this;
    }

    public BaseViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    public BaseViewHolder setImageDrawable(int viewId, Drawable drawable) {
        this.<ImageView>getView(viewId).setImageDrawable(drawable);
        return this;
    }

    public BaseViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    /** A ProgressBar gets its maximum; a TextView gets it as its line cap. */
    public BaseViewHolder setMax(int viewId, int max) {
        // Taking a TextView here goes beyond BRVAH, whose setMax casts the view to ProgressBar and
        // so fails on any other view.
        View view = getView(viewId);
        if (view instanceof ProgressBar) {
            ((ProgressBar) view).setMax(max);
        } else if (view instanceof TextView) {
            ((TextView) view).setMaxLines(max);
        }
        return this;
    }
}
