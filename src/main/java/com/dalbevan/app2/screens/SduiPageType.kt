/*
 * Sealed set of server-driven page kinds: objects stand for pages that need no input, while
 * classes carry the nullable value a page is built from, such as a passenger-select request body,
 * a passenger or pet id, or an airport code. The sealed hierarchy lets a when over the type list
 * every page.
 */
package com.dalbevan.app2.screens

import com.dalridex.model.request.PassengerSelectRequestBodyDTO

sealed class SduiPageType {

    object Hub : SduiPageType()

    object Home : SduiPageType()

    object MyTrips : SduiPageType()

    object Inspirato : SduiPageType()

    object Member : SduiPageType()

    object Account : SduiPageType()

    object Concierge : SduiPageType()

    object Faq : SduiPageType()

    object Fly : SduiPageType()

    object DatePickerBottomSheet : SduiPageType()

    object PassengerCountPickerBottomSheet : SduiPageType()

    object ViewAllNews : SduiPageType()

    object CallUs : SduiPageType()

    object WebToCase : SduiPageType()

    /**
     * The body may be null, so the receiving code must handle a page with no request body.
     */
    class SelectPassengersScreen(val body: PassengerSelectRequestBodyDTO?) : SduiPageType()

    class AddEditPassengerScreen(val passengerId: String?): SduiPageType()
    class AddEditPetScreen(val passengerId: String?): SduiPageType()

    class AlternateAirport(val aiportCode: String?) : SduiPageType()

    class Article protected constructor() : SduiPageType()

    object SelectPaymentMethodBottomSheet : SduiPageType()

}
