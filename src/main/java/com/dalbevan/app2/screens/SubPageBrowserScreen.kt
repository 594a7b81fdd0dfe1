/*
 * Shows a URL in a WebView under a titled top bar and passes the mail, phone and PDF links the
 * user taps out through onWebPageAction. The view model shapes each URL the WebView loads through
 * formattedWebViewUrl. Its shouldReloadWebViewUrl flag makes the update block load the page once
 * more and then clear the flag. The page's script can post "unauthorized" to ask the view model to
 * refresh its auth token. While backEnabled is true, back presses step through the WebView
 * history; when no history is left they navigate up.
 */
package com.dalbevan.app2.screens

import android.annotation.SuppressLint
import androidx.hilt.navigation.compose.hiltViewModel
import android.graphics.Bitmap
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.viewinterop.AndroidView
import com.dalbevan.app.app.R
import com.dalbevan.electra.composables.AtomTopAppBarC18
import com.dalbevan.electra.theme.LocalAmbientDalbeVanColors
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues

/**
 * Close icon tinted with the theme's text-or-icon colour, kept as a composable lambda so it can be
 * passed where content is expected.
 */
val closePageIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_wu_close_page),
        contentDescription = "Close Page Icon",
        tint = LocalAmbientDalbeVanColors.current.textOrIcon
    )
}

@SuppressLint("SetJavaScriptEnabled", "UnusedMaterialScaffoldPaddingParameter")
@Composable
fun SubPageWebBrowserScreen(
    url: String,
    title: String? = null,
    onNavigateUp: () -> Unit,
    onWebPageAction: (url: String) -> Unit,
    viewModel: SubPageWebBrowserScreenViewModel = hiltViewModel()
) {

    // Bridge exposed to the page's JavaScript as "androidWebview"
    class WebAppInterface(private val model: SubPageWebBrowserScreenViewModel) {

        /**
         * WebView calls this on its own background thread, not the main thread; only the exact
         * string "unauthorized" has an effect, and any other message is ignored.
         */
        @JavascriptInterface
        fun postMessage(message: String) {
            when (message) {
                "unauthorized" -> model.refreshAuthToken()
                else -> Unit
            }
        }
    }

    // A plain local, so each recomposition starts it at null; the factory and update blocks assign
    // the view so BackHandler can use it.
    var webView: WebView? = null

    // Remembered without a key, so it keeps the first url passed in; only the PDF rewrite below
    // changes it later.
    var updatedWebUrl by remember { mutableStateOf(url) }

    // The test is case-sensitive and on the end of the string; a url ending in ".pdf" is appended
    // as-is after the viewer prefix.
    if (url.endsWith(".pdf")) {
        // use google docs local web view for pdf
        updatedWebUrl = "https://docs.google.com/gview?embedded=true&url=" + url
    }

    // Decides whether the BackHandler below intercepts back at all; it stays false until a page
    // start reports history.
    var backEnabled by remember { mutableStateOf(false) }

    Scaffold(
        topBar = {
            AtomTopAppBarC18(
                title = title ?: "",
                navIconOnClickEvent = { onNavigateUp() }
            )
        }
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(1f).fillMaxHeight(1f)
                .background(
                    color = LocalAmbientDalbeVanColors.current.surface_s1,
                )
                .padding(rememberInsetsPaddingValues(
                    insets = LocalWindowInsets.current.navigationBars,
                    applyStart = true,
                    applyTop = false,
                    applyEnd = true,
                    applyBottom = true,
                ))
        ) {
            // The factory builds and configures the WebView once; update can run again on
            // recomposition with the same view.
            AndroidView(
                factory = { context ->
                    val newView = WebView(context)
                    newView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT)
                    newView.settings.javaScriptEnabled = true
                    newView.settings.domStorageEnabled = true
                    newView.webViewClient = object: WebViewClient() {
                        override fun onPageFinished(view: WebView, url: String) {
                            super.onPageFinished(view, url)
                        }

                        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                            // canGoBack is read as each page starts; a null view makes the let
                            // fall back to false.
                            backEnabled = view?.canGoBack().let { it ?: false }
                            super.onPageStarted(view, url, favicon)
                            // Writes the flag into the page's localStorage each time a page starts
                            // loading, using the view captured in the factory.
                            newView.evaluateJavascript("localStorage.setItem(\"shouldShowLoadingPage\", true);", null)
                        }

                        @SuppressLint("NewApi", "RxSubscribeOnError")
                        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                            // Only navigations the user started with a gesture are considered;
                            // redirects and script-driven loads stay inside the WebView.
                            if (request == null || !request.hasGesture()) {
                                return false
                            }

                            val isMailUri = request.url?.toString()?.contains("mailto:", ignoreCase = true) == true
                            val isPhoneUri =  request.url?.toString()?.contains("tel:", ignoreCase = true) == true
                            val isPdfUri =  request.url?.toString()?.contains(".pdf", ignoreCase = true) == true

                            // Returning true cancels the load in the WebView; the URL is handed
                            // out whole, or as an empty string if it is null.
                            if (isMailUri || isPhoneUri) {
                                onWebPageAction(request.url?.toString() ?: "")
                                return true
                            } else if (isPdfUri) {
                                onWebPageAction(request.url?.toString() ?: "")
                                return true
                            } else {
                                return super.shouldOverrideUrlLoading(view, request)
                            }
                        }
                    }
                    newView.webChromeClient = WebChromeClient()
                    newView.clearCache(true)
                    newView.addJavascriptInterface(WebAppInterface(viewModel), "androidWebview")
                    newView.loadUrl(viewModel.formattedWebViewUrl(updatedWebUrl),)
                    webView = newView
                    newView
                },
                update = { view ->
                    webView = view
                    // Reload the URL if shouldReloadWebViewUrl is true
                    if (viewModel.shouldReloadWebViewUrl) {
                        // Loads the same formatted URL again, and clearing the flag next stops
                        // later update passes from reloading.
                        view.loadUrl(viewModel.formattedWebViewUrl(updatedWebUrl))
                        viewModel.shouldReloadWebViewUrl = false // Reset the flag
                    }
                }
            )
        }
    }

    // When backEnabled is false the system handles back and neither branch runs; when it is true,
    // WebView history is popped first and onNavigateUp runs only once none is left.
    BackHandler(enabled = backEnabled) {
        if (webView != null && webView!!.canGoBack()) {
            webView?.goBack()
        } else {
            onNavigateUp()
        }
    }
}
