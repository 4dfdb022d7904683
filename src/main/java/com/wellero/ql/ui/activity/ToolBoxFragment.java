/*
 * Shows a two-column grid of tool entries, each pairing a decoded label with an icon. Once the
 * view is inflated, onViewCreated looks up the RecyclerView, stores it, and calls populateTools.
 * populateTools builds the items and sets a grid layout manager and a ToolsAdapter on the
 * RecyclerView. viewCache is cleared when the view is destroyed.
 */
package com.wellero.ql.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cqsqx.ql.R;
import com.wellero.ql.model.ToolBoxItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.clean.core.StringDecoder;
import app.privonia.adapter.ToolsAdapter;

import kotlin.collections.CollectionsKt;

public final class ToolBoxFragment extends Fragment {
    public Map<Integer, View> viewCache;
    public RecyclerView recyclerView;

    public ToolBoxFragment() {
        this.viewCache = new LinkedHashMap<>();
    }

    public void clearViewCache() {
        this.viewCache.clear();
    }


    public final RecyclerView getRecyclerView() {
        return this.recyclerView;
    }

    /**
     * Needs recyclerView set and the fragment attached, since requireContext throws
     * IllegalStateException otherwise; it is called from onViewCreated after setRecyclerView.
     */
    public final void populateTools() {
        List<String> tools = CollectionsKt.listOf(new String[] {
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) });

        // Icons line up with the labels by index, so index 2 pairs the third label with
        // item_box_3.
        List<Integer> icons = CollectionsKt.listOf(new Integer[] {
                R.mipmap.item_box_1,
                R.mipmap.item_box_2,
                R.mipmap.item_box_3,
                R.mipmap.item_box_4,
                R.mipmap.item_box_5,
                R.mipmap.item_box_6 });

        Context context = requireContext();
        // Span count 2 lays the six items out as three rows of two.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        getRecyclerView().setLayoutManager(layoutManager);

    	ArrayList<ToolBoxItem> items = new ArrayList<ToolBoxItem>();
    	// The loop runs over tools.size(), so icons must have at least as many entries or
    	// icons.get throws IndexOutOfBoundsException.
    	for (int i = 0, size = tools.size(); i < size; i++) {
    		items.add(new ToolBoxItem(tools.get(i), icons.get(i)));
    	}
    	
    	ToolsAdapter adapter = new ToolsAdapter(items, requireContext());
    	getRecyclerView().setAdapter(adapter);
    }

    public final void setRecyclerView(RecyclerView v) {
        recyclerView = v;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tool_box, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stored before populateTools, which reads the view back through getRecyclerView.
        setRecyclerView(view.findViewById(R.id.rcv_tools_list));

        populateTools();
    }
}
