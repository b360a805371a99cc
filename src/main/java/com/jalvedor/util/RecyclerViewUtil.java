/*
 * Small helpers for list screens built on RecyclerView, SwipeRefreshLayout and BaseQuickAdapter,
 * plus constants for load mode, first page index and page size.
 */
package com.jalvedor.util;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class RecyclerViewUtil {


    public static final int ADD_LOAD_MODE = 1;
    public static final int REFRESH_LOAD_MODE = 0;
    public static final int INIT_INDEX_NUMBER = 1;
    public static final int DEFAULT_DATA_SIZE = 10;

    public static void initNormalList(Activity activity, RecyclerView list) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        list.setLayoutManager(layoutManager);
    }

    /**
     * Ends both the load-more and the pull-to-refresh indicators, then re-enables both, so either
     * gesture can start the next load.
     */
    public static void setRvLoadComplete(SwipeRefreshLayout srl, BaseQuickAdapter adapter, int mode) {
        adapter.loadMoreComplete();
        srl.setRefreshing(false);
        adapter.setEnableLoadMore(true);
        srl.setEnabled(true);
    }
}
