/*
 * Lists followed new-house entries with title, price, room/hall layout, area, location, image and
 * up to three feature labels, plus an optional selection control on each row. One flag for the
 * whole list (isShow) decides whether the control is visible. Whether a row is checked comes from
 * the item's own getB value, so the check state travels with the data through view recycling. Taps
 * on the selection area go to the clickSelect listener with the view, position and house id, and
 * taps on the main area go to the gotoDetails listener with position and house id.
 */
package com.jalvedor.mine.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvedor.R;
import com.jalvedor.util.LogUtils;
import com.jalvedor.util.bean.AttentionNewHouseBean;
import com.jalvedor.util.callback.IOnItemClickListener;
import com.jalvedor.util.callback.IOnViewStringListener;

public class FragmentPropertyAdapter extends BaseQuickAdapter<AttentionNewHouseBean.ReturnDataBean.ListBean, FragmentPropertyAdapter.ViewHolder> {

    /**
     * Set through gotoDetails. While it is null, taps on the detail area are ignored.
     */
    IOnItemClickListener itemClickListener;
    public FragmentPropertyAdapter() {
        super(R.layout.adapter_new_property);
    }

    /**
     * Select mode applies to all rows; setSelectMode rebinds every row so each picks up the new
     * visibility at once.
     */
    boolean isShow = false;
    public void setSelectMode(boolean selectMode) {
        isShow = selectMode;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final ViewHolder helper, final AttentionNewHouseBean.ReturnDataBean.ListBean item) {
        // Uses the same text formats as the order rows: room 2 and hall 1 become "2室1厅", and area
        // 95 becomes "95㎡".
        helper.setText(R.id.tv_mine_new_house_title,item.getTitle())
                .setText(R.id.tv_mine_new_house_price,item.getPrice())
                .setText(R.id.tv_mine_new_house_type,item.getRoom() + "室" + item.getHall()+"厅")
                .setText(R.id.tv_mine_new_house_area,item.getArea() +"㎡")
                .setText(R.id.tv_mine_new_house_place,item.getAreaName() + "\r" + item.getSurroundingBuildings());

        NewHouseLablesAdapter newHouseLablesAdapter = new NewHouseLablesAdapter(mContext, item.getFeatureLabels());
        ((RecyclerView)helper.getView(R.id.rv_mine_new_house_lables)).setLayoutManager(new GridLayoutManager(mContext, 3));
        ((RecyclerView)helper.getView(R.id.rv_mine_new_house_lables)).setAdapter(newHouseLablesAdapter);

        Glide.with(mContext)
                .load(item.getUrl())
                .apply(new RequestOptions().error(R.mipmap.zanwutupian).placeholder(R.mipmap.loading))
                .into((ImageView)helper.getView(R.id.riv_mine_new_house_img));
        LogUtils.d("这是boolean:" + item.getB());
        // The adapter only reads this flag. After a listener changes it, the row must be rebound,
        // for example by notifying a change, before the icon switches.
        if (item.getB()){
            LogUtils.d("这个是true");
            helper.setImageDrawable(R.id.iv_mine_new_house_select,mContext.getResources().getDrawable(R.mipmap.icon_select));
        }else{
            LogUtils.d("这是false");
            helper.setImageDrawable(R.id.iv_mine_new_house_select,mContext.getResources().getDrawable(R.mipmap.icon_select_um));

        }

        // Both branches set visibility explicitly, because a recycled row may still carry the
        // state of its previous item.
        if (isShow){
            helper.getView(R.id.ll_mine_new_house_select).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.ll_mine_new_house_select).setVisibility(View.GONE);
        }
        helper.getView(R.id.ll_mine_new_house_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iOnViewListener !=null){
                    iOnViewListener.clickView(helper.getView(R.id.ll_mine_new_house_select),helper.getLayoutPosition(),item.getHouseId());
                }
            }
        });
        helper.getView(R.id.ll_newHouse_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.Click(helper.getLayoutPosition(),item.getHouseId());
                }
            }
        });
    }
    public void gotoDetails(IOnItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }


    /**
     * Set through clickSelect and read only when the selection area is tapped, so it can be
     * registered after rows are bound.
     */
    IOnViewStringListener iOnViewListener;
    public void clickSelect(IOnViewStringListener iOnViewListener) {
        this.iOnViewListener = iOnViewListener;
    }

    public class ViewHolder extends BaseViewHolder {

        public ViewHolder(View view) {
            super(view);


        }
    }
}
