/*
 * On creation, saves the "has_seen_in_or_up_screen" flag to shared preferences and mirrors it on
 * the user manager.
 */
package com.dalbevan.app2.screens.loggedout.in_or_up

import androidx.lifecycle.ViewModel

import com.dalridex.PegasusApiService
import com.dalbevan.app2.misc.AppUserManagerService
import com.dalbevan.app2.screens.loggedout.signin.LocalUserInputValidator
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class InOrUpViewModel @Inject constructor(
    var service: PegasusApiService,
    validator: LocalUserInputValidator?,
    appUserManagerService: AppUserManagerService
) : ViewModel(){

    init {
        val editor = appUserManagerService.sharedPreferences.edit()
        editor.putBoolean("has_seen_in_or_up_screen", true)
        // commit writes synchronously, so the flag is stored before init returns; its boolean
        // result is ignored.
        editor.commit()
        appUserManagerService.hasSeenInOrUpScreen = true
    }

}
