package com.ixvavik.rc.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base of the tab fragments: inflates getLayoutId, then bindRootView, initData and initListeners
 * once the view exists (initData observes with the view's lifecycle owner).
 */
public abstract class BaseFragment extends Fragment {

    public abstract int getLayoutId();

    public abstract void bindRootView(@NonNull View view);

    public abstract void initData();

    public abstract void initListeners();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindRootView(view);
        initData();
        initListeners();
    }
}
