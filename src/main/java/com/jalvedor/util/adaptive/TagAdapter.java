/*
 * Supplies tag data and views to TagFlowLayout and tells it when to rebuild. The layout registers
 * itself through setOnDataChangedListener, and notifyDataChanged calls back into it so every tag
 * is recreated from getCount, getItem and getView.
 */
package com.jalvedor.util.adaptive;

import android.view.View;

import java.util.List;

/**
 * TagFlowLayout的适配器，数据变了调notifyDataChanged重建标签
 */
public abstract class TagAdapter<T> {
    private List<T> datas;
    private OnDataChangedListener onDataChangedListener;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    /**
     * Only swaps the list; nothing is redrawn until notifyDataChanged is called.
     */
    public void setData(List<T> datas) {
        this.datas = datas;
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public void notifyDataChanged() {
        if (onDataChangedListener != null) {
            onDataChangedListener.onChanged();
        }
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        onDataChangedListener = listener;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    interface OnDataChangedListener {
        void onChanged();
    }
}
