/*
 * Lists districts for the house search, showing the selected row's text in blue and every other
 * row in black. Position 0 always reads "不限" rather than its bean's name, while the bean at index
 * 0 still supplies the code reported on tap. The owner moves the highlight with setPosition. Taps
 * go to the IOnIntStringsListener set through clickItem, with the position, the bean's code_a and
 * the text shown in the row.
 */
package com.jalvedor.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvedor.R;
import com.jalvedor.util.bean.AreaDistrictBean;
import com.jalvedor.util.callback.IOnIntStringsListener;

import java.util.List;

/**
 * Description:找房城市和区域适配器
 */

public class FindHouseAreaDistrictAdapter extends RecyclerView.Adapter<FindHouseAreaDistrictAdapter.ViewHolder> {
    Context context;
    List<AreaDistrictBean.ReturnDataBean.ListBean> areaDistrictBean;
    /**
     * -1 matches no position, so all rows start in black.
     */
    int selectedPosition = -1;
    IOnIntStringsListener listener;

    public FindHouseAreaDistrictAdapter(Context context, List<AreaDistrictBean.ReturnDataBean.ListBean> areaDistrictBean) {
        this.context = context;
        this.areaDistrictBean = areaDistrictBean;
    }

    /**
     * Rebinds the whole list so the old and new rows both get their colors re-applied.
     */
    public void setPosition(int i) {
        selectedPosition = i;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FindHouseAreaDistrictAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_find_house_area_district, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FindHouseAreaDistrictAdapter.ViewHolder holder, final int position) {
        // Index 0 ignores its bean's name. For example, beans named X, A and B are shown as "不限",
        // A and B.
        if (position == 0) {
            holder.tv_adapter_find_house_area_district.setText("不限");
        } else {
            holder.tv_adapter_find_house_area_district.setText(areaDistrictBean.get(position).getName());
        }
        if (selectedPosition == position) {
            // Both branches set a color because a recycled row still has whatever color it was
            // last given.
            holder.tv_adapter_find_house_area_district.setTextColor(context.getResources().getColor(R.color.blue_02B7E6));
        } else {
            holder.tv_adapter_find_house_area_district.setTextColor(context.getResources().getColor(R.color.text_black));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is read back from the TextView, so tapping row 0 sends "不限" together
                // with the first bean's code_a. clickItem must already have been called.
                listener.clickString(position, areaDistrictBean.get(position).getCode_a(), holder.tv_adapter_find_house_area_district.getText().toString());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows, but any non-empty list must have index 0 for the "不限" row.
        return areaDistrictBean == null ? 0 : areaDistrictBean.size();
    }

    public void clickItem(IOnIntStringsListener listener) {
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_adapter_find_house_area_district;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_adapter_find_house_area_district = itemView.findViewById(R.id.tv_adapter_find_house_area_district);
        }
    }
}
