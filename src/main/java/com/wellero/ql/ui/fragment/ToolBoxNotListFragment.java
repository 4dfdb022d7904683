/*
 * Shows a fixed set of seven tool entries and opens PrivoNiaActivity for the one chosen.
 * onViewCreated attaches a click listener to each item view, and each listener calls the matching
 * static clickItem method. Each clickItem method passes a decoded tool name to openTool, which
 * puts it in the intent as an extra. viewCache is only cleared, in onDestroyView; nothing in this
 * class adds to it.
 */
package com.wellero.ql.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cqsqx.ql.R;
import com.wellero.ql.ui.activity.PrivoNiaActivity;
import com.wellero.ql.views.linear.GradientConstraintLayout;

import java.util.LinkedHashMap;
import java.util.Map;

import app.clean.core.StringDecoder;

public final class ToolBoxNotListFragment extends Fragment {
  /**
   * Insertion-ordered map from ids to views, emptied when the view is destroyed.
   */
  public Map<Integer, View> viewCache = new LinkedHashMap();

  /**
   * The static helpers take the fragment explicitly, so each listener only forwards to them.
   */
  public static final void clickItem1(ToolBoxNotListFragment fragment, View v) {
    fragment.openTool(StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  public static final void clickItem2(ToolBoxNotListFragment fragment, View v) {
    fragment.openTool(StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  public static final void clickItem3(ToolBoxNotListFragment fragment, View v) {
    fragment.openTool(StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  public static final void clickItem4(ToolBoxNotListFragment fragment, View v) {
    fragment.openTool(StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  public static final void clickItem5(ToolBoxNotListFragment fragment, View v) {
    fragment.openTool(StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  public static final void clickItem6(ToolBoxNotListFragment fragment, View v) {
    fragment.openTool(StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  public static final void clickItem7(ToolBoxNotListFragment fragment, View v) {
    fragment.openTool(StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  public void clearViewCache() {
    this.viewCache.clear();
  }

  /**
   * Inflated without attaching to container, because the fragment manager adds the returned view
   * itself.
   */
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_not_listtool_box, container, false);
  }

  public void onDestroyView() {
    super.onDestroyView();
    this.clearViewCache();
  }

  public void onViewCreated(View view, Bundle savedInstanceState) {
    // After the base call, each item id gets a listener. The casts to TextView,
    // GradientConstraintLayout and RelativeLayout must match the layout's view types, or this
    // method throws ClassCastException.
    super.onViewCreated(view, savedInstanceState);
    ((TextView)view.findViewById(R.id.item1)).setOnClickListener(new View.OnClickListener() {
      public final void onClick(View it) {
        clickItem1(ToolBoxNotListFragment.this, it);
      }
    });
    ((TextView)view.findViewById(R.id.item2)).setOnClickListener(new View.OnClickListener() {
      public final void onClick(View it) {
        clickItem2(ToolBoxNotListFragment.this, it);
      }
    });
    ((TextView)view.findViewById(R.id.item3)).setOnClickListener(new View.OnClickListener() {
      public final void onClick(View it) {
        clickItem3(ToolBoxNotListFragment.this, it);
      }
    });
    ((GradientConstraintLayout)view.findViewById(R.id.item4)).setOnClickListener(new View.OnClickListener() {
      public final void onClick(View it) {
        clickItem4(ToolBoxNotListFragment.this, it);
      }
    });
    ((GradientConstraintLayout)view.findViewById(R.id.item5)).setOnClickListener(new View.OnClickListener() {
      public final void onClick(View it) {
        clickItem5(ToolBoxNotListFragment.this, it);
      }
    });
    ((RelativeLayout)view.findViewById(R.id.item6)).setOnClickListener(new View.OnClickListener() {
      public final void onClick(View it) {
        clickItem6(ToolBoxNotListFragment.this, it);
      }
    });
    ((RelativeLayout)view.findViewById(R.id.item7)).setOnClickListener(new View.OnClickListener() {
      public final void onClick(View it) {
        clickItem7(ToolBoxNotListFragment.this, it);
      }
    });
  }

  public final void openTool(String name) {
    // Uses getContext(), so it must run while the fragment is attached. The name goes under a
    // decoded extra key, and the receiving activity must read it with the same key.
    Intent intent = new Intent(this.getContext(), PrivoNiaActivity.class);
    intent.putExtra(StringDecoder.decode(new byte[]{},
        new byte[]{}), name);
    this.startActivity(intent);
  }
}
