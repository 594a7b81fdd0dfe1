// Stand-in for the app's backend (see PegasusStandIn.kt): the pages/* endpoints. Each Page is built from the
// stand-in's state with element types the app registers and the actions its screens act on (page_next,
// page_submit, page_cancel, page_back, screenAction, molecule_select, uri dalbevan://..., phone, email,
// in_app_browser, in_app_membersite(_demoUser), out_of_app_browser, add_edit_passenger, add_edit_pet,
// display_membership_lock, log_out).
package stubs.pegasus

import com.dalridex.model.request.GetAirportSubpageContentRequestBody
import com.dalridex.model.request.GetConfirmationPageInstantBookPostBody
import com.dalridex.model.request.GetConfirmationPageRequestQuotePostBody
import com.dalridex.model.request.GetSearchTripDetailsRequestBody
import com.dalridex.model.request.PassengerSelectRequestBodyDTO
import com.dalridex.model.response.Page
import com.dalridex.model.response.element.*
import com.dalridex.model.response.element.submodels.*
import stubs.pegasus.PegasusStandIn.Account
import stubs.pegasus.PegasusStandIn.Leg
import stubs.pegasus.PegasusStandIn.Trip
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Base64

class PegasusPages(private val s: PegasusStandIn) {

    // --- element helpers ---
    fun action(type: String, data: String = "") = ActionSubModel(type = type, data = data, actionAnalytics = AnalyticsSubModel(trackingTitle = "$type $data".trim()))
    /** One of the stand-in's pictures (images/<name>.png), by its full URL. */
    fun image(name: String) = ImageSubModel(s.baseUrl + "images/$name.png")
    fun button(title: String, type: String, data: String = "", style: String = "primary") = ButtonSubModel(title = title, styleType = style, action = action(type, data))
    fun buttonElement(id: String, title: String, type: String, data: String = "", style: String = "primary") =
        ButtonSingleCTAButtonDTO("Button", ButtonSingleCTAButtonDTO.ThisElementData(id, button(title, type, data, style)))
    fun twoButtons(first: ButtonSubModel, second: ButtonSubModel) = TextGroupDoubleIconCTAsDTO("TextGroupDoubleIconCTAs", TextGroupDoubleIconCTAsDTO.ThisElementData("", listOf(first, second)))
    fun text(id: String, headline: String, copy: String = "") = TextGroupbodycopysubcopyDTO("TextGroupbodycopysubcopy", TextGroupbodycopysubcopyDTO.ThisElementData(id, headline, copy))
    fun heading(id: String, title: String) = TextGroupSingleTextGroupDTO("TextGroupSingleTextGroup", TextGroupSingleTextGroupDTO.ThisElementData(id, title, "headline"))
    fun link(id: String, title: String, type: String, data: String = "") = ListCTAIconHeadlineDTO("ListCTAIconHeadline", ListCTAIconHeadlineDTO.ThisElementData(id, title, button = button(title, type, data, "link")))
    fun snackbar(id: String, copy: String) = CardSnackBarDTO("CardSnackbar", CardSnackBarDTO.ThisElementData(id, copy))
    fun alert(id: String, title: String, copy: String) = CardLowPriorityAlertNotificationsDTO("CardLowPriorityAlertNotifications",
        CardLowPriorityAlertNotificationsDTO.ThisElementData(id, title = title, copyTextView = TextViewSubModel(copy = copy)))
    fun wrap(id: String, e: Element) = ContainerEmptyDTO("ContainerEmpty", ContainerEmptyDTO.ThisElementData(id, e))
    fun field(id: String, title: String, copy: String = "", placeholder: String = "", required: Boolean = false, type: String = "text", max: Int = 0) =
        InputFieldSubModel(id = id, type = type, styleType = "standard", isRequired = required, title = title, fieldCopy = copy, placeholder = placeholder, maxCharactersAllowed = max, keys = listOf(id))
    fun stepper(min: Int, max: Int, value: Int, detail: String = "") = StepperSubModel(min, max, value, detail,
        incrementButton = button("+", "screenAction", "increment"), decrementButton = button("-", "screenAction", "decrement"))

    fun page(title: String, tracking: String, elements: List<Element>, footer: List<Element> = emptyList(), subtitle: String? = null, contactConfirmed: Boolean = false) =
        Page(
            PageMetaDataSubModel(title, subtitle, ListOfElementsSubModel(footer), DisplayPageFlagsSubModel(contactConfirmed)),
            AnalyticsSubModel(trackingTitle = tracking),
            elements,
        )

    private val day = DateTimeFormatter.ofPattern("EEE, MMM d")
    private val clock = DateTimeFormatter.ofPattern("h:mm a")

    fun flight(l: Leg, f: PegasusStandIn.Fleet?, status: String = "") = FlightSubModel(
        fromAirport = s.toSubModel(l.from), toAirport = s.toSubModel(l.to),
        departureTimeDisplayValue = l.departure.format(clock), departureDateDisplayValue = l.departure.format(day),
        departureDateTime = l.departure.toString(), flightStatus = status,
        flightLength = f?.let { hoursText(s.hours(l, it)) } ?: "",
        arrivalTimeDisplayValue = f?.let { l.departure.plusMinutes((s.hours(l, it) * 60).toLong()).format(clock) } ?: "",
        estimatedDisclaimer = "Times are estimated", flightLegCopy = "${l.from.code} to ${l.to.code}",
        aircraft = f?.let { AircraftSubModel(category = it.category, name = it.name, fleetType = it.code, numberOfSeats = it.seats) } ?: AircraftSubModel(),
    )

    fun hoursText(h: Double) = "${h.toInt()}h ${((h - h.toInt()) * 60).toInt()}m"

    // --- GET pages ---
    fun get(me: Account, path: String, q: Map<String, String>): Page = when {
        path == "dash" -> dashboard(me)
        path == "fly" -> fly(me)
        path == "members" -> members(me)
        path == "members/hot-nights" -> hotNights()
        path == "members/concierge" -> concierge(me)
        path == "hub" -> hub()
        path == "hub/faq" -> faq()
        path == "hub/call-us" -> callUs()
        path == "hub/web-to-case" -> webToCase(me)
        path == "account" -> account(me)
        path == "account/passenger/edit" -> passengerEdit(me, q["id"])
        path == "account/pet/edit" -> petEdit(me, q["id"])
        path == "payment" -> payment(me)
        path == "payment/methods" -> paymentMethods(me)
        path == "my-trips" -> myTrips(me)
        path == "news-updates" -> news()
        path.startsWith("news-updates/") -> article(path.substringAfter("news-updates/"))
        path == "fly/date-picker" -> datePicker()
        path == "fly/passenger-picker" -> passengerPicker()
        path == "fly/alternate-airport-picker" -> alternateAirports(me, q["code"] ?: "")
        path.startsWith("flight-search-result/") -> searchResults(me, path.substringAfter("flight-search-result/"))
        path == "confirm-contact-details" -> confirmContact(me)
        else -> s.fail(404, "not_found", "Page not found", "There is no page \"$path\".")
    }

    private fun upcoming(me: Account) = me.trips.filter { it.legs.last().departure.isAfter(LocalDateTime.now()) }.sortedBy { it.legs.first().departure }
    private fun past(me: Account) = me.trips.filter { it.status == "Booked" && !it.legs.last().departure.isAfter(LocalDateTime.now()) }

    private fun dashboard(me: Account): Page {
        val elements = mutableListOf<Element>(
            TextGroupContextualGreetingMessageDTO("TextGroupContextualGreetingMessage", TextGroupContextualGreetingMessageDTO.ThisElementData(
                "greeting", "Good morning, ${me.firstName}", "Good afternoon, ${me.firstName}", "Good evening, ${me.firstName}",
                if (me.trips.isEmpty()) "Where would you like to fly?" else "You have ${upcoming(me).size} upcoming trip(s).",
            )),
        )
        val home = (me.savedAirports + me.recentAirports).firstNotNullOfOrNull { s.airport(it) }
        elements += CardAirportSearchDashboardDTO("CardAirportSearchDashboard", CardAirportSearchDashboardDTO.ThisElementData(
            "airport_search", departureTitle = home?.code ?: "From", departureSubtitle = home?.city ?: "Choose an airport",
            departureButton = button("From", "uri", "dalbevan://fly"), destinationTitle = "To", destinationSubtitle = "Anywhere",
            destinationButton = button("To", "uri", "dalbevan://fly"), button = button("Search flights", "uri", "dalbevan://fly"),
        ))
        upcoming(me).firstOrNull()?.let { elements += tripCard(it) }
        // Progressive profiling: each question is asked until it is answered.
        val questions = listOf<Element>(
            CardHeadlineSearchSelectCTADismissSingleSelectDTO("CardHeadlineSearchSelectCTADismissSingleSelect", CardHeadlineSearchSelectCTADismissSingleSelectDTO.ThisElementData(
                "home_airport", "airport", "Which airport do you usually fly from?", button("Dismiss", "screenAction", "dismiss_home_airport"),
                question("home_airport"), field("home_airport_search", "Search airports", placeholder = "City or airport code"),
                s.airports.take(4).map { button("${it.code} - ${it.name}", "molecule_select", it.code) },
            )),
            CardHeadlineSearchSelectCTADismissMultiSelectDTO("CardHeadlineSearchSelectCTADismissMultiSelect", CardHeadlineSearchSelectCTADismissMultiSelectDTO.ThisElementData(
                "favorite_destinations", "location", "Where do you like to travel?", button("Dismiss", "screenAction", "dismiss_favorite_destinations"),
                question("favorite_destinations"), field("favorite_destinations_search", "Search places", placeholder = "City"),
                s.airports.map { "${it.city}, ${it.state}" }.distinct().take(5).map { button(it, "molecule_select", it) }, maxSelectable = 3,
            )),
            CardNumberPickerDTO("CardNumberPicker", CardNumberPickerDTO.ThisElementData(
                "party_size", "How many people usually travel with you?", button("Dismiss", "screenAction", "dismiss_party_size"),
                stepper(1, 14, 2, "passengers"), question("party_size"),
            )),
            CardThreeOptionPickerDTO("CardThreeOptionPicker", CardThreeOptionPickerDTO.ThisElementData(
                "flight_frequency", "How often do you fly private?", button("Dismiss", "screenAction", "dismiss_flight_frequency"),
                listOf("Rarely", "A few times a year", "Monthly").map { button(it, "molecule_select", it, "option") }, question("flight_frequency"),
            )),
        )
        elements += questions.filter { q -> me.profiling.keys.none { it == q.data.idOf() || it == q.headlineOf() } }
        elements += CardImageTitleHeadlineCTADTO("CardImageTitleHeadlineCTA", CardImageTitleHeadlineCTADTO.ThisElementData(
            "news", "News & updates", "Members", "The latest from the fleet and our members.", button = button("Read more", "uri", "dalbevan://news"),
            surfaceAction = action("uri", "dalbevan://news"),
        ))
        return page("Home", "Dashboard", elements)
    }

    /** The card's submit button names its question in outboundPayloadKeys["question"]; the app sends that back with the answers. */
    private fun question(id: String) = button("Save", "molecule_submit", id).let { it.copy(action = it.action.copy(outboundPayloadKeys = listOf(KeyValueSubModel("question", true, id)))) }

    private fun Data.idOf() = when (this) {
        is CardHeadlineSearchSelectCTADismissSingleSelectDTO.ThisElementData -> id
        is CardHeadlineSearchSelectCTADismissMultiSelectDTO.ThisElementData -> id
        is CardNumberPickerDTO.ThisElementData -> id
        is CardThreeOptionPickerDTO.ThisElementData -> id
        else -> ""
    }

    private fun Element.headlineOf() = when (val d = data) {
        is CardHeadlineSearchSelectCTADismissSingleSelectDTO.ThisElementData -> d.headline
        is CardHeadlineSearchSelectCTADismissMultiSelectDTO.ThisElementData -> d.headline
        is CardNumberPickerDTO.ThisElementData -> d.headline
        is CardThreeOptionPickerDTO.ThisElementData -> d.headline
        else -> ""
    }

    private fun fly(me: Account): Page {
        fun f(id: String, title: String, placeholder: String) = field(id, title, placeholder = placeholder, required = true)
        val leg = SubPageFlightSearchDTO.ThisElementData.FlightLegViewData(
            departDateFormField = f("departureDate", "Date", "Choose a date"), departTimeFormField = f("departureTime", "Time", "Choose a time"),
            fromAirportFormField = f("departureAirport", "From", "Departure airport"), passengerFormField = f("passengers", "Passengers", "Who's flying"),
            toAirportFormField = f("arrivalAirport", "To", "Arrival airport"),
        )
        val round = SubPageFlightSearchDTO.ThisElementData.RoundTripFlightLegViewData(
            dateRangeFormField = f("dateRange", "Dates", "Depart - Return"), departPassengersFormField = f("departPassengers", "Passengers", "Who's flying"),
            departTimeFormField = f("departureTime", "Depart time", "Choose a time"), fromAirportFormField = f("departureAirport", "From", "Departure airport"),
            returnPassengersFormField = f("returnPassengers", "Return passengers", "Who's flying back"), returnTimeFormField = f("returnTime", "Return time", "Choose a time"),
            toAirportFormField = f("arrivalAirport", "To", "Arrival airport"),
        )
        val form = SubPageFlightSearchDTO("SubPageFlightSearch", SubPageFlightSearchDTO.ThisElementData(
            defaultIndex = 0, id = "flight_search", key = "flight_search",
            legs = listOf("one-way", "round-trip", "multi-leg").map { SubPageFlightSearchDTO.ThisElementData.Leg(it) },
            oneWayTitle = "One way", oneWayFlightSearchForm = SubPageFlightSearchDTO.ThisElementData.OneWayFlightSearchForm(
                SubPageFlightSearchDTO.ThisElementData.OneWayFlightSearchForm.Data(leg, "one-way", emptyList()), "FlightSearchForm"),
            roundTripTitle = "Round trip", roundTripFlightSearchForm = SubPageFlightSearchDTO.ThisElementData.RoundTripFlightSearchForm(
                SubPageFlightSearchDTO.ThisElementData.RoundTripFlightSearchForm.Data(flightTripType = "round-trip", legs = emptyList(), roundTripFlightLegViewData = round), "FlightSearchForm"),
            multiLegTitle = "Multi-leg", multiLegFlightSearchForm = SubPageFlightSearchDTO.ThisElementData.MultiLegFlightSearchForm(
                SubPageFlightSearchDTO.ThisElementData.MultiLegFlightSearchForm.Data(button("Add a flight", "screenAction", "addleg_"), leg, "multi-leg", emptyList()), "FlightSearchForm"),
        ))
        val elements = mutableListOf<Element>(wrap("flight_search_container", form))
        s.recentAirports(me).takeIf { it.isNotEmpty() }?.let { recent ->
            elements += text("recent", "Recent airports", recent.joinToString(", ") { it.code })
        }
        return page("Fly", "Fly", elements, footer = listOf(buttonElement("search", "Search flights", "page_next")))
    }

    private fun members(me: Account) = page("Members", "Members", listOf(
        text("members_intro", "Member benefits", "Fixed hourly rates, guaranteed availability and a dedicated team, ${me.firstName}."),
        CardImageHeadlineSubCopySpecsAPPONLYDTO("CardImageHeadlineSubCopySpecsAPPONLY", CardImageHeadlineSubCopySpecsAPPONLYDTO.ThisElementData(
            "fleet", "Our fleet", "${s.fleets.size} aircraft categories",
            items = s.fleets.map { TitleAndDetailSubModel(it.category, "${it.name}, up to ${it.seats} seats") },
        )),
        CardImageTitleHeadlineCTADTO("CardImageTitleHeadlineCTA", CardImageTitleHeadlineCTADTO.ThisElementData(
            "news", "News & updates", "Members", "Read what's new.", button = button("View all", "uri", "dalbevan://news"), surfaceAction = action("uri", "dalbevan://news"), image = image("news"),
        )),
        stayCard(s.stays.first(), "See all stays", "dalbevan://hotNights"),
        link("concierge", "Concierge", "uri", "dalbevan://conciergeDetails"),
        link("membership_info", "Ask about membership", "display_membership_lock"),
        link("member_site", "Manage your membership", "in_app_membersite", "https://{baseURL}.flyco.example/membership"),
        link("search_by_customer", "Search by customer", "in_app_membersite_demoUser", "https://{baseURL}.flyco.example/search-by-customer"),
    ))

    private fun stayCard(st: PegasusStandIn.Stay, title: String, uri: String): Element {
        val a = s.airport(st.airportCode)!!
        val from = LocalDate.now().plusDays(st.daysAhead)
        val date = DateTimeFormatter.ofPattern("MMM d")
        return CardStaysHotNightsDTO("CardStaysHotNights", CardStaysHotNightsDTO.ThisElementData(
            status = "Hot Night", availability = "${from.format(date)} - ${from.plusDays(st.nights.toLong()).format(date)}",
            totalPrice = "${s.dollars(st.nightly * st.nights)} for ${st.nights} nights", pricePerNight = "${s.dollars(st.nightly)} / night",
            location = "${a.city}, ${a.state} (${a.code})", propertyName = st.name, propertyDetails = st.details,
            button = button(title, "uri", uri, "link"), surfaceAction = action("uri", uri), image = image("stay"),
        ))
    }

    private fun hotNights() = page("Hot Nights", "Hot Nights", listOf(text("hot_nights_intro", "Hot Nights", "Member rates on homes near our airports.")) +
        s.stays.map { stayCard(it, "View stay", "dalbevan://hotNightDetails") })

    private fun concierge(me: Account) = page("Concierge", "Concierge", listOf(
        text("concierge_intro", "Your concierge", "Dining, events and stays arranged around your flights, ${me.firstName}. We reply to ${me.contactEmail}."),
        link("concierge_call", "Call your concierge: 1-800-555-0123", "phone", "18005550123"),
        link("concierge_email", "Email your concierge", "email", "concierge@flyco.example"),
        link("concierge_request", "Send a request", "uri", "dalbevan://webToCase"),
    ))

    private fun hub() = page("Help", "Hub", listOf(
        text("hub_intro", "How can we help?"),
        link("faq", "Frequently asked questions", "uri", "dalbevan://FAQ"),
        link("call_us", "Call us", "uri", "dalbevan://callUs"),
        link("web_to_case", "Contact member services", "uri", "dalbevan://webToCase"),
        link("email", "Email us", "email", "members@flyco.example"),
        link("terms", "Terms and conditions", "in_app_browser", s.baseUrl + "documents/terms.html"),
        link("privacy", "Privacy policy", "uri", "dalbevan://inAppBrowser/" + java.net.URLEncoder.encode(s.baseUrl + "documents/privacy.html", "UTF-8")),
        link("website", "Visit our website", "out_of_app_browser", "https://www.flyco.example"),
    ))

    private val faqs = listOf(
        "How far ahead can I book?" to "Flights can be booked up to a year ahead. Flights at least three days out can be booked and paid instantly; closer flights are quoted.",
        "Can I bring my pet?" to "Yes. Add your pets to your account and choose them for each flight.",
        "How much luggage can I bring?" to "It depends on the aircraft; the trip details show the limit for each flight.",
        "How is the price worked out?" to "By flight hours for the aircraft category, plus federal excise tax.",
    )

    private fun faq() = page("FAQ", "FAQ", faqs.map { (question, answer) ->
        ListAccordionCTAHeadlineSubCopyDTO("ListAccordionCTAHeadlineSubCopy", ListAccordionCTAHeadlineSubCopyDTO.ThisElementData(question, expandedBody = TextViewSubModel(copy = answer)))
    })

    private fun callUs() = page("Call us", "Call us", listOf(
        text("call_intro", "We're here 24/7"),
        link("member_services", "Member services: 1-800-555-0100", "phone", "18005550100"),
        link("flight_desk", "Day-of-flight desk: 1-800-555-0199", "phone", "18005550199"),
    ))

    private fun webToCase(me: Account): Page {
        val trips = upcoming(me)
        val subject = FormFieldTitleDropDownDTO("FormFieldTitleDropDown", FormFieldTitleDropDownDTO.ThisElementData(
            "subject", title = "Subject", placeholder = "Choose a subject", items = listOf("Upcoming Flight", "Membership", "Billing", "Other"),
            conditionalDropDowns = if (trips.isEmpty()) emptyList() else listOf(FormFieldTitleDropDownDTO.ThisElementData.ConditionalDropdown(
                "Upcoming Flight", FormFieldTitleDropDownDTO.ThisElementData(
                    "flight", title = "Flight", placeholder = "Choose a flight",
                    items = trips.map { "${it.legs.first().from.code} to ${it.legs.first().to.code}, ${it.legs.first().departure.format(day)}" },
                    keys = listOf("flight"),
                    webToCaseAssociatedData = trips.map { FormFieldTitleDropDownDTO.ThisElementData.WebToCaseData("${it.reservationId}-0", it.reservationId) },
                ),
            )),
            keys = listOf("subject"),
        ))
        val message = FormFieldFreeTypeLargeDTO("FormFieldFreeTypeLarge", FormFieldFreeTypeLargeDTO.ThisElementData("message", placeholder = "How can we help?", keys = listOf("message"), maxCharactersAllowed = 1000))
        val submit = ButtonSingleCTAButtonDTO("Button", ButtonSingleCTAButtonDTO.ThisElementData("submit", button("Send", "page_submit").let {
            it.copy(action = it.action.copy(outboundPayloadKeys = listOf(KeyValueSubModel("subject", true, ""), KeyValueSubModel("message", true, ""))))
        }))
        return page("Contact member services", "Web to case", listOf(
            text("cases", "Member services", if (me.cases.isEmpty()) "Send us a message." else "You've sent ${me.cases.size} message(s)."), subject, message,
        ), footer = listOf(submit))
    }

    private fun account(me: Account): Page {
        val elements = mutableListOf<Element>(heading("passengers", "Passengers"))
        me.passengers.forEach { p ->
            elements += ListItemProfileDTO("ListItemProfile", ListItemProfileDTO.ThisElementData(
                p.id, "${p.firstName} ${p.lastName}", if (p.isAuthorizedUser) "Account holder" else p.email, button("Edit", "add_edit_passenger", p.id, "link")))
        }
        elements += link("add_passenger", "Add a passenger", "add_edit_passenger", "")
        elements += heading("pets", "Pets")
        me.pets.forEach { p ->
            elements += ListItemProfileDTO("ListItemProfile", ListItemProfileDTO.ThisElementData(p.id, p.name, p.petType, button("Edit", "add_edit_pet", p.id, "link")))
        }
        elements += link("add_pet", "Add a pet", "add_edit_pet", "")
        elements += heading("settings", "Account")
        elements += ListItemTitleIconBodyDTO("ListItemTitleIconBody", ListItemTitleIconBodyDTO.ThisElementData(
            "contact", "Contact details", TextViewSubModel(copy = "${me.contactEmail} · ${me.contactPhone}")))
        elements += link("help", "Help", "uri", "dalbevan://hub")
        elements += link("log_out", "Sign out", "log_out")
        return page("Account", "Account", elements)
    }

    private fun passengerEdit(me: Account, id: String?): Page {
        val p = id?.let { i -> me.passengers.firstOrNull { it.id == i } ?: s.fail(404, "unknown_passenger", "Passenger not found", "This passenger is not on your account.") }
        val dob = p?.dateOfBirth?.takeIf { it.length >= 10 }?.let { LocalDate.parse(it.take(10)).format(DateTimeFormatter.ofPattern("MM/dd/yyyy")) } ?: ""
        fun drop(id: String, title: String, value: String, items: List<String>) = FormFieldTitleDropDownDTO.ThisElementData(id, true, title = title, fieldCopy = value, items = items, keys = listOf(id))
        val sub = SubPagePassengerAddEditDTO("SubPagePassengerAddEdit", SubPagePassengerAddEditDTO.ThisElementData(
            "passenger_edit", p ?: PassengerSubModel(), "Passenger information", "As it appears on their ID",
            drop("prefix", "Prefix", p?.prefix ?: "", listOf("Mr.", "Mrs.", "Ms.", "Dr.")), drop("suffix", "Suffix", p?.suffix ?: "", listOf("Jr.", "Sr.", "II", "III")),
            field("firstName", "First name", p?.firstName ?: "", required = true), field("middleName", "Middle name", p?.middleName ?: ""),
            field("lastName", "Last name", p?.lastName ?: "", required = true), field("birthDate", "Date of birth", dob, "MM/DD/YYYY"),
            field("weight", "Weight (lbs)", p?.weight?.takeIf { it > 0 }?.toString() ?: "", type = "number"),
            TextGroupSubModel("Favorite passenger"), SwitchSubModel(true, p?.isFavPassenger ?: false),
            "Day of travel contact", "We'll reach them here on the day of the flight",
            field("phone", "Phone", p?.phone ?: "", type = "phone"), field("email", "Email", p?.email ?: "", type = "email"),
            // Removing the lead from a flight asks who leads instead: any adult, as lead.
            me.passengers.filter { it.ageGroupType == "adult" }.map { it.copy(isLeadPassenger = true) },
            removeButton = if (p == null) ButtonSubModel() else button("Remove passenger", "screenAction", "delete", "destructive"),
        ))
        return page(if (p == null) "Add passenger" else "Edit passenger", "Passenger edit", listOf(sub),
            footer = listOf(twoButtons(button("Cancel", "page_cancel", style = "secondary"), button("Save", "page_submit"))))
    }

    private fun petEdit(me: Account, id: String?): Page {
        val p = id?.let { i -> me.pets.firstOrNull { it.id == i } ?: s.fail(404, "unknown_pet", "Pet not found", "This pet is not on your account.") }
        fun check(id: String, title: String, on: Boolean) = TextGroupCheckboxBodyCopyLinkDTOHotFix(id, TextGroupSingleTextGroupSubModel(title), isPreselected = on)
        fun petType(t: String) = ButtonSubModel(title = t, styleType = "option", action = action("screenAction", "petType_$t"), isPreselected = p?.petType == t)
        val sub = SubPagePetAddEditDTO("SubPagePetAddEdit", SubPagePetAddEditDTO.ThisElementData(
            "pet_edit", p, "Pet information", field("name", "Name", p?.name ?: "", required = true),
            field("weight", "Weight (lbs)", p?.weight?.takeIf { it > 0 }?.toString() ?: "", type = "number"), field("age", "Age", p?.age ?: ""),
            TextGroupSubModel("Favorite pet"), SwitchSubModel(true, p?.isFavorite ?: false), "Pet type",
            petType("Dog"), petType("Cat"), petType("Other"), field("petType", "Type of pet", p?.petTypeDescription ?: ""),
            check("service", "Service animal", p?.isServiceAnimal ?: false), check("hypoallergenic", "Hypoallergenic", p?.isHypoallergenic ?: false),
            "Good with", ButtonSubModel(title = "Dogs", isPreselected = p?.isGoodWithDogs ?: false), ButtonSubModel(title = "Cats", isPreselected = p?.isGoodWithCats ?: false),
            ButtonSubModel(title = "Kids", isPreselected = p?.isGoodWithKids ?: false),
            removeButton = if (p == null) ButtonSubModel() else button("Remove pet", "screenAction", "delete", "destructive"),
        ))
        return page(if (p == null) "Add pet" else "Edit pet", "Pet edit", listOf(sub),
            footer = listOf(twoButtons(button("Cancel", "page_cancel", style = "secondary"), button("Save", "page_submit"))))
    }

    private fun payment(me: Account) = page("Payment", "Payment", listOf(
        SubPagePaymentDTO("SubPagePayment", SubPagePaymentDTO.ThisElementData(
            "payment", ListCreditsDTO("ListCredits", ListCreditsDTO.ThisElementData("credits", "Available credits", "None", emptyList())),
            ListPaymentsSubModel("payments", "Payment method", "Backup payment", emptyList(), emptyList(), button("Add a card", "in_app_membersite", "https://{baseURL}.flyco.example/payment")),
            TextGroupSubModel("Payment rules"), TextGroupSubModel("You're charged when the trip is confirmed."),
            TextGroupCheckboxBodyCopyLinkDTO("TextGroupCheckboxBodyCopyLink", TextGroupCheckboxBodyCopyLinkDTO.ThisElementData("legal", TextGroupSingleTextGroupSubModel("I agree to the terms"), isEnabled = true)),
        )),
    ))

    private fun paymentMethods(me: Account) = page("Payment method", "Payment methods", listOf(
        SubPageSelectPaymentDTO("SubPageSelectPayment", SubPageSelectPaymentDTO.ThisElementData(
            "payment_methods", "Choose a payment method", "Cards are added on the member site", selectionType = "single",
            addCreditCardButton = button("Add a card", "in_app_membersite", "https://{baseURL}.flyco.example/payment"),
            checkOrWireTransferButton = button("Check or wire transfer", "email", "billing@flyco.example", "secondary"),
        )),
    ))

    fun tripCard(t: Trip): Element {
        val items = listOf(TitleIconCopySubModel("reservation", "Reservation", t.reservationId), TitleIconCopySubModel("passengers", "Passengers", t.passengerIds.maxOf { it.size }.toString()))
        return if (t.status == "Booked") CardRequestedBookedFlightStatusCardDTO("CardRequestedBookedFlightStatusCard", CardRequestedBookedFlightStatusCardDTO.ThisElementData(
            t.reservationId, flight(t.legs.first(), t.fleet, "Booked"), "Booked", "#2E7D32", aircraftTypeLine1 = t.fleet.category, aircraftTypeLine2 = t.fleet.name,
            items = items, button = button("Contact member services", "uri", "dalbevan://webToCase", "link"),
        )) else CardRequestedQuoteDTO("CardRequestedQuote", CardRequestedQuoteDTO.ThisElementData(
            t.reservationId, flight(t.legs.first(), t.fleet, "Requested"), "Requested ${t.requestedOn.format(DateTimeFormatter.ofPattern("MMM d"))}", "#F9A825",
            button = button("Book again", "molecule_select", "CardRequestedQuote", "link"),
        ))
    }

    private fun myTrips(me: Account): Page {
        val upcoming = upcoming(me)
        val past = past(me)
        val elements = mutableListOf<Element>()
        if (upcoming.isEmpty() && past.isEmpty()) {
            elements += text("no_trips", "No trips yet", "Search for a flight to get started.")
            elements += buttonElement("book_flight", "Book a flight", "uri", "dalbevan://fly")
        }
        if (upcoming.isNotEmpty()) { elements += heading("upcoming", "Upcoming"); elements += upcoming.map { tripCard(it) } }
        if (past.isNotEmpty()) {
            elements += heading("past", "Past flights")
            elements += past.map { t ->
                CardPastFlightDTO("CardPastFlight", CardPastFlightDTO.ThisElementData(
                    t.reservationId, flight(t.legs.first(), t.fleet, "Completed"), "Completed", aircraftTypeLine1 = t.fleet.category, aircraftTypeLine2 = t.fleet.name,
                    button = button("Book again", "molecule_select", "CardPastFlight", "link"),
                ))
            }
        }
        return page("My Trips", "My trips", elements)
    }

    private val articles = listOf(
        Triple("1", "New super-midsize jets", "Two more super-midsize jets join the fleet, seating up to nine."),
        Triple("2", "Winter peak days", "Peak days run from December 20 to January 2; book early for holiday travel."),
        Triple("3", "Travel with pets", "Pets fly in the cabin with you. Add them to your account before you book."),
    )

    private fun news() = page("News & updates", "News", articles.map { (id, title, copy) ->
        CardImageTitleHeadlineCTADTO("CardImageTitleHeadlineCTA", CardImageTitleHeadlineCTADTO.ThisElementData(
            id, title, "News", copy, button = button("Read", "uri", "dalbevan://newsDetails?id=$id"), surfaceAction = action("uri", "dalbevan://newsDetails?id=$id"), image = image("news"),
        ))
    })

    private fun article(id: String): Page {
        val (_, title, copy) = articles.firstOrNull { it.first == id } ?: s.fail(404, "unknown_article", "Article not found", "This article is no longer available.")
        return page(title, "News article", listOf(heading("title", title), text("body", copy)))
    }

    /** Peak days: the winter holidays, around Thanksgiving and Independence Day. */
    fun peakDays(from: LocalDate, to: LocalDate): List<LocalDate> = generateSequence(from) { it.plusDays(1) }.takeWhile { !it.isAfter(to) }.filter { d ->
        val thanksgiving = LocalDate.of(d.year, 11, 1).let { first -> first.plusDays(((4 - first.dayOfWeek.value + 7) % 7).toLong() + 21) }
        (d.monthValue == 12 && d.dayOfMonth >= 20) || (d.monthValue == 1 && d.dayOfMonth <= 2) ||
            (d >= thanksgiving.minusDays(1) && d <= thanksgiving.plusDays(3)) || (d.monthValue == 7 && d.dayOfMonth in 3..5)
    }.toList()

    private fun datePicker(): Page {
        val today = LocalDate.now()
        val end = today.plusDays(365)
        return page("Choose dates", "Date picker", listOf(SubPageDatePickerDTO("SubPageDatePicker", SubPageDatePickerDTO.ThisElementData(
            "date_picker", "Choose dates", CalendarSubModel(s.datePickerRange, today.toString(), end.toString(),
                incrementButton = button("Next month", "screenAction", "next_month"), decrementButton = button("Previous month", "screenAction", "previous_month"),
                dateDecorations = peakDays(today, end).map { DateDecorationSubModel(it.toString(), "Peak") }),
            "Peak days may cost more", "Choose your departure date", "Choose your return date", button = button("Done", "page_submit"),
        ))))
    }

    private fun passengerPicker(): Page {
        val max = s.fleets.maxOf { it.seats }
        return page("Passengers", "Passenger picker", listOf(SubPagePassengerPickerDTO("SubPagePassengerPicker", SubPagePassengerPickerDTO.ThisElementData(
            button("Done", "page_submit"), false, "passenger_picker",
            SubPagePassengerPickerDTO.ThisElementData.PassengerListItem(SubPagePassengerPickerDTO.ThisElementData.PassengerListItem.Data(stepper = stepper(1, max, 1), subtitle = "Up to $max", title = "Passengers"), "passengers", "ImageTitleSubtitleStepperListItemView"),
            SubPagePassengerPickerDTO.ThisElementData.PetListItem(SubPagePassengerPickerDTO.ThisElementData.PetListItem.Data(stepper = stepper(0, 4, 0), subtitle = "In the cabin", title = "Pets"), "pets", "ImageTitleSubtitleStepperListItemView"),
            "Everyone flying, including you", "Who's flying?",
        ))))
    }

    private fun alternateAirports(me: Account, code: String): Page {
        val a = s.airport(code) ?: s.fail(404, "unknown_airport", "Airport not found", "There is no airport \"$code\".")
        return page("Nearby airports", "Alternate airports", listOf(wrap("alternates", SubPageAlternateAirportsDTO("SubPageAlternateAirports", SubPageAlternateAirportsDTO.ThisElementData(
            "alternate_airports", "High-density airports may have limited slots", "Conditional airports have restricted hours",
            "Airports near ${a.code}", s.nearby(a).map { s.toSubModel(it, me) },
        )))))
    }

    fun airportSubPage(me: Account, b: GetAirportSubpageContentRequestBody): Page {
        val departure = b.titleText != "arrival"
        val sub = SubPageAirportSearchSubPageDTO("SubPageAirportSearch", SubPageAirportSearchSubPageDTO.ThisElementData(
            "airport_search", InputFieldSubModel(id = "airport", type = "search", title = if (departure) "From" else "To", placeholder = "City or airport code",
                leadingCTA = ButtonSubModel(title = if (departure) "From" else "To")),
            title = if (departure) "Departure airport" else "Arrival airport", emptyAirportListsCopy = "Search for an airport by name, city or code.",
            savedAirportsInstructions = "Save airports you use often", savedAirportsHeader = "Saved airports", recentlySearchedAirportsHeader = "Recent searches",
            highDensityCopy = "High-density airport", conditionalCopy = "Restricted hours",
            savedAirports = s.savedAirports(me), recentlySearchedAirports = s.recentAirports(me), nearbyAirports = s.nearbyAirports(me),
            homeImage = image("home"), deleteImage = image("delete"), pinImage = image("pin"),
        ))
        return page(sub.data.title, "Airport search", listOf(wrap("airport_search_container", sub)))
    }

    fun passengerSelection(me: Account, b: PassengerSelectRequestBodyDTO): Page {
        val selectedIds = b.selectedPassengers.map { it.id }.toSet()
        // The leg's lead (from the request) is flagged lead; any adult may be chosen to lead instead.
        val people = me.passengers.map { it.copy(isLeadPassenger = if (b.leadPassengerId.isBlank()) it.isLeadPassenger else it.id == b.leadPassengerId) }
        val selectedPets = b.selectedPets.map { it.id }.toSet()
        fun list(type: String, passengers: List<PassengerSubModel>) = SubPagePassengerSelectionDTO.ThisElementData.PassengerList(type, SubPagePassengerSelectionDTO.ThisElementData.PassengerList.InternalData(
            type, "Passengers", "Pets", addNewPassengerButton = button("Add passenger", "screenAction", "add_passenger", "link"),
            addNewPetButton = button("Add pet", "screenAction", "add_pet", "link"), pets = me.pets, passengers = passengers,
        ))
        val sub = SubPagePassengerSelectionDTO("SubPagePassengerSelection", SubPagePassengerSelectionDTO.ThisElementData(
            "passenger_selection", "Choose passengers", "All", "Lead", "Favorites", if (b.numberOfAvailableSeats > 0) b.numberOfAvailableSeats else s.fleets.maxOf { it.seats },
            searchFormViewModel = SubPagePassengerSelectionDTO.ThisElementData.SearchFormViewModel("search", placeholder = "Search passengers"),
            subtitleTextView = TextViewSubModel(copy = "Choose who's flying"),
            allPassengerList = list("all", people), leadPassengerList = list("lead", people.filter { it.ageGroupType == "adult" }),
            favoritePassengerList = list("favorite", people.filter { it.isFavPassenger }),
            selectedPassengers = people.filter { it.id in selectedIds }, selectedPets = me.pets.filter { it.id in selectedPets },
            alternateLeadButton = button("Change lead passenger", "screenAction", "change_lead", "link"),
        ))
        return page("Passengers", "Passenger selection", listOf(sub),
            footer = listOf(twoButtons(button("Back", "page_back", style = "secondary"), button("Done", "page_next"))))
    }

    private fun searchResults(me: Account, clientId: String): Page {
        val search = s.search(me, clientId)
        val type = s.reservationType(search)
        val results = s.results(search)
        val elements = mutableListOf<Element>(text("route", search.legs.joinToString(" · ") { "${it.from.code} to ${it.to.code}" },
            "${results.size} aircraft available for ${search.legs.maxOf { it.passengers }} passenger(s)"))
        elements += results.map { (f, price) ->
            val fuelStop = search.legs.any { s.km(it.from, it.to) > f.rangeKm }
            CardPrivateFlightSearchResultDTO("CardPrivateFlightSearchResult", CardPrivateFlightSearchResultDTO.ThisElementData(
                f.code, f.code, fleetTitle = f.category, aircraftTypeLine1 = f.name, aircraftTypeLine2 = search.legs.joinToString(", ") { hoursText(s.hours(it, f)) },
                paxAvailabilityTitle = "Seats", paxAvailability = "${f.seats}", reservationType = type, price = s.dollars(price),
                taxesAndFeesDisclaimer = "Plus taxes and fees", estimatedDisclaimer = if (type == "instant-book") "Book now" else "Estimated price, quote to follow",
                fuelStopText = if (fuelStop) "Includes a fuel stop" else "",
                button = button("Select", "page_next", f.code), surfaceAction = action("page_next", f.code),
            ))
        }
        if (results.isEmpty()) elements += alert("no_results", "No aircraft available", "Try fewer passengers or another date.")
        return page("Results", "Search results", elements)
    }

    private val luggage = listOf("carry_on" to "Carry-on bags", "checked" to "Checked bags", "golf" to "Golf bags", "ski" to "Skis")

    fun tripDetails(me: Account, b: GetSearchTripDetailsRequestBody): Page {
        val search = s.search(me, b.clientId)
        val f = s.fleets.firstOrNull { it.code == b.resultId } ?: s.fail(404, "unknown_result", "Aircraft not available", "Please choose another aircraft.")
        val lead = me.passengers.filter { it.isLeadPassenger }
        val elements = mutableListOf<Element>()
        search.legs.forEach { l ->
            elements += CardFlightItinerarySummaryDTO("CardFlightItinerarySummary", CardFlightItinerarySummaryDTO.ThisElementData(
                "leg_${l.from.code}_${l.to.code}", l.departure.format(day), l.from.city, l.to.city, l.from.name, l.to.name, l.departure.format(clock),
                l.departure.plusMinutes((s.hours(l, f) * 60).toLong()).format(clock), hoursText(s.hours(l, f)),
                if (s.km(l.from, l.to) > f.rangeKm) "Includes a fuel stop" else "",
            ))
        }
        elements += CardAircraftDetailsDTO("CardAircraftDetails", CardAircraftDetailsDTO.ThisElementData(
            f.code, f.category, f.name, images = listOf(image("aircraft")),
            items = listOf(IconListItemSubModel("Up to ${f.seats} passengers"), IconListItemSubModel("Range ${f.rangeKm} km"))))
        elements += ContainerTripPassengerEditorDTO("ContainerTripPassengerEditor", ContainerTripPassengerEditorDTO.ThisElementData(
            "passengers", title = "Passengers", subtitle = "Choose who's on each flight", maxNumberOfPassengers = f.seats,
            listOfPassengerInfoForEachLeg = search.legs.mapIndexed { i, l ->
                FlightLegItemPassengerInfoSubModel("Flight ${i + 1}: ${l.from.code} to ${l.to.code}", "Add passengers", defaultSelectedPassengers = lead,
                    samePassengersForAllLegsCopy = "Same passengers on every flight")
            },
        ))
        val maxBags = f.seats * 2
        elements += ContainerTripLuggageEditorDTO("ContainerTripLuggageEditor", ContainerTripLuggageEditorDTO.ThisElementData(
            "luggage", title = "Luggage", subtitle = "Up to $maxBags pieces per flight",
            maxLuggageAlert = alert("max_luggage", "Luggage limit reached", "The ${f.category} carries up to $maxBags pieces."),
            listOfLuggageInfoForAllLegs = search.legs.mapIndexed { i, l ->
                FlightLegItemLuggageInfoSubModel(maxBags, "Flight ${i + 1}: ${l.from.code} to ${l.to.code}", luggage.map { (code, title) ->
                    ImageTitleSubtitleStepperListItemViewDTO("ImageTitleSubtitleStepperListItemView", ImageTitleSubtitleStepperListItemViewDTO.ThisElementData(code, title, codeValue = code, stepper = stepper(0, maxBags, 0)))
                }, "Same luggage on every flight")
            },
        ))
        val breakdown = s.priceBreakdown(Trip("", "", search.tripType, search.legs, f, s.price(search, f), emptyList(), LocalDate.now()))
        elements += priceCard(breakdown)
        elements += link("price_breakdown_sheet", "See price breakdown", "uri", "dalbevan://priceBreakdownBottomSheet")
        val footer = mutableListOf<Element>(buttonElement("request_quote", "Request quote", "page_submit", style = if (s.reservationType(search) == "instant-book") "secondary" else "primary"))
        if (s.reservationType(search) == "instant-book") footer += buttonElement("book_now", "Book now", "page_next")
        return page("Trip details", "Trip details", elements, footer)
    }

    fun priceCard(lines: List<Map<*, *>>) = CardPriceBreakdownDTO("CardPriceBreakdown", CardPriceBreakdownDTO.ThisElementData(
        "price_breakdown", "Price breakdown", lineItems = lines.map { LineItemSubModel(TextGroupSubModel(it["title"].toString()), TextGroupSubModel(it["price"].toString())) },
    ))

    private fun confirmation(me: Account, trip: Trip, headline: String, copy: String, lines: List<Map<*, *>>): Page {
        val elements = mutableListOf<Element>(text("confirmation", headline, copy))
        trip.legs.forEachIndexed { i, l ->
            elements += CardReservationDetailsDTO("CardReservationDetails", CardReservationDetailsDTO.ThisElementData(
                "${trip.reservationId}_$i", flight(l, trip.fleet, trip.status), trip.tripType,
                listOf(TitleIconCopySubModel("passengers", "Passengers", trip.passengerIds.getOrNull(i)?.size?.toString() ?: "")),
                if (trip.legs.size > 1) "Flight ${i + 1} of ${trip.legs.size}" else "", date = l.departure.format(day),
            ))
        }
        elements += priceCard(lines)
        listOf(
            Triple("groundTransportation", "Ground transportation", "Need a car to or from the airport?"),
            Triple("catering", "Catering", "Tell us what you'd like on board."),
            Triple("special", "Special requests", "Anything else we should know?"),
        ).forEach { (kind, title, copy) ->
            val sent = me.requests.any { it.reservationId == trip.reservationId && it.kind == kind }
            // Each card has an id of its own, with no "_" in it: the app reads the Send event as "<kind>_<card id>".
            val cardId = "${trip.reservationId}-$kind"
            elements += CardPostBookingRequestDTO("CardPostBookingRequest", CardPostBookingRequestDTO.ThisElementData(
                cardId, title, copy, "Request sent", "We'll be in touch about your ${title.lowercase()}.",
                button = if (sent) ButtonSubModel() else button("Send", "screenAction", "${kind}_$cardId"),
                textView = TextViewSubModel(placeholder = copy, isEditable = !sent, maxCharacterRequired = 500), requestType = kind,
            ))
        }
        return page("Confirmation", "Confirmation", elements, footer = listOf(buttonElement("done", "Done", "page_next")), contactConfirmed = me.contactConfirmed)
    }

    fun requestQuoteConfirmation(me: Account, b: GetConfirmationPageRequestQuotePostBody): Page {
        val id = (b.legs.firstOrNull() as? Map<*, *>)?.get("reservationId")?.toString() ?: ""
        val trip = s.trip(me, id) ?: s.fail(404, "unknown_trip", "Trip not found", "This trip is not on your account.")
        return confirmation(me, trip, "Quote requested", "Reservation ${trip.reservationId}: we'll send your quote shortly.", b.tripPriceBreakdown.filterIsInstance<Map<*, *>>())
    }

    /** The checkout site hands back base64 JSON with the reservation id (and the search it paid for); the trip is booked here. */
    fun instantBookConfirmation(me: Account, b: GetConfirmationPageInstantBookPostBody): Page {
        val json = try { String(Base64.getDecoder().decode(b.content)) } catch (e: Exception) { s.fail(400, "bad_payload", "Something went wrong", "The booking could not be read.") }
        @Suppress("UNCHECKED_CAST")
        val payload = com.squareup.moshi.Moshi.Builder().build().adapter(Map::class.java).fromJson(json) as Map<String, Any?>
        val reservationId = payload["reservationId"]?.toString()?.takeIf { it.isNotBlank() } ?: s.fail(400, "bad_payload", "Something went wrong", "The reservation id is missing.")
        val trip = s.trip(me, reservationId) ?: run {
            val search = s.search(me, payload["clientId"]?.toString() ?: "")
            val f = s.fleets.firstOrNull { it.code == payload["resultId"] } ?: s.fail(404, "unknown_result", "Aircraft not available", "Please choose another aircraft.")
            val lead = me.passengers.filter { it.isLeadPassenger }.map { it.id }
            Trip(reservationId, "Booked", search.tripType, search.legs, f, s.price(search, f), search.legs.map { lead }, LocalDate.now()).also { me.trips += it }
        }
        trip.status = "Booked"
        return confirmation(me, trip, "You're booked", "Reservation ${trip.reservationId} is confirmed.", s.priceBreakdown(trip))
    }

    private fun confirmContact(me: Account) = page("Confirm contact details", "Confirm contact details", listOf(
        CardDayOfFlightContactDTO("CardDayOfFlightContact", CardDayOfFlightContactDTO.ThisElementData(
            "contact", "Day-of-flight contact", subtitle = "We'll use these to reach you about your trip",
            phoneFormField = field("phone", "Phone", me.contactPhone, type = "phone", required = true),
            emailFormField = field("email", "Email", me.contactEmail, type = "email", required = true),
        )),
    ), footer = listOf(buttonElement("confirm", "Confirm", "page_submit")), contactConfirmed = me.contactConfirmed)
}
