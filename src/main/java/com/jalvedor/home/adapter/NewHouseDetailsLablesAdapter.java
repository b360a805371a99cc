/*
 * Displays a house's feature labels as up to five chips, highlighting the first in orange with
 * white text and drawing the rest gray. Each bind also logs the label text.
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
import com.jalvedor.util.LogUtils;

import java.util.List;

public class NewHouseDetailsLablesAdapter extends RecyclerView.Adapter<NewHouseDetailsLablesAdapter.ViewHolder> {

    Context context;
    List<String> list;

    public NewHouseDetailsLablesAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_newhouse_details_lables, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Logs every label as it is bound, which happens again whenever a row is recycled or
        // redrawn.
        LogUtils.w("这是详情页的标签："+list.get(position));
        holder.tv_labels_one.setText(list.get(position));
        // Only index 0 is highlighted; both branches set colour and background, so a recycled
        // holder never keeps the other style.
        if (position == 0) {
            holder.tv_labels_one.setTextColor(context.getResources().getColor(R.color.white));
            holder.tv_labels_one.setBackgroundResource(R.drawable.bg_orange_r15);
        } else {
            holder.tv_labels_one.setTextColor(context.getResources().getColor(R.color.text_gray));
            holder.tv_labels_one.setBackgroundResource(R.drawable.solid_corners_gray);
        }
    }

    @Override
    public int getItemCount() {
        int count = list == null ? 0 : list.size();
        // Caps the count at five: eight labels show the first five, three show all three, and null
        // gives zero.
        return count > 5 ? 5 : count;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView tv_labels_one;

        public ViewHolder(View inflate) {
            super(inflate);
            tv_labels_one = inflate.findViewById(R.id.tv_labels_one);
        }
    }
}
