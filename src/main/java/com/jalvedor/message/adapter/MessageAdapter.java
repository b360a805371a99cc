/*
 * Renders conversation rows from a list of ChatMessageItemBean. Each row shows a display name, the
 * message text, a time, a read marker and an avatar. setData swaps in a new list and redraws every
 * row. Each bind stores the row's position as a tag on the row layout, and a single per-holder
 * click listener reads that tag and passes it to the IOnItemClickListener registered through
 * clickItem.
 */
package com.jalvedor.message.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvedor.R;
import com.jalvedor.util.bean.ChatMessageItemBean;
import com.jalvedor.util.callback.IOnItemClickListener;
import com.jalvedor.util.glideutil.GlideUtils;
import com.jalvedor.util.http_utils.DateUtil;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {

    /**
     * Null until setData is called. getItemCount reports 0 in that case.
     */
    private List<ChatMessageItemBean> data;

    Context context;
    IOnItemClickListener iOnItemClickListener;

    public MessageAdapter(Context context) {
        this.context=context;
    }

    public void setData(List<ChatMessageItemBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_message, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The click listener reads this tag back to find out which row was tapped.
        holder.adapter_message_layout.setTag(position);

        ChatMessageItemBean bean = this.data.get(position);

        // The nickname is preferred. A null or empty nickname falls back to userName.
        holder.usernameTv.setText(TextUtils.isEmpty(bean.nickName) ? bean.userName : bean.nickName);
        holder.adapter_message_message_text.setText(bean.msgText);

        // A msgTime of -1 hides the time. INVISIBLE keeps its space, so the row layout does not
        // shift.
        if (bean.msgTime == -1) {
            holder.adapter_message_time_text.setVisibility(View.INVISIBLE);
        } else {
            holder.adapter_message_time_text.setVisibility(View.VISIBLE);
        }

        String time = DateUtil.formatTimeLongToText6(bean.msgTime);
        holder.adapter_message_time_text.setText(time);

        //显示已读/未读状态
        if (!bean.isAcked) {
            //未读
            holder.readStatusTv.setVisibility(View.INVISIBLE);
        } else {
            //已读
            holder.readStatusTv.setVisibility(View.VISIBLE);
        }

        //系统消息：系统消息图标
        if (TextUtils.equals(bean.imgUrl, "SYSTEM_MESSAGE_ICON")) {
            // When imgUrl holds the marker string, the icon is picked by matching userName against
            // the two fixed labels.
            if (TextUtils.equals(bean.userName, "楼盘动态")) {
                //楼盘动态
                holder.adapter_message_avatar.setImageResource(R.mipmap.system_message_yellow);
            }
            if (TextUtils.equals(bean.userName, "系统消息")) {
                //系统消息
                holder.adapter_message_avatar.setImageResource(R.mipmap.system_message_blue);
            }
        } else {
            //用户头像
            holder.adapter_message_avatar.setImageResource(R.mipmap.icon_mine_avatar);
            // The default avatar is set before any load, so a recycled row does not keep a
            // previous user's picture when avatarUrl is empty.
            if (!TextUtils.isEmpty(bean.avatarUrl)) {
                GlideUtils.loadImage(bean.avatarUrl, holder.adapter_message_avatar);
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.data == null ? 0 : this.data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout adapter_message_layout;
        ImageView adapter_message_avatar;
        TextView adapter_message_message_text;
        TextView adapter_message_time_text;
        TextView usernameTv;
        TextView readStatusTv;

        public ViewHolder(View contentView) {
            super(contentView);

            adapter_message_layout = contentView.findViewById(R.id.adapter_message_layout);
            adapter_message_avatar = contentView.findViewById(R.id.adapter_message_avatar);
            adapter_message_message_text = contentView.findViewById(R.id.adapter_message_message_text);
            adapter_message_time_text = contentView.findViewById(R.id.adapter_message_time_text);
            usernameTv = contentView.findViewById(R.id.tv_userName_MessageListItem);
            readStatusTv = contentView.findViewById(R.id.tv_readStatus_MessageListItem);

            // Attached once per holder. The position comes from the tag at click time, not from
            // when the listener was created.
            adapter_message_layout.setOnClickListener(new MessageItemListener());
        }
    }

    public List<ChatMessageItemBean> getData() {
        return data;
    }

    /**
     * Stores the click receiver. While it is null, row taps are ignored.
     */
    public  void clickItem(IOnItemClickListener iOnItemClickListener){
        this.iOnItemClickListener = iOnItemClickListener;
    }

    private class MessageItemListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            // This tag was set to an Integer in onBindViewHolder. The second Click argument is
            // always null here.
            int position = (int) v.getTag();

            if(iOnItemClickListener!=null){
                iOnItemClickListener.Click(position,null);
            }
        }
    }
}
