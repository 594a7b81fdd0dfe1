/*
 * Declares the HTTP endpoints the app calls as Retrofit suspend functions, so every call must run
 * inside a coroutine. Each method returns an EitherNet ApiResult and carries @DecodeErrorBody, so
 * a failed HTTP response has its body decoded into ErrorResponse instead of being left raw. Most
 * methods fetch a server-built Page wrapped in SuccessResponse for one screen. The rest post JSON
 * bodies, form fields or query values and get typed results back. Most paths fix version=1 and
 * platform=android in the path string, and Retrofit appends any @Query arguments after those fixed
 * parameters.
 */
package com.dalridex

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
import com.dalridex.model.response.Page
import com.dalridex.model.response.SaveAirportResponseBody
import com.dalridex.model.response.SearchAirportOrLocationResponseBody
import com.dalridex.model.response.SearchAirportSubPageResponseBody
import com.dalridex.model.response.SubmitRequestQuoteResponseDTO
import com.dalridex.model.response.SuccessResponse
import com.dalridex.model.response.ValidateFlightSearchResponseDTO
import com.dalridex.model.response.element.Element
import com.slack.eithernet.ApiResult
import com.slack.eithernet.DecodeErrorBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * No method declares a header parameter, so anything beyond path, query, field and body values
 * must come from the Retrofit client that creates this interface.
 */
interface PegasusApiService {
    /**
     * Sends its fields as an application/x-www-form-urlencoded body, not JSON. It posts to the
     * same token path as refreshAuth. The two differ only in fields: login sends username and
     * password, while refreshAuth sends refresh_token in their place. grant_type is passed by the
     * caller in both.
     */
    @FormUrlEncoded
    @DecodeErrorBody
    @POST("auth/v1/oauth/token")
    suspend fun login(
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("scope") scope: String,
        @Field("profile") profile: String,
        @Field("grant_type") grantType: String
    ): ApiResult<SuccessResponse<LoginResponse>, ErrorResponse>

    /**
     * Uses the same token path and response type as login, so a caller can handle both results the
     * same way.
     */
    @FormUrlEncoded
    @DecodeErrorBody
    @POST("auth/v1/oauth/token")
    suspend fun refreshAuth(
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("scope") scope: String,
        @Field("profile") profile: String,
        @Field("grant_type") grantType: String,
        @Field("refresh_token") refreshToken: String
    ): ApiResult<SuccessResponse<LoginResponse>, ErrorResponse>

    /**
     * api/v1/user is shared by resetPassword, generateSmsCode, verifySmsCode and
     * membershipInquiry. Only the fixed action value in the path string tells them apart, so
     * changing an action string sends the call to a different operation.
     */
    @DecodeErrorBody
    @GET("api/v1/user?action=reset-password&version=1&platform=android")
    suspend fun resetPassword(
        @Query("email") email: String
    ): ApiResult<SuccessResponse<Boolean>, ErrorResponse>

    /**
     * Unlike most methods, the response is not wrapped in SuccessResponse, and the path has no
     * version or platform parameters.
     */
    @DecodeErrorBody
    @POST("auth/v1/account")
    suspend fun createAccount(@Body body: CreateAccountPostBody): ApiResult<CreateAccountResponse, ErrorResponse>

    /**
     * The phone number goes in the query string, so it appears in the request URL.
     */
    @DecodeErrorBody
    @GET("api/v1/user?version=1&platform=android&action=code-generation")
    suspend fun generateSmsCode(@Query("phoneNumber") phoneNumber: String): ApiResult<GenerateSmsCodeResponse, ErrorResponse>

    /**
     * Decodes into the same GenerateSmsCodeResponse as generateSmsCode. The requestId the caller
     * passes here is sent back together with the entered code, which is sent as verificationCode.
     */
    @DecodeErrorBody
    @GET("api/v1/user?version=1&platform=android&action=code-check")
    suspend fun verifySmsCode(
        @Query("requestId") requestId: String,
        @Query("verificationCode") smsCode: String
    ): ApiResult<GenerateSmsCodeResponse, ErrorResponse>

    /**
     * Page getters like this one take no arguments and differ only in path. Adding a screen
     * usually means copying one of them with a new path.
     */
    @DecodeErrorBody
    @GET("api/v1/pages/hub/faq?version=1&platform=android")
    suspend fun getFAQPageContent(): ApiResult<SuccessResponse<Page>, ErrorResponse>

    @DecodeErrorBody
    @GET("api/v1/pages/my-trips?version=1&platform=android")
    suspend fun getMyTripsPageContent(): ApiResult<SuccessResponse<Page>, ErrorResponse>

    @DecodeErrorBody
    @GET("api/v1/pages/hub/call-us?version=1&platform=android")
    suspend fun getCallUsContent(): ApiResult<SuccessResponse<Page>, ErrorResponse>

    @DecodeErrorBody
    @GET("api/v1/pages/hub/web-to-case?version=1&platform=android")
    suspend fun getWebToCasePageContent(): ApiResult<SuccessResponse<Page>, ErrorResponse>

    /**
     * Posts a JSON body and receives a single Element instead of a Page. The matching page comes
     * from getWebToCasePageContent.
     */
    @DecodeErrorBody
    @POST("api/v1/user/web-to-case?version=1&platform=android")
    suspend fun submitWebToCase(@Body body: SubmitWebToCaseRequestBody): ApiResult<SuccessResponse<Element>, ErrorResponse>

    @DecodeErrorBody
    @GET("api/v1/pages/dash?version=1&platform=android")
    suspend fun dashboard(): ApiResult<SuccessResponse<Page>, ErrorResponse>

    @DecodeErrorBody
    @GET("api/v1/pages/members?version=1&platform=android")
    suspend fun getMemberPage(): ApiResult<SuccessResponse<Page>, ErrorResponse>

    @DecodeErrorBody
    @GET("api/v1/pages/members/hot-nights?version=1&platform=android")
    suspend fun getInspiratoPage(): ApiResult<SuccessResponse<Page>, ErrorResponse>

    @DecodeErrorBody
    @GET("api/v1/pages/members/concierge?version=1&platform=android")
    suspend fun getConciergePage(): ApiResult<SuccessResponse<Page>, ErrorResponse>

    @DecodeErrorBody
    @GET("api/v1/pages/fly?version=1&platform=android")
    suspend fun getFlyPage(): ApiResult<SuccessResponse<Page>, ErrorResponse>

    @DecodeErrorBody
    @GET("api/v1/pages/hub?version=1&platform=android")
    suspend fun hub(): ApiResult<SuccessResponse<Page>, ErrorResponse>

    @DecodeErrorBody
    @GET("api/v1/pages/account?version=1&platform=android")
    suspend fun getAccountPage(): ApiResult<SuccessResponse<Page>, ErrorResponse>

    /**
     * Shares its path with editPassengerPage. This version sends no id or trip query, so the
     * server gets only the fixed parameters.
     */
    @GET("api/v1/pages/account/passenger/edit?version=1&platform=android")
    @DecodeErrorBody
    suspend fun addPassengerPage(): ApiResult<SuccessResponse<Page>, ErrorResponse>

    @GET("api/v1/pages/account/pet/edit?version=1&platform=android")
    @DecodeErrorBody
    suspend fun addPetPage(): ApiResult<SuccessResponse<Page>, ErrorResponse>

    @GET("api/v1/pages/payment/methods?version=1&platform=android")
    @DecodeErrorBody
    suspend fun getSelectPaymentPage(): ApiResult<SuccessResponse<Page>, ErrorResponse>

    @GET("api/v1/pages/payment?version=1&platform=android")
    @DecodeErrorBody
    suspend fun getPaymentPage(): ApiResult<SuccessResponse<Page>, ErrorResponse>

    /**
     * updatePassenger and addPassenger call the same path. PUT here and POST there is the only
     * difference, and both send the same body type.
     */
    @PUT("api/v1/user/passenger?version=1&platform=android")
    @DecodeErrorBody
    suspend fun updatePassenger(@Body body: PassengerAddEditRequestBodyDTO): ApiResult<SuccessResponse<Any>, ErrorResponse>

    /**
     * Uses the same PUT path as updatePassenger. Only the body type differs: the pet DTO is
     * serialized in place of the passenger DTO.
     */
    @PUT("api/v1/user/passenger?version=1&platform=android")
    @DecodeErrorBody
    suspend fun updatePet(@Body body: PetAddEditRequestBodyDTO): ApiResult<SuccessResponse<Any>, ErrorResponse>

    /**
     * Both values are sent as integer query parameters, id and trip, after the fixed version and
     * platform parameters.
     */
    @GET("api/v1/pages/account/passenger/edit?version=1&platform=android")
    @DecodeErrorBody
    suspend fun editPassengerPage(
        @Query("id") id: Int,
        @Query("trip") duringTripBookingFlow: Int,
        ): ApiResult<SuccessResponse<Page>, ErrorResponse>

    @GET("api/v1/pages/account/pet/edit?version=1&platform=android")
    @DecodeErrorBody
    suspend fun editPetPage(
        @Query("id") id: Int,
        @Query("trip") duringTripBookingFlow: Int
    ): ApiResult<SuccessResponse<Page>, ErrorResponse>

    /**
     * The document name is sent in the docname query parameter, and the response body holds the
     * resolved URL data.
     */
    @GET("api/v1/documents?version=1&platform=android")
    @DecodeErrorBody
    suspend fun fetchDocumentUrl(@Query("docname") docName: String): ApiResult<SuccessResponse<FetchDocumentUrlResponseBody>, ErrorResponse>

    /**
     * Uses the shared user path with action=inquiry and returns one Element. No argument is sent.
     */
    @GET("api/v1/user?version=1&platform=android&action=inquiry")
    @DecodeErrorBody
    suspend fun membershipInquiry(): ApiResult<SuccessResponse<Element>, ErrorResponse>

    /**
     * The star-projected success type means callers can only tell success from failure. They
     * cannot read a typed success body.
     */
    @POST("api/v1/push-service/register?version=1&platform=android")
    @DecodeErrorBody
    suspend fun registerPushToken(@Body body: PushRegistrationRequestDTO): ApiResult<*, ErrorResponse>

    /**
     * Retrofit substitutes deviceId into the path segment and URL-encodes it. The query parameters
     * still follow the path.
     */
    @POST("api/v1/push-service/unregister/{deviceId}?version=1&platform=android")
    @DecodeErrorBody
    suspend fun unregisterPushToken(@Path("deviceId") deviceId: String): ApiResult<*, ErrorResponse>

    /**
     * Same path as updatePassenger, but uses POST, and it shares that path with addPet.
     */
    @POST("api/v1/user/passenger?version=1&platform=android")
    @DecodeErrorBody
    suspend fun addPassenger(@Body body: PassengerAddEditRequestBodyDTO): ApiResult<SuccessResponse<Any>, ErrorResponse>

    @POST("api/v1/user/passenger?version=1&platform=android")
    @DecodeErrorBody
    suspend fun addPet(@Body body: PetAddEditRequestBodyDTO): ApiResult<SuccessResponse<Any>, ErrorResponse>

    @GET("api/v1/pages/news-updates?version=1&platform=android")
    @DecodeErrorBody
    suspend fun getViewAllNewsPage(): ApiResult<SuccessResponse<Page>, ErrorResponse>

    /**
     * The article id fills the path segment, so an empty id changes the requested path.
     */
    @GET("api/v1/pages/news-updates/{id}?version=1&platform=android")
    @DecodeErrorBody
    suspend fun getNewsArticle(
        @Path("id") id: String
    ): ApiResult<SuccessResponse<Page>, ErrorResponse>

    /**
     * The airport id goes in the query string, and no body is declared. unSaveAirport uses the
     * same path with DELETE, and both return SaveAirportResponseBody.
     */
    @POST("api/v1/user/airports?version=1&platform=android")
    @DecodeErrorBody
    suspend fun saveAirport(@Query("airportId") airportId: String): ApiResult<SuccessResponse<SaveAirportResponseBody>, ErrorResponse>

    @DELETE("api/v1/user/airports?version=1&platform=android")
    @DecodeErrorBody
    suspend fun unSaveAirport(@Query("airportId") airportId: String): ApiResult<SuccessResponse<SaveAirportResponseBody>, ErrorResponse>

    /**
     * Takes an airport code and returns a full Page, not the typed search result the two search
     * methods below return.
     */
    @GET("api/v1/pages/fly/alternate-airport-picker?version=1&platform=android")
    @DecodeErrorBody
    suspend fun getAlternateAirports(@Query("code") airportCode: String): ApiResult<SuccessResponse<Page>, ErrorResponse>

    /**
     * The search text is sent as matcher. The fuzzy search below sends the same parameter plus
     * searchType.
     */
    @GET("api/v1/airports/search?version=1&platform=android")
    @DecodeErrorBody
    suspend fun searchAirportSubPage(@Query("matcher") searchValue: String): ApiResult<SuccessResponse<SearchAirportSubPageResponseBody>, ErrorResponse>

    @GET("api/v1/airports/fuzzy-search?version=1&platform=android")
    @DecodeErrorBody
    suspend fun searchAirportOrLocation(
        @Query("matcher") searchValue: String,
        @Query("searchType") searchType: String,
    ): ApiResult<SuccessResponse<SearchAirportOrLocationResponseBody>, ErrorResponse>

    @POST("api/v1/user/save-contact?version=1&platform=android")
    @DecodeErrorBody
    suspend fun saveContactDetails(@Body body: SaveContactDetailsRequestBody): ApiResult<SuccessResponse<Any>, ErrorResponse>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment in the base URL. The paths without a leading slash are appended to the base URL
     * path.
     */
    @GET("/api/v1/pages/confirm-contact-details?version=1&platform=android")
    @DecodeErrorBody
    suspend fun getConfirmContactDetailsPage(): ApiResult<SuccessResponse<Page>, ErrorResponse>

    @GET("api/v1/pages/fly/date-picker?version=1&platform=android")
    @DecodeErrorBody
    suspend fun getDatePickerPage(): ApiResult<SuccessResponse<Page>, ErrorResponse>

    @GET("api/v1/pages/fly/passenger-picker?version=1&platform=android")
    @DecodeErrorBody
    suspend fun getPassengerCountPickerPage(): ApiResult<SuccessResponse<Page>, ErrorResponse>

    /**
     * Fetches a Page with POST because the selection input travels in the JSON body, not the query
     * string.
     */
    @POST("api/v1/pages/sub-page-passenger-selection?version=1&platform=android")
    @DecodeErrorBody
    suspend fun getPassengerSelectionPage(@Body body: PassengerSelectRequestBodyDTO): ApiResult<SuccessResponse<Page>, ErrorResponse>

    /**
     * Returns a typed validation result rather than a Page. The search results themselves are
     * fetched separately through searchForFlightsWithClientId.
     */
    @POST("api/v1/flights/validate?version=1&platform=android")
    @DecodeErrorBody
    suspend fun validateFlightSearch(@Body body: ValidateFlightSearchRequestDTO): ApiResult<SuccessResponse<ValidateFlightSearchResponseDTO>, ErrorResponse>

    /**
     * The clientId fills the path segment, and the response is a Page.
     */
    @GET("api/v1/pages/flight-search-result/{clientId}?version=1&platform=android")
    @DecodeErrorBody
    suspend fun searchForFlightsWithClientId(@Path("clientId") clientId: String): ApiResult<SuccessResponse<Page>, ErrorResponse>

    /**
     * Also begins with a slash, so it is resolved from the host root like
     * getConfirmContactDetailsPage.
     */
    @POST("/api/v1/pages/airport-subpage-search?version=1&platform=android")
    @DecodeErrorBody
    suspend fun getAirportSubPageContent(@Body getAirportSubPageContentRequestBody: GetAirportSubpageContentRequestBody): ApiResult<SuccessResponse<Page>, ErrorResponse>

    /**
     * Like the push calls, the success type is star-projected, so only the failure branch has a
     * declared type.
     */
    @POST("api/v1/user/progressive-profiling?version=1&platform=android")
    @DecodeErrorBody
    suspend fun submitProgressiveProfilingQuestionAndAnswer(@Body postBody: SubmitProgressiveProfilingQuestionAndAnswerPostBody): ApiResult<*, ErrorResponse>

    /**
     * This method and the ground transportation and catering methods after it post a JSON body to
     * separate trips paths. Each returns SuccessResponse<Any>, so the success payload is untyped.
     */
    @POST("api/v1/trips/special-request?version=1&platform=android")
    @DecodeErrorBody
    suspend fun submitPostBookingSpecialRequest(@Body body: SubmitPostBookingSpecialRequestBody): ApiResult<SuccessResponse<Any>, ErrorResponse>

    @POST("api/v1/trips/groundtransport?version=1&platform=android")
    @DecodeErrorBody
    suspend fun submitPostBookingGroundTransportationRequest(@Body body: SubmitPostBookingGroundTransportationRequestBody): ApiResult<SuccessResponse<Any>, ErrorResponse>

    @POST("api/v1/trips/catering?version=1&platform=android")
    @DecodeErrorBody
    suspend fun submitPostBookingCateringRequest(@Body body: SubmitPostBookingCateringRequestBody): ApiResult<SuccessResponse<Any>, ErrorResponse>

    /**
     * Returns SubmitRequestQuoteResponseDTO inside SuccessResponse. The two confirmation-page
     * methods after it fetch Pages with their own request bodies.
     */
    @POST("api/v1/trips/book-opportunity?version=1&platform=android")
    @DecodeErrorBody
    suspend fun submitRequestQuote(@Body body: SubmitRequestQuoteDTO): ApiResult<SuccessResponse<SubmitRequestQuoteResponseDTO>, ErrorResponse>

    @POST("api/v1/pages/confirmation-page/request-quote?version=1&platform=android")
    @DecodeErrorBody
    suspend fun getConfirmationPageRequestQuote(@Body body: GetConfirmationPageRequestQuotePostBody): ApiResult<SuccessResponse<Page>, ErrorResponse>

    @POST("api/v1/pages/confirmation-page/instant-book?version=1&platform=android")
    @DecodeErrorBody
    suspend fun getConfirmationPageInstantBook(@Body body: GetConfirmationPageInstantBookPostBody): ApiResult<SuccessResponse<Page>, ErrorResponse>

    /**
     * Posts a request body and returns a Page, in the same pattern as the confirmation-page
     * methods above.
     */
    @POST("api/v1/pages/search-trip-details?version=1&platform=android")
    @DecodeErrorBody
    suspend fun getSearchTripDetails(@Body body: GetSearchTripDetailsRequestBody): ApiResult<SuccessResponse<Page>, ErrorResponse>
}
