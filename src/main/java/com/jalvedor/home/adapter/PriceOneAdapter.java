/*
 * A RecyclerView adapter that lists price-type strings and marks one chosen row. A tap only
 * reports the position and text to the IOnItemClickListener given to clickItem. The caller marks a
 * row by passing its index to setPosition, which redraws every row with the icon, the selected
 * state and the blue text on that row alone.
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

import java.util.List;

public class PriceOneAdapter extends RecyclerView.Adapter<PriceOneAdapter.ViewHolder> {

    Context context;
    IOnItemClickListener onItemClickListener;
    /**
     * -1 means no row is chosen.
     */
    int selectedPosition =-1;

    List<String> typePriceList;

    public PriceOneAdapter(Context context, List<String> typePriceList) {
        this.context = context;
        this.typePriceList = typePriceList;
    }

    /**
     * Rebinds all rows, so exactly one row, or none for -1, shows as chosen afterwards.
     */
    public void setPosition(int position){
        this.selectedPosition=position;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_price_one,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        holder.recy_price_one_text.setText(typePriceList.get(position));

        // The click does not change selectedPosition, so the highlight moves only when setPosition
        // is called. clickItem must be called before the first tap.
        holder.recy_price_one_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.Click(position, holder.recy_price_one_text.getText().toString());
            }
        });
        // Also sets the row view's selected state, so any state-dependent background follows the
        // choice. For example, setPosition(1) selects row 1 and clears every other row.
        if(selectedPosition == position){
            holder.iv_price_one.setVisibility(View.VISIBLE);
            holder.itemView.setSelected(true);
            holder.recy_price_one_text.setTextColor(context.getResources().getColor(R.color.blue_02B7E6));
        }else {
            holder.iv_price_one.setVisibility(View.GONE);
            holder.itemView.setSelected(false);
            holder.recy_price_one_text.setTextColor(context.getResources().getColor(R.color.text_black));
        }


    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if(typePriceList == null){
            return 0;
        }else {
            return typePriceList.size();
        }
    }

    public void clickItem(IOnItemClickListener onItemClickListener) {
        this.onItemClickListener =onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        ImageView iv_price_one;
        RelativeLayout recy_price_one_layout;
        TextView recy_price_one_text;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_price_one = itemView.findViewById(R.id.iv_price_one);
            recy_price_one_layout = itemView.findViewById(R.id.recy_price_one_layout);
            recy_price_one_text = itemView.findViewById(R.id.recy_price_one_text);
        }
    }
}
