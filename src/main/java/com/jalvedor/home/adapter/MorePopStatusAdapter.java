/*
 * Lists status options as chips, styled selected or unselected from a static index-to-boolean map,
 * and reports which row was tapped. init seeds one false entry per list index when the adapter is
 * built. onBindViewHolder looks the position up to choose colours and installs a click handler
 * that passes the row view and position to the registered listener.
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

public class MorePopStatusAdapter extends RecyclerView.Adapter<MorePopStatusAdapter.ViewHolder>{

    Context context;
    List<String> statusList;
    IOnViewListener iOnViewListener;

    public MorePopStatusAdapter(Context context, List<String> statusList) {
        this.context = context;
        this.statusList = statusList;
        init();
    }
    /**
     * Shared by every instance because it is static; a second constructor call resets all entries
     * to false.
     */
    public static Map<Integer, Boolean> isSelect;
    public void init(){
        isSelect = new HashMap<Integer, Boolean>();
        for (int i = 0; i < statusList.size(); i++) {
            isSelect.put(i, false);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_pop_more_status,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // For example, with three statuses and entry 1 set to true, only the middle chip binds
        // blue with white text.
        if (isSelect.get(position)) {
            holder.itemView.setBackgroundResource(R.drawable.bg_bule_02b7e6_r15);
            holder.tv_adapter_more_status.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.itemView.setBackgroundResource(R.drawable.solid_corners_gray);
            holder.tv_adapter_more_status.setTextColor(context.getResources().getColor(R.color.text_light_gray));
        }
        holder.tv_adapter_more_status.setText(statusList.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener set via clickItem must already be present, because nothing guards
                // this call against null.
                iOnViewListener.clickView(holder.itemView,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return statusList == null ? 0 : statusList.size();
    }

    /**
     * Replaces any earlier listener, so only one receives taps.
     */
    public void clickItem(IOnViewListener iOnViewListener) {
        this.iOnViewListener = iOnViewListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView tv_adapter_more_status;

        public ViewHolder(View inflate) {
            super(inflate);
            tv_adapter_more_status = inflate.findViewById(R.id.tv_adapter_more_status);
        }
    }
}
