/*
 * Builds and holds the app-wide singletons: a Mixpanel manager, shared preferences, the Pegasus
 * API service, a user manager and a deeplink manager. The constructor only creates providers. Each
 * is a SwitchingProvider tagged with an id and wrapped in DoubleCheck, so an object is built on
 * its first get() and reused after that. SwitchingProvider.get() picks the build recipe by id and
 * reads the other providers from the component at that moment. The Pegasus service needs the user
 * manager, and the user manager needs the Pegasus service. Handing the user manager a Lazy of the
 * scoped Pegasus provider keeps this cycle from recursing while either object is being built.
 */
package com.dalbevan.app2

import android.content.Context
import android.content.SharedPreferences

import com.dalridex.PegasusApiService
import com.dalridex.model.response.element.ButtonSingleCTAButtonDTO
import com.dalridex.model.response.element.CardAccordionHighMidPriorityAlertDTO
import com.dalridex.model.response.element.CardAircraftBookAgainDTO
import com.dalridex.model.response.element.CardAircraftDetailsDTO
import com.dalridex.model.response.element.CardAirportSearchDashboardDTO
import com.dalridex.model.response.element.CardDayOfFlightContactDTO
import com.dalridex.model.response.element.CardEventsImageTitleHeadlineSubCopyLocationDateCTADTO
import com.dalridex.model.response.element.CardFlightDealDTO
import com.dalridex.model.response.element.CardFlightItinerarySummaryDTO
import com.dalridex.model.response.element.CardFlightSelectionSummaryDTO
import com.dalridex.model.response.element.CardHeadlineSearchSelectCTADismissMultiSelectDTO
import com.dalridex.model.response.element.CardHeadlineSearchSelectCTADismissSingleSelectDTO
import com.dalridex.model.response.element.CardImageBodyCopyMiniAPPONLYDTO
import com.dalridex.model.response.element.CardImageCarouselHeadlineSubcopyCTADTO
import com.dalridex.model.response.element.CardImageHeadlineIconsSubCopyListCTA
import com.dalridex.model.response.element.CardImageHeadlineSubCopySpecsAPPONLYDTO
import com.dalridex.model.response.element.CardImageTitleHeadlineCTADTO
import com.dalridex.model.response.element.CardLowPriorityAlertNotificationsDTO
import com.dalridex.model.response.element.CardNumberPickerDTO
import com.dalridex.model.response.element.CardPastFlightDTO
import com.dalridex.model.response.element.CardPostBookingRequestDTO
import com.dalridex.model.response.element.CardPriceBreakdownDTO
import com.dalridex.model.response.element.CardPriceRangeDTO
import com.dalridex.model.response.element.CardPrivateFlightSearchResultDTO
import com.dalridex.model.response.element.CardRequestedBookedFlightStatusCardDTO
import com.dalridex.model.response.element.CardRequestedQuoteDTO
import com.dalridex.model.response.element.CardReservationDetailsDTO
import com.dalridex.model.response.element.CardSnackBarDTO
import com.dalridex.model.response.element.CardStaysHotNightsDTO
import com.dalridex.model.response.element.CardTextGroupIconBodyDTO
import com.dalridex.model.response.element.CardThreeOptionPickerDTO
import com.dalridex.model.response.element.CarouselDotsAPPONLYDTO
import com.dalridex.model.response.element.CarouselLikeDislikeDTO
import com.dalridex.model.response.element.CarouselListDTO
import com.dalridex.model.response.element.CarouselListLineDTO
import com.dalridex.model.response.element.CarouselStackDTO
import com.dalridex.model.response.element.ContainerBackdropAPPONLYDTO
import com.dalridex.model.response.element.ContainerEmptyDTO
import com.dalridex.model.response.element.ContainerHeadlineSubCopyCTADTO
import com.dalridex.model.response.element.ContainerHeadlineSubCopyImageCTAVerticalDTO
import com.dalridex.model.response.element.ContainerMultiLegTripFlightSummaryDTO
import com.dalridex.model.response.element.ContainerRoundTripFlightSummaryDTO
import com.dalridex.model.response.element.ContainerSearchResultsPageDTO
import com.dalridex.model.response.element.ContainerSubNavDTO
import com.dalridex.model.response.element.ContainerSubNavListDTO
import com.dalridex.model.response.element.ContainerTripLuggageEditorDTO
import com.dalridex.model.response.element.ContainerTripPassengerEditorDTO
import com.dalridex.model.response.element.ContainerVerticalSpacerDTO
import com.dalridex.model.response.element.Element
import com.dalridex.model.response.element.FormFieldFreeTypeLargeDTO
import com.dalridex.model.response.element.FormFieldTitleDropDownDTO
import com.dalridex.model.response.element.FormFieldTitleFreeTypeDTO
import com.dalridex.model.response.element.HeaderViewDTO
import com.dalridex.model.response.element.ImageDTO
import com.dalridex.model.response.element.ImagePlaneFrontLeftDTO
import com.dalridex.model.response.element.ImagePlaneTailRightDTO
import com.dalridex.model.response.element.ImageTitleSubtitleStepperListItemViewDTO
import com.dalridex.model.response.element.ListAccordionCTAHeadlineSubCopyDTO
import com.dalridex.model.response.element.ListCTAIconHeadlineDTO
import com.dalridex.model.response.element.ListCreditsDTO
import com.dalridex.model.response.element.ListItemProfileDTO
import com.dalridex.model.response.element.ListItemTitleIconBodyDTO
import com.dalridex.model.response.element.NavigationSectionToggleThreeDTO
import com.dalridex.model.response.element.NavigationSectionToggleTwoDTO
import com.dalridex.model.response.element.StepperHeadlineNumberDTO
import com.dalridex.model.response.element.SubPageAirportSearchSubPageDTO
import com.dalridex.model.response.element.SubPageAlternateAirportsDTO
import com.dalridex.model.response.element.SubPageDatePickerDTO
import com.dalridex.model.response.element.SubPageFlightSearchDTO
import com.dalridex.model.response.element.SubPagePassengerAddEditDTO
import com.dalridex.model.response.element.SubPagePassengerPickerDTO
import com.dalridex.model.response.element.SubPagePassengerSelectionDTO
import com.dalridex.model.response.element.SubPagePaymentDTO
import com.dalridex.model.response.element.SubPagePetAddEditDTO
import com.dalridex.model.response.element.SubPageSelectPaymentDTO
import com.dalridex.model.response.element.TextGroupCheckboxBodyCopyLinkDTO
import com.dalridex.model.response.element.TextGroupContextualGreetingMessageDTO
import com.dalridex.model.response.element.TextGroupDoubleIconCTAsDTO
import com.dalridex.model.response.element.TextGroupIconBodyDTO
import com.dalridex.model.response.element.TextGroupImageTextDTO
import com.dalridex.model.response.element.TextGroupSingleTextGroupDTO
import com.dalridex.model.response.element.TextGroupWithHiddenContentDTO
import com.dalridex.model.response.element.TextGroupbodycopylinkDTO
import com.dalridex.model.response.element.TextGroupbodycopysubcopyDTO
import com.slack.eithernet.ApiResultCallAdapterFactory
import com.slack.eithernet.ApiResultConverterFactory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.dalbevan.app2.misc.AppInstallAttributionManager
import com.dalbevan.app2.misc.AppUserManagerService
import com.dalbevan.app2.misc.DeeplinkManagerService
import com.dalbevan.app2.misc.FirebaseManager
import com.dalbevan.app2.misc.MixpanelManagerService

import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DoubleCheck

import java.io.File
import java.util.concurrent.TimeUnit

import javax.inject.Provider

import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Outer holder with no state of its own. All the wiring lives in the nested SingletonCImpl.
 */
public class DaggerDalbeVanApplication_HiltComponents_SingletonC {
  /**
   * One instance of this class owns one copy of each scoped service. Two instances would each
   * build their own user manager, preferences and API service.
   */
  public class SingletonCImpl : `DalbeVanApplication_HiltComponents$SingletonC` {
    /**
     * Self reference handed to every SwitchingProvider and to the retained-component builder, so
     * they reach this component's providers and modules.
     */
    public val singletonCImpl: SingletonCImpl = this

    /**
     * Source of the application Context for every build below. provideContext is called again at
     * each use rather than being cached in a field.
     */
    public val applicationContextModule: ApplicationContextModule

    public val app2Module: App2Module

    /**
     * Scoped, so the attribution manager and the token refresher both receive the same Mixpanel
     * instance.
     */
    public var mixpanelManagerServiceProvider: Provider<MixpanelManagerService>

    /**
     * Scoped handle to the preferences file opened in case 2 of SwitchingProvider. The user
     * manager gets its instance from this provider.
     */
    public var provideSharedPreferencesProvider: Provider<SharedPreferences>

    public var providePegasusProvider: SwitchingProvider<PegasusApiService>

    /**
     * The only path through which Pegasus is handed out as a Lazy, to the user manager and the
     * refresher. It wraps the same id-3 switching provider that the public field exposes unscoped.
     */
    private val scopedPegasusProvider: Provider<PegasusApiService>

    /**
     * Read four times while case 3 builds the API client. DoubleCheck makes each of those reads
     * return one shared user manager.
     */
    public var appUserManagerServiceProvider: Provider<AppUserManagerService>

    public var deeplinkManagerServiceProvider: Provider<DeeplinkManagerService>

    public constructor(app2Module: App2Module, applicationContextModule: ApplicationContextModule) :
        super() {
      // Nothing is built here. SwitchingProvider reads these fields only when get() runs, so every
      // field must be assigned before the first get(); once that holds, the order of the
      // assignments below has no effect.
      this.applicationContextModule = applicationContextModule
      this.app2Module = app2Module
      // The ids passed here must match the cases in SwitchingProvider.get(): 0 Mixpanel, 1 user
      // manager, 2 preferences, 3 Pegasus, 4 deeplinks. A wrong id surfaces as a
      // ClassCastException where the value is used.
      mixpanelManagerServiceProvider =
          DoubleCheck.provider(SwitchingProvider<MixpanelManagerService>(this, 0))
      provideSharedPreferencesProvider =
          DoubleCheck.provider(SwitchingProvider<SharedPreferences>(this, 2))
      // Without DoubleCheck, every get() on this provider builds a new Moshi, OkHttpClient and
      // Retrofit service. The user manager and the token refresher receive it through the scoped
      // wrapper, so the two share one instance.
      providePegasusProvider = SwitchingProvider<PegasusApiService>(this, 3)
      // Wraps the same id-3 provider, so any get() through this field builds the client stack at
      // most once for this component.
      scopedPegasusProvider = DoubleCheck.provider(providePegasusProvider)
      // Case 1 passes scopedPegasusProvider only as a Lazy. Because the API service is not built
      // when the user manager is, building the user manager does not immediately build the API
      // service.
      appUserManagerServiceProvider =
          DoubleCheck.provider(SwitchingProvider<AppUserManagerService>(this, 1))
      // The deeplink manager takes no dependencies; it is scoped only so that one instance is
      // shared.
      deeplinkManagerServiceProvider =
          DoubleCheck.provider(SwitchingProvider<DeeplinkManagerService>(this, 4))
    }

    /**
     * Fills in the application's injected properties. The attribution manager gets the scoped
     * Mixpanel service, while the beta-build helper and the Firebase manager are built new, so
     * calling this twice replaces them with fresh objects.
     */
    public override fun injectDalbeVanApplication(dalbeVanApplication: DalbeVanApplication): Unit {
      mixpanelManagerServiceProvider.get()
      dalbeVanApplication.betaBuildSpecifics = BetaBuildUtilitiesManager(
          ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule))
      dalbeVanApplication.appInstallAttributionManager = AppInstallAttributionManager(
          ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
          mixpanelManagerServiceProvider.get())
      dalbeVanApplication.firebaseManager = FirebaseManager(
          ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule))
    }

    /**
     * Returns a new builder on each call, bound to this component so that whatever it builds can
     * reach the singletons above.
     */
    public override fun retainedComponentBuilder():
        ActivityRetainedCBuilder =
        ActivityRetainedCBuilder(singletonCImpl)

    /**
     * One generic class covers every binding. The id selects the recipe, and get() performs an
     * unchecked cast to T, so the type argument and the id must agree.
     */
    public class SwitchingProvider<T>(
      public val singletonCImpl: SingletonCImpl,
      public val id: Int,
    ) : Provider<T> {
      // Builds a fresh object on every call. Reuse comes only from the DoubleCheck wrappers in the
      // constructor. An id outside 0 to 4 throws an AssertionError that carries the id.
      public override fun `get`(): T {
        when (id) {
          0 -> return MixpanelManagerService(
              ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)) as T
          // Preferences are resolved eagerly through their scoped provider. The API service
          // arrives as a Lazy, so the user manager must not call get() on it during its own
          // construction, or case 3 would start while case 1 is still unfinished.
          1 -> return AppUserManagerService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule),
              singletonCImpl.provideSharedPreferencesProvider.get(), DoubleCheck.lazy(singletonCImpl.scopedPegasusProvider)) as T
          2 -> {
            val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            // The name is the package name plus "_preferences", opened private to the app. For a
            // package named a.b the file is a.b_preferences, which is the same file Android uses
            // as the default shared preferences.
            return context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE) as T
          }
          3 -> {
            // Each appUserManagerServiceProvider.get() in this case returns the one scoped user
            // manager, so all three interceptors and the refresher see the same user state.
            val authInterceptor = WUAuthInterceptor(singletonCImpl.appUserManagerServiceProvider.get())
            val userAgentInterceptor = AddUserAgentHeaderInterceptor(
                ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule),
                singletonCImpl.appUserManagerServiceProvider.get())
            val forceUpgradeInterceptor = CheckIfForceUpgradeInterceptor(singletonCImpl.appUserManagerServiceProvider.get())
            // OkHttp runs application interceptors in list order on the way out. The user-agent
            // header is added first, then the auth interceptor runs, then the force-upgrade check.
            // Responses pass back through them in reverse order.
            val interceptors: List<Interceptor> = listOf(userAgentInterceptor, authInterceptor, forceUpgradeInterceptor)
            // The refresher's Lazy points at the scoped Pegasus provider that is still being built
            // here. It may only be resolved after this case has returned, for example when a later
            // 401 arrives.
            val refresher = PegasusTokenRefresher(
                ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule),
                singletonCImpl.appUserManagerServiceProvider.get(),
                singletonCImpl.mixpanelManagerServiceProvider.get(),
                DoubleCheck.lazy(singletonCImpl.scopedPegasusProvider))
            singletonCImpl.provideSharedPreferencesProvider.get()
            // cacheDir is typed nullable here. A null value simply leaves the client without a
            // disk cache further down.
            val cacheDir: File? = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule).cacheDir

            // Element values are decoded by their "type" field, and the label must match exactly,
            // including case, as with "Button" and "CardSnackbar". Two labels map to
            // CardAirportSearchDashboardDTO. Both decode into that class, and encoding writes the
            // first registered label. KotlinJsonAdapterFactory is added after this factory, so
            // Element goes through the polymorphic adapter while each concrete DTO is read by
            // reflection.
            val moshi: Moshi = Moshi.Builder().add(PolymorphicJsonAdapterFactory.of(Element::class.java, "type").withSubtype(CardAirportSearchDashboardDTO::class.java,
                "CardAirportSearchDashboard").withSubtype(CardAirportSearchDashboardDTO::class.java,
                "FormFieldAirportSearchDashboard").withSubtype(CarouselDotsAPPONLYDTO::class.java,
                "CarouselDotsAPPONLY").withSubtype(ContainerHeadlineSubCopyCTADTO::class.java,
                "ContainerHeadlineSubCopyCTA").withSubtype(CardRequestedBookedFlightStatusCardDTO::class.java,
                "CardRequestedBookedFlightStatusCard").withSubtype(CardImageBodyCopyMiniAPPONLYDTO::class.java,
                "CardImageBodyCopyMiniAPPONLY").withSubtype(CardImageTitleHeadlineCTADTO::class.java,
                "CardImageTitleHeadlineCTA").withSubtype(ImagePlaneTailRightDTO::class.java,
                "ImagePlaneTailRight").withSubtype(TextGroupContextualGreetingMessageDTO::class.java,
                "TextGroupContextualGreetingMessage").withSubtype(NavigationSectionToggleTwoDTO::class.java,
                "NavigationSectionToggleTwo").withSubtype(NavigationSectionToggleThreeDTO::class.java,
                "NavigationSectionToggleThree").withSubtype(CarouselStackDTO::class.java,
                "CarouselStack").withSubtype(CardLowPriorityAlertNotificationsDTO::class.java,
                "CardLowPriorityAlertNotifications").withSubtype(TextGroupbodycopysubcopyDTO::class.java,
                "TextGroupbodycopysubcopy").withSubtype(CardThreeOptionPickerDTO::class.java,
                "CardThreeOptionPicker").withSubtype(CardImageHeadlineSubCopySpecsAPPONLYDTO::class.java,
                "CardImageHeadlineSubCopySpecsAPPONLY").withSubtype(ContainerSubNavDTO::class.java,
                "ContainerSubNav").withSubtype(ContainerSubNavListDTO::class.java,
                "ContainerSubNavList").withSubtype(CardFlightDealDTO::class.java, "CardFlightDeal").withSubtype(ContainerEmptyDTO::class.java,
                "ContainerEmpty").withSubtype(ButtonSingleCTAButtonDTO::class.java, "Button").withSubtype(CarouselListLineDTO::class.java,
                "CarouselListLine").withSubtype(ContainerVerticalSpacerDTO::class.java,
                "ContainerVerticalSpacer").withSubtype(ListCTAIconHeadlineDTO::class.java,
                "ListCTAIconHeadline").withSubtype(CarouselListDTO::class.java, "CarouselList").withSubtype(ListItemTitleIconBodyDTO::class.java,
                "ListItemTitleIconBody").withSubtype(ImagePlaneFrontLeftDTO::class.java,
                "ImagePlaneFrontLeft").withSubtype(CardAircraftBookAgainDTO::class.java,
                "CardAircraftBookAgain").withSubtype(SubPageAirportSearchSubPageDTO::class.java,
                "SubPageAirportSearch").withSubtype(SubPagePassengerAddEditDTO::class.java,
                "SubPagePassengerAddEdit").withSubtype(SubPagePetAddEditDTO::class.java,
                "SubPagePetAddEdit").withSubtype(SubPagePassengerSelectionDTO::class.java,
                "SubPagePassengerSelection").withSubtype(SubPageAlternateAirportsDTO::class.java,
                "SubPageAlternateAirports").withSubtype(SubPagePassengerPickerDTO::class.java,
                "SubPagePassengerPicker").withSubtype(CardImageHeadlineIconsSubCopyListCTA::class.java,
                "CardImageHeadlineIconsSubCopyListCTA").withSubtype(CardAccordionHighMidPriorityAlertDTO::class.java,
                "CardAccordionHighMidPriorityAlert").withSubtype(ListAccordionCTAHeadlineSubCopyDTO::class.java,
                "ListAccordionCTAHeadlineSubCopy").withSubtype(StepperHeadlineNumberDTO::class.java,
                "StepperHeadlineNumber").withSubtype(CardEventsImageTitleHeadlineSubCopyLocationDateCTADTO::class.java,
                "CardEventsImageTitleHeadlineSubCopyLocationDateCTA").withSubtype(CardFlightSelectionSummaryDTO::class.java,
                "CardFlightSelectionSummary").withSubtype(CardHeadlineSearchSelectCTADismissMultiSelectDTO::class.java,
                "CardHeadlineSearchSelectCTADismissMultiSelect").withSubtype(CardHeadlineSearchSelectCTADismissSingleSelectDTO::class.java,
                "CardHeadlineSearchSelectCTADismissSingleSelect").withSubtype(CardSnackBarDTO::class.java,
                "CardSnackbar").withSubtype(CardImageCarouselHeadlineSubcopyCTADTO::class.java,
                "CardImageCarouselHeadlineSubcopyCTA").withSubtype(CardNumberPickerDTO::class.java,
                "CardNumberPicker").withSubtype(CardPriceBreakdownDTO::class.java,
                "CardPriceBreakdown").withSubtype(CardPrivateFlightSearchResultDTO::class.java,
                "CardPrivateFlightSearchResult").withSubtype(CardStaysHotNightsDTO::class.java,
                "CardStaysHotNights").withSubtype(SubPageDatePickerDTO::class.java,
                "SubPageDatePicker").withSubtype(TextGroupCheckboxBodyCopyLinkDTO::class.java,
                "TextGroupCheckboxBodyCopyLink").withSubtype(TextGroupDoubleIconCTAsDTO::class.java,
                "TextGroupDoubleIconCTAs").withSubtype(TextGroupIconBodyDTO::class.java,
                "TextGroupIconBody").withSubtype(CarouselLikeDislikeDTO::class.java,
                "CarouselLikeDislike").withSubtype(ContainerBackdropAPPONLYDTO::class.java,
                "ContainerBackdropAPPONLY").withSubtype(ContainerHeadlineSubCopyImageCTAVerticalDTO::class.java,
                "ContainerHeadlineSubCopyImageCTAVertical").withSubtype(ContainerSearchResultsPageDTO::class.java,
                "ContainerSearchResultsPage").withSubtype(TextGroupImageTextDTO::class.java,
                "TextGroupImageText").withSubtype(TextGroupSingleTextGroupDTO::class.java,
                "TextGroupSingleTextGroup").withSubtype(HeaderViewDTO::class.java,
                "HeaderView").withSubtype(TextGroupbodycopylinkDTO::class.java,
                "TextGroupbodycopylink").withSubtype(FormFieldFreeTypeLargeDTO::class.java,
                "FormFieldFreeTypeLarge").withSubtype(FormFieldTitleFreeTypeDTO::class.java,
                "FormFieldTitleFreeType").withSubtype(FormFieldTitleDropDownDTO::class.java,
                "FormFieldTitleDropDown").withSubtype(ContainerRoundTripFlightSummaryDTO::class.java,
                "ContainerRoundTripFlightSummary").withSubtype(ContainerMultiLegTripFlightSummaryDTO::class.java,
                "ContainerMultiLegTripFlightSummary").withSubtype(CardFlightItinerarySummaryDTO::class.java,
                "CardFlightItinerarySummary").withSubtype(ImageDTO::class.java,
                "Image").withSubtype(ContainerTripLuggageEditorDTO::class.java,
                "ContainerTripLuggageEditor").withSubtype(ImageTitleSubtitleStepperListItemViewDTO::class.java,
                "ImageTitleSubtitleStepperListItemView").withSubtype(SubPageFlightSearchDTO::class.java,
                "SubPageFlightSearch").withSubtype(CardTextGroupIconBodyDTO::class.java,
                "CardTextGroupIconBody").withSubtype(CardAircraftDetailsDTO::class.java,
                "CardAircraftDetails").withSubtype(ContainerTripPassengerEditorDTO::class.java,
                "ContainerTripPassengerEditor").withSubtype(TextGroupWithHiddenContentDTO::class.java,
                "TextGroupWithHiddenContent").withSubtype(CardPriceRangeDTO::class.java,
                "CardPriceRange").withSubtype(CardReservationDetailsDTO::class.java,
                "CardReservationDetails").withSubtype(CardPastFlightDTO::class.java,
                "CardPastFlight").withSubtype(CardRequestedQuoteDTO::class.java, "CardRequestedQuote").withSubtype(ListItemProfileDTO::class.java,
                "ListItemProfile").withSubtype(CardPostBookingRequestDTO::class.java,
                "CardPostBookingRequest").withSubtype(CardDayOfFlightContactDTO::class.java,
                "CardDayOfFlightContact").withSubtype(SubPagePaymentDTO::class.java,
                "SubPagePayment").withSubtype(ListCreditsDTO::class.java, "ListCredits").withSubtype(SubPageSelectPaymentDTO::class.java,
                "SubPageSelectPayment").withFallbackJsonAdapter(object : JsonAdapter<Any>() {
                  // Fallback for element types without a registered subtype.
                  override fun fromJson(reader: JsonReader): Any? {
                    // An unknown type label consumes the whole object and yields null. Lists of
                    // elements can therefore contain nulls that callers must tolerate.
                    reader.skipValue()
                    return null
                  }

                  // An Element whose class has no registered label is written as JSON null instead
                  // of failing.
                  override fun toJson(writer: JsonWriter, value: Any?) {
                    writer.nullValue()
                  }
                })).add(KotlinJsonAdapterFactory()).build()

            // The builder is filled in the order shown. Interceptors are added before the
            // authenticator and the cache, but only the order among the interceptors affects
            // requests.
            val clientBuilder = OkHttpClient.Builder()
            for (interceptor in interceptors) {
              clientBuilder.addInterceptor(interceptor)
            }
            // OkHttp calls the authenticator when a response comes back unauthorised. The
            // refresher can then supply a retried request or give up.
            clientBuilder.authenticator(refresher)
            if (cacheDir != null) {
              // 10 MiB HTTP cache
              clientBuilder.cache(Cache(cacheDir, 10485760L))
            }
            // Connect, read and write each get 60 seconds on their own, so a slow call can take
            // longer than 60 seconds in total.
            clientBuilder.connectTimeout(60L, TimeUnit.SECONDS)
            clientBuilder.readTimeout(60L, TimeUnit.SECONDS)
            clientBuilder.writeTimeout(60L, TimeUnit.SECONDS)
            val client: OkHttpClient = clientBuilder.build()

            // The base URL comes from the dalbevan.backend.url system property when it is set,
            // otherwise from the default. Retrofit consults converter factories in the order they
            // were added, so ApiResultConverterFactory sees each body type before Moshi does.
            return Retrofit.Builder().client(client).baseUrl(System.getProperty("dalbevan.backend.url") ?: "https://backend.example").addConverterFactory(ApiResultConverterFactory).addConverterFactory(MoshiConverterFactory.create(moshi)).addCallAdapterFactory(ApiResultCallAdapterFactory).build().create(PegasusApiService::class.java) as T
          }
          // Built with no arguments. Its single instance comes from the DoubleCheck wrapper in the
          // constructor.
          4 -> return DeeplinkManagerService() as T
          else -> throw AssertionError(id)
        }
      }
    }
  }
}
