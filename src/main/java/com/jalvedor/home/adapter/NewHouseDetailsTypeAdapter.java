/*
 * A RecyclerView adapter that shows the floor plans on sale for a house, one row per plan. Each
 * bind loads the plan image, builds the layout, area, orientation and price strings from the
 * plan's fields, and fills a nested RecyclerView with the plan's labels. The labels use a
 * NewHouseDetailsTypeLablesAdapter, which shows at most three of them.
 */
package com.jalvedor.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalvedor.R;
import com.jalvedor.util.bean.HouseDetailsBean;

import java.util.List;

public class NewHouseDetailsTypeAdapter extends RecyclerView.Adapter<NewHouseDetailsTypeAdapter.ViewHolder> {

    Context context;
    /**
     * Row index equals list index. A null list shows no rows.
     */
    List<HouseDetailsBean.ReturnDataBean.SaleDoorsBean> saleDoors;

    public NewHouseDetailsTypeAdapter(Context context, List<HouseDetailsBean.ReturnDataBean.SaleDoorsBean> saleDoors) {
        this.context = context;
        this.saleDoors = saleDoors;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_newhouse_details_type, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The placeholder shows during loading and the error mipmap shows on failure, so a
        // recycled row drops the previous plan's picture.
        Glide.with(context).load(saleDoors.get(position).imgRul).apply(new RequestOptions().placeholder(R.mipmap.loading).error(R.mipmap.zanwutupian)).into(holder.riv_details_type_img);
        // The counts are joined directly to fixed characters. For example, room 3, hall 2 and wc 1
        // give "3室2厅1卫". Null fields would print as "null".
        holder.tv_details_type_type.setText(saleDoors.get(position).room + "室" + saleDoors.get(position).hall + "厅" + saleDoors.get(position).wc + "卫");
        // Area and orientation are joined around fixed text. For example, area 89 and an
        // orientation value produce "建面89㎡朝向" followed by that orientation.
        holder.tv_details_type_oriented.setText("建面" + saleDoors.get(position).area + "㎡朝向" + saleDoors.get(position).orientation);
        // The unit price is printed as stored, followed by "元/㎡". For example, 15000 shows as
        // "15000元/㎡".
        holder.tv_details_type_price.setText(saleDoors.get(position).unitPrice + "元/㎡");


        // A new label adapter and grid manager are made on every bind, so a recycled row never
        // shows the labels of another plan. The label adapter caps its count at three, so with
        // three columns the labels fit on a single grid row.
        NewHouseDetailsTypeLablesAdapter lablesAdapter = new NewHouseDetailsTypeLablesAdapter(context, saleDoors.get(position).labels);
        holder.rv_details_lables_recy.setLayoutManager(new GridLayoutManager(context, 3));
        holder.rv_details_lables_recy.setAdapter(lablesAdapter);



    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound.
        if (saleDoors == null) {
            return 0;
        }
        return saleDoors.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView riv_details_type_img;
        TextView tv_details_type_type;
        TextView tv_details_type_oriented;
        TextView tv_details_type_price;

        /**
         * A nested list that holds this plan's labels. Its adapter is replaced on each bind.
         */
        RecyclerView rv_details_lables_recy;

        public ViewHolder(View itemView) {
            super(itemView);
            riv_details_type_img = itemView.findViewById(R.id.riv_details_type_img);
            tv_details_type_type = itemView.findViewById(R.id.tv_details_type_type);
            tv_details_type_oriented = itemView.findViewById(R.id.tv_details_type_oriented);
            tv_details_type_price = itemView.findViewById(R.id.tv_details_type_price);
            rv_details_lables_recy = itemView.findViewById(R.id.rv_details_lables_recy);
        }
    }
}
