/*
 * Shows the flight payment page in a WebView and hands it the booking details. On each
 * composition, the selected legs, passengers and luggage in the search flow state become a
 * payload, which is serialized to JSON with Moshi and Base64-encoded. Every time a page starts
 * loading, that payload is written into the page's localStorage. Back navigation goes through the
 * WebView history before leaving the screen. Two effects react to flags in the shared flow state:
 * one for session expiry, and one for booking success, which the JavaScript bridge sets.
 */
package com.dalbevan.app2.screens.loggedin.fly

import android.annotation.SuppressLint
import androidx.hilt.navigation.compose.hiltViewModel
import android.graphics.Bitmap
import android.util.Base64
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.dalbevan.app2.models.domain.InstantBookRequestPayload
import com.dalbevan.app2.models.domain.element.submodels.KeyValueSubModel
import com.dalbevan.app2.screens.AppLevelAction
import com.dalbevan.electra.composables.AtomTopAppBarC18
import com.dalbevan.electra.theme.LocalAmbientDalbeVanColors
import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlin.text.Charsets
import okio.Buffer

@SuppressLint("SetJavaScriptEnabled", "UnusedMaterialScaffoldPaddingParameter")
@Composable
fun SearchPaymentScreen(
    navigationEventHandler: (appLevelAction: AppLevelAction) -> Unit,
    pageViewModel: SearchPaymentViewModel = hiltViewModel(),
    searchFlowViewModel: FlySearchFlowViewModel,
    handleWebPageAction: (webViewSuffix: String) -> Unit,
    onPaymentCompletedSuccessfully: () -> Unit
) {
    // This is reassigned on every composition, so the view model always calls the current
    // navigation handler.
    pageViewModel.appLevelActionEvent = navigationEventHandler

    // Keyed on the flag, so it runs whenever the value changes. Resetting the flag to false means
    // a later expiry can fire again; the rerun caused by the reset is skipped by the if-check.
    LaunchedEffect(searchFlowViewModel.state.expirationTimeoutWasReached) {
        if (searchFlowViewModel.state.expirationTimeoutWasReached) {
            pageViewModel.appLevelActionEvent(AppLevelAction.BookingFlowSessionExpired)
            searchFlowViewModel.state.expirationTimeoutWasReached = false
        }
    }

    // Both values are set together by the bridge when the page posts a result. The flag is cleared
    // after the callback so the callback runs once per result.
    LaunchedEffect(searchFlowViewModel.state.bookingWasSuccess) {
        if (
            searchFlowViewModel.state.bookingWasSuccess &&
            searchFlowViewModel.state.confirmationPageInstantBookPostBody != null
        ) {
            onPaymentCompletedSuccessfully()
            searchFlowViewModel.state.bookingWasSuccess = false
        }
    }

    // Each leg is built by index from flightLuggageItems, so listOfPassengerInfoForEachLeg needs
    // at least as many entries. With three luggage legs and two passenger entries, index 2 throws.
    val payload = InstantBookRequestPayload(
        clientId = searchFlowViewModel.state.clientId,
        resultId = searchFlowViewModel.state.resultId,
        `trip-type` = searchFlowViewModel.state.tripTypeCodeValue,
        legs = searchFlowViewModel.state.flightLuggageItems.mapIndexed { index, luggageItems ->
            val leadPassenger =
                searchFlowViewModel.state.listOfPassengerInfoForEachLeg[index].passengers.find {
                    // find returns the first flagged passenger. If no passenger is flagged, the
                    // lead passenger is sent with id 0 and empty email and phone.
                    it.isLeadPassenger.value
                }
            InstantBookRequestPayload.InstantBookRequestLeg(
                leadPassenger = InstantBookRequestPayload.InstantBookRequestLeg.InstantBookRequestLeadPassenger(
                    id = leadPassenger?.passengerId?.toInt() ?: 0,
                    email = leadPassenger?.email ?: "",
                    phone = leadPassenger?.phoneNumber ?: ""
                ),
                passengers = searchFlowViewModel.state.listOfPassengerInfoForEachLeg[index].passengers.map {
                    // The non-null assertion throws if any passenger on the leg has no
                    // passengerId.
                    InstantBookRequestPayload.InstantBookRequestLeg.InstantBookRequestPassenger(
                        it.passengerId!!.toInt(),
                        it.isPet
                    )
                },
                luggage = luggageItems.luggageItems.map {
                    InstantBookRequestPayload.InstantBookRequestLeg.InstantBookRequestLuggage(
                        it.codeValue,
                        it.currentSelectedAmount.value.toInt()
                    )
                }
            )
        }
    )
    // The payload and a new Moshi instance are rebuilt on every composition.
    // KotlinJsonAdapterFactory maps Kotlin properties by reflection, so the backticked trip-type
    // property is written under that name.
    val payloadBytes: ByteArray = run {
        val moshiBuilder = Moshi.Builder()
        moshiBuilder.add(KotlinJsonAdapterFactory())
        val moshi = moshiBuilder.build()
        val jsonAdapter: JsonAdapter<InstantBookRequestPayload> =
            moshi.adapter(InstantBookRequestPayload::class.java)
        val buffer = Buffer()
        try {
            jsonAdapter.toJson(JsonWriter.of(buffer), payload)
        } catch (e: IOException) {
            // Writing to an in-memory okio Buffer is not expected to fail, so an IOException is
            // turned into an unchecked error instead of being declared.
            throw AssertionError(e)
        }
        // Yields the UTF-8 bytes of the JSON text, which is the input Base64 needs.
        buffer.readUtf8().toByteArray(Charsets.UTF_8)
    }

    // NO_WRAP leaves out line breaks. Standard Base64 contains no quotes, so the result can sit
    // inside a one-line double-quoted JavaScript string.
    val encodedPayload =
        Base64.encodeToString(payloadBytes, Base64.NO_WRAP)

    // Holds whether the WebView had history when the last page started loading. It decides both
    // the system back behaviour and the top bar's nav icon.
    val canSwipeBack = remember { mutableStateOf(false) }
    // A plain holder that is not remembered, so a new one is made on each composition. The update
    // block below sets it again so it points at the live WebView.
    val webView = Ref.ObjectRef<WebView>()

    Scaffold(
        topBar = {
            AtomTopAppBarC18(
                title = "Payment",
                actions = {
                    IconButton(onClick = { pageViewModel.appLevelActionEvent(AppLevelAction.ScreenRoute("dalbevan://hub")) }) {
                        Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                    }
                },
                navIconOnClickEvent = {
                    if (canSwipeBack.value) {
                        // When canSwipeBack is stale and the WebView can no longer go back, the
                        // screen is left instead.
                        if (webView.element != null && webView.element!!.canGoBack()) {
                            webView.element!!.goBack()
                        } else {
                            pageViewModel.appLevelActionEvent(AppLevelAction.Up)
                        }
                    } else {
                        pageViewModel.appLevelActionEvent(AppLevelAction.Up)
                    }
                },
                backgroundColor = LocalAmbientDalbeVanColors.current.surface
            )
        },
        content = {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The factory creates and configures the WebView once. The update block runs on
            // recompositions.
            AndroidView(
                factory = { context ->

                    WebView(context).apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        // JavaScript and DOM storage must be on for the localStorage writes below
                        // to work.
                        settings.javaScriptEnabled = true
                        settings.domStorageEnabled = true
                        webViewClient = object : WebViewClient() {
                            override fun onPageStarted(
                                view: WebView,
                                url: String,
                                favicon: Bitmap?
                            ) {
                                // Captured at the start of each navigation, before the new page is
                                // in history.
                                canSwipeBack.value = view.canGoBack()
                                super.onPageStarted(view, url, favicon)
                                // Written on every page start, including reloads and in-page
                                // navigations, so any page in the flow can read the payload under
                                // this key.
                                val insertInstantBookPayloadJs =
                                    """localStorage.setItem("flightPurchaseCheckout", "$encodedPayload");"""
                                evaluateJavascript(insertInstantBookPayloadJs, null)
                                evaluateJavascript(
                                    """
                                        localStorage.setItem("shouldShowLoadingPage", true);
                                    """.trimIndent(),
                                    null
                                )
                            }

                            override fun shouldOverrideUrlLoading(
                                view: WebView?,
                                request: WebResourceRequest?
                            ): Boolean {
                                // Only navigations the user started by a gesture are intercepted.
                                // Redirects and script-driven loads stay inside the WebView.
                                if (request == null) return false
                                if (!request.hasGesture()) return false

                                val url = request.url?.toString()
                                // contains, not startsWith, is used, so a URL with mailto: or tel:
                                // anywhere in it is handed to the app instead of loading.
                                if (url != null && (url.contains("mailto:", ignoreCase = true) || url.contains("tel:", ignoreCase = true))) {
                                    handleWebPageAction(url)
                                    return true
                                }

                                // The case-insensitive match means ".pdf", ".PDF" and so on
                                // anywhere in the URL open outside the app.
                                if (url != null && url.contains(".pDF", ignoreCase = true)) {
                                    pageViewModel.appLevelActionEvent(
                                        AppLevelAction.OutOfAppBrowser(
                                            request.url.toString()
                                        )
                                    )
                                    return true
                                }

                                // The base WebViewClient returns false here, so the WebView loads
                                // the URL itself.
                                return super.shouldOverrideUrlLoading(view, request)
                            }
                        }
                        // Passing true also clears disk-cached files, so the payment page and its
                        // scripts are fetched fresh.
                        clearCache(true)
                        // Page scripts reach the bridge as window.androidWebview and call
                        // postMessage on it.
                        addJavascriptInterface(
                            SearchPaymentScreenWebAppInterface(
                                pageViewModel,
                                searchFlowViewModel
                            ), "androidWebview"
                        )
                        // The logged URL carries a placeholder in place of the token, so the token
                        // does not appear in analytics.
                        pageViewModel.mixpanelManagerService.logMixpanelEvent(
                            eventTitle = "Load Web View",
                            listOf(
                                KeyValueSubModel(
                                    "URL Loaded without the token",
                                    isRequired = false,
                                    value = "https://${pageViewModel.getBaseUrl()}.bookingsite.example/src/client/flight-search/booking/payment?t=[REMOVED]&wupWebview=true"
                                )
                            )
                        )
                        // If no token is stored, t is sent empty.
                        loadUrl("https://${pageViewModel.getBaseUrl()}.bookingsite.example/src/client/flight-search/booking/payment?t=${pageViewModel.appUserManagerService.authToken ?: ""}&wupWebview=true")
                        // Lets the back handlers reach the WebView before the first update call.
                        webView.element = this@apply
                    }
                },
                update = {
                    webView.element = it
                    if (pageViewModel.shouldReloadWebViewUrl) {
                        // Runs only when the view model asks for a reload. Clearing the flag keeps
                        // the next recomposition from loading the page again.
                        it.loadUrl("https://${pageViewModel.getBaseUrl()}.bookingsite.example/src/client/flight-search/booking/payment?t=${pageViewModel.appUserManagerService.authToken ?: ""}&wupWebview=true")
                        pageViewModel.shouldReloadWebViewUrl = false
                    }
                }
            )
        }
    })


    // Enabled only while the WebView had history at the last page start. Otherwise the system back
    // press goes to the default handler.
    BackHandler(
        enabled = canSwipeBack.value
    ) {
        if (webView.element != null && webView.element!!.canGoBack()) {
            webView.element!!.goBack()
        } else {
            pageViewModel.appLevelActionEvent(AppLevelAction.Up)
        }
    }
}
