/*
 * Builds a popup for choosing a price filter in two ways. A left list picks the price kind (index
 * 0 total price, index 1 unit price) and swaps the right list between two fixed range lists. A
 * click on the right list reports the kind, the row index and the row name through the listener
 * from clickTwo. Separately, two text fields and a confirm button report a custom range through
 * the listener from clickDetermine. Both listeners are called without null checks, so they must be
 * registered before the user interacts.
 */
package com.jalvedor.util.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.jalvedor.R;
import com.jalvedor.home.adapter.PriceOneAdapter;
import com.jalvedor.home.adapter.PriceTwoAdapter;
import com.jalvedor.util.callback.IOnIntsStringListener;
import com.jalvedor.util.callback.IOnItemClickListener;
import com.jalvedor.util.callback.IOnStringsListener;

import java.util.ArrayList;
import java.util.List;

public class PricePopWindow extends PopupWindow{

    private LayoutInflater layoutInflater;
    RecyclerView rvPriceOneRecy,rvPriceTwoRecy;
    PriceOneAdapter priceOneAdapter;
    PriceTwoAdapter priceTwoAdapter;
    List<String> typePriceList;
    List<String> priceList;
    List<String> unitPriceList;
    Context context;
    IOnIntsStringListener onIntsStringListener;
    IOnStringsListener onStringsListener;
    LinearLayout llPriceDetermine;
    EditText etPriceLow,etPriceHigh;
    String priceName;
    int first=0;
    public PricePopWindow(Context context) {
        super(context);
        layoutInflater= LayoutInflater.from(context);
        this.context=context;
        init();
    }
    private void init(){
        View view=layoutInflater.inflate(R.layout.activity_price,null);
        setContentView(view);
        rvPriceOneRecy=view.findViewById(R.id.rv_price_one_recy);
        rvPriceTwoRecy=view.findViewById(R.id.rv_price_two_recy);
        llPriceDetermine=view.findViewById(R.id.ll_price_determine);
        etPriceLow=view.findViewById(R.id.et_price_low);
        etPriceHigh=view.findViewById(R.id.et_price_high);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The lists are filled first because the adapters below are constructed from them.
        setData();
        // The right adapter is created before the left one's click handler is installed, because
        // that handler calls setPosition on the current right adapter before replacing it.
        if (first==0){
            priceTwoAdapter=new PriceTwoAdapter(context,priceList);
            rvPriceTwoRecy.setLayoutManager(new LinearLayoutManager(context));
            rvPriceTwoRecy.setAdapter(priceTwoAdapter);
            priceTwoAdapter.setPosition(0);
            priceTwoAdapter.clickItem(new IOnItemClickListener() {
                @Override
                public void Click(int position, String name) {
                    priceTwoAdapter.setPosition(position);
                    // Reports kind 0 because the right list starts on the total-price ranges; e.g.
                    // a tap on row 2, the 30-50万 range, sends kind 0 and index 2 with the
                    // adapter's name.
                    onIntsStringListener.clickItem(0,position,name);
                }
            });
            first++;
        }

        priceOneAdapter=new PriceOneAdapter(context,typePriceList);
        rvPriceOneRecy.setLayoutManager(new LinearLayoutManager(context));
        rvPriceOneRecy.setAdapter(priceOneAdapter);
        priceOneAdapter.setPosition(0);
        priceOneAdapter.clickItem(new IOnItemClickListener() {
            @Override
            public void Click(int position, String name) {
                priceOneAdapter.setPosition(position);
                // Only indexes 0 and 1 exist in the kind list; each branch builds a fresh right
                // adapter over the matching range list and a new handler that tags its reports
                // with that kind.
                if (position==0){
                    priceTwoAdapter.setPosition(0);
                    priceTwoAdapter=new PriceTwoAdapter(context,priceList);
                    rvPriceTwoRecy.setLayoutManager(new LinearLayoutManager(context));
                    rvPriceTwoRecy.setAdapter(priceTwoAdapter);
                    priceTwoAdapter.clickItem(new IOnItemClickListener() {
                        @Override
                        public void Click(int position, String name) {
                            priceTwoAdapter.setPosition(position);
                            onIntsStringListener.clickItem(0,position,name);
                        }
                    });
                }else if (position==1){
                    priceTwoAdapter.setPosition(0);
                    priceTwoAdapter=new PriceTwoAdapter(context,unitPriceList);
                    rvPriceTwoRecy.setLayoutManager(new LinearLayoutManager(context));
                    rvPriceTwoRecy.setAdapter(priceTwoAdapter);
                    priceTwoAdapter.clickItem(new IOnItemClickListener() {
                        @Override
                        public void Click(int position, String name) {
                            priceTwoAdapter.setPosition(position);
                            // Reports kind 1 with the row index in the unit-price list, e.g. the
                            // 1万以下 row sends kind 1 and index 1.
                            onIntsStringListener.clickItem(1,position,name);
                        }
                    });
                }
            }
        });
        llPriceDetermine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both fields must be non-empty; otherwise the tap does nothing.
                if (!TextUtils.isEmpty(etPriceLow.getText().toString())
                        &&!TextUtils.isEmpty(etPriceHigh.getText().toString())){
                    // High must be at least low, so equal bounds pass: low 50 and high 50 report,
                    // while low 50 and high 30 report nothing.
                    if (Double.valueOf(etPriceHigh.getText().toString())>=Double.valueOf(etPriceLow.getText().toString())){
                        // Sends the display label followed by the raw bounds, e.g. low 30 and high
                        // 50 give ("30-50万", "30", "50"); the bounds go out as typed strings, not
                        // as parsed numbers.
                        onStringsListener.clickStrings(etPriceLow.getText().toString()+"-"+
                                etPriceHigh.getText().toString()+"万",etPriceLow.getText().toString(),etPriceHigh.getText().toString());
                    }
                }
            }
        });
    }
    /**
     * Fixed option lists: two price kinds, then seven total-price ranges and seven unit-price
     * ranges, each starting with the no-limit entry at index 0.
     */
    private void setData(){
        typePriceList=new ArrayList<>();
        typePriceList.add("总价");
        typePriceList.add("单价");
        priceList=new ArrayList<>();
        priceList.add("不限");
        priceList.add("30万以下");
        priceList.add("30-50万");
        priceList.add("50-80万");
        priceList.add("80-100万");
        priceList.add("100-150万");
        priceList.add("150万以上");
        unitPriceList=new ArrayList<>();
        unitPriceList.add("不限");
        unitPriceList.add("1万以下");
        unitPriceList.add("1-1.2万");
        unitPriceList.add("1.2-1.5万");
        unitPriceList.add("1.5-1.8万");
        unitPriceList.add("1.8-2万");
        unitPriceList.add("2万以上");
    }
    public void clickTwo(IOnIntsStringListener onIntsStringListener){

        this.onIntsStringListener=onIntsStringListener;
    }
    public void clickDetermine(IOnStringsListener onStringsListener){

        this.onStringsListener=onStringsListener;
    }
}
