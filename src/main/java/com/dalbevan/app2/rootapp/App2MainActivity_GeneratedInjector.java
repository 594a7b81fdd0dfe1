/*
 * Declares the hook the activity component uses to inject App2MainActivity.
 */
package com.dalbevan.app2.rootapp;

public interface App2MainActivity_GeneratedInjector {
    void injectApp2MainActivity(App2MainActivity app2MainActivity);
}
