/*
 * Lets the user pick a district from a list fetched from the server, then returns the choice to
 * the calling activity as a result. openActivity stores the caller's current selection in a static
 * field and starts this screen for a result. onCreate binds the views and posts a request with a
 * fixed code_c value. When the reply's return code is "100", it builds the district list, marks
 * the stored position, and wires a click handler. That handler puts areaId, areaName and
 * areaPosition into the result Intent and finishes the activity.
 */
package com.jalvedor.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalvedor.R;
import com.jalvedor.base.BaseActivity;
import com.jalvedor.home.adapter.FindHouseAreaCityAdapter;
import com.jalvedor.home.adapter.FindHouseAreaDistrictAdapter;
import com.jalvedor.util.Interface;
import com.jalvedor.util.LogUtils;
import com.jalvedor.util.MyUtils;
import com.jalvedor.util.bean.AreaDistrictBean;
import com.jalvedor.util.callback.IOnIntStringsListener;
import com.jalvedor.util.http_utils.HttpCallBack;
import com.jalvedor.util.http_utils.HttpParamUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class FindHouseAreaActivity extends BaseActivity {

    /**
     * Request code passed to startActivityForResult, so the caller gets this screen's result under
     * request code 1.
     */
    public static int getArea = 1;

    /**
     * Static so openActivity can hand the selection to onCreate without Intent extras. It starts
     * at -1 and keeps the last value across launches.
     */
    public static int position = -1;
    /**
     * Returned by ButterKnife.bind and released in onDestroy.
     */
    private Unbinder bind;
    @BindView(R.id.iv_find_house_area_back)
    ImageView ivFindHouseAreaBack;
    @BindView(R.id.rv_find_house_area_city_recy)
    RecyclerView rvFindHouseAreaCityRecy;
    @BindView(R.id.rv_find_house_area_district_recy)
    RecyclerView rvFindHouseAreaDistrictRecy;

    FindHouseAreaCityAdapter findHouseAreaCityAdapter;

    /**
     * Callers should launch through here so that position is set before onCreate passes it to the
     * district adapter.
     */
    public static void openActivity(Activity activity, int position) {
        FindHouseAreaActivity.position = position;
        activity.startActivityForResult(new Intent(activity, FindHouseAreaActivity.class), getArea);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_house_area);
        MyUtils.SetStatusBar_Text(this);
        // Must follow setContentView, because binding looks up required ids in the inflated layout
        // and throws if they are absent.
        bind = ButterKnife.bind(this);

        findHouseAreaCityAdapter = new FindHouseAreaCityAdapter(this);
        rvFindHouseAreaCityRecy.setLayoutManager(new LinearLayoutManager(this));
        rvFindHouseAreaCityRecy.setAdapter(findHouseAreaCityAdapter);
        Map<String, String> param = new HashMap<>();
        param.put("code_c", "130100");
        String parseString = HttpParamUtil.parseRequestBean(param);
        // The district list stays without an adapter until this asynchronous request answers.
        postJson(Interface.SELECT_AREA, parseString, new HttpCallBack() {
            @Override
            public void onSuccess(String msg) {
                LogUtils.w("获取区成功:" + msg);
                AreaDistrictBean areaDistrictBean = new Gson().fromJson(msg, AreaDistrictBean.class);
                // Only return code "100" counts as success; any other code shows the server's
                // message in a toast and leaves the list empty.
                if (areaDistrictBean.getReturnCode().equals("100")) {
                    FindHouseAreaDistrictAdapter findHouseAreaDistrictAdapter = new FindHouseAreaDistrictAdapter(FindHouseAreaActivity.this,
                            areaDistrictBean.getReturnData().getList());
                    rvFindHouseAreaDistrictRecy.setLayoutManager(new LinearLayoutManager(FindHouseAreaActivity.this));
                    rvFindHouseAreaDistrictRecy.setAdapter(findHouseAreaDistrictAdapter);
                    // Passes the position stored by openActivity, so a reopened screen reflects
                    // the previous choice.
                    findHouseAreaDistrictAdapter.setPosition(FindHouseAreaActivity.position);
                    findHouseAreaDistrictAdapter.clickItem(new IOnIntStringsListener() {
                        @Override
                        public void clickString(int clickPosition, String areaId, String areaName) {
                            // Updates the adapter's selection to the tapped row before the result
                            // is sent.
                            findHouseAreaDistrictAdapter.setPosition(clickPosition);
                            Intent intent = new Intent();
                            // The row at position 0 always returns an empty areaId, whatever id
                            // the adapter supplies. Its areaName and areaPosition are still
                            // returned, so for row 0 the caller gets "" plus the name and 0.
                            if (clickPosition == 0) {
                                intent.putExtra("areaId", "");
                            } else {
                                intent.putExtra("areaId", areaId);
                            }
                            intent.putExtra("areaName", areaName);
                            intent.putExtra("areaPosition", clickPosition);
                            // setResult must come before finish, or the caller would not receive
                            // this Intent.
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    });
                } else {
                    Toast.makeText(FindHouseAreaActivity.this, areaDistrictBean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailed(Throwable msg) {
                // Failure is only logged: no list is shown, and the caller gets a result only if
                // the user leaves another way.
                LogUtils.w("获取区失败：" + msg);
            }
        });
    }


    @OnClick(R.id.iv_find_house_area_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_find_house_area_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view references. A second unbind throws IllegalStateException.
        bind.unbind();
    }
}
