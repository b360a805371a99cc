/*
 * Shows two swipeable list pages, a recommended page at index 0 and a market page at index 1, each
 * with a loading/empty/failed wrapper, pull-to-refresh and load-more. initView builds both pages
 * and their listeners, then initData puts each page into loading and requests its first page.
 * loadData posts a JSON request, and WatchDataCallback sends the reply to showLoadData or
 * showLoadFailed with the page index and mode it captured. The next page number is kept as the
 * RecyclerView's tag, written only after a successful load. Tapping an item opens its url and
 * posts a hit update. The title underline offsets are computed after layout and applied on each
 * page change.
 */
package com.jalvedor.watch;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvedor.R;
import com.jalvedor.base.BaseFragment;
import com.jalvedor.home.adapter.ViewVpAdapter;
import com.jalvedor.home.adapter.WatchRvAdapter;
import com.jalvedor.mine.activity.WebPageActivity;
import com.jalvedor.util.DataLoadListener;
import com.jalvedor.util.GsonUtil;
import com.jalvedor.util.Interface;
import com.jalvedor.util.LogUtils;
import com.jalvedor.util.MyUtils;
import com.jalvedor.util.adaptive.RecycleViewDivider;
import com.jalvedor.util.bean.WatchListBean;
import com.jalvedor.util.customview.BaseTextView;
import com.jalvedor.util.customview.loadlayout.LoadLayout;
import com.jalvedor.util.http_utils.HttpCallBack;
import com.jalvedor.util.http_utils.HttpParamUtil;
import com.jalvedor.util.http_utils.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 看点
 */

public class WatchFragment extends BaseFragment {


    Unbinder unbinder;
    @BindView(R.id.tv_commend_childTitle_WatchFragment)
    BaseTextView commendTv;//看点中的推荐
    @BindView(R.id.tv_market_childTitle_WatchFragment)
    BaseTextView marketTv;//看点中的市场
    @BindView(R.id.view_titleLine_WatchFragment)
    View titleLine;//看点中标题下的线视图
    @BindView(R.id.vp_WatchFragment)
    ViewPager vp;


    /**
     * Both offsets are filled in by GloListener after layout and read by VpListener. They are 0
     * until that first layout pass.
     */
    private int commendTranX;//标记看点中的推荐标题的横移的坐标
    private int marketTranX;//标记看点中的市场标题的横移的坐标

    private ViewVpAdapter vpAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_watch,null);
        // Binding must come before initView, which uses vp, commendTv and titleLine.
        unbinder = ButterKnife.bind(this,view);
        MyUtils.SetStatusBar_Image(getBaseActivity());
        // initView has to run first, because showLoading and loadData find each page's children
        // through vpAdapter, which initView creates.
        initView();
        initData();
        return view;
    }

    private void initView() {

        List<View> views = new ArrayList<>();
        // Builds exactly two pages. i becomes the page index that the listener keeps, so callbacks
        // act on the matching page.
        for(int i=0;i<2;i++){
            LoadLayout loadLayout = (LoadLayout) LayoutInflater.from(getBaseActivity()).inflate(R.layout.item_watch_vp,null);
            views.add(loadLayout);

            RecyclerView rv = loadLayout.findViewById(R.id.rv_WatchVpItem);
            rv.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
            WatchRvAdapter rvAdapter = new WatchRvAdapter();
            rv.setAdapter(rvAdapter);
            rv.addItemDecoration(new RecycleViewDivider(getBaseActivity(), LinearLayoutManager.HORIZONTAL, 1, Color.BLACK));
            // One listener object per page handles load-more, retry and pull-to-refresh for that
            // page.
            RvDataLoadListener rvDataLoadListener = new RvDataLoadListener(i);
            rvAdapter.setOnLoadMoreListener(rvDataLoadListener, rv);//监听加载更多
            loadLayout.setOnRefreshClickListener(rvDataLoadListener);//监听重新加载
            SwipeRefreshLayout srl = loadLayout.findViewById(R.id.srl_WatchVpItem);
            srl.setOnRefreshListener(rvDataLoadListener);//监听下拉刷新
            rvAdapter.setOnItemClickListener(new ItemListener());//监听点击事件


        }
        vpAdapter = new ViewVpAdapter(views);
        vp.setAdapter(vpAdapter);
        vp.addOnPageChangeListener(new VpListener());
        //首页默认选择"推荐"标题
        commendTv.setSelected(true);
        // Title positions and widths are not known until layout, so the underline offsets are
        // computed in a global layout callback.
        commendTv.getViewTreeObserver().addOnGlobalLayoutListener(new GloListener());
    }

    @OnClick({R.id.tv_commend_childTitle_WatchFragment, R.id.tv_market_childTitle_WatchFragment})
    public void pageChange(View view){
        // Any clicked id other than the recommend title maps to page 1.
        vp.setCurrentItem(view.getId() == R.id.tv_commend_childTitle_WatchFragment ? 0 : 1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and detaches the title click listeners.
        unbinder.unbind();
    }

    private void initData() {
        //两页都先显示加载界面
        showLoading(0);
        // Both pages start on the loading screen before their first request is sent.
        showLoading(1);
//进行数据加载
        loadData(0, 0);
        // Both requests use loadMode 0 (refresh), so each page starts from pageNum 1, whatever tag
        // its RecyclerView holds.
        loadData(0, 1);
    }


    /**
     * 显示加载数据的view
     * @param position
     */
    private void  showLoading(int position){
        LoadLayout loadLayout = vpAdapter.getItemChildById(position,R.id.loadLayout_WatchVpItem);
        loadLayout.showLoading(null);
    }

    /**
     * 加载数据
     * @param loadMode 指定加载方式，0为刷新，1为加载更多；刷新时，页码为1；不是刷新时，使用上次加载成功后存入该rv item中的页码（没有时为1）
     * @param position 指定加载位置
     */
    private void loadData(final int loadMode, final int position) {
        RecyclerView rv = vpAdapter.getItemChildById(position, R.id.rv_WatchVpItem);

        // The tag holds the next page to load. It is null before any success, which gives page 1,
        // and a refresh always resets it to 1. Example: after page 1 succeeds the tag is 2, so
        // load-more asks for pageNum 2 and passes 3 as the next page.
        Object pageO = rv.getTag();
        int page = pageO == null ? 1 : (int)pageO;
        if(loadMode == 0){
            page = 1;
        }


        Map<String,String> param = new HashMap<>();
        // type is 0 for page 0 and 1 for page 1.
        param.put("type", (position == 0 ? 0 : 1)+"");
        // The page size of 10 must match the "fewer than 10" end check in showLoadData.
        param.put("pageRow","10");//每页条数
        param.put("pageNum", page+"");
        String json = HttpParamUtil.parseRequestBean(param);//拼接json

        LogUtils.w("看点数据请求json："+json);

        // page+1 is stored only if this request succeeds, so a failed load-more asks for the same
        // page again next time.
        postJson(Interface.WATCH_LIST, json, new WatchDataCallback(loadMode, position, page+1));

    }

    /**
     * 加载成功数据后的处理
     * @param json 回调数据
     * @param loadMode 加载模式，是刷新还是加载更多
     * @param position 设置数据对象的位置
     * @param nextPage 下次加载数据时需要加载的页码
     */
    private void showLoadData(String json, int loadMode, int position, int nextPage) {

        WatchListBean watchListBean = GsonUtil.fromJson(json, WatchListBean.class);

        // A reply that fails the response check is handled like a network failure.
        if (!OkHttpUtils.checkResponse(json)){
            showLoadFailed(position);
            return;
        }

        RecyclerView rv = vpAdapter.getItemChildById(position, R.id.rv_WatchVpItem);

        WatchRvAdapter adapter = (WatchRvAdapter) rv.getAdapter();
        // A refresh replaces the list, and a load-more appends to it.
        if(loadMode == 0){
            adapter.setNewData(watchListBean.returnData.list);
        }else {
            adapter.addData(watchListBean.returnData.list);
        }

        SwipeRefreshLayout srl = vpAdapter.getItemChildById(position, R.id.srl_WatchVpItem);
        // Stops the refresh spinner and turns pull-to-refresh and load-more back on, including
        // load-more that onRefresh switched off.
        srl.setRefreshing(false);
        srl.setEnabled(true);
        adapter.setEnableLoadMore(true);//设置可以多次加载
        adapter.loadMoreComplete();//完成加载

        LoadLayout loadLayout = vpAdapter.getItemChildById(position, R.id.loadLayout_WatchVpItem);
        // The empty screen is chosen from the adapter's whole list, not from this reply, so an
        // empty load-more page keeps the rows already shown.
        if(adapter.getData().size()==0)loadLayout.showNullData(null);
        else loadLayout.showLoadSuccess();

        // A reply with no list, or with fewer than the 10 rows asked for, is the last page.
        // Example: 7 rows ends load-more for this page until the next refresh.
        if(watchListBean.returnData.list==null ||
                watchListBean.returnData.list.size()<10 ){
            adapter.loadMoreEnd();
        }


        //加载成功，存储当前页码
        rv.setTag(nextPage);

    }

    /**
     * 加载数据失败的回调
     *
     * @param position 指定操作位置
     */
    private void showLoadFailed(int position) {

        RecyclerView rv = vpAdapter.getItemChildById(position, R.id.rv_WatchVpItem);
        WatchRvAdapter rvAdapter = (WatchRvAdapter) rv.getAdapter();
        // The list length decides below whether the failure screen replaces the list.
        int dataLength = rvAdapter.getData().size();//拿到列表数据的长度

        SwipeRefreshLayout srl = vpAdapter.getItemChildById(position, R.id.srl_WatchVpItem);
        srl.setRefreshing(false);
        srl.setEnabled(true);
        rvAdapter.setEnableLoadMore(true);
        // Resets the same spinner and load-more state as a success, so the user can retry by
        // pulling or scrolling.
        rvAdapter.loadMoreComplete();

        LoadLayout loadLayout = vpAdapter.getItemChildById(position, R.id.loadLayout_WatchVpItem);
        // The failure screen shows only when no rows are loaded. Otherwise the existing rows stay
        // visible.
        if(dataLength==0)loadLayout.showLoadFailed(null);
        else loadLayout.showLoadSuccess();

    }

    /**
     * 请求点击点的接口
     * @param adapter
     * @param item
     */
    private void addHits(final BaseQuickAdapter adapter, final WatchListBean.ReturnDataBean.ListBean item) {
        Map<String,String> param  = new HashMap<>();
        param.put("id", item.id);
        // Sends the item's current hit count as held locally.
        param.put("hits", item.hits+"");

        String json = HttpParamUtil.parseRequestBean(param);

        LogUtils.w("添加看点点击数量请求json："+json);
        postJson(Interface.UPDATE_HITS_SPOT, json, new AddHitsCallback(adapter, item));
    }

    private class AddHitsCallback implements HttpCallBack {

        private WatchListBean.ReturnDataBean.ListBean item;
        private BaseQuickAdapter adapter;

        public AddHitsCallback(BaseQuickAdapter adapter,   WatchListBean.ReturnDataBean.ListBean item) {
            this.item = item;
            this.adapter = adapter;
        }

        @Override
        public void onSuccess(String data) {
            LogUtils.w("添加看点数据接口："+data);
            // The displayed count goes up only after the server accepts the update, and the whole
            // list redraws to show it.
            item.hits ++ ;
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onFailed(Throwable e) {

        }
    }

    /**
     * Carries the mode, the page index and the next page number, so the shared handlers know which
     * page to update and what to store.
     */
    private class WatchDataCallback implements HttpCallBack {
        private int loadMode;//是刷新还是加载
        private int position;
        private int page;//加载下面数据时要请求的页码

        public WatchDataCallback(int loadMode, int position, int page) {
            this.loadMode = loadMode;
            this.position = position;
            this.page = page;
        }

        @Override
        public void onSuccess(String data) {
            LogUtils.w("看点数据返回json："+data);
            showLoadData(data, loadMode, position, page);
        }

        @Override
        public void onFailed(Throwable e) {
            showLoadFailed(position);
        }
    }

    /**
     * 当前item的点击回调监听
     */
    private class ItemListener implements BaseQuickAdapter.OnItemClickListener {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // The click position indexes straight into the adapter's data list.
            WatchListBean.ReturnDataBean.ListBean item = ((WatchRvAdapter) adapter).getData().get(position);
            // The detail page opens without waiting for the hit update that follows.
            WebPageActivity.openActivity(getBaseActivity(), "看点详情", item.url);
            //进入该界面之后，点击数量+1，
            addHits(adapter, item);
        }
    }

    /**
     * ViewPager页面切换的回调监听
     */
    private class VpListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Selection follows the page index. The selected title is drawn larger, 23sp against
            // 17sp, and the underline jumps to its stored offset.
            commendTv.setSelected(0 == position);
            marketTv.setSelected(1 == position);

            if(commendTv.isSelected()){
                commendTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,23);
                marketTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,17);
                titleLine.setTranslationX(commendTranX);
            }else {
                marketTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,23);
                commendTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,17);
                titleLine.setTranslationX(marketTranX);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }


    private class GloListener implements ViewTreeObserver.OnGlobalLayoutListener {
        @Override
        public void onGlobalLayout() {
            int commendLeft = commendTv.getLeft();
            // Centers the underline under the recommend title. Example: left 40, title width 100,
            // line width 30 gives (100-30)/2+40 = 75.
            commendTranX =  (commendTv.getWidth()- titleLine.getWidth())/2 + commendLeft;
            int marketLeft = marketTv.getLeft();
            // Adds half the ViewPager width to the market title's left, plus the centering term
            // taken from the recommend title's width. Example: pager 1080, left 40, term 35 gives
            // 540+40+35 = 615.
            marketTranX =  vp.getWidth()/2 + marketLeft + (commendTv.getWidth()- titleLine.getWidth())/2;
            titleLine.setTranslationX(commendTranX);
            // While the recommend title's left is still 0, the listener stays registered and the
            // offsets are recomputed on the next layout pass. Once it is non-zero, the listener
            // removes itself.
            if(commendLeft==0)return;
            commendTv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }


    /**
     * 数据加载监听类
     */
    private class RvDataLoadListener implements DataLoadListener {

        /**
         * The ViewPager page index this listener loads for.
         */
        private int position;

        public RvDataLoadListener(int position) {
            this.position = position;
        }

        @Override
        public void onLoadMoreRequested() {

            SwipeRefreshLayout srl = vpAdapter.getItemChildById(position, R.id.srl_WatchVpItem);

            // Stops any pull-to-refresh spinner so a refresh and a load-more are not shown at
            // once.
            srl.setRefreshing(false);
            loadData(1, position);

        }

        @Override
        public void onRefresh() {
            RecyclerView rv = vpAdapter.getItemChildById(position, R.id.rv_WatchVpItem);
            ((WatchRvAdapter) rv.getAdapter()).setEnableLoadMore(false);
            loadData(0, position);
        }

        /**
         * 重新加载时，需要显示加载界面
         */
        @Override
        public void onRefreshClick() {
            LoadLayout loadLayout = vpAdapter.getItemChildById(position, R.id.loadLayout_WatchVpItem);
            // Retry shows the full loading screen first, then does a normal refresh.
            loadLayout.showLoading(null);
            onRefresh();
        }
    }
}
