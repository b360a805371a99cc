/*
 * Presents type options as selectable chips in a RecyclerView, choosing colours from a static map
 * keyed by position. Taps notify a listener with the row view and the position. The map is
 * refilled with false for every index whenever an adapter is constructed, so selections start
 * cleared.
 */
package com.jalvedor.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvedor.R;
import com.jalvedor.util.callback.IOnViewListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MorePopTypeAdapter extends RecyclerView.Adapter<MorePopTypeAdapter.ViewHolder> {

	Context context;
	List<String> typeList;
	IOnViewListener iOnViewListener;

	public MorePopTypeAdapter(Context context, List<String> typeList) {
		this.context = context;
		this.typeList = typeList;
		init();
	}

	/**
	 * Class-wide, not per instance; outside code can flip an entry and then rebind to change a
	 * chip's look.
	 */
	public static Map<Integer, Boolean> isSelect;

	public void init() {
		isSelect = new HashMap<Integer, Boolean>();
		for (int i = 0; i < typeList.size(); i++) {
			isSelect.put(i, false);
		}
	}

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_pop_more_type, parent, false));
	}

	@Override
	public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
		// True gives the blue background and white text, false the gray pair; a position absent
		// from the map fails when unboxed.
		if (isSelect.get(position)) {
			holder.itemView.setBackgroundResource(R.drawable.bg_bule_02b7e6_r15);
			holder.tv_adapter_more_type.setTextColor(context.getResources().getColor(R.color.white));
		} else {
			holder.itemView.setBackgroundResource(R.drawable.solid_corners_gray);
			holder.tv_adapter_more_type.setTextColor(context.getResources().getColor(R.color.text_light_gray));
		}
		holder.tv_adapter_more_type.setText(typeList.get(position));
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				iOnViewListener.clickView(holder.itemView, position);
			}
		});
	}

	@Override
	public int getItemCount() {
		return typeList == null ? 0 : typeList.size();
	}

	/**
	 * Must be called before any tap, because onClick invokes the stored listener directly.
	 */
	public void clickItem(IOnViewListener iOnViewListener) {
		this.iOnViewListener = iOnViewListener;
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		TextView tv_adapter_more_type;

		public ViewHolder(View inflate) {
			super(inflate);
			tv_adapter_more_type = inflate.findViewById(R.id.tv_adapter_more_type);
		}
	}
}
