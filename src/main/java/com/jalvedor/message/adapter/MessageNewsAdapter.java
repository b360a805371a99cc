/*
 * Supplies a list of three rows, each inflated from adapter_message_news with nothing bound to it.
 */
package com.jalvedor.message.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvedor.R;

public class MessageNewsAdapter extends RecyclerView.Adapter<MessageNewsAdapter.ViewHolder>{

    Context context;

    public MessageNewsAdapter(Context context){
        this.context=context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_message_news, parent, false));
    }

    @Override
    public int getItemCount() {
        // The count is fixed at 3 and does not depend on any data.
        return 3;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
