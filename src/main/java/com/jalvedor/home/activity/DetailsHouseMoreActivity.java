/*
 * Shows a detail page for one property named by the house_id extra. It posts that id to the
 * HouseDetailsMore endpoint, parses the JSON reply with Gson, and fills four sections of text
 * views plus a licence image list. A row of four tab labels stays in step with a
 * GradationScrollView: each section's height is measured once after layout, and those cumulative
 * heights decide both which tab is highlighted while scrolling and where a tab tap scrolls to. The
 * response also supplies coordinates and an address. These are kept in fields and used by a bottom
 * popup that starts directions in an installed map app or opens that app's store page.
 */
package com.jalvedor.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalvedor.R;
import com.jalvedor.base.BaseActivity;
import com.jalvedor.home.adapter.NewHouseDetailsLicenseAdapter;
import com.jalvedor.util.Interface;
import com.jalvedor.util.LogUtils;
import com.jalvedor.util.MyUtils;
import com.jalvedor.util.bean.HouseDetailsMoreBean;
import com.jalvedor.util.callback.IOnItemClickListener;
import com.jalvedor.util.callback.IOnStringListener;
import com.jalvedor.util.http_utils.HttpCallBack;
import com.jalvedor.util.http_utils.HttpParamUtil;
import com.jalvedor.util.immersive.GradationScrollView;
import com.jalvedor.util.pop.MyPop;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DetailsHouseMoreActivity extends BaseActivity {

    @BindView(R.id.details_house_more_back)
    ImageView detailsHouseMoreBack;
    @BindView(R.id.ll_base_layout)
    LinearLayout llBaseLayout;
    @BindView(R.id.ll_message_layout)
    LinearLayout llMessageLayout;
    @BindView(R.id.ll_overview_layout)
    LinearLayout llOverviewLayout;
    @BindView(R.id.ll_presale_layout)
    LinearLayout llPresaleLayout;
    @BindView(R.id.rv_licence_house_more_recy)
    RecyclerView rvLicenceHouseMoreRecy;
    @BindView(R.id.rl_goDetails)
    RelativeLayout rlGoDetails;
    @BindView(R.id.gsv_house_more_scroll)
    GradationScrollView gsvHouseMoreScroll;
    /**
     * Handle returned by ButterKnife.bind; onDestroy calls unbind on it to drop the view
     * references.
     */
    private Unbinder bind;

    /**
     * Base-information section; each view below is set once in the success branch of init.
     */
    @BindView(R.id.tv_base_house_more_name)
    TextView tvBaseHouseMoreName;

    @BindView(R.id.tv_base_house_more_characteristic)
    TextView tvBaseHouseMoreCharacteristic;

    @BindView(R.id.tv_base_house_more_price)
    TextView tvBaseHouseMorePrice;

    @BindView(R.id.tv_base_house_more_building_type)
    TextView tvBaseHouseMoreBuildingType;

    @BindView(R.id.tv_base_house_more_decoration)
    TextView tvBaseHouseMoreDecoration;

    @BindView(R.id.tv_base_house_more_property_type)
    TextView tvBaseHouseMorePropertyType;

    @BindView(R.id.tv_base_house_more_years)
    TextView tvBaseHouseMoreYears;

    @BindView(R.id.tv_base_house_more_developer)
    TextView tvBaseHouseMoreDeveloper;

    @BindView(R.id.tv_base_house_more_area)
    TextView tvBaseHouseMoreArea;

    @BindView(R.id.tv_base_house_more_address)
    TextView tvBaseHouseMoreAddress;

    /**
     * Sales section views: status, addresses, stock counts, opening and handover values.
     */
    @BindView(R.id.tv_sales_house_more_type)
    TextView tvSalesHouseMoreType;

    @BindView(R.id.tv_sales_house_more_price)
    TextView tvSalesHouseMorePrice;
    @BindView(R.id.tv_sales_house_more_status)
    TextView tvSalesHouseMoreStatus;
    @BindView(R.id.tv_sales_house_more_address)
    TextView tvSalesHouseMoreAddress;
    @BindView(R.id.tv_sales_house_more_forSale)
    TextView tvSalesHouseMoreForSale;
    @BindView(R.id.tv_sales_house_more_inStock)
    TextView tvSalesHouseMoreInStock;
    @BindView(R.id.tv_sales_house_more_soldOut)
    TextView tvSalesHouseMoreSoldOut;
    @BindView(R.id.tv_sales_house_more_opening)
    TextView tvSalesHouseMoreOpening;
    @BindView(R.id.tv_sales_house_more_handing_house)
    TextView tvSalesHouseMoreHandingHouse;
    /**
     * Community section views: areas, ratios, counts, property company and utility types.
     */
    @BindView(R.id.tv_community_house_more_floor_area)
    TextView tvCommunityHouseMoreFloorArea;
    @BindView(R.id.tv_community_house_more_construction_area)
    TextView tvCommunityHouseMoreConstructionArea;
    @BindView(R.id.tv_community_house_more_volume)
    TextView tvCommunityHouseMoreVolume;
    @BindView(R.id.tv_community_house_more_greening)
    TextView tvCommunityHouseMoreGreening;
    @BindView(R.id.tv_community_house_more_parking_space)
    TextView tvCommunityHouseMoreParkingSpace;
    @BindView(R.id.tv_community_house_more_building)
    TextView tvCommunityHouseMoreBuilding;
    @BindView(R.id.tv_community_house_more_households)
    TextView tvCommunityHouseMoreHouseholds;
    @BindView(R.id.tv_community_house_more_property)
    TextView tvCommunityHouseMoreProperty;
    @BindView(R.id.tv_community_house_more_cost)
    TextView tvCommunityHouseMoreCost;
    @BindView(R.id.tv_community_house_more_heating)
    TextView tvCommunityHouseMoreHeating;
    @BindView(R.id.tv_community_house_more_water)
    TextView tvCommunityHouseMoreWater;
    @BindView(R.id.tv_community_house_more_powered)
    TextView tvCommunityHouseMorePowered;

    /**
     * Starts this screen for one property; the id travels under the house_id extra key, the same
     * key onCreate reads back, so both must change together.
     */
    public static void openDetailsHouseMoreActivity(Activity activity, String houseId) {
        Intent intent = new Intent(activity, DetailsHouseMoreActivity.class);
        intent.putExtra("house_id", houseId);
        activity.startActivity(intent);
    }

    /**
     * Tab labels that act as section jump links and are recoloured by ScrollViewListener to mark
     * the section at the current scroll position.
     */
    @BindView(R.id.tv_base_text)
    TextView tvBaseText;
    @BindView(R.id.tv_message_text)
    TextView tvMessageText;
    @BindView(R.id.tv_overview_text)
    TextView tvOverviewText;
    @BindView(R.id.tv_presale_text)
    TextView tvPresaleText;
    /**
     * Measured pixel heights of the four sections, 0 until the matching global layout callback
     * runs; while they are 0 the scroll ranges collapse and taps on later tabs scroll to 0.
     */
    private float baseHeight = 0;
    private float messageHeight = 0;
    private float overviewHeight = 0;
    private float presaleHeight = 0;
    /**
     * Id read from the launching intent; when it is empty, init is skipped and the sections keep
     * their layout defaults.
     */
    String houseId;
    /**
     * Coordinates from the response, lat from coordinateY and lon from coordinateX; they stay 0
     * until the request succeeds, and showPop builds navigation links from whatever they hold at
     * tap time.
     */
    private double lat = 0;
    private double lon = 0;
    /**
     * Labels shown by the navigation popup; their order must match the position check in showPop,
     * where position 0 uses the baidumap scheme and any other position the amapuri scheme.
     */
    List<String> mapList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_house_more);
        MyUtils.SetStatusBar_Text(this);
        // The layout must be set before ButterKnife.bind, which looks the bound ids up in the
        // content view.
        bind = ButterKnife.bind(this);
        MyUtils.SetStatusBar_Text(this);
        houseId = getIntent().getStringExtra("house_id");
        // The request is only sent with a non-empty id, while the height measurement below runs in
        // every case, so the tabs scroll even without data.
        if (!TextUtils.isEmpty(houseId)) {
            init();
        }
        getHeight();
    }

    /**
     * Registers the four one-shot height measurements and builds the popup label list; the heights
     * arrive later, on the first layout pass, not during this call.
     */
    private void getHeight() {
        getBaseHeghit();
        getMessageHeight();
        getOverviewHeight();
        getPresaleHeight();
        mapList = new ArrayList<>();
        mapList.add("百度地图");
        mapList.add("高德地图");
    }

    /**
     * Measures the presale section once; the global layout listener fires after layout, so
     * getHeight returns the laid-out size rather than the 0 it would give in onCreate.
     */
    private void getPresaleHeight() {
        final ViewTreeObserver vto = llPresaleLayout.getViewTreeObserver();

        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The observer captured earlier can die; isAlive guards the remove call, which
                // would throw on a dead observer, and removing the listener keeps later layout
                // passes from running this again.
                if (vto.isAlive()) {
                    vto.removeGlobalOnLayoutListener(this);
                }
                presaleHeight = llPresaleLayout.getHeight();
                // The scroll listener is installed only from a layout callback, so scroll events
                // are handled once at least one height is known; each of the four callbacks
                // installs a fresh instance.
                gsvHouseMoreScroll.setScrollViewListener(new ScrollViewListener());
            }
        });
    }

    /**
     * Same one-shot measurement for the overview section, whose height closes the third tab's
     * range.
     */
    private void getOverviewHeight() {
        final ViewTreeObserver vto = llOverviewLayout.getViewTreeObserver();

        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (vto.isAlive()) {
                    vto.removeGlobalOnLayoutListener(this);
                }
                overviewHeight = llOverviewLayout.getHeight();
                gsvHouseMoreScroll.setScrollViewListener(new ScrollViewListener());
            }
        });
    }

    /**
     * Same one-shot measurement for the message section; messageHeight is added to baseHeight both
     * for the second range's end and for the third tab's scroll target.
     */
    private void getMessageHeight() {
        final ViewTreeObserver vto = llMessageLayout.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (vto.isAlive()) {
                    vto.removeGlobalOnLayoutListener(this);
                }
                messageHeight = llMessageLayout.getHeight();
                gsvHouseMoreScroll.setScrollViewListener(new ScrollViewListener());
            }
        });
    }

    /**
     * Same one-shot measurement for the base section, whose height is the first range's end and
     * the second tab's scroll target.
     */
    private void getBaseHeghit() {
        final ViewTreeObserver vto = llBaseLayout.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (vto.isAlive()) {
                    vto.removeGlobalOnLayoutListener(this);
                }
                baseHeight = llBaseLayout.getHeight();
                gsvHouseMoreScroll.setScrollViewListener(new ScrollViewListener());
            }
        });
    }

    /**
     * Posts the id as a one-entry map, serialised by HttpParamUtil, to the HouseDetailsMore
     * endpoint; all view updates happen inside the success callback, and a failure only logs and
     * leaves the views unchanged.
     */
    public void init() {
        Map map = new HashMap<>();
        map.put("houseId", houseId);
        String json = HttpParamUtil.parseRequestBean(map);
        postJson(Interface.HouseDetailsMore, json, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                LogUtils.w("获取楼盘详情：" + result);
                HouseDetailsMoreBean houseDetailsMoreBean = new Gson().fromJson(result, HouseDetailsMoreBean.class);
                // Views are filled only when returnCode equals "100"; any other code leaves the
                // screen as it was, with no message shown.
                if (houseDetailsMoreBean.returnCode.equals("100")) {
                    // X goes to lon and Y to lat, and showPop puts lat first in both navigation
                    // links, so this pairing must stay consistent with those links.
                    lon = Double.valueOf(houseDetailsMoreBean.returnData.coordinateX);
                    lat = Double.valueOf(houseDetailsMoreBean.returnData.coordinateY);
                    tvBaseHouseMoreName.setText(MyUtils.insteadNull(houseDetailsMoreBean.returnData.title));
                    StringBuilder stringBuilder = new StringBuilder();
                    // Appends a comma after each label, e.g. [A, B] builds "A,B," and the next
                    // step trims it to "A,B"; an empty list leaves the builder empty and gives an
                    // empty string.
                    for (int i = 0; i < houseDetailsMoreBean.returnData.featureLabels.size(); i++) {
                        stringBuilder.append(houseDetailsMoreBean.returnData.featureLabels.get(i) + ",");
                    }
                    // drop the trailing comma
                    String labels = stringBuilder.length() > 0 ? stringBuilder.substring(0, stringBuilder.length() - 1) : "";
                    tvBaseHouseMoreCharacteristic.setText(MyUtils.insteadNull(labels));
                    // An empty string shows 无; otherwise a unit suffix is appended, e.g. price
                    // 12000 shows 12000元/㎡. The same pattern recurs for other numeric fields
                    // below.
                    tvBaseHouseMorePrice.setText(houseDetailsMoreBean.returnData.price.equals("") ? "无" : houseDetailsMoreBean.returnData.price + "元/㎡");
                    tvBaseHouseMoreBuildingType.setText(MyUtils.insteadNull(houseDetailsMoreBean.returnData.buildingType));
                    // The property type label is formatted by a static helper on
                    // HouseDetailsActivity, shared with that screen.
                    HouseDetailsActivity.showDetailedType(tvBaseHouseMorePropertyType, houseDetailsMoreBean.returnData.detailedType);

                    // Joins the start and end of the total price range, e.g. 120 and 150 give
                    // 120—150万; only the start is checked for emptiness.
                    tvSalesHouseMorePrice.setText(houseDetailsMoreBean.returnData.referencePrice.equals("") ? "总价暂定" : houseDetailsMoreBean.returnData.referencePrice + "—" + houseDetailsMoreBean.returnData.referencePriceEnd + "万");
                    // Decoration codes 0, 1 and 2 map to fixed labels; any other code, including
                    // an empty string, shows 无.
                    switch (houseDetailsMoreBean.returnData.decorate) {
                        case "0":
                            tvBaseHouseMoreDecoration.setText("毛坯");
                            break;
                        case "1":
                            tvBaseHouseMoreDecoration.setText("简装");
                            break;
                        case "2":
                            tvBaseHouseMoreDecoration.setText("套装");
                            break;
                        default:
                            tvBaseHouseMoreDecoration.setText("无");
                            break;
                    }

                    tvBaseHouseMoreYears.setText(houseDetailsMoreBean.returnData.propertyRights.equals("") ? "无" : houseDetailsMoreBean.returnData.propertyRights + "年");
                    tvBaseHouseMoreDeveloper.setText(MyUtils.insteadNull(houseDetailsMoreBean.returnData.developers));
                    tvBaseHouseMoreArea.setText(MyUtils.insteadNull(houseDetailsMoreBean.returnData.areaName));
                    tvBaseHouseMoreAddress.setText(MyUtils.insteadNull(houseDetailsMoreBean.returnData.address));
                    // Kept in a field because the popup uses it as the destination name in both
                    // map links.
                    address = houseDetailsMoreBean.returnData.address;

                    // Sales status codes 0, 1 and 2 map to three labels; anything else shows 无.
                    switch (houseDetailsMoreBean.returnData.salesStatus){
                        case "0":
                            tvSalesHouseMoreStatus.setText("在售");
                            break;
                        case "1":
                            tvSalesHouseMoreStatus.setText("预售");
                            break;
                        case "2":
                            tvSalesHouseMoreStatus.setText("售罄");
                            break;
                        default:
                            tvSalesHouseMoreStatus.setText("无");
                            break;
                    }
                    tvSalesHouseMoreAddress.setText(MyUtils.insteadNull(houseDetailsMoreBean.returnData.salesAddress));
                    tvSalesHouseMoreForSale.setText(MyUtils.insteadNull(houseDetailsMoreBean.returnData.forSale));
                    tvSalesHouseMoreInStock.setText(MyUtils.insteadNull(houseDetailsMoreBean.returnData.inStock));
                    tvSalesHouseMoreSoldOut.setText(MyUtils.insteadNull(houseDetailsMoreBean.returnData.soldOut));
                    // saleDoorCount is concatenated directly, so the suffix always appears, even
                    // when the count is empty.
                    tvSalesHouseMoreType.setText(houseDetailsMoreBean.returnData.saleDoorCount + "种户型");
                    // Keeps only the first ten characters of the opening time and drops anything
                    // after them; an empty value shows 无.
                    tvSalesHouseMoreOpening.setText(houseDetailsMoreBean.returnData.openTime.equals("") ? "无" : houseDetailsMoreBean.returnData.openTime.substring(0, 10));
                    tvSalesHouseMoreHandingHouse.setText(MyUtils.insteadNull(houseDetailsMoreBean.returnData.handoverRoomTime));

                    // The community numeric fields follow the empty-check pattern, each with its
                    // own unit: ㎡ for areas, % for greening, 栋 and 户 for counts, 元/㎡/月 for fees.
                    tvCommunityHouseMoreFloorArea.setText(houseDetailsMoreBean.returnData.coversArea.equals("")?"无":houseDetailsMoreBean.returnData.coversArea+"㎡");
                    tvCommunityHouseMoreConstructionArea.setText(houseDetailsMoreBean.returnData.buildingArea.equals("")?"无":houseDetailsMoreBean.returnData.buildingArea+"㎡");
                    tvCommunityHouseMoreVolume.setText(MyUtils.insteadNull(houseDetailsMoreBean.returnData.plotRatio));
                    tvCommunityHouseMoreGreening.setText(houseDetailsMoreBean.returnData.greening.equals("")?"无":houseDetailsMoreBean.returnData.greening+"%");
                    tvCommunityHouseMoreParkingSpace.setText(MyUtils.insteadNull(houseDetailsMoreBean.returnData.parkingSpaceThan));
                    tvCommunityHouseMoreBuilding.setText(houseDetailsMoreBean.returnData.planningBuilding.equals("")?"无":houseDetailsMoreBean.returnData.planningBuilding+"栋");
                    tvCommunityHouseMoreHouseholds.setText(houseDetailsMoreBean.returnData.planningUser.equals("")?"无":houseDetailsMoreBean.returnData.planningUser+"户");
                    tvCommunityHouseMoreProperty.setText(MyUtils.insteadNull(houseDetailsMoreBean.returnData.propertyCompany));
                    tvCommunityHouseMoreCost.setText(houseDetailsMoreBean.returnData.propertyCost.equals("")?"无":houseDetailsMoreBean.returnData.propertyCost+"元/㎡/月");

                    // Heating, water and power share one coding: 0 and 1 map to two labels, and
                    // any other value shows 无.
                    switch (houseDetailsMoreBean.returnData.heatingMethod){
                        case "0":
                            tvCommunityHouseMoreHeating.setText("家用");
                            break;
                        case "1":
                            tvCommunityHouseMoreHeating.setText("商用");
                            break;
                        default:
                            tvCommunityHouseMoreHeating.setText("无");
                            break;
                    }
                    switch (houseDetailsMoreBean.returnData.waterMethod){
                        case "0":
                            tvCommunityHouseMoreWater.setText("家用");
                            break;
                        case "1":
                            tvCommunityHouseMoreWater.setText("商用");
                            break;
                        default:
                            tvCommunityHouseMoreWater.setText("无");
                            break;
                    }
                    switch (houseDetailsMoreBean.returnData.powerMethod){
                        case "0":
                            tvCommunityHouseMorePowered.setText("家用");
                            break;
                        case "1":
                            tvCommunityHouseMorePowered.setText("商用");
                            break;
                        default:
                            tvCommunityHouseMorePowered.setText("无");
                            break;
                    }

                    // The licence list gets a fresh vertical LinearLayoutManager and adapter for
                    // each successful response, fed with bookingCertificateUrl2.
                    NewHouseDetailsLicenseAdapter licenseAdapter = new NewHouseDetailsLicenseAdapter(DetailsHouseMoreActivity.this, houseDetailsMoreBean.returnData.bookingCertificateUrl2);
                    rvLicenceHouseMoreRecy.setLayoutManager(new LinearLayoutManager(DetailsHouseMoreActivity.this));
                    rvLicenceHouseMoreRecy.setAdapter(licenseAdapter);
                }
            }

            @Override
            public void onFailed(Throwable ex) {
                LogUtils.w("获取房屋更多信息失败：" + ex);
            }
        });
    }

    /**
     * One handler for the back button, the four tabs and the navigation row, dispatched by view
     * id.
     */
    @OnClick({R.id.details_house_more_back, R.id.tv_base_text, R.id.tv_message_text, R.id.tv_overview_text, R.id.tv_presale_text, R.id.rl_goDetails})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.details_house_more_back:
                finish();
                break;
            case R.id.tv_base_text:
                // Tab targets are cumulative heights: with base 400, message 300 and overview 500,
                // the tabs scroll to 0, 400, 700 and 1200. The same sums bound the ranges in
                // ScrollViewListener, so a tap lands at the start of the range whose tab it
                // highlights; the casts truncate the float heights.
                gsvHouseMoreScroll.scrollTo(0, 0);
                break;
            case R.id.tv_message_text:
                gsvHouseMoreScroll.scrollTo(0, (int) baseHeight);
                break;
            case R.id.tv_overview_text:
                gsvHouseMoreScroll.scrollTo(0, (int) (baseHeight + messageHeight));
                break;
            case R.id.tv_presale_text:
                gsvHouseMoreScroll.scrollTo(0, (int) (baseHeight + messageHeight + overviewHeight));
                break;
            case R.id.rl_goDetails:
                // showYin is paired with hideYin, which showPop calls on dismiss and before
                // leaving for a map app.
                MyUtils.showYin(DetailsHouseMoreActivity.this);
                showPop();
                break;
        }
    }

    /**
     * Resets all four tabs to opaque grey; callers then recolour exactly one, so a single tab is
     * highlighted at a time.
     */
    private void setColor() {
        tvBaseText.setTextColor(0XFF999999);
        tvMessageText.setTextColor(0XFF999999);
        tvOverviewText.setTextColor(0XFF999999);
        tvPresaleText.setTextColor(0XFF999999);
    }

    /**
     * Maps the vertical scroll offset to a tab using half-open ranges. With heights 400, 300 and
     * 500, y from 0 to 399 highlights base, 400 to 699 message, 700 to 1199 overview, and anything
     * else, including negative y, presale. The presale height takes no part in the test, so
     * presale covers everything past the overview.
     */
    public class ScrollViewListener implements GradationScrollView.ScrollViewListener {
        @Override
        public void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oldy) {
            if (y >= 0 && y < baseHeight) {
                setColor();
                tvBaseText.setTextColor(getResources().getColor(R.color.blue_02B7E6));
            } else if (y >= baseHeight && y < baseHeight + messageHeight) {
                setColor();
                tvMessageText.setTextColor(getResources().getColor(R.color.blue_02B7E6));
            } else if (y >= baseHeight + messageHeight && y < baseHeight + messageHeight + overviewHeight) {
                setColor();
                tvOverviewText.setTextColor(getResources().getColor(R.color.blue_02B7E6));
            } else {
                setColor();
                tvPresaleText.setTextColor(getResources().getColor(R.color.blue_02B7E6));
            }
        }
    }

    //导航地址
    String address = "";

    /**
     * Builds the map-choice popup from mapList, shows it full width at the bottom of the main
     * layout, and wires the item and close clicks; each call creates a new popup instance.
     */
    private void showPop() {
        final MyPop myPop = new MyPop(DetailsHouseMoreActivity.this, mapList);
        // 设置pw消失的监听事件，
        myPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The dismiss listener runs hideYin, undoing the showYin done by the click handler
                // before this popup opened.
                myPop.dismiss();
                MyUtils.hideYin(DetailsHouseMoreActivity.this);
            }
        });
        // Full width, height fitted to content.
        myPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        myPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 显示的位置
        myPop.showAtLocation((View) findViewById(R.id.ll_details_more_main), Gravity.BOTTOM, 0, 0);
        LogUtils.d("纬度" + lat + "，经度：" + lon);

        myPop.clickItem(new IOnItemClickListener() {
            @Override
            public void Click(int position, String text) {
                // Position 0 is the first mapList label. The app is checked by package name, and
                // the popup is closed before launching directions or opening the store page.
                if (position == 0) {
                    boolean avilible = MyUtils.isAvilible(DetailsHouseMoreActivity.this, "com.baidu.BaiduMap");//传入指定应用包名
                    myPop.dismiss();
                    MyUtils.hideYin(DetailsHouseMoreActivity.this);
                    if (avilible) {
                        try {
                            Intent intent = new Intent();
                            // Builds a baidumap direction link, e.g. lat 30.5 and lon 114.3 give
                            // destination=latlng:30.5,114.3|name:<address>&mode=driving; an
                            // exception from startActivity is caught and printed.
                            intent.setData(Uri
                                    .parse("baidumap://map/direction?destination=latlng:" + lat + "," + lon + "" +
                                            "|name:" + address + "&mode=driving"));
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // When the app is not installed, a market link to its store page is opened
                        // instead.
                        Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");
                        Intent it = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(it);
                    }
                } else {
                    boolean avilible = MyUtils.isAvilible(DetailsHouseMoreActivity.this, "com.autonavi.minimap");//传入指定应用包名
                    myPop.dismiss();
                    MyUtils.hideYin(DetailsHouseMoreActivity.this);
                    if (avilible) {
                        // The coordinates pass through MyUtils.bdToGaoDe before use; its two
                        // results fill dlat and dlon in that order.
                        double[] gaoDe = MyUtils.bdToGaoDe(lat, lon);
                        LogUtils.d("纬度" + gaoDe[0] + "经度" + gaoDe[1]);
                        try {
                            // The amapuri route link carries the converted point, the address as
                            // dname, and dev=0 and t=0 as fixed parameters.
                            Intent intent = new Intent();
                            //将功能Scheme以URI的方式传入data
                            intent.setData(Uri
                                    .parse("amapuri://route/plan/?dlat=" + gaoDe[0] + "&dlon=" + gaoDe[1] + "&dname=" + address + "&dev=0&t=0"));
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Same store-page fallback for the second map app.
                        Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
                        Intent it = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(it);
                    }

                }
            }
        });
        // The close control only dismisses the popup; hideYin then runs through the dismiss
        // listener set above.
        myPop.clickClose(new IOnStringListener() {
            @Override
            public void clickString(String string, String second) {
                myPop.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy releases the ButterKnife view references held by this
        // activity.
        bind.unbind();
    }
}
