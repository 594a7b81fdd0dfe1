/*
 * Exposes the stored QA environment name as observable state for a beta panel, read once at
 * creation, with "Staging" as the fallback.
 */
package com.dalbevan.app2.misc

import android.content.SharedPreferences
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

class BetaPanelViewModel(appUserManagerService: AppUserManagerService, preferences: SharedPreferences): ViewModel() {

  var qaEnvironmentState = mutableStateOf("")

  init {
    qaEnvironmentState.value = preferences.getString("qa_environment", "Staging") ?: ""
  }
}
