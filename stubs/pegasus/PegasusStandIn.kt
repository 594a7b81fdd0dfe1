// Stand-in for the app's backend, the "Pegasus" API behind com.dalridex.PegasusApiService (auth/v1 and
// api/v1), which can't be had here. Written from the app's callers only: PegasusApiService's paths,
// parameters and bodies, the DTOs in com.dalridex.model and the element "type" labels the app registers.
// One JDK HttpServer on 127.0.0.1 with in-memory state: accounts and OAuth tokens (JWT-shaped, HS256),
// per-user passengers, pets, airports, contact details, trips, requests, cases, profiling answers and push
// registrations; airport search over airports.csv beside this file; flight search validation and results;
// the pictures the pages name, GET images/<name>.png from images/ beside this file.
// Pages are built from that state in PegasusPages.kt. Start: PegasusStandIn.start(port = 0).baseUrl.
package stubs.pegasus

import com.dalridex.model.request.CreateAccountPostBody
import com.dalridex.model.request.GetAirportSubpageContentRequestBody
import com.dalridex.model.request.GetConfirmationPageInstantBookPostBody
import com.dalridex.model.request.GetConfirmationPageRequestQuotePostBody
import com.dalridex.model.request.GetSearchTripDetailsRequestBody
import com.dalridex.model.request.PassengerAddEditRequestBodyDTO
import com.dalridex.model.request.PassengerSelectRequestBodyDTO
import com.dalridex.model.request.PetAddEditRequestBodyDTO
import com.dalridex.model.request.PushRegistrationRequestDTO
import com.dalridex.model.request.SaveContactDetailsRequestBody
import com.dalridex.model.request.SubmitPostBookingCateringRequestBody
import com.dalridex.model.request.SubmitPostBookingGroundTransportationRequestBody
import com.dalridex.model.request.SubmitPostBookingSpecialRequestBody
import com.dalridex.model.request.SubmitProgressiveProfilingQuestionAndAnswerPostBody
import com.dalridex.model.request.SubmitRequestQuoteDTO
import com.dalridex.model.request.SubmitWebToCaseRequestBody
import com.dalridex.model.request.ValidateFlightSearchRequestDTO
import com.dalridex.model.response.CreateAccountResponse
import com.dalridex.model.response.ErrorResponse
import com.dalridex.model.response.FetchDocumentUrlResponseBody
import com.dalridex.model.response.GenerateSmsCodeResponse
import com.dalridex.model.response.LoginResponse
import com.dalridex.model.response.SaveAirportResponseBody
import com.dalridex.model.response.SearchAirportOrLocationResponseBody
import com.dalridex.model.response.SearchAirportSubPageResponseBody
import com.dalridex.model.response.SubmitRequestQuoteResponseDTO
import com.dalridex.model.response.ValidateFlightSearchResponseDTO
import com.dalridex.model.response.element.CardLowPriorityAlertNotificationsDTO
import com.dalridex.model.response.element.Element
import com.dalridex.model.response.element.submodels.ActionSubModel
import com.dalridex.model.response.element.submodels.AirportSubModel
import com.dalridex.model.response.element.submodels.ButtonSubModel
import com.dalridex.model.response.element.submodels.ImageSubModel
import com.dalridex.model.response.element.submodels.PassengerSubModel
import com.dalridex.model.response.element.submodels.PetSubModel
import com.dalridex.model.response.element.submodels.TextViewSubModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin
import kotlin.math.sqrt

class PegasusStandIn private constructor(airportsFile: File) {
    private val imagesFolder = File(airportsFile.parentFile, "images")

    // --- what the outside world would see: settings and mailboxes tests read ---
    /** Sent as the services-version header on every answer (the app forces an upgrade above 1.9). */
    @Volatile var servicesVersion = "1.9"
    /** Lifetime of issued access tokens. */
    @Volatile var accessTokenSeconds = 3600L
    /** Whether the date picker page asks for a range (departure and return) rather than one date. */
    @Volatile var datePickerRange = false
    /** The last SMS code "sent" to each phone number, as the app sends it ("1" + ten digits). */
    val smsSent = java.util.concurrent.ConcurrentHashMap<String, String>()
    /** Addresses a password-reset mail was "sent" to, in order. */
    val resetMailsSent: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())
    /** The User-Agent header of the last API call. */
    @Volatile var lastUserAgent: String? = null
    /** While set, every API call is answered 503 with an empty body, as a gateway does while the server is down. */
    @Volatile var unavailable = false

    // --- state ---
    class Airport(
        val id: String, val code: String, val name: String, val city: String, val state: String,
        val country: String, val lat: Double, val lon: Double, val hours: String,
        val highDensity: Boolean, val conditional: Boolean,
    )

    class Leg(val from: Airport, val to: Airport, val departure: LocalDateTime, val passengers: Int, val pets: Int)

    class Search(val clientId: String, val userId: Int, val tripType: String, val legs: List<Leg>)

    class Fleet(val code: String, val category: String, val name: String, val seats: Int, val kmh: Int, val hourly: Int, val rangeKm: Int)

    class Trip(
        val reservationId: String, var status: String, val tripType: String, val legs: List<Leg>, val fleet: Fleet,
        val price: Long, val passengerIds: List<List<String>>, val requestedOn: LocalDate,
    )

    /** A Hot Nights stay: a member rate near an airport, open [daysAhead] days from today for [nights] nights. */
    class Stay(val name: String, val airportCode: String, val details: String, val nightly: Long, val nights: Int, val daysAhead: Long)

    class PostBookingRequest(val reservationId: String, val kind: String, val text: String)

    class Account(
        val id: Int, val email: String, var password: String, val firstName: String, val lastName: String,
        val phone: String, val memberSince: LocalDate,
    ) {
        var contactEmail = email
        var contactPhone = phone
        var contactConfirmed = false
        val passengers = mutableListOf<PassengerSubModel>()
        val pets = mutableListOf<PetSubModel>()
        val savedAirports = mutableListOf<String>()
        val recentAirports = mutableListOf<String>()
        val trips = mutableListOf<Trip>()
        val requests = mutableListOf<PostBookingRequest>()
        val cases = mutableListOf<SubmitWebToCaseRequestBody>()
        val profiling = linkedMapOf<String, List<String>>()
        val pushRegistrations = linkedMapOf<String, PushRegistrationRequestDTO>()
    }

    val airports: List<Airport> = airportsFile.readLines().filter { it.isNotBlank() && !it.startsWith("#") }.map {
        val c = it.split(",")
        Airport(c[0], c[1], c[2], c[3], c[4], c[5], c[6].toDouble(), c[7].toDouble(), c[8], c[9].toBoolean(), c[10].toBoolean())
    }
    val fleets = listOf(
        Fleet("light", "Light Jet", "Citation CJ3", 6, 650, 5500, 3000),
        Fleet("midsize", "Midsize Jet", "Hawker 800XP", 8, 750, 7500, 4500),
        Fleet("supermid", "Super-Midsize Jet", "Challenger 300", 9, 820, 9500, 5700),
        Fleet("heavy", "Heavy Jet", "Gulfstream G450", 14, 850, 12500, 7800),
    )
    val stays = listOf(
        Stay("Red Mountain Lodge", "ASE", "5 bedrooms, sleeps 10, ski-in", 2400, 3, 10),
        Stay("Desert Willow Villa", "SDL", "4 bedrooms, pool, sleeps 8", 1150, 4, 17),
        Stay("Ocean Drive House", "PBI", "3 bedrooms, beachfront, sleeps 6", 1800, 2, 24),
    )
    val accounts = mutableListOf<Account>()
    val searches = linkedMapOf<String, Search>()
    private val refreshTokens = mutableMapOf<String, Int>()
    private val smsRequests = mutableMapOf<String, Pair<String, String>>() // requestId -> (phone, code)
    private val ids = AtomicInteger(100)
    private val random = SecureRandom()
    private val secret = ByteArray(32).also { random.nextBytes(it) }
    private val lock = Any()

    private val moshi: Moshi = Moshi.Builder().add(object : JsonAdapter.Factory {
        // Elements are written by their runtime class; each DTO carries its own "type" label.
        override fun create(type: java.lang.reflect.Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? =
            if (Types.getRawType(type) == Element::class.java) object : JsonAdapter<Element>() {
                override fun fromJson(reader: JsonReader): Element? = throw UnsupportedOperationException()
                override fun toJson(writer: JsonWriter, value: Element?) {
                    if (value == null) writer.nullValue() else moshi.adapter<Any>(value.javaClass).toJson(writer, value)
                }
            } else null
    }).add(KotlinJsonAdapterFactory()).build()

    private lateinit var server: HttpServer
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"
    val pages = PegasusPages(this)

    fun stop() = server.stop(0)

    class Reply(val status: Int, val body: Any?)
    class Fail(val reply: Reply) : RuntimeException()

    // --- HTTP ---
    private fun handle(ex: HttpExchange) {
        if (ex.requestURI.path.startsWith("/documents/")) return document(ex)
        if (ex.requestURI.path.startsWith("/images/")) return image(ex)
        if (unavailable) return ex.sendResponseHeaders(503, -1).also { ex.close() }
        val reply = try {
            synchronized(lock) { route(ex) }
        } catch (f: Fail) {
            f.reply
        } catch (e: Exception) {
            error(500, "server_error", "Something went wrong", e.toString())
        }
        val bytes = moshi.adapter(Any::class.java).toJson(reply.body).toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json")
        ex.responseHeaders.add("services-version", servicesVersion)
        ex.sendResponseHeaders(reply.status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    /** The documents the app opens in its browser (terms, privacy), as plain HTML. */
    private fun document(ex: HttpExchange) {
        val name = ex.requestURI.path.substringAfterLast("/").removeSuffix(".html")
        val title = mapOf("terms" to "Terms and conditions", "privacy" to "Privacy policy")[name]
        val bytes = "<html><head><title>${title ?: "Not found"}</title></head><body><h1>${title ?: "Not found"}</h1></body></html>".toByteArray()
        ex.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
        ex.sendResponseHeaders(if (title == null) 404 else 200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    /** A picture named in the pages, as PNG; 404 for any other name. */
    private fun image(ex: HttpExchange) {
        val file = File(imagesFolder, ex.requestURI.path.substringAfterLast("/"))
        val bytes = if (file.isFile && file.name.endsWith(".png")) file.readBytes() else ByteArray(0)
        ex.responseHeaders.add("Content-Type", "image/png")
        ex.sendResponseHeaders(if (bytes.isEmpty()) 404 else 200, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private class Call(val method: String, val path: String, val query: Map<String, String>, val body: String, val auth: String?)

    private fun params(s: String?): Map<String, String> = (s ?: "").split("&").filter { it.isNotEmpty() }.associate {
        URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("=", ""), "UTF-8")
    }

    private inline fun <reified T> Call.json(): T =
        try { moshi.adapter(T::class.java).fromJson(body)!! } catch (e: Exception) { throw Fail(error(400, "bad_request", "Something went wrong", "The request could not be read.")) }

    private fun route(ex: HttpExchange): Reply {
        lastUserAgent = ex.requestHeaders.getFirst("User-Agent")
        val c = Call(
            ex.requestMethod, ex.requestURI.rawPath.trim('/'), params(ex.requestURI.rawQuery),
            ex.requestBody.readBytes().toString(Charsets.UTF_8), ex.requestHeaders.getFirst("Authorization"),
        )
        val p = c.path
        val m = c.method
        // Signed-out calls: token grants, sign-up and password reset, documents.
        when {
            m == "POST" && p == "auth/v1/oauth/token" -> return token(params(c.body))
            m == "POST" && p == "auth/v1/account" -> return createAccount(c.json())
            m == "GET" && p == "api/v1/user" && c.query["action"] in setOf("code-generation", "code-check", "reset-password") -> return userAction(c, null)
            m == "GET" && p == "api/v1/documents" -> return ok(FetchDocumentUrlResponseBody(documentUrl(c.query["docname"] ?: "")))
        }
        val me = user(c.auth)
        val q = c.query
        return when {
            m == "GET" && p == "api/v1/user" -> userAction(c, me)
            m == "GET" && p.startsWith("api/v1/pages/") -> ok(pages.get(me, p.removePrefix("api/v1/pages/"), q))
            m == "POST" && p == "api/v1/pages/sub-page-passenger-selection" -> ok(pages.passengerSelection(me, c.json<PassengerSelectRequestBodyDTO>()))
            m == "POST" && p == "api/v1/pages/airport-subpage-search" -> ok(pages.airportSubPage(me, c.json<GetAirportSubpageContentRequestBody>()))
            m == "POST" && p == "api/v1/pages/search-trip-details" -> ok(pages.tripDetails(me, c.json<GetSearchTripDetailsRequestBody>()))
            m == "POST" && p == "api/v1/pages/confirmation-page/request-quote" -> ok(pages.requestQuoteConfirmation(me, c.json<GetConfirmationPageRequestQuotePostBody>()))
            m == "POST" && p == "api/v1/pages/confirmation-page/instant-book" -> ok(pages.instantBookConfirmation(me, c.json<GetConfirmationPageInstantBookPostBody>()))
            m == "POST" && p == "api/v1/user/passenger" -> ok(savePassengerOrPet(me, c.body, adding = true))
            m == "PUT" && p == "api/v1/user/passenger" -> ok(savePassengerOrPet(me, c.body, adding = false))
            p == "api/v1/user/airports" && (m == "POST" || m == "DELETE") -> ok(saveAirport(me, q["airportId"] ?: "", m == "POST"))
            m == "POST" && p == "api/v1/user/save-contact" -> ok(saveContact(me, c.json()))
            m == "POST" && p == "api/v1/user/web-to-case" -> ok(webToCase(me, c.json()))
            m == "POST" && p == "api/v1/user/progressive-profiling" -> ok(profiling(me, c.json()))
            m == "GET" && p == "api/v1/airports/search" -> ok(searchAirports(q["matcher"] ?: ""))
            m == "GET" && p == "api/v1/airports/fuzzy-search" -> ok(fuzzySearch(q["matcher"] ?: "", q["searchType"] ?: ""))
            m == "POST" && p == "api/v1/flights/validate" -> ok(validate(me, c.json()))
            m == "POST" && p == "api/v1/trips/book-opportunity" -> ok(bookOpportunity(me, c.json()))
            m == "POST" && p == "api/v1/trips/groundtransport" -> c.json<SubmitPostBookingGroundTransportationRequestBody>().let { ok(postBooking(me, it.reservationId, "groundTransportation", it.groundTransportText)) }
            m == "POST" && p == "api/v1/trips/catering" -> c.json<SubmitPostBookingCateringRequestBody>().let { ok(postBooking(me, it.reservationId, "catering", it.cateringText)) }
            m == "POST" && p == "api/v1/trips/special-request" -> c.json<SubmitPostBookingSpecialRequestBody>().let { ok(postBooking(me, it.reservationId, "special", it.specialRequestText)) }
            m == "POST" && p == "api/v1/push-service/register" -> c.json<PushRegistrationRequestDTO>().let { me.pushRegistrations[it.deviceId] = it; ok(true) }
            m == "POST" && p.startsWith("api/v1/push-service/unregister") ->
                ok(me.pushRegistrations.remove(URLDecoder.decode(p.substringAfterLast("/"), "UTF-8")) != null)
            else -> error(404, "not_found", "Not found", "$m /$p is not served.")
        }
    }

    // --- answers ---
    fun ok(data: Any?) = Reply(200, mapOf("message" to "OK", "data" to data)) // SuccessResponse's shape

    fun error(status: Int, code: String, headline: String, copy: String) = Reply(
        status,
        ErrorResponse(
            headline,
            ErrorResponse.Data(
                "ModalError",
                ErrorResponse.Data.Data(
                    id = code, code = code, requiredUserInteraction = true, headline = headline, copy = copy,
                    buttons = listOf(ButtonSubModel(title = "OK", styleType = "card_secondary", action = ActionSubModel(type = "page_cancel"))),
                ),
            ),
        ),
    )

    fun fail(status: Int, code: String, headline: String, copy: String): Nothing = throw Fail(error(status, code, headline, copy))

    // --- accounts and tokens ---
    private fun b64(bytes: ByteArray) = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)

    private fun sign(data: String) = b64(Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(secret, "HmacSHA256")) }.doFinal(data.toByteArray()))

    private fun accessToken(a: Account): String {
        val now = Instant.now().epochSecond
        val claims = linkedMapOf<String, Any>(
            "sub" to a.id.toString(), "userId" to a.id.toString(), "user_name" to a.email,
            "firstName" to a.firstName, "lastName" to a.lastName, "memberSince" to a.memberSince.year.toString(),
            "memberId" to "M${a.id}", "memberTypeCode" to "standard", "memberStatus" to "active",
            "memberUserTypeCode" to "primary", "clientUserType" to "member", "iat" to now, "exp" to now + accessTokenSeconds,
        )
        val head = b64("""{"alg":"HS256","typ":"JWT"}""".toByteArray()) + "." + b64(moshi.adapter(Map::class.java).toJson(claims).toByteArray())
        return head + "." + sign(head)
    }

    /** The signed-in account, or a 401 the app's token refresher answers with a refresh_token grant. */
    private fun user(authorization: String?): Account {
        val jwt = authorization?.removePrefix("Bearer ")?.trim() ?: fail(401, "unauthorized", "Please sign in", "No access token was sent.")
        val parts = jwt.split(".")
        if (parts.size != 3 || sign(parts[0] + "." + parts[1]) != parts[2]) fail(401, "unauthorized", "Please sign in", "The access token is not valid.")
        val claims = moshi.adapter(Map::class.java).fromJson(String(Base64.getUrlDecoder().decode(parts[1])))!!
        if ((claims["exp"] as Double).toLong() <= Instant.now().epochSecond) fail(401, "token_expired", "Please sign in", "The access token has expired.")
        return accounts.firstOrNull { it.id.toString() == claims["userId"] } ?: fail(401, "unauthorized", "Please sign in", "The account no longer exists.")
    }

    private fun issue(a: Account): Reply {
        val refresh = UUID.randomUUID().toString()
        refreshTokens[refresh] = a.id
        return ok(LoginResponse(access_token = accessToken(a), token_type = "bearer", refresh_token = refresh, expires_in = accessTokenSeconds.toInt(), scope = "read write"))
    }

    private fun token(form: Map<String, String>): Reply = when (form["grant_type"]) {
        "password" -> {
            val a = accounts.firstOrNull { it.email.equals(form["username"]?.trim(), ignoreCase = true) }
            if (a == null || a.password != form["password"]) error(400, "invalid_grant", "Sign in failed", "The email or password you entered is incorrect.")
            else issue(a)
        }
        "refresh_token" -> {
            // Refresh tokens are single use: each grant hands out a new one.
            val id = refreshTokens.remove(form["refresh_token"])
            val a = accounts.firstOrNull { it.id == id }
            if (a == null) error(400, "invalid_grant", "Your session has ended", "Please sign in again.") else issue(a)
        }
        else -> error(400, "unsupported_grant_type", "Sign in failed", "Unsupported grant type \"${form["grant_type"]}\".")
    }

    private fun createAccount(b: CreateAccountPostBody): Reply {
        val email = b.email.trim()
        when {
            !Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$").matches(email) -> fail(400, "invalid_email", "Check your email", "Please enter a valid email address.")
            accounts.any { it.email.equals(email, ignoreCase = true) } -> fail(409, "email_in_use", "Account exists", "An account with this email already exists. Please sign in.")
            b.password.length < 8 -> fail(400, "weak_password", "Check your password", "Passwords need at least 8 characters.")
            b.firstName.isBlank() || b.lastName.isBlank() -> fail(400, "missing_name", "Check your name", "Please enter your first and last name.")
            b.phone.filter { it.isDigit() }.length !in 10..11 -> fail(400, "invalid_phone", "Check your phone", "Please enter a valid phone number.")
        }
        val a = Account(ids.incrementAndGet(), email, b.password, b.firstName.trim(), b.lastName.trim(), b.phone.trim(), LocalDate.now())
        a.passengers += PassengerSubModel(
            id = ids.incrementAndGet().toString(), firstName = a.firstName, lastName = a.lastName, phone = a.phone, email = a.email,
            isLeadPassenger = true, isAuthorizedUser = true, ageGroupType = "adult",
        )
        accounts += a
        return Reply(201, CreateAccountResponse(201, "Account created"))
    }

    private fun userAction(c: Call, me: Account?): Reply = when (c.query["action"]) {
        "code-generation" -> {
            val phone = c.query["phoneNumber"]?.filter { it.isDigit() } ?: ""
            if (phone.length != 11) fail(400, "invalid_phone", "Check your phone", "Please enter a valid phone number.")
            val requestId = UUID.randomUUID().toString()
            val code = (100000 + random.nextInt(900000)).toString()
            smsRequests[requestId] = phone to code
            smsSent[phone] = code
            Reply(200, GenerateSmsCodeResponse(GenerateSmsCodeResponse.Data(requestId, 0, "Code sent")))
        }
        "code-check" -> {
            val req = smsRequests[c.query["requestId"]] ?: fail(400, "unknown_request", "Code expired", "Please request a new code.")
            if (req.second != c.query["verificationCode"]) fail(400, "wrong_code", "Wrong code", "The code you entered is incorrect.")
            smsRequests.remove(c.query["requestId"])
            Reply(200, GenerateSmsCodeResponse(GenerateSmsCodeResponse.Data(c.query["requestId"]!!, 0, "Code verified")))
        }
        "reset-password" -> {
            // Known or not, the answer is the same, so the reset form does not tell who has an account.
            val email = c.query["email"]?.trim() ?: ""
            if (!email.contains("@")) fail(400, "invalid_email", "Check your email", "Please enter a valid email address.")
            if (accounts.any { it.email.equals(email, ignoreCase = true) }) resetMailsSent += email
            ok(true)
        }
        "inquiry" -> ok(pages.snackbar("inquiry", "Thanks, ${me!!.firstName}! A membership advisor will contact you at ${me.contactEmail}."))
        else -> fail(400, "bad_action", "Something went wrong", "Unknown action.")
    }

    private fun documentUrl(name: String) = when (name.lowercase()) {
        "terms", "termsandconditions", "terms-and-conditions", "tos" -> baseUrl + "documents/terms.html"
        "privacy", "privacypolicy", "privacy-policy" -> baseUrl + "documents/privacy.html"
        else -> fail(404, "unknown_document", "Document not found", "There is no document called \"$name\".")
    }

    // --- passengers and pets (one URL, told apart by the body) ---
    private fun savePassengerOrPet(me: Account, body: String, adding: Boolean): Any {
        val map = moshi.adapter(Map::class.java).fromJson(body) ?: emptyMap<String, Any>()
        return if (map.containsKey("pet")) {
            val pet = moshi.adapter(PetAddEditRequestBodyDTO::class.java).fromJson(body)!!.pet
            if (pet.name.isBlank()) fail(400, "missing_name", "Check the pet's name", "Please enter a name.")
            if (adding) pet.copy(id = ids.incrementAndGet().toString()).also { me.pets += it }
            else {
                val i = me.pets.indexOfFirst { it.id == pet.id }
                if (i < 0) fail(404, "unknown_pet", "Pet not found", "This pet is not on your account.")
                pet.also { me.pets[i] = it }
            }
        } else {
            val p = moshi.adapter(PassengerAddEditRequestBodyDTO::class.java).fromJson(body)!!.passenger
            if (p.firstName.isBlank() || p.lastName.isBlank()) fail(400, "missing_name", "Check the name", "Please enter a first and last name.")
            if (adding) p.copy(id = ids.incrementAndGet().toString(), isLeadPassenger = false, isAuthorizedUser = false).also { me.passengers += it }
            else {
                val i = me.passengers.indexOfFirst { it.id == p.id }
                if (i < 0) fail(404, "unknown_passenger", "Passenger not found", "This passenger is not on your account.")
                val old = me.passengers[i]
                p.copy(isLeadPassenger = old.isLeadPassenger, isAuthorizedUser = old.isAuthorizedUser).also { me.passengers[i] = it }
            }
        }
    }

    // --- airports ---
    fun airport(idOrCode: String) = airports.firstOrNull { it.id == idOrCode || it.code.equals(idOrCode, ignoreCase = true) }

    fun km(a: Airport, b: Airport): Double {
        val r = Math.toRadians(1.0)
        val h = sin((b.lat - a.lat) * r / 2).let { it * it } + cos(a.lat * r) * cos(b.lat * r) * sin((b.lon - a.lon) * r / 2).let { it * it }
        return 2 * 6371 * asin(sqrt(h))
    }

    fun nearby(a: Airport, withinKm: Double = 120.0) = airports.filter { it !== a && km(a, it) <= withinKm }.sortedBy { km(a, it) }

    fun toSubModel(a: Airport, me: Account? = null) = AirportSubModel(
        id = a.id, code = a.code, name = a.name, city = a.city, state = a.state, country = a.country, hours = a.hours,
        isHomeAirport = me?.savedAirports?.firstOrNull() == a.code, isHighDensity = a.highDensity, isConditional = a.conditional,
        displayFullValue1 = "${a.code} - ${a.name}", displayFullValue2 = "${a.city}, ${a.state}",
        displayCompactValue1 = a.code, displayCompactValue2 = a.city,
    )

    private fun matches(a: Airport, q: String) = a.code.startsWith(q, true) || a.name.contains(q, true) || a.city.contains(q, true)

    private fun searchAirports(matcher: String): SearchAirportSubPageResponseBody {
        val q = matcher.trim()
        val found = if (q.length < 2) emptyList() else airports.filter { matches(it, q) }.sortedBy { if (it.code.equals(q, true)) 0 else 1 }
        return SearchAirportSubPageResponseBody(if (found.isEmpty()) "No airports match \"$q\"." else "", found.map { toSubModel(it) })
    }

    /** Airports by code, name or city, or (searchType "location"/"city") the cities that have airports; one typo still matches. */
    private fun fuzzySearch(matcher: String, searchType: String): SearchAirportOrLocationResponseBody {
        val q = matcher.trim().lowercase()
        fun near(s: String) = s.contains(q, true) || (q.length >= 3 && s.lowercase().split(" ", ",", "-").any { w ->
            (q.length - 1..q.length + 1).any { n -> n <= w.length && typos(w.take(n), q) <= 1 }
        })
        val titles = if (searchType.lowercase() in setOf("location", "city", "locations")) {
            airports.map { "${it.city}, ${it.state}" }.distinct().filter { near(it) }
        } else {
            airports.filter { it.code.equals(q, true) || near(it.name) || near(it.city) }.map { "${it.code} - ${it.name}" }
        }
        return SearchAirportOrLocationResponseBody(titles.map { ButtonSubModel(title = it, action = ActionSubModel("molecule_select", it)) }, if (titles.isEmpty()) "No results for \"${matcher.trim()}\"." else "")
    }

    /** Edits (insert, delete, change, swap of neighbours) between two words. */
    private fun typos(a: String, b: String): Int {
        val d = Array(a.length + 1) { i -> IntArray(b.length + 1) { j -> if (i == 0) j else if (j == 0) i else 0 } }
        for (i in 1..a.length) for (j in 1..b.length) {
            d[i][j] = minOf(d[i - 1][j] + 1, d[i][j - 1] + 1, d[i - 1][j - 1] + if (a[i - 1] == b[j - 1]) 0 else 1)
            if (i > 1 && j > 1 && a[i - 1] == b[j - 2] && a[i - 2] == b[j - 1]) d[i][j] = minOf(d[i][j], d[i - 2][j - 2] + 1)
        }
        return d[a.length][b.length]
    }

    private fun saveAirport(me: Account, airportId: String, save: Boolean): SaveAirportResponseBody {
        val a = airport(airportId) ?: fail(404, "unknown_airport", "Airport not found", "There is no airport \"$airportId\".")
        if (save) { if (a.code !in me.savedAirports) me.savedAirports += a.code } else me.savedAirports.remove(a.code)
        return SaveAirportResponseBody(
            SaveAirportResponseBody.SaveAirportResponseData(savedAirports(me), recentAirports(me), nearbyAirports(me)),
            listOf(pages.snackbar("airport", if (save) "${a.code} saved to your airports" else "${a.code} removed from your airports")),
        )
    }

    fun savedAirports(me: Account) = me.savedAirports.mapNotNull { airport(it) }.map { toSubModel(it, me) }
    fun recentAirports(me: Account) = me.recentAirports.mapNotNull { airport(it) }.map { toSubModel(it, me) }
    fun nearbyAirports(me: Account): List<AirportSubModel> {
        val home = (me.savedAirports + me.recentAirports).firstNotNullOfOrNull { airport(it) } ?: return emptyList()
        return nearby(home).take(5).map { toSubModel(it, me) }
    }

    // --- contact, cases, profiling, post-booking requests ---
    private fun saveContact(me: Account, b: SaveContactDetailsRequestBody): Any {
        if (!b.email.contains("@")) fail(400, "invalid_email", "Check your email", "Please enter a valid email address.")
        if (b.phone.filter { it.isDigit() }.length !in 10..11) fail(400, "invalid_phone", "Check your phone", "Please enter a valid phone number.")
        me.contactEmail = b.email.trim(); me.contactPhone = b.phone.trim(); me.contactConfirmed = true
        return pages.snackbar("contact", "Your contact details were saved")
    }

    private fun webToCase(me: Account, b: SubmitWebToCaseRequestBody): Element {
        if (b.subject.isBlank() || b.description.isBlank()) fail(400, "missing_fields", "Almost there", "Please choose a subject and write a message.")
        if (b.flightReservationId.isNotBlank() && me.trips.none { it.reservationId == b.flightReservationId }) fail(404, "unknown_trip", "Trip not found", "This trip is not on your account.")
        me.cases += b
        return pages.snackbar("case", "Thanks! Case #${me.cases.size} was sent to member services.")
    }

    private fun profiling(me: Account, b: SubmitProgressiveProfilingQuestionAndAnswerPostBody): Any {
        if (b.question.question.isBlank()) fail(400, "missing_question", "Something went wrong", "The question is missing.")
        me.profiling[b.question.question] = b.question.answers
        return true
    }

    fun trip(me: Account, reservationId: String) = me.trips.firstOrNull { it.reservationId == reservationId }

    private fun postBooking(me: Account, reservationId: String, kind: String, text: String): Any {
        if (text.isBlank()) fail(400, "missing_text", "Almost there", "Please tell us what you need.")
        trip(me, reservationId) ?: fail(404, "unknown_trip", "Trip not found", "This trip is not on your account.")
        me.requests += PostBookingRequest(reservationId, kind, text.trim())
        return pages.snackbar(kind, "Your request was sent")
    }

    // --- flight search ---
    private val backendTime = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")

    private fun validate(me: Account, b: ValidateFlightSearchRequestDTO): ValidateFlightSearchResponseDTO {
        fun err(fields: List<String>, title: String, copy: String) = ValidateFlightSearchResponseDTO.Leg.Error(
            fields, CardLowPriorityAlertNotificationsDTO("CardLowPriorityAlertNotifications", CardLowPriorityAlertNotificationsDTO.ThisElementData(
                id = "error_" + fields.joinToString("_"), title = title, copyTextView = TextViewSubModel(copy = copy))),
        )
        val top = mutableListOf<ValidateFlightSearchResponseDTO.Leg.Error>()
        if (b.legs.isEmpty()) top += err(emptyList(), "No flights", "Add at least one flight.")
        val tripTypes = b.legs.map { it.tripType }.distinct()
        if (tripTypes.size > 1 || tripTypes.any { it !in setOf("one-way", "round-trip", "multi-leg") }) top += err(emptyList(), "Unknown trip type", "Choose one-way, round trip or multi-leg.")
        val now = LocalDateTime.now()
        var previous: LocalDateTime? = null
        val legs = b.legs.map { l ->
            val errors = mutableListOf<ValidateFlightSearchResponseDTO.Leg.Error>()
            val from = airport(l.departureAirport.code)
            val to = airport(l.arrivalAirport.code)
            if (from == null) errors += err(listOf("departureAirport"), "Choose a departure airport", "\"${l.departureAirport.code}\" is not an airport we fly from.")
            if (to == null) errors += err(listOf("arrivalAirport"), "Choose an arrival airport", "\"${l.arrivalAirport.code}\" is not an airport we fly to.")
            if (from != null && from === to) errors += err(listOf("departureAirport", "arrivalAirport"), "Same airport", "Departure and arrival airports must differ.")
            val departure = try {
                LocalDateTime.parse(l.date, backendTime).toLocalDate().atTime(LocalDateTime.parse(l.departTime, backendTime).toLocalTime())
            } catch (e: Exception) { null }
            if (departure == null) errors += err(listOf("departureTime"), "Choose a date and time", "The departure date or time is missing.")
            else if (departure.isBefore(now)) errors += err(listOf("departureTime"), "Departure is in the past", "Choose a departure time later than now.")
            else if (previous != null && departure.isBefore(previous)) errors += err(listOf("departureTime"), "Flights out of order", "Each flight must depart after the one before it.")
            // Airports with restricted hours: outside them, the alert offers the nearby airports.
            if (departure != null) listOfNotNull(from?.let { it to "departureAirport" }, to?.let { it to "arrivalAirport" }).forEach { (a, f) ->
                val open = Regex("(\\d\\d:\\d\\d)-(\\d\\d:\\d\\d)").find(a.hours)?.destructured?.let { (o, c) -> java.time.LocalTime.parse(o) to java.time.LocalTime.parse(c) }
                if (a.conditional && open != null && (departure.toLocalTime() < open.first || departure.toLocalTime() > open.second)) {
                    errors += err(listOf(f), "${a.code} is closed then", "${a.name} is open ${a.hours}. Choose another time or a nearby airport.").let {
                        it.copy(alert = it.alert!!.copy(data = it.alert!!.data.copy(buttonOne = ButtonSubModel(title = "See nearby airports", styleType = "link",
                            action = ActionSubModel("uri", "dalbevan://selectAlternateAirport${a.code}")))))
                    }
                }
            }
            previous = departure ?: previous
            if (l.numberOfPassengers < 1) errors += err(emptyList(), "Add passengers", "At least one passenger must fly.")
            else if (l.numberOfPassengers > fleets.maxOf { it.seats }) errors += err(emptyList(), "Too many passengers", "Our largest aircraft seats ${fleets.maxOf { it.seats }}.")
            if (l.numberOfPets < 0) errors += err(emptyList(), "Check pets", "The number of pets can't be negative.")
            ValidateFlightSearchResponseDTO.Leg(
                ValidateFlightSearchResponseDTO.Leg.ArrivalAirport(to?.id?.toInt()), l.date, l.departTime,
                ValidateFlightSearchResponseDTO.Leg.DepartureAirport(from?.id?.toInt()), l.numberOfPassengers, l.numberOfPets, l.tripType,
                errors.ifEmpty { null },
            ) to (if (errors.isEmpty()) Leg(from!!, to!!, departure!!, l.numberOfPassengers, l.numberOfPets) else null)
        }
        if (top.isNotEmpty() || legs.any { it.second == null }) {
            return ValidateFlightSearchResponseDTO(legs.map { it.first }, top.ifEmpty { null }, "ERROR", null)
        }
        val search = Search(UUID.randomUUID().toString(), me.id, tripTypes.single(), legs.map { it.second!! })
        searches[search.clientId] = search
        search.legs.flatMap { listOf(it.from.code, it.to.code) }.forEach { me.recentAirports.remove(it); me.recentAirports.add(0, it) }
        while (me.recentAirports.size > 5) me.recentAirports.removeAt(me.recentAirports.size - 1)
        return ValidateFlightSearchResponseDTO(legs.map { it.first }, null, "SUCCESS", search.clientId)
    }

    fun search(me: Account, clientId: String) = searches[clientId]?.takeIf { it.userId == me.id }
        ?: fail(404, "search_expired", "Search expired", "Please search again.")

    fun hours(leg: Leg, f: Fleet) = max(1.0, km(leg.from, leg.to) / f.kmh + 0.3)

    /** The aircraft that seat everyone on every leg, each priced by flight hours. */
    fun results(s: Search) = fleets.filter { f -> s.legs.all { it.passengers <= f.seats } }.map { f -> f to price(s, f) }

    fun price(s: Search, f: Fleet) = s.legs.sumOf { (hours(it, f) * f.hourly).toLong() } / 100 * 100

    /** Instant booking is offered when the first flight is at least three days out; closer flights are quoted. */
    fun reservationType(s: Search) = if (s.legs.first().departure.isAfter(LocalDateTime.now().plusDays(3))) "instant-book" else "request-quote"

    private fun bookOpportunity(me: Account, b: SubmitRequestQuoteDTO): SubmitRequestQuoteResponseDTO {
        val s = search(me, b.clientId)
        val f = fleets.firstOrNull { it.code == b.resultId } ?: fail(404, "unknown_result", "Aircraft not available", "Please choose another aircraft.")
        if (b.bookingRequestLegDetails.size != s.legs.size) fail(400, "legs_mismatch", "Check your trip", "Passengers are needed for each flight.")
        val known = me.passengers.map { it.id }.toSet() + me.pets.map { it.id }
        b.bookingRequestLegDetails.forEachIndexed { i, leg ->
            if (leg.passengers.isEmpty()) fail(400, "no_passengers", "Add passengers", "Flight ${i + 1} has no passengers.")
            if (leg.passengers.count { it.isLead } != 1) fail(400, "lead_passenger", "Choose a lead passenger", "Flight ${i + 1} needs exactly one lead passenger.")
            if (leg.passengers.size > f.seats) fail(400, "too_many_passengers", "Too many passengers", "The ${f.category} seats ${f.seats}.")
            leg.passengers.firstOrNull { it.id.toString() !in known }?.let { fail(400, "unknown_passenger", "Passenger not found", "${it.firstName} is not on your account.") }
        }
        val trip = Trip(
            "R" + ids.incrementAndGet(), "Requested", s.tripType, s.legs, f, price(s, f),
            b.bookingRequestLegDetails.map { l -> l.passengers.map { it.id.toString() } }, LocalDate.now(),
        )
        me.trips += trip
        return SubmitRequestQuoteResponseDTO(tripLegs(trip), priceBreakdown(trip))
    }

    /** A trip's legs as the confirmation page gets them back (the app passes them on untouched). */
    fun tripLegs(t: Trip): List<Map<String, Any>> = t.legs.mapIndexed { i, l ->
        mapOf(
            "reservationId" to t.reservationId, "legIndex" to i, "departureAirport" to l.from.code, "arrivalAirport" to l.to.code,
            "departureDateTime" to l.departure.format(backendTime), "aircraft" to t.fleet.code, "numberOfPassengers" to t.passengerIds[i].size,
        )
    }

    fun priceBreakdown(t: Trip): List<Map<String, String>> {
        val flights = t.price
        val tax = flights * 75 / 1000
        return listOf(
            mapOf("title" to "Flights (${t.legs.size})", "price" to dollars(flights)),
            mapOf("title" to "Federal excise tax (7.5%)", "price" to dollars(tax)),
            mapOf("title" to "Total", "price" to dollars(flights + tax)),
        )
    }

    fun dollars(n: Long) = "$" + "%,d".format(n)

    companion object {
        /** Starts a fresh stand-in (empty state) on 127.0.0.1; port 0 picks a free port. */
        fun start(port: Int = 0, airportsFile: File = File("stubs/pegasus/airports.csv")): PegasusStandIn {
            val s = PegasusStandIn(airportsFile)
            s.server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            s.server.createContext("/") { s.handle(it) }
            s.server.executor = Executors.newCachedThreadPool { r -> Thread(r, "pegasus-stand-in").apply { isDaemon = true } }
            s.server.start()
            return s
        }
    }
}
