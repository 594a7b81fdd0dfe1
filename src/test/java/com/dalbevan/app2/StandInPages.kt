package com.dalbevan.app2

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.dalbevan.app2.misc.AppUserManagerService
import com.dalridex.PegasusApiService
import com.dalridex.model.request.CreateAccountPostBody
import com.dalridex.model.response.element.Element
import com.slack.eithernet.ApiResult
import com.slack.eithernet.ApiResultCallAdapterFactory
import com.slack.eithernet.ApiResultConverterFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.pegasus.PegasusStandIn

/**
 * The backend stand-in with PegasusApiService built against it like the app's provider, with only the element
 * types the page under test uses ([elements]: DTO class to its "type"). [users] keeps its member in the
 * preferences named [preferences]. Call [stop] in @After.
 */
class StandInPages(preferences: String, vararg elements: Pair<Class<out Element>, String>) {
    val backend = PegasusStandIn.start()
    val context: Context = ApplicationProvider.getApplicationContext()
    val users = AppUserManagerService(context, context.getSharedPreferences(preferences, Context.MODE_PRIVATE)) { api }
    val api: PegasusApiService = run {
        val moshi = Moshi.Builder().add(elements.fold(PolymorphicJsonAdapterFactory.of(Element::class.java, "type")) { f, (type, name) -> f.withSubtype(type, name) })
            .add(KotlinJsonAdapterFactory()).build()
        Retrofit.Builder().client(OkHttpClient.Builder().addInterceptor(WUAuthInterceptor(users)).build()).baseUrl(backend.baseUrl)
            .addConverterFactory(ApiResultConverterFactory).addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(ApiResultCallAdapterFactory).build().create(PegasusApiService::class.java)
    }

    /** Creates a member account on the stand-in and signs [users] in with it. */
    fun signIn() = runBlocking {
        api.createAccount(CreateAccountPostBody("amy@example.com", "Secret123!", "Amy", "Lee", "5551234567"))
        val token = (api.login("amy@example.com", "Secret123!", "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", "read write", "client", "password")
            as ApiResult.Success).value.data
        users.login(token.access_token, token.refresh_token)
    }

    fun stop() = backend.stop()
}

/** Replies from the stand-in reach the view models through the main looper: runs it until [condition] holds (30 s at most, as a loaded machine answers slowly). */
fun idleMainLooperUntil(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 30_000
    while (!condition() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}
