/*
 * A RecyclerView adapter that always shows exactly one tappable row and can mark it as chosen.
 * setPosition stores the chosen index and redraws, and binding shows the check icon with blue text
 * only when that index is 0. A tap sends the position and the row's current text to the listener
 * given to onClick.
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

public class PlaceOneAdapter extends RecyclerView.Adapter<PlaceOneAdapter.ViewHolder> {

    Context context;
    IOnItemClickListener onItemClickListener;
    /**
     * -1 means nothing is chosen. Because getItemCount is always 1, only the value 0 ever
     * highlights the row.
     */
    private int mPosition = -1;

    public PlaceOneAdapter(Context context) {
        this.context = context;
    }

    /**
     * notifyDataSetChanged rebinds the row, so the new highlight shows at once.
     */
    public void setPosition(int position){
        this.mPosition = position;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_place_one,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        // The row's text is never set during binding, so the text passed on a tap is whatever the
        // inflated layout holds. The listener must be registered through onClick before the first
        // tap.
        holder.recy_place_one_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.Click(position,holder.textView.getText().toString());

            }
        });


        // For example, setPosition(0) shows the icon in blue, and setPosition(-1) hides it and
        // turns the text black.
        if(mPosition ==position){
            holder.iv_place_one.setVisibility(View.VISIBLE);
            holder.textView.setTextColor(context.getResources().getColor(R.color.blue_02B7E6));
        }else {
            holder.iv_place_one.setVisibility(View.GONE);
            holder.textView.setTextColor(context.getResources().getColor(R.color.text_black));
        }


    }

    /**
     * Despite its name, this method only stores the callback. It handles no click.
     */
    public void onClick(IOnItemClickListener onItemClickListener) {

        this.onItemClickListener =onItemClickListener;

    }

    @Override
    public int getItemCount() {
        // A fixed count of one row, with no backing list.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        ImageView iv_place_one;
        TextView textView;
        RelativeLayout recy_place_one_layout;
        public ViewHolder(View itemView) {
            super(itemView);

            iv_place_one = itemView.findViewById(R.id.iv_place_one);
            textView = itemView.findViewById(R.id.recy_place_one_text);
            recy_place_one_layout = itemView.findViewById(R.id.recy_place_one_layout);

        }
    }
}
