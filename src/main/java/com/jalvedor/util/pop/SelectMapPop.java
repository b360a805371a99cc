/*
 * Shows a popup with two tappable labels. A tap asks MyUtils.isAvilible about a fixed app package
 * name and passes the boolean result, with the label's index (0 for baidu, 1 for gaode), to the
 * listener set through clickItem.
 */
package com.jalvedor.util.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalvedor.R;
import com.jalvedor.util.MyUtils;
import com.jalvedor.util.callback.IOnBooleanListener;

public class SelectMapPop extends PopupWindow {

    private LayoutInflater layoutInflater;
    Context context;
    TextView baidu,gaode;
    IOnBooleanListener onBooleanListener;
    public SelectMapPop(Context context) {
        super(context);
        this.context=context;
        layoutInflater= LayoutInflater.from(context);
        init();
    }

    /**
     * Public, and called once by the constructor; calling it again inflates a new view and
     * replaces the content and both click handlers.
     */
    public void init(){
        View view=layoutInflater.inflate(R.layout.select_map,null,false);
        setContentView(view);
        baidu=view.findViewById(R.id.baidu);
        gaode=view.findViewById(R.id.gaode);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        baidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean installed = MyUtils.isAvilible(context, "com.baidu.BaiduMap");
                // Index 0 identifies the baidu label; this handler calls the listener without a
                // null check, so clickItem must come before the first tap.
                onBooleanListener.click(installed,0);
            }
        });
        gaode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean installed = MyUtils.isAvilible(context, "com.autonavi.minimap");
                // Unlike the other label, a tap here is ignored while no listener is set.
                if (onBooleanListener!=null)
                    onBooleanListener.click(installed,1);
            }
        });
    }
    public  void clickItem(IOnBooleanListener onBooleanListener){
        this.onBooleanListener=onBooleanListener;
    }
}
