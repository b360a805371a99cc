/*
 * Lists house-type options with multi-selection kept in the public isSelect map, one Boolean per
 * index. Row backgrounds are taken from the map on each bind, and taps are forwarded to the
 * listener. The owner flips map entries and refreshes the adapter. init can be called again to
 * clear every selection.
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
 * Description:找房房屋类型适配器
 */

public class FindHouseTypeAdapter extends RecyclerView.Adapter<FindHouseTypeAdapter.ViewHolder> {
    /**
     * Each adapter has its own map, reset to all-false on construction or an init call. It holds
     * one flag per type for multi-selection.
     */
    public Map<Integer,Boolean> isSelect;
    Context context;
    List<String> typeList;
    IOnViewListener iOnViewListener;

    /**
     * typeList must be non-null, because init reads its size immediately.
     */
    public FindHouseTypeAdapter(Context context, List<String> typeList) {
        this.context = context;
        this.typeList = typeList;
        init();
    }

    /**
     * Replaces the map with a new all-false one instead of clearing the old map, so a reference
     * held to the previous map no longer affects the display. The adapter does not redraw itself,
     * so the caller must notify it afterwards.
     */
    public void init() {
        isSelect=new HashMap<Integer, Boolean>();
        for (int i = 0; i < typeList.size(); i++) {
            isSelect.put(i,false);
        }
    }

    @NonNull
    @Override
    public FindHouseTypeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_find_house_type, parent, false);
        return new FindHouseTypeAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FindHouseTypeAdapter.ViewHolder holder, final int position) {
        holder.tv_adapter_type.setText(typeList.get(position));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the bound position. The listener set through clickItem must exist before
                // any tap.
                iOnViewListener.clickView(holder.itemView,position);
            }
        });

        // Unboxing needs an entry for every position, and entries exist only for indices present
        // when init last ran.
        if (isSelect.get(position)) {
            holder.itemView.setBackgroundResource(R.drawable.bg_select_area_select);
        } else {
            holder.itemView.setBackgroundResource(R.drawable.bg_select_area);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return typeList == null ? 0 : typeList.size();
    }

    public void clickItem(IOnViewListener iOnViewListener) {
        this.iOnViewListener = iOnViewListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_adapter_type;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_adapter_type = itemView.findViewById(R.id.tv_adapter_type);
        }
    }
}
