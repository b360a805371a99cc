/*
 * Shows the user's followed houses as a paged list fetched from the server, lets the user tick
 * rows in an edit mode, and sends the ticked house ids in one request to stop following them.
 * onResume calls init, which builds the adapter and calls getData(0). getData posts the user id,
 * house type, type and current page, and its callback hands the rows to setData, which advances
 * page and tells the adapter whether more pages remain. Selection state lives in two places that
 * must agree: each row's getB flag and the selectDatas id list. ifSubmit derives isSubmit and the
 * submit button background from selectDatas, and a successful unsubscribe resets page to 1 and
 * reloads with getData(0).
 */
package com.jalvedor.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.anderson.AndroidUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvedor.R;
import com.jalvedor.base.App;
import com.jalvedor.base.BaseActivity;
import com.jalvedor.home.activity.HouseDetailsActivity;
import com.jalvedor.mine.adapter.FragmentPropertyAdapter;
import com.jalvedor.util.Interface;
import com.jalvedor.util.LogUtils;
import com.jalvedor.util.MyUtils;
import com.jalvedor.util.bean.AttentionNewHouseBean;
import com.jalvedor.util.bean.UnsubscribeBean;
import com.jalvedor.util.callback.IOnItemClickListener;
import com.jalvedor.util.callback.IOnViewStringListener;
import com.jalvedor.util.http_utils.HttpCallBack;
import com.jalvedor.util.http_utils.HttpParamUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
* 关注的房源列表
* */
public class MineNewHouseActivity extends BaseActivity {
    @BindView(R.id.iv_mine_new_house_back)
    ImageView ivMineNewHouseBack;
    @BindView(R.id.iv_mine_new_house_edit)
    TextView ivMineNewHouseEdit;
    @BindView(R.id.rv_att_new_house_recy)
    RecyclerView rvAttNewHouseRecy;
    @BindView(R.id.tv_mine_new_house_num)
    TextView tvMineNewHouseNum;
    @BindView(R.id.tv_mine_new_house_cancle)
    TextView tvMineNewHouseCancle;
    @BindView(R.id.tv_mine_new_house_submit)
    TextView tvMineNewHouseSubmit;
    @BindView(R.id.rl_show_all)
    RelativeLayout rlShowAll;
    @BindView(R.id.iv_mine_select)
    ImageView ivMineSelect;
    @BindView(R.id.ll_mine_select)
    LinearLayout llMineSelect;
    @BindView(R.id.srl_mine_new_house_refresh)
    SwipeRefreshLayout srlMineNewHouseRefresh;
    /**
     * Decides whether tapping the select-all control clears or ticks every row; only select and
     * select_um set it, so ticking every row by hand leaves it false.
     */
    boolean isAllSelect = false;    //判断是否全选
    /**
     * Tracks whether selectDatas held any id when ifSubmit last ran; onViewClicked sends the
     * unsubscribe request only while it is true.
     */
    boolean isSubmit = false;   //是否提交按钮可点击
    FragmentPropertyAdapter fragmentPropertyAdapter;
    /**
     * Next page number to request; setData increments it after each successful load, and the
     * refresh paths reset it to 1 before calling getData(0).
     */
    private int page = 1;
    /**
     * Read from preferences in onCreate; an empty value makes getData send the user to login
     * instead of loading.
     */
    String userId;
    AttentionNewHouseBean bean;
    String houseType;
    String type;
    Intent intent;
    private View notDataView;

    /**
     * Starts this screen with the two filter strings that getData later sends unchanged as
     * houseType and type.
     */
    public static void openMineNewHouseActivity(Activity activity, String houseType, String type) {
        Intent intent = new Intent(activity, MineNewHouseActivity.class);
        intent.putExtra("houseType", houseType);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_new_house);
        ButterKnife.bind(this);
        MyUtils.SetStatusBar_Text(this);
        // The empty default used when no id is stored is what getData treats as not logged in.
        userId = AndroidUtils.prefs.getString(MyUtils.USERID, "");
        intent = getIntent();
        houseType = intent.getStringExtra("houseType");
        type = intent.getStringExtra("type");
    }

    /**
     * Ids of the rows ticked in edit mode, in tick order; unsubscribe joins them with commas for
     * the request.
     */
    List<String> selectDatas = new ArrayList<>();

    /**
     * Runs on every onResume, so returning from a detail page builds a new adapter and reloads
     * page 1, which drops any ticks made before leaving.
     */
    private void init() {
        // Inflated against the RecyclerView's parent without attaching it, so it can serve as the
        // adapter's empty view; tapping it retries from page 1.
        notDataView = getLayoutInflater().inflate(R.layout.item_view, (ViewGroup) rvAttNewHouseRecy.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                srlMineNewHouseRefresh.setRefreshing(true);
                getData(0);
            }
        });
        fragmentPropertyAdapter = new FragmentPropertyAdapter();
        rvAttNewHouseRecy.setLayoutManager(new LinearLayoutManager(this));
        srlMineNewHouseRefresh.setRefreshing(true);
        // A pull-to-refresh switches load-more off while page 1 reloads, and clears the selection
        // and greys the submit button before fetching.
        srlMineNewHouseRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                fragmentPropertyAdapter.setEnableLoadMore(false);
                tvMineNewHouseSubmit.setBackgroundResource(R.drawable.bg_bule_a5d2fd);
                ivMineSelect.setImageDrawable(getResources().getDrawable(R.mipmap.icon_select_um));
                selectDatas.clear();
                isSubmit = false;
                getData(0);
            }
        });
        // Fires when the list nears its end; getData(1) appends whatever page the page field
        // currently holds.
        fragmentPropertyAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData(1);
            }
        }, rvAttNewHouseRecy);
        rvAttNewHouseRecy.setAdapter(fragmentPropertyAdapter);
        page = 1;
        getData(0);
    }

    /**
     * pageType 0 replaces the adapter's rows with the response and any other value appends them;
     * both use the current page value in the request.
     */
    private void getData(final int pageType) {
        if (!TextUtils.isEmpty(userId)) {
            LogUtils.w("这是userId:" + userId);
            showNoCancelDialog("数据加载中");
            Map<String, String> map = new HashMap<>();
            map.put("followUserId", userId);
            map.put("houseType", houseType);
            map.put("type", type);
            map.put("pageNum", "" + page);
            String params = HttpParamUtil.parseRequestBean(map);
            postJson(Interface.FIND_ATT_HOUSE, params, new HttpCallBack() {
                @Override
                public void onSuccess(String result) {
                    hideNoCancelDialog();
                    LogUtils.w("获取关注房源成功：" + result);
                    bean = new Gson().fromJson(result, AttentionNewHouseBean.class);
                    // Only return code "100" counts as success; any other code shows the empty
                    // view, marks load-more as failed and shows the server's message.
                    if (bean.getReturnCode().equals("100")) {
                        //为适配器添加数据
                        if (pageType == 0) {
                            // setData(true, ...) replaces the rows and increments page, so after a
                            // refresh page is 2 and the next load-more asks for page 2.
                            setData(true, bean.getReturnData().getList());
                            fragmentPropertyAdapter.setEnableLoadMore(true);
                            srlMineNewHouseRefresh.setRefreshing(false);
                            // The new rows come unselected, so the selection starts again.
                            selectDatas.clear();
                            select_um();
                        } else {
                            setData(false, bean.getReturnData().getList());
                        }
                        // The count comes from the server's totalCount, not from how many rows the
                        // adapter holds.
                        tvMineNewHouseNum.setText("您关注的楼盘 共" + bean.getReturnData().totalCount + "个");

                        //监听适配器item点击
                        fragmentPropertyAdapter.clickSelect(new IOnViewStringListener() {
                            @Override
                            public void clickView(View view, int position, String houseId) {
                                // The row flag and the id change together so getB and selectDatas
                                // stay in agreement; tapping a ticked row unticks it and removes
                                // its id.
                                if (!fragmentPropertyAdapter.getData().get(position).getB()) {
                                    fragmentPropertyAdapter.getData().get(position).setB(true);
                                    selectDatas.add(houseId);
                                } else {
                                    fragmentPropertyAdapter.getData().get(position).setB(false);
                                    selectDatas.remove(houseId);
                                }
                                fragmentPropertyAdapter.notifyDataSetChanged();
                                // The select-all icon shows ticked only when the id count reaches
                                // the row count: 3 ids against 3 rows shows ticked, 2 against 3
                                // shows unticked.
                                if (selectDatas.size() < fragmentPropertyAdapter.getData().size()) {
                                    ivMineSelect.setImageDrawable(getResources().getDrawable(R.mipmap.icon_select_um));
                                } else {
                                    ivMineSelect.setImageDrawable(getResources().getDrawable(R.mipmap.icon_select));
                                }
                                //判断提交按钮是否可以点击
                                ifSubmit();
                            }
                        });
                        //跳转到房源详情页
                        fragmentPropertyAdapter.gotoDetails(new GotoDetailsListener());
                    } else {
                        // Same clean-up as onFailed, so a refused response still stops the spinner
                        // and lets load-more be retried.
                        fragmentPropertyAdapter.setEmptyView(notDataView);
                        fragmentPropertyAdapter.setEnableLoadMore(true);
                        srlMineNewHouseRefresh.setRefreshing(false);
                        fragmentPropertyAdapter.loadMoreFail();
                        Toast.makeText(MineNewHouseActivity.this, "" + bean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailed(Throwable ex) {
                    hideNoCancelDialog();
                    // A network failure leaves the existing rows and page unchanged and only shows
                    // the empty view, stops refreshing and marks load-more as failed.
                    fragmentPropertyAdapter.setEmptyView(notDataView);
                    fragmentPropertyAdapter.setEnableLoadMore(true);
                    srlMineNewHouseRefresh.setRefreshing(false);
                    fragmentPropertyAdapter.loadMoreFail();
                    App.toast(R.string.severs_err);
                    LogUtils.w("获取关注房源失败：" + ex);
                }
            });
        } else {
            // Without a user id no request is made; the user is sent to the login screen instead.
            hideNoCancelDialog();
            App.toast("请前去登录");
            LoginActivity.openActivity(this);
        }
    }

    /**
     * Treats a page as full at 10 rows: fewer than 10 ends load-more, 10 or more leaves it open. A
     * page of 7 rows calls loadMoreEnd; a page of 10 calls loadMoreComplete.
     */
    private void setData(boolean isRefresh, List<AttentionNewHouseBean.ReturnDataBean.ListBean> lists) {
        // page is incremented before the rows are checked, so it advances even when the list is
        // null or empty.
        page++;
        // A null list counts as 0 rows, which ends load-more below.
        final int size = lists == null ? 0 : lists.size();
        LogUtils.w("这是加载一次得到的个数：" + size);
        if (isRefresh) {
            // On refresh the list goes straight to setNewData, null included; on load-more an
            // empty or null list adds nothing.
            fragmentPropertyAdapter.setNewData(lists);
        } else {
            if (size > 0) {
                fragmentPropertyAdapter.addData(lists);
            }
        }
        if (size < 10) {
            fragmentPropertyAdapter.loadMoreEnd();
        } else {
            fragmentPropertyAdapter.loadMoreComplete();
        }
    }

    @OnClick({R.id.iv_mine_new_house_back, R.id.iv_mine_new_house_edit, R.id.tv_mine_new_house_cancle, R.id.ll_mine_select,
            R.id.tv_mine_new_house_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_mine_new_house_back:
                finish();
                break;
            // Entering edit mode swaps the edit control for cancel, puts the adapter in select
            // mode and shows the select-all and submit bar.
            case R.id.iv_mine_new_house_edit:
                tvMineNewHouseCancle.setVisibility(View.VISIBLE);
                ivMineNewHouseEdit.setVisibility(View.GONE);
                fragmentPropertyAdapter.setSelectMode(true);
                rlShowAll.setVisibility(View.VISIBLE);
                break;
            // Leaving edit mode hides the bar but does not clear selectDatas or the row flags, so
            // the ticks return on the next edit.
            case R.id.tv_mine_new_house_cancle:
                tvMineNewHouseCancle.setVisibility(View.GONE);
                ivMineNewHouseEdit.setVisibility(View.VISIBLE);
                fragmentPropertyAdapter.setSelectMode(false);
                rlShowAll.setVisibility(View.GONE);
                break;
            case R.id.ll_mine_select:
                // selectDatas is cleared before select so the ids it adds again are not listed
                // twice.
                if (isAllSelect) {
                    select_um();
                } else {
                    selectDatas.clear();
                    select();
                }
                break;
            case R.id.tv_mine_new_house_submit:
                // Submit does nothing while isSubmit is false, that is, when no id was selected at
                // the last ifSubmit.
                if (isSubmit) {
                    unsubscribe();
                }
                break;
        }
    }

    //取消房源关注接口
    private void unsubscribe() {
        showNoCancelDialog(R.string.submit);
        // sentIds is a snapshot of the ids sent in this request. On success only these are removed
        // from selectDatas, even if the selection changed while the request was running.
        List<String> sentIds = new ArrayList<>();
        // Each id is followed by a comma and the last comma is cut off below, so ids a and b
        // become "a,b"; cutting assumes at least one id, which the isSubmit check guards.
        StringBuilder str = new StringBuilder();
        for (int i = 0; i < selectDatas.size(); i++) {
            LogUtils.d("这里边都是啥：" + selectDatas.get(i));
            sentIds.add(selectDatas.get(i));
            str.append(selectDatas.get(i)).append(",");
        }
        LogUtils.d("这里边有几个啊？" + selectDatas.size());
        String houseIds = str.substring(0, str.length() - 1);
        LogUtils.w("这个是要取消关注的房屋id:" + houseIds);
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("followType", "1");
        map.put("houseId", houseIds);
        String params = HttpParamUtil.parseRequestBean(map);
        postJson(Interface.HOUSE_DETAILS_ATTENTION, params, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                LogUtils.w("取消关注成功：" + result);
                UnsubscribeBean bean = new Gson().fromJson(result, UnsubscribeBean.class);
                // After a successful unsubscribe, the list reloads from page 1 and the select-all
                // icon resets. A refused one keeps the selection, so submit can send it again.
                if (bean.returnCode.equals("100")) {
                    for (int i = 0; i < sentIds.size(); i++) {
                        selectDatas.remove(sentIds.get(i));

                    }
                    LogUtils.d("这里有还有：" + selectDatas.size());
                    hideNoCancelDialog();
                    // page is reset first because getData(0) sends the current page value in its
                    // request.
                    page = 1;
                    getData(0);
                    ivMineSelect.setImageDrawable(getResources().getDrawable(R.mipmap.icon_select_um));
                    // ifSubmit right after this sets the background again from the ids left in
                    // selectDatas.
                    tvMineNewHouseSubmit.setBackgroundResource(R.drawable.bg_bule_02b7e6_r15);
                    ifSubmit();
                } else {
                    hideNoCancelDialog();
                    App.toast(bean.returnMsg);
                }
            }

            @Override
            public void onFailed(Throwable ex) {
                hideNoCancelDialog();
                LogUtils.w("取消关注失败：" + ex);
                App.toast(R.string.severs_err);
            }
        });
    }

    //点击一次全不选
    private void select_um() {
        // Unticks each ticked row and removes its id; ids that belong to no current row stay in
        // selectDatas.
        for (int i = 0; i < fragmentPropertyAdapter.getData().size(); i++) {
            if (fragmentPropertyAdapter.getData().get(i).getB()) {
                fragmentPropertyAdapter.getData().get(i).setB(false);
                selectDatas.remove(fragmentPropertyAdapter.getData().get(i).getHouseId());
            }
            fragmentPropertyAdapter.notifyDataSetChanged();
        }
        ivMineSelect.setImageDrawable(getResources().getDrawable(R.mipmap.icon_select_um));
        isAllSelect = false;
        ifSubmit();
    }

    //点击一次全选
    private void select() {
        // Ticks every row and adds each id, so it relies on the caller having cleared selectDatas
        // first.
        for (int i = 0; i < fragmentPropertyAdapter.getData().size(); i++) {
            fragmentPropertyAdapter.getData().get(i).setB(true);
            selectDatas.add(fragmentPropertyAdapter.getData().get(i).getHouseId());
            fragmentPropertyAdapter.notifyDataSetChanged();
        }
        ivMineSelect.setImageDrawable(getResources().getDrawable(R.mipmap.icon_select));
        isAllSelect = true;
        ifSubmit();
    }

    //判断提交按钮是否为可点击状态
    private void ifSubmit() {
        // Both the background and isSubmit come from the size of selectDatas alone: 0 ids gives
        // the light background and false, 1 or more gives the active background and true.
        if (selectDatas.size() > 0) {
            tvMineNewHouseSubmit.setBackgroundResource(R.drawable.bg_bule_02b7e6_r15);
            isSubmit = true;
        } else {
            tvMineNewHouseSubmit.setBackgroundResource(R.drawable.bg_bule_a5d2fd);
            isSubmit = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // init reloads from page 1 each time the screen comes back to the foreground, not just on
        // first start.
        init();
    }

    /**
     * Opens the detail screen for the tapped row, passing its id together with that row's
     * houseType and type.
     */
    private class GotoDetailsListener implements IOnItemClickListener {
        @Override
        public void Click(int position, String id) {
            HouseDetailsActivity.openHouseDetailsActivity(MineNewHouseActivity.this, id, fragmentPropertyAdapter.getData().get(position).houseType, fragmentPropertyAdapter.getData().get(position).getType());
        }
    }

}
