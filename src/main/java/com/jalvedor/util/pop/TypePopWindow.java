/*
 * Shows a popup with one list of seven fixed room-count options; a tap moves the adapter's
 * selected position to that row and passes its index and name to the listener from selectType.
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
import com.jalvedor.home.adapter.TypeAdapter;
import com.jalvedor.util.callback.IOnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class TypePopWindow extends PopupWindow {

    private LayoutInflater layoutInflater;
    Context context;
    RecyclerView rvTypeRecy;
    TypeAdapter typeAdapter;
    List<String> typeList;
    IOnItemClickListener onItemClickListener;
    public TypePopWindow(Context context) {
        super(context);
        this.context=context;
        layoutInflater= LayoutInflater.from(context);
        init();
    }
    private void init(){
        View view=layoutInflater.inflate(R.layout.activity_type,null);
        setContentView(view);
        // Must run before the adapter is built, because the adapter receives typeList.
        setData();
        rvTypeRecy=view.findViewById(R.id.rv_type_recy);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        typeAdapter=new TypeAdapter(context,typeList);
        rvTypeRecy.setLayoutManager(new LinearLayoutManager(context));
        rvTypeRecy.setAdapter(typeAdapter);
        // Index 0, the no-limit entry, starts selected.
        typeAdapter.setPosition(0);
        typeAdapter.clickItem(new IOnItemClickListener() {
            @Override
            public void Click(int position, String name) {
                typeAdapter.setPosition(position);
                // Called without a null check, so selectType has to be set before the first tap.
                onItemClickListener.Click(position,name);
            }
        });
    }
    /**
     * Index 0 is no limit, 1 to 5 match one to five rooms, and 6 is more than five rooms; e.g. the
     * 三室 row is index 3.
     */
    private void setData(){
        typeList=new ArrayList<>();
        typeList.add("不限");
        typeList.add("一室");
        typeList.add("二室");
        typeList.add("三室");
        typeList.add("四室");
        typeList.add("五室");
        typeList.add("五室以上");
    }
    /**
     * Keeps one listener; a later call replaces the earlier one.
     */
    public void selectType(IOnItemClickListener onItemClickListener){

        this.onItemClickListener=onItemClickListener;
    }

}
