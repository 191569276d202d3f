/*
 * Hosts two tab fragments in one container, adding both once and switching between them by showing
 * one and hiding the other. A tab click calls showTab with that tab's index, so the order of mTabs
 * must match the order of the array in showTab. Between onCreate and onDestroy the activity
 * listens on the EventBus for LoginEvent, and a successful login makes both fragments reload. When
 * no token is saved, the login screen opens on top.
 */
package com.evritro.kzhifu;

import android.app.Fragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.evritro.kzhifu.base.BaseActivity;
import com.evritro.kzhifu.entity.event.LoginEvent;
import com.evritro.kzhifu.login.LoginActivity;
import com.evritro.kzhifu.qxz.desc.DescDetailFragment;
import com.evritro.kzhifu.qxz.me.MeFragment;
import com.evritro.kzhifu.sp.RequestSp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The launcher: the tabs "我的" and "收徒". Without a saved token the login comes first.
 */
public class MainActivity extends BaseActivity {

    MeFragment mMeFragment;
    DescDetailFragment mDescFragment;
    View[] mTabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mMeFragment = new MeFragment();
        mDescFragment = new DescDetailFragment();
        // Both fragments go into the same container at once, and showTab only hides one, so tab
        // switches never recreate them.
        getFragmentManager().beginTransaction()
                .add(R.id.fl_content, mMeFragment)
                .add(R.id.fl_content, mDescFragment)
                .commit();
        mTabs = new View[]{findViewById(R.id.tv_tab_me), findViewById(R.id.tv_tab_desc)};
        for (int i = 0; i < mTabs.length; i++) {
            // Copied into a final local so the anonymous listener can capture this pass's index.
            final int tab = i;
            mTabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(tab);
                }
            });
        }
        // Shows tab 0 (Me) first; without this call both added fragments would stay visible over
        // each other.
        showTab(0);
        // Registered before a possible login screen opens, so the LoginEvent posted when it
        // succeeds reaches this activity.
        EventBus.getDefault().register(this);
        if (TextUtils.isEmpty(RequestSp.getToken())) {
            LoginActivity.start(this);
        }
    }

    /**
     * 0: MeFragment, 1: DescDetailFragment.
     */
    public void showTab(int tab) {
        // The index order must match mTabs. tab must be 0 or 1, because 1 - tab picks the other
        // fragment: tab 1 shows mDescFragment and hides fragment 0.
        Fragment[] fragments = {mMeFragment, mDescFragment};
        for (int i = 0; i < fragments.length; i++) {
            mTabs[i].setSelected(i == tab);
        }
        getFragmentManager().beginTransaction()
                .show(fragments[tab]).hide(fragments[1 - tab])
                .commit();
    }

    /**
     * Runs on the main thread because the fragments' loadData touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // A LoginEvent with login false changes nothing here.
        if (event.isLogin()) {
            mMeFragment.loadData();
            mDescFragment.loadData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate, so the bus stops holding this finished activity.
        EventBus.getDefault().unregister(this);
    }
}
