/*
 * Shows one new-house listing. onCreate reads the house id and listing kind from the launching
 * intent, then sends a details request and a three-broker request; their callbacks fill the
 * banner, prices, comments, floor plans, news and broker list. Four layout listeners measure the
 * banner and three content blocks, and onScrollChanged uses those heights to fade in the top bar
 * and highlight the tab for the block under the scroll position, while tapping a tab scrolls to
 * the same offsets. Fields set by the details callback (coordinates, address, follow state, share
 * text, messageInfo) are read later by the map popup, follow toggle, share and chat actions, so
 * those actions see defaults until details arrive. Actions that need an account first post a
 * login-status check and carry on from its callback.
 */
package com.jalvedor.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.anderson.AndroidUtils;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.xlhratingbar_lib.XLHRatingBar;
import com.jalvedor.R;
import com.jalvedor.base.App;
import com.jalvedor.base.BaseActivity;
import com.jalvedor.home.adapter.NewHouseDetailsConsultantAdapter;
import com.jalvedor.home.adapter.NewHouseDetailsDynamicAdapter;
import com.jalvedor.home.adapter.NewHouseDetailsLablesAdapter;
import com.jalvedor.home.adapter.NewHouseDetailsTypeAdapter;
import com.jalvedor.mine.activity.LoginActivity;
import com.jalvedor.mine.activity.MineNewHouseActivity;
import com.jalvedor.util.ActivityUtil;
import com.jalvedor.util.Interface;
import com.jalvedor.util.LogUtils;
import com.jalvedor.util.MyUtils;
import com.jalvedor.util.StarBarView;
import com.jalvedor.util.WXShareManager;
import com.jalvedor.util.bean.BitmapBean;
import com.jalvedor.util.bean.BrokerBean;
import com.jalvedor.util.bean.HouseDetailsAttentionBean;
import com.jalvedor.util.bean.HouseDetailsBean;
import com.jalvedor.util.callback.IOnIntStringsListener;
import com.jalvedor.util.callback.IOnItemClickListener;
import com.jalvedor.util.callback.IOnStringListener;
import com.jalvedor.util.callback.IOnStringsListener;
import com.jalvedor.util.http_utils.BitmapCallback;
import com.jalvedor.util.http_utils.HttpCallBack;
import com.jalvedor.util.http_utils.HttpParamUtil;
import com.jalvedor.util.http_utils.OkHttpUtils;
import com.jalvedor.util.immersive.GradationScrollView;
import com.jalvedor.util.immersive.StatusBarHeightView;
import com.jalvedor.util.pop.MyPop;
import com.google.gson.Gson;
import com.hyphenate.easeui.ui.ChatMessageActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 新房详情
 */
public class HouseDetailsActivity extends BaseActivity implements GradationScrollView.ScrollViewListener {

    @BindView(R.id.cb_details_banner)
    ConvenientBanner cbDetailsBanner;
    @BindView(R.id.details_share)
    ImageView detailsShare;
    @BindView(R.id.details_message)
    ImageView detailsMessage;
    @BindView(R.id.details_attention)
    ImageView detailsAttention;
    @BindView(R.id.tv_details_house_name)
    TextView tvDetailsHouseName;
    @BindView(R.id.tv_details_house_otherName)
    TextView tvDetailsHouseOtherName;
    @BindView(R.id.tv_details_house_price)
    TextView tvDetailsHousePrice;
    @BindView(R.id.tv_details_house_numprice)
    TextView tvDetailsHouseNumprice;
    @BindView(R.id.details_layout_basic)
    LinearLayout detailsLayoutBasic;
    @BindView(R.id.tv_details_basic_text)
    TextView tvDetailsBasicText;
    @BindView(R.id.tv_details_house_date)
    TextView tvDetailsHouseDate;
    @BindView(R.id.tv_details_house_dtype)
    TextView tvDetailsHouseDtype;
    @BindView(R.id.tv_details_house_type)
    TextView tvDetailsHouseType;
    @BindView(R.id.tv_details_house_area)
    TextView tvDetailsHouseArea;
    @BindView(R.id.tv_details_house_address)
    TextView tvDetailsHouseAddress;
    @BindView(R.id.ll_details_house_map)
    RelativeLayout llDetailsHouseMap;
    @BindView(R.id.tv_details_review_num)
    TextView tvDetailsReviewNum;
    @BindView(R.id.details_review_more)
    LinearLayout detailsReviewMore;
    @BindView(R.id.tv_details_user_name)
    TextView tvDetailsUserName;
    @BindView(R.id.tv_details_user_content)
    TextView tvDetailsUserContent;
    @BindView(R.id.civ_details_user_avatar)
    CircleImageView civDetailsUserAvatar;
    @BindView(R.id.ll_agent_review_data)
    LinearLayout llAgentReviewData;
    @BindView(R.id.v_show)
    View vShow;
    @BindView(R.id.ll_review_data)
    LinearLayout llReviewData;
    @BindView(R.id.civ_details_agent_avatar)
    CircleImageView civDetailsAgentAvatar;
    @BindView(R.id.tv_details_agent_name)
    TextView tvDetailsAgentName;
    @BindView(R.id.tv_details_agent_history)
    TextView tvDetailsAgentHistory;
    @BindView(R.id.tv_details_agent_content)
    TextView tvDetailsAgentContent;
    @BindView(R.id.iv_house_details_call)
    ImageView ivHouseDetailsCall;
    @BindView(R.id.ll_house_details_call)
    LinearLayout llHouseDetailsCall;
    @BindView(R.id.iv_house_details_chat)
    ImageView ivHouseDetailsChat;
    @BindView(R.id.ll_user_review_data)
    LinearLayout llUserReviewData;
    @BindView(R.id.tv_review_data_null)
    TextView tvReviewDataNull;
    @BindView(R.id.details_layout_review)
    LinearLayout detailsLayoutReview;
    @BindView(R.id.tv_details_review_text)
    TextView tvDetailsReviewText;
    @BindView(R.id.rv_details_labels_recy)
    RecyclerView rvDetailsLabelsRecy;
    @BindView(R.id.tv_details_type_num)
    TextView tvDetailsTypeNum;
    @BindView(R.id.details_consultant_more)
    LinearLayout detailsConsultantMore;
    @BindView(R.id.details_type_recy)
    RecyclerView detailsTypeRecy;
    @BindView(R.id.details_layout_type)
    LinearLayout detailsLayoutType;
    /**
     * The top bar whose background goes from transparent to white as the page scrolls.
     */
    @BindView(R.id.details_head)
    StatusBarHeightView detailsHead;
    @BindView(R.id.tv_details_type_text)
    TextView tvDetailsTypeText;
    @BindView(R.id.tv_details_dynamic_num)
    TextView tvDetailsDynamicNum;
    @BindView(R.id.rv_details_dynamic_recy)
    RecyclerView rvDetailsDynamicRecy;
    @BindView(R.id.tv_type_data_null)
    TextView tvTypeDataNull;
    @BindView(R.id.tv_dynamic_data_null)
    TextView tvDynamicDataNull;
    @BindView(R.id.ll_details_layout_dynamic)
    LinearLayout llDetailsLayoutDynamic;
    @BindView(R.id.tv_details_dynamic_text)
    TextView tvDetailsDynamicText;
    /**
     * The scroll view reports to this activity, but its listener is attached only from the layout
     * callbacks, not in onCreate.
     */
    @BindView(R.id.details_scroll)
    GradationScrollView detailsScroll;
    @BindView(R.id.details_show)
    LinearLayout detailsShow;
    @BindView(R.id.details_back)
    ImageView detailsBack;
    @BindView(R.id.ll_details_dynamic_more)
    LinearLayout llDetailsDynamicMore;
    @BindView(R.id.details_type_more)
    LinearLayout detailsTypeMore;
    @BindView(R.id.ll_details_house_more)
    LinearLayout llDetailsHouseMore;
    @BindView(R.id.sb_star)
    XLHRatingBar sbStar;
    @BindView(R.id.ll_details_reservation)
    LinearLayout llDetailsReservation;
    @BindView(R.id.details_my_review)
    LinearLayout detailsMyReview;
    @BindView(R.id.ll_details_att)
    LinearLayout llDetailsAtt;
    @BindView(R.id.iv_details_att_img)
    ImageView ivDetailsAttImg;
    @BindView(R.id.tv_details_att_text)
    TextView tvDetailsAttText;
    @BindView(R.id.tv_details_broker_num)
    TextView tvDetailsBrokerNum;
    @BindView(R.id.details_consultant_recy)
    RecyclerView detailsConsultantRecy;

    /**
     * Returned by ButterKnife.bind and released in onDestroy.
     */
    private Unbinder bind;
    /**
     * Half the banner's measured height. Scrolling past it makes the top bar fully opaque and
     * starts the first tab band.
     */
    private float imageHeight;
    /**
     * Measured heights of the latest-news, floor-plan and basic-info blocks. Each stays 0 until
     * its layout callback runs, and the scroll bands and tab targets are running sums of them.
     */
    private float dynamicHeight;
    private float typeHeight;
    private float basicHeight;
    /**
     * Parsed details response, kept so click handlers set up inside the callback can read the
     * agent comment later.
     */
    HouseDetailsBean houseDetailsBean;
    /**
     * Banner image URLs from albumPics, shared with CBView, which loads them by page index.
     */
    List<String> imgList;
    /**
     * Taken from the intent and sent with every request and every detail sub-screen.
     */
    String house_id;
    Intent intent;
    /**
     * Read from preferences, and an empty string when no id is stored.
     */
    String user_id;
    /**
     * Destination name and coordinates for the map popup. They stay "" and 0 until the details
     * response is parsed.
     */
    private String address = "";
    private double lon = 0;
    private double lat = 0;
    /**
     * Entries of the map popup. Its item listener relies on this order: index 0 for the first app
     * and any other index for the second.
     */
    List<String> mapList;
    /**
     * Follow state, 0 or 1. It is set from isFollow, flipped by goAtt after the server accepts a
     * change, and sent as followType.
     */
    int isAtt;
    /**
     * houseType and type are only passed on to MineNewHouseActivity.
     */
    private String houseType;
    private String type;
    /**
     * Broker list response. The chat and item listeners look up the broker name in it by position.
     */
    BrokerBean bean;
    /**
     * Share image URL and text. shareImgUrl is the first albumPics entry.
     */
    private String shareImgUrl;
    private String shareText;
    /**
     * Title, address and price summary handed to the chat and broker screens. It is null until
     * details arrive.
     */
    private String messageInfo;

    /**
     * 打开
     */
    public static void openHouseDetailsActivity(Activity context, String house_id,
                                                String houseType, String type) {
        // These extra keys must match the ones onCreate reads.
        Intent intent = new Intent(context, HouseDetailsActivity.class);
        intent.putExtra("house_id", house_id);
        intent.putExtra("houseType", houseType);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Shows a house's detailed type in words (0 住宅 … 8 平房), here and on the building's full info.
     */
    static void showDetailedType(TextView view, String detailedType) {
        // Prefixing "" turns a null detailedType into the string "null", which matches no case.
        // That value, like any value outside 0 to 8, leaves the view's existing text unchanged.
        switch ("" + detailedType) {
            case "0":
                view.setText("住宅");
                break;
            case "1":
                view.setText("别墅");
                break;
            case "2":
                view.setText("商住");
                break;
            case "3":
                view.setText("商铺");
                break;
            case "4":
                view.setText("写字楼");
                break;
            case "5":
                view.setText("底商");
                break;
            case "6":
                view.setText("车库");
                break;
            case "7":
                view.setText("工业厂房");
                break;
            case "8":
                view.setText("平房");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_details);
        // Binding has to happen right after setContentView and before init touches any bound view.
        bind = ButterKnife.bind(this);
        MyUtils.SetStatusBar_Image(this);
        intent = getIntent();
        house_id = intent.getStringExtra("house_id");
        // Read once here, so a login made on another screen is not seen by goAtt or addRecord
        // until the activity is recreated.
        user_id = AndroidUtils.prefs.getString(MyUtils.USERID, "");
        houseType = intent.getStringExtra("houseType");
        type = intent.getStringExtra("type");
        // init registers the layout listeners before any data arrives, so heights are measured
        // from the first layout. getData and getBroker then run side by side, and either response
        // may come back first.
        init();
        getData();
        getBroker();
    }

    /**
     * 获取热门经纪人
     */
    private void getBroker() {
        Map<String, String> map = new HashMap<>();
        // Asks for page 1 with 3 rows, so at most three brokers are listed for this house.
        map.put("pageNum", "1");
        map.put("pageRow", "3");
        map.put("houseInfoId", house_id);
        String json = HttpParamUtil.parseRequestBean(map);
        postJson(Interface.GET_HEIGHT_BROKER, json, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                LogUtils.d("三个经纪人成功：" + result);
                // Kept in the bean field because ChatListener and ItemListener read broker names
                // from it by position after this callback returns.
                bean = new Gson().fromJson(result, BrokerBean.class);
                // Only returnCode "100" fills the list. Any other code, or a failed request,
                // leaves it empty with only a log line.
                if (bean.getReturnCode().equals("100")) {
                    NewHouseDetailsConsultantAdapter adapter = new NewHouseDetailsConsultantAdapter(HouseDetailsActivity.this, bean.getReturnData().getList());
                    detailsConsultantRecy.setLayoutManager(new LinearLayoutManager(HouseDetailsActivity.this));
                    detailsConsultantRecy.setAdapter(adapter);
                    // The adapter reports chat, call and row taps through these three listeners.
                    adapter.clickChat(new ChatListener());
                    adapter.clickCall(new CallListener());
                    adapter.clickItem(new ItemListener());
                }
            }

            @Override
            public void onFailed(Throwable ex) {
                LogUtils.d("三个经纪人失败：" + ex);
            }
        });
    }

    //新房热门经纪人聊天
    private class ChatListener implements IOnIntStringsListener {
        @Override
        public void clickString(final int position, final String phone, final String agentId) {
            // The chat screen opens only when the login-status reply passes isLoginStatus, here
            // the overload that is also given the activity. A failed request does nothing.
            postJson(Interface.LOGIN_STATUS, MyUtils.isLogin(), new HttpCallBack() {
                @Override
                public void onSuccess(String str) {
                    if (OkHttpUtils.isLoginStatus(str, HouseDetailsActivity.this)) {
                        // position indexes the same list the adapter shows, so the name passed on
                        // matches the tapped row. The phone goes in as the chat target, with
                        // messageInfo as the summary.
                        ChatMessageActivity.openActivity(HouseDetailsActivity.this, phone,
                                messageInfo, bean.getReturnData().getList().get(position).getUserName());
                        // The record type follows the action: 1 for a chat, 2 for a call from a
                        // broker row or the agent comment, and 3 for the bottom call button.
                        addRecord(agentId, 1);
                    }

                }

                @Override
                public void onFailed(Throwable ex) {
                }
            });
        }
    }

    //新房热门经纪人打电话
    private class CallListener implements IOnStringListener {
        @Override
        public void clickString(final String phone, final String agentId) {
            // Calling needs no login check. The record is posted right after the dialer call, with
            // type 2.
            ActivityUtil.toCall(phone, getBaseActivity());
            addRecord(agentId, 2);
        }
    }

    // 经纪人详情
    private class ItemListener implements IOnStringsListener {
        @Override
        public void clickStrings(final String id, final String position, String userPhone) {
            postJson(Interface.LOGIN_STATUS, MyUtils.isLogin(), new HttpCallBack() {
                @Override
                public void onSuccess(String result) {
                    if (OkHttpUtils.isLoginStatus(result, getBaseActivity())) {
                        BrokerInfoActivity.openActivity(getBaseActivity(), id, messageInfo, bean.getReturnData().getList().get(Integer.valueOf(position)).getUserName());
                    }
                }

                @Override
                public void onFailed(Throwable ex) {

                }
            });
        }
    }

    /**
     * 获取详情信息
     */
    private void getData() {
        // With an empty or null house_id no request is sent and no dialog is shown, so the page
        // stays unfilled.
        if (!TextUtils.isEmpty(house_id)) {
            // This blocking dialog is hidden in both the success and the failure callback of
            // HouseDetailsCallBack.
            showNoCancelDialog("获取房屋详情");
            Map<String, String> map = new HashMap<>();
            map.put("houseId", house_id);
            String json = HttpParamUtil.parseRequestBean(map);
            postJson(Interface.HouseDetails, json, new HouseDetailsCallBack());
        }
    }


    private void init() {
        // Each of these four calls registers a one-shot global layout listener. The map entries
        // are filled here so showPop has them before any click.
        getHeadHeight();
        getBaseHeight();
        getTypeHeight();
        getDynamicHeight();
        mapList = new ArrayList<>();
        mapList.add("百度地图");
        mapList.add("高德地图");
    }

    /**
     * 获取最新动态区域高度
     */
    private void getDynamicHeight() {
        final ViewTreeObserver vto = llDetailsLayoutDynamic.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The observer captured at registration may no longer be alive when layout runs,
                // and removing a listener from a dead observer throws IllegalStateException, so
                // removal is skipped in that case.
                if (vto.isAlive()) {
                    vto.removeGlobalOnLayoutListener(this);
                }
                // The block is measured after layout, since getHeight returns 0 before the first
                // layout pass.
                dynamicHeight = llDetailsLayoutDynamic.getHeight();
                // All four callbacks set the same listener, so scroll handling starts after the
                // first measurement. Any height not yet measured counts as 0 in the bands.
                detailsScroll.setScrollViewListener(HouseDetailsActivity.this);
            }

        });
    }

    /**
     * 获取户型介绍区域高度
     */
    private void getTypeHeight() {
        final ViewTreeObserver vto = detailsLayoutType.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (vto.isAlive()) {
                    vto.removeGlobalOnLayoutListener(this);
                }
                // Same one-shot pattern as the latest-news block, measuring the floor-plan block.
                typeHeight = detailsLayoutType.getHeight();
                detailsScroll.setScrollViewListener(HouseDetailsActivity.this);
            }

        });
    }

    /**
     * 获取基本信息区域高度
     */
    private void getBaseHeight() {
        final ViewTreeObserver vto = detailsLayoutBasic.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (vto.isAlive()) {
                    vto.removeGlobalOnLayoutListener(this);
                }
                // Same pattern for the basic-info block, which forms the first tab band after the
                // banner.
                basicHeight = detailsLayoutBasic.getHeight();
                detailsScroll.setScrollViewListener(HouseDetailsActivity.this);
            }

        });
    }

    /**
     * 获取头部高度
     */
    private void getHeadHeight() {
        final ViewTreeObserver vto = cbDetailsBanner.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (vto.isAlive()) {
                    vto.removeGlobalOnLayoutListener(this);
                }
                // Only half the banner height is used, so the bar is fully opaque halfway down the
                // banner. For example, a 600 px banner gives an imageHeight of 300.
                imageHeight = cbDetailsBanner.getHeight() * 0.5F;
                detailsScroll.setScrollViewListener(HouseDetailsActivity.this);
            }

        });
    }

    @Override
    public void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oldy) {
        // At or above the top, the bar is transparent, the tab labels are invisible, and the white
        // icon set is shown over the banner.
        if (y <= 0) {
            detailsHead.setBackgroundColor(Color.argb(0, 0, 0, 0));
            tvDetailsBasicText.setAlpha(0);
            tvDetailsReviewText.setAlpha(0);
            tvDetailsDynamicText.setAlpha(0);
            tvDetailsTypeText.setAlpha(0);
            detailsBack.setImageResource(R.mipmap.icon_back_white);
            detailsShare.setImageResource(R.mipmap.icon_share);
            detailsAttention.setImageResource(R.mipmap.icon_attention_al);
            detailsMessage.setImageResource(R.mipmap.icon_chat);
        } else if ((y > 0) && (y <= imageHeight)) {
            float scale = y / imageHeight;
            float alpha = (255 * scale);
            detailsHead.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
            setTextColor();
            tvDetailsBasicText.setTextColor(getResources().getColor(R.color.blue_02B7E6));
            tvDetailsBasicText.setAlpha(scale);
            tvDetailsReviewText.setAlpha(scale);
            tvDetailsDynamicText.setAlpha(scale);
            tvDetailsTypeText.setAlpha(scale);
        } else if ((y >= imageHeight) && (y < imageHeight + basicHeight)) {
            detailsBack.setImageResource(R.mipmap.icon_back);
            detailsShare.setImageResource(R.mipmap.icon_share_black);
            detailsAttention.setImageResource(R.mipmap.icon_attention_al_black);
            detailsMessage.setImageResource(R.mipmap.icon_chat_black);
            // In this band the bar also switches to the dark icon set, so the icons stay readable
            // on white.
            detailsHead.setBackgroundColor(getResources().getColor(R.color.white));
            setTextColor();
            tvDetailsBasicText.setTextColor(getResources().getColor(R.color.blue_02B7E6));
            setTextAlpha();
        } else if ((y >= imageHeight + basicHeight) && (y < imageHeight + basicHeight + typeHeight)) {
            detailsHead.setBackgroundColor(getResources().getColor(R.color.white));
            setTextColor();
            tvDetailsTypeText.setTextColor(getResources().getColor(R.color.blue_02B7E6));
            setTextAlpha();
        } else if ((y >= imageHeight + basicHeight + typeHeight) && (y < (imageHeight + basicHeight + typeHeight + dynamicHeight))) {
            detailsHead.setBackgroundColor(getResources().getColor(R.color.white));
            setTextColor();
            tvDetailsDynamicText.setTextColor(getResources().getColor(R.color.blue_02B7E6));
            setTextAlpha();
        } else {
            detailsHead.setBackgroundColor(getResources().getColor(R.color.white));
            setTextColor();
            tvDetailsReviewText.setTextColor(getResources().getColor(R.color.blue_02B7E6));
            setTextAlpha();
        }
    }

    /**
     * Brings all four tab labels to full opacity after the fade band left them partly transparent.
     */
    private void setTextAlpha() {
        tvDetailsTypeText.setAlpha(1);
        tvDetailsBasicText.setAlpha(1);
        tvDetailsReviewText.setAlpha(1);
        tvDetailsDynamicText.setAlpha(1);
    }

    /**
     * Resets every tab label to black so the caller can recolor only the active one.
     */
    private void setTextColor() {
        tvDetailsBasicText.setTextColor(getResources().getColor(R.color.black));
        tvDetailsReviewText.setTextColor(getResources().getColor(R.color.black));
        tvDetailsDynamicText.setTextColor(getResources().getColor(R.color.black));
        tvDetailsTypeText.setTextColor(getResources().getColor(R.color.black));
    }


    @OnClick({R.id.details_back, R.id.details_share, R.id.details_attention, R.id.details_message,
              R.id.tv_details_basic_text, R.id.tv_details_review_text, R.id.tv_details_type_text,
              R.id.tv_details_dynamic_text, R.id.details_review_more, R.id.ll_details_house_map,
              R.id.details_type_more, R.id.ll_details_dynamic_more, R.id.ll_house_details_call,
              R.id.ll_details_house_more, R.id.details_consultant_more, R.id.ll_details_reservation,
              R.id.details_my_review, R.id.ll_details_att})
    public void onViewClicked(View view) {
        // The tab labels scroll to the same cumulative offsets that onScrollChanged uses as band
        // starts, so the tapped tab becomes the highlighted one.
        switch (view.getId()) {
            case R.id.details_back:
                finish();
                break;
            case R.id.details_share:
                //分享按钮
                getShareImg();
                break;
            //关注
            case R.id.details_attention:
                // This top-bar icon does not change the follow state. After the login check it
                // opens MineNewHouseActivity with the intent's houseType and type.
                postJson(Interface.LOGIN_STATUS, MyUtils.isLogin(), new ToAttCallBack());
                break;
            case R.id.tv_details_basic_text:
                // Offsets are truncated to int. With the example heights, basic info scrolls to
                // 300, floor plans to 700, news to 1200 and comments to 1500.
                detailsScroll.scrollTo(0, (int) imageHeight);
                break;
            case R.id.tv_details_review_text:
                detailsScroll.scrollTo(0, (int) (imageHeight + basicHeight + typeHeight + dynamicHeight));
                break;
            case R.id.tv_details_type_text:
                detailsScroll.scrollTo(0, (int) (imageHeight + basicHeight));
                break;
            case R.id.tv_details_dynamic_text:
                detailsScroll.scrollTo(0, (int) (imageHeight + basicHeight + typeHeight));
                break;
            //预约看房
            case R.id.ll_details_reservation:
                // Reservation, writing a comment and following all use this pattern: a
                // login-status request whose callback either opens LoginActivity or goes on.
                postJson(Interface.LOGIN_STATUS, MyUtils.isLogin(), new ReservationCallBack());
                break;
            //附近地图
            case R.id.ll_details_house_map:
                // MyUtils.showYin is paired with MyUtils.hideYin, which the popup calls on
                // dismissal and on an item choice.
                MyUtils.showYin(this);
                showPop();
                break;
            //楼盘评论
            case R.id.details_review_more:
                // The sub-screens opened from here take only house_id and load their own data.
                DetailsReviewMoreActivity.openDetailsReviewMoreActivity(this, house_id);
                break;
            //我要评论
            case R.id.details_my_review:
                postJson(Interface.LOGIN_STATUS, MyUtils.isLogin(), new MyReviewCallBack());
                break;
            //户型介绍
            case R.id.details_type_more:
                DetailsTypeMoreActivity.openDetailsTypeMoreActivity(this, house_id);
                break;
            //最新动态
            case R.id.ll_details_dynamic_more:
                DetailsDynamicMoreActivity.openDetailsDynamicMoreActivity(this, house_id);
                break;
            //热门经纪人
            case R.id.details_consultant_more:
                // messageInfo is passed so the broker screens can send the house summary. It is
                // null if details have not loaded.
                DetailsConsultantMoreActivity.openDetailsConsultantMoreActivity(this, house_id, messageInfo);
                break;
            //基本信息
            case R.id.ll_details_house_more:
                DetailsHouseMoreActivity.openDetailsHouseMoreActivity(this, house_id);
                break;
            //打电话
            case R.id.ll_house_details_call:
                // The bottom call button has no broker, so the record goes out with an empty
                // broker id and type 3.
                ActivityUtil.toCall(getBaseActivity());
                addRecord("", 3);
                break;
            //关注
            case R.id.ll_details_att:
                // Unlike details_attention, this toggles the follow state, through AttCallBack and
                // then goAtt.
                postJson(Interface.LOGIN_STATUS, MyUtils.isLogin(), new AttCallBack());
                break;
            default:
                break;
        }
    }

    //详情列表关注跳转到我的新房
    private class ToAttCallBack implements HttpCallBack {
        @Override
        public void onSuccess(String str) {
            // The one-argument isLoginStatus leaves the redirect to this callback, which opens
            // LoginActivity when the check fails.
            if (!OkHttpUtils.isLoginStatus(str)) {
                LoginActivity.openActivity(getBaseActivity());
            } else {
                MineNewHouseActivity.openMineNewHouseActivity(getBaseActivity(), houseType, type);
            }
        }

        @Override
        public void onFailed(Throwable ex) {

        }
    }


    /**
     * 新房预约
     */
    private class ReservationCallBack implements HttpCallBack {
        @Override
        public void onSuccess(String str) {
            // Reservation opens only after a passing check. A failed request does nothing.
            if (!OkHttpUtils.isLoginStatus(str)) {
                LoginActivity.openActivity(getBaseActivity());
            } else {
                ReservationActivity.openReservationActivity(getBaseActivity(), house_id);
            }
        }

        @Override
        public void onFailed(Throwable ex) {

        }
    }

    /**
     * 地图
     */
    private void showPop() {
        // The popup lists mapList. Index 0 goes to the first app, and any other index to the
        // second.
        final MyPop myPop = new MyPop(this, mapList);
        myPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The dismiss listener also runs hideYin, so closing the popup by any path undoes
                // showYin.
                myPop.dismiss();
                MyUtils.hideYin(HouseDetailsActivity.this);
            }
        });
        myPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        myPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Anchored to the bottom of the root view with id main, full width and as tall as its
        // content.
        myPop.showAtLocation((View) findViewById(R.id.main),
                Gravity.BOTTOM, 0, 0);
        LogUtils.d("纬度" + lat + "，经度：" + lon);
        myPop.clickItem(new IOnItemClickListener() {
            @Override
            public void Click(int position, String name) {
                if (position == 0) {
                    // The app's package is checked first. When it is absent, a store page for that
                    // package opens instead of the route.
                    boolean isBaidu = MyUtils.isAvilible(HouseDetailsActivity.this, "com.baidu.BaiduMap");
                    myPop.dismiss();
                    MyUtils.hideYin(HouseDetailsActivity.this);
                    if (isBaidu) {
                        try {
                            Intent intent = new Intent();
                            // The route URI carries lat, lon and address from the details
                            // response. Launching is wrapped so that an exception only prints a
                            // stack trace.
                            intent.setData(Uri.parse("baidumap://map/direction?destination=latlng:"
                                    + lat + "," + lon + "|name:" + address + "&mode=driving"));
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }
                } else {
                    boolean isgaode = MyUtils.isAvilible(HouseDetailsActivity.this, "com.autonavi.minimap");
                    myPop.dismiss();
                    MyUtils.hideYin(HouseDetailsActivity.this);
                    if (isgaode) {
                        // The coordinates go through MyUtils.bdToGaoDe first. Index 0 of the
                        // result is used as latitude and index 1 as longitude in the URI.
                        double[] gaoDe = MyUtils.bdToGaoDe(lat, lon);
                        LogUtils.d("纬度" + gaoDe[0] + "经度" + gaoDe[1]);
                        try {
                            Intent intent = new Intent();
                            intent.setData(Uri.parse("amapuri://route/plan/?dlat="
                                    + gaoDe[0] + "&dlon=" + gaoDe[1]
                                    + "&dname=" + address + "&dev=0&t=0"));
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }
                }
            }
        });
        // The close button only dismisses, and the dismiss listener then runs hideYin.
        myPop.clickClose(new IOnStringListener() {
            @Override
            public void clickString(String id, String body) {
                myPop.dismiss();
            }
        });
    }

    /**
     * 我要点评
     */
    private class MyReviewCallBack implements HttpCallBack {
        @Override
        public void onSuccess(String str) {
            if (!OkHttpUtils.isLoginStatus(str)) {
                LoginActivity.openActivity(getBaseActivity());
            } else {
                // Same login gate as the reservation flow, then the comment-writing screen for
                // this house.
                DetailsMyReviewActivity.openDetailsMyReviewActivity(getBaseActivity(), house_id);
            }
        }

        @Override
        public void onFailed(Throwable ex) {
        }
    }

    /**
     * 新房关注支持请求
     */
    private class AttCallBack implements HttpCallBack {
        @Override
        public void onSuccess(String str) {
            if (!OkHttpUtils.isLoginStatus(str)) {
                LoginActivity.openActivity(getBaseActivity());
            } else {
                // goAtt runs only after a passing check, so user_id is expected to be set by then.
                goAtt();
            }
        }

        @Override
        public void onFailed(Throwable ex) {

        }
    }

    /**
     * 关注
     */
    private void goAtt() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", user_id);
        map.put("houseId", house_id);
        // followType sends the state before the toggle. With isAtt 0 the request carries "0", and
        // on success the label becomes followed and isAtt becomes 1.
        map.put("followType", "" + isAtt);
        String json = HttpParamUtil.parseRequestBean(map);
        // The blocking dialog is hidden first in both callbacks.
        showNoCancelDialog("更新");
        postJson(Interface.HOUSE_DETAILS_ATTENTION, json, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                LogUtils.w("关注或取消关注成功：" + result);
                hideNoCancelDialog();
                HouseDetailsAttentionBean bean = new Gson().fromJson(result, HouseDetailsAttentionBean.class);
                // Only code "100" flips the local state, so any other reply leaves the label, icon
                // and isAtt as they were.
                if (bean.getReturnCode().equals("100")) {
                    if (isAtt == 0) {
                        tvDetailsAttText.setText("已关注");
                        ivDetailsAttImg.setImageResource(R.mipmap.icon_attention_blue);
                        isAtt = 1;
                    } else {
                        tvDetailsAttText.setText("关注");
                        ivDetailsAttImg.setImageResource(R.mipmap.icon_attention);
                        isAtt = 0;
                    }
                } else if (bean.getReturnCode().equals("1899")) {
                    App.toast(bean.getReturnMsg());
                    LoginActivity.openActivity(HouseDetailsActivity.this);
                } else {
                    Toast.makeText(HouseDetailsActivity.this, "" + bean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailed(Throwable ex) {
                hideNoCancelDialog();
                // A network failure leaves the follow state unchanged and asks the user to retry.
                Toast.makeText(HouseDetailsActivity.this, "服务器繁忙请重新尝试", Toast.LENGTH_LONG).show();
                LogUtils.w("关注与取消关注失败" + ex);
            }
        });

    }

    //房屋详情回调
    private class HouseDetailsCallBack implements HttpCallBack {
        @Override
        public void onSuccess(String result) {
            LogUtils.wLong("获取房屋详情成功：" + result);
            // Parsed before the dialog is hidden. Only returnCode "100" fills the screen; other
            // codes toast a retry message.
            houseDetailsBean = new Gson().fromJson(result, HouseDetailsBean.class);
            hideNoCancelDialog();
            if (houseDetailsBean.returnCode.equals("100")) {
                HouseDetailsBean.ReturnDataBean returnData = houseDetailsBean.returnData;
                // messageInfo is built from a success only, whose data a refusal may not carry. The
                // chat and broker screens pass it on as the house summary, for example
                // "title\naddress\n12000元/㎡".
                messageInfo = returnData.title + "\n" + returnData.address + "\n" + returnData.price + "元/㎡";
                //微信分享相应资料
                shareImgUrl = houseDetailsBean.returnData.albumPics.split(",")[0];
                // For example, a title followed by "均价12000元/㎡". It is built from the same title
                // and price as messageInfo.
                shareText = houseDetailsBean.returnData.title + "均价" + houseDetailsBean.returnData.price + "元/㎡";
                // If either bound is empty, a placeholder text is shown. Otherwise both are
                // joined, so 300 and 500 give "300-500万".
                if (houseDetailsBean.returnData.referencePrice.equals("") || houseDetailsBean.returnData.referencePriceEnd.equals("")) {
                    tvDetailsHouseNumprice.setText("总价暂定");
                } else {
                    tvDetailsHouseNumprice.setText(houseDetailsBean.returnData.referencePrice + "-" + houseDetailsBean.returnData.referencePriceEnd + "万");
                }

                LogUtils.d("这是详情的：" + houseDetailsBean.returnData.detailedType);
                // Uses the shared mapping, so an unknown or null type leaves the layout's own
                // text.
                showDetailedType(tvDetailsHouseDtype, houseDetailsBean.returnData.detailedType);

                // coordinateX is read as longitude and coordinateY as latitude, and both feed the
                // map popup.
                lon = Double.valueOf(houseDetailsBean.returnData.coordinateX);
                lat = Double.valueOf(houseDetailsBean.returnData.coordinateY);
                // Any isFollow other than 0 counts as followed. isAtt is normalised to 0 or 1 so
                // goAtt can flip it.
                if (houseDetailsBean.returnData.isFollow == 0) {
                    tvDetailsAttText.setText("关注");
                    ivDetailsAttImg.setImageResource(R.mipmap.icon_attention);
                    isAtt = 0;
                } else {
                    tvDetailsAttText.setText("已关注");
                    ivDetailsAttImg.setImageResource(R.mipmap.icon_attention_blue);
                    isAtt = 1;
                }

                imgList = new ArrayList<>();
                // The comma-separated albumPics becomes the page list. "a.jpg,b.jpg" gives two
                // pages, and the first entry is also the share image.
                String[] pics = houseDetailsBean.returnData.albumPics.split(",");
                imgList = Arrays.asList(pics);
                // The banner loops, turns every 2000 ms, and builds one CBView per page with a
                // centred indicator.
                cbDetailsBanner.setCanLoop(true);
                cbDetailsBanner.setPages(new CBViewHolderCreator() {
                    @Override
                    public Object createHolder() {
                        return new CBView();
                    }
                }, imgList).startTurning(2000).setPageIndicator(new int[]{R.drawable.itme_on, R.drawable.itme_ok})
                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
                tvDetailsHouseName.setText(houseDetailsBean.returnData.title);
                tvDetailsHouseOtherName.setText(houseDetailsBean.returnData.subheading);
                tvDetailsHousePrice.setText(houseDetailsBean.returnData.price + "元/㎡");
                // Only the first ten characters of openTime are shown.
                tvDetailsHouseDate.setText(houseDetailsBean.returnData.openTime.substring(0, 10));
                tvDetailsHouseType.setText(houseDetailsBean.returnData.rooms + "居");
                tvDetailsHouseArea.setText(houseDetailsBean.returnData.areas + "㎡");
                tvDetailsHouseAddress.setText(houseDetailsBean.returnData.address);
                // Stored for the map popup, which uses it as the route's destination name.
                address = houseDetailsBean.returnData.address;
                tvDetailsReviewNum.setText("楼盘评论" + "(" + houseDetailsBean.returnData.comments.commentsCount + ")");

                // With no comments, the review block and its more link are hidden and the empty
                // text is shown. Otherwise the user comment and the agent comment each appear only
                // when its id is non-empty.
                if (houseDetailsBean.returnData.comments.commentsCount == 0) {
                    llReviewData.setVisibility(View.GONE);
                    detailsReviewMore.setVisibility(View.GONE);
                    tvReviewDataNull.setVisibility(View.VISIBLE);
                } else {
                    llReviewData.setVisibility(View.VISIBLE);
                    detailsReviewMore.setVisibility(View.VISIBLE);
                    tvReviewDataNull.setVisibility(View.GONE);
                    //用户评论是不是为空
                    if (!houseDetailsBean.returnData.comments.userComment.id.equals("")) {
                        tvDetailsUserName.setText(houseDetailsBean.returnData.comments.userComment.userName);
                        tvDetailsUserContent.setText(houseDetailsBean.returnData.comments.userComment.content);
                        // The bar shows three stars. An empty star string counts as 0, and the bar
                        // is disabled so it only displays.
                        sbStar.setNumStars(3);
                        sbStar.setRating(houseDetailsBean.returnData.comments.userComment.star.equals("") ?
                                0 : Integer.parseInt(houseDetailsBean.returnData.comments.userComment.star));
                        sbStar.setRatingView(new StarBarView());
                        sbStar.setEnabled(false);
                        Glide.with(HouseDetailsActivity.this)
                                .load(houseDetailsBean.returnData.comments.userComment.imgUrl)
                                .apply(new RequestOptions().placeholder(R.mipmap.loading)
                                        .error(R.mipmap.icon_mine_data_avatar))
                                .into(civDetailsUserAvatar);
                    } else {
                        // The shared vShow divider is hidden when either comment is missing.
                        vShow.setVisibility(View.GONE);
                        llUserReviewData.setVisibility(View.GONE);
                    }
                    //经纪人评论是否为空
                    if (!houseDetailsBean.returnData.comments.agentComment.id.equals("")) {
                        tvDetailsAgentName.setText(houseDetailsBean.returnData.comments.agentComment.userName);
                        tvDetailsAgentContent.setText(houseDetailsBean.returnData.comments.agentComment.content);
                        Glide.with(HouseDetailsActivity.this)
                                .load(houseDetailsBean.returnData.comments.agentComment.imgUrl)
                                .apply(new RequestOptions().placeholder(R.mipmap.loading)
                                        .error(R.mipmap.icon_mine_data_avatar))
                                .into(civDetailsAgentAvatar);
                        // These listeners are set here because they need the agent comment from
                        // this response. They read it through houseDetailsBean when tapped.
                        ivHouseDetailsChat.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                postJson(Interface.LOGIN_STATUS, MyUtils.isLogin(), new HttpCallBack() {
                                    @Override
                                    public void onSuccess(String str) {
                                        if (OkHttpUtils.isLoginStatus(str, HouseDetailsActivity.this)) {
                                            ChatMessageActivity.openActivity(HouseDetailsActivity.this, houseDetailsBean.returnData.comments.agentComment.userPhone,
                                                    messageInfo, houseDetailsBean.returnData.comments.agentComment.userName);
                                            // The agent comment's id is recorded as the broker id,
                                            // with type 1 for chat and 2 for call.
                                            addRecord(houseDetailsBean.returnData.comments.agentComment.id, 1);
                                        }
                                    }

                                    @Override
                                    public void onFailed(Throwable ex) {

                                    }
                                });
                            }

                        });
                        ivHouseDetailsCall.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ActivityUtil.toCall(houseDetailsBean.returnData.comments.agentComment.userPhone, getBaseActivity());
                                addRecord(houseDetailsBean.returnData.comments.agentComment.id, 2);
                            }
                        });
                    } else {
                        vShow.setVisibility(View.GONE);
                        llAgentReviewData.setVisibility(View.GONE);
                    }
                }
                // Feature labels go in a horizontal list, whatever the counts below.
                NewHouseDetailsLablesAdapter lablesAdapter = new NewHouseDetailsLablesAdapter(HouseDetailsActivity.this, houseDetailsBean.returnData.featureLabels);
                LinearLayoutManager manager = new LinearLayoutManager(HouseDetailsActivity.this);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rvDetailsLabelsRecy.setLayoutManager(manager);
                rvDetailsLabelsRecy.setAdapter(lablesAdapter);
                tvDetailsTypeNum.setText("户型介绍" + "(" + houseDetailsBean.returnData.saleDoorCount + ")");
                // A count of 0 shows the empty text and hides the list and the more link.
                // Otherwise the floor plans fill a horizontal list.
                if (houseDetailsBean.returnData.saleDoorCount == 0) {
                    tvTypeDataNull.setVisibility(View.VISIBLE);
                    detailsTypeMore.setVisibility(View.GONE);
                    detailsTypeRecy.setVisibility(View.GONE);
                } else {
                    tvTypeDataNull.setVisibility(View.GONE);
                    detailsTypeMore.setVisibility(View.VISIBLE);
                    detailsTypeRecy.setVisibility(View.VISIBLE);
                    NewHouseDetailsTypeAdapter typeAdapter = new NewHouseDetailsTypeAdapter(HouseDetailsActivity.this, houseDetailsBean.returnData.saleDoors);
                    LinearLayoutManager recyManager = new LinearLayoutManager(HouseDetailsActivity.this);
                    recyManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    detailsTypeRecy.setLayoutManager(recyManager);
                    detailsTypeRecy.setAdapter(typeAdapter);
                }
                tvDetailsDynamicNum.setText("最新动态" + "(" + houseDetailsBean.returnData.dynamicCount + ")");
                // News follows the same count rule, but in a vertical list.
                if (houseDetailsBean.returnData.dynamicCount == 0) {
                    tvDynamicDataNull.setVisibility(View.VISIBLE);
                    rvDetailsDynamicRecy.setVisibility(View.GONE);
                    llDetailsDynamicMore.setVisibility(View.GONE);
                } else {
                    tvDynamicDataNull.setVisibility(View.GONE);
                    rvDetailsDynamicRecy.setVisibility(View.VISIBLE);
                    llDetailsDynamicMore.setVisibility(View.VISIBLE);
                    NewHouseDetailsDynamicAdapter dynamicAdapter = new NewHouseDetailsDynamicAdapter(HouseDetailsActivity.this, houseDetailsBean.returnData.dynamics);
                    rvDetailsDynamicRecy.setLayoutManager(new LinearLayoutManager(HouseDetailsActivity.this));
                    rvDetailsDynamicRecy.setAdapter(dynamicAdapter);
                }
            } else {
                Toast.makeText(HouseDetailsActivity.this, "请求失败，请重新尝试", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailed(Throwable ex) {
            // A network failure hides the dialog and toasts a server error, leaving the page
            // empty.
            hideNoCancelDialog();
            App.toast(R.string.severs_err);
            LogUtils.w("获取房屋详情失败:" + ex);
        }
    }

    // 添加通话记录
    private void addRecord(String bkId, int type) {
        // The record is sent without waiting for a result. AddCallBack only logs the reply, so a
        // failed record never reaches the user.
        Map<String, String> map = new HashMap<>();
        map.put("userId", user_id);
        map.put("brokerId", bkId);
        map.put("houseId", house_id);
        map.put("type", "" + type);
        String json = HttpParamUtil.parseRequestBean(map);
        postJson(Interface.ADD_RECORD, json, new AddCallBack());
    }

    private class AddCallBack implements HttpCallBack {

        @Override
        public void onSuccess(String result) {
            LogUtils.d("添加通话记录成功：" + result);
        }

        @Override
        public void onFailed(Throwable ex) {
            LogUtils.d("添加通话记录失败：" + ex);
        }
    }

    /**
     * Banner page holder. Each instance owns one ImageView, created in createView and filled in
     * UpdateUI.
     */
    private class CBView implements Holder<String> {
        ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setAdjustViewBounds(true);
            // Center-crop fills the banner area whatever the image's aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, final int position, String s) {
            // Loads the imgList entry at the page index rather than the passed item s. A null
            // entry falls back to a bundled image, and a load error shows another one.
            Glide.with(context)
                    .load(imgList.get(position) == null ? R.mipmap.icon_lunbo : imgList.get(position))
                    .apply(new RequestOptions().placeholder(R.mipmap.loading)
                            .error(R.mipmap.icon_lun))
                    .into(imageView);
        }
    }

    /**
     * 分享
     */
    private void getShareImg() {
        //地址
        String shareUrl = "http://share.example/article.htm?id=" + house_id;
        // The share link embeds house_id. If shareImgUrl is null or empty, sharing goes ahead with
        // no image; otherwise the image is fetched first, and ImageCallback shares with or without
        // it.
        if (TextUtils.isEmpty(shareImgUrl)) {
            shareWx(shareUrl, "安居", shareText, null);
        } else {
            //分享
            requestServerGetBitmap(shareImgUrl, null, new ImageCallback(shareUrl, "安居", shareText));
        }
    }

    /**
     * 分享带图片的网页
     *
     * @param url     要分享的地址
     * @param title   分享的标题
     * @param content 分享的描述信息
     * @param bitmap  分享的图片
     */
    private void shareWx(String url, String title, String content, Bitmap bitmap) {
        // Shares to the FRIENDS target. The returned flag is only logged, and the user sees the
        // result through OnWxShareListener.
        boolean isShareSuccess = WXShareManager.get().shareWebPage(url, title, content, WXShareManager
                .ShareType.FRIENDS, new HouseDetailsActivity.OnWxShareListener(), bitmap);
        LogUtils.w("分享结果：" + isShareSuccess);
    }

    /**
     * 分享回调
     */
    private class OnWxShareListener implements WXShareManager.ShareResultListener {

        @Override
        public void onShareResult(boolean isSuccess) {
            // Only a toast is shown either way, and nothing is retried.
            if (isSuccess) {
                App.toast("微信分享成功");
            } else {
                App.toast("微信分享失败");
            }
        }
    }

    /**
     * 请求图片
     */
    private class ImageCallback implements BitmapCallback {

        /**
         * Holds the share arguments until the image request finishes.
         */
        private String url;
        private String title;
        private String content;

        /**
         * @param url     要分享的地址
         * @param title   分享的标题
         * @param content 分享的描述信息
         */
        public ImageCallback(String url, String title, String content) {
            this.url = url;
            this.title = title;
            this.content = content;
        }

        @Override
        public void onSuccess(BitmapBean bitmapBean) {
            LogUtils.w("请求图片返回BitmapBean：" + bitmapBean);
            // A null result is routed to onFailed, so the page is still shared, only without a
            // picture.
            if (bitmapBean == null) {
                onFailed(new NullPointerException());
                return;
            }
            shareWx(url, title, content, bitmapBean.getBitmap());
        }

        @Override
        public void onFailed(Throwable ex) {
            // Any image failure still shares, passing a null bitmap.
            shareWx(url, title, content, null);
        }
    }

    /**
     * 请求网络图片
     *
     * @param url      图片url地址
     * @param callback 返回图片回调
     */
    public Subscription requestServerGetBitmap(String url, String json, BitmapCallback callback) {
        // The fetch is subscribed on an io thread and delivered on the main thread, so shareWx
        // runs on the UI thread. json is sent as given; getShareImg passes null.
        return Observable.create(new BitmapSubscribe(url, json))
                .subscribeOn(Schedulers.io())
                .compose(this.<BitmapBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BitmapSubscriber(callback));
    }


    /**
     * 发送网络请求
     */
    private class BitmapSubscribe implements Observable.OnSubscribe<BitmapBean> {
        private String url;
        private String json;

        public BitmapSubscribe(String url, String json) {
            this.url = url;
            this.json = json;
        }

        @Override
        public void call(Subscriber<? super BitmapBean> subscriber) {
            // Runs synchronously on the subscribing io thread and emits exactly one item, possibly
            // null, then completes. RxJava passes an exception thrown here to onError.
            BitmapBean bitmapBean = OkHttpUtils.requestServerGetVerifyImg(url, json);
            subscriber.onNext(bitmapBean);
            subscriber.onCompleted();
        }
    }

    /**
     * Adapts the Observer callbacks to BitmapCallback: onNext goes to onSuccess, onError goes to
     * onFailed, and completion needs no action.
     */
    private class BitmapSubscriber implements Observer<BitmapBean> {
        private BitmapCallback bitmapCallback;

        public BitmapSubscriber(BitmapCallback bitmapCallback) {
            this.bitmapCallback = bitmapCallback;
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            // The callback is told first, so the share still goes ahead before the stack trace is
            // printed.
            bitmapCallback.onFailed(e);
            e.printStackTrace();
        }

        @Override
        public void onNext(BitmapBean bitmapBean) {
            bitmapCallback.onSuccess(bitmapBean);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings after the superclass teardown.
        bind.unbind();
    }
}
