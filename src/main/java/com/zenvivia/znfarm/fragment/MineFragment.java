/*
 * Builds the "me" tab. Five rows share this fragment as their click listener, which dispatches by
 * view id to account info, password change, feedback, scanning or sharing. Password change
 * receives the stored user name. A scan goes to an external scanner app. Its result is accepted
 * only for the scan request code, with RESULT_OK, non-null data and a non-blank code, and then
 * opens ECodeConfirmActivity with that code.
 */
package com.zenvivia.znfarm.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zenvivia.znfarm.R;
import com.zenvivia.znfarm.activity.AdminInfoActivity;
import com.zenvivia.znfarm.activity.ECodeConfirmActivity;
import com.zenvivia.znfarm.activity.FeedBackActivity;
import com.zenvivia.znfarm.activity.ResetPasswordActivity;
import com.zenvivia.znfarm.app.AuthPreferences;
import com.zenvivia.znfarm.constant.IntentCodeCons;
import com.zenvivia.znfarm.constant.ParamCons;
import com.zenvivia.znfarm.dialog.SharePopwidow;
import com.zenvivia.znfarm.utils.StringUtil;
import com.zenvivia.znfarm.utils.ViewUtil;

/**
 * 我的: account info, password change, feedback, scanning a web-login
 * code to authorize it, and sharing the app.
 */
public class MineFragment extends Fragment implements View.OnClickListener {

    /**
     * The ZXing scanner app's scan intent and its result extra.
     */
    private static final String ACTION_SCAN = "com.google.zxing.client.android.SCAN";
    /**
     * The extra from which onActivityResult reads the scanned text.
     */
    private static final String EXTRA_SCAN_RESULT = "SCAN_RESULT";

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_mine, container, false);
        HomeFragment.initTitleBar(root, "我的");
        // Every id listed here must exist in fragment_mine, or findViewById returns null and the
        // loop throws.
        int[] ids = {R.id.tv_admin_info, R.id.tv_reset_password, R.id.tv_feedback, R.id.tv_scan, R.id.tv_share};
        for (int id : ids) {
            root.findViewById(id).setOnClickListener(this);
        }
        return root;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_admin_info:
                startActivity(new Intent(getActivity(), AdminInfoActivity.class));
                break;
            case R.id.tv_reset_password: {
                Intent intent = new Intent(getActivity(), ResetPasswordActivity.class);
                // getUsername returns null when nothing has been saved, and the extra is then
                // null.
                intent.putExtra(ParamCons.user_name, AuthPreferences.getUsername());
                startActivity(intent);
                break;
            }
            case R.id.tv_feedback:
                startActivity(new Intent(getActivity(), FeedBackActivity.class));
                break;
            case R.id.tv_scan:
                startScan();
                break;
            case R.id.tv_share:
                // A new popup is built from the host activity on each tap and shown with the
                // tapped row.
                new SharePopwidow(getActivity()).show(view);
                break;
        }
    }

    private void startScan() {
        Intent intent = new Intent(ACTION_SCAN);
        // Asks the scanner for QR codes only.
        intent.putExtra("SCAN_MODE", "QR_CODE_MODE");
        try {
            // Called on the fragment, so the result comes back to this fragment's
            // onActivityResult.
            startActivityForResult(intent, IntentCodeCons.REQUEST_CODE_SCAN);
        } catch (ActivityNotFoundException e) {
            ViewUtil.showCenterToast(getActivity(), "未找到扫码应用，请先安装");
        }
    }

    /**
     * A scanned code opens ECodeConfirmActivity, which asks before authorizing it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, cancels and empty results end here without any message.
        if (requestCode != IntentCodeCons.REQUEST_CODE_SCAN || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        String code = data.getStringExtra(EXTRA_SCAN_RESULT);
        // An empty or blank scan shows a toast instead of opening the confirm screen.
        if (StringUtil.isBlank(code)) {
            ViewUtil.showCenterToast(getActivity(), "未识别到二维码");
            return;
        }
        Intent intent = new Intent(getActivity(), ECodeConfirmActivity.class);
        // The scanned text is passed on untrimmed and unchanged.
        intent.putExtra(ParamCons.code, code);
        startActivity(intent);
    }
}
