/*
 * Merges the load-more, refresh-click and swipe-refresh callbacks into one type, so a single
 * implementer handles all three loading triggers.
 */
package com.jalvedor.util;

import android.support.v4.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvedor.util.customview.loadlayout.OnRefreshClickListener;

public interface DataLoadListener extends BaseQuickAdapter.RequestLoadMoreListener,OnRefreshClickListener,SwipeRefreshLayout.OnRefreshListener {

}
