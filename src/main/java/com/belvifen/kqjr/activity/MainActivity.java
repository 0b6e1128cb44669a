/*
 * Home screen with four tabs in a RadioGroup. A checked change turns the button's child index into
 * a tab number for selectTab. selectTab hides the other tab fragments and, on first use, adds the
 * chosen one under tag "tab"+index; on later uses it shows that fragment and calls
 * fragmentSelected. It shows the newcomer-zone entry only on tab 0. The activity also listens on
 * EventBus for NeedExitUserEvent, which logs the user out, and starts an update check through
 * UpdateControler2.
 */
package com.belvifen.kqjr.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ShunJun.shunxin.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.activity.controler.UpdateControler2;
import com.belvifen.kqjr.activity.fragment.MoreFragment;
import com.belvifen.kqjr.activity.fragment.MyFragment;
import com.belvifen.kqjr.activity.fragment.NewerCanJoinFragment;
import com.belvifen.kqjr.activity.fragment.ProductFragment;
import com.belvifen.kqjr.event.NeedExitUserEvent;
import com.belvifen.kqjr.utils.UserUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Launcher. Four tabs (首页, 理财, 发现, 我的) host their fragments, each added on first selection
 * and then shown or hidden.
 */
public class MainActivity extends BaseActivity {

    /**
     * Implemented by tab fragments that reload when their tab is selected again.
     */
    public interface FragmentSelectedListener {
        /**
         * Called only when a tab is selected again, never on the tab's first display.
         */
        void fragmentSelected();
    }

    /**
     * Stays -1 until the first tab is selected; after that it holds the current tab's number.
     */
    private int index = -1;
    private View newerZone;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        newerZone = findViewById(R.id.main_newer_zone);
        newerZone.setOnClickListener(this);
        ((RadioGroup) findViewById(R.id.main_tabs)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The tab number is the button's position among the group's children, so the
                // buttons must be direct children of the group, in tab order.
                selectTab(group.indexOfChild(group.findViewById(checkedId)));
            }
        });
        ((RadioButton) findViewById(R.id.main_tab0)).setChecked(true);
        // Registered here and unregistered in onDestroy, so events reach the activity for its
        // whole lifetime.
        EventBus.getDefault().register(this);
        new UpdateControler2().check(this);
    }

    // back without a user from the login screen that 我的 opened: 首页 again, so it does not open at once
    @Override
    protected void onStart() {
        super.onStart();
        if (index == 3 && !UserUtil.isLogined()) {
            ((RadioButton) findViewById(R.id.main_tab0)).setChecked(true);
        }
    }

    public int getIndex() {
        return index;
    }

    private void selectTab(int i) {
        index = i;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Fragments are found by tag instead of being kept in fields, so fragments the fragment
        // manager restores after recreation are reused, not duplicated.
        for (int t = 0; t < 4; t++) {
            Fragment other = fm.findFragmentByTag("tab" + t);
            if (t != i && other != null) {
                ft.hide(other);
            }
        }
        Fragment fragment = fm.findFragmentByTag("tab" + i);
        if (fragment == null) {
            // Index 0 creates NewerCanJoinFragment, 1 ProductFragment, 2 MoreFragment, and any
            // other value MyFragment.
            fragment = i == 0 ? new NewerCanJoinFragment() : i == 1 ? new ProductFragment() : i == 2 ? new MoreFragment() : new MyFragment();
            ft.add(R.id.main_content, fragment, "tab" + i);
        } else {
            ft.show(fragment);
            if (fragment instanceof FragmentSelectedListener) {
                ((FragmentSelectedListener) fragment).fragmentSelected();
            }
        }
        // Hiding, adding and showing are committed as one transaction, so the tabs switch in a
        // single step.
        ft.commit();
        newerZone.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
    }

    //新手专区
    @Override
    public void onClick(View v) {
        startActivity(new Intent(this, NewerZoneActivity.class));
    }

    @Subscribe
    public void onEvent(NeedExitUserEvent event) {
        // The event's content is not read; any posted NeedExitUserEvent logs the user out.
        UserUtil.exitLoginedUser();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
