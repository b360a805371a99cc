/*
 * Runs the home screen: it shows a header of shortcuts, an image banner and a paged list of houses
 * that loads more rows as the user scrolls. onCreateView binds the views, then init wires
 * pull-to-refresh, the empty-state view and load-more around HomeAdapter before the first loads
 * start. getHouse posts the page number held in page; its callback hands the rows to setData,
 * which advances page and tells the adapter whether more pages remain. getLun fills the list field
 * with banner URLs, and CBView reads them by position. Shortcut taps open other activities; two of
 * them first post a login-status check and continue in LoginCallBack or IsLoginCallBack.
 */
package com.jalvedor.home.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.anderson.AndroidUtils;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvedor.R;
import com.jalvedor.base.App;
import com.jalvedor.base.BaseFragment;
import com.jalvedor.home.activity.CalculatorActivity;
import com.jalvedor.home.activity.FindHouseActivity;
import com.jalvedor.home.activity.HouseDetailsActivity;
import com.jalvedor.home.activity.SearchHouseActivity;
import com.jalvedor.home.activity.SelectHouseActivity;
import com.jalvedor.home.activity.SellingActivity;
import com.jalvedor.home.adapter.HomeAdapter;
import com.jalvedor.mine.activity.LoginActivity;
import com.jalvedor.util.GsonUtil;
import com.jalvedor.util.Interface;
import com.jalvedor.util.LogUtils;
import com.jalvedor.util.MyUtils;
import com.jalvedor.util.bean.CbBean;
import com.jalvedor.util.bean.HomeGetHouseBean;
import com.jalvedor.util.bean.UserInfoBean;
import com.jalvedor.util.callback.IOnStringListener;
import com.jalvedor.util.http_utils.HttpCallBack;
import com.jalvedor.util.http_utils.HttpParamUtil;
import com.jalvedor.util.http_utils.OkHttpUtils;
import com.jalvedor.util.round_image.RoundImageView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Views are injected by ButterKnife in onCreateView, so no bound field may be read before that
 * call or after onDestroyView unbinds them.
 */
public class HomeFragment extends BaseFragment {


    @BindView(R.id.home_recy)
    RecyclerView homeRecy;
    @BindView(R.id.home_scrollView)
    ScrollView homeScrollView;
    @BindView(R.id.home_refresh)
    SwipeRefreshLayout homeRefresh;
    @BindView(R.id.home_position_cityName)
    TextView homePositionCityName;
    @BindView(R.id.home_head)
    LinearLayout homeHead;
    @BindView(R.id.home_four)
    RelativeLayout homeFour;
    @BindView(R.id.home_select_address)
    LinearLayout home_select_address;
    Unbinder unbinder;
    HomeAdapter homeAdapter;

    /**
     * Request code that onActivityResult matches before it reads a city name from the result.
     */
    int selectCity = 1;

    @BindView(R.id.home_selectHouse)
    LinearLayout homeSelectHouse;
    @BindView(R.id.home_officeHouse)
    LinearLayout homeOfficeHouse;
    @BindView(R.id.home_villa)
    LinearLayout homeVilla;
    @BindView(R.id.home_schoolHouse)
    LinearLayout homeSchoolHouse;
    @BindView(R.id.home_newHouse)
    LinearLayout homeNewHouse;
    @BindView(R.id.home_secondHouse)
    LinearLayout homeSecondHouse;
    @BindView(R.id.home_rentingHouse)
    LinearLayout homeRentingHouse;
    @BindView(R.id.home_loan)
    LinearLayout homeLoan;
    @BindView(R.id.home_search)
    LinearLayout homeSearch;
    @BindView(R.id.home_selling)
    LinearLayout homeSelling;
    @BindView(R.id.home_banner)
    ConvenientBanner homeBanner;
    /**
     * Banner image URLs, null until the first banner response with code "100" arrives, then
     * replaced as a whole on each such response.
     */
    private List<String> list;
    /**
     * Next page number to send as pageNum; refreshes reset it to 1 and setData adds one after each
     * page it receives.
     */
    private int page = 1;

    /**
     * Layout shown in place of the RecyclerView when a refresh returns no rows.
     */
    @BindView(R.id.ll_home_null)
    LinearLayout llHomeNull;

    @Nullable
    @Override
    public View onCreateView(@android.support.annotation.NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, null);
        // The Unbinder is kept so onDestroyView can release these bindings.
        unbinder = ButterKnife.bind(this, view);

        MyUtils.SetStatusBar_Image(getBaseActivity());
        homeScrollView.smoothScrollTo(0, 0);
        // The RecyclerView sits inside the ScrollView; without focus it does not pull the scroll
        // position away from the top set just above.
        homeRecy.setFocusable(false);
        // init runs only after binding, because it reads the bound views.
        init();

        return view;
    }

    private void init() {
        homeScrollView.getViewTreeObserver().addOnScrollChangedListener(
                new ViewTreeObserver.OnScrollChangedListener() {
                    @Override
                    public void onScrollChanged() {
                        // Pull-to-refresh works only at the very top of the ScrollView, so a
                        // downward drag lower in the page scrolls the content instead of
                        // refreshing.
                        homeRefresh.setEnabled(homeScrollView.getScrollY() == 0);
                    }
                });
        // Inflated against the RecyclerView's parent for its layout params but not attached; it
        // only appears when getHouse installs it as the adapter's empty view.
        notDataView = getActivity().getLayoutInflater().inflate(
                R.layout.item_view, (ViewGroup) homeRecy.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap is not a swipe, so the spinner is turned on by hand; the steps then match
                // onRefresh.
                homeRefresh.setRefreshing(true);
                // Load-more is switched off so no append can start while page is being reset for
                // the refresh.
                homeAdapter.setEnableLoadMore(false);
                page = 1;
                getHouse(0);
                getLun();
            }
        });
        homeAdapter = new HomeAdapter();
        homeRecy.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        homeRecy.addItemDecoration(new DividerItemDecoration(getBaseActivity(), DividerItemDecoration.VERTICAL));
        homeRefresh.setRefreshing(true);
        homeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // page must be reset before getHouse, which reads it when building the request.
                page = 1;
                homeAdapter.setEnableLoadMore(false);
                getHouse(0);
                getLun();
            }
        });
        homeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                LogUtils.w("手动加载");
                // Tag 1 makes the callback append rows, using whatever page setData last left.
                getHouse(1);
            }
        }, homeRecy);
        homeRecy.setAdapter(homeAdapter);
        // The first page and the banner are requested together; the spinner turned on above is
        // cleared in getHouse's callbacks.
        getHouse(0);
        getLun();
    }

    private void getLun() {
        String body = HttpParamUtil.parseRequestBean("");
        postJson(Interface.Cb, body, new HttpCallBack() {
            @Override
            public void onSuccess(String success) {
                LogUtils.w("获取轮播图成功：" + success);
                // The banner list is rebuilt from scratch on each success. CBView reads from this
                // field by position, so it must match the pages passed to setPages: a refusal
                // keeps both.
                CbBean bean = new Gson().fromJson(success, CbBean.class);
                // Only code "100" counts as success; any other code leaves the current banner and
                // shows the server message, and the + "" gives a string even when that message is
                // null.
                if (bean.getReturnCode().equals("100")) {// 请求成功
                    list = new ArrayList<>();
                    for (int i = 0; i < bean.getReturnData().getList().size(); i++) {
                        list.add(bean.getReturnData().getList().get(i).getUrl());
                    }
                    // The banner loops, moves to the next page every 2000 ms and shows a centered
                    // dot indicator built from two drawables.
                    homeBanner.setCanLoop(true);
                    homeBanner.setPages(new CBViewHolderCreator() {
                        @Override
                        public Object createHolder() {
                            return new CBView();
                        }
                    }, list).startTurning(2000)
                            //设置小圆点指示器的位置
                            .setPageIndicator(new int[]{R.drawable.itme_on, R.drawable.itme_ok})
                            .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
                } else {// 请求失败
                    Toast.makeText(getBaseActivity(), bean.getReturnMsg() + "", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailed(Throwable e) {
                // A network failure leaves any banner already shown in place.
                Toast.makeText(getBaseActivity(), "服务器繁忙请重新尝试", Toast.LENGTH_LONG).show();
                LogUtils.w("获取轮播图失败：" + e);
            }
        });
    }

    //获取房源列表
    private void getHouse(final int tag) {
        //分页参数 pageNum pageRow
        Map<String, String> map = new HashMap<>();
        // Only pageNum varies between requests; each other key is sent as an empty string.
        map.put("pageNum", "" + page);
        map.put("pageRow", "");
        map.put("areaId", "");
        map.put("priceCondition", "");
        map.put("lowestPrice", "");
        map.put("highestPrice", "");
        map.put("room", "");
        map.put("buildingAreaCondition", "");
        map.put("type", "");
        map.put("salesStatus", "");
        map.put("featureLabel", "");
        map.put("orderBy", "");
        map.put("title", "");

        String body = HttpParamUtil.parseRequestBean(map);
        postJson(Interface.FindHouseSelect, body, new HttpCallBack() {
            @Override
            public void onSuccess(String success) {
                LogUtils.w("获取房屋：" + success);
                // The spinner stops on any server reply, before the body is parsed.
                homeRefresh.setRefreshing(false);
                HomeGetHouseBean bean = new Gson().fromJson(success, HomeGetHouseBean.class);
                if (bean.returnCode.equals("100")) {//请求没有失败
                    LogUtils.d("个数：和是否为null:" + (bean.returnData.list == null ? 0 : bean.returnData.list.size()) + "\n" + (bean.returnData.list == null));
                    // An empty first page hides the RecyclerView and shows the empty layout; an
                    // empty later page only ends the load-more.
                    if (tag == 0 && (bean.returnData.list == null || bean.returnData.list.size() == 0)) {//已经没有数据
                        llHomeNull.setVisibility(View.VISIBLE);
                        homeRecy.setVisibility(View.GONE);
                    } else {
                        llHomeNull.setVisibility(View.GONE);
                        homeRecy.setVisibility(View.VISIBLE);

                        if (tag == 0) {//刷新
                            // A refresh replaces all rows and turns load-more back on after
                            // onRefresh or the empty-view tap switched it off.
                            setData(true, bean.returnData.list);
                            homeAdapter.setEnableLoadMore(true);
                        } else {//加载
                            setData(false, bean.returnData.list);
                        }
                        //点击事件
                        homeAdapter.clickHouse(new IOnStringListener() {
                            @Override
                            public void clickString(String houseId, String clickText) {
                                HouseDetailsActivity.openHouseDetailsActivity(getBaseActivity(), houseId, "0", "");
                            }
                        });
                    }
                } else {
                    if (bean.returnCode.equals("20011")) {//没有登录
                        // A not-logged-in reply sends the user to login and leaves the list and
                        // load-more state as they were.
                        LoginActivity.openActivity(getBaseActivity());
                        App.toast(bean.returnMsg);
                    } else {
                        // Any other error code shows the tap-to-retry view and ends paging with
                        // loadMoreEnd, so scrolling asks for no more pages.
                        homeAdapter.setEmptyView(notDataView);
                        homeAdapter.setEnableLoadMore(true);
                        homeRefresh.setRefreshing(false);
                        homeAdapter.loadMoreEnd();
                        App.toast(bean.returnMsg);
                    }
                }
            }

            @Override
            public void onFailed(Throwable e) {
                homeAdapter.setEmptyView(notDataView);
                // A failed refresh has set page back to 1, so load-more stays off until a refresh
                // lands, or a retry would append page 1 to the rows still shown.
                homeAdapter.setEnableLoadMore(tag == 1);
                homeRefresh.setRefreshing(false);
                // Because setData did not run, page is unchanged, so the next load-more requests
                // the same page again.
                homeAdapter.loadMoreFail();
                App.toast(R.string.severs_err);
                LogUtils.w("获取房屋失败：" + e);
            }
        });
    }

    /**
     * Shared by refresh and append; the caller has already ruled out an empty refresh.
     */
    private void setData(boolean isRefresh, List<HomeGetHouseBean.ReturnDataBean.ListBean> list) {
        // The page advances on every call, including an append of zero items. It does not advance
        // when a refresh comes back empty, because setData is never reached then.
        page++;
        // A null list counts as zero rows, so the append and the page-size check below need no
        // further null test.
        int size = list == null ? 0 : list.size();
        if (isRefresh) {
            homeAdapter.setNewData(list);
        } else {
            if (size > 0) {
                // An empty append is skipped, leaving the shown rows as they are.
                homeAdapter.addData(list);
            }
        }
        // Ten rows is taken as a full page: with 10 rows, page goes from 2 to 3 and
        // loadMoreComplete lets the next scroll fetch page 3; with 7 rows, loadMoreEnd stops
        // further requests.
        if (size < 10) {// 不足一页说明没有更多数据
            homeAdapter.loadMoreEnd();
        } else {
            homeAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onResume() {
        // Adds nothing to the base behavior; data is loaded only in init and by refresh and
        // load-more.
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    /**
     * Continues the home_selectHouse tap once the login-status reply arrives: a logged-in reply
     * opens the find-house screen, and a failed request does nothing.
     */
    private class LoginCallBack implements HttpCallBack {
        @Override
        public void onSuccess(String success) {
            if (OkHttpUtils.isLoginStatus(success, getBaseActivity())) {
                FindHouseActivity.openFindHouseActivity(getBaseActivity());
            }
        }

        @Override
        public void onFailed(Throwable e) {

        }
    }

    /**
     * The banner creates one holder per page: createView builds the image view once and UpdateUI
     * loads the image for each position.
     */
    private class CBView implements com.bigkoo.convenientbanner.holder.Holder<String> {

        RoundImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new RoundImageView(context);
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            // Reads the URL from the list field by position rather than from data; a null entry
            // loads the icon_lunbo resource, and the loading image shows until the load ends, with
            // icon_lun on error.
            Glide.with(context).load(list.get(position) == null ? R.mipmap.icon_lunbo : list.get(position)).apply(new RequestOptions().placeholder(R.mipmap.loading).error(R.mipmap.icon_lun)).into(imageView);
        }
    }

    /**
     * Continues the home_selling tap: after a logged-in reply it parses the user info stored in
     * preferences and opens the selling screen only when an ID number is present, otherwise asking
     * the user to complete real-name verification.
     */
    private class IsLoginCallBack implements HttpCallBack {
        @Override
        public void onSuccess(String success) {
            if (OkHttpUtils.isLoginStatus(success, getBaseActivity())) {
                String userInfo = AndroidUtils.prefs.getString("userInfo", "");
                UserInfoBean userInfoBean = GsonUtil.fromJson(userInfo, UserInfoBean.class);
                if (TextUtils.isEmpty(userInfoBean.returnData.idnumber)) {
                    App.toast("请先前往实名认证");
                } else {
                    SellingActivity.openSellingActivity(getBaseActivity());
                }
            }
        }

        @Override
        public void onFailed(Throwable e) {

        }
    }

    /**
     * Tap-to-retry view from init; getHouse installs it as the adapter's empty view after a failed
     * request or an error code, and a tap runs a full refresh.
     */
    private View notDataView;

    /**
     * Routes every shortcut tap; the house-type shortcuts open SelectHouseActivity with a last
     * argument of "1" for villa, "3" for school district, "4" for office, and "" for new house and
     * home_four.
     */
    @OnClick({R.id.home_selectHouse, R.id.home_villa, R.id.home_newHouse, R.id.home_officeHouse, R.id.home_rentingHouse, R.id.home_schoolHouse, R.id.home_secondHouse, R.id.home_loan, R.id.home_select_address, R.id.home_four, R.id.home_selling, R.id.home_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_selectHouse://选房，需登录
                // Posts the stored login state to the status endpoint; LoginCallBack decides
                // whether to continue.
                postJson(Interface.LOGIN_STATUS, MyUtils.isLogin(), new LoginCallBack());
                break;
            case R.id.home_loan://贷款计算器
                CalculatorActivity.openCalculatorActivity(getBaseActivity());
                break;
            case R.id.home_villa://别墅
                SelectHouseActivity.openSelectHouseActivity(getBaseActivity(), "", "0", "1");
                break;
            case R.id.home_schoolHouse://学区房
                SelectHouseActivity.openSelectHouseActivity(getBaseActivity(), "", "0", "3");
                break;
            case R.id.home_secondHouse://二手房
                // Second-hand houses, rentals and address selection show only the R.string.toast
                // message.
                Toast.makeText(getBaseActivity(), com.jalvedor.R.string.toast, Toast.LENGTH_SHORT).show();
                break;
            case R.id.home_rentingHouse://出租房
                Toast.makeText(getBaseActivity(), com.jalvedor.R.string.toast, Toast.LENGTH_SHORT).show();

                break;
            case R.id.home_newHouse://一手房
                SelectHouseActivity.openSelectHouseActivity(getBaseActivity(), "", "0", "");
                break;
            case R.id.home_officeHouse://商务办公
                SelectHouseActivity.openSelectHouseActivity(getBaseActivity(), "", "0", "4");
                break;
            case R.id.home_four:
                SelectHouseActivity.openSelectHouseActivity(getBaseActivity(), "", "0", "");
                break;
            case R.id.home_search://前往搜索
                SearchHouseActivity.openSearchHouseActivity(getBaseActivity(), "0", "");
                break;
            case R.id.home_select_address://选择地址
                Toast.makeText(getBaseActivity(), com.jalvedor.R.string.toast, Toast.LENGTH_SHORT).show();
                break;
            case R.id.home_selling:// 有登陆校验的   我要卖房
                // Selling needs both a logged-in state and a verified ID, checked in
                // IsLoginCallBack.
                postJson(Interface.LOGIN_STATUS, MyUtils.isLogin(), new IsLoginCallBack());
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for the selectCity request code with RESULT_OK changes the header; its
        // "cityName" extra becomes the city label.
        if (requestCode == selectCity && resultCode == Activity.RESULT_OK) {
            homePositionCityName.setText(data.getStringExtra("cityName"));
        }
    }
}
