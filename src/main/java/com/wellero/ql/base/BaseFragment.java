/*
 * Base fragment that wraps each subclass layout inside a shared frame, which also holds a loading
 * indicator. It then binds ButterKnife views and calls initViews. The root view is kept in a field
 * and reused, so when the fragment's view is recreated, inflation, binding and initViews run only
 * the first time.
 */
package com.wellero.ql.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.cqsqx.ql.R;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class BaseFragment extends Fragment {

    public View rootView;
    public AVLoadingIndicatorView loadingView;

    public abstract void initViews();

    public abstract int getLayoutId();

    /**
     * Both loading methods do nothing if the indicator was not found or the view has not been
     * created yet.
     */
    public void hideLoading() {
        if (null != loadingView) {
            loadingView.setVisibility(View.GONE);
            loadingView.hide();
        }
    }

    public void showLoading() {
        if (null != loadingView) {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.show();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_base, container, false);
            FrameLayout frameLayout = rootView.findViewById(R.id.fm_content);
            // Because a parent is given, the subclass layout is attached into the content frame
            // rather than returned on its own.
            inflater.inflate(getLayoutId(), frameLayout);
            loadingView = rootView.findViewById(R.id.fm_avi);
            // Binding after both inflations lets @BindView fields find views that come from the
            // subclass layout.
            ButterKnife.bind(this, rootView);
            initViews();
        }
        return rootView;
    }
}
