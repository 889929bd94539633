// Stand-in for the WeBank face SDK's page base (not served here): the page sets its layout in
// initContentView, looks its views up, and hears the clicks of the clickable ones.
package com.webank.facelight.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public abstract class FaceBaseFragment extends Fragment implements View.OnClickListener {
    private FrameLayout root;

    public abstract void initContentView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = new FrameLayout(requireContext());
        initContentView();
        return root;
    }

    public void setContentView(int layoutId) {
        getLayoutInflater().inflate(layoutId, root, true);
    }

    /** The SDK's shared title bar; these pages have none. */
    public void initCommonViews() {
    }

    public View findView(int id) {
        return root.findViewById(id);
    }

    public View findClickableView(int id) {
        View view = findView(id);
        view.setOnClickListener(this);
        return view;
    }

    public int getColorById(int id) {
        return ContextCompat.getColor(requireContext(), id);
    }

    public String getResString(int id) {
        return getString(id);
    }

    @Override
    public void onClick(View v) {
    }
}
