/*
 * A RecyclerView adapter that shows a row of quick-filter strings, each drawn as selected or
 * unselected. The selection lives in the public static isSelect map, which is keyed by position
 * and shared by every instance. Each construction rebuilds that map with every entry set to false.
 * A tap sends the row's position and text to the listener set through clickView, and this adapter
 * does not change the selection itself.
 */
package com.jalvedor.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvedor.R;
import com.jalvedor.util.callback.IOnItemClickListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewHouseQuickAdapter extends RecyclerView.Adapter<NewHouseQuickAdapter.ViewHolder> {
    /**
     * Static, so a new adapter replaces the map for all users of this class. Inside this adapter,
     * entries are only written as false, so a true entry has to come from outside and shows on the
     * next bind.
     */
    public static Map<Integer, Boolean> isSelect;
    Context context;
    List<String> list;
    IOnItemClickListener iOnItemClickListener;


    /**
     * The list must be non-null here, because init calls list.size(). getItemCount does accept
     * null, but the constructor does not.
     */
    public NewHouseQuickAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
        init();
    }


    /**
     * Gives every position 0..size-1 a false entry. The bind step unboxes isSelect.get(position),
     * so a position with no entry would fail there.
     */
    public void init() {
        isSelect = new HashMap<Integer, Boolean>();
        for (int i = 0; i < list.size(); i++) {
            isSelect.put(i, false);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_newhouse_quick,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Selected rows get the blue rounded background and white text. All other rows get the
        // grey background and light-grey text. Both branches set both properties, so a recycled
        // row never keeps a stale look.
        if (isSelect.get(position)==true){
            holder.itemView.setBackgroundResource(R.drawable.bg_bule_02b7e6_r15);
            holder.select_newHouse_quick_text.setTextColor(context.getResources().getColor(R.color.white));
        }else{
            holder.itemView.setBackgroundResource(R.drawable.solid_corners_gray);
            holder.select_newHouse_quick_text.setTextColor(context.getResources().getColor(R.color.text_light_gray));
        }
        holder.select_newHouse_quick_text.setText(list.get(position));
        // The bind-time position is captured. clickView must have been called before the first
        // tap, because the listener is called without a null check.
        holder.select_newHouse_quick_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iOnItemClickListener.Click(position,holder.select_newHouse_quick_text.getText().toString());
            }
        });
    }

    @Override
    public int getItemCount() {
        if(list==null){
            return 0;
        }
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        LinearLayout select_newHouse_quick_layout;
        TextView select_newHouse_quick_text;
        public ViewHolder(View itemView) {
            super(itemView);
            select_newHouse_quick_layout=itemView.findViewById(R.id.select_newHouse_quick_layout);
            select_newHouse_quick_text=itemView.findViewById(R.id.select_newHouse_quick_text);
        }
    }

    /**
     * Registers the single callback that receives taps. A second call replaces the first.
     */
    public void  clickView(IOnItemClickListener iOnItemClickListener ){
        this.iOnItemClickListener=iOnItemClickListener;
    }
}
