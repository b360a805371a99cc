/*
 * A RecyclerView adapter that lists price strings and marks one chosen row, in the same way as the
 * first price list. Binding sets the text, then the icon, the selected state and the text colour
 * from selectedPosition. A tap reports the position and text to the IOnItemClickListener set
 * through clickItem and leaves the selection unchanged.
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

public class PriceTwoAdapter extends RecyclerView.Adapter<PriceTwoAdapter.ViewHolder> {

    /**
     * -1 means no row is chosen. Any index outside 0..size-1 has the same effect.
     */
    int selectedPosition =-1;

    private Context context;

    private List<String> priceList;

    IOnItemClickListener onItemClickListener;
    public PriceTwoAdapter(Context context, List<String> priceList) {
        this.context = context;
        this.priceList =priceList;
    }

    /**
     * notifyDataSetChanged redraws all rows, so the previous choice is cleared in the same pass.
     */
    public void setPosition(int position){
        this.selectedPosition =position;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_price_two,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.recy_price_two_text.setText(priceList.get(position));

        // Both branches set all three properties, so a recycled row never carries over the look of
        // the row it last showed. For example, with selectedPosition 0, row 0 is blue with a
        // visible icon and row 2 is black with no icon.
        if(selectedPosition == position){
            holder.itemView.setSelected(true);
            holder.iv_price_two.setVisibility(View.VISIBLE);
            holder.recy_price_two_text.setTextColor(context.getResources().getColor(R.color.blue_02B7E6));
        }else {
            holder.iv_price_two.setVisibility(View.GONE);
            holder.itemView.setSelected(false);
            holder.recy_price_two_text.setTextColor(context.getResources().getColor(R.color.text_black));
        }
        // The bind-time position and the text shown are reported. clickItem must be called before
        // the first tap, because the listener is used without a null check.
        holder.recy_price_two_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                onItemClickListener.Click(position, holder.recy_price_two_text.getText().toString());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never reached with a null list.
        return priceList == null?0 :priceList.size() ;
    }

    public void clickItem(IOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        ImageView iv_price_two;
        RelativeLayout recy_price_two_layout;
        TextView recy_price_two_text;
        public ViewHolder(View itemView) {
            super(itemView);
            iv_price_two = itemView.findViewById(R.id.iv_price_two);
            recy_price_two_layout = itemView.findViewById(R.id.recy_price_two_layout);
            recy_price_two_text = itemView.findViewById(R.id.recy_price_two_text);
        }
    }
}
