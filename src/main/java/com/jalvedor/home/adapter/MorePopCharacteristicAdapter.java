/*
 * Renders characteristic strings as chips whose look depends on a static map from position to a
 * selected flag, and forwards row taps as the view plus its position. Construction fills the map
 * with false for every index, so all chips start gray until outside code flips entries and
 * rebinds. A listener has to be registered through clickItem before the first tap.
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
import com.jalvedor.util.callback.IOnViewListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MorePopCharacteristicAdapter extends RecyclerView.Adapter<MorePopCharacteristicAdapter.ViewHolder>{

    Context context;
    List<String> characteristicList;
    IOnViewListener iOnViewListener;

    public MorePopCharacteristicAdapter(Context context, List<String> characteristicList) {
        this.context = context;
        this.characteristicList = characteristicList;
        init();
    }
    /**
     * One map serves the whole class: building another adapter of this type discards the earlier
     * selections for all instances.
     */
    public static Map<Integer, Boolean> isSelect;
    public void init(){
        isSelect = new HashMap<Integer, Boolean>();
        // Reads size(), so the list passed to the constructor must not be null here even though
        // getItemCount accepts null.
        for (int i = 0; i < characteristicList.size(); i++) {
            isSelect.put(i, false);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_pop_more_characteristic,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Selected rows get the blue rounded background and white text, the others the gray
        // background and light gray text; a missing key fails on unboxing.
        if (isSelect.get(position)) {
            holder.itemView.setBackgroundResource(R.drawable.bg_bule_02b7e6_r15);
            holder.tv_adapter_more_characteristic.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.itemView.setBackgroundResource(R.drawable.solid_corners_gray);
            holder.tv_adapter_more_characteristic.setTextColor(context.getResources().getColor(R.color.text_light_gray));
        }
        holder.tv_adapter_more_characteristic.setText(characteristicList.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the position captured when this row was bound, not one looked up at tap
                // time.
                iOnViewListener.clickView(holder.itemView,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return characteristicList == null ? 0 : characteristicList.size();
    }

    public void clickItem(IOnViewListener iOnViewListener) {
        this.iOnViewListener = iOnViewListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView tv_adapter_more_characteristic;

        public ViewHolder(View inflate) {
            super(inflate);
            tv_adapter_more_characteristic = inflate.findViewById(R.id.tv_adapter_more_characteristic);
        }
    }
}
