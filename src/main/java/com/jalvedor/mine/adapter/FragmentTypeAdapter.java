/*
 * Inflates adapter_new_type rows without binding any data: the count is fixed at two, and each row
 * stays exactly as inflated from the layout.
 */
package com.jalvedor.mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvedor.R;

public class FragmentTypeAdapter extends RecyclerView.Adapter<FragmentTypeAdapter.ViewHolder> {

    Context context;
    public FragmentTypeAdapter(Context context){
        this.context = context;
    }

    @NonNull
    @Override
    public FragmentTypeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false keeps the layout's own parameters
        // while leaving RecyclerView to attach the view.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_new_type,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FragmentTypeAdapter.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // Always two rows, whatever data exists.
        return 2;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{


        public ViewHolder(View view) {
            super(view);

        }
    }
}
