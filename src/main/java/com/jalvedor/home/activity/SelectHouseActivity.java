/*
 * Shows a paged list of new houses and lets the user narrow it with five filter popups (area,
 * price, room type, more, sort order) and a four-item quick-filter grid. Every filter change
 * stores its value in a field, resets page to 1 and calls submit(0), which posts all the filter
 * fields at once and hands the rows to setData. setData replaces or appends rows and advances
 * page, and pull-to-refresh and load-more share that same path. The quick grid, the more popup's
 * feature grid and MorePopWindow.characteristicData hold one selection between them, kept in step
 * through the adapters' static isSelect maps. The area popup exists only after getAddress
 * succeeds, so the place tab checks isGet first.
 */
package com.jalvedor.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvedor.R;
import com.jalvedor.base.App;
import com.jalvedor.base.BaseActivity;
import com.jalvedor.home.adapter.MorePopCharacteristicAdapter;
import com.jalvedor.home.adapter.NewHouseAdapter;
import com.jalvedor.home.adapter.NewHouseQuickAdapter;
import com.jalvedor.util.Interface;
import com.jalvedor.util.LogUtils;
import com.jalvedor.util.MyDividerItemDecoration;
import com.jalvedor.util.MyUtils;
import com.jalvedor.util.bean.AreaDistrictBean;
import com.jalvedor.util.bean.HomeGetHouseBean;
import com.jalvedor.util.callback.IOnFiveStringListener;
import com.jalvedor.util.callback.IOnIntStringsListener;
import com.jalvedor.util.callback.IOnIntsStringListener;
import com.jalvedor.util.callback.IOnItemClickListener;
import com.jalvedor.util.callback.IOnStringListener;
import com.jalvedor.util.callback.IOnStringsListener;
import com.jalvedor.util.http_utils.HttpCallBack;
import com.jalvedor.util.http_utils.HttpParamUtil;
import com.jalvedor.util.pop.MorePopWindow;
import com.jalvedor.util.pop.PlacePopWindow;
import com.jalvedor.util.pop.PricePopWindow;
import com.jalvedor.util.pop.SequencePopWindow;
import com.jalvedor.util.pop.TypePopWindow;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Activity behind the new-house search screen; the filter fields below are its only query state,
 * and each request is rebuilt from them.
 */
public class SelectHouseActivity extends BaseActivity {

    /**
     * ButterKnife binding created in onCreate and released in onDestroy.
     */
    private Unbinder bind;
    @BindView(R.id.iv_select_newHouse_back)
    ImageView ivSelectNewHouseBack;
    @BindView(R.id.select_newHouse_message)
    ImageView selectNewHouseMessage;
    @BindView(R.id.select_newHouse_gotoSelect)
    LinearLayout selectNewHouseGotoSelect;
    @BindView(R.id.select_newHouse_head)
    RelativeLayout selectNewHouseHead;
    @BindView(R.id.select_newHouse_place_text)
    TextView selectNewHousePlaceText;
    @BindView(R.id.iv_select_newHouse_place_img)
    ImageView ivSelectNewHousePlaceImg;
    @BindView(R.id.ll_select_newHouse_place)
    LinearLayout llSelectNewHousePlace;
    @BindView(R.id.select_newHouse_price_text)
    TextView selectNewHousePriceText;
    @BindView(R.id.iv_select_newHouse_price_img)
    ImageView ivSelectNewHousePriceImg;
    @BindView(R.id.ll_select_newHouse_price)
    LinearLayout llSelectNewHousePrice;
    @BindView(R.id.select_newHouse_type_text)
    TextView selectNewHouseTypeText;
    @BindView(R.id.iv_select_newHouse_type_img)
    ImageView ivSelectNewHouseTypeImg;
    @BindView(R.id.ll_select_newHouse_type)
    LinearLayout llSelectNewHouseType;
    @BindView(R.id.select_newHouse_more_text)
    TextView selectNewHouseMoreText;
    @BindView(R.id.iv_select_newHouse_more_img)
    ImageView ivSelectNewHouseMoreImg;
    @BindView(R.id.ll_select_newHouse_more)
    LinearLayout llSelectNewHouseMore;
    @BindView(R.id.ll_select_newHouse_sequence)
    LinearLayout llSelectNewHouseSequence;
    @BindView(R.id.srl_select_house_refresh)
    SwipeRefreshLayout srlSelectHouseRefresh;
    @BindView(R.id.rv_newHouse_recy)
    RecyclerView rvNewHouseRecy;
    @BindView(R.id.select_newHouse_yin)
    LinearLayout selectNewHouseYin;
    @BindView(R.id.select_newHouse_navigation)
    LinearLayout selectNewHouseNavigation;
    @BindView(R.id.select_newHouse_sequence_text)
    TextView selectNewHouseSequenceText;
    @BindView(R.id.iv_select_newHouse_sequence_img)
    ImageView ivSelectNewHouseSequenceImg;
    @BindView(R.id.rv_select_newHouse_quick_recy)
    RecyclerView rvSelectNewHouseQuickRecy;
    @BindView(R.id.select_newHouse_fast)
    LinearLayout selectNewHouseFast;
    NewHouseAdapter newHouseAdapter;
    @BindView(R.id.tv_select_title)
    TextView tvSelectTitle;
    @BindView(R.id.ll_zanwu)
    LinearLayout ll_zanwu;
    /**
     * placePopWindow stays null until the area request returns code "100"; the other four popups
     * are built in init.
     */
    PlacePopWindow placePopWindow;
    PricePopWindow pricePopWindow;
    MorePopWindow morePopWindow;
    TypePopWindow typePopWindow;
    SequencePopWindow sequencePopWindow;
    Intent intent;
    /**
     * Filter values that submit sends; an empty string means no condition for that field.
     */
    String areaString = "";
    String typeString = "";
    String characteristicString = "";
    String statusString = "";
    String timeString = "";
    String areaId = "";
    String lowPrice = "";
    String price = "";
    String type = "";
    String heightPrice = "";
    String unitPrice = "";
    String houseType = "";
    /**
     * room and orderBy use 0 for no choice; submit sends 0 as an empty string, and the dismiss
     * listener treats 0 as unset.
     */
    int room = 0;
    int orderBy = 0;
    NewHouseQuickAdapter newHouseQuickAdapter;
    MorePopCharacteristicAdapter morePopCharacteristicAdapter;
    /**
     * list gets its value only in initData, so initData must run before either adapter is built;
     * quickList holds the selected quick-filter positions as decimal strings.
     */
    List<String> list, quickList = new ArrayList<>();
    String houseTitle = "";
    private View notDataView;
    /**
     * Set only when the area request succeeds with code "100"; until then the place tab shows a
     * toast instead of a popup.
     */
    boolean isGet = false;
    /**
     * Page number of the next request; setData raises it after each successful load and every
     * filter change resets it to 1.
     */
    int page = 1;

    /**
     * Starts this screen with the three extras that onCreate reads back into houseTitle, houseType
     * and type.
     */
    public static void openSelectHouseActivity(Activity activity, String houseTitleActivity,
                                               String houseTypeActivity, String typeActivity) {
        Intent intent = new Intent(activity, SelectHouseActivity.class);
        intent.putExtra("houseTitle", houseTitleActivity);
        intent.putExtra("houseType", houseTypeActivity);
        intent.putExtra("type", typeActivity);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_house);
        bind = ButterKnife.bind(this);
        MyUtils.SetStatusBar_Text(this);
        // The extras must be read before init, because init shows houseTitle and every submit
        // sends houseType, type and title.
        intent = getIntent();
        houseTitle = intent.getStringExtra("houseTitle");
        houseType = intent.getStringExtra("houseType");
        type = intent.getStringExtra("type");
        // Order matters: initData fills list before both adapters take it, and initPop builds
        // newHouseQuickAdapter before init registers its click listener.
        initData();
        // Both adapters get the same four labels, so a position means the same feature in the
        // quick grid and in the more popup.
        morePopCharacteristicAdapter = new MorePopCharacteristicAdapter(this, list);
        initPop();
        init();
    }

    private void initPop() {
        //快筛数据适配器
        newHouseQuickAdapter = new NewHouseQuickAdapter(this, list);
        // Four columns so the four quick labels fit on one row.
        rvSelectNewHouseQuickRecy.setLayoutManager(new GridLayoutManager(this, 4));
        rvSelectNewHouseQuickRecy.setAdapter(newHouseQuickAdapter);
    }

    private void initData() {
        // Only the index of a label (0 to 3) is sent as a feature filter, never its text; choosing
        // the second and fourth items sends "1,3".
        list = new ArrayList<>();
        list.add("免费专车");
        list.add("优惠楼盘");
        list.add("品牌房企");
        list.add("地铁沿线");
    }

    private void init() {
        // An empty title shows the search hint instead.
        tvSelectTitle.setText(houseTitle.equals("") ? "请输入楼盘名或者地址" : houseTitle);
        // The area request runs alongside the first list load; the place tab works only after it
        // succeeds.
        getAddress();
        //初始化筛选弹窗
        pricePopWindow = new PricePopWindow(this);
        pricePopWindow.setOnDismissListener(dismissListener);
        typePopWindow = new TypePopWindow(this);
        typePopWindow.setOnDismissListener(dismissListener);
        sequencePopWindow = new SequencePopWindow(this);
        sequencePopWindow.setOnDismissListener(dismissListener);

        // Toggles a quick item. It selects the item only when neither the quick grid nor the more
        // popup has that position selected, and otherwise clears it in both, so the two grids and
        // characteristicData never disagree.
        newHouseQuickAdapter.clickView(new IOnItemClickListener() {
            @Override
            public void Click(int position, String s) {
                //数据选中
                if (!NewHouseQuickAdapter.isSelect.get(position) &&
                        !MorePopCharacteristicAdapter.isSelect.get(position)) {
                    NewHouseQuickAdapter.isSelect.put(position, true);
                    newHouseQuickAdapter.notifyItemChanged(position);
                    // Positions are stored as strings, so the later remove("" + position) uses
                    // List.remove(Object) and deletes the equal string, not an index.
                    quickList.add("" + position);
                    MorePopCharacteristicAdapter.isSelect.put(position, true);
                    morePopCharacteristicAdapter.notifyItemChanged(position);
                    MorePopWindow.characteristicData.add("" + position);

                    //数据未选中
                } else {
                    NewHouseQuickAdapter.isSelect.put(position, false);
                    newHouseQuickAdapter.notifyItemChanged(position);
                    quickList.remove("" + position);
                    MorePopCharacteristicAdapter.isSelect.put(position, false);
                    morePopCharacteristicAdapter.notifyItemChanged(position);
                    MorePopWindow.characteristicData.remove("" + position);
                }
                // The feature filter is rebuilt from the selected quick items, empty when none is
                // left, and the list reloads.
                characteristicString = "";
                if (quickList.size() != 0) {
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < quickList.size(); i++) {
                        stringBuffer.append(quickList.get(i) + ",");
                    }
                    // Drops the trailing comma; for quickList ["0","2"] the buffer holds "0,2,"
                    // and the result is "0,2".
                    characteristicString = stringBuffer.substring(0, stringBuffer.length() - 1);
                }
                page = 1;
                submit(0);
            }
        });
        morePopWindow = new MorePopWindow(this, houseType);
        morePopWindow.setOnDismissListener(dismissListener);
        //设置当加载数据为空时的页面
        notDataView = getLayoutInflater().inflate(R.layout.item_view, (ViewGroup) rvNewHouseRecy.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                submit(0);
            }
        });
        //初始化数据适配器
        newHouseAdapter = new NewHouseAdapter();
        //设置RecyclerView需要展示的样式
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseActivity());
        //给RecyclerView设置分隔线
        rvNewHouseRecy.addItemDecoration(new MyDividerItemDecoration(getBaseActivity(), RecyclerView.VERTICAL));
        //设置样式到RecyclerView
        rvNewHouseRecy.setLayoutManager(linearLayoutManager);
        //显示刷新状态
        srlSelectHouseRefresh.setRefreshing(true);
        //设置刷新的执行方法
        srlSelectHouseRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // Load-more is paused while the refresh request runs; submit turns it back on when
                // the request succeeds, is refused or fails.
                newHouseAdapter.setEnableLoadMore(false);
                submit(0);
            }
        });

        //上拉加载更多
        newHouseAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for the page already advanced by setData and appends the rows (tag 1).
                submit(1);
            }
        }, rvNewHouseRecy);

        //设置适配器
        rvNewHouseRecy.setAdapter(newHouseAdapter);

        // First load of page 1, replacing any rows.
        submit(0);
    }

    /**
     * 获取区域地址
     */
    private void getAddress() {
        Map<String, Object> map = new HashMap();
        // The request carries a fixed area code; its meaning comes from the server.
        map.put("code_c", "130100");
        String json = HttpParamUtil.parseRequestBean(map);
        postJson(Interface.SELECT_AREA, json, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                LogUtils.w("获取区域：" + result);
                AreaDistrictBean areaDistrictBean = new Gson().fromJson(result, AreaDistrictBean.class);
                // Any other returnCode, like onFailed, leaves isGet false and placePopWindow null.
                if (areaDistrictBean.getReturnCode().equals("100")) {
                    isGet = true;
                    placePopWindow = new PlacePopWindow(SelectHouseActivity.this, areaDistrictBean);
                    placePopWindow.setOnDismissListener(dismissListener);
                }
            }

            @Override
            public void onFailed(Throwable ex) {

            }
        });
    }

    //获取筛选信息
    private void submit(int tag) {
        LogUtils.d("这是特色：" + houseType + "小类型：" + type);
        Map<String, Object> map = new HashMap<>();
        map.put("areaId", areaId);
        map.put("pageNum", page + "");
        map.put("type", type);
        map.put("houseType", houseType);
        // price is "0" only after a unit-price choice, and it is then sent as an empty string.
        map.put("priceCondition", (price.equals("0") ? "" : price) + "");
        map.put("unitPriceCondition", unitPrice.equals("0") ? "" : unitPrice);
        map.put("lowestPrice", lowPrice);
        map.put("highestPrice", heightPrice);
        // Concatenation turns the mixed int/String choice into text: room 3 sends "3", room 0
        // sends "".
        map.put("room", (room == 0 ? "" : room) + "");
        map.put("buildingAreaCondition", areaString.equals("") ? "" : areaString);
        map.put("openTimeCondition", timeString.equals("") ? "" : timeString);
        map.put("salesStatus", statusString.equals("") ? "" : statusString);
        map.put("featureLabel", characteristicString.equals("") ? "" : characteristicString);
        // The sort position from the sequence popup, or empty for position 0.
        map.put("orderBy", (orderBy == 0 ? "" : orderBy) + "");
        map.put("title", houseTitle);
        String json = HttpParamUtil.parseRequestBean(map);
        String msg = getString(R.string.data_loading);
        showNoCancelDialog(msg);
        postJson(Interface.FindHouseSelect, json, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                LogUtils.w("获取房屋：" + result);
                hideNoCancelDialog();
                // Gson maps the whole reply; returnCode "100" is the only code treated as success.
                HomeGetHouseBean homeGetHouseBean = new Gson().fromJson(result, HomeGetHouseBean.class);
                // An empty first page of a success hides the list and shows ll_zanwu; an empty
                // later page only ends the load-more. A refusal, which may carry no data, goes on
                // to the returnCode check.
                if (tag == 0 && homeGetHouseBean.returnCode.equals("100") && homeGetHouseBean.returnData.list.size() == 0) {
                    ll_zanwu.setVisibility(View.VISIBLE);
                    rvNewHouseRecy.setVisibility(View.GONE);
                    newHouseAdapter.setEnableLoadMore(true);
                    srlSelectHouseRefresh.setRefreshing(false);
                } else {
                    ll_zanwu.setVisibility(View.GONE);
                    rvNewHouseRecy.setVisibility(View.VISIBLE);
                    if (homeGetHouseBean.returnCode.equals("100")) {
                        if (tag == 0) {
                            // A first-page load replaces all rows even when filters changed, so
                            // old rows never mix with new results.
                            setData(true, homeGetHouseBean.returnData.list);
                            newHouseAdapter.setEnableLoadMore(true);
                            srlSelectHouseRefresh.setRefreshing(false);
                        } else {
                            setData(false, homeGetHouseBean.returnData.list);
                        }
                        // The click listener is registered again after every successful load.
                        newHouseAdapter.clickHouse(new IOnStringListener() {
                            @Override
                            public void clickString(String houseId, String clickText) {
                                // The second value is only the adapter's fixed click text. The details
                                // screen gets the screen's house type, not the item's.
                                HouseDetailsActivity.openHouseDetailsActivity(getBaseActivity(), houseId, SelectHouseActivity.this.houseType, type);
                            }
                        });
                    } else {
                        // A refusal stops paging with loadMoreEnd and shows the server's
                        // returnMsg.
                        newHouseAdapter.setEmptyView(notDataView);
                        newHouseAdapter.setEnableLoadMore(true);
                        srlSelectHouseRefresh.setRefreshing(false);
                        newHouseAdapter.loadMoreEnd();
                        App.toast(homeGetHouseBean.returnMsg);
                    }
                }
            }

            @Override
            public void onFailed(Throwable ex) {
                // A failure gets the same handling as a refusal, except the toast uses the fixed
                // server-error text.
                hideNoCancelDialog();
                newHouseAdapter.setEmptyView(notDataView);
                newHouseAdapter.setEnableLoadMore(true);
                srlSelectHouseRefresh.setRefreshing(false);
                newHouseAdapter.loadMoreEnd();
                App.toast(R.string.severs_err);
                LogUtils.w("获取房屋失败：" + ex);
            }
        });
    }

    /**
     * 设置适配器
     *
     * @param list 返回的数据
     */
    private void setData(boolean isRefresh, List<HomeGetHouseBean.ReturnDataBean.ListBean> list) {
        // Advances on every successful load, refresh included; after page 1 loads page is 2, so
        // the next load-more asks for page 2.
        page++;
        // A null list counts as zero rows.
        int size = list == null ? 0 : list.size();
        LogUtils.w("这是加载一次得到的个数：" + size);
        if (isRefresh) {
            // A refresh replaces the rows with the new list, even an empty one.
            newHouseAdapter.setNewData(list);
        } else {
            if (size > 0) {
                newHouseAdapter.addData(list);
            }
        }
        // Fewer than 10 rows is taken as the last page: 7 rows end paging, but exactly 10 rows
        // allow one more request, which may come back empty and end it then.
        if (size < 10) {
            //获取数据少于10条后
            newHouseAdapter.loadMoreEnd();
        } else {
            newHouseAdapter.loadMoreComplete();
        }
    }

    /**
     * Each filter tab first gives its label the active colour, then opens its popup; the shared
     * dismiss listener resets the label if nothing is applied.
     */
    @OnClick({R.id.iv_select_newHouse_back, R.id.select_newHouse_message, R.id.select_newHouse_gotoSelect,
            R.id.ll_select_newHouse_more, R.id.ll_select_newHouse_place, R.id.ll_select_newHouse_price
            , R.id.ll_select_newHouse_sequence, R.id.ll_select_newHouse_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.iv_select_newHouse_back:
                finish();
                break;
            //消息
            case R.id.select_newHouse_message:

                break;
            //跳转到搜索楼盘
            case R.id.select_newHouse_gotoSelect:
                SearchHouseActivity.openSearchHouseActivity(this, houseType, type);
                break;
            //更多选择
            case R.id.ll_select_newHouse_more:
                setBlueStyle(selectNewHouseMoreText);
                selectMore();
                break;
            //选择地址
            case R.id.ll_select_newHouse_place:
                // The place popup needs the area data, so without it only a toast appears.
                if (isGet) {
                    setBlueStyle(selectNewHousePlaceText);
                    selectPlace();
                } else {
                    Toast.makeText(this, "未能获取到区域地址", Toast.LENGTH_SHORT).show();
                }
                break;
            //选择价格
            case R.id.ll_select_newHouse_price:
                setBlueStyle(selectNewHousePriceText);
                selectPrice();
                break;
            //选择排序
            case R.id.ll_select_newHouse_sequence:
                setBlueStyle(selectNewHouseSequenceText);
                selectSequence();
                break;
            //选择户型
            case R.id.ll_select_newHouse_type:
                setBlueStyle(selectNewHouseTypeText);
                selectType();
                break;
        }
    }

    /**
     * Active label colour as a literal ARGB value.
     */
    private void setBlueStyle(TextView textView) {
        textView.setTextColor(0xff02b7e6);
    }

    /**
     * Opens the more popup after refreshing its feature grid, since quick-grid clicks may have
     * changed the shared isSelect map while it was closed.
     */
    private void selectMore() {
        morePopCharacteristicAdapter.notifyDataSetChanged();
        setStyle(morePopWindow);
        morePopWindow.clickDetermine(new IOnFiveStringListener() {
            @Override
            public void clickStrings(String areaData, String typeData, String characteristicData, String statusData, String timeData) {
                //自己定的筛选
                dissPop(morePopWindow, selectNewHouseMoreText, ivSelectNewHouseMoreImg);
                setTextColor(selectNewHouseMoreText);
                areaString = areaData;
                typeString = typeData;
                characteristicString = characteristicData;
                statusString = statusData;
                timeString = timeData;
                quickList.clear();
                // The label is inactive only when all five "more" values are empty.
                if (TextUtils.isEmpty(areaData) && TextUtils.isEmpty(typeData) && TextUtils.isEmpty(characteristicData)
                        && TextUtils.isEmpty(statusData) && TextUtils.isEmpty(timeData)) {
                    setBlackStyle(selectNewHouseMoreText);
                } else {
                    setBlueStyle(selectNewHouseMoreText);
                }
                // Rebuilds the quick grid from the confirmed features: for "0,2" positions 0 and 2
                // are selected and 1 and 3 cleared, and quickList ends as ["0","2"].
                for (int i = 0; i < 4; i++) {
                    if (characteristicData.indexOf(i + "") != -1) {
                        NewHouseQuickAdapter.isSelect.put(i, true);
                        newHouseQuickAdapter.notifyItemChanged(i);
                        quickList.add("" + i);
                    } else {
                        NewHouseQuickAdapter.isSelect.put(i, false);
                        newHouseQuickAdapter.notifyItemChanged(i);
                        quickList.remove("" + i);
                    }
                }
                LogUtils.d("areaData这是会上传的数据：*--*" +
                        "面积：" + areaData + "*--*" + "类型:" + typeData + "*--*" + "特色：" + characteristicData + "*--*" +
                        "售卖状态：" + statusData + "*--*" + "开盘时间：" + timeData);
                // Any confirmed change reloads from page 1.
                page = 1;
                submit(0);
            }
        });
        morePopWindow.clickClean(new IOnItemClickListener() {
            @Override
            public void Click(int position, String s) {

            }
        });
    }

    /**
     * Sizes every popup the same way: the header's width and half the display height (960 px on a
     * 1920 px display). It hangs under the filter bar and shows the dimming layer
     * selectNewHouseYin.
     */
    private void setStyle(PopupWindow popupWindow) {
        popupWindow.setWidth(selectNewHouseHead.getWidth());
        popupWindow.setHeight(getWindowManager().getDefaultDisplay().getHeight() / 2);
        popupWindow.showAsDropDown(selectNewHouseNavigation);
        selectNewHouseYin.setVisibility(View.VISIBLE);
    }

    /**
     * Sort popup: an empty string closes it with no change; otherwise the position becomes
     * orderBy, and position 0 means default order and an inactive label.
     */
    private void selectSequence() {
        setStyle(sequencePopWindow);
        sequencePopWindow.selectItem(new IOnItemClickListener() {
            @Override
            public void Click(int position, String string) {
                if (!TextUtils.isEmpty(string)) {
                    dissPop(sequencePopWindow, selectNewHouseSequenceText, ivSelectNewHouseSequenceImg);
                    setTextColor(selectNewHouseSequenceText);
                    if (position == 0) {
                        setBlackStyle(selectNewHouseSequenceText);
                    }
                    orderBy = position;
                    page = 1;
                    submit(0);
                } else {
                    dissPop(sequencePopWindow, selectNewHouseSequenceText, ivSelectNewHouseSequenceImg);
                }
            }
        });
    }

    /**
     * One listener for all five popups. It hides the dimming layer and resets to the inactive
     * colour each label whose filter is unset, so a tab opened and then closed without a choice
     * goes back to normal.
     */
    private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            selectNewHouseYin.setVisibility(View.GONE);
            if (areaId.equals("")) {
                setBlackStyle(selectNewHousePlaceText);
            }
            if (price.equals("")) {
                setBlackStyle(selectNewHousePriceText);
            }
            if (room == 0) {
                setBlackStyle(selectNewHouseTypeText);
            }
            if (TextUtils.isEmpty(areaString) && TextUtils.isEmpty(typeString)
                    && TextUtils.isEmpty(characteristicString) && TextUtils.isEmpty(statusString) &&
                    TextUtils.isEmpty(timeString)) {
                setBlackStyle(selectNewHouseMoreText);
            }
            if (orderBy == 0) {
                setBlackStyle(selectNewHouseSequenceText);
            }
        }
    };

    /**
     * Dismissing triggers dismissListener, which may reset label colours; callers set colours
     * after this call so their new choice wins.
     */
    private void dissPop(PopupWindow popupWindow, TextView textView, ImageView imageView) {
        popupWindow.dismiss();
        selectNewHouseYin.setVisibility(View.GONE);
    }

    /**
     * Room-type popup: an empty string closes it with no change; otherwise the position becomes
     * room, and 0 (any) is sent as empty and keeps the label inactive.
     */
    private void selectType() {
        setStyle(typePopWindow);
        typePopWindow.selectType(new IOnItemClickListener() {
            @Override
            public void Click(int position, String string) {
                if (!TextUtils.isEmpty(string)) {
                    dissPop(typePopWindow, selectNewHouseTypeText, ivSelectNewHouseTypeImg);
                    setTextColor(selectNewHouseTypeText);
                    room = position;
                    if (room == 0) {
                        setBlackStyle(selectNewHouseTypeText);
                    }
                    page = 1;
                    submit(0);
                } else {
                    dissPop(typePopWindow, selectNewHouseTypeText, ivSelectNewHouseTypeImg);
                }
            }
        });
    }

    /**
     * Registers two listeners on the price popup: one for preset rows and one for a typed range.
     */
    private void selectPrice() {
        setStyle(pricePopWindow);
        pricePopWindow.clickTwo(new IOnIntsStringListener() {
            @Override
            public void clickItem(int priceMode, int position, String string) {
                if (!TextUtils.isEmpty(string)) {
                    dissPop(pricePopWindow, selectNewHousePriceText, ivSelectNewHousePriceImg);
                    setTextColor(selectNewHousePriceText);
                    if (position == 0) {
                        setBlackStyle(selectNewHousePriceText);
                    }
                    lowPrice = "";
                    heightPrice = "";
                    // priceMode comes from the popup. Mode 0 sets
                    // a total-price condition. Any other mode sets a unit-price condition and
                    // sends "0" for price, which becomes empty.
                    if (priceMode == 0) {
                        // For example, priceMode 0 with position 3 sends priceCondition "3" and an
                        // empty unitPriceCondition.
                        price = position + "";
                        unitPrice = "";
                    } else {
                        price = "0";
                        // For example, another mode with position 2 sends unitPriceCondition "2"
                        // and an empty priceCondition.
                        unitPrice = position + "";
                    }
                    page = 1;
                    submit(0);
                } else {
                    dissPop(pricePopWindow, selectNewHousePriceText, ivSelectNewHousePriceImg);
                }
            }
        });
        pricePopWindow.clickDetermine(new IOnStringsListener() {
            @Override
            public void clickStrings(String string, String first, String second) {
                if (!TextUtils.isEmpty(string)) {
                    LogUtils.w("这是自定义的价格：" + string);
                    dissPop(pricePopWindow, selectNewHousePriceText, ivSelectNewHousePriceImg);
                    // first and second must be number strings, or Double.valueOf throws
                    // NumberFormatException. If both are 0, the label goes back to the inactive
                    // colour.
                    if (Double.valueOf(first) == 0 && Double.valueOf(second) == 0) {
                        setBlackStyle(selectNewHousePriceText);
                    }
                    // A custom range clears any preset price, as a preset clears the range.
                    price = "";
                    unitPrice = "";
                    lowPrice = first;
                    heightPrice = second;
                    page = 1;
                    submit(0);
                } else {
                    dissPop(pricePopWindow, selectNewHousePriceText, ivSelectNewHousePriceImg);
                }
            }
        });
    }

    /**
     * Inactive label colour as a literal ARGB value.
     */
    private void setBlackStyle(TextView textView) {
        textView.setTextColor(0xff333333);
    }

    /**
     * Active label colour read from resources; used after a popup closes with a choice.
     */
    private void setTextColor(TextView textView) {
        textView.setTextColor(getResources().getColor(R.color.blue_02B7E6));
    }

    /**
     * Area popup: position 0 means all areas and clears areaId; any other position sends the id
     * the popup supplies.
     */
    private void selectPlace() {
        setStyle(placePopWindow);
        placePopWindow.clickButton(new IOnIntStringsListener() {
            @Override
            public void clickString(int position, String id, String string) {
                if (!TextUtils.isEmpty(position + "")) {
                    dissPop(placePopWindow, selectNewHousePlaceText, ivSelectNewHousePlaceImg);
                    setTextColor(selectNewHousePlaceText);
                    LogUtils.w("这是区域id：" + id);
                    if (position == 0) {
                        setBlackStyle(selectNewHousePlaceText);
                        areaId = "";
                    } else {
                        areaId = id;
                    }
                    page = 1;
                    submit(0);
                } else {
                    dissPop(placePopWindow, selectNewHousePlaceText, ivSelectNewHousePlaceImg);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife view bindings after the activity is torn down.
        bind.unbind();
    }

}
