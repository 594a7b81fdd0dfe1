/*
 * Supplies ViewModel instances to Hilt from one table of 36 view model classes. Each class gets a
 * SwitchingProvider with its own integer id, and getHiltViewModelMap lists those providers under
 * the fully qualified class names. A lookup by class returns the provider without building
 * anything. Calling get() on that provider switches on the id, pulls dependencies from the
 * singleton component and constructs a new view model. All providers are created in init, so the
 * map can be built any time after construction. The only per-instance value this component passes
 * to a view model is its SavedStateHandle, and just one case uses it.
 */
package com.dalbevan.app2

import com.dalbevan.app2.DaggerDalbeVanApplication_HiltComponents_SingletonC.SingletonCImpl
import android.content.SharedPreferences
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dalridex.PegasusApiService
import com.dalbevan.app2.misc.AppUserManagerService
import com.dalbevan.app2.misc.BetaPanelViewModel
import com.dalbevan.app2.misc.DeeplinkManagerService
import com.dalbevan.app2.misc.MixpanelManagerService
import com.dalbevan.app2.screens.SubPageWebBrowserScreenViewModel
import com.dalbevan.app2.screens.dialogs.MembershipInquiryDialogScreenViewModel
import com.dalbevan.app2.screens.loggedin.account.AccountScreenViewModel
import com.dalbevan.app2.screens.loggedin.callus.CallUsViewModel
import com.dalbevan.app2.screens.loggedin.faq.FAQViewModel
import com.dalbevan.app2.screens.loggedin.fly.DatePickerBottomSheetViewModel
import com.dalbevan.app2.screens.loggedin.fly.FlyScreenViewModel
import com.dalbevan.app2.screens.loggedin.fly.FlySearchFlowViewModel
import com.dalbevan.app2.screens.loggedin.fly.PassengerPickerBottomSheetViewModel
import com.dalbevan.app2.screens.loggedin.fly.SearchConfirmationViewModel
import com.dalbevan.app2.screens.loggedin.fly.SearchPaymentViewModel
import com.dalbevan.app2.screens.loggedin.fly.SearchResultsViewModel
import com.dalbevan.app2.screens.loggedin.fly.SearchTripDetailsViewModel
import com.dalbevan.app2.screens.loggedin.fly.SelectPaymentViewModel
import com.dalbevan.app2.screens.loggedin.home.HomeScreenViewModel
import com.dalbevan.app2.screens.loggedin.hub.HubScreenViewModel
import com.dalbevan.app2.screens.loggedin.member.InspiratoStayDetailsViewModel
import com.dalbevan.app2.screens.loggedin.member.InspiratoStaysViewModel
import com.dalbevan.app2.screens.loggedin.member.MemberScreenViewModel
import com.dalbevan.app2.screens.loggedin.member.NewsDetailsViewModel
import com.dalbevan.app2.screens.loggedin.member.ViewAllNewsViewModel
import com.dalbevan.app2.screens.loggedin.member.concierge.ConciergeDetailsViewModel
import com.dalbevan.app2.screens.loggedin.myTrips.MyTripsScreenViewModel
import com.dalbevan.app2.screens.loggedin.passengers.AddEditPassengerScreenViewModel
import com.dalbevan.app2.screens.loggedin.passengers.AddEditPetScreenViewModel
import com.dalbevan.app2.screens.loggedin.passengers.SelectPassengersScreenViewModel
import com.dalbevan.app2.screens.loggedin.searchairport.FromSearchAirportBottomSheetViewModel
import com.dalbevan.app2.screens.loggedin.searchairport.NearbyAirportsBottomSheetViewModel
import com.dalbevan.app2.screens.loggedin.searchairport.ToSearchAirportBottomSheetViewModel
import com.dalbevan.app2.screens.loggedin.webToCase.WebToCaseViewModel
import com.dalbevan.app2.screens.loggedout.ForgotPasswordViewModel
import com.dalbevan.app2.screens.loggedout.in_or_up.InOrUpViewModel
import com.dalbevan.app2.screens.loggedout.signin.LocalUserInputValidator
import com.dalbevan.app2.screens.loggedout.signin.SignInScreenViewModel
import com.dalbevan.app2.screens.loggedout.signup.SignUpViewModel
import dagger.internal.LazyClassKeyMap
import dagger.internal.MapBuilder
import javax.inject.Provider

/**
 * Every provider is given singletonCImpl and reads its shared dependencies from it.
 * savedStateHandle is kept as a property because the provider with id 18 reads it back through its
 * viewModelCImpl reference when it builds a view model. Each provider receives `this` while init
 * is still running. Nothing in init calls get(), so no provider reads from this component until
 * construction has finished.
 */
class ViewModelCImpl(
    singletonCImpl: SingletonCImpl,
    activityRetainedCImpl: ActivityRetainedCImpl,
    val savedStateHandle: SavedStateHandle
) : `DalbeVanApplication_HiltComponents$ViewModelC`() {

    /**
     * Id 0, builds AccountScreenViewModel. Like every provider field here it is assigned in init
     * before the constructor returns, so reading any of them afterwards never hits an
     * uninitialized lateinit.
     */
    lateinit var accountScreenViewModelProvider: SwitchingProvider<ViewModel>

    /**
     * Id 1. Its map key is in the loggedin.passengers package.
     */
    lateinit var addEditPassengerScreenViewModelProvider: SwitchingProvider<ViewModel>

    /**
     * Id 2. Also keyed under loggedin.passengers.
     */
    lateinit var addEditPetScreenViewModelProvider: SwitchingProvider<ViewModel>

    /**
     * Id 3. Its key lies under com.dalbevan.app2.misc rather than under screens.
     */
    lateinit var betaPanelViewModelProvider: SwitchingProvider<ViewModel>

    /**
     * Id 4. Keyed under loggedin.callus.
     */
    lateinit var callUsViewModelProvider: SwitchingProvider<ViewModel>

    /**
     * Id 5. Its key has the deepest package path in the map, loggedin.member.concierge.
     */
    lateinit var conciergeDetailsViewModelProvider: SwitchingProvider<ViewModel>

    /**
     * Id 6. Keyed under loggedin.fly.
     */
    lateinit var datePickerBottomSheetViewModelProvider: SwitchingProvider<ViewModel>

    /**
     * Id 7. Keyed under loggedin.faq as FAQViewModel.
     */
    lateinit var fAQViewModelProvider: SwitchingProvider<ViewModel>

    /**
     * Id 8. Keyed under loggedin.fly.
     */
    lateinit var flyScreenViewModelProvider: SwitchingProvider<ViewModel>

    /**
     * Id 9. Keyed under loggedin.fly.
     */
    lateinit var flySearchFlowViewModelProvider: SwitchingProvider<ViewModel>

    /**
     * Id 10. Keyed directly under screens.loggedout, with no further sub-package.
     */
    lateinit var forgotPasswordViewModelProvider: SwitchingProvider<ViewModel>

    /**
     * Id 11. Keyed under loggedin.searchairport.
     */
    lateinit var fromSearchAirportBottomSheetViewModelProvider: SwitchingProvider<ViewModel>

    /**
     * Id 12. Keyed under loggedin.home.
     */
    lateinit var homeScreenViewModelProvider: SwitchingProvider<ViewModel>

    /**
     * Id 13. Keyed under loggedin.hub.
     */
    lateinit var hubScreenViewModelProvider: SwitchingProvider<ViewModel>

    /**
     * Id 14. Its key contains the segment in_or_up with underscores, and the string must match
     * that package exactly for the lookup to hit.
     */
    lateinit var inOrUpViewModelProvider: SwitchingProvider<ViewModel>

    /**
     * Id 15. Keyed under loggedin.member.
     */
    lateinit var inspiratoStayDetailsViewModelProvider: SwitchingProvider<ViewModel>

    /**
     * Id 16. Keyed under loggedin.member.
     */
    lateinit var inspiratoStaysViewModelProvider: SwitchingProvider<ViewModel>

    /**
     * Id 17. Keyed under loggedin.member.
     */
    lateinit var memberScreenViewModelProvider: SwitchingProvider<ViewModel>

    /**
     * Id 18. Keyed under screens.dialogs rather than under loggedin or loggedout.
     */
    lateinit var membershipInquiryDialogScreenViewModelProvider: SwitchingProvider<ViewModel>

    /**
     * Id 19. Keyed under loggedin.myTrips, a mixed-case segment that must be matched exactly.
     */
    lateinit var myTripsScreenViewModelProvider: SwitchingProvider<ViewModel>

    /**
     * Id 20. Keyed under loggedin.searchairport.
     */
    lateinit var nearbyAirportsBottomSheetViewModelProvider: SwitchingProvider<ViewModel>

    /**
     * Id 21. Keyed under loggedin.member.
     */
    lateinit var newsDetailsViewModelProvider: SwitchingProvider<ViewModel>

    /**
     * Id 22. Keyed under loggedin.fly, not under loggedin.passengers.
     */
    lateinit var passengerPickerBottomSheetViewModelProvider: SwitchingProvider<ViewModel>

    /**
     * The view model behind this provider lives directly in com.dalbevan.app2. It needs no import,
     * and its map key has no screens segment.
     */
    lateinit var pegasusSandboxScreenViewModelProvider: SwitchingProvider<ViewModel>

    /**
     * Id 24. This and the next three providers are keyed under loggedin.fly.
     */
    lateinit var searchConfirmationViewModelProvider: SwitchingProvider<ViewModel>

    /**
     * Id 25.
     */
    lateinit var searchPaymentViewModelProvider: SwitchingProvider<ViewModel>

    /**
     * Id 26.
     */
    lateinit var searchResultsViewModelProvider: SwitchingProvider<ViewModel>

    /**
     * Id 27.
     */
    lateinit var searchTripDetailsViewModelProvider: SwitchingProvider<ViewModel>

    /**
     * Id 28. Keyed under loggedin.passengers.
     */
    lateinit var selectPassengersScreenViewModelProvider: SwitchingProvider<ViewModel>

    /**
     * Id 29. Keyed under loggedin.fly.
     */
    lateinit var selectPaymentViewModelProvider: SwitchingProvider<ViewModel>

    /**
     * Id 30. Keyed under loggedout.signin.
     */
    lateinit var signInScreenViewModelProvider: SwitchingProvider<ViewModel>

    /**
     * Id 31. Keyed under loggedout.signup.
     */
    lateinit var signUpViewModelProvider: SwitchingProvider<ViewModel>

    /**
     * Id 32. Keyed directly under screens.
     */
    lateinit var subPageWebBrowserScreenViewModelProvider: SwitchingProvider<ViewModel>

    /**
     * Id 33. Keyed under loggedin.searchairport.
     */
    lateinit var toSearchAirportBottomSheetViewModelProvider: SwitchingProvider<ViewModel>

    /**
     * Id 34. Keyed under loggedin.member.
     */
    lateinit var viewAllNewsViewModelProvider: SwitchingProvider<ViewModel>

    /**
     * Id 35, the highest id. Keyed under loggedin.webToCase.
     */
    lateinit var webToCaseViewModelProvider: SwitchingProvider<ViewModel>

    /**
     * Ids run from 0 to 35 in the same order as the fields and the map entries, which is the ASCII
     * order of the simple class names. Each id must equal the branch in SwitchingProvider.get()
     * that constructs the class named by that field's map key. If a field had the wrong id, the
     * lookup for one class would return a different view model. Because the cast to T is
     * unchecked, that error would show up only where the caller uses the result.
     */
    init {
        this.accountScreenViewModelProvider = SwitchingProvider(singletonCImpl, this, 0)
        this.addEditPassengerScreenViewModelProvider = SwitchingProvider(singletonCImpl, this, 1)
        this.addEditPetScreenViewModelProvider = SwitchingProvider(singletonCImpl, this, 2)
        this.betaPanelViewModelProvider = SwitchingProvider(singletonCImpl, this, 3)
        this.callUsViewModelProvider = SwitchingProvider(singletonCImpl, this, 4)
        this.conciergeDetailsViewModelProvider = SwitchingProvider(singletonCImpl, this, 5)
        this.datePickerBottomSheetViewModelProvider = SwitchingProvider(singletonCImpl, this, 6)
        this.fAQViewModelProvider = SwitchingProvider(singletonCImpl, this, 7)
        this.flyScreenViewModelProvider = SwitchingProvider(singletonCImpl, this, 8)
        this.flySearchFlowViewModelProvider = SwitchingProvider(singletonCImpl, this, 9)
        this.forgotPasswordViewModelProvider = SwitchingProvider(singletonCImpl, this, 10)
        this.fromSearchAirportBottomSheetViewModelProvider = SwitchingProvider(singletonCImpl, this, 11)
        this.homeScreenViewModelProvider = SwitchingProvider(singletonCImpl, this, 12)
        this.hubScreenViewModelProvider = SwitchingProvider(singletonCImpl, this, 13)
        this.inOrUpViewModelProvider = SwitchingProvider(singletonCImpl, this, 14)
        this.inspiratoStayDetailsViewModelProvider = SwitchingProvider(singletonCImpl, this, 15)
        this.inspiratoStaysViewModelProvider = SwitchingProvider(singletonCImpl, this, 16)
        this.memberScreenViewModelProvider = SwitchingProvider(singletonCImpl, this, 17)
        this.membershipInquiryDialogScreenViewModelProvider = SwitchingProvider(singletonCImpl, this, 18)
        this.myTripsScreenViewModelProvider = SwitchingProvider(singletonCImpl, this, 19)
        this.nearbyAirportsBottomSheetViewModelProvider = SwitchingProvider(singletonCImpl, this, 20)
        this.newsDetailsViewModelProvider = SwitchingProvider(singletonCImpl, this, 21)
        this.passengerPickerBottomSheetViewModelProvider = SwitchingProvider(singletonCImpl, this, 22)
        this.pegasusSandboxScreenViewModelProvider = SwitchingProvider(singletonCImpl, this, 23)
        this.searchConfirmationViewModelProvider = SwitchingProvider(singletonCImpl, this, 24)
        this.searchPaymentViewModelProvider = SwitchingProvider(singletonCImpl, this, 25)
        this.searchResultsViewModelProvider = SwitchingProvider(singletonCImpl, this, 26)
        this.searchTripDetailsViewModelProvider = SwitchingProvider(singletonCImpl, this, 27)
        this.selectPassengersScreenViewModelProvider = SwitchingProvider(singletonCImpl, this, 28)
        this.selectPaymentViewModelProvider = SwitchingProvider(singletonCImpl, this, 29)
        this.signInScreenViewModelProvider = SwitchingProvider(singletonCImpl, this, 30)
        this.signUpViewModelProvider = SwitchingProvider(singletonCImpl, this, 31)
        this.subPageWebBrowserScreenViewModelProvider = SwitchingProvider(singletonCImpl, this, 32)
        this.toSearchAirportBottomSheetViewModelProvider = SwitchingProvider(singletonCImpl, this, 33)
        this.viewAllNewsViewModelProvider = SwitchingProvider(singletonCImpl, this, 34)
        this.webToCaseViewModelProvider = SwitchingProvider(singletonCImpl, this, 35)
    }

    /**
     * The body is an expression, so every call builds a new map. MapBuilder, sized for the 36
     * entries, collects string keys, each a fully qualified class name. LazyClassKeyMap.of then
     * exposes them as a map keyed by Class and answers a lookup by matching the requested class's
     * name. The providers are handed out but not called, so no view model is built here. Example:
     * looking up FlyScreenViewModel::class.java matches
     * "com.dalbevan.app2.screens.loggedin.fly.FlyScreenViewModel" and returns
     * flyScreenViewModelProvider, whose get() runs case 8. A misspelled key, or one left stale
     * after a class moves package, makes that lookup miss.
     */
    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = LazyClassKeyMap.of(
        MapBuilder.newMapBuilder<String, Provider<ViewModel>>(36)
            .put("com.dalbevan.app2.screens.loggedin.account.AccountScreenViewModel", accountScreenViewModelProvider)
            .put("com.dalbevan.app2.screens.loggedin.passengers.AddEditPassengerScreenViewModel", addEditPassengerScreenViewModelProvider)
            .put("com.dalbevan.app2.screens.loggedin.passengers.AddEditPetScreenViewModel", addEditPetScreenViewModelProvider)
            .put("com.dalbevan.app2.misc.BetaPanelViewModel", betaPanelViewModelProvider)
            .put("com.dalbevan.app2.screens.loggedin.callus.CallUsViewModel", callUsViewModelProvider)
            .put("com.dalbevan.app2.screens.loggedin.member.concierge.ConciergeDetailsViewModel", conciergeDetailsViewModelProvider)
            .put("com.dalbevan.app2.screens.loggedin.fly.DatePickerBottomSheetViewModel", datePickerBottomSheetViewModelProvider)
            .put("com.dalbevan.app2.screens.loggedin.faq.FAQViewModel", fAQViewModelProvider)
            .put("com.dalbevan.app2.screens.loggedin.fly.FlyScreenViewModel", flyScreenViewModelProvider)
            .put("com.dalbevan.app2.screens.loggedin.fly.FlySearchFlowViewModel", flySearchFlowViewModelProvider)
            .put("com.dalbevan.app2.screens.loggedout.ForgotPasswordViewModel", forgotPasswordViewModelProvider)
            .put("com.dalbevan.app2.screens.loggedin.searchairport.FromSearchAirportBottomSheetViewModel", fromSearchAirportBottomSheetViewModelProvider)
            .put("com.dalbevan.app2.screens.loggedin.home.HomeScreenViewModel", homeScreenViewModelProvider)
            .put("com.dalbevan.app2.screens.loggedin.hub.HubScreenViewModel", hubScreenViewModelProvider)
            .put("com.dalbevan.app2.screens.loggedout.in_or_up.InOrUpViewModel", inOrUpViewModelProvider)
            .put("com.dalbevan.app2.screens.loggedin.member.InspiratoStayDetailsViewModel", inspiratoStayDetailsViewModelProvider)
            .put("com.dalbevan.app2.screens.loggedin.member.InspiratoStaysViewModel", inspiratoStaysViewModelProvider)
            .put("com.dalbevan.app2.screens.loggedin.member.MemberScreenViewModel", memberScreenViewModelProvider)
            .put("com.dalbevan.app2.screens.dialogs.MembershipInquiryDialogScreenViewModel", membershipInquiryDialogScreenViewModelProvider)
            .put("com.dalbevan.app2.screens.loggedin.myTrips.MyTripsScreenViewModel", myTripsScreenViewModelProvider)
            .put("com.dalbevan.app2.screens.loggedin.searchairport.NearbyAirportsBottomSheetViewModel", nearbyAirportsBottomSheetViewModelProvider)
            .put("com.dalbevan.app2.screens.loggedin.member.NewsDetailsViewModel", newsDetailsViewModelProvider)
            .put("com.dalbevan.app2.screens.loggedin.fly.PassengerPickerBottomSheetViewModel", passengerPickerBottomSheetViewModelProvider)
            .put("com.dalbevan.app2.PegasusSandboxScreenViewModel", pegasusSandboxScreenViewModelProvider)
            .put("com.dalbevan.app2.screens.loggedin.fly.SearchConfirmationViewModel", searchConfirmationViewModelProvider)
            .put("com.dalbevan.app2.screens.loggedin.fly.SearchPaymentViewModel", searchPaymentViewModelProvider)
            .put("com.dalbevan.app2.screens.loggedin.fly.SearchResultsViewModel", searchResultsViewModelProvider)
            .put("com.dalbevan.app2.screens.loggedin.fly.SearchTripDetailsViewModel", searchTripDetailsViewModelProvider)
            .put("com.dalbevan.app2.screens.loggedin.passengers.SelectPassengersScreenViewModel", selectPassengersScreenViewModelProvider)
            .put("com.dalbevan.app2.screens.loggedin.fly.SelectPaymentViewModel", selectPaymentViewModelProvider)
            .put("com.dalbevan.app2.screens.loggedout.signin.SignInScreenViewModel", signInScreenViewModelProvider)
            .put("com.dalbevan.app2.screens.loggedout.signup.SignUpViewModel", signUpViewModelProvider)
            .put("com.dalbevan.app2.screens.SubPageWebBrowserScreenViewModel", subPageWebBrowserScreenViewModelProvider)
            .put("com.dalbevan.app2.screens.loggedin.searchairport.ToSearchAirportBottomSheetViewModel", toSearchAirportBottomSheetViewModelProvider)
            .put("com.dalbevan.app2.screens.loggedin.member.ViewAllNewsViewModel", viewAllNewsViewModelProvider)
            .put("com.dalbevan.app2.screens.loggedin.webToCase.WebToCaseViewModel", webToCaseViewModelProvider)
            .build())

    // No view model here takes assisted arguments.
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()

    // Creates the view model registered under this provider's id.
    class SwitchingProvider<T : Any?>(
        singletonCImpl: SingletonCImpl,
        viewModelCImpl: ViewModelCImpl,
        id: Int
    ) : Provider<T> {
        // All 36 providers of one component share this reference, and every branch of get() reads
        // at least one dependency from it.
        val singletonCImpl: SingletonCImpl = singletonCImpl

        // Only branch 18 reads this, to take its savedStateHandle.
        val viewModelCImpl: ViewModelCImpl = viewModelCImpl

        // Set once in the constructor and never changed, so a given provider always builds the
        // same class. Valid values are 0 through 35.
        val id: Int = id

        // Picks the branch for id, obtains each dependency by calling get() on the matching
        // provider of the singleton component, and calls the view model constructor directly.
        // Every call builds a new instance, and nothing here keeps it. The result is cast with `as
        // T`, which is unchecked because T is erased, so a branch returning the wrong class fails
        // only where the caller uses it. Example: the map entry for SignInScreenViewModel holds
        // the provider with id 30, so its get() creates a fresh LocalUserInputValidator and
        // returns a new SignInScreenViewModel.
        override fun get(): T {
            // Any id outside 0 to 35 falls through to the else branch, which throws AssertionError
            // with the id as its detail. init only assigns ids inside that range.
            return when (id) {
                // Fetches four dependencies in this order: API service, DeeplinkManagerService,
                // MixpanelManagerService, user manager. It passes them as API service, user
                // manager, DeeplinkManagerService, MixpanelManagerService, so the locals let the
                // fetch order differ from the parameter order. Casting the Pegasus provider's
                // result to PegasusApiService throws ClassCastException if that provider yields
                // another type.
                0 -> {
                    val pegasusApiService = singletonCImpl.providePegasusProvider.get() as PegasusApiService
                    val deeplinkManagerService: DeeplinkManagerService = singletonCImpl.deeplinkManagerServiceProvider.get()
                    val mixpanelManagerService: MixpanelManagerService = singletonCImpl.mixpanelManagerServiceProvider.get()
                    val appUserManagerService: AppUserManagerService = singletonCImpl.appUserManagerServiceProvider.get()
                    AccountScreenViewModel(
                        pegasusApiService,
                        appUserManagerService,
                        deeplinkManagerService,
                        mixpanelManagerService
                    ) as T
                }

                // Passes the same four arguments in the same order as id 0. Only the fetch order
                // differs: the user manager is fetched before the MixpanelManagerService.
                1 -> {
                    val pegasusApiService = singletonCImpl.providePegasusProvider.get() as PegasusApiService
                    val deeplinkManagerService: DeeplinkManagerService = singletonCImpl.deeplinkManagerServiceProvider.get()
                    val appUserManagerService: AppUserManagerService = singletonCImpl.appUserManagerServiceProvider.get()
                    val mixpanelManagerService: MixpanelManagerService = singletonCImpl.mixpanelManagerServiceProvider.get()
                    AddEditPassengerScreenViewModel(
                        pegasusApiService,
                        appUserManagerService,
                        deeplinkManagerService,
                        mixpanelManagerService
                    ) as T
                }

                // Same dependencies, fetch order and argument order as id 1, building
                // AddEditPetScreenViewModel.
                2 -> {
                    val pegasusApiService = singletonCImpl.providePegasusProvider.get() as PegasusApiService
                    val deeplinkManagerService: DeeplinkManagerService = singletonCImpl.deeplinkManagerServiceProvider.get()
                    val appUserManagerService: AppUserManagerService = singletonCImpl.appUserManagerServiceProvider.get()
                    val mixpanelManagerService: MixpanelManagerService = singletonCImpl.mixpanelManagerServiceProvider.get()
                    AddEditPetScreenViewModel(
                        pegasusApiService,
                        appUserManagerService,
                        deeplinkManagerService,
                        mixpanelManagerService
                    ) as T
                }

                // The only branch that fetches no PegasusApiService. BetaPanelViewModel receives
                // the user manager first and then the SharedPreferences from
                // provideSharedPreferencesProvider.
                3 -> {
                    val appUserManagerService: AppUserManagerService = singletonCImpl.appUserManagerServiceProvider.get()
                    val preferences: SharedPreferences = singletonCImpl.provideSharedPreferencesProvider.get()
                    BetaPanelViewModel(
                        appUserManagerService,
                        preferences
                    ) as T
                }

                // Same dependencies, fetch order and argument order as id 0. Only the class built
                // differs.
                4 -> {
                    val pegasusApiService = singletonCImpl.providePegasusProvider.get() as PegasusApiService
                    val deeplinkManagerService: DeeplinkManagerService = singletonCImpl.deeplinkManagerServiceProvider.get()
                    val mixpanelManagerService: MixpanelManagerService = singletonCImpl.mixpanelManagerServiceProvider.get()
                    val appUserManagerService: AppUserManagerService = singletonCImpl.appUserManagerServiceProvider.get()
                    CallUsViewModel(
                        pegasusApiService,
                        appUserManagerService,
                        deeplinkManagerService,
                        mixpanelManagerService
                    ) as T
                }

                // Same dependencies, fetch order and argument order as id 0, building
                // ConciergeDetailsViewModel.
                5 -> {
                    val pegasusApiService = singletonCImpl.providePegasusProvider.get() as PegasusApiService
                    val deeplinkManagerService: DeeplinkManagerService = singletonCImpl.deeplinkManagerServiceProvider.get()
                    val mixpanelManagerService: MixpanelManagerService = singletonCImpl.mixpanelManagerServiceProvider.get()
                    val appUserManagerService: AppUserManagerService = singletonCImpl.appUserManagerServiceProvider.get()
                    ConciergeDetailsViewModel(
                        pegasusApiService,
                        appUserManagerService,
                        deeplinkManagerService,
                        mixpanelManagerService
                    ) as T
                }

                // Same dependencies, fetch order and argument order as id 1.
                6 -> {
                    val pegasusApiService = singletonCImpl.providePegasusProvider.get() as PegasusApiService
                    val deeplinkManagerService: DeeplinkManagerService = singletonCImpl.deeplinkManagerServiceProvider.get()
                    val appUserManagerService: AppUserManagerService = singletonCImpl.appUserManagerServiceProvider.get()
                    val mixpanelManagerService: MixpanelManagerService = singletonCImpl.mixpanelManagerServiceProvider.get()
                    DatePickerBottomSheetViewModel(
                        pegasusApiService,
                        appUserManagerService,
                        deeplinkManagerService,
                        mixpanelManagerService
                    ) as T
                }

                // Same dependencies, fetch order and argument order as id 0, building
                // FAQViewModel.
                7 -> {
                    val pegasusApiService = singletonCImpl.providePegasusProvider.get() as PegasusApiService
                    val deeplinkManagerService: DeeplinkManagerService = singletonCImpl.deeplinkManagerServiceProvider.get()
                    val mixpanelManagerService: MixpanelManagerService = singletonCImpl.mixpanelManagerServiceProvider.get()
                    val appUserManagerService: AppUserManagerService = singletonCImpl.appUserManagerServiceProvider.get()
                    FAQViewModel(
                        pegasusApiService,
                        appUserManagerService,
                        deeplinkManagerService,
                        mixpanelManagerService
                    ) as T
                }

                // Same dependencies, fetch order and argument order as id 1, building
                // FlyScreenViewModel.
                8 -> {
                    val pegasusApiService = singletonCImpl.providePegasusProvider.get() as PegasusApiService
                    val deeplinkManagerService: DeeplinkManagerService = singletonCImpl.deeplinkManagerServiceProvider.get()
                    val appUserManagerService: AppUserManagerService = singletonCImpl.appUserManagerServiceProvider.get()
                    val mixpanelManagerService: MixpanelManagerService = singletonCImpl.mixpanelManagerServiceProvider.get()
                    FlyScreenViewModel(
                        pegasusApiService,
                        appUserManagerService,
                        deeplinkManagerService,
                        mixpanelManagerService
                    ) as T
                }

                // Fetches no DeeplinkManagerService. FlySearchFlowViewModel takes three arguments:
                // API service, user manager and MixpanelManagerService.
                9 -> {
                    val pegasusApiService = singletonCImpl.providePegasusProvider.get() as PegasusApiService
                    val appUserManagerService: AppUserManagerService = singletonCImpl.appUserManagerServiceProvider.get()
                    val mixpanelManagerService: MixpanelManagerService = singletonCImpl.mixpanelManagerServiceProvider.get()
                    FlySearchFlowViewModel(
                        pegasusApiService,
                        appUserManagerService,
                        mixpanelManagerService
                    ) as T
                }

                // Creates a new LocalUserInputValidator with its no-argument constructor instead
                // of taking one from the singleton component, so each ForgotPasswordViewModel gets
                // a validator of its own. The validator goes second, ahead of the user manager. No
                // DeeplinkManagerService is passed.
                10 -> {
                    val pegasusApiService = singletonCImpl.providePegasusProvider.get() as PegasusApiService
                    val validator = LocalUserInputValidator()
                    val appUserManagerService: AppUserManagerService = singletonCImpl.appUserManagerServiceProvider.get()
                    val mixpanelManagerService: MixpanelManagerService = singletonCImpl.mixpanelManagerServiceProvider.get()
                    ForgotPasswordViewModel(
                        pegasusApiService,
                        validator,
                        appUserManagerService,
                        mixpanelManagerService
                    ) as T
                }

                // SharedPreferences is fetched third but passed first. The other four follow in
                // the usual order: API service, user manager, DeeplinkManagerService,
                // MixpanelManagerService.
                11 -> {
                    val pegasusApiService = singletonCImpl.providePegasusProvider.get() as PegasusApiService
                    val deeplinkManagerService: DeeplinkManagerService = singletonCImpl.deeplinkManagerServiceProvider.get()
                    val preferences: SharedPreferences = singletonCImpl.provideSharedPreferencesProvider.get()
                    val appUserManagerService: AppUserManagerService = singletonCImpl.appUserManagerServiceProvider.get()
                    val mixpanelManagerService: MixpanelManagerService = singletonCImpl.mixpanelManagerServiceProvider.get()
                    FromSearchAirportBottomSheetViewModel(
                        preferences,
                        pegasusApiService,
                        appUserManagerService,
                        deeplinkManagerService,
                        mixpanelManagerService
                    ) as T
                }

                // Same five arguments in the same order as id 11, but SharedPreferences is fetched
                // fourth here rather than third.
                12 -> {
                    val pegasusApiService = singletonCImpl.providePegasusProvider.get() as PegasusApiService
                    val deeplinkManagerService: DeeplinkManagerService = singletonCImpl.deeplinkManagerServiceProvider.get()
                    val mixpanelManagerService: MixpanelManagerService = singletonCImpl.mixpanelManagerServiceProvider.get()
                    val preferences: SharedPreferences = singletonCImpl.provideSharedPreferencesProvider.get()
                    val appUserManagerService: AppUserManagerService = singletonCImpl.appUserManagerServiceProvider.get()
                    HomeScreenViewModel(
                        preferences,
                        pegasusApiService,
                        appUserManagerService,
                        deeplinkManagerService,
                        mixpanelManagerService
                    ) as T
                }

                // Same dependencies, fetch order and argument order as id 0.
                13 -> {
                    val pegasusApiService = singletonCImpl.providePegasusProvider.get() as PegasusApiService
                    val deeplinkManagerService: DeeplinkManagerService = singletonCImpl.deeplinkManagerServiceProvider.get()
                    val mixpanelManagerService: MixpanelManagerService = singletonCImpl.mixpanelManagerServiceProvider.get()
                    val appUserManagerService: AppUserManagerService = singletonCImpl.appUserManagerServiceProvider.get()
                    HubScreenViewModel(
                        pegasusApiService,
                        appUserManagerService,
                        deeplinkManagerService,
                        mixpanelManagerService
                    ) as T
                }

                // InOrUpViewModel takes three arguments and receives neither
                // DeeplinkManagerService nor MixpanelManagerService. Like id 10, it gets a newly
                // built validator in second place.
                14 -> {
                    val pegasusApiService = singletonCImpl.providePegasusProvider.get() as PegasusApiService
                    val validator = LocalUserInputValidator()
                    val appUserManagerService: AppUserManagerService = singletonCImpl.appUserManagerServiceProvider.get()
                    InOrUpViewModel(
                        pegasusApiService,
                        validator,
                        appUserManagerService
                    ) as T
                }

                // Same dependencies, fetch order and argument order as id 0.
                15 -> {
                    val pegasusApiService = singletonCImpl.providePegasusProvider.get() as PegasusApiService
                    val deeplinkManagerService: DeeplinkManagerService = singletonCImpl.deeplinkManagerServiceProvider.get()
                    val mixpanelManagerService: MixpanelManagerService = singletonCImpl.mixpanelManagerServiceProvider.get()
                    val appUserManagerService: AppUserManagerService = singletonCImpl.appUserManagerServiceProvider.get()
                    InspiratoStayDetailsViewModel(
                        pegasusApiService,
                        appUserManagerService,
                        deeplinkManagerService,
                        mixpanelManagerService
                    ) as T
                }

                // Same dependencies, fetch order and argument order as id 0.
                16 -> {
                    val pegasusApiService = singletonCImpl.providePegasusProvider.get() as PegasusApiService
                    val deeplinkManagerService: DeeplinkManagerService = singletonCImpl.deeplinkManagerServiceProvider.get()
                    val mixpanelManagerService: MixpanelManagerService = singletonCImpl.mixpanelManagerServiceProvider.get()
                    val appUserManagerService: AppUserManagerService = singletonCImpl.appUserManagerServiceProvider.get()
                    InspiratoStaysViewModel(
                        pegasusApiService,
                        appUserManagerService,
                        deeplinkManagerService,
                        mixpanelManagerService
                    ) as T
                }

                // Same dependencies, fetch order and argument order as id 0.
                17 -> {
                    val pegasusApiService = singletonCImpl.providePegasusProvider.get() as PegasusApiService
                    val deeplinkManagerService: DeeplinkManagerService = singletonCImpl.deeplinkManagerServiceProvider.get()
                    val mixpanelManagerService: MixpanelManagerService = singletonCImpl.mixpanelManagerServiceProvider.get()
                    val appUserManagerService: AppUserManagerService = singletonCImpl.appUserManagerServiceProvider.get()
                    MemberScreenViewModel(
                        pegasusApiService,
                        appUserManagerService,
                        deeplinkManagerService,
                        mixpanelManagerService
                    ) as T
                }

                // The only branch that uses the component's SavedStateHandle. It reads
                // viewModelCImpl.savedStateHandle, so the view model receives the handle given to
                // the ViewModelCImpl that owns this provider. Calling get() twice therefore yields
                // two view models holding the same handle. Only the handle and the API service are
                // passed, in that order.
                18 -> {
                    val savedStateHandle = viewModelCImpl.savedStateHandle
                    val pegasusApiService = singletonCImpl.providePegasusProvider.get() as PegasusApiService
                    MembershipInquiryDialogScreenViewModel(
                        savedStateHandle,
                        pegasusApiService
                    ) as T
                }

                // Same dependencies, fetch order and argument order as id 0.
                19 -> {
                    val pegasusApiService = singletonCImpl.providePegasusProvider.get() as PegasusApiService
                    val deeplinkManagerService: DeeplinkManagerService = singletonCImpl.deeplinkManagerServiceProvider.get()
                    val mixpanelManagerService: MixpanelManagerService = singletonCImpl.mixpanelManagerServiceProvider.get()
                    val appUserManagerService: AppUserManagerService = singletonCImpl.appUserManagerServiceProvider.get()
                    MyTripsScreenViewModel(
                        pegasusApiService,
                        appUserManagerService,
                        deeplinkManagerService,
                        mixpanelManagerService
                    ) as T
                }

                // Same dependencies, fetch order and argument order as id 1.
                20 -> {
                    val pegasusApiService = singletonCImpl.providePegasusProvider.get() as PegasusApiService
                    val deeplinkManagerService: DeeplinkManagerService = singletonCImpl.deeplinkManagerServiceProvider.get()
                    val appUserManagerService: AppUserManagerService = singletonCImpl.appUserManagerServiceProvider.get()
                    val mixpanelManagerService: MixpanelManagerService = singletonCImpl.mixpanelManagerServiceProvider.get()
                    NearbyAirportsBottomSheetViewModel(
                        pegasusApiService,
                        appUserManagerService,
                        deeplinkManagerService,
                        mixpanelManagerService
                    ) as T
                }

                // Same dependencies, fetch order and argument order as id 0.
                21 -> {
                    val pegasusApiService = singletonCImpl.providePegasusProvider.get() as PegasusApiService
                    val deeplinkManagerService: DeeplinkManagerService = singletonCImpl.deeplinkManagerServiceProvider.get()
                    val mixpanelManagerService: MixpanelManagerService = singletonCImpl.mixpanelManagerServiceProvider.get()
                    val appUserManagerService: AppUserManagerService = singletonCImpl.appUserManagerServiceProvider.get()
                    NewsDetailsViewModel(
                        pegasusApiService,
                        appUserManagerService,
                        deeplinkManagerService,
                        mixpanelManagerService
                    ) as T
                }

                // Same dependencies, fetch order and argument order as id 1.
                22 -> {
                    val pegasusApiService = singletonCImpl.providePegasusProvider.get() as PegasusApiService
                    val deeplinkManagerService: DeeplinkManagerService = singletonCImpl.deeplinkManagerServiceProvider.get()
                    val appUserManagerService: AppUserManagerService = singletonCImpl.appUserManagerServiceProvider.get()
                    val mixpanelManagerService: MixpanelManagerService = singletonCImpl.mixpanelManagerServiceProvider.get()
                    PassengerPickerBottomSheetViewModel(
                        pegasusApiService,
                        appUserManagerService,
                        deeplinkManagerService,
                        mixpanelManagerService
                    ) as T
                }

                // Same dependencies, fetch order and argument order as id 1, building
                // PegasusSandboxScreenViewModel.
                23 -> {
                    val pegasusApiService = singletonCImpl.providePegasusProvider.get() as PegasusApiService
                    val deeplinkManagerService: DeeplinkManagerService = singletonCImpl.deeplinkManagerServiceProvider.get()
                    val appUserManagerService: AppUserManagerService = singletonCImpl.appUserManagerServiceProvider.get()
                    val mixpanelManagerService: MixpanelManagerService = singletonCImpl.mixpanelManagerServiceProvider.get()
                    PegasusSandboxScreenViewModel(
                        pegasusApiService,
                        appUserManagerService,
                        deeplinkManagerService,
                        mixpanelManagerService
                    ) as T
                }

                // Passes five arguments in an order no other branch uses: API service,
                // DeeplinkManagerService, a new LocalUserInputValidator, user manager,
                // MixpanelManagerService. The deeplink manager comes second here, whereas the
                // other branches put it after the user manager.
                24 -> {
                    val pegasusApiService = singletonCImpl.providePegasusProvider.get() as PegasusApiService
                    val deeplinkManagerService: DeeplinkManagerService = singletonCImpl.deeplinkManagerServiceProvider.get()
                    val validator = LocalUserInputValidator()
                    val appUserManagerService: AppUserManagerService = singletonCImpl.appUserManagerServiceProvider.get()
                    val mixpanelManagerService: MixpanelManagerService = singletonCImpl.mixpanelManagerServiceProvider.get()
                    SearchConfirmationViewModel(
                        pegasusApiService,
                        deeplinkManagerService,
                        validator,
                        appUserManagerService,
                        mixpanelManagerService
                    ) as T
                }

                // Same dependencies, fetch order and argument order as id 1.
                25 -> {
                    val pegasusApiService = singletonCImpl.providePegasusProvider.get() as PegasusApiService
                    val deeplinkManagerService: DeeplinkManagerService = singletonCImpl.deeplinkManagerServiceProvider.get()
                    val appUserManagerService: AppUserManagerService = singletonCImpl.appUserManagerServiceProvider.get()
                    val mixpanelManagerService: MixpanelManagerService = singletonCImpl.mixpanelManagerServiceProvider.get()
                    SearchPaymentViewModel(
                        pegasusApiService,
                        appUserManagerService,
                        deeplinkManagerService,
                        mixpanelManagerService
                    ) as T
                }

                // SharedPreferences is fetched last but passed first, the same argument order as
                // ids 11, 12 and 33.
                26 -> {
                    val pegasusApiService = singletonCImpl.providePegasusProvider.get() as PegasusApiService
                    val deeplinkManagerService: DeeplinkManagerService = singletonCImpl.deeplinkManagerServiceProvider.get()
                    val mixpanelManagerService: MixpanelManagerService = singletonCImpl.mixpanelManagerServiceProvider.get()
                    val appUserManagerService: AppUserManagerService = singletonCImpl.appUserManagerServiceProvider.get()
                    val preferences: SharedPreferences = singletonCImpl.provideSharedPreferencesProvider.get()
                    SearchResultsViewModel(
                        preferences,
                        pegasusApiService,
                        appUserManagerService,
                        deeplinkManagerService,
                        mixpanelManagerService
                    ) as T
                }

                // Same dependencies, fetch order and argument order as id 1.
                27 -> {
                    val pegasusApiService = singletonCImpl.providePegasusProvider.get() as PegasusApiService
                    val deeplinkManagerService: DeeplinkManagerService = singletonCImpl.deeplinkManagerServiceProvider.get()
                    val appUserManagerService: AppUserManagerService = singletonCImpl.appUserManagerServiceProvider.get()
                    val mixpanelManagerService: MixpanelManagerService = singletonCImpl.mixpanelManagerServiceProvider.get()
                    SearchTripDetailsViewModel(
                        pegasusApiService,
                        appUserManagerService,
                        deeplinkManagerService,
                        mixpanelManagerService
                    ) as T
                }

                // Same dependencies, fetch order and argument order as id 1.
                28 -> {
                    val pegasusApiService = singletonCImpl.providePegasusProvider.get() as PegasusApiService
                    val deeplinkManagerService: DeeplinkManagerService = singletonCImpl.deeplinkManagerServiceProvider.get()
                    val appUserManagerService: AppUserManagerService = singletonCImpl.appUserManagerServiceProvider.get()
                    val mixpanelManagerService: MixpanelManagerService = singletonCImpl.mixpanelManagerServiceProvider.get()
                    SelectPassengersScreenViewModel(
                        pegasusApiService,
                        appUserManagerService,
                        deeplinkManagerService,
                        mixpanelManagerService
                    ) as T
                }

                // Same dependencies, fetch order and argument order as id 1.
                29 -> {
                    val pegasusApiService = singletonCImpl.providePegasusProvider.get() as PegasusApiService
                    val deeplinkManagerService: DeeplinkManagerService = singletonCImpl.deeplinkManagerServiceProvider.get()
                    val appUserManagerService: AppUserManagerService = singletonCImpl.appUserManagerServiceProvider.get()
                    val mixpanelManagerService: MixpanelManagerService = singletonCImpl.mixpanelManagerServiceProvider.get()
                    SelectPaymentViewModel(
                        pegasusApiService,
                        appUserManagerService,
                        deeplinkManagerService,
                        mixpanelManagerService
                    ) as T
                }

                // Same shape as id 10: API service, a fresh validator, user manager and
                // MixpanelManagerService, with no DeeplinkManagerService.
                30 -> {
                    val pegasusApiService = singletonCImpl.providePegasusProvider.get() as PegasusApiService
                    val validator = LocalUserInputValidator()
                    val appUserManagerService: AppUserManagerService = singletonCImpl.appUserManagerServiceProvider.get()
                    val mixpanelManagerService: MixpanelManagerService = singletonCImpl.mixpanelManagerServiceProvider.get()
                    SignInScreenViewModel(
                        pegasusApiService,
                        validator,
                        appUserManagerService,
                        mixpanelManagerService
                    ) as T
                }

                // Same dependencies and argument order as id 30. Each SignUpViewModel gets its own
                // new validator.
                31 -> {
                    val pegasusApiService = singletonCImpl.providePegasusProvider.get() as PegasusApiService
                    val validator = LocalUserInputValidator()
                    val appUserManagerService: AppUserManagerService = singletonCImpl.appUserManagerServiceProvider.get()
                    val mixpanelManagerService: MixpanelManagerService = singletonCImpl.mixpanelManagerServiceProvider.get()
                    SignUpViewModel(
                        pegasusApiService,
                        validator,
                        appUserManagerService,
                        mixpanelManagerService
                    ) as T
                }

                // Same dependencies, fetch order and argument order as id 0.
                32 -> {
                    val pegasusApiService = singletonCImpl.providePegasusProvider.get() as PegasusApiService
                    val deeplinkManagerService: DeeplinkManagerService = singletonCImpl.deeplinkManagerServiceProvider.get()
                    val mixpanelManagerService: MixpanelManagerService = singletonCImpl.mixpanelManagerServiceProvider.get()
                    val appUserManagerService: AppUserManagerService = singletonCImpl.appUserManagerServiceProvider.get()
                    SubPageWebBrowserScreenViewModel(
                        pegasusApiService,
                        appUserManagerService,
                        deeplinkManagerService,
                        mixpanelManagerService
                    ) as T
                }

                // Same fetch order and argument order as id 11, with SharedPreferences passed
                // first.
                33 -> {
                    val pegasusApiService = singletonCImpl.providePegasusProvider.get() as PegasusApiService
                    val deeplinkManagerService: DeeplinkManagerService = singletonCImpl.deeplinkManagerServiceProvider.get()
                    val preferences: SharedPreferences = singletonCImpl.provideSharedPreferencesProvider.get()
                    val appUserManagerService: AppUserManagerService = singletonCImpl.appUserManagerServiceProvider.get()
                    val mixpanelManagerService: MixpanelManagerService = singletonCImpl.mixpanelManagerServiceProvider.get()
                    ToSearchAirportBottomSheetViewModel(
                        preferences,
                        pegasusApiService,
                        appUserManagerService,
                        deeplinkManagerService,
                        mixpanelManagerService
                    ) as T
                }

                // Same dependencies, fetch order and argument order as id 0.
                34 -> {
                    val pegasusApiService = singletonCImpl.providePegasusProvider.get() as PegasusApiService
                    val deeplinkManagerService: DeeplinkManagerService = singletonCImpl.deeplinkManagerServiceProvider.get()
                    val mixpanelManagerService: MixpanelManagerService = singletonCImpl.mixpanelManagerServiceProvider.get()
                    val appUserManagerService: AppUserManagerService = singletonCImpl.appUserManagerServiceProvider.get()
                    ViewAllNewsViewModel(
                        pegasusApiService,
                        appUserManagerService,
                        deeplinkManagerService,
                        mixpanelManagerService
                    ) as T
                }

                // Same dependencies, fetch order and argument order as id 0. This is the last
                // valid id, so anything above 35 or below 0 reaches the else branch.
                35 -> {
                    val pegasusApiService = singletonCImpl.providePegasusProvider.get() as PegasusApiService
                    val deeplinkManagerService: DeeplinkManagerService = singletonCImpl.deeplinkManagerServiceProvider.get()
                    val mixpanelManagerService: MixpanelManagerService = singletonCImpl.mixpanelManagerServiceProvider.get()
                    val appUserManagerService: AppUserManagerService = singletonCImpl.appUserManagerServiceProvider.get()
                    WebToCaseViewModel(
                        pegasusApiService,
                        appUserManagerService,
                        deeplinkManagerService,
                        mixpanelManagerService
                    ) as T
                }

                else -> throw AssertionError(id)
            }
        }
    }

}
