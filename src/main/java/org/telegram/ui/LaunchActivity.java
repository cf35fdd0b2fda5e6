/*
 * Hosts a stack of fragments in one activity and shows only the top fragment's view. It starts
 * with a ChatActivity for the chat id in its launch intent. Pushing appends a fragment and
 * replaces the content; removing destroys a fragment and either reveals the new top or finishes
 * the activity when none is left. Back presses and configuration changes go to the top fragment.
 */
package org.telegram.ui;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.ArrayList;

import org.telegram.ui.ActionBar.BaseFragment;

public class LaunchActivity extends Activity {
    public final ArrayList<BaseFragment> fragmentsStack = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = new Bundle();
        // A missing extra gives chat id 0.
        args.putInt("chat_id", getIntent().getIntExtra("chat_id", 0));
        presentFragment(new ChatActivity(args));
    }

    public void presentFragment(BaseFragment fragment) {
        fragment.parentActivity = this;
        fragmentsStack.add(fragment);
        setContentView(fragment.createView(this));
    }

    public void removeFragment(BaseFragment fragment) {
        fragmentsStack.remove(fragment);
        fragment.onFragmentDestroy();
        if (fragmentsStack.isEmpty()) {
            finish();
        } else {
            // Reuses the view the fragment already built instead of calling createView again.
            setContentView(fragmentsStack.get(fragmentsStack.size() - 1).fragmentView);
        }
    }

    @Override
    public void onBackPressed() {
        // Reads the top entry, so the stack must not be empty here.
        fragmentsStack.get(fragmentsStack.size() - 1).finishFragment();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        fragmentsStack.get(fragmentsStack.size() - 1).onConfigurationChanged(newConfig);
    }
}
