/*
 * A RecyclerView adapter that shows seven fixed rows and marks the last one tapped. A tap replaces
 * the private list with a one-element list holding that position, then calls the listener. On
 * later binds, each row compares its position with that list to show or hide the icon and pick a
 * text colour. Nothing is marked until the first tap.
 */
package com.jalvedor.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvedor.R;
import com.jalvedor.util.callback.IOnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class PlaceThreeAdapter extends RecyclerView.Adapter<PlaceThreeAdapter.ViewHolder> {


    IOnItemClickListener onItemClickListener;
    Context context;
    public int mPosition =-1;
    /**
     * Null until the first tap, and afterwards always a list with exactly one position.
     */
    private List<Integer> list;
    boolean selectFlag;


    public void setPosition(int position, boolean flag){

        this.mPosition = position;
        selectFlag = flag;

    }
    public PlaceThreeAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_place_three,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {


        // The listener is attached before the early return below, so rows stay tappable even
        // before anything has been chosen.
        holder.recy_place_three_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click handler makes the list here and does not notify the adapter. The new
                // mark appears only when rows are next bound.
                list = new ArrayList<>();
                list.add(position);
                onItemClickListener.Click(position,holder.textView.getText().toString());

            }
        });

        // Before any tap there is nothing to compare against, so rows keep the icon and colour
        // from their layout.
        if(list == null ||list.size() ==0){
            return;
        }else {

            for (int i = 0; i <list.size() ; i++) {

                // Integer.equals compares values, so the boxed position matches the stored one.
                // For example, after tapping row 4 the list is [4]. Row 4 then shows the icon in
                // medium blue, and every other row hides the icon and shows black text.
                if(list.get(i).equals(position)){
                    holder.iv_place_three.setVisibility(View.VISIBLE);
                    holder.textView.setTextColor(context.getResources().getColor(R.color.text_medium_bule));
                }else {
                    holder.iv_place_three.setVisibility(View.GONE);
                    holder.textView.setTextColor(context.getResources().getColor(R.color.text_black));
                }

            }


        }

    }

    public void onClick(IOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A fixed count of seven rows, with no data source. The row text comes from the layout.
        return 7;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{


        TextView textView;
        RelativeLayout recy_place_three_layout;
        ImageView iv_place_three;
        public ViewHolder(View itemView) {
            super(itemView);

            textView = itemView.findViewById(R.id.recy_place_three_text);
            recy_place_three_layout =itemView.findViewById(R.id.recy_place_three_layout);
            iv_place_three = itemView.findViewById(R.id.iv_place_three);

        }
    }
}
