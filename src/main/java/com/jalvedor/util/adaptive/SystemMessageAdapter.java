/*
 * Binds each ListBean into adapter_system_message and keeps the expanded state on the item itself.
 */
package com.jalvedor.util.adaptive;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvedor.R;
import com.jalvedor.util.bean.SystemMsgItemBean;

/**
 * 系统通知列表：标题、内容、时间。内容默认最多两行，点一下展开/收起（isExpand）
 */
public class SystemMessageAdapter extends BaseQuickAdapter<SystemMsgItemBean.ListBean, BaseViewHolder> {

    public SystemMessageAdapter() {
        super(R.layout.adapter_system_message);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SystemMsgItemBean.ListBean item) {
        helper.setText(R.id.tv_system_message_title, item.title)
                .setText(R.id.tv_system_message_content, item.content)
                .setText(R.id.tv_system_message_time, item.create_time);
        final TextView content = helper.getView(R.id.tv_system_message_content);
        // Reapplied on every bind because holders are reused; otherwise a recycled row would keep
        // the previous item's line limit. Integer.MAX_VALUE removes the limit.
        content.setMaxLines(item.isExpand ? Integer.MAX_VALUE : 2);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flipping the flag on the item lets the state survive scrolling. This row's
                // TextView is updated directly without notifying the adapter.
                item.isExpand = !item.isExpand;
                content.setMaxLines(item.isExpand ? Integer.MAX_VALUE : 2);
            }
        });
    }
}
