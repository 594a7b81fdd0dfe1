/*
 * Base activity that ties App2MainActivity to Hilt. Its constructor registers a Context-available
 * listener that injects the activity. generatedComponent builds the ActivityComponentManager on
 * first use under a lock and returns its component. The ViewModel factory override wraps the
 * default factory so that ViewModels Hilt knows about are created through Hilt.
 */
package com.dalbevan.app2.rootapp;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_App2MainActivity extends ComponentActivity implements GeneratedComponentManager {

    /**
     * Volatile so that a thread skipping the lock never sees a partly constructed manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_App2MainActivity() {
        addOnContextAvailableListener(new Hilt_App2MainActivity$1(this));
    }

    @Override
    public final Object generatedComponent() {
        // Lazily create the component manager with double-checked locking
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Intent extras, when present, become the default arguments for the fallback factory;
        // otherwise they stay null.
        ViewModelProvider.Factory superFactory = super.getDefaultViewModelProviderFactory();
        Bundle extras = null;
        if(getIntent() != null) {
            extras = getIntent().getExtras();
        }
        // The fallback factory is backed by the application, this activity's saved state and those
        // extras.
        if (superFactory == null) {
            superFactory = new SavedStateViewModelFactory(getApplication(), this, extras);
        }
        // keySet ViewModels come from the ViewModel component; others go to superFactory.
        // The factory comes from the activity component's ActivityEntryPoint.
        return DefaultViewModelFactories.getActivityFactory(this, superFactory);
    }
}
