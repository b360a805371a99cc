/*
 * Binds a list of strings to rows of the adapter_pop layout, one TextView per row, and reports a
 * tapped row's position and trimmed text to the listener given to clickItem.
 */
package com.jalvedor.util.pop;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvedor.R;
import com.jalvedor.util.callback.IOnItemClickListener;

import java.util.List;

public class PopAdapter extends RecyclerView.Adapter<PopAdapter.ViewHolder>{
    Context context;
    List<String> itemList;
    IOnItemClickListener onItemClickListener;

    public PopAdapter(Context context, List<String> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(context).inflate(R.layout.adapter_pop,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        // Each bind installs a new click listener for the row, replacing the one set when the
        // holder showed another position.
        viewHolder.item.setText(itemList.get(position));
        viewHolder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps before clickItem is called are ignored; the field is read at tap time, so a
                // listener set after binding still receives later taps.
                if (onItemClickListener!=null){
                    onItemClickListener.Click(position,viewHolder.item.getText().toString().trim());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the list shows no rows.
        return itemList==null?0:itemList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView item;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            item=itemView.findViewById(R.id.item);
        }
    }
    public void  clickItem(IOnItemClickListener onItemClickListener){

        this.onItemClickListener=onItemClickListener;
    }
}
