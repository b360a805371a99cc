/*
 * Presents floor-plan preference options as rows where only the one at selectedPosition uses the
 * selected background and selected view state. Selection changes only through setSelect, which
 * rebinds all rows. A tap just forwards the row view and its bound position to the IOnViewListener
 * set with clickItem.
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
import com.jalvedor.util.callback.IOnViewListener;

import java.util.List;

/**
 * Description:找房户型偏好适配器
 */

public class FindHousePreferenceAdapter extends RecyclerView.Adapter<FindHousePreferenceAdapter.ViewHolder> {
    Context context;
    /**
     * With the value -1, no row counts as selected.
     */
    int selectedPosition = -1;
    List<String> preferenceList;
    IOnViewListener listener;

    public FindHousePreferenceAdapter(Context context, List<String> preferenceList) {
        this.context = context;
        this.preferenceList = preferenceList;
    }

    public void setSelect(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full rebind is needed so that the previously selected row is redrawn unselected.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FindHousePreferenceAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_find_house_preference, parent, false);
        return new FindHousePreferenceAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FindHousePreferenceAdapter.ViewHolder holder, final int position) {
        holder.tv_adapter_preference.setText(preferenceList.get(position));
        // Each bind sets both the selected flag and the background, because a recycled view would
        // otherwise keep the last row's look.
        if (selectedPosition == position) {
            holder.itemView.setSelected(true);
            holder.itemView.setBackgroundResource(R.drawable.bg_select_area_select);
        } else {
            holder.itemView.setSelected(false);
            holder.itemView.setBackgroundResource(R.drawable.bg_select_area);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Uses the position captured when the row was bound. clickItem must have run before
              // the first tap.
              listener.clickView(holder.itemView, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero rows when the list is null.
        return preferenceList == null ? 0 : preferenceList.size();
    }

    public void clickItem(IOnViewListener listener) {
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_adapter_preference;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_adapter_preference = itemView.findViewById(R.id.tv_adapter_preference);
        }
    }
}
