/*
 * Collects a house-search request from four grids of choices and from an area picked on a separate
 * screen, then posts it as JSON. Each grid is filled from a string array and shares position
 * indexes with its adapter. For type and special, the adapter keeps a boolean flag per position;
 * for preference and number, this activity keeps one selected index. The area comes back through
 * onActivityResult. submit turns all choices into a map, shows a blocking dialog and posts the
 * request, and SubmitCallBack hides the dialog and closes the screen once the server accepts it.
 */
package com.jalvedor.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalvedor.R;
import com.jalvedor.base.App;
import com.jalvedor.base.BaseActivity;
import com.jalvedor.home.adapter.FindHouseNumberAdapter;
import com.jalvedor.home.adapter.FindHousePreferenceAdapter;
import com.jalvedor.home.adapter.FindHouseSpecialAdapter;
import com.jalvedor.home.adapter.FindHouseTypeAdapter;
import com.jalvedor.util.Interface;
import com.jalvedor.util.LogUtils;
import com.jalvedor.util.MyUtils;
import com.jalvedor.util.callback.IOnViewListener;
import com.jalvedor.util.http_utils.HttpCallBack;
import com.jalvedor.util.http_utils.HttpParamUtil;
import com.jalvedor.util.http_utils.OkHttpUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选房需求：区域、房屋类型（多选）、户型偏好（单选）、户数（单选）、特色（多选），提交给找房接口
 */
public class FindHouseActivity extends BaseActivity {
    @BindView(R.id.iv_find_house_back)
    ImageView ivFindHouseBack;
    @BindView(R.id.ll_find_house_area)
    LinearLayout llFindHouseArea;
    @BindView(R.id.tv_find_house_area)
    TextView tvFindHouseArea;
    @BindView(R.id.rv_find_house_type)
    RecyclerView rvFindHouseType;
    @BindView(R.id.rv_find_house_preference)
    RecyclerView rvFindHousePreference;
    @BindView(R.id.rv_find_house_number)
    RecyclerView rvFindHouseNumber;
    @BindView(R.id.rv_find_house_special)
    RecyclerView rvFindHouseSpecial;
    @BindView(R.id.tv_find_house_submit)
    TextView tvFindHouseSubmit;
    private Unbinder bind;

    /**
     * Labels come from string arrays. The index of each label is the position used by the matching
     * adapter and by submit.
     */
    List<String> typeList;
    List<String> preferenceList;
    List<String> numberList;
    List<String> specialList;
    FindHouseTypeAdapter typeAdapter;
    FindHousePreferenceAdapter preferenceAdapter;
    FindHouseNumberAdapter numberAdapter;
    FindHouseSpecialAdapter specialAdapter;

    String areaId = "";//选中的区，""为不限
    String areaName = "";
    int areaPosition = -1;//选中的区在区列表中的位置，-1为未选
    int preference = -1;//单选位置，-1为未选
    /**
     * Selected households position; like preference, -1 means nothing is chosen and submit sends
     * an empty string.
     */
    int number = -1;

    public static void openFindHouseActivity(Activity activity) {
        activity.startActivity(new Intent(activity, FindHouseActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_house);
        bind = ButterKnife.bind(this);
        MyUtils.SetStatusBar_Text(this);
        initView();
    }

    private void initView() {
        // Arrays.asList gives a fixed-size list backed by the resource array.
        typeList = Arrays.asList(getResources().getStringArray(R.array.find_house_type));
        typeAdapter = new FindHouseTypeAdapter(this, typeList);
        rvFindHouseType.setLayoutManager(new GridLayoutManager(this, 4));
        rvFindHouseType.setAdapter(typeAdapter);
        // Multi-select: each tap flips that position's flag in the adapter map and redraws only
        // that cell.
        typeAdapter.clickItem(new IOnViewListener() {
            @Override
            public void clickView(View view, int position) {
                typeAdapter.isSelect.put(position, !typeAdapter.isSelect.get(position));
                typeAdapter.notifyItemChanged(position);
            }
        });

        preferenceList = Arrays.asList(getResources().getStringArray(R.array.find_house_preference));
        preferenceAdapter = new FindHousePreferenceAdapter(this, preferenceList);
        rvFindHousePreference.setLayoutManager(new GridLayoutManager(this, 4));
        rvFindHousePreference.setAdapter(preferenceAdapter);
        // Single select: the activity keeps the index for submit and the adapter only draws it, so
        // tapping another cell replaces the choice.
        preferenceAdapter.clickItem(new IOnViewListener() {
            @Override
            public void clickView(View view, int position) {
                preference = position;
                preferenceAdapter.setSelect(position);
            }
        });

        numberList = Arrays.asList(getResources().getStringArray(R.array.find_house_number));
        numberAdapter = new FindHouseNumberAdapter(this, numberList);
        rvFindHouseNumber.setLayoutManager(new GridLayoutManager(this, 4));
        rvFindHouseNumber.setAdapter(numberAdapter);
        numberAdapter.clickItem(new IOnViewListener() {
            @Override
            public void clickView(View view, int position) {
                number = position;
                numberAdapter.setSelect(position);
            }
        });

        specialList = Arrays.asList(getResources().getStringArray(R.array.find_house_special));
        specialAdapter = new FindHouseSpecialAdapter(this, specialList);
        rvFindHouseSpecial.setLayoutManager(new GridLayoutManager(this, 4));
        rvFindHouseSpecial.setAdapter(specialAdapter);
        specialAdapter.clickItem(new IOnViewListener() {
            @Override
            public void clickView(View view, int position) {
                specialAdapter.isSelect.put(position, !specialAdapter.isSelect.get(position));
                specialAdapter.notifyItemChanged(position);
            }
        });
    }

    @OnClick({R.id.iv_find_house_back, R.id.ll_find_house_area, R.id.tv_find_house_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_find_house_back:
                finish();
                break;
            case R.id.ll_find_house_area:
                // Passes the current position so the area screen can mark it; the value is -1
                // before any area has been chosen.
                FindHouseAreaActivity.openActivity(this, areaPosition);
                break;
            case R.id.tv_find_house_submit:
                submit();
                break;
        }
    }

    /**
     * 区域页返回选中的区
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results, empty data and other request codes are ignored, so the earlier area
        // stays in place.
        if (requestCode == FindHouseAreaActivity.getArea && resultCode == RESULT_OK && data != null) {
            areaId = data.getStringExtra("areaId");
            areaName = data.getStringExtra("areaName");
            areaPosition = data.getIntExtra("areaPosition", -1);
            tvFindHouseArea.setText(areaName);
        }
    }

    /**
     * 多选项用逗号连接，未选的项传""
     */
    private void submit() {
        Map<String, String> map = new HashMap<>();
        map.put("areaId", areaId);
        map.put("areaName", areaName);
        map.put("houseType", joinSelected(typeAdapter.isSelect, typeList));
        // Example: preference 2 sends the third label of find_house_preference, while -1 sends an
        // empty string.
        map.put("layoutPreference", preference == -1 ? "" : preferenceList.get(preference));
        map.put("households", number == -1 ? "" : numberList.get(number));
        map.put("houseSpecial", joinSelected(specialAdapter.isSelect, specialList));
        String json = HttpParamUtil.parseRequestBean(map);
        LogUtils.w("提交找房需求json：" + json);
        // The dialog cannot be canceled, so it blocks further taps until SubmitCallBack hides it
        // on either outcome.
        showNoCancelDialog(R.string.find_house_submitting);
        postJson(Interface.FindHouse, json, new SubmitCallBack());
    }

    /**
     * Walks the list in order rather than the map, so labels come out in display order. Example:
     * flags true at 0 and 2 of [A, B, C] give "A,C", and no flags give "".
     */
    private String joinSelected(Map<Integer, Boolean> isSelect, List<String> list) {
        List<String> selected = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (isSelect.get(i)) {
                selected.add(list.get(i));
            }
        }
        return TextUtils.join(",", selected);
    }

    /**
     * Runs on the main thread through BaseActivity.request, and only while the activity is not
     * destroyed.
     */
    private class SubmitCallBack implements HttpCallBack {
        @Override
        public void onSuccess(String json) {
            hideNoCancelDialog();
            LogUtils.w("提交找房需求结果：" + json);
            // The screen closes only when checkResponse accepts the reply; otherwise the user
            // stays on it with every choice kept.
            if (OkHttpUtils.checkResponse(json, getBaseActivity())) {
                App.toast(R.string.find_house_submit_success);
                finish();
            }
        }

        @Override
        public void onFailed(Throwable e) {
            hideNoCancelDialog();
            App.toast(R.string.find_house_submit_failed);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view references and click listeners that ButterKnife.bind set up in
        // onCreate.
        bind.unbind();
    }
}
