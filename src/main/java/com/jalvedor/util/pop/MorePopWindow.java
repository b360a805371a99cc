/*
 * Shows a focusable popup with five multi-select chip grids (area, property type, feature, sale
 * status and opening time) and turns the chosen chips into comma-joined id strings. init inflates
 * the layout, builds the label lists in setData and wraps each list in a four-column grid adapter
 * in setAdapter. It then hooks each adapter's clicks, so one tap flips that chip in the adapter's
 * isSelect map, redraws it, and adds or removes its id in the matching *Data list. The confirm
 * button joins those lists in submit and hands them to the clickDetermine listener. The reset
 * button clears them in resetList and then notifies the clickClean listener.
 */
package com.jalvedor.util.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.jalvedor.R;
import com.jalvedor.home.adapter.MorePopAreaAdapter;
import com.jalvedor.home.adapter.MorePopCharacteristicAdapter;
import com.jalvedor.home.adapter.MorePopStatusAdapter;
import com.jalvedor.home.adapter.MorePopTimeAdapter;
import com.jalvedor.home.adapter.MorePopTypeAdapter;
import com.jalvedor.util.LogUtils;
import com.jalvedor.util.callback.IOnFiveStringListener;
import com.jalvedor.util.callback.IOnItemClickListener;
import com.jalvedor.util.callback.IOnViewListener;
import com.jalvedor.util.callback.IOnViewStringListener;

import java.util.ArrayList;
import java.util.List;

public class MorePopWindow extends PopupWindow {

    Context context;
    private LayoutInflater layoutInflater;
    /**
     * Must be non-null, since init calls equals on it; "0" shows the property-type row and any
     * other value hides it.
     */
    private String type;
    /**
     * Row holding the property-type grid; it and the divider vMore are shown or hidden together
     * according to type.
     */
    LinearLayout llMoreType;
    View vMore;

    /**
     * Label lists handed to the adapters; setData fills them, and it must run before setAdapter
     * reads them.
     */
    List<String> areaList;
    List<String> typeList;
    List<String> characteristicList;
    List<String> statusList;
    List<String> timeList;

    RecyclerView rvMoreArea;
    RecyclerView rvMoreType;
    RecyclerView rvMoreCharacteristic;
    RecyclerView rvMoreStatus;
    RecyclerView rvMoreTime;
    LinearLayout moreReset;
    LinearLayout moreDetermine;

    /**
     * Ids of the chosen chips in click order. Area and time store position + 1, while type,
     * feature and status store the plain position. The toggles add an id only when its chip is
     * unselected and remove it when selected, so an id appears at most once.
     */
    List<String> areaData = new ArrayList<>();
    List<String> typeData = new ArrayList<>();
    /**
     * Static, so that SelectHouseActivity's quick chips reach it. Like the chips' static selection
     * maps, it starts empty with each new popup.
     */
    public static List<String> characteristicData = new ArrayList<>();
    List<String> getData = new ArrayList<>();
    List<String> statusData = new ArrayList<>();
    List<String> timeData = new ArrayList<>();

    /**
     * Each adapter owns the isSelect map that the click handlers and the back* passes read and
     * write by chip position.
     */
    MorePopAreaAdapter areaAdapter;
    MorePopTypeAdapter typeAdapter;
    MorePopTimeAdapter timeAdapter;
    MorePopCharacteristicAdapter characteristicAdapter;
    MorePopStatusAdapter statusAdapter;

    /**
     * Set through clickDetermine and clickClean; while either is null, the matching button's
     * result goes nowhere.
     */
    IOnFiveStringListener onFiveStringListener;
    IOnItemClickListener itemClickListener;


    /**
     * Builds the whole popup at once. type is read during init, so it must be assigned before that
     * call.
     */
    public MorePopWindow(Context context, String type) {
        super(context);
        layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.type = type;
        init();
    }

    private void init() {
        // Inflated without a parent, so the layout root's own size params are not applied; the
        // popup's WRAP_CONTENT width and height set its bounds.
        View view = layoutInflater.inflate(R.layout.activity_more, null);
        // Runs before any click handler exists. Without it, ids left over from an earlier popup
        // would be joined into this popup's submit and walked by its resetList.
        characteristicData.clear();

        setContentView(view);

        //初始化控件
        llMoreType = view.findViewById(R.id.ll_more_type);
        vMore = view.findViewById(R.id.v_more);
        moreReset = view.findViewById(R.id.more_reset);
        moreDetermine = view.findViewById(R.id.more_determine);
        rvMoreArea = view.findViewById(R.id.rv_more_area);
        rvMoreType = view.findViewById(R.id.rv_more_type);
        rvMoreCharacteristic = view.findViewById(R.id.rv_more_characteristic);
        rvMoreStatus = view.findViewById(R.id.rv_more_status);
        rvMoreTime = view.findViewById(R.id.rv_more_time);

        //设置宽高
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        //设置popup外部可点性
        setFocusable(true);
        // A non-null background, here fully transparent, together with focus lets the popup take
        // input focus, so the back key and touches outside it can close it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        //放置数据
        setData();
        setAdapter();

        // Hiding the row with GONE also means its chips cannot be tapped, so typeData stays empty
        // and submit sends an empty type string.
        if (type.equals("0")) {
            llMoreType.setVisibility(View.VISIBLE);
            vMore.setVisibility(View.VISIBLE);
        } else {
            llMoreType.setVisibility(View.GONE);
            vMore.setVisibility(View.GONE);
        }

        //写监听
        areaAdapter.clickItem(new IOnViewStringListener() {
            @Override
            public void clickView(View view, int position, String value) {
                if (!areaAdapter.isSelect.get(position)) {
                    areaAdapter.isSelect.put(position, true);  // 修改map的值保存状态
                    areaAdapter.notifyItemChanged(position);
                    areaData.add((position + 1) + "");

                } else {
                    areaAdapter.isSelect.put(position, false);  // 修改map的值保存状态
                    areaAdapter.notifyItemChanged(position);
                    // remove receives a String, so List.remove(Object) drops the first equal entry
                    // by value. Passing an int here would remove the element at that index
                    // instead.
                    areaData.remove((position + 1) + "");
                }
            }
        });

        // Same toggle as the area grid, but the id is the plain position, so the first type chip
        // sends "0".
        typeAdapter.clickItem(new IOnViewListener() {
            @Override
            public void clickView(View view, int position) {
                if (!typeAdapter.isSelect.get(position)) {
                    typeAdapter.isSelect.put(position, true);  // 修改map的值保存状态
                    typeAdapter.notifyItemChanged(position);
                    typeData.add(position + "");
                } else {
                    typeAdapter.isSelect.put(position, false);  // 修改map的值保存状态
                    typeAdapter.notifyItemChanged(position);
                    typeData.remove(position + "");
                }
            }
        });

        // Same plain-position toggle, written into the static list that init emptied.
        characteristicAdapter.clickItem(new IOnViewListener() {
            @Override
            public void clickView(View view, int position) {
                if (!characteristicAdapter.isSelect.get(position)) {
                    characteristicAdapter.isSelect.put(position, true);  // 修改map的值保存状态
                    characteristicAdapter.notifyItemChanged(position);
                    characteristicData.add(position + "");
                } else {
                    characteristicAdapter.isSelect.put(position, false);  // 修改map的值保存状态
                    characteristicAdapter.notifyItemChanged(position);
                    characteristicData.remove(position + "");
                }
            }
        });

        // Same plain-position toggle for the three sale-status chips, ids "0" to "2".
        statusAdapter.clickItem(new IOnViewListener() {
            @Override
            public void clickView(View view, int position) {
                if (!statusAdapter.isSelect.get(position)) {
                    statusAdapter.isSelect.put(position, true);  // 修改map的值保存状态
                    statusAdapter.notifyItemChanged(position);
                    statusData.add(position + "");
                } else {
                    statusAdapter.isSelect.put(position, false);  // 修改map的值保存状态
                    statusAdapter.notifyItemChanged(position);
                    statusData.remove(position + "");
                }
            }
        });

        // Same toggle with position + 1 ids, "1" to "6" for the six time chips. Here the redraw is
        // requested before the map changes. It still shows the new state because notifyItemChanged
        // only schedules a rebind for the next layout pass, after this handler has returned.
        timeAdapter.clickItem(new IOnViewListener() {
            @Override
            public void clickView(View view, int position) {
                if (!timeAdapter.isSelect.get(position)) {
                    timeAdapter.notifyItemChanged(position);
                    timeAdapter.isSelect.put(position, true);
                    timeData.add((position + 1) + "");
                } else {
                    timeAdapter.notifyItemChanged(position);
                    timeAdapter.isSelect.put(position, false);
                    timeData.remove((position + 1) + "");
                }
            }
        });

        // Confirm only reports the joined ids; it neither clears the choices nor closes the popup.
        moreDetermine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        // Reset clears every grid and its id list, then notifies the clean listener; the confirm
        // listener is not called.
        moreReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetList();
            }
        });

    }


    /**
     * Each grid gets its own four-column GridLayoutManager, because a RecyclerView rejects a
     * layout manager that is already attached to another one.
     */
    private void setAdapter() {
        areaAdapter = new MorePopAreaAdapter(context, areaList);
        rvMoreArea.setLayoutManager(new GridLayoutManager(context, 4));
        rvMoreArea.setAdapter(areaAdapter);

        typeAdapter = new MorePopTypeAdapter(context, typeList);
        rvMoreType.setLayoutManager(new GridLayoutManager(context, 4));
        rvMoreType.setAdapter(typeAdapter);

        characteristicAdapter = new MorePopCharacteristicAdapter(context, characteristicList);
        rvMoreCharacteristic.setLayoutManager(new GridLayoutManager(context, 4));
        rvMoreCharacteristic.setAdapter(characteristicAdapter);

        statusAdapter = new MorePopStatusAdapter(context, statusList);
        rvMoreStatus.setLayoutManager(new GridLayoutManager(context, 4));
        rvMoreStatus.setAdapter(statusAdapter);

        timeAdapter = new MorePopTimeAdapter(context, timeList);
        rvMoreTime.setLayoutManager(new GridLayoutManager(context, 4));
        rvMoreTime.setAdapter(timeAdapter);
    }

    /**
     * Each list is cleared by calling its back* pass a fixed number of times chosen by the list's
     * size. One pass walks the list by index and removes each selected entry. A removal shifts the
     * next entry into the current index, which i++ then steps past, so a pass over n entries
     * removes ceil(n/2) of them. For example, size 4 loses 2, then 1, then 1, so case 4 makes
     * three calls. The cases run up to each grid's chip count, and a size not listed leaves that
     * list untouched.
     */
    private void resetList() {
        if (areaData.size() != 0) {
            switch (areaData.size()) {
                case 1:
                    backArea();
                    break;
                case 2:
                    backArea();
                    backArea();
                    break;
                case 3:
                    backArea();
                    backArea();
                    break;
                case 4:
                    backArea();
                    backArea();
                    backArea();
                    break;
                case 5:
                    backArea();
                    backArea();
                    backArea();
                    break;
                case 6:
                    backArea();
                    backArea();
                    backArea();
                    break;
                case 7:
                    backArea();
                    backArea();
                    backArea();
                    break;
                // Eight areas go 4, 2, 1, 1, hence four passes; three passes clear sizes 4 to 7 in
                // the same way.
                case 8:
                    backArea();
                    backArea();
                    backArea();
                    backArea();
                    break;
                default:
                    break;
            }
        }

        if (typeData.size() != 0) {
            switch (typeData.size()) {
                case 1:
                    backType();
                    break;
                case 2:
                    backType();
                    backType();
                    break;
                case 3:
                    backType();
                    backType();
                    break;
                case 4:
                    backType();
                    backType();
                    backType();
                    break;
                case 5:
                    backType();
                    backType();
                    backType();
                    break;
                case 6:
                    backType();
                    backType();
                    backType();
                    break;
                case 7:
                    backType();
                    backType();
                    backType();
                    break;
                case 8:
                    backType();
                    backType();
                    backType();
                    backType();
                    break;
                // Nine types lose 5, then 2, then 1, then 1, so four passes are needed, the same
                // as for eight.
                case 9:
                    backType();
                    backType();
                    backType();
                    backType();
                    break;
                default:
                    break;
            }
        }

        LogUtils.d("特色：" + characteristicData.size());
        if (characteristicData.size() != 0) {
            switch (characteristicData.size()) {
                case 1:
                    backCharacteristic();
                    break;
                case 2:
                    backCharacteristic();
                    backCharacteristic();
                    break;
                case 3:
                    backCharacteristic();
                    backCharacteristic();
                    break;
                case 4:
                    backCharacteristic();
                    backCharacteristic();
                    backCharacteristic();
                    break;
                case 5:
                    backCharacteristic();
                    backCharacteristic();
                    backCharacteristic();
                    break;
                case 6:
                    backCharacteristic();
                    backCharacteristic();
                    backCharacteristic();
                    break;
                case 7:
                    backCharacteristic();
                    backCharacteristic();
                    backCharacteristic();
                    break;
                case 8:
                    backCharacteristic();
                    backCharacteristic();
                    backCharacteristic();
                    backCharacteristic();
                    break;
                default:
                    break;
            }
        }

        // Only three status chips exist. A full list of 3 loses 2 and then 1, so two passes cover
        // it.
        if (statusData.size() != 0) {
            switch (statusData.size()) {
                case 1:
                    backStatus();
                    break;
                case 2:
                    backStatus();
                    backStatus();
                    break;
                case 3:
                    backStatus();
                    backStatus();
                    break;
                default:
                    break;
            }
        }

        if (timeData.size() != 0) {
            switch (timeData.size()) {
                case 1:
                    backTime();
                    break;
                case 2:
                    backTime();
                    backTime();
                    break;
                case 3:
                    backTime();
                    backTime();
                    break;
                case 4:
                    backTime();
                    backTime();
                    backTime();
                    break;
                case 5:
                    backTime();
                    backTime();
                    backTime();
                    break;
                // Six times lose 3, then 2, then 1, hence three passes for sizes 4 to 6.
                case 6:
                    backTime();
                    backTime();
                    backTime();
                    break;
                default:
                    break;
            }
        }

        // Reports the reset with position 0 and an empty value, after every list has been emptied.
        if (itemClickListener != null) {
            itemClickListener.Click(0, "");
        }

    }

    /**
     * One clearing pass over timeData. Each stored id minus 1 gives its chip position; that map
     * entry is set false and redrawn, and then the id is removed by value. An id whose chip
     * already reads unselected is kept. resetList explains why one pass clears only part of the
     * list.
     */
    private void backTime() {
        for (int i = 0; i < timeData.size(); i++) {
            if (timeAdapter.isSelect.get(Integer.valueOf(timeData.get(i)) - 1)) {
                timeAdapter.isSelect.put(Integer.valueOf(timeData.get(i)) - 1, false);  // 修改map的值保存状态
                timeAdapter.notifyItemChanged(Integer.valueOf(timeData.get(i)) - 1);
                timeData.remove(timeData.get(i));
            }
        }
    }

    /**
     * Same pass as backTime, but status ids are plain positions, so nothing is subtracted before
     * using them as map keys.
     */
    private void backStatus() {
        for (int i = 0; i < statusData.size(); i++) {
            if (statusAdapter.isSelect.get(Integer.valueOf(statusData.get(i)))) {
                statusAdapter.isSelect.put(Integer.valueOf(statusData.get(i)), false);  // 修改map的值保存状态
                statusAdapter.notifyItemChanged(Integer.valueOf(statusData.get(i)));
                statusData.remove(statusData.get(i));
            }
        }
    }

    /**
     * Same plain-position pass, over the static feature list.
     */
    private void backCharacteristic() {
        for (int i = 0; i < characteristicData.size(); i++) {
            if (characteristicAdapter.isSelect.get(Integer.valueOf(characteristicData.get(i)))) {
                characteristicAdapter.isSelect.put(Integer.valueOf(characteristicData.get(i)), false);  // 修改map的值保存状态
                characteristicAdapter.notifyItemChanged(Integer.valueOf(characteristicData.get(i)));
                characteristicData.remove(characteristicData.get(i));
            }
        }
    }

    /**
     * Same plain-position pass over typeData.
     */
    private void backType() {
        for (int i = 0; i < typeData.size(); i++) {
            if (typeAdapter.isSelect.get(Integer.valueOf(typeData.get(i)))) {
                typeAdapter.isSelect.put(Integer.valueOf(typeData.get(i)), false);  // 修改map的值保存状态
                typeAdapter.notifyItemChanged(Integer.valueOf(typeData.get(i)));
                typeData.remove(typeData.get(i));
            }
        }
    }

    /**
     * Same pass as backTime: area ids are position + 1, so 1 is subtracted to reach the chip, and
     * id "3" clears position 2.
     */
    private void backArea() {
        for (int i = 0; i < areaData.size(); i++) {
            if (areaAdapter.isSelect.get(Integer.valueOf(areaData.get(i)) - 1)) {
                areaAdapter.isSelect.put(Integer.valueOf(areaData.get(i)) - 1, false);  // 修改map的值保存状态
                areaAdapter.notifyItemChanged(Integer.valueOf(areaData.get(i)) - 1);
                areaData.remove(areaData.get(i));
            }
        }
    }

    /**
     * 点击确定按钮回调
     */
    private void submit() {
        // Each list is joined in click order with a comma after every id, and substring cuts the
        // final comma. An empty list stays "". With areaData ["5", "2"], sb holds "5,2," and area
        // becomes "5,2".
        String area = "";
        if (areaData.size() != 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < areaData.size(); i++) {
                sb.append(areaData.get(i));
                sb.append(",");
            }
            area = sb.substring(0, sb.length() - 1);
        }

        // Type ids are plain positions, so choosing the first and third types gives "0,2".
        String propertyPuroseId = "";
        if (typeData.size() != 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < typeData.size(); i++) {
                sb.append(typeData.get(i));
                sb.append(",");
            }
            propertyPuroseId = sb.substring(0, sb.length() - 1);
        }

        String characteristic = "";
        if (characteristicData.size() != 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < characteristicData.size(); i++) {
                sb.append(characteristicData.get(i));
                sb.append(",");
            }
            characteristic = sb.substring(0, sb.length() - 1);
        }

        String state = "";
        if (statusData.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < statusData.size(); i++) {
                sb.append(statusData.get(i));
                sb.append(",");
            }
            state = sb.substring(0, sb.length() - 1);
        }

        String time = "";
        if (timeData.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < timeData.size(); i++) {
                sb.append(timeData.get(i));
                sb.append(",");
            }
            time = sb.substring(0, sb.length() - 1);
        }

        // The five strings go out in a fixed order: area, type, feature, status, time.
        if (onFiveStringListener != null) {
            onFiveStringListener.clickStrings(area, propertyPuroseId, characteristic, state, time);
        }
    }

    /**
     * Builds new lists on each call. A label's index becomes its id (plus 1 for area and time), so
     * inserting a label shifts the id of every label after it.
     */
    private void setData() {
        areaList = new ArrayList<>();
        areaList.add("50㎡以下");
        areaList.add("50-70㎡");
        areaList.add("70-90㎡");
        areaList.add("90-110㎡");
        areaList.add("110-130㎡");
        areaList.add("130-150㎡");
        areaList.add("150-200㎡");
        areaList.add("200㎡以上");

        typeList = new ArrayList<>();
        typeList.add("住宅");
        typeList.add("别墅");
        typeList.add("商住");
        typeList.add("商铺");
        typeList.add("写字楼");
        typeList.add("底商");
        typeList.add("车库");
        typeList.add("工业厂房");
        typeList.add("平房");

        characteristicList = new ArrayList<>();
        characteristicList.add("免费专车");
        characteristicList.add("优惠楼盘");
        characteristicList.add("品牌房企");
        characteristicList.add("地铁沿线");
        characteristicList.add("小户型");
        characteristicList.add("现房");
        characteristicList.add("低密度");
        characteristicList.add("车位充足");

        statusList = new ArrayList<>();
        statusList.add("在售");
        statusList.add("预售");
        statusList.add("售罄");

        timeList = new ArrayList<>();
        timeList.add("近期开盘");
        timeList.add("未来一个月");
        timeList.add("未来三个月");
        timeList.add("未来半年");
        timeList.add("过去一个月");
        timeList.add("过去三个月");
    }

    /**
     * Stores the confirm callback; submit reads the field only when the button is pressed, so it
     * can be set any time after construction.
     */
    public void clickDetermine(IOnFiveStringListener onFiveStringListener) {
        this.onFiveStringListener = onFiveStringListener;
    }

    /**
     * Stores the reset callback, which resetList reads when the button is pressed.
     */
    public void clickClean(IOnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
