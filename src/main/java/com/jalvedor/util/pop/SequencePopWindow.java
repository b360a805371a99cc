/*
 * Shows a popup with a single list of five fixed sort options. A tap moves the adapter's selected
 * position to the tapped row, then forwards the row's index and name through the listener from
 * selectItem.
 */
package com.jalvedor.util.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.jalvedor.R;
import com.jalvedor.home.adapter.SequenceAdapter;
import com.jalvedor.util.callback.IOnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class SequencePopWindow extends PopupWindow {

    private LayoutInflater layoutInflater;
    Context context;
    /**
     *  一个是排序的RecyclerView
     *  所需要的适配器的条目数据
     */
    RecyclerView rvSequenceRecy;
    SequenceAdapter sequenceAdapter;
    List<String> sequenceList;
    /**
     *  将选择的条目通过接口传出去
     */
    IOnItemClickListener onItemClickListener;
    public SequencePopWindow(Context context) {
        super(context);
        layoutInflater= LayoutInflater.from(context);
        this.context=context;
        init();
    }
    private void init(){
        View view=layoutInflater.inflate(R.layout.activity_sequence,null);
        setContentView(view);

        // Fills the option list before the adapter below is constructed from it.
        setData();

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        rvSequenceRecy=view.findViewById(R.id.rv_sequence_recy);
        sequenceAdapter=new SequenceAdapter(context,sequenceList);
        rvSequenceRecy.setLayoutManager(new LinearLayoutManager(context));
        rvSequenceRecy.setAdapter(sequenceAdapter);
        // Row 0, the default sort, starts as the selected position before any tap.
        sequenceAdapter.setPosition(0);
        sequenceAdapter.clickItem(new IOnItemClickListener() {
            @Override
            public void Click(int position, String name) {
                sequenceAdapter.setPosition(position);
                // No null check here, so selectItem must be called before the first tap.
                onItemClickListener.Click(position,name);
            }
        });
    }

    /**
     * The order sets the reported index: 0 default, 1 and 2 unit price high-to-low and
     * low-to-high, 3 and 4 opening time ascending and descending.
     */
    private void setData(){
        sequenceList=new ArrayList<>();
        sequenceList.add("默认排序");
        sequenceList.add("单价由高到低");
        sequenceList.add("单价由低到高");
        sequenceList.add("开盘时间顺序");
        sequenceList.add("开盘时间倒序");
    }
    /**
     * Replaces any earlier listener; only the latest one receives taps.
     */
    public void selectItem(IOnItemClickListener onItemClickListener){

        this.onItemClickListener=onItemClickListener;
    }
}
