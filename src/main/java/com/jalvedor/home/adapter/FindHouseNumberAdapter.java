/*
 * Shows a list of household-count options as selectable rows, with exactly one row using the
 * selected background. setSelect sets that row and redraws all rows. Taps report the row view and
 * its bound position to the IOnViewListener given to clickItem, which decides what to select next.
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
 * Description:找房户数适配器
 */

public class FindHouseNumberAdapter extends RecyclerView.Adapter<FindHouseNumberAdapter.ViewHolder> {
    Context context;
    /**
     * -1 leaves every row in the plain background until setSelect is called.
     */
    int selectedPosition = -1;
    List<String> numList;
    IOnViewListener listener;

    public FindHouseNumberAdapter(Context context, List<String> numList) {
        this.context = context;
        this.numList = numList;
    }

    public void setSelect(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinds every row so the previously selected one drops its highlighted background.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FindHouseNumberAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_find_house_number, parent, false);
        return new FindHouseNumberAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FindHouseNumberAdapter.ViewHolder holder, final int position) {
        holder.tv_adapter_number.setText(numList.get(position));
        // The view's selected flag and its background are set together in both branches, so a
        // recycled row never keeps a stale highlight.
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
               // Reports the position captured at bind time. The adapter does not change the
               // selection itself; the owner calls setSelect. The listener must be set first.
               listener.clickView(holder.itemView, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list means zero rows.
        return numList == null ? 0 : numList.size();
    }

    public void clickItem(IOnViewListener listener) {
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_adapter_number;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_adapter_number = itemView.findViewById(R.id.tv_adapter_number);
        }
    }
}
