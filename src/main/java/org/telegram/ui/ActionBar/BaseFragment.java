/*
 * Base for screens, holding their views, account and an instance id, and passing navigation to the
 * parent LaunchActivity.
 */
package org.telegram.ui.ActionBar;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import org.telegram.ui.LaunchActivity;

public class BaseFragment {
    private static int lastClassGuid;
    public int currentAccount;
    /**
     * Each new fragment takes the next number from 1, so classGuid tells instances apart, for
     * example when search results are posted.
     */
    public int classGuid = ++lastClassGuid;
    public ActionBar actionBar;
    public View fragmentView;
    public LaunchActivity parentActivity;
    protected Bundle arguments;

    public BaseFragment(Bundle args) {
        arguments = args;
    }

    /**
     * Returns fragmentView as already set, which may be null.
     */
    public View createView(Context context) {
        return fragmentView;
    }

    public Activity getParentActivity() {
        return parentActivity;
    }

    /**
     * Both this and finishFragment need parentActivity assigned first.
     */
    public void presentFragment(BaseFragment fragment) {
        parentActivity.presentFragment(fragment);
    }

    public void finishFragment() {
        parentActivity.removeFragment(this);
    }

    public void onFragmentDestroy() {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }
}
