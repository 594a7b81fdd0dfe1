/*
 * Drives the API service from the app's singleton graph against a local JDK HTTP server whose
 * handler records every request and answers it from the test's volatile flags. The documents
 * endpoint succeeds only with "Bearer" plus validToken and otherwise returns 401. The token
 * endpoint issues validToken and "refresh-2" only for a refresh_token grant carrying "refresh-1"
 * while refreshSucceeds is true. Setup must start the server and point the backend URL property at
 * it before the graph is fetched. Each test sets the user's tokens, calls fetchDocumentUrl and
 * then inspects the recorded calls and the stored login state.
 */
package com.dalbevan.app2

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.dalbevan.app2.DaggerDalbeVanApplication_HiltComponents_SingletonC.SingletonCImpl
import com.dalridex.PegasusApiService
import com.slack.eithernet.ApiResult
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The Retrofit service built by the app's graph (provider 3) against a local server that
 * accepts one access token.
 */
@RunWith(RobolectricTestRunner::class)
class AuthTokenTest {
    /**
     * Port 0 lets the system choose a free port, which is read back when the backend URL is set.
     */
    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /**
     * Server handler threads append to this list while the test thread filters it, hence a
     * concurrent list.
     */
    private val calls = CopyOnWriteArrayList<Call>()
    private val expiredToken = jwt("expired")
    private val freshToken = jwt("fresh")
    /**
     * These fields are written on one thread and read on another (test thread and server handler),
     * so they are volatile.
     */
    @Volatile private var validToken = freshToken
    @Volatile private var refreshSucceeds = true
    /**
     * Called at most once, on the first unauthorized documents request, and then replaced with a
     * no-op.
     */
    @Volatile private var onFirstDocumentCall: () -> Unit = {}

    private lateinit var graph: SingletonCImpl

    @Before
    fun startServer() {
        server.createContext("/") { exchange -> answer(exchange) }
        server.start()
        System.setProperty("dalbevan.backend.url", "http://127.0.0.1:${server.address.port}/")
        graph = ApplicationProvider.getApplicationContext<DalbeVanApplication>().generatedComponent() as SingletonCImpl
    }

    @After
    fun stopServer() {
        System.clearProperty("dalbevan.backend.url")
        server.stop(0)
        // The service's state was written off the main thread: let the main thread apply it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val auth = exchange.requestHeaders.getFirst("Authorization")
        val body = exchange.requestBody.readBytes().decodeToString()
        calls.add(Call(path, auth, body))
        val (status, json) = when {
            // Example: a body holding "grant_type=refresh_token" and "refresh_token=refresh-1"
            // gets 200 with validToken, but the same body after refreshSucceeds is set to false
            // falls through to 401.
            path == "/auth/v1/oauth/token" && refreshSucceeds && body.contains("grant_type=refresh_token") && body.contains("refresh_token=refresh-1") ->
                200 to """{"message":"ok","data":{"access_token":"$validToken","refresh_token":"refresh-2","token_type":"bearer"}}"""
            path.startsWith("/api/v1/push-service/") -> 200 to """{"message":"ok","data":{}}"""
            path == "/api/v1/documents" && auth == "Bearer $validToken" ->
                200 to """{"message":"ok","data":{"url":"https://docs.example/terms"}}"""
            else -> {
                // Runs the hook before the 401 is sent, so anything it changes (such as a new
                // login) is in place when the client retries.
                if (path == "/api/v1/documents") onFirstDocumentCall().also { onFirstDocumentCall = {} }
                401 to """{"message":"unauthorized","data":{"type":"unauthorized"}}"""
            }
        }
        val bytes = json.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private data class Call(val path: String, val authorization: String?, val body: String)

    /** An access token shaped as the backend issues them (a JWT with the userId claim the app reads). */
    private fun jwt(name: String): String {
        /**
         * JWT segments use URL-safe base64 without padding; the signature is a fixed placeholder.
         */
        val encoder = Base64.getUrlEncoder().withoutPadding()
        val header = encoder.encodeToString("""{"alg":"none"}""".toByteArray())
        val claims = encoder.encodeToString("""{"userId":"user-1","jti":"$name"}""".toByteArray())
        return "$header.$claims.sig"
    }

    private fun api(): PegasusApiService = graph.providePegasusProvider.get()

    private fun documentCalls() = calls.filter { it.path == "/api/v1/documents" }

    private fun refreshCalls() = calls.filter { it.path == "/auth/v1/oauth/token" }

    @Test
    fun expiredTokenIsRefreshedOnceAndTheCallRetriedWithTheNewBearer() {
        val user = graph.appUserManagerServiceProvider.get()
        user.login(authToken = expiredToken, refreshToken = "refresh-1")
        // A zero timestamp puts the last refresh far outside the 10-second window, so the 401
        // triggers a refresh instead of a plain retry.
        user.lastSuccessfulTokenRefreshTimestamp = 0 // issued long ago

        val result = runBlocking { api().fetchDocumentUrl("terms") }

        assertTrue(result is ApiResult.Success)
        // Exactly two document requests are expected: the first with the expired token, the retry
        // with the refreshed one.
        assertEquals(listOf("Bearer $expiredToken", "Bearer $freshToken"), documentCalls().map { it.authorization })
        assertEquals(1, refreshCalls().size)
        assertEquals(freshToken, user.sharedPreferences.getString("oauth_access_token", null))
        assertEquals("refresh-2", user.refreshToken)
    }

    @Test
    fun within10SecondsOfARefreshThe401IsRetriedWithTheStoredTokenWithoutRefreshing() {
        val user = graph.appUserManagerServiceProvider.get()
        user.login(authToken = expiredToken, refreshToken = "refresh-1")
        // Another request refreshes the token while this one is on its way.
        onFirstDocumentCall = { user.login(authToken = freshToken, refreshToken = "refresh-2") }

        val result = runBlocking { api().fetchDocumentUrl("terms") }

        assertTrue(result is ApiResult.Success)
        assertEquals(2, documentCalls().size)
        assertEquals("Bearer $freshToken", documentCalls()[1].authorization)
        // The retry reuses the token stored by the hook's login, so the token endpoint is never
        // called.
        assertEquals(0, refreshCalls().size)
    }

    @Test
    fun failedRefreshLogsTheUserOut() {
        val user = graph.appUserManagerServiceProvider.get()
        user.login(authToken = expiredToken, refreshToken = "refresh-1")
        user.lastSuccessfulTokenRefreshTimestamp = 0
        // With this flag false the token endpoint answers 401, so the refresh fails.
        refreshSucceeds = false

        val result = runBlocking { api().fetchDocumentUrl("terms") }

        // The original 401 reaches the caller as an HTTP failure instead of being retried.
        assertTrue(result is ApiResult.Failure.HttpFailure && result.code == 401)
        assertEquals(1, refreshCalls().size)
        // logOut finishes in the background after unregistering the push token.
        val deadline = System.currentTimeMillis() + 10_000
        // Polls every 20 ms for up to 10 seconds until refreshToken is cleared, which marks the
        // end of the background logout.
        while (user.refreshToken != null && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertFalse(user.loggedIn)
        assertNull(user.sharedPreferences.getString("oauth_access_token", null))
        // The default of true means a missing key fails the check; only an explicitly stored false
        // passes.
        assertFalse(user.sharedPreferences.getBoolean("is_logged_in", true))
    }
}
