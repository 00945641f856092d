/*
 * Builds the home tab. It inflates fragment_home, sets up the shared title bar, then gives each
 * entry view a click listener that opens the activity at the same index in the second array. The
 * two arrays must keep the same length and order: the loop is bounded by ENTRY_IDS, so a shorter
 * ENTRY_SCREENS throws ArrayIndexOutOfBoundsException. initTitleBar is package-private and static,
 * and the other tabs reuse it on their own layouts.
 */
package com.zenvivia.znfarm.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zenvivia.znfarm.R;
import com.zenvivia.znfarm.activity.FarmConstructActivity;
import com.zenvivia.znfarm.activity.HJJBActivity;
import com.zenvivia.znfarm.activity.HjfxLineActivity;
import com.zenvivia.znfarm.activity.HouseInfoSetActivity;
import com.zenvivia.znfarm.activity.HouseListActivity;
import com.zenvivia.znfarm.activity.MarketConditionActivity;
import com.zenvivia.znfarm.activity.QuestionTypeActivity;
import com.zenvivia.znfarm.activity.QuotePriceActivity;
import com.zenvivia.znfarm.activity.WeightCalActivity;
import com.zenvivia.znfarm.utils.sys.ScreenUtil;

/**
 * 首页: one entry per farm screen. Each screen is opened with a plain intent; none reads extras.
 */
public class HomeFragment extends Fragment {

    /**
     * Entry views and the screens they open, index for index.
     */
    private static final int[] ENTRY_IDS = {R.id.tv_house_list, R.id.tv_hjjb, R.id.tv_hjfx,
            R.id.tv_house_info_set, R.id.tv_market_condition, R.id.tv_quote_price,
            R.id.tv_question_type, R.id.tv_farm_construct, R.id.tv_weight_cal};
    /**
     * Nine entries, matching ENTRY_IDS: index 0, tv_house_list, opens HouseListActivity, and index
     * 8, tv_weight_cal, opens WeightCalActivity.
     */
    private static final Class<?>[] ENTRY_SCREENS = {HouseListActivity.class, HJJBActivity.class,
            HjfxLineActivity.class, HouseInfoSetActivity.class, MarketConditionActivity.class,
            QuotePriceActivity.class, QuestionTypeActivity.class, FarmConstructActivity.class,
            WeightCalActivity.class};

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View root = inflater.inflate(R.layout.fragment_home, container, false);
        initTitleBar(root, "首页");
        for (int i = 0; i < ENTRY_IDS.length; i++) {
            // The loop index is not effectively final, so it is copied into a local that each
            // lambda can capture; each listener keeps its own class.
            Class<?> screen = ENTRY_SCREENS[i];
            // An id missing from fragment_home makes findViewById return null and this line throw
            // while the view is being built.
            root.findViewById(ENTRY_IDS[i]).setOnClickListener(v -> startActivity(new Intent(getActivity(), screen)));
        }
        return root;
    }

    /**
     * The tabs' shared title bar (layout_title_bar, in a LinearLayout): pushed below the status
     * bar as the activities do, with no back arrow and no right text.
     */
    static void initTitleBar(View root, String title) {
        View titleBar = root.findViewById(R.id.titleBar);
        // The cast requires the title bar's parent to be a LinearLayout; any other parent throws
        // ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        // Only the top margin is set, to the status bar height: a status bar 72 px tall gives a 72
        // px top margin and 0 on the other sides.
        params.setMargins(0, ScreenUtil.getStatusBarHeight(root.getContext()), 0, 0);
        titleBar.setLayoutParams(params);
        // iv_left, tv_right and title_txt must all exist in the layout passed in, or these calls
        // throw.
        root.findViewById(R.id.iv_left).setVisibility(View.GONE);
        root.findViewById(R.id.tv_right).setVisibility(View.GONE);
        ((TextView) root.findViewById(R.id.title_txt)).setText(title);
    }
}
