package me.yokeyword.indexablerv;

import android.icu.text.Transliterator;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for indexablerv's IndexableAdapter (me.yokeyword.indexablerv), which no registry serves:
 * a RecyclerView adapter that sorts its items by the pinyin of getFieldIndexBy (Android's own
 * Han-Latin transliterator, API 29 and up; else the text itself) and puts a title row before each
 * index letter ("#" for anything that is not A-Z).
 */
public abstract class IndexableAdapter<T extends IndexableEntity> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TITLE = 1, CONTENT = 2;
    private final List<Object> rows = new ArrayList<>();

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    public void setDatas(List<T> datas) {
        final Map<T, String> pinyins = new IdentityHashMap<>();
        List<T> sorted = new ArrayList<>(datas);
        for (T item : sorted) {
            String pinyin = pinyin(item.getFieldIndexBy());
            pinyins.put(item, pinyin);
            item.setFieldPinyinIndexBy(pinyin);
        }
        Collections.sort(sorted, new Comparator<T>() {
            @Override
            public int compare(T a, T b) {
                String ka = pinyins.get(a), kb = pinyins.get(b);
                // "#" goes after Z.
                return (indexOf(ka).equals("#") ? "{" + ka : ka).compareTo(indexOf(kb).equals("#") ? "{" + kb : kb);
            }
        });
        rows.clear();
        String last = null;
        for (T item : sorted) {
            String index = indexOf(pinyins.get(item));
            if (!index.equals(last)) {
                rows.add(index);
                last = index;
            }
            rows.add(item);
        }
        notifyDataSetChanged();
    }

    private static String pinyin(String text) {
        String s = text == null ? "" : text;
        // Below API 29 the text is only uppercased, so Chinese text keeps its own characters and
        // sorts under "#". indexablerv differs: it makes the pinyin itself on every API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            s = Transliterator.getInstance("Han-Latin; Latin-ASCII").transliterate(s);
        }
        return s.toUpperCase(Locale.ROOT);
    }

    private static String indexOf(String pinyin) {
        char c = pinyin.isEmpty() ? '#' : pinyin.charAt(0);
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position) instanceof String ? TITLE : CONTENT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TITLE ? onCreateTitleViewHolder(parent) : onCreateContentViewHolder(parent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object row = rows.get(position);
        if (row instanceof String) {
            onBindTitleViewHolder(holder, (String) row);
        } else {
            onBindContentViewHolder(holder, (T) row);
        }
    }
}
