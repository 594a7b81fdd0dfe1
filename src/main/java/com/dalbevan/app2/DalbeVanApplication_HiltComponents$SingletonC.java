package com.dalbevan.app2;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Application-wide component; injects DalbeVanApplication and builds activity-retained components.
 */
public abstract class DalbeVanApplication_HiltComponents$SingletonC implements
    DalbeVanApplication_GeneratedInjector,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    GeneratedComponent {}
