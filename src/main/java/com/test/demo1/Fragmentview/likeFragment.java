/*
 * Inflates the community tab and sets up its card grid: a RecyclerView with two columns, fed by a
 * GridAdapter.
 */
package com.test.demo1.Fragmentview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.test.demo1.Adaper.GridAdapter;
import com.test.demo1.R;

import java.util.ArrayList;

/**
 * Community tab: the card grid of channels.
 */
public class likeFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_like, container, false);
        RecyclerView rv = view.findViewById(R.id.rvTagCloud);
        rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The fragment hands the adapter only a new empty list and keeps no reference to either,
        // so any rows shown come from GridAdapter itself.
        rv.setAdapter(new GridAdapter(getContext(), new ArrayList<>()));
        return view;
    }
}
