/*
 * Shows exactly one row inflated from adapter_find_house_area_city. It binds no data and attaches
 * no click handling, so the row displays whatever its layout defines.
 */
package com.jalvedor.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvedor.R;

/**
 * Description:找房城市和区域适配器
 */

public class FindHouseAreaCityAdapter extends RecyclerView.Adapter<FindHouseAreaCityAdapter.ViewHolder> {
    Context context;

    public FindHouseAreaCityAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public FindHouseAreaCityAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_find_house_area_city, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The count is fixed at one, so a single row is created whatever context the adapter was
        // built with.
        return 1;
    }

    /**
     * Nothing is bound because the single row has no per-position data.
     */
    @Override
    public void onBindViewHolder(@NonNull FindHouseAreaCityAdapter.ViewHolder holder, int position) {

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
