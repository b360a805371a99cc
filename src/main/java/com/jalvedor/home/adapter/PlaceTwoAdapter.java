/*
 * A RecyclerView adapter that lists the districts in an AreaDistrictBean and marks the one chosen.
 * Row 0 always shows the fixed text "不限", and every other row shows the name of the list entry at
 * the same index. setPosition stores the chosen index and redraws. A tap sends the position, the
 * entry's code_a and the shown text to the IOnIntStringsListener given to onClick.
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
import com.jalvedor.util.bean.AreaDistrictBean;
import com.jalvedor.util.callback.IOnIntStringsListener;

public class PlaceTwoAdapter extends RecyclerView.Adapter<PlaceTwoAdapter.ViewHolder> {


    Context context;
    AreaDistrictBean areaDistrictBean;
    IOnIntStringsListener onIntStringsListener;
    /**
     * -1 means no row is highlighted.
     */
    private int mPosition = -1;

    public PlaceTwoAdapter(Context context, AreaDistrictBean areaDistrictBean) {
        this.context = context;
        this.areaDistrictBean = areaDistrictBean;
    }

    /**
     * notifyDataSetChanged rebinds every row, so the old highlight clears and the new one appears.
     */
    public void setPosition(int position) {
        this.mPosition = position;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_place_two, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        // Row 0 replaces the name of list entry 0 with "不限". The entry still counts toward the row
        // total, so rows and list entries match one to one.
        if (position == 0) {
            holder.textView.setText("不限");
        } else {
            holder.textView.setText(areaDistrictBean.getReturnData().getList().get(position).getName());
        }


        holder.recy_place_two_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code is read from the same index as the row, so tapping row 0 passes entry
                // 0's code_a along with the text "不限". The listener must be set before the first
                // tap.
                onIntStringsListener.clickString(position, areaDistrictBean.getReturnData().getList().get(position).getCode_a(), holder.textView.getText().toString());
            }
        });

        // For example, setPosition(3) gives row 3 a visible icon and blue text, and every other
        // row a hidden icon and black text.
        if (mPosition == position) {
            holder.iv_place_two.setVisibility(View.VISIBLE);
            holder.textView.setTextColor(context.getResources().getColor(R.color.blue_02B7E6));
        } else {
            holder.iv_place_two.setVisibility(View.GONE);
            holder.textView.setTextColor(context.getResources().getColor(R.color.text_black));
        }


    }

    @Override
    public int getItemCount() {
        // Only a null bean is treated as empty. Otherwise the count is the size of the nested
        // list, which includes the row shown as "不限".
        if (areaDistrictBean == null) {
            return 0;
        } else {
            return areaDistrictBean.getReturnData().getList().size();
        }
    }

    /**
     * Stores the callback only. A later call replaces it.
     */
    public void onClick(IOnIntStringsListener onIntStringsListener) {

        this.onIntStringsListener = onIntStringsListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        ImageView iv_place_two;
        TextView textView;
        RelativeLayout recy_place_two_layout;

        public ViewHolder(View itemView) {
            super(itemView);

            iv_place_two = itemView.findViewById(R.id.iv_place_two);
            textView = itemView.findViewById(R.id.recy_place_two_text);
            recy_place_two_layout = itemView.findViewById(R.id.recy_place_two_layout);

        }
    }
}
