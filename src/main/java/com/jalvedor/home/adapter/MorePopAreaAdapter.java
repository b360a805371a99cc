/*
 * Shows area strings as selectable chips, colouring each row from a shared position-to-boolean map
 * and passing taps to a listener. The constructor fills the map with false for each index.
 * onBindViewHolder reads the map to choose blue-with-white or gray styling, and a tap forwards the
 * row view, the position and an empty string. clickItem must be called before any tap, since the
 * click handler calls the listener without a null check.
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
import com.jalvedor.util.callback.IOnViewStringListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MorePopAreaAdapter extends RecyclerView.Adapter<MorePopAreaAdapter.ViewHolder> {

	Context context;
	List<String> areaList;
	IOnViewStringListener iOnViewStringListener;

	public MorePopAreaAdapter(Context context, List<String> areaList) {
		this.context = context;
		this.areaList = areaList;
		init();
	}

	/**
	 * Static, so every instance of this class shares one map and each new adapter replaces it;
	 * nothing here sets an entry to true, so selection changes come from outside code followed by
	 * a rebind.
	 */
	public static Map<Integer, Boolean> isSelect;

	public void init() {
		isSelect = new HashMap<Integer, Boolean>();
		for (int i = 0; i < areaList.size(); i++) {
			isSelect.put(i, false);
		}
	}

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_pop_more_area, parent, false));
	}

	@Override
	public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
		// Unboxing needs an entry for every bound position; for example, a fourth item added after
		// a three-item map was built has no key.
		if (isSelect.get(position)) {
			holder.itemView.setBackgroundResource(R.drawable.bg_bule_02b7e6_r15);
			holder.tv_adapter_more_area.setTextColor(context.getResources().getColor(R.color.white));
		} else {
			holder.itemView.setBackgroundResource(R.drawable.solid_corners_gray);
			holder.tv_adapter_more_area.setTextColor(context.getResources().getColor(R.color.text_light_gray));
		}
		holder.tv_adapter_more_area.setText(areaList.get(position));
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				iOnViewStringListener.clickView(holder.itemView, position, "");
			}
		});
	}

	@Override
	public int getItemCount() {
		return areaList == null ? 0 : areaList.size();
	}

	public void clickItem(IOnViewStringListener iOnViewStringListener) {
		this.iOnViewStringListener = iOnViewStringListener;
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		TextView tv_adapter_more_area;

		public ViewHolder(View inflate) {
			super(inflate);
			tv_adapter_more_area = inflate.findViewById(R.id.tv_adapter_more_area);
		}
	}
}
