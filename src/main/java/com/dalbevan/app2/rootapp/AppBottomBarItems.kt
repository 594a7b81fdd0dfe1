/*
 * Draws one bottom navigation item per screen in the row scope it is given, using the current
 * destination to decide which tab is highlighted. The icon and the label text are both chosen from
 * the screen's route, and any route not listed falls back to the account icon and label. A tap
 * navigates to the tab's route with tab-style back stack handling and then logs a navigation event
 * to Mixpanel with the screen's title.
 */
package com.dalbevan.app2.rootapp

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import com.dalbevan.app.app.R
import com.dalbevan.app2.misc.MixpanelManagerService
import com.dalbevan.app2.models.domain.element.submodels.KeyValueSubModel
import com.dalbevan.app2.screens.Screen
import com.dalbevan.electra.theme.LocalAmbientDalbeVanColors
import com.dalbevan.electra.theme.WUTypography

class AppBottomBarItems(
    private val items: List<Screen>,
    private val currentDestination: NavDestination?,
    private val navController: NavController,
    private val mixpanelManagerService: MixpanelManagerService
) {

    @Composable
    operator fun invoke(rowScope: RowScope) {
        // Item order follows the items list, and each screen produces exactly one item.
        items.forEach { screen ->
            val unSelectedImage = when (screen.route) {
                "dalbevan://fly" -> R.drawable.ic_wu_bottomnav_fly
                "dalbevan://members" -> R.drawable.ic_wu_bottomnav_members
                "dalbevan://myTrips" -> R.drawable.ic_wu_calendar
                "dalbevan://dashboard" -> R.drawable.ic_wu_bottomnav_home
                else -> R.drawable.ic_wu_bottomnav_account
            }
            val isSelected = screen.route != null && currentDestination?.hierarchy?.any { it.route?.contains(screen.route) == true } == true
            // When the route is null, the onClick lambda returns before navigating, so no Mixpanel
            // event is logged either.
            rowScope.BottomNavigationItem(
                selected = isSelected,
                onClick = {
                    navController.navigate(screen.route ?: return@BottomNavigationItem) {
                        // Pop back to the start destination and keep the tab state for restoring later
                        popUpTo(navController.graph.findStartDestination().id) {
                            // This saves the state of the popped destinations, which allows
                            // restoreState below to bring a tab back as it was left.
                            saveState = true
                        }
                        // Tapping the tab that is already on top does not push a second copy of
                        // it.
                        launchSingleTop = true
                        // Restores any state saved for this route by an earlier popUpTo with
                        // saveState.
                        restoreState = true
                    }
                    mixpanelManagerService.logMixpanelEvent(
                        "Select Main Navigation",
                        listOf(KeyValueSubModel("Page Name", value = screen.mixpanelScreenTitle))
                    )
                },
                icon = {
                    Icon(
                        painter = painterResource(unSelectedImage),
                        contentDescription = "Bottom Nav Icon: ${screen.route}"
                    )
                },
                enabled = true,
                label = {
                    Column {
                        // Unknown routes get "Account", which matches the icon fallback above.
                        val title = when (screen.route) {
                            "dalbevan://dashboard" -> "Home"
                            "dalbevan://fly" -> "Fly"
                            "dalbevan://members" -> "Members"
                            "dalbevan://myTrips" -> "My Trips"
                            else -> "Account"
                        }
                        // Unlike isSelected, this needs an exact route match. A destination
                        // matched only by substring therefore keeps the inactive text style while
                        // its item is still marked selected.
                        val isActive = currentDestination?.hierarchy?.any { it.route == screen.route } == true
                        Text(
                            text = title,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = if (isActive) WUTypography.nav_active else WUTypography.nav_inactive
                        )
                    }
                },
                selectedContentColor = LocalAmbientDalbeVanColors.current.textOrIcon_c18
            )
        }
    }
}
