/*
 * Renders building-news category chips, each showing a category label and its item count, with the
 * same single-selection styling as the room chips. setPosition picks which layout position is
 * drawn as selected and redraws everything. Taps report the chip view, its current layout position
 * and the bean's raw type code to the listener given to clickItem.
 */
package com.jalvedor.home.adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvedor.R;
import com.jalvedor.util.bean.DetailsDynamicMoreNumBean;
import com.jalvedor.util.callback.IOnViewStringListener;

public class DynamicTypeAdapter extends BaseQuickAdapter<DetailsDynamicMoreNumBean.ReturnDataBean, DynamicTypeAdapter.ViewHolder> {
    /**
     * Starts at -1, which no chip position equals, so every chip starts unselected.
     */
    int selectedPosition = -1;
    IOnViewStringListener listener;

    public DynamicTypeAdapter() {
        super(R.layout.adapter_details_type_num);
    }

    public void setPosition(int i) {
        selectedPosition = i;
        // Rebinds all items so that the old selection loses its style and the new one gains it.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ViewHolder helper, DetailsDynamicMoreNumBean.ReturnDataBean item) {
        // Type codes "0" through "4" map to fixed labels, and any other code takes the last label.
        // For example, type "3" with counts 12 gives "最新活动(12)". Unlike the room chips, there is
        // no space before the parenthesis.
        helper.setText(R.id.tv_type_num, (item.type.equals("0") ? ("全部动态") :
                (item.type.equals("1") ? ("楼盘资讯") :
                        (item.type.equals("2") ? ("优惠信息") :
                                (item.type.equals("3") ? ("最新活动") :
                                        (item.type.equals("4") ? ("开盘加推") : ("五室以上")))))) + "(" + item.counts + ")");
        // The match is on the layout position, so the highlight follows the on-screen index rather
        // than a particular bean.
        if (selectedPosition == helper.getLayoutPosition()) {
            helper.setTextColor(R.id.tv_type_num, Color.WHITE)
                    .setBackgroundRes(R.id.tv_type_num, R.drawable.bg_bule_02b7e6_r15);
            helper.getView(R.id.tv_type_num).setSelected(true);
        } else {
            helper.setTextColor(R.id.tv_type_num, Color.parseColor("#999999"))
                    .setBackgroundRes(R.id.tv_type_num, R.drawable.border_gray);
            helper.getView(R.id.tv_type_num).setSelected(false);
        }
        // The listener must be set through clickItem first. The position is looked up at tap time.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.clickView(helper.itemView, helper.getLayoutPosition(), item.type);
            }
        });
    }

    public void clickItem(IOnViewStringListener listener) {
        this.listener = listener;
    }

    public class ViewHolder extends BaseViewHolder {

        public ViewHolder(View view) {
            super(view);
        }
    }
}
