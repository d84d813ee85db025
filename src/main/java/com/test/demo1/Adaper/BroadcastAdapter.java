/*
 * Lists Broadcast entries in a RecyclerView and reports taps: clicking a row passes that entry's
 * body text to the listener given to the constructor. submitList swaps in the whole list, turning
 * null into an empty one, and redraws every row. The row layout is inflated as it is, and no
 * Broadcast fields are written into its views.
 */
package com.test.demo1.Adaper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.test.demo1.Broadcast.Broadcast;
import com.test.demo1.R;

import java.util.ArrayList;
import java.util.List;

public class BroadcastAdapter extends RecyclerView.Adapter<BroadcastAdapter.VH> {

    private List<Broadcast> data = new ArrayList<>();
    private OnItemClickListener listener;

    public BroadcastAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }
    public interface OnItemClickListener{
        void onItemClick(String body);
    }

    public void submitList(List<Broadcast> list) {
        data = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_broadcast, parent, false);

        return new VH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull VH h, int position) {
        Broadcast broadcast = data.get(position);
        // Each bind sets a new click handler that captures this position's broadcast, so a
        // recycled holder reports its current entry. The listener is called directly, so it must
        // be non-null.
        h.itemView.setOnClickListener(v->listener.onItemClick(broadcast.body));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class VH extends RecyclerView.ViewHolder {
        RelativeLayout item;
        VH(@NonNull View v) {
            super(v);
            item=v.findViewById(R.id.broadcast_item);
        }
    }
}
