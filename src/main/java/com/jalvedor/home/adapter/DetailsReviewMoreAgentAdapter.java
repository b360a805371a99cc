/*
 * convert fills name, content and time, resets the toggle text and the content's setMax value, and
 * loads the avatar through Glide into a CircleImageView. The toggle handler looks up the button
 * again on each tap and branches on its current text. The state therefore belongs to the row's
 * views, and convert puts it back to collapsed on every bind.
 */
package com.jalvedor.home.adapter;

import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvedor.R;
import com.jalvedor.util.bean.AgentReviewBean;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Agent review rows. The tv_agent_show button switches the content between five lines and full
 * length; each row by its own state, which its button's text tells.
 */
public class DetailsReviewMoreAgentAdapter extends BaseQuickAdapter<AgentReviewBean.ReturnDataBean.ListBean, DetailsReviewMoreAgentAdapter.ViewHolder> {

    public DetailsReviewMoreAgentAdapter() {
        super(R.layout.adapter_details_review_more_agent);
    }

    @Override
    protected void convert(ViewHolder helper, AgentReviewBean.ReturnDataBean.ListBean item) {
        helper.setText(R.id.tv_agent_name, item.getUserName())
                .setText(R.id.tv_agent_content, item.getContent())
                .setText(R.id.tv_agent_time, item.getUpdateTime())
                .setText(R.id.tv_agent_show, "全文");
        // A recycled row opens collapsed, whatever the row that it showed before.
        helper.setMax(R.id.tv_agent_content, 5);
        // The loading image shows while the avatar loads; a failed or null URL shows the default
        // avatar.
        Glide.with(mContext).load(item.getImgUrl()).apply(new RequestOptions().placeholder(R.mipmap.loading).error(R.mipmap.icon_mine_data_avatar)).into((CircleImageView) helper.getView(R.id.civ_agent_avatar));
        helper.getView(R.id.tv_agent_show).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tracing a fresh row: the text is "全文", so the first tap sets "收起" and 99, and
                // the second sets "全文" and 5 again.
                if ("收起".contentEquals(((TextView) helper.getView(R.id.tv_agent_show)).getText())) {
                    helper.setText(R.id.tv_agent_show, "全文");
                    helper.setMax(R.id.tv_agent_content, 5);
                } else {
                    helper.setText(R.id.tv_agent_show, "收起");
                    helper.setMax(R.id.tv_agent_content, 99);
                }
            }
        });

    }

    public class ViewHolder extends BaseViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }
}
