/*
 * Turns element taps into screen-level or app-level actions and logs their analytics, and builds
 * members-site web view URLs for the current environment. A tap arrives in elementClickEvent as an
 * action name and payload: page, molecule and selected uri actions go to the subclass through
 * screenLevelActionEvent, and the rest go to the appLevelActionEvent callback as AppLevelAction
 * values. After the action, analytics are logged directly or handed to the subclass.
 * refreshAuthToken swaps the stored tokens in a coroutine and sets shouldReloadWebViewUrl so the
 * web view can reload.
 */
package com.dalbevan.app2.screens

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalridex.PegasusApiService
import com.slack.eithernet.ApiResult
import com.dalbevan.app2.misc.AppUserManagerService
import com.dalbevan.app2.misc.MixpanelManagerService
import com.dalbevan.app2.models.domain.element.submodels.AnalyticsSubModel
import com.dalbevan.app2.models.domain.element.submodels.DynamicPropertiesSubModel
import com.dalbevan.app2.models.domain.element.submodels.KeyValueSubModel
import kotlinx.coroutines.launch

abstract class WUBaseViewModel(
    val service: PegasusApiService,
    val appUserManagerService: AppUserManagerService,
    val mixpanelManagerService: MixpanelManagerService
) : ViewModel() {
    /**
     * Must be assigned before any tap reaches an app-level branch, including an unknown action
     * name, or the access throws UninitializedPropertyAccessException; screen-level branches never
     * touch it.
     */
    lateinit var appLevelActionEvent: (AppLevelAction) -> Unit

    // Dispatches an element's action to the screen or the app, then logs its analytics
    val elementClickEvent: (Pair<String, Any?>, Pair<String, List<KeyValueSubModel>>, List<DynamicPropertiesSubModel>) -> Unit = {action, actionAnalytics, dynamicActionAnalytics ->

        when (action.first) {
            "page_back",
            "page_next",
            "page_submit",
            "page_cancel",
            "molecule_submit",
            "molecule_select",
            "screenAction" -> {
                // These three pass their payload as the screen action name, while the page_
                // actions pass their own name, so "page_back" arrives as "page_back".
                if (action.first == "screenAction" || action.first == "molecule_submit" || action.first == "molecule_select") {
                    // The cast throws ClassCastException if the payload is not a String.
                    screenLevelActionEvent(action.second as String, null)
                } else {
                    screenLevelActionEvent(action.first as String, null)
                }
            }
            "in_app_browser" -> appLevelActionEvent.invoke(AppLevelAction.InAppBrowser(action.second as String))
            "out_of_app_browser" -> appLevelActionEvent.invoke(AppLevelAction.OutOfAppBrowser(action.second as String))
            "in_app_membersite" -> appLevelActionEvent.invoke(AppLevelAction.InAppMembersite(action.second as String))
            "in_app_membersite_demoUser" -> appLevelActionEvent.invoke(AppLevelAction.InAppMembersiteDemoUser(action.second as String))
            "email" -> appLevelActionEvent.invoke(AppLevelAction.Email(action.second as String))
            "phone" -> appLevelActionEvent.invoke(AppLevelAction.Dialer(action.second as String))
            "add_edit_pet" -> appLevelActionEvent.invoke(AppLevelAction.AddEditPet(action.second as String))
            "add_edit_passenger" -> appLevelActionEvent.invoke(AppLevelAction.AddEditPassenger(action.second as String))
            "display_membership_lock" -> appLevelActionEvent.invoke(AppLevelAction.RequestMembershipInfo)
            "log_out" -> appLevelActionEvent.invoke(AppLevelAction.LogOut)
            "mixpanel_analytics" -> { }
            "uri" -> {
                when {
                    (action.second as String).startsWith("dalbevan://selectAlternateAirport") -> screenLevelActionEvent(action.second as String, null)
                    else -> appLevelActionEvent.invoke(AppLevelAction.ScreenRoute(action.second as String))
                }
            }
            "test" -> appLevelActionEvent.invoke(AppLevelAction.Test)
            else -> appLevelActionEvent.invoke(AppLevelAction.Unhandled(action.first as String))
        }

        if (dynamicActionAnalytics.isEmpty()) {
            // Analytics run after the action on every branch, even "mixpanel_analytics", which has
            // no action of its own.
            logMixpanelEvent(actionAnalytics.first, actionAnalytics.second)
        } else {
            // When dynamic properties exist, the event is not logged here but passed to the
            // subclass under the action name "mixpanel" with all three analytics parts bundled.
            screenLevelActionEvent("mixpanel", AnalyticsSubModel(actionAnalytics.first, actionAnalytics.second, dynamicActionAnalytics))
        }
    }

    /**
     * Compose state, so readers recompose when a token refresh sets or clears it.
     */
    var shouldReloadWebViewUrl by mutableStateOf(false)

    // Fills in the members site host for the current environment and appends the auth token
    fun formattedWebViewUrl(url: String): String {
        // URLs without the placeholder come back unchanged, with no token added.
        return when {
            // For example "{baseURL}/home" in Staging becomes
            // "memberssitestaging/home?t=<token>&wupWebview=true", and "{baseURL}/home?a=1" gets
            // "&t=..." instead.
            url.contains("{baseURL}") -> {
                // A null currentEnv throws NullPointerException and an unlisted environment throws
                // IllegalStateException, so the environment must be set before any placeholder URL
                // is formatted.
                url.replace(
                    "{baseURL}",
                    when (appUserManagerService.currentEnv!!) {
                        "Prod" -> "members"
                        "Staging" -> "memberssitestaging"
                        "QA0" -> "membersqa0"
                        "QA1" -> "membersqa1"
                        "QA2" -> "membersqa2"
                        "QA3" -> "membersqa3"
                        "QA4" -> "membersqa4"
                        "QA5" -> "membersqa5"
                        "QA6" -> "membersqa6"
                        "QA7" -> "membersqa7"
                        "QA8" -> "membersqa8"
                        "QA9" -> "membersqa9"
                        "QA10" -> "membersqa10"
                        "UAT" -> "membersuat"
                        else -> error("Need a proper env set")
                    }
                ) + (if (url.contains("?")) "&" else "?") + "t=${appUserManagerService.authToken}&wupWebview=true"
            }
            else -> url
        }
    }

    /**
     * Logs straight to the analytics service with the event title and key-value pairs unchanged.
     */
    fun logMixpanelEvent(eventTitle: String, keyValues: List<KeyValueSubModel>) = mixpanelManagerService.logMixpanelEvent(eventTitle, keyValues)
    /**
     * Receives screen actions and the "mixpanel" analytics bundle; analytics is null for every
     * other call made here.
     */
    abstract fun screenLevelActionEvent(actionName: String, analytics: AnalyticsSubModel?)
    // Exchanges the refresh token for a new login; any failure logs the user out
    fun refreshAuthToken() {
        // Runs in viewModelScope, so the request is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            // A null refreshToken throws inside the coroutine before any request is made.
            when (val result = service.refreshAuth(
                clientId = "YOUR_CLIENT_ID",
                clientSecret = "YOUR_CLIENT_SECRET",
                scope = "read write",
                profile = "client",
                grantType = "refresh_token",
                refreshToken = appUserManagerService.refreshToken!!
            )) {
                is ApiResult.Success -> {
                    result.value.data.let {
                        appUserManagerService.login(
                            authToken = it.access_token,
                            refreshToken = it.refresh_token
                        )
                    }
                    // Asks the web view to reload so formattedWebViewUrl appends the new
                    // authToken.
                    shouldReloadWebViewUrl = true
                }
                is ApiResult.Failure -> {
                    // Every Failure subtype, network or HTTP or API, ends the session the same
                    // way.
                    appUserManagerService.logOut(false)
                    shouldReloadWebViewUrl = false
                }
            }
        }
    }
}
