/*
 * Builds the passenger-and-pet picker sub-page from a SubPagePassengerSelection: a search field, a
 * subtitle with the seats left, three tabs of rows, an alternate-lead button and a lead-swap
 * dialog. SubPagePassengerSelectionMapper keeps the filter text, the seats-left count, the dialog
 * flag and per-tab list copies in remembered state, and hands callbacks down to the row
 * composables. Tapping a row adds or removes that item in element.data.selectedPassengers or
 * selectedPets in place, then calls paxAddEvent or petAddEvent. Those report "somethingChanged"
 * through passedDownEvent and adjust the count. The displayName and selected extensions at the end
 * back the row labels, the search and the membership tests.
 */
package com.dalbevan.app2.mapper.domain_to_composable

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dalbevan.app2.models.domain.element.SubPagePassengerSelection
import com.dalbevan.app2.models.domain.element.submodels.ButtonSubModel
import com.dalbevan.app2.models.domain.element.submodels.DynamicPropertiesSubModel
import com.dalbevan.app2.models.domain.element.submodels.ImageSubModel
import com.dalbevan.app2.models.domain.element.submodels.KeyValueSubModel
import com.dalbevan.app2.models.domain.element.submodels.PassengerSubModel
import com.dalbevan.app2.models.domain.element.submodels.PetSubModel
import com.dalbevan.electra.composables.AtomButtonCardSecondaryS1
import com.dalbevan.electra.composables.AtomInputFieldPrimary
import com.dalbevan.electra.composables.AtomTextIconLeading_button
import com.dalbevan.electra.composables.ImageDataClass
import com.dalbevan.electra.composables.InlineTextActionAndStyle
import com.dalbevan.electra.composables.InputFieldType
import com.dalbevan.electra.composables.LeadingIconButton
import com.dalbevan.electra.composables.MoleculeContainerSubNav
import com.dalbevan.electra.composables.MoleculeTextGroupbodycopylink
import com.dalbevan.electra.composables.WUDivider
import com.dalbevan.electra.composables.WU_PassengerPicker_PassengerItem
import com.dalbevan.electra.theme.LocalAmbientDalbeVanColors
import com.dalbevan.electra.theme.WUTypography

/**
 * Renders a leading-icon button. Its click reports "screenAction" with the button's title, then
 * the tracking title and properties from the button's action analytics, then an empty
 * dynamic-properties list.
 */
@Composable
fun ButtonLineItem(addNewPassengerButton: ButtonSubModel,
                   passedDownEvent: (Pair<String, String>, Pair<String, List<KeyValueSubModel>>, List<DynamicPropertiesSubModel>) -> Unit) {
    AtomTextIconLeading_button(
        addNewPassengerButton.title, {
            addNewPassengerButton.action.actionAnalytics.let { actionAnalytics ->
                passedDownEvent(
                    Pair("screenAction", addNewPassengerButton.title),
                    Pair(actionAnalytics.trackingTitle, actionAnalytics.properties),
                    listOf<DynamicPropertiesSubModel>())
            }
        },
        Pair(addNewPassengerButton.image.url, addNewPassengerButton.image.tintColor)
    )
}

@Composable
fun HeaderItem(text: String){
    Text(text = text, modifier = Modifier.padding(16.dp), color = LocalAmbientDalbeVanColors.current.textOrIcon_c18, style = WUTypography.h3_b,)
}

/**
 * The tap handler checks its cases in order. A selected lead passenger never gets deselected by a
 * tap; the tap opens the swap dialog instead. An unselected passenger is added only while paxLeft
 * is above zero. Any other selected passenger is removed. With paxLeft 0, tapping an unselected
 * passenger does nothing. selectedPassengers is the caller's list and is changed in place before
 * paxAddEvent runs.
 */
@Composable
fun PassengerRowItem(text: String,
                     passenger: PassengerSubModel,
                     image: ImageSubModel? = null,
                     paxLeft: Int,
                     paxAddEvent: (Boolean, PassengerSubModel) -> Unit,
                     leadPaxSwapEvent: () -> Unit,
                     selectedPassengers: MutableList<PassengerSubModel>) {

    // Empty defaults, so only a selected lead passenger shows a badge.
    var badgeText: String = ""
    var badge: ImageDataClass = ImageDataClass()

    if (passenger.isLeadPassenger && passenger.selected(selectedPassengers)) {
        // A missing icon gives an empty url and tint rather than failing.
        badge = ImageDataClass(image?.url ?: "", image?.tintColor ?: "")
        badgeText = "Lead Passenger"
    }

    WU_PassengerPicker_PassengerItem(ImageDataClass(passenger.profileImage.url, passenger.profileImage.tintColor),
        text,
        badgeText,
        badge,
        passenger.selected(selectedPassengers),
        { if (passenger.selected(selectedPassengers) && passenger.isLeadPassenger) {
            leadPaxSwapEvent()
        } else if (!passenger.selected(selectedPassengers) && paxLeft > 0) {
            selectedPassengers.add(passenger)
            paxAddEvent(true, passenger)
        } else if (passenger.selected(selectedPassengers)) {
            // selected() has just found a matching id, so indexOfFirst cannot return -1 here;
            // matching is by id, not by object identity.
            selectedPassengers.removeAt(selectedPassengers.indexOfFirst { it.id == passenger.id })
            paxAddEvent(false, passenger)
        }
        })

    WUDivider()
}

/**
 * Works like PassengerRowItem without the lead badge or the swap case: add while paxLeft is above
 * zero, otherwise remove if already selected.
 */
@Composable
fun PetRowItem(text: String,
               pet: PetSubModel,
               paxLeft: Int,
               paxAddEvent: (Boolean, PetSubModel) -> Unit,
               selectedPassengers: MutableList<PetSubModel>) {
    WU_PassengerPicker_PassengerItem(ImageDataClass(pet.profileImage.url, pet.profileImage.tintColor),
        text,
        "",
        ImageDataClass(),
        pet.selected(selectedPassengers),
        { if (!pet.selected(selectedPassengers) && paxLeft > 0) {
            selectedPassengers.add(pet)
            paxAddEvent(true, pet)
        } else if (pet.selected(selectedPassengers)) {
            selectedPassengers.removeAt(selectedPassengers.indexOfFirst { it.id == pet.id })
            paxAddEvent(false, pet)
        }
        })

    WUDivider()
}

/**
 * Shared state lives here and is passed down to the rows. That state is the search text, the
 * seats-left count, the dialog flag and one list copy per tab and kind.
 */
@SuppressLint("MaterialComposableUsageError")
@Composable
fun SubPagePassengerSelectionMapper(element: SubPagePassengerSelection, passedDownEvent: (Pair<String, String>, Pair<String, List<KeyValueSubModel>>, List<DynamicPropertiesSubModel>) -> Unit
) {
    // filterText filters every tab and also hides the alternate lead button while non-blank.
    val (filterText, onFilterTextChange) = remember { mutableStateOf("") }
    // Computed once from the incoming data and afterwards changed only by the add events. Example:
    // max 6, three selected passengers of which one is "lapInfant", and pets weighing 55 and 20
    // give 6 - 2 - 1 = 3.
    val numOfPaxLeft = remember { mutableStateOf(element.data.maxNumberOfPassengers - element.data.selectedPassengers.filter { it.ageGroupType != "lapInfant" }.size - element.data.selectedPets.filter { it.weight > 49 }.size) }
    var showLeadSwapDialog = remember { mutableStateOf(false) }

    // The event is reported before the count changes. Only passengers whose ageGroupType is not
    // "lapInfant" move the count; choosing one takes 3 left to 2, and dropping one takes it back
    // to 3.
    val paxAddEvent: (Boolean, PassengerSubModel) -> Unit = { choosen: Boolean, passenger: PassengerSubModel ->
        passedDownEvent(
            Pair("screenAction", "somethingChanged"),
            Pair("", listOf<KeyValueSubModel>()),
            listOf<DynamicPropertiesSubModel>())
        if (passenger.ageGroupType != "lapInfant") {
            if (choosen) {
                numOfPaxLeft.value--
            } else {
                numOfPaxLeft.value++
            }
        } else {
            // Lap infants leave the remaining count unchanged
            if (choosen) {
                numOfPaxLeft.value--
                numOfPaxLeft.value++
            } else {
                numOfPaxLeft.value--
                numOfPaxLeft.value++
            }
        }
    }

    // Only pets with weight above 49 take a seat, matching the rule used for the starting count.
    val petAddEvent: (Boolean, PetSubModel) -> Unit = { choosen: Boolean, passenger: PetSubModel ->
        passedDownEvent(
            Pair("screenAction", "somethingChanged"),
            Pair("", listOf<KeyValueSubModel>()),
            listOf<DynamicPropertiesSubModel>())
        if (passenger.weight > 49) {
            if (choosen) {
                numOfPaxLeft.value--
            } else {
                numOfPaxLeft.value++
            }
        } else {
            // Lighter pets leave the remaining count unchanged
            if (choosen) {
                numOfPaxLeft.value--
                numOfPaxLeft.value++
            } else {
                numOfPaxLeft.value--
                numOfPaxLeft.value++
            }
        }
    }

    // Sets the flag that shows the dialog on the next recomposition; rows and the alternate lead
    // button share this callback.
    val leadPaxSwapEvent = {
        showLeadSwapDialog.value = true
    }

    // The tab lists are held in state so they can be replaced as a whole; all three passenger
    // holders are handed to SwapLeadPassengerAction.
    val list1Passengers = remember { mutableStateOf(element.data.allPassengerList?.data?.passengers)}
    // Keyed on the list size, so this re-syncs from element only when the incoming count changes.
    // A same-size change in element leaves the held copy as it is.
    LaunchedEffect(element.data.allPassengerList?.data?.passengers?.size){
        if(list1Passengers.value?.size != element.data.allPassengerList?.data?.passengers?.size){
            list1Passengers.value = element.data.allPassengerList?.data?.passengers
        }
    }
    val list1Pets = remember { mutableStateOf(element.data.allPassengerList?.data?.pets)}
    LaunchedEffect(element.data.allPassengerList?.data?.pets?.size){
        if(list1Pets.value?.size != element.data.allPassengerList?.data?.pets?.size){
            list1Pets.value = element.data.allPassengerList?.data?.pets
        }
    }
    // The lead tab's passenger copy also feeds the swap dialog's rows.
    val list2Passengers = remember { mutableStateOf(element.data.leadPassengerList?.data?.passengers)}
    LaunchedEffect(element.data.leadPassengerList?.data?.passengers?.size){
        if(list2Passengers.value?.size != element.data.leadPassengerList?.data?.passengers?.size){
            list2Passengers.value = element.data.leadPassengerList?.data?.passengers
        }
    }
    val list2Pets = remember { mutableStateOf(element.data.leadPassengerList?.data?.pets)}
    LaunchedEffect(element.data.leadPassengerList?.data?.pets?.size){
        if(list2Pets.value?.size != element.data.leadPassengerList?.data?.pets?.size){
            list2Pets.value = element.data.leadPassengerList?.data?.pets
        }
    }
    // Same size-keyed sync as the other tabs, for the favorite lists.
    val list3Passengers = remember { mutableStateOf(element.data.favoritePassengerList?.data?.passengers)}
    LaunchedEffect(element.data.favoritePassengerList?.data?.passengers?.size){
        if(list3Passengers.value?.size != element.data.favoritePassengerList?.data?.passengers?.size){
            list3Passengers.value = element.data.favoritePassengerList?.data?.passengers
        }
    }
    val list3Pets = remember { mutableStateOf(element.data.favoritePassengerList?.data?.pets)}
    LaunchedEffect(element.data.favoritePassengerList?.data?.pets?.size){
        if(list3Pets.value?.size != element.data.favoritePassengerList?.data?.pets?.size){
            list3Pets.value = element.data.favoritePassengerList?.data?.pets
        }
    }

    // Opened by tapping the selected lead passenger or the alternate lead button; it lists the
    // lead passenger options, and picking one makes them the lead.
    if ( showLeadSwapDialog.value ){
        // The only button is CANCEL; a choice is made by tapping a name in the text area.
        AlertDialog(
            onDismissRequest = { showLeadSwapDialog.value = false },
            confirmButton = {
                AtomButtonCardSecondaryS1({ showLeadSwapDialog.value = false }, "CANCEL")
            },
            title = {},
            text = {
                Column {
                    // One clickable row per lead-tab passenger, read from the held copy rather
                    // than from element.
                    list2Passengers.value?.forEach {
                        Text(
                            text = it.displayName(),
                            modifier = Modifier
                                .clickable(onClick = SwapLeadPassengerAction(element, it, passedDownEvent, showLeadSwapDialog, list1Passengers, list2Passengers, list3Passengers))
                                .padding(vertical = 16.dp)
                                .fillMaxWidth(),
                            style = WUTypography.body1_a
                        )
                    }
                }
            }
        )
    }

    Column(modifier = Modifier
        .background(LocalAmbientDalbeVanColors.current.surface_s2),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A null searchFormViewModel leaves an empty placeholder and an empty icon url.
        AtomInputFieldPrimary(
            placeholder = element.data.searchFormViewModel?.placeholder ?: "",
            value = filterText,
            onValueChange = onFilterTextChange,
            leadingIconButton = LeadingIconButton(Pair<String, String>(element.data.searchFormViewModel?.leadingCTA?.image?.url ?: "", "c4"), null),
            inputFieldType = InputFieldType.STANDARD,
            modifier = Modifier
                .padding(horizontal = 16.dp))

        Box(modifier = Modifier.padding(horizontal = 16.dp)) {
            // The token match is case-sensitive; with 3 seats left the token becomes "3
            // passengers".
            MoleculeTextGroupbodycopylink(
                value = element.data.subtitleTextView.copy.replace("<maxNumberOfPassengers>", "${numOfPaxLeft.value} passengers",ignoreCase = false),
                style = "leadingRegular",
                inlineTextActions = listOf<InlineTextActionAndStyle>(InlineTextActionAndStyle(Pair(10, 22), "", "", "default"))
            )
        }

        // Tab names, subtitles, badges, icons and contents are parallel lists, so each must keep
        // three entries in the order all, lead, favorite.
        MoleculeContainerSubNav(
            title = "",
            tabNames = listOf<String>(element.data.allTitle, element.data.leadTitle, element.data.favoriteTitle),
            tabSubtitles = listOf<String>("", "", ""),
            tabMicroDetails = listOf<String>("","",""),
            tabAlertBadges = listOf<Pair<String?, String?>>(Pair("",""), Pair("",""), Pair("","")),
            tabIcons = listOf<() -> Unit>({}, {}, {}),
            tabContent = listOf<@Composable () -> Unit>({
                // Every tab shows the same six parts in order: passenger header, filtered
                // passenger rows, add-passenger button, pet header, filtered pet rows and add-pet
                // button.
                HeaderItem(element.data.allPassengerList?.data?.passengerTitle ?: "")
                // Case-insensitive substring match on the full display name; an empty filter
                // matches every passenger.
                list1Passengers.value?.filter { it ->  it.displayName().contains(filterText, true)}?.forEach {
                    PassengerRowItem(it.displayName(), it, element.data.allPassengerList?.data?.leadPassengerIcon, numOfPaxLeft.value, paxAddEvent, leadPaxSwapEvent, element.data.selectedPassengers) }
                // A missing button falls back to a default ButtonSubModel so the row still
                // renders.
                ButtonLineItem(element.data.allPassengerList?.data?.addNewPassengerButton ?: ButtonSubModel(), passedDownEvent)
                HeaderItem(element.data.allPassengerList?.data?.petTitle ?: "")
                // Pets are matched on their name text with the same case-insensitive contains.
                list1Pets.value?.filter { it ->  "${it.name}".contains(filterText, true)}?.forEach {
                    PetRowItem("${it.name}", it, numOfPaxLeft.value, petAddEvent, element.data.selectedPets) }
                ButtonLineItem(element.data.allPassengerList?.data?.addNewPetButton ?: ButtonSubModel(), passedDownEvent)
            }, {
                HeaderItem(element.data.leadPassengerList?.data?.passengerTitle ?: "")
                list2Passengers.value?.filter { it ->  it.displayName().contains(filterText, true)}?.forEach {
                    // The lead tab passes its own leadPassengerIcon, so badges can differ per tab.
                    PassengerRowItem(it.displayName(), it, element.data.leadPassengerList?.data?.leadPassengerIcon, numOfPaxLeft.value, paxAddEvent, leadPaxSwapEvent, element.data.selectedPassengers) }
                ButtonLineItem(element.data.leadPassengerList?.data?.addNewPassengerButton ?: ButtonSubModel(), passedDownEvent)
                HeaderItem(element.data.leadPassengerList?.data?.petTitle ?: "")
                list2Pets.value?.filter { it ->  "${it.name}".contains(filterText, true)}?.forEach {
                    PetRowItem("${it.name}", it, numOfPaxLeft.value, petAddEvent, element.data.selectedPets) }
                ButtonLineItem(element.data.leadPassengerList?.data?.addNewPetButton ?: ButtonSubModel(), passedDownEvent)
            },{
                HeaderItem(element.data.favoritePassengerList?.data?.passengerTitle ?: "")
                // This tab matches on first and last name only, skipping the middle name. For "Ann
                // B Lee", a search for "Ann Lee" matches here but not on the other tabs.
                list3Passengers.value?.filter { it ->  it.firstName.plus(" ").plus(it.lastName).contains(filterText, true)}?.forEach {
                    PassengerRowItem(it.displayName(), it, element.data.favoritePassengerList?.data?.leadPassengerIcon, numOfPaxLeft.value, paxAddEvent, leadPaxSwapEvent, element.data.selectedPassengers) }
                ButtonLineItem(element.data.favoritePassengerList?.data?.addNewPassengerButton ?: ButtonSubModel(), passedDownEvent)
                HeaderItem(element.data.favoritePassengerList?.data?.petTitle ?: "")
                list3Pets.value?.filter { it ->  "${it.name}".contains(filterText, true)}?.forEach {
                    PetRowItem("${it.name}", it, numOfPaxLeft.value, petAddEvent, element.data.selectedPets) }
                ButtonLineItem(element.data.favoritePassengerList?.data?.addNewPetButton ?: ButtonSubModel(), passedDownEvent)
            },)
        ) {}

        // Shown only while the search box is blank.
        if ( filterText.isBlank() ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopCenter,
            ) {
                AtomTextIconLeading_button(
                    element.data.alternateLeadButton.title, { leadPaxSwapEvent() },
                    Pair("", "")
                )
            }
        }
    }
}

/**
 * Adds a space after the middle name only when it is not blank: ("Ann", "", "Lee") gives "Ann
 * Lee", and ("Ann", "B", "Lee") gives "Ann B Lee".
 */
fun PassengerSubModel.displayName(): String {
    return "$firstName $middleName${if (middleName.isNotBlank()) " " else ""}$lastName"
}

/**
 * Membership is by id, so a different object with the same id counts as selected; an empty list
 * gives false.
 */
fun PassengerSubModel.selected(selectedPassengers: List<PassengerSubModel>): Boolean {
    return selectedPassengers.firstOrNull { it.id == id } != null
}

/**
 * Same id-based test for pets; duplicates in the list do not change the result.
 */
fun PetSubModel.selected(selectedPets: List<PetSubModel>): Boolean {
    return selectedPets.firstOrNull { it.id == id } != null
}
