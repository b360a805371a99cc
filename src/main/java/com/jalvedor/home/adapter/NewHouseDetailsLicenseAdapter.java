/*
 * A RecyclerView adapter that shows one row per presale permit. Each row holds the permit number
 * as text and the permit image, which Glide loads from a URL. The list is kept by reference and
 * used as given, and a null list shows no rows.
 */
package com.jalvedor.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalvedor.R;
import com.jalvedor.util.MyUtils;
import com.jalvedor.util.bean.HouseDetailsMoreBean;
import com.jalvedor.util.round_image.RoundImageView;

import java.util.List;

public class NewHouseDetailsLicenseAdapter extends RecyclerView.Adapter<NewHouseDetailsLicenseAdapter.ViewHolder> {

    Context context;

    /**
     * Each entry gives its number through value and its image URL through img. Row index equals
     * list index.
     */
    List<HouseDetailsMoreBean.ReturnDataBean.BookingCertificateUrl2> presalePermits;

    public NewHouseDetailsLicenseAdapter(Context context, List<HouseDetailsMoreBean.ReturnDataBean.BookingCertificateUrl2> presalePermits) {
        this.context = context;
        this.presalePermits = presalePermits;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_newhouse_details_license,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The value goes through MyUtils.insteadNull before it reaches the TextView.
        holder.tv_adapter_license_permitNum.setText(MyUtils.insteadNull(presalePermits.get(position).value));
        // While the image loads, Glide shows the loading mipmap. If the load fails, it shows the
        // zanwutupian mipmap instead. Because both are set on every bind, a recycled row never
        // keeps the previous permit's image.
        Glide.with(context).load(presalePermits.get(position).img).apply(new RequestOptions().error(R.mipmap.zanwutupian).placeholder(R.mipmap.loading)).into(holder.iv_license_img);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView draws nothing and never calls
        // onBindViewHolder.
        if(presalePermits == null){
            return 0;}
        return presalePermits.size();
    }

    /**
     * Looks up the row's views once, when the row is created, so that binding does not search the
     * view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView tv_adapter_license_permitNum;
        RoundImageView iv_license_img;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_adapter_license_permitNum = itemView.findViewById(R.id.tv_adapter_license_permitNum);
            iv_license_img = itemView.findViewById(R.id.iv_license_img);
        }
    }
}
