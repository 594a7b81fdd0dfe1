/*
 * Listener registered by Hilt_App2MainActivity's constructor. When the activity's Context becomes
 * available, it injects the activity through the outer activity's component and its shared
 * injected flag.
 */
package com.dalbevan.app2.rootapp;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class Hilt_App2MainActivity$1 implements OnContextAvailableListener {
    public final Hilt_App2MainActivity outerActivity;

    public Hilt_App2MainActivity$1(Hilt_App2MainActivity activity) {
        this.outerActivity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Checking the flag first keeps repeat callbacks from injecting the activity twice.
        if(!outerActivity.injected) {
            outerActivity.injected = true;
            ((App2MainActivity_GeneratedInjector)outerActivity.generatedComponent()).injectApp2MainActivity((App2MainActivity) outerActivity);
        }
    }
}
