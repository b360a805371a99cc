/*
 * Shows up to the first three strings of a label list as rows in a RecyclerView, each row a
 * TextView from adapter_details_type_more_lables.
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

import java.util.List;

/**
 * Description:户型标签
 */

public class DetailsTypeMoreLablesAdapter extends RecyclerView.Adapter<DetailsTypeMoreLablesAdapter.ViewHolder> {
    Context context;
    List<String> labels;

    /**
     * Only the list reference is stored. Later edits to that list appear on screen only after the
     * owner notifies this adapter.
     */
    public DetailsTypeMoreLablesAdapter(Context context, List<String> labels) {
        this.context = context;
        this.labels = labels;
    }

    @NonNull
    @Override
    public DetailsTypeMoreLablesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_details_type_more_lables, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DetailsTypeMoreLablesAdapter.ViewHolder holder, int position) {
        // RecyclerView asks only for positions below getItemCount, so with the cap here only
        // indices 0 to 2 are ever read.
        holder.tv_labels.setText(labels.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, and the count is capped at three. For example, five labels
        // give 3 rows and two labels give 2.
        int count = labels == null ? 0 : labels.size();
        return count > 3 ? 3 : count;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_labels;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_labels = itemView.findViewById(R.id.tv_labels);
        }
    }
}
