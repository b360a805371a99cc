/*
 * Shows UserEntity items in an indexable RecyclerView list made of group header rows and entry
 * rows. The IndexableAdapter base asks for two kinds of view holder. Title holders are bound with
 * the group's index string, and content holders with the entity's nick. One inflater, taken from
 * the constructor's context, serves both kinds.
 */
package com.jalvedor.util.selectcity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvedor.R;

import me.yokeyword.indexablerv.IndexableAdapter;

public class AllCityAdapter extends IndexableAdapter<UserEntity> {
    private LayoutInflater mInflater;

    public AllCityAdapter(Context context){
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        // Inflating with the parent but not attaching to it gives the row the parent's layout
        // params, while RecyclerView adds the row itself.
        return new CityIndexVH(mInflater.inflate(R.layout.adapter_all_city_index,parent,false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        return new CityNameVH(mInflater.inflate(R.layout.adapter_all_city_name,parent,false));
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        // The cast holds because onCreateTitleViewHolder only ever creates CityIndexVH for title
        // rows.
        CityIndexVH vh = (CityIndexVH)holder;
        vh.all_city_index.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, UserEntity entity) {
        // The cast holds because onCreateContentViewHolder only ever creates CityNameVH for entry
        // rows.
        CityNameVH vh = (CityNameVH)holder;
        vh.all_city_name.setText(entity.getNick());
    }

    private class CityIndexVH extends RecyclerView.ViewHolder{
        TextView all_city_index;
        public CityIndexVH(View itemView) {
            super(itemView);
            all_city_index = itemView.findViewById(R.id.all_city_index);
        }
    }

    private class CityNameVH extends RecyclerView.ViewHolder{
        TextView all_city_name;
        public CityNameVH(View itemView) {
            super(itemView);
            all_city_name = itemView.findViewById(R.id.all_city_name);
        }
    }
}
