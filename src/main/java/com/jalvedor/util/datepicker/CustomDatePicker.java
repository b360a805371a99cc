/*
 * Bottom dialog whose five wheels edit one Calendar, selected, which stays between begin and end.
 * show parses the start value and calls refresh. Each wheel change updates selected in
 * onValueChange and calls refresh again, which clamps selected and recomputes every wheel's range.
 * Confirm passes selected's millis to Callback. Precise-time, loop and animation settings are read
 * on the next show or refresh.
 */
package com.jalvedor.util.datepicker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;

import com.jalvedor.R;

import java.util.Calendar;

/**
 * 底部弹出的日期时间选择框：年、月、日、时、分五个滚轮，只能选开始时间到结束时间之间的时间，
 * 点确定回调选中的时间戳
 */
public class CustomDatePicker extends Dialog implements NumberPicker.OnValueChangeListener {
    /**
     * Index i of FIELDS is the Calendar field edited by pickers[i], so the ids array in the
     * constructor must keep the same order.
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE};
    private final Callback callback;
    private final Calendar begin = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    private final Calendar selected = Calendar.getInstance();
    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];
    private boolean canShowPreciseTime = true;
    private boolean canShowAnim = true;
    private boolean scrollLoop = true;

    /**
     * @param beginTime 最早可选时间，"yyyy-MM-dd HH:mm"
     * @param endTime   最晚可选时间，"yyyy-MM-dd HH:mm"
     */
    public CustomDatePicker(Context context, Callback callback, String beginTime, String endTime) {
        super(context);
        this.callback = callback;
        // The bounds are always parsed with hours and minutes. An unparsable string yields 0, the
        // epoch instant.
        begin.setTimeInMillis(DateFormatUtils.str2Long(beginTime, true));
        end.setTimeInMillis(DateFormatUtils.str2Long(endTime, true));
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_date_picker);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int[] ids = {R.id.np_date_picker_year, R.id.np_date_picker_month, R.id.np_date_picker_day,
                R.id.np_date_picker_hour, R.id.np_date_picker_minute};
        for (int i = 0; i < ids.length; i++) {
            pickers[i] = findViewById(ids[i]);
            pickers[i].setOnValueChangedListener(this);
        }
        // The month wheel holds Calendar.MONTH values 0 to 11. The formatter only displays them as
        // 1 to 12; onValueChange still receives 0 to 11.
        pickers[1].setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return String.valueOf(value + 1);
            }
        });
        findViewById(R.id.tv_date_picker_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_date_picker_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onTimeSelected(selected.getTimeInMillis());
                dismiss();
            }
        });
    }

    /**
     * 显示并选中time（超出范围时取最近的边界）
     */
    public void show(String time) {
        // Parsed as date only when precise time is off, so the string must match that setting. A
        // failed parse gives 0, which refresh then raises to begin.
        selected.setTimeInMillis(DateFormatUtils.str2Long(time, canShowPreciseTime));
        refresh();
        // Set before show so it applies to this appearance; 0 means no window animation.
        getWindow().setWindowAnimations(canShowAnim ? android.R.style.Animation_InputMethod : 0);
        show();
    }

    /**
     * 是否可选时、分
     */
    public void setCanShowPreciseTime(boolean canShowPreciseTime) {
        this.canShowPreciseTime = canShowPreciseTime;
        pickers[3].setVisibility(canShowPreciseTime ? View.VISIBLE : View.GONE);
        pickers[4].setVisibility(canShowPreciseTime ? View.VISIBLE : View.GONE);
    }

    /**
     * 滚轮到头后是否循环
     */
    public void setScrollLoop(boolean canLoop) {
        scrollLoop = canLoop;
    }

    public void setCanShowAnim(boolean canShowAnim) {
        this.canShowAnim = canShowAnim;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        for (int i = 0; i < pickers.length; i++) {
            if (pickers[i] != picker) continue;
            int day = selected.get(Calendar.DAY_OF_MONTH);
            if (FIELDS[i] != Calendar.DAY_OF_MONTH) {
                // 先把日设为1，换年月后再把日限制在当月天数内，避免31日跳到下个月
                selected.set(Calendar.DAY_OF_MONTH, 1);
                selected.set(FIELDS[i], newVal);
                // Example: day 31, then the month is moved to one with 30 days. The day goes to 1,
                // the month is set, and min(31, 30) restores day 30.
                selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
            } else {
                selected.set(Calendar.DAY_OF_MONTH, newVal);
            }
        }
        refresh();
    }

    /**
     * 把选中时间限制在范围内，再按选中时间更新各滚轮的范围：前面各项都等于开始(结束)时间时，
     * 这一项的最小(最大)值取开始(结束)时间的值
     */
    private void refresh() {
        // Seconds and millis are zeroed so they cannot leave selected just outside a bound that
        // only differs in minutes.
        selected.set(Calendar.SECOND, 0);
        selected.set(Calendar.MILLISECOND, 0);
        if (selected.before(begin)) selected.setTimeInMillis(begin.getTimeInMillis());
        if (selected.after(end)) selected.setTimeInMillis(end.getTimeInMillis());
        // atBegin and atEnd stay true only while every earlier field equals the bound, so the year
        // wheel always spans from begin's year to end's year.
        boolean atBegin = true, atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int value = selected.get(field);
            NumberPicker picker = pickers[i];
            // Example: begin is 10:30 on the 15th of the selected month and day 20 is selected.
            // The day wheel's minimum is 15, but because 20 differs from 15 the hour wheel runs
            // from 0.
            picker.setMinValue(atBegin ? begin.get(field) : selected.getActualMinimum(field));
            picker.setMaxValue(atEnd ? end.get(field) : selected.getActualMaximum(field));
            // The range is set before the value, so setValue is checked against the new limits and
            // not the old ones.
            picker.setValue(value);
            picker.setWrapSelectorWheel(scrollLoop);
            atBegin &= value == begin.get(field);
            atEnd &= value == end.get(field);
        }
    }

    public interface Callback {
        void onTimeSelected(long timestamp);
    }
}
