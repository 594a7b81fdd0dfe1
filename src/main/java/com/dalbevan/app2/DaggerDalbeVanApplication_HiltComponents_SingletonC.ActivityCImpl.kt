/*
 * Activity-level Hilt component. It fills App2MainActivity's services from singleton providers and
 * gives Hilt's ViewModel factory two things: the ViewModel class names this activity may create,
 * and a builder for per-ViewModel components. Both parents are kept only to be handed to each new
 * ViewModelCBuilder, so every ViewModel component reaches the same singleton and retained graphs.
 */
package com.dalbevan.app2

import com.dalbevan.app2.DaggerDalbeVanApplication_HiltComponents_SingletonC.SingletonCImpl
import android.app.Application
import com.dalbevan.app2.rootapp.App2MainActivity
import dagger.hilt.android.internal.Contexts
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.LazyClassKeyMap
import dagger.internal.SetBuilder

public class ActivityCImpl : `DalbeVanApplication_HiltComponents$ActivityC` {
  /**
   * The parent that supplies the application context module and the service providers used below.
   */
  private val singletonCImpl: SingletonCImpl

  /**
   * The retained parent, passed unchanged into every ViewModelCBuilder created here.
   */
  private val activityRetainedCImpl: ActivityRetainedCImpl

  public constructor(singletonCImpl: SingletonCImpl, activityRetainedCImpl: ActivityRetainedCImpl) {
    this.singletonCImpl = singletonCImpl
    this.activityRetainedCImpl = activityRetainedCImpl
  }

  public override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
    // Looks up the Application from the module's context. A null result throws
    // NullPointerException before any factory is built.
    val application: Application =
        Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))
        ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    // Pairs the key map with a new ViewModelCBuilder, so each call yields a fresh factory and
    // builder.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
        getViewModelKeys(), ViewModelCBuilder(singletonCImpl, activityRetainedCImpl))
  }

  /**
   * Creates a new builder on every call; none is cached.
   */
  override fun getViewModelComponentBuilder(): ViewModelCBuilder =
      ViewModelCBuilder(singletonCImpl, activityRetainedCImpl)

  public override fun getViewModelKeys(): Map<Class<*>, Boolean> {
    // Lists 36 fully qualified ViewModel class names, matching the SetBuilder capacity, and maps
    // each name to true. LazyClassKeyMap.of keys them by class-name strings rather than Class
    // objects. A ViewModel absent from this list is not among the keys Hilt's factory receives for
    // this activity.
    return LazyClassKeyMap.of(SetBuilder.newSetBuilder<String>(36)
        .add("com.dalbevan.app2.screens.loggedin.account.AccountScreenViewModel")
        .add("com.dalbevan.app2.screens.loggedin.passengers.AddEditPassengerScreenViewModel")
        .add("com.dalbevan.app2.screens.loggedin.passengers.AddEditPetScreenViewModel")
        .add("com.dalbevan.app2.misc.BetaPanelViewModel")
        .add("com.dalbevan.app2.screens.loggedin.callus.CallUsViewModel")
        .add("com.dalbevan.app2.screens.loggedin.member.concierge.ConciergeDetailsViewModel")
        .add("com.dalbevan.app2.screens.loggedin.fly.DatePickerBottomSheetViewModel")
        .add("com.dalbevan.app2.screens.loggedin.faq.FAQViewModel")
        .add("com.dalbevan.app2.screens.loggedin.fly.FlyScreenViewModel")
        .add("com.dalbevan.app2.screens.loggedin.fly.FlySearchFlowViewModel")
        .add("com.dalbevan.app2.screens.loggedout.ForgotPasswordViewModel")
        .add("com.dalbevan.app2.screens.loggedin.searchairport.FromSearchAirportBottomSheetViewModel")
        .add("com.dalbevan.app2.screens.loggedin.home.HomeScreenViewModel")
        .add("com.dalbevan.app2.screens.loggedin.hub.HubScreenViewModel")
        .add("com.dalbevan.app2.screens.loggedout.in_or_up.InOrUpViewModel")
        .add("com.dalbevan.app2.screens.loggedin.member.InspiratoStayDetailsViewModel")
        .add("com.dalbevan.app2.screens.loggedin.member.InspiratoStaysViewModel")
        .add("com.dalbevan.app2.screens.loggedin.member.MemberScreenViewModel")
        .add("com.dalbevan.app2.screens.dialogs.MembershipInquiryDialogScreenViewModel")
        .add("com.dalbevan.app2.screens.loggedin.myTrips.MyTripsScreenViewModel")
        .add("com.dalbevan.app2.screens.loggedin.searchairport.NearbyAirportsBottomSheetViewModel")
        .add("com.dalbevan.app2.screens.loggedin.member.NewsDetailsViewModel")
        .add("com.dalbevan.app2.screens.loggedin.fly.PassengerPickerBottomSheetViewModel")
        .add("com.dalbevan.app2.PegasusSandboxScreenViewModel")
        .add("com.dalbevan.app2.screens.loggedin.fly.SearchConfirmationViewModel")
        .add("com.dalbevan.app2.screens.loggedin.fly.SearchPaymentViewModel")
        .add("com.dalbevan.app2.screens.loggedin.fly.SearchResultsViewModel")
        .add("com.dalbevan.app2.screens.loggedin.fly.SearchTripDetailsViewModel")
        .add("com.dalbevan.app2.screens.loggedin.passengers.SelectPassengersScreenViewModel")
        .add("com.dalbevan.app2.screens.loggedin.fly.SelectPaymentViewModel")
        .add("com.dalbevan.app2.screens.loggedout.signin.SignInScreenViewModel")
        .add("com.dalbevan.app2.screens.loggedout.signup.SignUpViewModel")
        .add("com.dalbevan.app2.screens.SubPageWebBrowserScreenViewModel")
        .add("com.dalbevan.app2.screens.loggedin.searchairport.ToSearchAirportBottomSheetViewModel")
        .add("com.dalbevan.app2.screens.loggedin.member.ViewAllNewsViewModel")
        .add("com.dalbevan.app2.screens.loggedin.webToCase.WebToCaseViewModel")
        .build().associateWith { true })
  }

  /**
   * Sets the three services on an activity that already exists, taking each from the singleton
   * component's provider and replacing whatever those properties held.
   */
  override fun injectApp2MainActivity(app2MainActivity: App2MainActivity) {
    app2MainActivity.appUserManagerService = singletonCImpl.appUserManagerServiceProvider.get()
    app2MainActivity.deeplinkManagerService = singletonCImpl.deeplinkManagerServiceProvider.get()
    app2MainActivity.mixpanelManagerService = singletonCImpl.mixpanelManagerServiceProvider.get()
  }
}
