/*
 * Shows a list of strings in which at most one row, the one at selectedPosition, is highlighted
 * with blue text and a visible icon, while every other row has black text and no icon.
 * onBindViewHolder draws each row from that index, and a tap on a row's layout reports the row's
 * position and text to the listener set by clickItem. The adapter never changes the selection by
 * itself: the caller moves the highlight by calling setPosition, which redraws every row.
 */
package com.jalvedor.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvedor.R;
import com.jalvedor.util.callback.IOnItemClickListener;

import java.util.List;

/**
 * Single-choice list of strings: only the row at index selectedPosition is drawn highlighted,
 * with blue text and a visible icon.
 */
public class SequenceAdapter extends RecyclerView.Adapter<SequenceAdapter.ViewHolder> {

    List<String> sequenceList;
    Context context;
    /**
     * -1 matches no row index, so nothing is highlighted until setPosition is called.
     */
    int selectedPosition = -1;

    public SequenceAdapter(Context context, List<String> sequenceList) {
        this.context = context;
        this.sequenceList = sequenceList;
    }

    @Override
    @NonNull
    public SequenceAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_sequence, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.tv_recy_sequence_text.setText(sequenceList.get(position));
        // Both branches set all three properties because holders are reused, so a row that was
        // highlighted before must be reset explicitly.
        if (selectedPosition == position) {
            holder.itemView.setSelected(true);
            holder.tv_recy_sequence_text.setTextColor(context.getResources().getColor(R.color.blue_02B7E6));
            holder.iv_recy_sequence.setVisibility(View.VISIBLE);
        } else {
            holder.itemView.setSelected(false);
            holder.iv_recy_sequence.setVisibility(View.GONE);
            holder.tv_recy_sequence_text.setTextColor(context.getResources().getColor(R.color.text_black));
        }
        // The position is captured when the row is bound; a click reports it together with the
        // text shown in the row, and leaves the highlight as it is.
        holder.recy_sequence_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.Click(position, holder.tv_recy_sequence_text.getText().toString());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so it shows zero rows instead of throwing.
        return sequenceList == null ? 0 : sequenceList.size();
    }

    /**
     * notifyDataSetChanged rebinds every row, so the previously highlighted row loses its
     * highlight as well; passing -1 clears the highlight.
     */
    public void setPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout recy_sequence_layout;
        TextView tv_recy_sequence_text;
        ImageView iv_recy_sequence;

        public ViewHolder(View inflate) {
            super(inflate);
            recy_sequence_layout = inflate.findViewById(R.id.recy_sequence_layout);
            tv_recy_sequence_text = inflate.findViewById(R.id.tv_recy_sequence_text);
            iv_recy_sequence = inflate.findViewById(R.id.iv_recy_sequence);
        }
    }


    IOnItemClickListener onItemClickListener;

    /**
     * Must be called before the first tap, because the click handler calls the listener without
     * checking it.
     */
    public void clickItem(IOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
