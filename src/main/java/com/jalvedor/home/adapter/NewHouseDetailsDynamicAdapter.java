/*
 * Lists a house's news entries, each row showing the content text and its update time, taken
 * straight from the list given at construction.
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
import com.jalvedor.util.bean.HouseDetailsBean;

import java.util.List;

public class NewHouseDetailsDynamicAdapter extends RecyclerView.Adapter<NewHouseDetailsDynamicAdapter.ViewHolder> {

    Context context;
    List<HouseDetailsBean.ReturnDataBean.DynamicsBean> dynamics;

    public NewHouseDetailsDynamicAdapter(Context context, List<HouseDetailsBean.ReturnDataBean.DynamicsBean> dynamics) {
        this.context = context;
        this.dynamics = dynamics;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_newhouse_details_dynamic, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tv_details_dynamic.setText(dynamics.get(position).content);
        // Appending an empty string turns updateTime into its text form, whatever its type, so the
        // CharSequence overload of setText is used.
        holder.tv_details_time.setText(dynamics.get(position).updateTime+"");
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows instead of failing.
        return dynamics == null ? 0 : dynamics.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView tv_details_dynamic, tv_details_time;

        /**
         * Both text views are found once here and reused on every rebind of this holder.
         */
        public ViewHolder(View inflate) {
            super(inflate);
            tv_details_dynamic = inflate.findViewById(R.id.tv_details_dynamic);
            tv_details_time = inflate.findViewById(R.id.tv_details_time);
        }
    }
}
