/*
 * Lists house-feature options that can be selected several at a time. Each row's background
 * follows the flag stored under its index in the public isSelect map. The adapter never writes to
 * the map after init. A tap only forwards the row and position to the listener, and the owner
 * flips the map entry and notifies the adapter to redraw.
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description:找房房屋特色适配器
 */

public class FindHouseSpecialAdapter extends RecyclerView.Adapter<FindHouseSpecialAdapter.ViewHolder> {
    /**
     * Each adapter has its own map, all-false from its construction. Callers toggle entries here to
     * keep a multi-selection.
     */
    public Map<Integer,Boolean> isSelect;
    Context context;
    List<String> specialList;
    IOnViewListener iOnViewListener;

    /**
     * specialList must be non-null here, because init calls size() on it.
     */
    public FindHouseSpecialAdapter(Context context, List<String> specialList) {
        this.context = context;
        this.specialList = specialList;
        init();
    }

    /**
     * Puts a false entry for every index from 0 to size-1. For example, three options give
     * {0=false, 1=false, 2=false}.
     */
    private void init() {
        isSelect=new HashMap<Integer, Boolean>();
        for (int i = 0; i < specialList.size(); i++) {
            isSelect.put(i,false);
        }
    }

    @NonNull
    @Override
    public FindHouseSpecialAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_find_house_special, parent, false);
        return new FindHouseSpecialAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FindHouseSpecialAdapter.ViewHolder holder, final int position) {
        holder.tv_adapter_special.setText(specialList.get(position));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time. The owner is expected to toggle
                // isSelect for it. clickItem must have been called first.
                iOnViewListener.clickView(holder.itemView, position);
            }
        });

        // The Boolean from the map is unboxed, so every bound position needs a key. Items added to
        // the list after construction have none unless the caller puts them in.
        if (isSelect.get(position)) {
            holder.itemView.setBackgroundResource(R.drawable.bg_select_area_select);
        } else {
            holder.itemView.setBackgroundResource(R.drawable.bg_select_area);
        }
    }

    @Override
    public int getItemCount() {
        // Zero rows for a null list.
        return specialList == null ? 0 : specialList.size();
    }

    public void clickItem(IOnViewListener iOnViewListener) {
        this.iOnViewListener = iOnViewListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_adapter_special;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_adapter_special = itemView.findViewById(R.id.tv_adapter_special);
        }
    }
}
