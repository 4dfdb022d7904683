/*
 * Wires More4weekFragment's five view fields to their layout views by id, checking each view's
 * type. It also connects the rl_top and uninstall views to selectClick and uninstall through
 * debouncing listeners. unbind leaves all fields and listeners in place.
 */
package com.wellero.ql.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cqsqx.ql.R;
import com.wellero.ql.views.recycleview.LRecyclerView;

import app.clean.core.StringDecoder;

public class More4weekFragment_ViewBinding implements Unbinder {

    public More4weekFragment_ViewBinding(More4weekFragment fragment, View view) {
        // Each lookup finds the id under view and casts it to the given class. The decoded string
        // is the description butterknife uses when it reports a lookup failure.
        fragment.mLayout = Utils.findRequiredViewAsType(view, R.id.ll_layout, StringDecoder.decode(new byte[]{},
                new byte[]{}), LinearLayout.class);
        fragment.mNoApp = Utils.findRequiredViewAsType(view, R.id.tv_no, StringDecoder.decode(new byte[]{},
                new byte[]{}), TextView.class);
        fragment.mTotalApp = Utils.findRequiredViewAsType(view, R.id.tv_total, StringDecoder.decode(new byte[]{},
                new byte[]{}), TextView.class);
        fragment.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.lrv_app, StringDecoder.decode(new byte[]{},
                new byte[]{}), LRecyclerView.class);
        fragment.mICheckBox = Utils.findRequiredViewAsType(view, R.id.iv_all, StringDecoder.decode(new byte[]{},
                new byte[]{}), ImageView.class);
        View topView = Utils.findRequiredView(view, R.id.rl_top, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // DebouncingOnClickListener drops clicks that arrive too close together, so a quick double
        // tap does not toggle the selection twice.
        topView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.selectClick();
            }
        });
        View uninstallView = Utils.findRequiredView(view, R.id.uninstall, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        uninstallView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.uninstall();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
