/*
 * Binds a list of PlusItem icon-and-label pairs to grid cells and gives every cell the fixed pixel
 * height passed to the constructor.
 */
package com.test.demo1.Message;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.test.demo1.R;

import java.util.List;

public class PlusGridAdapter extends BaseAdapter {
    private final List<PlusItem> list;
    private final int rowHeightPx;   // 要给每个格子设置的固定高度

    public PlusGridAdapter(List<PlusItem> list, int rowHeightPx) {
        this.list = list;
        this.rowHeightPx = rowHeightPx;
    }

    @Override public int getCount()          { return list.size(); }
    @Override public PlusItem getItem(int i) { return list.get(i); }
    @Override public long getItemId(int i)   { return i; }

    @Override public View getView(int i, View v, ViewGroup parent) {
        if (v == null) {
            // Inflating against the parent with attachToRoot false gives the view layout params,
            // which the height line below needs; the height is reset on every bind, including for
            // reused views.
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_plus_grid, parent, false);
        }
        /* ===== 固定行高 ===== */
        v.getLayoutParams().height = rowHeightPx;   // 像素

        PlusItem item = list.get(i);
        ((ImageView) v.findViewById(R.id.iv_icon)).setImageResource(item.icon);
        ((TextView)  v.findViewById(R.id.tv_name)).setText(item.name);
        return v;
    }
}
