package com.dalbevan.app2.rootapp

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SwipeableDefaults
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.window.DialogProperties
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import com.auth0.android.jwt.JWT
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.ProvideWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues
import com.google.accompanist.insets.ui.BottomNavigation
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import com.google.accompanist.navigation.material.bottomSheet
import com.dalbevan.app.app.BuildConfig
import com.dalbevan.app.app.R
import com.dalbevan.app2.BetaPanel
import com.dalbevan.app2.BetaPanelClickInterceptorBox
import com.dalbevan.app2.PegasusSandboxScreen
import com.dalbevan.app2.misc.AppUserManagerService
import com.dalbevan.app2.misc.DeeplinkManagerService
import com.dalbevan.app2.misc.MixpanelManagerService
import com.dalbevan.app2.misc.TEMP_BACKGROUND_TYPE
import com.dalbevan.app2.screens.AppLevelAction
import com.dalbevan.app2.screens.Screen
import com.dalbevan.app2.screens.loggedin.fly.FlySearchFlowViewModel
import com.dalbevan.electra.theme.LocalAmbientDalbeVanColors
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Box children are drawn in order, so the cloud photo fills and crops to the screen first and the
 * optional bottom cloud is painted over it.
 */
@Composable
fun StillImage(showCloudOnBackground: Boolean) {
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            modifier = Modifier.fillMaxSize(),
            painter = painterResource(id = R.drawable.clouds_first_frame),
            contentScale = ContentScale.Crop,
            contentDescription = null
        )

        // Some design options
        if (showCloudOnBackground) {
            // BottomCloud is a BoxScope extension, so it can only be called inside a Box like this
            // one, where it uses align to reach the bottom edge.
            BottomCloud()
        }
    }
}

/**
 * Uses FillWidth, so the image is scaled to the full box width and its height follows the
 * drawable's aspect ratio; align pins that strip to the bottom centre of the enclosing Box.
 */
@Composable
fun BoxScope.BottomCloud() {
    val modifier = Modifier.fillMaxWidth()
    Image(
        modifier = modifier.align(
            Alignment.BottomCenter,
        ),
        painter = painterResource(id = R.drawable.cloud_bottom),
        contentScale = ContentScale.FillWidth,
        contentDescription = null
    )
}

/**
 * The vertical gradient runs from the box's top to its bottom with its four colour stops evenly
 * spaced, since no stop positions are given; the optional bottom cloud is drawn over it.
 */
@Composable
fun Evening(showCloudOnBackground: Boolean) {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .fillMaxSize()
            .background(
                Brush.verticalGradient(
                    listOf(
                        Color(0xFF032993),
                        Color(0xFF455CD4),
                        Color(0xFFB2D5F8),
                        Color(0xFFF8F9FD)
                    )
                )
            )
    ) {
        // Some design options
        if (showCloudOnBackground) {
            BottomCloud()
        }
    }
}

/**
 * Same layout as Evening with a different first two stops; the last two stops are shared with
 * Evening and MidDay, so all three fade into the same colours at the bottom.
 */
@Composable
fun Day(showCloudOnBackground: Boolean) {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .fillMaxSize()
            .background(
                Brush.verticalGradient(
                    listOf(
                        Color(0xFF2989EA),
                        Color(0xFF6EB6EF),
                        Color(0xFFB2D5F8),
                        Color(0xFFF8F9FD)
                    )
                )
            )
    ) {
        // Some design options
        if (showCloudOnBackground) {
            BottomCloud()
        }
    }

}

/**
 * Same gradient layout as Day and Evening, differing only in its first two colour stops.
 */
@Composable
fun MidDay(showCloudOnBackground: Boolean) {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .fillMaxSize()
            .background(
                Brush.verticalGradient(
                    listOf(
                        Color(0xFF0847C3),
                        Color(0xFF6B98F2),
                        Color(0xFFB2D5F8),
                        Color(0xFFF8F9FD)
                    )
                )
            )
    ) {
        // Some design options
        if (showCloudOnBackground) {
            BottomCloud()
        }
    }
}

/**
 * A flat single-colour fill instead of a gradient, with the same optional bottom cloud.
 */
@Composable
fun Magenta(showCloudOnBackground: Boolean) {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Magenta)
    ) {
        // Some design options
        if (showCloudOnBackground) {
            BottomCloud()
        }
    }
}

/**
 * The gradient colours come from the theme's gradient_7 list through the composition local, so
 * they follow whatever theme provider wraps this call. The centre cloud is always layered on top.
 */
@Composable
fun DayG7(showCloudOnBackground: Boolean) {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .fillMaxSize()
            .background(
                Brush.verticalGradient(
                    colors = LocalAmbientDalbeVanColors.current.gradient_7,
                )
            )
    ) {
        CenterCloud()
    }
}

/**
 * Like BottomCloud but aligned to the box centre, using a different drawable; FillWidth makes its
 * height follow the image's proportions at full width.
 */
@Composable
fun BoxScope.CenterCloud() {
    val modifier = Modifier.fillMaxWidth()
    Image(
        modifier = modifier.align(
            Alignment.Center,
        ),
        painter = painterResource(id = R.drawable.img_cloud_app),
        contentScale = ContentScale.FillWidth,
        contentDescription = null
    )
}

internal fun handleWebPageAction(context: Context, url: String) {
    when {
        // Email links
        url.startsWith("mailto:") -> {
            // Only get the email address
            val emailAddy = url.removePrefix("mailto:")
            // ACTION_SENDTO with a bare "mailto:" data uri limits the matching apps to email
            // clients; the address itself travels in EXTRA_EMAIL, which takes a String array.
            val intent = Intent(Intent.ACTION_SENDTO)
            intent.data = Uri.parse("mailto:")
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddy))
            // The chooser wraps the intent so the user picks a client each time instead of a
            // default being used silently.
            val email = Intent.createChooser(intent, "Choose Email Client")
            context.startActivity(email)
        }

        // Phone links
        url.startsWith("tel:") -> {
            // The prefix is stripped and then put back, so "tel:5550100" becomes phoneNumber
            // "5550100" and data "tel:5550100". ACTION_DIAL only opens the dialer with the number
            // filled in; it does not place the call.
            val phoneNumber = url.removePrefix("tel:")
            val intent = Intent(Intent.ACTION_DIAL).apply {
                data = Uri.parse("tel:$phoneNumber")
            }
            context.startActivity(intent)
        }
        // Files with a .pdf extension
        url.endsWith(".pdf") -> {
            // The whole url is passed as ACTION_VIEW data, so any installed app that views that
            // link can open the PDF.
            val sendIntent = Intent(Intent.ACTION_VIEW)
            sendIntent.data = Uri.parse(url)

            ContextCompat.startActivity(context, sendIntent, null)
        }
    }
}

internal fun inAppBrowserAction(url: String, navController: NavHostController) {
    navController.navigate("in_app_membersite/${Uri.encode(url)}")
}

private fun NavHostController.screenRouteAction(route: AppLevelAction.ScreenRoute) {
    try {
        when {
            (
                route.route.contains("dalbevan://dashboard") ||
                    route.route.contains("dalbevan://fly") ||
                    route.route.contains("dalbevan://myTrips") ||
                    route.route.contains("dalbevan://members") ||
                    route.route.contains("dalbevan://account")
                ) -> {
                // Bottom bar tabs keep a single copy of each tab on the back stack
                navigate(route.route) {
                    // Pops everything above the graph's start destination, saving that stack, so
                    // switching tabs never piles one tab's pages on another's.
                    popUpTo(graph.findStartDestination().id) {
                        saveState = true
                    }
                    // Reselecting the tab already on top reuses it rather than pushing a second
                    // copy.
                    launchSingleTop = true
                    // Brings back the stack saved for that tab when the user last left it,
                    // together with saveState above.
                    restoreState = true
                }
            }
            else -> {
                navigate(route.route)
            }
        }
    } catch (ex: IllegalArgumentException) {
        // If the build environment is standardBeta then open the unhandled links page
        if (BuildConfig.FLAVOR == "standardBeta") {
            try {
                navigate("dalbevan://test/${route.route.removePrefix("dalbevan://")}")
            } catch (ex: IllegalArgumentException) {
                // A route that still cannot be resolved as a test page falls back to the
                // dashboard, which is the start destination and always exists.
                navigate("dalbevan://dashboard")
            }
        } else {
            navigate("dalbevan://dashboard")
        }
    }
}

/**
 * The private extension and this wrapper would both compile to a static
 * screenRouteAction(NavHostController, ScreenRoute) on the JVM, because the receiver becomes the
 * first parameter, so JvmName gives the wrapper a distinct name. It lets callers pass the
 * controller explicitly.
 */
@JvmName("screenRouteActionOn")
internal fun screenRouteAction(navController: NavHostController, screenRoute: AppLevelAction.ScreenRoute) =
    navController.screenRouteAction(screenRoute)

// The airports to prefill travel in FlySearchFlowViewModel's state, set by the screen that sends
// the user here.
internal fun navToSearchFormAndPrefillAirportsAction(navController: NavHostController) {
    // popUpTo without inclusive keeps the dashboard and removes whatever sits above it before the
    // fly route is pushed, so back from the search form lands on the dashboard.
    navController.navigate("dalbevan://fly") {
        popUpTo("dalbevan://dashboard")
    }
}

/**
 * A transparent Scaffold used only for its snackbar host; the content ignores the scaffold's
 * padding, which is why the lint warning is suppressed. The ScaffoldState passed in is the same
 * one RootApp's snackBarEvent writes to.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun GlobalAppSnackbarHost(
    globalAppSnackBarState: ScaffoldState,
    content: @Composable () -> Unit,
) {
    Scaffold(
        scaffoldState = globalAppSnackBarState,
        snackbarHost = { snackbarHostState ->
            SnackbarHost(hostState = snackbarHostState)
        },
        backgroundColor = Color.Transparent,
        content = {
            content()
        }
    )
}

/**
 * Every background composable gets the same cloud flag, and the enum value alone decides which one
 * is drawn.
 */
@Composable
fun RootAppBackground(backgroundType: TEMP_BACKGROUND_TYPE, showCloudOnBackground: Boolean) {
    // Choose the background type
    when (backgroundType) {
        TEMP_BACKGROUND_TYPE.SPRITE -> StillImage(showCloudOnBackground)
        TEMP_BACKGROUND_TYPE.DAY -> Day(showCloudOnBackground)
        TEMP_BACKGROUND_TYPE.MIDDAY -> MidDay(showCloudOnBackground)
        TEMP_BACKGROUND_TYPE.EVENING -> Evening(showCloudOnBackground)
        TEMP_BACKGROUND_TYPE.G7_DAY -> DayG7(showCloudOnBackground)
        TEMP_BACKGROUND_TYPE.MAGENTA -> Magenta(showCloudOnBackground)
    }
}

/**
 * The navigator has to be added to the controller before NavHost builds its graph, or the
 * bottomSheet destinations declared in AppRouter would have no navigator to run them.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterialNavigationApi::class)
@Composable
fun RootApp(
    deeplinkManagerService: DeeplinkManagerService,
    appUserManagerService: AppUserManagerService,
    mixpanelManagerService: MixpanelManagerService,
) {
    ProvideWindowInsets {
        // Remembered, so the same controller and back stack survive recomposition, and both the
        // bottom bar and the router read it.
        val navController = rememberNavController()

        // region -----------------------------------------------------
        // Modal bottom sheets need their own kind of navigator.
        val bottomSheetNavigatorState: ModalBottomSheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            animationSpec = SwipeableDefaults.AnimationSpec
        )

        // Keyed on the sheet state, so the navigator is created again only if a new state object
        // is remembered.
        val bottomSheetNavigator: BottomSheetNavigator = remember(bottomSheetNavigatorState) {
            BottomSheetNavigator(bottomSheetNavigatorState)
        }

        navController.navigatorProvider.addNavigator(bottomSheetNavigator)
        // endregion

        // region -----------------------------------------------------
        // Tabs of the bottom app bar
        val appBottomBarItems = listOf(
            Screen.Home,
            Screen.Fly,
            Screen.MyTrips,
            Screen.Member,
            Screen.Account
        )
        // endregion


        val globalAppSnackBarState = rememberScaffoldState()
        // showSnackbar suspends until the snackbar is dismissed, so it is launched in this
        // composition-bound scope; a call while one is showing waits its turn in the host state.
        val coroutineScope = rememberCoroutineScope()

        // Passed down to AppRouter so dialogs and screens can show a message on the app-wide host
        // without holding the ScaffoldState.
        val snackBarEvent: (String) -> Unit = { message ->
            coroutineScope.launch {
                globalAppSnackBarState.snackbarHostState.showSnackbar(
                    message = message
                )
            }
        }

        // innerPadding from the bottom-bar Scaffold is handed to AppRouter, which applies it to
        // the NavHost so pages are not drawn under the bar.
        BetaPanelClickInterceptorBox(navController) {
            GlobalAppSnackbarHost(globalAppSnackBarState) {
                Scaffold(
                    bottomBar = {
                        AppBottomBar(navController, appBottomBarItems, appUserManagerService, mixpanelManagerService)
                    }
                ) { innerPadding ->
                    ModalBottomSheetLayout(bottomSheetNavigator = bottomSheetNavigator) {
                        AppRouter(
                            navController,
                            deeplinkManagerService,
                            appUserManagerService,
                            mixpanelManagerService,
                            innerPadding,
                            snackBarEvent,
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun AppBottomBar(
    navController: NavController,
    items: List<Screen>,
    appUserManagerService: AppUserManagerService,
    mixpanelManagerService: MixpanelManagerService) {
    // With a null initial value the first frame has no destination, so the bar starts hidden until
    // the back stack flow emits.
    val navBackStackEntry by navController.currentBackStackEntryFlow.collectAsState(
        initial = null
    )
    val currentDestination = navBackStackEntry?.destination

    val isLoggedIn = appUserManagerService.loggedIn

    val showBottomBar =  isLoggedIn && currentDestination?.hierarchy?.any {
        it.route?.contains("dalbevan://dashboard") == true ||
            it.route?.contains("dalbevan://fly") == true ||
            it.route?.contains("dalbevan://members") == true ||
            it.route?.contains("dalbevan://account") == true ||
            it.route?.contains("dalbevan://myTrips") == true
    } == true

    // Showing slides up and fades in over 950 ms; hiding only fades out, over 1150 ms.
    AnimatedVisibility(
        visible = showBottomBar,
        enter = slideInVertically(animationSpec = tween(durationMillis = 950)) + fadeIn(animationSpec = tween(durationMillis = 950)),
        exit = fadeOut(animationSpec = tween(durationMillis = 1150))
    ) {
        // Bottom padding from the navigation bar insets keeps the items above the system
        // navigation bar; the insets come from RootApp's ProvideWindowInsets.
        BottomNavigation(
            contentPadding = rememberInsetsPaddingValues(
                insets = LocalWindowInsets.current.navigationBars
            ),
            backgroundColor = LocalAmbientDalbeVanColors.current.surface_s1,
            contentColor = LocalAmbientDalbeVanColors.current.textOrIcon_c4
        ) {
            // AppBottomBarItems returns a composable lambda, which is invoked here with this
            // BottomNavigation content scope as its receiver.
            AppBottomBarItems(items, currentDestination, navController, mixpanelManagerService)(this)
        }
    }
}

@OptIn(ExperimentalMaterialNavigationApi::class)
@Composable
fun AppRouter(
    navController: NavHostController,
    deeplinkManagerService: DeeplinkManagerService,
    appUserManagerService: AppUserManagerService,
    mixpanelManagerService: MixpanelManagerService,
    innerPadding: PaddingValues,
    snackBarEvent: (String) -> Unit,
    searchFlowViewModel: FlySearchFlowViewModel = viewModel()
) {
    val context = LocalContext.current
    val navigationEventHandler = AppLevelActionHandler(navController, context)
    // The cast requires LocalContext to be an Activity. The activity is needed both for its launch
    // intent and for the sign-in route.
    val activity = (context as Activity)

    // Hands the handler to the shared view model, so the search flow can trigger app-level
    // navigation without holding the controller.
    searchFlowViewModel.appLevelActionEvent = navigationEventHandler

    // region -----------------------------------------------------
    // Set up navigation between the pages of the app

    // The Dashboard is the initial page of the app
    val startDestination = "dalbevan://dashboard"


    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = Modifier.padding(innerPadding),
    ) {
        // If the build environment is BETA then add the beta panel
        if (BuildConfig.FLAVOR == "beta") {
            bottomSheet(
                route = "beta_panel"
            ) { BetaPanel(navController) }
        }

        // Global bottom sheets
        bottomSheet(route = "dalbevan://priceBreakdownBottomSheet") {
            // getBackStackEntry throws IllegalArgumentException when no searchTripDetails entry is
            // on the back stack, so this sheet may only be opened from within that step of the
            // flow. It then shares that entry's Hilt view model.
            AppRouterPriceBreakdownSheet(searchFlowViewModel, hiltViewModel(navController.getBackStackEntry("dalbevan://searchTripDetails")))(this, it)
        }

        // The url argument is read by BottomSheetWebPageRoute from the back stack entry it
        // receives.
        bottomSheet(
            route = "dalbevan://inAppBrowser/{url}",
            arguments = listOf(navArgument("url") { type = NavType.StringType })
        ) {
            BottomSheetWebPageRoute(navController, context)(this, it)
        }

        // Global dialogs
        dialog(
            route = "dialog/membershipinquiry",
            dialogProperties = DialogProperties(),
            content = {
                MembershipInquiryRouteContent(snackBarEvent, navController)(it)
            }
        )

        dialog(
            route = "dialog/logoutInquiry",
            dialogProperties = DialogProperties(),
            content = {
                LogoutInquiryRouteContent(navController, appUserManagerService)(it)
            }
        )

        dialog(
            route = "dialog/flyTabSessionExpired",
            dialogProperties = DialogProperties(),
            content = {
                FlyTabSessionExpiredRouteContent(navController)(it)
            }
        )

        composable(
            "dalbevan://dashboard",
            deepLinks = listOf(
                navDeepLink {
                    uriPattern = ".*.flyco.example"
                },
            )
        ) {
            DashboardRouteContent(navController, appUserManagerService, navigationEventHandler)(it)
        }

        composable(
            "dalbevan://fly",
            deepLinks = listOf(
                navDeepLink {
                    uriPattern = ".*.flyco.example/fly"
                },
            )
        ) {
            // The fly tab gets the shared search view model and snackBarEvent, so the search form
            // and the later search steps work on the same state.
            AppRouterSignedInContent(
                navController,
                appUserManagerService,
                navigationEventHandler,
                searchFlowViewModel,
                snackBarEvent
            )(it)
        }

        // Search flow child routes (search >> search results >> trip details, etc.)
        composable("dalbevan://searchResults") {
            // Each search step below gets the same searchFlowViewModel, which is how selections
            // made on one page reach the next.
            SearchResultsEntry(navController, appUserManagerService, navigationEventHandler, searchFlowViewModel)
        }

        composable("dalbevan://searchTripDetails") {
            SearchTripDetailsEntry(navController, appUserManagerService, navigationEventHandler, searchFlowViewModel)
        }

        composable("dalbevan://searchPayment") {
            SearchPaymentEntry(
                context = context,
                navController = navController,
                appUserManagerService = appUserManagerService,
                searchFlowViewModel = searchFlowViewModel,
                navigationEventHandler = navigationEventHandler
            )
        }

        composable("dalbevan://searchConfirmation") {
            AppRouterSearchConfirmationRoute(
                context = context,
                navController = navController,
                appUserManagerService = appUserManagerService,
                searchFlowViewModel = searchFlowViewModel,
                navigationEventHandler = navigationEventHandler
            )(it)
        }

        composable(
            "dalbevan://myTrips",
            deepLinks = listOf(
                navDeepLink {
                    uriPattern = ".*.flyco.example/my-trips"
                },
            )
        ) {
            AppRouterMyTripsRoute(
                context = context,
                navController = navController,
                appUserManagerService = appUserManagerService,
                searchFlowViewModel = searchFlowViewModel,
                navigationEventHandler = navigationEventHandler
            )(it)
        }

        composable(
            "dalbevan://members",
            deepLinks = listOf(
                navDeepLink {
                    uriPattern = ".*.flyco.example/members"
                },
            )
        ) {
            AppRouterMemberRoute(navController, appUserManagerService, navigationEventHandler)(it)
        }

        composable(
            "dalbevan://account",
            deepLinks = listOf(
                navDeepLink {
                    uriPattern = ".*.flyco.example/account"
                },
            )
        ) {
            AppRouterAccountRoute(navController, appUserManagerService, navigationEventHandler)(it)
        }

        composable(
            "dalbevan://hub",
            deepLinks = listOf(
                navDeepLink {
                    uriPattern = ".*.flyco.example/hub"
                },
            )
        ) {
            AppRouterHubRoute(navController, appUserManagerService, navigationEventHandler)(it)
        }

        composable(
            "dalbevan://callUs",
        ) {
            AppRouterCallUsRoute(navController, appUserManagerService, navigationEventHandler)(it)
        }

        composable(
            "dalbevan://webToCase",
        ) {
            WebToCaseEntry(navController, appUserManagerService, navigationEventHandler, snackBarEvent)(it)
        }

        composable(
            "dalbevan://FAQ",
        ) {
            FaqEntry(navController, appUserManagerService, navigationEventHandler)(it)
        }

        composable(
            "dalbevan://hotNights"
        ) {
            InspiratoStaysEntry(navController, appUserManagerService, navigationEventHandler)(it)
        }

        composable(
            "dalbevan://hotNightDetails"
        ) {
            InspiratoStayDetailsEntry(navController, appUserManagerService, navigationEventHandler)(it)
        }

        composable(
            "dalbevan://conciergeDetails"
        ) {
            ConciergeDetailsEntry(navController, appUserManagerService, navigationEventHandler)(it)
        }


        composable(
            "dalbevan://newsDetails?id={id}",
            arguments = listOf(navArgument("id") { type = NavType.StringType })
        ) {
            NewsDetailsEntry(
                navController = navController,
                appUserManagerService = appUserManagerService,
                navigationEventHandler = navigationEventHandler
            )(it)
        }

        composable(
            "dalbevan://news",
            deepLinks = listOf(
                navDeepLink {
                    uriPattern = ".*.flyco.example/news"
                },
            ),
        ) {
            SignedInRouteWithNavHandler(navController, appUserManagerService, navigationEventHandler)(it)
        }


        // The url segment is the one encoded by inAppBrowserAction, and Navigation decodes it back
        // before WebPageRoute reads it from the entry.
        composable(
            "in_app_membersite/{url}",
            arguments = listOf(
                navArgument("url") { type = NavType.StringType },
            )
        ) {
            WebPageRoute(navController, context)(it)
        }

        composable(
            "in_app_membersite_demoUser/{url}",
            arguments = listOf(
                navArgument("url") { type = NavType.StringType },
            )
        ) {
            SearchByCustomerRoute(context, navController, appUserManagerService)(it)
        }

        composable(
            "dalbevan://selectPassengers",
        ) {
            SelectPassengersRoute(navController, appUserManagerService, navigationEventHandler, searchFlowViewModel)(it)
        }

        // passengerId travels as a query argument. AddEditPassengerRoute receives the whole back
        // stack entry, where the argument is also available.
        composable(
            route = "dalbevan://addEditPassenger?passengerId={passengerId}",
            arguments = listOf(navArgument("passengerId") { type = NavType.StringType })
        ) { navBackStackEntry ->
            val passengerId = navBackStackEntry.arguments?.getString("passengerId")
            AddEditPassengerRoute(
                navController = navController,
                appUserManagerService = appUserManagerService,
                navigationEventHandler = navigationEventHandler,
                searchFlowViewModel = searchFlowViewModel
            )(navBackStackEntry)
        }

        composable(
            route = "dalbevan://addEditPet?passengerId={passengerId}",
            arguments = listOf(navArgument("passengerId") { type = NavType.StringType })
        ) { navBackStackEntry ->
            val passengerId = navBackStackEntry.arguments?.getString("passengerId")
            AddEditPetRouteContent(
                navController = navController,
                appUserManagerService = appUserManagerService,
                navigationEventHandler = navigationEventHandler,
                searchFlowViewModel = searchFlowViewModel
            )(navBackStackEntry)
        }

        // Target of the standardBeta fallback in screenRouteAction, which puts the unhandled
        // route's remainder into pageTitle.
        composable(
            route = "dalbevan://test/{pageTitle}",
            arguments = listOf(navArgument("pageTitle") { type = NavType.StringType })
        ) { navBackStackEntry ->
            val pageTitle = navBackStackEntry.arguments?.getString("pageTitle")
            // Throws IllegalStateException if the entry carries no pageTitle argument, before the
            // screen is built.
            checkNotNull(pageTitle)
            TestScreenRouteContent(
                navController = navController,
                appUserManagerService = appUserManagerService
            )(navBackStackEntry)
        }

        composable(route = "pegasus_sandbox") {
            PegasusSandboxScreen()
        }

        composable(route = "dalbevan://signin") {
            SignInRouteContent(
                navigationEventHandler = navigationEventHandler,
                navController = navController,
                activity = activity
            )(it)
        }

        composable(route = "dalbevan://inorup") {
            InOrUpRouteContent(
                navController = navController,
                appUserManagerService = appUserManagerService
            )(it)
        }

        composable(route = "dalbevan://forgotpassword") {
            ForgotPasswordRouteContent(navController, appUserManagerService, navigationEventHandler)(it)
        }

        composable(route = "dalbevan://forgotpasswordsuccessful") {
            SignedOutRouteContent(
                navController = navController,
                appUserManagerService = appUserManagerService
            )(it)
        }

        composable(route = "dalbevan://signup") {
            SignUpRouteContent(navController, appUserManagerService, navigationEventHandler)(it)
        }
    }

    // A dalbevan:// link the app was opened with shows its route; the NavHost matches only the
    // flyco.example links of its navDeepLinks.
    LaunchedEffect(Unit) {
        activity.intent.data?.takeIf { it.scheme == "dalbevan" }?.let { screenRouteAction(navController, AppLevelAction.ScreenRoute(it.toString())) }
    }

    // endregion

    // region -----------------------------------------------------
    // Mixpanel current user overrides
    if (appUserManagerService.authToken != null) {
        // A null token clears Mixpanel, but an empty one passes the outer check and fails this
        // one, so nothing is sent and nothing is cleared. This block runs during composition, so
        // it repeats on every recomposition of AppRouter.
        if (!appUserManagerService.authToken.isNullOrEmpty()) {
            // Only decodes the token's payload to read claims; each asString below gives null for
            // a claim the token lacks.
            val jwt = JWT(appUserManagerService.authToken!!)

            // region -----------------------------------------------------
            // User Profile Properties
            // They attach to the user profile info section

            // Identify the user profile by the user id
            mixpanelManagerService.mixpanelAPI?.identify(jwt.getClaim("userId").asString())

            // set user profile properties
            mixpanelManagerService.mixpanelAPI?.people?.run {
                set("Last Name", jwt.getClaim("lastName").asString())
                set("Email", jwt.getClaim("user_name").asString())
                set("Member Type", jwt.getClaim("memberTypeCode").asString())
                set("Status", jwt.getClaim("memberStatus").asString())
                set("User ID", jwt.getClaim("userId").asString())
                set("Member User Type", jwt.getClaim("memberUserTypeCode").asString())
                set("Client User Type", jwt.getClaim("clientUserType").asString())
                set("Member ID", jwt.getClaim("memberId").asString())
            }
            // endregion

            // region -----------------------------------------------------
            // Super Properties
            // They attach to the more info section
            val superProps = JSONObject()
            // Super properties are attached to every event tracked afterwards, so each event
            // carries the same claims as the profile.
            superProps.put("Last Name", jwt.getClaim("lastName").asString())
            superProps.put("Email", jwt.getClaim("user_name").asString())
            superProps.put("Member Type", jwt.getClaim("memberTypeCode").asString())
            superProps.put("Status", jwt.getClaim("memberStatus").asString())
            superProps.put("User ID", jwt.getClaim("userId").asString())
            superProps.put("Member User Type", jwt.getClaim("memberUserTypeCode").asString())
            superProps.put("Client User Type", jwt.getClaim("clientUserType").asString())
            superProps.put("Member ID", jwt.getClaim("memberId").asString())

            // mixpanelAPI is nullable, so with no Mixpanel instance these calls and the identify
            // above are skipped silently.
            mixpanelManagerService.mixpanelAPI?.registerSuperProperties(superProps)
            // endregion
        }
    } else {
        // Clear the super properties and reset the identity when there is no signed in user
        mixpanelManagerService.mixpanelAPI?.clearSuperProperties()

        // Reset drops the identified user, so events after sign-out are no longer attributed to
        // the previous profile until identify runs again.
        mixpanelManagerService.mixpanelAPI?.reset()
    }
    // endregion
}
