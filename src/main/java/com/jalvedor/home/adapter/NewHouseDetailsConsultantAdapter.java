/*
 * Shows up to three consultants on a house detail page, each with an avatar, a name, and chat and
 * call buttons. The data comes from the broker list given at construction. Three optional
 * listeners, set through clickChat, clickCall and clickItem, receive the taps. Each handler checks
 * its listener for null, so taps with no listener set are ignored.
 */
package com.jalvedor.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalvedor.R;
import com.jalvedor.util.bean.BrokerBean;
import com.jalvedor.util.callback.IOnIntStringsListener;
import com.jalvedor.util.callback.IOnStringListener;
import com.jalvedor.util.callback.IOnStringsListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class NewHouseDetailsConsultantAdapter extends RecyclerView.Adapter<NewHouseDetailsConsultantAdapter.ViewHolder> {

    Context context;
    List<BrokerBean.ReturnDataBean.ListBean> list;

    public NewHouseDetailsConsultantAdapter(Context context, List<BrokerBean.ReturnDataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_newhouse_details_consultant, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tv_consultant.setText(list.get(position).getUserName());
        // Glide shows the loading image during the fetch and the default avatar if the head
        // address fails to load.
        Glide.with(context).load(list.get(position).getHeadAddress())
                .apply(new RequestOptions()
                        .error(R.mipmap.icon_mine_data_avatar)
                        .placeholder(R.mipmap.loading))
                .into(holder.civ_consultant);
        holder.iv_goto_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chat reports the position, then the broker's phone and id.
                if (iOnIntStringsListener != null)
                    iOnIntStringsListener.clickString(position, list.get(position).getUserPhone(), list.get(position).getId());
            }
        });
        holder.iv_goto_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Call passes the phone, then the id, as its two strings.
                if (onStringListener != null)
                    onStringListener.clickString(list.get(position).getUserPhone(), list.get(position).getId());
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole row reports the id, the position as text such as "2", and an empty
                // third string.
                if (iOnStringsListener != null)
                    iOnStringsListener.clickStrings(list.get(position).getId(), position + "", "");
            }
        });
    }

    @Override
    public int getItemCount() {
        // Caps the visible rows at three: five brokers show three, two show two, and a null list
        // shows none.
        int count = list == null ? 0 : list.size();
        return count >= 3 ? 3 : count;
    }
    /**
     * Chat-icon listener; while it is null, taps on the icon do nothing.
     */
    IOnIntStringsListener iOnIntStringsListener;
    public void clickChat(IOnIntStringsListener iOnIntStringsListener) {
        this.iOnIntStringsListener = iOnIntStringsListener;
    }
    /**
     * Call-icon listener, likewise optional.
     */
    IOnStringListener onStringListener;
    public void clickCall(IOnStringListener onStringListener) {
        this.onStringListener = onStringListener;
    }
    /**
     * Row listener, optional like the other two.
     */
    IOnStringsListener iOnStringsListener;
    public void clickItem(IOnStringsListener iOnStringsListener) {
        this.iOnStringsListener = iOnStringsListener;
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView civ_consultant;
        TextView tv_consultant;
        ImageView iv_goto_chat, iv_goto_call;

        /**
         * Looks up the four child views once per holder, so binding avoids repeated findViewById
         * calls.
         */
        public ViewHolder(View inflate) {
            super(inflate);
            civ_consultant = inflate.findViewById(R.id.civ_consultant);
            tv_consultant = inflate.findViewById(R.id.tv_consultant);
            iv_goto_chat = inflate.findViewById(R.id.iv_goto_chat);
            iv_goto_call = inflate.findViewById(R.id.iv_goto_call);
        }
    }
}
