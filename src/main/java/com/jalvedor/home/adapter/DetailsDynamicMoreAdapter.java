/*
 * convert fills title, content and time and resets the row, then hangs a toggle on tv_show that
 * reads the button's own text to pick the next state. The state lives only in the recycled views,
 * not in the item, so a row scrolled away and bound again comes back collapsed. clickItem only
 * stores a listener in onViewListener.
 */
package com.jalvedor.home.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvedor.R;
import com.jalvedor.util.bean.HouseDetailsDynamicMoreBean;
import com.jalvedor.util.callback.IOnViewListener;

/**
 * News rows whose content switches between two lines and full text when tv_show is tapped; each
 * row by its own state, which its tv_show text tells.
 */
public class DetailsDynamicMoreAdapter extends BaseQuickAdapter<HouseDetailsDynamicMoreBean.ReturnDataBean.ListBean, DetailsDynamicMoreAdapter.ViewHolder> {
    IOnViewListener onViewListener;

    public DetailsDynamicMoreAdapter() {
        super(R.layout.adapter_details_dynamic_more);
    }

    @Override
    protected void convert(ViewHolder holder, HouseDetailsDynamicMoreBean.ReturnDataBean.ListBean item) {
        holder.setText(R.id.tv_dynamic_more_title, item.title)
                .setText(R.id.tv_dynamic_more_content, item.content)
                .setText(R.id.tv_dynamic_more_time, item.updateTime)
                .setText(R.id.tv_show, "全文");
        // A recycled row opens collapsed, whatever the row that it showed before.
        holder.tvDynamicMoreContent.setMaxLines(2);

        holder.getView(R.id.tv_show).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // contentEquals compares against the CharSequence from getText, which need not be
                // a String. Tracing a tap on a fresh row: the text is "全文", so the else branch
                // sets "收起" and 99 lines; the next tap returns it to "全文" and 2.
                if ("收起".contentEquals(holder.tvShow.getText())) {
                    holder.tvShow.setText("全文");
                    holder.tvDynamicMoreContent.setMaxLines(2);
                } else {
                    holder.tvShow.setText("收起");
                    holder.tvDynamicMoreContent.setMaxLines(99);
                }
            }
        });
    }

    public void clickItem(IOnViewListener onViewListener) {
        this.onViewListener = onViewListener;

    }

    public class ViewHolder extends BaseViewHolder {
        /**
         * Found once when the holder is built, so taps reuse them without a lookup.
         */
        TextView tvShow, tvDynamicMoreContent;

        public ViewHolder(View view) {
            super(view);
            tvShow = view.findViewById(R.id.tv_show);
            tvDynamicMoreContent = view.findViewById(R.id.tv_dynamic_more_content);
        }
    }
}
