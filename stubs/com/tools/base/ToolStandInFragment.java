/* Stand-in base for the separate tool products that PrivoNiaActivity hosts: shows the tool's name, nothing else. */
package com.tools.base;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public abstract class ToolStandInFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView nameView = new TextView(inflater.getContext());
        nameView.setGravity(Gravity.CENTER);
        nameView.setTextSize(20);
        nameView.setText(getToolName());
        return nameView;
    }

    /** The tool's name: the class's simple name without "Fragment". */
    public String getToolName() {
        String name = getClass().getSimpleName();
        return name.endsWith("Fragment") ? name.substring(0, name.length() - "Fragment".length()) : name;
    }
}
