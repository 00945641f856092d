/*
 * Builds the messages tab. It inflates fragment_message and applies only the shared title bar,
 * with no listeners and no data loading.
 */
package com.zenvivia.znfarm.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zenvivia.znfarm.R;

/**
 * 消息: nothing in the app supplies messages, so the page shows its empty state.
 */
public class MessageFragment extends Fragment {

    public static MessageFragment newInstance() {
        return new MessageFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_message, container, false);
        // Reuses the home tab's helper, so fragment_message needs the same titleBar inside a
        // LinearLayout, plus iv_left, tv_right and title_txt.
        HomeFragment.initTitleBar(root, "消息");
        return root;
    }
}
