/*
 * Builds a focusable, wrap-content popup with two linked lists for picking a place. The first list
 * drives the second. A click on the first list reports the picked name with an empty area id, then
 * replaces the second list's adapter and its click handler. Clicks on the second list store the
 * area id and place name on the window and report them with the clicked position. Both levels
 * report through the one listener set by clickButton, which has to be registered before the user
 * clicks because the handlers call it directly.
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
import com.jalvedor.home.adapter.PlaceOneAdapter;
import com.jalvedor.home.adapter.PlaceThreeAdapter;
import com.jalvedor.home.adapter.PlaceTwoAdapter;
import com.jalvedor.util.LogUtils;
import com.jalvedor.util.bean.AreaDistrictBean;
import com.jalvedor.util.callback.IOnIntStringsListener;
import com.jalvedor.util.callback.IOnItemClickListener;

public class PlacePopWindow  extends PopupWindow{
    private LayoutInflater layoutInflater;
    Context context;
    RecyclerView recy_place_one,recy_place_two,recy_place_three;
    PlaceOneAdapter placeOneAdapter;
    PlaceTwoAdapter placeTwoAdapter;
    PlaceThreeAdapter placeThreeAdapter;
    IOnIntStringsListener onIntStringsListener;
    int first=0;
    AreaDistrictBean areaDistrictBean;
    /**
     * Last selection kept for reporting: a first-list click clears it to an empty string, and the
     * second list's callback sets it.
     */
    String areaId="";
    String  placeName="";
    public PlacePopWindow(Context context, AreaDistrictBean areaDistrictBean) {
        super(context);
        this.context=context;
        layoutInflater= LayoutInflater.from(context);
        this.areaDistrictBean=areaDistrictBean;
        init();
    }
    private void init(){
        View view=layoutInflater.inflate(R.layout.activity_place,null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        recy_place_one=view.findViewById(R.id.recy_place_one);
        recy_place_two=view.findViewById(R.id.recy_place_two);
        placeOneAdapter=new PlaceOneAdapter(context);
        recy_place_one.setLayoutManager(new LinearLayoutManager(context));
        recy_place_one.setAdapter(placeOneAdapter);
        placeOneAdapter.setPosition(0);
        placeOneAdapter.onClick(new IOnItemClickListener() {
            @Override
            public void Click(int position, String name) {
                LogUtils.w("没点之前这个值是:"+position);
                // An incoming -1 is treated as index 0, so the first row gets the selection
                // instead of a negative index.
                if (position==-1)
                    position=0;
                placeOneAdapter.setPosition(position);
                placeName=name;
                areaId="";
                // Reports level 0 with an empty area id: clicking a first-list row named X sends
                // (0, "", X) whatever the row's index.
                onIntStringsListener.clickString(0,areaId,placeName);
                // A fresh adapter built from the same bean replaces the old one, so the second
                // list and its selection start over at index 0 after every first-list click.
                placeTwoAdapter=new PlaceTwoAdapter(context,areaDistrictBean);
                recy_place_two.setLayoutManager(new LinearLayoutManager(context));
                recy_place_two.setAdapter(placeTwoAdapter);
                placeTwoAdapter.setPosition(0);
                placeTwoAdapter.onClick(new IOnIntStringsListener() {
                    @Override
                    public void clickString(int position, String areaId, String placeName) {
                        if (position==-1)
                            position=0;
                        placeTwoAdapter.setPosition(position);
                        LogUtils.d(placeName);
                        // Qualified with PlacePopWindow.this because the callback parameters
                        // shadow the fields of the same names.
                        PlacePopWindow.this.placeName=placeName;
                        PlacePopWindow.this.areaId=areaId;
                        onIntStringsListener.clickString(position,PlacePopWindow.this.areaId,PlacePopWindow.this.placeName);
                    }
                });
            }
        });
        // first is 0 when init runs from the constructor, so this fills the second list before any
        // first-list click and then sets first to 1; its handler matches the one installed on each
        // rebuild.
        if (first==0){
            placeTwoAdapter=new PlaceTwoAdapter(context,areaDistrictBean);
            recy_place_two.setLayoutManager(new LinearLayoutManager(context));
            recy_place_two.setAdapter(placeTwoAdapter);
            placeTwoAdapter.setPosition(0);
            placeTwoAdapter.onClick(new IOnIntStringsListener() {
                @Override
                public void clickString(int position, String areaId, String placeName) {
                    if (position==-1)
                        position=0;
                    placeTwoAdapter.setPosition(position);
                    PlacePopWindow.this.placeName=placeName;
                    PlacePopWindow.this.areaId=areaId;
                    onIntStringsListener.clickString(position,PlacePopWindow.this.areaId,PlacePopWindow.this.placeName);
                }
            });
            first++;
        }

    }
    public void clickButton(IOnIntStringsListener onIntStringsListener){

        this.onIntStringsListener=onIntStringsListener;
    }
}
