/*
 * Sealed set of app-level actions: classes carry the one string each needs, such as an email
 * address, URI, URL, route or id, and objects are payload-free signals, so a when over the type
 * can cover every case without an else branch.
 */
package com.dalbevan.app2.screens

sealed interface AppLevelAction {
    class Email(val emailAddress: String) : AppLevelAction
    class Dialer(val uri: String) : AppLevelAction
    class OutOfAppBrowser(val url: String) : AppLevelAction
    class InAppBrowser(val url: String) : AppLevelAction
    class InAppMembersite(val url: String) : AppLevelAction
    class InAppMembersiteDemoUser(val url: String) : AppLevelAction
    class ScreenRoute(val route: String) : AppLevelAction
    /**
     * Carries only the action's type name as text.
     */
    class Unhandled(val actionType: String) : AppLevelAction
    class MoleculeSelect(val cardGroupName: String) : AppLevelAction
    class AddEditPassenger(val passengerId: String) : AppLevelAction
    class AddEditPet(val petId: String) : AppLevelAction
    object Up : AppLevelAction
    object Test : AppLevelAction
    object RequestMembershipInfo : AppLevelAction
    object LogOut : AppLevelAction
    object BookingFlowSessionExpired : AppLevelAction
}
