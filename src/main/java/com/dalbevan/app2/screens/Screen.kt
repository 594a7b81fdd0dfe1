/*
 * Sealed set of screens, each pairing a nullable route with a title for Mixpanel, where the title
 * defaults to empty; the nested classes pass a null route and have protected constructors.
 */
package com.dalbevan.app2.screens

sealed class Screen(
    val route: String?,
    val mixpanelScreenTitle: String = ""
) {

    object Home : Screen(
        "dalbevan://dashboard",
        "Home"
    )

    object Member : Screen(
        "dalbevan://members",
        "Members"
    )

    object Account : Screen(
        "dalbevan://account",
        "Account"
    )

    /**
     * Only a route is given, so mixpanelScreenTitle stays empty.
     */
    object MyTrips : Screen(
        "dalbevan://myTrips"
    )

    object Fly : Screen(
        "dalbevan://fly",
        "Fly"
    )

    class Hub protected constructor() : Screen(null)

    class SearchConfirmation protected constructor() : Screen(null)

    class PriceBreakdownBottomSheet protected constructor() : Screen(null)

    class ForgotPasswordSuccess protected constructor() : Screen(null)

}
