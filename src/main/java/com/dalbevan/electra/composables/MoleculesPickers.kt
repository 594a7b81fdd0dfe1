/*
 * Builds picker cards that all share one frame, PickerCard, which lays out a headline with a
 * dismiss icon, the caller's content and a card button. The public cards hold almost no state of
 * their own. Selections, search text and numbers come in as parameters, and each tap goes back out
 * through an action object built from the caller's lambdas. The multi-select card reads two
 * caller-owned snapshot lists, the chosen items and their ids, and passes them on. Only the
 * like/dislike carousel keeps remembered state of its own: which cards are swiped, and the two
 * flags its buttons set.
 */
package com.dalbevan.electra.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.dalbevan.electra.theme.LocalAmbientDalbeVanColors
import com.dalbevan.electra.theme.WUTypography

/**
 * The picker cards' frame: the headline with the dismiss icon at its end, the card's content, and
 * the card button at the bottom.
 */
@Composable
private fun PickerCard(
    modifier: Modifier,
    headline: String,
    onDismiss: () -> Unit,
    dismissIcon: @Composable () -> Unit,
    buttonCta: String,
    buttonClick: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The 16 dp bottom padding follows moleculeCard() in the chain, so it pads the content inside
    // that modifier's bounds rather than outside them.
    Column(modifier = modifier.moleculeCard().padding(bottom = 16.dp)) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets the headline take all the width the icon leaves, so a long headline
            // wraps instead of pushing the dismiss icon off the row.
            Text(
                text = headline,
                modifier = Modifier.weight(1f),
                color = LocalAmbientDalbeVanColors.current.textOrIcon_c18,
                style = WUTypography.h4_b
            )
            IconButton(onClick = onDismiss, content = dismissIcon)
        }
        // content runs in this Column's ColumnScope, so a caller's AnimatedVisibility resolves to
        // the ColumnScope overload, which by default expands and shrinks vertically.
        content()
        Spacer16()
        // The card button always comes last, after a fixed 16 dp spacer, however tall the content
        // is.
        AtomButtonCardPrimary(label = buttonCta, onClick = buttonClick)
    }
}

/**
 * An option row: its radio button or checkbox, then its text; a tap on the row runs onClick.
 */
@Composable
private fun OptionRow(text: String, onClick: () -> Unit, control: @Composable () -> Unit) {
    // clickable comes before the padding, so the whole padded row reacts to a tap, not just its
    // inner content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        control()
        // A Spacer that has padding(8.dp) and no size measures 16 dp wide in the row, 8 dp on each
        // side.
        Spacer(modifier = Modifier.padding(8.dp))
        Text(text = text, color = LocalAmbientDalbeVanColors.current.textOrIcon_c18, style = WUTypography.h5_b)
    }
}

/**
 * A question with three (or more) radio options and a button. A tap on a row or on its radio
 * button reports that option's id; the caller marks it selected.
 */
@Composable
fun MoleculeCardThreeOptionPicker(
    modifier: Modifier = Modifier,
    headline: String,
    dismissibleIconImage: Pair<String, String>,
    dismissibleAction: () -> Unit,
    radioButtons: List<SelectableItem>,
    radioButtonSelected: (String) -> Unit,
    cardCTA: String,
    cardCTAClicked: () -> Unit,
) {
    // Each callback is wrapped in its own action object before it reaches the frame. The dismiss
    // icon's object is built and invoked inside the slot lambda, so it is created while the icon
    // composes.
    PickerCard(
        modifier = modifier,
        headline = headline,
        onDismiss = MoleculeCardThreeOptionPickerDismissAction(dismissibleAction),
        dismissIcon = { MoleculeCardThreeOptionPickerDismissibleIcon(dismissibleIconImage)() },
        buttonCta = cardCTA,
        buttonClick = MoleculeCardThreeOptionPickerCtaClick(cardCTAClicked)
    ) {
        Spacer8()
        // Rows follow the order of radioButtons and have no per-item key, so composition matches
        // them to slots by position.
        radioButtons.forEach { radioButton ->
            OptionRow(radioButton.itemText, MoleculeCardThreeOptionPickerRadioSelect(radioButtonSelected, radioButton)) {
                // The row and the radio button get separate action objects built from the same
                // radioButtonSelected and radioButton. The selected look comes only from the
                // item's isSelected value; the card keeps no selection of its own.
                AtomRadioButton(
                    isSelected = radioButton.isSelected.value,
                    onClick = MoleculeCardThreeOptionPickerRadioSelectInner(radioButtonSelected, radioButton)
                )
            }
        }
    }
}

/**
 * Single-select card: a headline, a search field, the matching options as radio rows (or the
 * no-results copy when none match) and a button.
 */
@Composable
fun MoleculeSingleSelectCard(
    modifier: Modifier = Modifier,
    headline: String,
    dismissIconImage: Pair<String, String>,
    cardDismissed: () -> Unit,
    searchFieldIconImage: Pair<String, String>,
    searchFieldValue: String,
    searchFieldValueChange: (String) -> Unit,
    searchFieldLabel: String,
    searchFieldPlaceholder: String,
    listOfItems: List<SelectableItem>,
    itemSelected: (itemId: String) -> Unit,
    noResultsCopy: String,
    buttonCta: String,
    buttonAction: () -> Unit,
) {
    PickerCard(
        modifier = modifier,
        headline = headline,
        onDismiss = SingleSelectCardDismissAction(cardDismissed),
        dismissIcon = { SingleSelectCardDismissIcon(dismissIconImage).invoke() },
        buttonCta = buttonCta,
        buttonClick = MoleculeSingleSelectCardButtonAction(buttonAction)
    ) {
        Spacer8()
        // The search field is controlled: it shows searchFieldValue and only reports edits, so the
        // caller must feed the new text back in. The trailing () invokes the object the call
        // returns.
        MoleculeSingleSelectCardSearchField(
            searchFieldIconImage = searchFieldIconImage,
            searchFieldValue = searchFieldValue,
            searchFieldValueChange = SingleSelectCardSearchValueChange(searchFieldValueChange),
            searchFieldLabel = searchFieldLabel,
            searchFieldPlaceholder = searchFieldPlaceholder
        )()
        Spacer8()
        // This condition and the one below are opposites on the same list, so once the animations
        // settle exactly one block is visible. The card does no filtering: listOfItems is shown as
        // given.
        AnimatedVisibility(visible = listOfItems.isNotEmpty()) {
            // (this) hands the AnimatedVisibilityScope to the object that
            // MoleculeSingleSelectCardItems returns.
            MoleculeSingleSelectCardItems(listOfItems = listOfItems, itemSelected = itemSelected)(this)
        }
        AnimatedVisibility(visible = listOfItems.isEmpty()) {
            MoleculeSingleSelectCardNoResults(noResultsCopy = noResultsCopy)(this)
        }
    }
}

/**
 * Multi-select card: the chosen items (a tap takes one out again), a search field, the matching
 * items as checkbox rows, and a button that submits the chosen ids. At most
 * maxNumberOfItemsToSelect items can be chosen.
 */
@Composable
fun MoleculeMultiSelectCard(
    modifier: Modifier = Modifier,
    headline: String,
    dismissIconImage: Pair<String, String>,
    cardDismissed: () -> Unit,
    searchFieldIconImage: Pair<String, String>,
    searchFieldValue: String,
    searchFieldValueChange: (String) -> Unit,
    searchFieldLabel: String,
    searchFieldPlaceholder: String,
    filteredListOfItems: List<SelectableItem>,
    savedSelectedItems: SnapshotStateList<SelectableItem>,
    savedSelectedItemIds: SnapshotStateList<String>,
    maxNumberOfItemsToSelect: Int,
    noResultsCopy: String,
    buttonCta: String,
    buttonAction: (List<String>) -> Unit,
) {
    // The submit action receives savedSelectedItemIds itself, the same SnapshotStateList the
    // toggles receive, not a copy taken now.
    PickerCard(
        modifier = modifier,
        headline = headline,
        onDismiss = CardDismissedAction(cardDismissed),
        dismissIcon = { DismissIconContent(dismissIconImage)() },
        buttonCta = buttonCta,
        buttonClick = MultiSelectCardSubmitAction(buttonAction, savedSelectedItemIds)
    ) {
        // toList() iterates a copy of savedSelectedItems, so the chosen rows keep that list's
        // order.
        savedSelectedItems.toList().forEach { savedSelectedItem ->
            OptionRow(savedSelectedItem.itemText, SelectableItemToggle(savedSelectedItem, savedSelectedItemIds, savedSelectedItems)) {
                // The checkbox and the row get separate toggles built from the same item and both
                // shared lists. The checked look comes from the item's isSelected, not from
                // membership in savedSelectedItemIds.
                AtomCheckbox(
                    onCheckedChange = SelectableItemToggleWithValue(savedSelectedItem, savedSelectedItemIds, savedSelectedItems),
                    checked = savedSelectedItem.isSelected.value,
                    enabled = true
                )
            }
        }
        Spacer8()
        SearchFieldContent(
            searchFieldIconImage = searchFieldIconImage,
            searchFieldValue = searchFieldValue,
            searchFieldValueChange = SearchValueAdapter(searchFieldValueChange),
            searchFieldLabel = searchFieldLabel,
            searchFieldPlaceholder = searchFieldPlaceholder
        )()
        Spacer8()
        // Items whose id is already in savedSelectedItemIds are left out, so a chosen item appears
        // only in the list above. Example: filtered a, b, c with saved id b gives a, c. contains
        // scans the id list once for each filtered item.
        val unselectedItems = filteredListOfItems.filter { !savedSelectedItemIds.contains(it.id) }
        AnimatedVisibility(visible = unselectedItems.isNotEmpty()) {
            // with() brings the returned object into scope, so its invoke can be called on the
            // AnimatedVisibilityScope receiver.
            with(
                MultiSelectCardAnimatedContent(
                    filteredListOfItems = unselectedItems,
                    savedSelectedItems = savedSelectedItems,
                    maxNumberOfItemsToSelect = maxNumberOfItemsToSelect,
                    savedSelectedItemIds = savedSelectedItemIds
                )
            ) { this@AnimatedVisibility.invoke() }
        }
        // This condition checks filteredListOfItems, not unselectedItems. With filtered a and a
        // already chosen, neither the checkbox rows nor the no-results copy show.
        AnimatedVisibility(visible = filteredListOfItems.isEmpty()) {
            NoResultsContent(noResultsCopy)(this)
        }
    }
}

/**
 * Number picker card: the value between an up and a down arrow, each arrow dimmed at its limit. A
 * tap on the value submits it as text.
 */
@Composable
fun MoleculeCardNumberPicker(
    modifier: Modifier = Modifier,
    headline: String,
    dismissIconImage: Pair<String, String>,
    cardDismissed: () -> Unit,
    detail: String,
    currentNumberValue: Int,
    minNumberValue: Int,
    maxNumberValue: Int,
    topArrowIconImage: Pair<String, String>,
    bottomArrowIconImage: Pair<String, String>,
    incrementButtonAction: () -> Unit,
    decrementButtonAction: () -> Unit,
    buttonCta: String,
    buttonClicked: (String) -> Unit,
) {
    val colors = LocalAmbientDalbeVanColors.current
    // The card button passes currentNumberValue and buttonClicked to NumberPickerValueClick.
    PickerCard(
        modifier = modifier,
        headline = headline,
        onDismiss = DismissibleActionLambda(cardDismissed),
        dismissIcon = { DismissibleIconContent(dismissIconImage)() },
        buttonCta = buttonCta,
        buttonClick = NumberPickerValueClick(currentNumberValue, buttonClicked)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The up arrow is disabled only when the value equals maxNumberValue. With max 10, the
            // value 9 allows one more tap and the value 10 disables it. The icon object also
            // receives the value and the limit.
            IconButton(
                onClick = NumberPickerIncrementAction(incrementButtonAction),
                enabled = currentNumberValue != maxNumberValue,
                content = { NumberPickerTopArrowIcon(topArrowIconImage, currentNumberValue, maxNumberValue)() }
            )
            Text(
                text = currentNumberValue.toString(),
                color = colors.textOrIcon_c18,
                style = WUTypography.num1_a
            )
            // The down arrow uses the same test against minNumberValue. With min 0, the value 0
            // disables it.
            IconButton(
                onClick = NumberPickerDecrementAction(decrementButtonAction),
                enabled = currentNumberValue != minNumberValue,
                content = { NumberPickerBottomArrowIcon(bottomArrowIconImage, currentNumberValue, minNumberValue)() }
            )
            Text(text = detail, color = colors.textOrIcon_c6, style = WUTypography.caption1_a)
        }
    }
}

/**
 * A stack of cards to swipe right (like) or left (dislike); the like and dislike buttons swipe the
 * top card away. Each swipe reports its result and the card's index. Cards already swiped stay
 * hidden.
 */
@Composable
fun MoleculeCarouselLikeDislike(
    modifier: Modifier = Modifier,
    cards: List<@Composable () -> Unit>,
    acceptedIconImage: ImageDataClass,
    rejectedIconImage: ImageDataClass,
    onSwiped: (SwipeableCardResult, Int) -> Unit,
) {
    // The reject and accept buttons set these two flags, and the top card's swipeable reads them.
    // They use plain remember, so they are lost when the activity is recreated.
    val rejectedState = remember { mutableStateOf(false) }
    val acceptedState = remember { mutableStateOf(false) }
    // One swiped flag per card, keyed on cards.size. A list of a different length starts every
    // card unswiped again, while a new list of the same length keeps the old flags.
    val swipedStates = remember(cards.size) { List(cards.size) { mutableStateOf(false) } }
    // Built from both button flags and onSwiped, and shared by every card's accept and reject
    // actions.
    val cardSwiped = MoleculeCarouselLikeDislikeSwiped(rejectedState, acceptedState, onSwiped)
    Column(modifier = modifier.fillMaxWidth()) {
        BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
            // The box's maximum constraints are converted to pixels for SwipeableState.
            val maxWidth = with(LocalDensity.current) { maxWidth.toPx() }
            val maxHeight = with(LocalDensity.current) { maxHeight.toPx() }
            // This is the first unswiped index, or -1 when all cards are swiped; with -1 no card
            // matches, so no auto swipe can start. Example: three cards with card 0 swiped gives
            // 1.
            val topIndex = swipedStates.indexOfFirst { !it.value }
            // The cards are drawn last to first, so the first card not yet swiped is on top.
            for (index in cards.indices.reversed()) {
                val swiped = swipedStates[index]
                // key(index) ties each card's remembered SwipeableState to its index. When a
                // swiped card leaves composition, the cards behind it keep their own state instead
                // of shifting into its slot.
                if (!swiped.value) key(index) {
                    // Remembered without keys, so the size the state starts with stays even if the
                    // box's constraints change later.
                    val state = remember { SwipeableState(maxWidth, maxHeight) }
                    // The accept and reject actions get this card's swiped flag and its index. The
                    // auto-swipe flags are true only for the top card, and only while the matching
                    // button flag is set.
                    Box(
                        modifier = Modifier.swipeable(
                            state = state,
                            onDragAccepted = SwipeableCardAccepted(swiped, cardSwiped, index),
                            onDragRejected = SwipeableDragRejected(SwipeableCardRejected(swiped, cardSwiped, index)),
                            onDragReset = SwipeableEmptyAction,
                            autoAcceptSwipe = index == topIndex && acceptedState.value,
                            autoRejectSwipe = index == topIndex && rejectedState.value
                        ),
                        content = { MoleculeCarouselLikeDislikeSwipeableCardContent(cards[index])(this) }
                    )
                }
            }
        }
        Spacer16()
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            // The reject action receives rejectedState, the same flag the top card reads as
            // autoRejectSwipe.
            IconButton(
                onClick = MoleculeCarouselLikeDislikeRejectClick(rejectedState),
                content = { MoleculeCarouselLikeDislikeRejectedIcon(rejectedIconImage)() }
            )
            // A fixed 40 dp gap between the buttons, on top of the spacing that SpaceEvenly adds.
            Spacer(modifier = Modifier.width(40.dp))
            IconButton(
                onClick = MoleculeCarouselLikeDislikeAcceptClick(acceptedState),
                content = { MoleculeCarouselLikeDislikeAcceptedIcon(acceptedIconImage)() }
            )
        }
    }
}
