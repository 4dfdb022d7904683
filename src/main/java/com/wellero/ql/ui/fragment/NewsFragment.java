/*
 * Shows either a content area or a no-network panel, depending on connectivity, and tracks when
 * the fragment becomes visible. onCreateView inflates the layout once and reuses rootView on later
 * calls. Connectivity is checked at creation and again on each retry tap. setUserVisibleHint and
 * onPause share lastVisibleTime and isVisibleTracking: becoming visible starts a timing, and
 * hiding or pausing ends it and computes the elapsed seconds.
 */
package com.wellero.ql.ui.fragment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.cqsqx.ql.R;
import com.wang.avi.AVLoadingIndicatorView;

import app.clean.core.StringDecoder;

public class NewsFragment extends Fragment {

    public View rootView;
    public RelativeLayout wbNewsLayout;
    public RelativeLayout noWifiLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Reusing rootView keeps the field references and the retry listener from the first
        // inflate.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_news, container, false);
            AVLoadingIndicatorView aviView = rootView.findViewById(R.id.fm_avi);
            wbNewsLayout = rootView.findViewById(R.id.wb_news);
            noWifiLayout = rootView.findViewById(R.id.no_wifi);
            TextView tvRetry = rootView.findViewById(R.id.new_retry);
            tvRetry.setOnClickListener(v -> updateNetworkView());
            updateNetworkView();
        }

        return rootView;
    }

    public static boolean isNetworkAvailable(Context context) {
        // Looks up the system service by a decoded name, and the cast requires that name to yield
        // a ConnectivityManager. Having no active network gives false.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isAvailable();
    }

    public final void updateNetworkView() {
        //无网络
        if (!isNetworkAvailable(getActivity())) {

            //没网时隐藏网页框,显示无网络窗口
            wbNewsLayout.setVisibility(View.GONE);
            noWifiLayout.setVisibility(View.VISIBLE);
            // The toast appears on every failed check, including each retry tap while there is no
            // network.
            Toast.makeText(getActivity(), StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    Toast.LENGTH_LONG).show();
            return;
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        wbNewsLayout.setVisibility(View.VISIBLE);
        noWifiLayout.setVisibility(View.GONE);
    }

    public long lastVisibleTime = 0L;
    public boolean isVisibleTracking = false;//是否正在跟踪资讯界面可见性

    @Override
    public void onPause() {

        super.onPause();

        // Only ends a timing started by setUserVisibleHint(true). A lastVisibleTime of 0 means no
        // start time was recorded.
        if (!isVisibleTracking) return;

        isVisibleTracking = false;
        if (lastVisibleTime == 0L) return;

        // Elapsed whole seconds, truncated: 2500 ms gives 2.
        long duration = (System.currentTimeMillis() - lastVisibleTime) / 1000;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Hint changes that arrive before the fragment is attached are ignored, so no timing
        // starts then.
        if (getActivity() == null) return;
        if (isVisibleToUser) {
            isVisibleTracking = true;
            lastVisibleTime = System.currentTimeMillis();
        } else {
            if (!isVisibleTracking) return;
            isVisibleTracking = false;
            if (lastVisibleTime == 0L) return;

            // Same truncated seconds as in onPause, reached when the fragment is hidden while a
            // timing is running.
            long duration = (System.currentTimeMillis() - lastVisibleTime) / 1000;
        }
    }
}
