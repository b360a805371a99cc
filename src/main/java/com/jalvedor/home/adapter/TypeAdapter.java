/*
 * Shows a single-choice list of type names, with the selected row marked by a blue, selected text
 * view and a selection icon. Every other row shows black text and an image set to the white color
 * resource. The caller sets the highlighted index with setPosition, which redraws all rows. A tap
 * anywhere on a row reports its position and text through the listener set by clickItem.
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

import com.jalvedor.R;
import com.jalvedor.util.callback.IOnItemClickListener;

import java.util.List;

public class TypeAdapter extends RecyclerView.Adapter<TypeAdapter.ViewHolder> {
    List<String> typeList;
    Context context;
    /**
     * -1 matches no row, so every row starts out unselected.
     */
    int selectedPosition = -1;

    public TypeAdapter(Context context, List<String> typeList) {
        this.context = context;
        this.typeList = typeList;
    }

    @Override
    @NonNull
    public TypeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_type, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.tv_type_text.setText(typeList.get(position));
        // Only row 0 has its image background cleared to null; the other rows keep the background
        // set by the layout.
        if (position == 0) {
            holder.iv_type.setBackground(null);
        }
        if (selectedPosition == position) {
            // Every branch sets the image, selected state and text color, so a reused holder never
            // keeps the previous row's look.
            holder.iv_type.setImageResource(R.mipmap.icon_select_show);
            holder.tv_type_text.setSelected(true);
            holder.tv_type_text.setTextColor(context.getResources().getColor(R.color.blue_02B7E6));
        } else {
            holder.iv_type.setImageResource(R.color.white);
            holder.tv_type_text.setSelected(false);
            holder.tv_type_text.setTextColor(context.getResources().getColor(R.color.text_black));
        }
        // The listener is set on the whole item view, so a tap anywhere in the row counts; the
        // position is the one captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.Click(position, holder.tv_type_text.getText().toString());
            }
        });
    }

    @Override
    public int getItemCount() {
        return typeList == null ? 0 : typeList.size();
    }

    /**
     * After the change every row is rebound, so the old selection is drawn unselected and the new
     * one selected.
     */
    public void setPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_type_text;
        ImageView iv_type;

        public ViewHolder(View inflate) {
            super(inflate);
            tv_type_text = inflate.findViewById(R.id.tv_type_text);
            iv_type = inflate.findViewById(R.id.iv_type);
        }
    }

    IOnItemClickListener onItemClickListener;

    public void clickItem(IOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
