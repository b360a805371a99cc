/*
 * Displays up to three feature-label strings for a house as small text cells, with distinct
 * colouring for the first label. The house adapters in this package place it in a three-column
 * grid, so the labels fit in one row.
 */
package com.jalvedor.mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvedor.R;

import java.util.List;

public class NewHouseLablesAdapter extends RecyclerView.Adapter<NewHouseLablesAdapter.ViewHolder> {
    Context context;
    List<String> featureLabels;
    public NewHouseLablesAdapter(Context context, List<String> featureLabels){
        this.context = context;
        this.featureLabels = featureLabels;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_mine_newhouse_labels,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Position is always below getItemCount, which is at most 3, so only the first three
        // labels are ever read.
        holder.tv_lable.setText( featureLabels.get(position));
        if (position == 0){
            holder.tv_lable.setTextColor(0xfff9dab6);
            holder.tv_lable.setBackgroundResource(R.drawable.bg_black_000000);
        }

    }

    @Override
    public int getItemCount() {
        // A null list yields no cells, 5 labels give 3 cells and 2 labels give 2.
        int size = featureLabels == null ? 0 : featureLabels.size();
        return size > 3 ? 3 :size;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_lable;
        public ViewHolder(View view) {
            super(view);
            tv_lable = view.findViewById(R.id.tv_lable);
        }
    }
}
