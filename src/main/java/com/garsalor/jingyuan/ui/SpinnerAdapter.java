/*
 * List adapter that shows items as text rows for a spinner and gives the last row its own
 * background. refreshData swaps in a new list and clamps the selected index. getView recycles rows
 * through ViewHolder and sets each row's text from the item's toString(). The type parameter named
 * String is a generic type variable, not java.lang.String.
 */
package com.garsalor.jingyuan.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garsalor.jingyuan.R;

import java.util.ArrayList;
import java.util.List;

public class SpinnerAdapter<String> extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<String> mObjects = new ArrayList<String>();
    private int mSelectItem = 0;

    public SpinnerAdapter(Context context) {
        super();
        init(context);
    }

    /**
     * Clamps selIndex into the list's range, e.g. -3 becomes 0 and 10 on a 4-item list becomes 3;
     * an empty list leaves it at -1. This does not notify the adapter, so the caller must do that
     * for the view to redraw.
     */
    public void refreshData(List<String> objects, int selIndex) {
        mObjects = objects;
        if (selIndex < 0){
            selIndex = 0;
        }
        if (selIndex >= objects.size()){
            selIndex = mObjects.size() -1;
        }
        mSelectItem = selIndex;
    }

    public interface IOnItemSelectListener{
        public void onItemClick(int pos);
    };

    private void init(Context context) {
        mContext = context;
        mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return mObjects.size();
    }

    public String getItem(int pos) {
        return mObjects.get(pos);
    }

    /**
     * The position doubles as the id, so ids change whenever the list is replaced.
     */
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated and its TextView cached in the tag only when no recycled view is
        // offered; otherwise the cached holder is reused.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.spiner_item_layout, null);
            holder = new ViewHolder();
            holder.mTextView = (TextView)convertView.findViewById(R.id.dc_textview);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }

        String item = getItem(pos);

        // Both branches set a background, so a recycled row never keeps the last-row style by
        // mistake.
        if (pos == (mObjects.size()-1)){
            holder.mTextView.setBackgroundResource(R.drawable.bg_blue_line_4_0002);
        } else {
            holder.mTextView.setBackgroundResource(R.drawable.bg_blue_line_4_0001);
        }

        holder.mTextView.setText(item.toString());
        return convertView;
    }

    public static class ViewHolder {
        public TextView mTextView;
    }
}
