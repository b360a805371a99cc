/*
 * Renders room-count filter chips from server beans, each showing a room label and its count.
 * Exactly one chip, the one whose layout position equals selectedPosition, gets the blue selected
 * style. The owner moves that highlight with setPosition, which rebinds every chip. Taps go to the
 * listener registered through clickItem, together with the bean's raw room code.
 */
package com.jalvedor.home.adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvedor.R;
import com.jalvedor.util.bean.DetailsTypeMoreNumBean;
import com.jalvedor.util.callback.IOnViewStringListener;

/**
 * Description:户型数目
 */
public class DetailsTypeMoreNumAdapter extends BaseQuickAdapter<DetailsTypeMoreNumBean.ReturnDataBean, DetailsTypeMoreNumAdapter.ViewHolder> {
    /**
     * -1 matches no layout position, so no chip is highlighted until setPosition is called.
     */
    int selectedPosition = -1;
    IOnViewStringListener listener;

    public DetailsTypeMoreNumAdapter() {
        super(R.layout.adapter_details_type_num);
    }

    public void setPosition(int i) {
        selectedPosition = i;
        // A full refresh is used so that both the previously selected chip and the new one are
        // rebound and swap styles.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ViewHolder holder, DetailsTypeMoreNumBean.ReturnDataBean returnDataBean) {
        // Room codes "0" through "5" map to fixed labels, and any other code gets "五室以上". For
        // example, room "2" with count 7 gives "两室  (7)". getRoom must be non-null, or equals
        // throws.
        holder.setText(R.id.tv_type_num, (returnDataBean.getRoom().equals("0") ? ("全部") :
                (returnDataBean.getRoom().equals("1") ? ("一室") :
                        (returnDataBean.getRoom().equals("2") ? ("两室") :
                                (returnDataBean.getRoom().equals("3") ? ("三室") :
                                        (returnDataBean.getRoom().equals("4") ? ("四室") :
                                                (returnDataBean.getRoom().equals("5") ? ("五室") : ("五室以上"))))))) + "  (" + returnDataBean.getCount() + ")");
        if (selectedPosition == holder.getLayoutPosition()) {
            holder.setTextColor(R.id.tv_type_num, Color.WHITE)
                    .setBackgroundRes(R.id.tv_type_num, R.drawable.bg_bule_02b7e6_r15);
            // Keeps the view's selected state in step with the style just applied. Recycled views
            // carry the previous state, so both branches set it.
            holder.getView(R.id.tv_type_num).setSelected(true);
        } else {
            holder.setTextColor(R.id.tv_type_num, Color.parseColor("#999999"))
                    .setBackgroundRes(R.id.tv_type_num, R.drawable.border_gray);
            holder.getView(R.id.tv_type_num).setSelected(false);
        }
        // clickItem must be called before any tap, since the listener is used without a null
        // check. The position is read when the tap happens, not when the chip was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.clickView(holder.itemView, holder.getLayoutPosition(), returnDataBean.getRoom());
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
