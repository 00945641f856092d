/*
 * Hosts three tab fragments (message, home, mine) in one container and switches among them from
 * the bottom bar. A tab click, or a setTab event from EventBus, goes through onTabSelect, which
 * hides whatever fragment is visible and then adds or shows the chosen one through
 * selectedFragment, all in one transaction. The chosen tag lives in mFragmentCurrentTag and is
 * saved with the instance state. After recreation, restoreFragments first rebinds the fragments
 * the manager kept, and the saved tab is then reselected. The screen also asks for basic
 * permissions on start, and two back presses within two seconds move to the home screen.
 */
package com.zenvivia.znfarm.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvivia.znfarm.R;
import com.zenvivia.znfarm.bean.EventBusBean;
import com.zenvivia.znfarm.dialog.VersionUpgradeDialog;
import com.zenvivia.znfarm.fragment.HomeFragment;
import com.zenvivia.znfarm.fragment.MessageFragment;
import com.zenvivia.znfarm.fragment.MineFragment;
import com.zenvivia.znfarm.utils.PermissionUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    private final String TAG = MainActivity.class.getSimpleName();
    private Context mContext;
    /**
     * Time in milliseconds of the back press that opened the current two-second window; 0 until
     * the first press.
     */
    private long time = 0;
    private static final String KEY_FRAGMENT_TAG = "fragment_tag";
    private static final String FRAGMENT_TAG_MINE = "fragment_mine";
    private static final String FRAGMENT_TAG_HOME = "fragment_home";
    private static final String FRAGMENT_TAG_MESSAGE = "fragment_message";

    /**
     * Tags in the order hideFragments and restoreFragments look them up; each fragment is added to
     * the manager under one of these.
     */
    private String[] mFragmentTags = new String[]{FRAGMENT_TAG_MESSAGE, FRAGMENT_TAG_HOME, FRAGMENT_TAG_MINE};
    /**
     * Tag of the tab last chosen by selectedFragment, home at first; onSaveInstanceState stores it
     * and onCreate reads it back.
     */
    private String mFragmentCurrentTag = FRAGMENT_TAG_HOME;

    @BindView(R.id.main_bottom)
    LinearLayout main_bottom;
    @BindView(R.id.ll_message)
    LinearLayout ll_message;
    @BindView(R.id.ll_home)
    LinearLayout ll_home;
    @BindView(R.id.ll_mine)
    LinearLayout ll_mine;

    /**
     * Each fragment field stays null until its tab is first chosen or restoreFragments finds the
     * instance the manager kept; once set, that instance is shown again instead of a new one being
     * added.
     */
    private HomeFragment mHomeFragment;
    private MineFragment mMineFragment;
    private MessageFragment mMessageFragment;

    VersionUpgradeDialog versionUpgradeDialog;

    /**
     * 启动页面
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate has already brought back any fragments the manager kept, so
        // restoreFragments must run after it. The stored tag may be null if none was saved, and
        // the tab choice below then falls back to home.
        if (savedInstanceState != null) {
            restoreFragments();
            mFragmentCurrentTag = savedInstanceState.getString(KEY_FRAGMENT_TAG);
        }
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        setContentView(R.layout.activity_main);
        mContext = this;
        // Binding must follow setContentView, since the tab views are looked up in that layout;
        // initData and the click below both use them.
        ButterKnife.bind(this);
        initData();
        // Goes through the click handler so the fragment and its tab highlight are set up in one
        // transaction: home, or after recreation the tab that was selected.
        (FRAGMENT_TAG_MINE.equals(mFragmentCurrentTag) ? ll_mine
                : FRAGMENT_TAG_MESSAGE.equals(mFragmentCurrentTag) ? ll_message : ll_home).performClick();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stored before super so the tag is in the bundle that onCreate receives on recreation.
        outState.putString(KEY_FRAGMENT_TAG, mFragmentCurrentTag);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initData() {
        // Holds only the home and mine tabs; onTabSelect clears selection on these, and
        // selectedFragment then sets the selected state of all three tabs itself.
        mLayouts = new View[]{ll_home, ll_mine};
        // Registered here and unregistered in onDestroy, so setTab events reach messageEventBus
        // between the two.
        EventBus.getDefault().register(this);
        requestBasicPermission();
    }

    @OnClick({R.id.ll_home, R.id.ll_message, R.id.ll_mine})
    public void onViewClick(View view) {
        // Each of the three tab ids goes to onTabSelect; any other id is ignored.
        switch (view.getId()) {
            case R.id.ll_home:
                onTabSelect(view);
                break;
            case R.id.ll_message:
                onTabSelect(view);
                break;
            case R.id.ll_mine:
                onTabSelect(view);
                break;
        }
    }

    private View[] mLayouts = null;

    /**
     * Builds one transaction that hides whatever is visible, adds the chosen fragment on first
     * use, and shows it. Everything is committed together, also after the state is saved, since a
     * setTab event may arrive while this screen is stopped behind another.
     */
    public void onTabSelect(View view) {
        int id = view.getId();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // 隐藏碎片
        hideFragments(fragmentManager, transaction);
        for (View layout : mLayouts) {
            layout.setSelected(false);
        }
        view.setSelected(true);
        if (id == R.id.ll_message) {
            selectedFragment(transaction, FRAGMENT_TAG_MESSAGE);
        } else if (id == R.id.ll_home) {
            selectedFragment(transaction, FRAGMENT_TAG_HOME);
        } else if (id == R.id.ll_mine) {
            selectedFragment(transaction, FRAGMENT_TAG_MINE);
        }
        transaction.commitAllowingStateLoss();
    }

    // 选择碎片
    private void selectedFragment(FragmentTransaction transaction, String tag) {
        // Set first so the tag saved with the instance state matches the tab last shown.
        mFragmentCurrentTag = tag;
        switch (tag) {
            case FRAGMENT_TAG_MESSAGE:
                // The first choice of a tab creates the fragment and adds it under its tag; later
                // choices only show the kept instance. For example, home, mine, home adds two
                // fragments and shows home again with no new add.
                if (mMessageFragment == null) {
                    mMessageFragment = MessageFragment.newInstance();
                    transaction.add(R.id.fragment_container, mMessageFragment, tag);
                }
                transaction.show(mMessageFragment);
                ll_message.setSelected(true);
                ll_home.setSelected(false);
                ll_mine.setSelected(false);
                break;
            case FRAGMENT_TAG_HOME:
                if (mHomeFragment == null) {
                    mHomeFragment = HomeFragment.newInstance();
                    transaction.add(R.id.fragment_container, mHomeFragment, tag);
                }
                transaction.show(mHomeFragment);
                ll_message.setSelected(false);
                ll_home.setSelected(true);
                ll_mine.setSelected(false);
                break;
            case FRAGMENT_TAG_MINE:
                if (mMineFragment == null) {
                    mMineFragment = MineFragment.newInstance();
                    transaction.add(R.id.fragment_container, mMineFragment, tag);
                }
                transaction.show(mMineFragment);
                ll_message.setSelected(false);
                ll_home.setSelected(false);
                ll_mine.setSelected(true);
                break;
        }
    }

    private void hideFragments(FragmentManager fragmentManager, FragmentTransaction transaction) {
        // Fragments are looked up by tag in the manager rather than through the fields, so
        // instances the manager holds are hidden even if a field is null. Tags never added are
        // skipped, and only visible fragments are hidden.
        for (int i = 0; i < mFragmentTags.length; i++) {
            Fragment fragment = fragmentManager.findFragmentByTag(mFragmentTags[i]);

            if (fragment == null) {
                continue;
            }

            // 以前可见的碎片
            if (fragment.isVisible()) {
                transaction.hide(fragment);
            }
        }
    }

    /**
     * Without this rebinding the fields would be null after recreation, and selectedFragment would
     * add a second fragment under a tag the manager already holds. Every found fragment is hidden,
     * so only the one chosen in onCreate shows.
     */
    private void restoreFragments() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        Fragment fragment;
        for (int i = 0; i < mFragmentTags.length; i++) {
            fragment = supportFragmentManager.findFragmentByTag(mFragmentTags[i]);
            // instanceof is false for null, so a tag with no fragment leaves its field null.
            if (fragment instanceof MessageFragment) {
                mMessageFragment = (MessageFragment) fragment;
            } else if (fragment instanceof HomeFragment) {
                mHomeFragment = (HomeFragment) fragment;
            } else if (fragment instanceof MineFragment) {
                mMineFragment = (MineFragment) fragment;
            }
            // 未创建过的碎片不存在
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        // A plain commit works here because it runs inside onCreate, before any state is saved.
        transaction.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void requestBasicPermission() {
        // If all of PermissionUtils.BASIC_PERMISSIONS are already granted it only logs. Otherwise
        // EasyPermissions shows its rationale and asks with request code 0x01, the code
        // onPermissionsDenied checks. The notification check below runs in both cases.
        if (EasyPermissions.hasPermissions(this, PermissionUtils.BASIC_PERMISSIONS)) {
            Log.i("", "已获取权限");
        } else {
            EasyPermissions.requestPermissions(this, "请给予照相机权限,否则app无法正常运行", 0x01, PermissionUtils.BASIC_PERMISSIONS);
        }

        PermissionUtils.checkNotifiPermission(mContext);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The settings dialog appears only when some permission is permanently denied and the
        // request code is the one requestBasicPermission asks with (0x01).
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms) && requestCode == 0x01) {
            PermissionUtils.showDialog(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed, so the system's default back handling never runs. exit() decides
        // what happens. Other keys, such as volume, keep their default handling.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exit() {
        // The first press always opens a window because time starts at 0. A second press within
        // 2000 ms starts the launcher without finishing this activity. For example, presses at
        // 10000 and 11500 ms differ by 1500, so home opens; a press at 13000 then differs by 3000
        // from the unchanged time and opens a new window.
        if ((System.currentTimeMillis() - time) > 2000) {
            time = System.currentTimeMillis();
        } else {

            Intent home = new Intent(Intent.ACTION_MAIN);
            home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(EventBusBean eventBusBean) {
        // Only events of type setTab are handled: tab 0 selects home, 1 selects mine, and any
        // other value does nothing. The subscriber runs on the main thread, so onTabSelect can
        // build its transaction directly.
        String eventTag = eventBusBean.getEventType();
        if (eventTag.equals("setTab")) {
            switch (eventBusBean.getTabSelect()) {
                case 0:
                    onTabSelect(ll_home);
                    break;
                case 1:
                    onTabSelect(ll_mine);
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
