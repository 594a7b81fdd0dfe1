/*
 * Builds the main activity under Robolectric with a deep link extra and checks that dependency
 * injection wires it to the application's shared services. The activity's services must be the
 * same instances the application holds, and the extra must reach the deep link service. A view
 * model taken from the activity's ViewModelProvider must hold those same services, while a second
 * activity gets its own view model instance.
 */
package com.dalbevan.app2

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.dalbevan.app2.rootapp.App2MainActivity
import com.dalbevan.app2.screens.loggedout.signin.SignInScreenViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppGraphTest {

    @Test
    fun applicationGraphInjectsTheActivityAndBuildsItsViewModels() {
        val app = ApplicationProvider.getApplicationContext<DalbeVanApplication>()
        // The "url" extra is what the assertion below expects to find in
        // deeplinkManagerService.deeplinkUrl once the activity is created.
        val intent = Intent(app, App2MainActivity::class.java).putExtra("url", "dalbevan://fly")

        val activity = Robolectric.buildActivity(App2MainActivity::class.java, intent).create().get()

        // The activity's services come from the application's singleton component.
        assertSame(app.appInstallAttributionManager.mixpanelManagerService, activity.mixpanelManagerService)
        assertEquals("dalbevan://fly", activity.deeplinkManagerService.deeplinkUrl)

        // A view model built through Hilt's factory (ViewModelCImpl) shares those services.
        val signIn = ViewModelProvider(activity)[SignInScreenViewModel::class.java]
        assertSame(activity.appUserManagerService, signIn.appUserManagerService)
        assertSame(activity.mixpanelManagerService, signIn.mixpanelManagerService)
        // A freshly built activity has its own view model store, so the provider builds a new
        // SignInScreenViewModel there instead of returning the first one.
        assertNotSame(signIn, ViewModelProvider(Robolectric.buildActivity(App2MainActivity::class.java).create().get())[SignInScreenViewModel::class.java])
        // Runs the main-looper tasks still queued from creating the activities before the test
        // ends.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
