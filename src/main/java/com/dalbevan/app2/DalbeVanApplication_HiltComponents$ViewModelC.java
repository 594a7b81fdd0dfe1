/*
 * ViewModel-scoped Hilt component whose ViewModelFactoriesEntryPoint gives HiltViewModelFactory
 * the map of injectable ViewModel providers.
 */
package com.dalbevan.app2;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public abstract class DalbeVanApplication_HiltComponents$ViewModelC implements ViewModelComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        GeneratedComponent {}
