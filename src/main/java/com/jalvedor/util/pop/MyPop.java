/*
 * Shows a focusable popup holding a list of strings and a close button, and passes both kinds of
 * taps to listeners set after construction. init inflates pop_my and feeds itemList to a
 * PopAdapter shown as a vertical list. Item clicks from that adapter are relayed to the clickItem
 * listener, and the close text sends two empty strings to the clickClose listener. Neither path
 * dismisses the popup here, so closing is left to the listeners.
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
import android.widget.TextView;

import com.jalvedor.R;
import com.jalvedor.util.callback.IOnItemClickListener;
import com.jalvedor.util.callback.IOnStringListener;

import java.util.List;

public class MyPop extends PopupWindow{
    List<String> itemList;
    Context context;
    LayoutInflater layoutInflater;
    RecyclerView recy;
    TextView tvClose;

    IOnItemClickListener onItemClickListener;
    IOnStringListener onStringListener;

    public MyPop(Context context, List<String> itemList) {
        super(context);
        this.context = context;
        this.itemList = itemList;
        layoutInflater = LayoutInflater.from(context);
        init();
    }

    private void init(){
        // Inflated with a null parent and attachToRoot false, so the popup's own WRAP_CONTENT size
        // decides its bounds.
        View view = layoutInflater.inflate(R.layout.pop_my,null,false);
        setContentView(view);

        recy = view.findViewById(R.id.recy);
        tvClose = view.findViewById(R.id.tv_close);


        //设置宽高
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        //设置PopWindow可点击
        setFocusable(true);
        // A non-null transparent background with focus lets the popup take input focus, so the
        // back key and outside touches can close it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        //关闭
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close reports ("", "") and does not dismiss; with no listener set, tapping it
                // does nothing.
                if(onStringListener != null){
                    onStringListener.clickString("","");
                }
            }
        });

        PopAdapter adapter = new PopAdapter(context,itemList);
        recy.setLayoutManager(new LinearLayoutManager(context));
        recy.setAdapter(adapter);
        // This relay is registered once and reads onItemClickListener at click time, so a listener
        // passed to clickItem after construction still receives the position and value.
        adapter.clickItem(new IOnItemClickListener() {
            @Override
            public void Click(int position, String value) {
                if(onItemClickListener != null){
                    onItemClickListener.Click(position,value);
                }
            }
        });

    }

    public void clickItem(IOnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    public void clickClose(IOnStringListener  onStringListener){
        this.onStringListener = onStringListener;
    }

}
