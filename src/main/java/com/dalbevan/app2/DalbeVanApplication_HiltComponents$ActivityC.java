/*
 * Activity-scoped Hilt component for the app. Through these interfaces it can inject
 * App2MainActivity and expose the entry points Hilt uses to build the activity's default ViewModel
 * factory.
 */
package com.dalbevan.app2;

import com.dalbevan.app2.rootapp.App2MainActivity_GeneratedInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public abstract class DalbeVanApplication_HiltComponents$ActivityC implements ActivityComponent,
    App2MainActivity_GeneratedInjector,
    DefaultViewModelFactories.ActivityEntryPoint,
    HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
    GeneratedComponent {}
