/*
 * Declares the single hook a component uses to inject DalbeVanApplication.
 */
package com.dalbevan.app2;

public interface DalbeVanApplication_GeneratedInjector {
  void injectDalbeVanApplication(DalbeVanApplication dalbeVanApplication);
}
