/*
 * A RecyclerView adapter that shows a plan's text labels, one TextView per label. It shows no more
 * than the first three labels, whatever the list's size.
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

public class NewHouseDetailsTypeLablesAdapter extends RecyclerView.Adapter<NewHouseDetailsTypeLablesAdapter.ViewHolder> {

    Context context;

    List<String> labels;

    public NewHouseDetailsTypeLablesAdapter(Context context, List<String> labels) {
        this.context = context;
        this.labels = labels;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_newhouse_details_type_lables,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The item count is at most three and at most the list size, so position always falls
        // inside the list here.
        holder.tv_labels.setText(labels.get(position));

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero. For example, sizes 0, 2 and 3 pass through unchanged, and a
        // size of 5 becomes 3.
        int size = labels == null ? 0:labels.size();
        // show at most three labels
        if(size>3){
            return 3;
        }
        return size;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView tv_labels;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_labels = itemView.findViewById(R.id.tv_labels);
        }
    }
}
