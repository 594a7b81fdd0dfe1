/*
 * Turns each AppLevelAction into either an in-app navigation step on the NavHostController or an
 * Android activity launched from the Context. Callers invoke the handler directly as a function
 * with one action. Several action kinds have no screen of their own and are forwarded to
 * screenRouteAction with a fixed route string. Unknown server actions are reported to Crashlytics
 * rather than thrown.
 */
package com.dalbevan.app2.rootapp

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.core.content.ContextCompat
import androidx.navigation.NavHostController

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dalbevan.app2.screens.AppLevelAction

class AppLevelActionHandler(
    private val navController: NavHostController,
    private val context: Context,
): (AppLevelAction) -> Unit {
    override fun invoke(action: AppLevelAction) {
        when (action) {
            // The Boolean that navigateUp returns is ignored because the when is used as a
            // statement.
            AppLevelAction.Up -> navController.navigateUp()

            is AppLevelAction.Email -> {
                val i = Intent(Intent.ACTION_SENDTO).apply {
                    // A bare mailto: with no address makes ACTION_SENDTO match only email apps.
                    // The recipient is supplied through EXTRA_EMAIL, which expects a String array.
                    data = Uri.parse("mailto:")
                    putExtra(Intent.EXTRA_EMAIL, arrayOf(action.emailAddress))
                }
                // Wrapping the intent in a chooser shows the app picker every time instead of
                // using a remembered default.
                context.startActivity(Intent.createChooser(i, "Choose Email Client"))
            }

            is AppLevelAction.Dialer -> {
                val i = Intent(Intent.ACTION_DIAL).apply {
                    // ACTION_DIAL only opens the dialer with the number filled in, so no call
                    // permission is needed.
                    data = Uri.parse("tel:" + action.uri)
                }
                context.startActivity(i)
            }

            is AppLevelAction.OutOfAppBrowser -> {
                val url = action.url
                val i = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(url)
                }
                ContextCompat.startActivity(context, i, null)
            }

            is AppLevelAction.InAppBrowser -> {
                inAppBrowserAction(action.url, navController)
            }

            is AppLevelAction.InAppMembersite -> {
                inAppBrowserAction(action.url, navController)
            }

            is AppLevelAction.InAppMembersiteDemoUser -> {
                // The whole URL is encoded so it fits in a single route segment. For example,
                // "a/b?c=1" becomes "a%2Fb%3Fc%3D1" and its slash is not read as a new path level.
                val urlEncoded = Uri.encode(action.url)
                navController.navigate("in_app_membersite_demoUser/$urlEncoded")
            }

            is AppLevelAction.ScreenRoute -> {
                screenRouteAction(navController, action)
            }

            is AppLevelAction.RequestMembershipInfo -> {
                // Any data the action carries is not used; it always opens the same dialog route.
                screenRouteAction(navController, AppLevelAction.ScreenRoute("dialog/membershipinquiry"))
            }

            // Test actions are accepted and deliberately do nothing.
            AppLevelAction.Test -> {}

            is AppLevelAction.Unhandled -> {
                // The failure is recorded as a non-fatal exception, so the app keeps running and
                // the action type appears in the report.
                FirebaseCrashlytics.getInstance().recordException(Exception("Unhandled server action type: ${action.actionType}"))
            }

            AppLevelAction.LogOut -> {
                screenRouteAction(navController, AppLevelAction.ScreenRoute("dialog/logoutInquiry"))
            }

            is AppLevelAction.BookingFlowSessionExpired -> {
                screenRouteAction(navController, AppLevelAction.ScreenRoute("dialog/flyTabSessionExpired"))
            }

            is AppLevelAction.MoleculeSelect -> {
                // Only these two card group names lead anywhere; any other name is ignored.
                when (action.cardGroupName) {
                    "CardRequestedQuote" -> {
                        navToSearchFormAndPrefillAirportsAction(navController)
                    }
                    "CardPastFlight" -> {
                        navToSearchFormAndPrefillAirportsAction(navController)
                    }
                    else -> {}
                }
            }

            is AppLevelAction.AddEditPet -> {
                // The pet id goes into the passengerId query parameter of a deep-link style route.
                screenRouteAction(navController, AppLevelAction.ScreenRoute("dalbevan://addEditPet" + "?passengerId=" + action.petId))
            }

            is AppLevelAction.AddEditPassenger -> {
                screenRouteAction(navController, AppLevelAction.ScreenRoute("dalbevan://addEditPassenger" + "?passengerId=" + action.passengerId))
            }
        }
    }
}
