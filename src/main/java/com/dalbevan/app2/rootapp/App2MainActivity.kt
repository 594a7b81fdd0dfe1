/*
 * Hosts the app's Compose UI in a single activity. On creation it stores the launching intent's
 * "url" extra in the deeplink service and turns on edge-to-edge drawing with transparent system
 * bars. It then composes the background and RootApp inside DalbeVanTheme, handing the three
 * injected services down. While the user service's forceUpgradeIsInvoked flag is true, an upgrade
 * dialog covers the app. Dismissing that dialog or pressing its button opens the store listing,
 * clears the flag, logs the user out and finishes the activity. When the activity is destroyed,
 * pending analytics events are flushed.
 */
package com.dalbevan.app2.rootapp

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.net.toUri
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.dalbevan.app2.misc.AppUserManagerService
import com.dalbevan.app2.misc.DeeplinkManagerService
import com.dalbevan.app2.misc.MixpanelManagerService
import com.dalbevan.electra.composables.PopUpCardIconHeadlineSubcopyCTAprimaryCTAsecondary
import com.dalbevan.electra.theme.DalbeVanTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class App2MainActivity : Hilt_App2MainActivity() {

    @Inject lateinit var mixpanelManagerService: MixpanelManagerService
    @Inject lateinit var deeplinkManagerService: DeeplinkManagerService
    @Inject lateinit var appUserManagerService: AppUserManagerService

    override fun onCreate(savedInstanceState: Bundle?) {
        // Lets content draw behind the status and navigation bars. This pairs with the transparent
        // bar colours set below, so the background shows through them.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // The splash screen is installed before super.onCreate, as the splashscreen library
        // requires.
        installSplashScreen()
        super.onCreate(savedInstanceState)

        // Hilt fills the injected fields during super.onCreate, so the deeplink service can be
        // used only from here on. A missing extra becomes an empty string, which overwrites any
        // earlier deeplinkUrl.
        val url = intent.getStringExtra("url") ?: ""
        deeplinkManagerService.deeplinkUrl = url

        setContent {

            val systemUiController = rememberSystemUiController()

            // Fixed at true, so bar icons stay dark whatever the theme.
            val useDarkIcons = true

            // SideEffect runs after every successful composition, so the bar colours are reapplied
            // on each recomposition.
            SideEffect {
                systemUiController.setSystemBarsColor(
                    color = Color.Transparent,
                    darkIcons = useDarkIcons,
                    isNavigationBarContrastEnforced = true
                )
            }

            DalbeVanTheme {
                // Composed before RootApp, so it sits underneath it.
                RootAppBackground(
                    backgroundType = appUserManagerService.backgroundType,
                    showCloudOnBackground = appUserManagerService.cloudOnBackground
                )

                RootApp(deeplinkManagerService, appUserManagerService, mixpanelManagerService)

                // Read during composition. The dialog stays up for as long as this flag is true.
                if (appUserManagerService.forceUpgradeIsInvoked) {
                    // A back press or outside tap runs the same upgrade path as the primary
                    // button. The flag is cleared before finish, so the dialog does not reappear.
                    Dialog(
                        onDismissRequest = {
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    "market://details?id=com.dalbevan.app.app".toUri()
                                )
                            )
                            appUserManagerService.forceUpgradeIsInvoked = false
                            appUserManagerService.logOut(skipUnregisterPushCall = false)
                            finish()
                        },
                        properties = DialogProperties(
                            usePlatformDefaultWidth = false,
                        )
                    ) {
                        // The empty header and secondary label, no icon and no close handler leave
                        // the primary button as the only action.
                        PopUpCardIconHeadlineSubcopyCTAprimaryCTAsecondary(
                            headline = "New App Update Available.",
                            header = "",
                            iconUrl = null,
                            subcopy = "There is a newer version of the app to download. Please update by visiting the app store.",
                            ctaPrimary = "UPGRADE NOW",
                            ctaSecondary = "",
                            cornerCloseClick = null,
                            onCtaBtnPrimaryClick = {
                                startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        "market://details?id=com.dalbevan.app.app".toUri()
                                    )
                                )
                                appUserManagerService.forceUpgradeIsInvoked = false
                                appUserManagerService.logOut(skipUnregisterPushCall = false)
                                finish()
                            },
                            onCtaBtnSecondaryClick = null,
                            isPrimaryCTAButtonPrimary = false,
                            isSecondaryCTAButtonPrimary = false,
                        )
                    }
                }

            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // The ?. skips the flush when mixpanelAPI is null.
        mixpanelManagerService.mixpanelAPI?.flush()
    }
}
