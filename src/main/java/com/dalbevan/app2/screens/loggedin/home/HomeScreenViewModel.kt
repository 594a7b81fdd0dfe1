/*
 * Backs the Home screen: it loads the Home server-driven page and runs debounced location searches
 * for the progressive-profiling select cards in homeState. Query text from the first element of
 * each query/card-id pair flows through a 500 ms debounce. A non-empty query starts a search whose
 * results replace the matching card's visible items. An empty query restores that card's original
 * items. Failed searches set error flags on homeState or build a modal error, and the collected
 * answer can be posted back with submitProgressiveProfilingQuestionAndAnswer.
 */
package com.dalbevan.app2.screens.loggedin.home

import android.content.SharedPreferences
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.dalridex.PegasusApiService
import com.dalridex.model.request.SubmitProgressiveProfilingQuestionAndAnswerPostBody
import com.slack.eithernet.ApiResult
import com.dalbevan.app2.misc.AppUserManagerService
import com.dalbevan.app2.misc.DeeplinkManagerService
import com.dalbevan.app2.misc.MixpanelManagerService
import com.dalbevan.app2.mapper.mapToDomain
import com.dalbevan.app2.models.domain.element.submodels.AnalyticsSubModel
import com.dalbevan.app2.screens.SduiPageType
import com.dalbevan.app2.screens.SduiViewModel
import com.dalbevan.app2.screens.loggedout.ModalError
import com.dalbevan.electra.composables.ButtonViewModel
import com.dalbevan.electra.composables.ImageDataClass
import com.dalbevan.electra.composables.SelectableItem
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

class HomeScreenViewModel(
  sharedPreferences: SharedPreferences,
  service: PegasusApiService,
  appUserManagerService: AppUserManagerService,
  deeplinkManagerService: DeeplinkManagerService,
  mixpanel: MixpanelManagerService,
): SduiViewModel(
  service,
  appUserManagerService,
  deeplinkManagerService,
  mixpanel,
) {
  /**
   * Shared state that the screen reads and that the collectors and the search results write into;
   * cards are matched to queries by their id value.
   */
  val homeState = HomeScreenViewState()
  /**
   * The collector jobs live as long as viewModelScope, and the search jobs hold only the latest
   * in-flight request for each select mode.
   */
  private var multiSelectCollectorJob: Job? = null
  private var singleSelectCollectorJob: Job? = null
  private var multiSelectSearchJob: Job? = null
  private var singleSelectSearchJob: Job? = null

  init {
    refreshPage()
  }

  /**
   * Each call reloads the Home page and starts the two search collectors in viewModelScope if
   * they are not already running.
   */
  fun refreshPage() {
    initialize(SduiPageType.Home)

    @OptIn(
      FlowPreview::class,
    )
    // A null or finished job gives a value other than true, so the collector starts only when none
    // is active, and repeated refreshPage calls never stack duplicate collectors. With the
    // debounce, typing "L", "LA", "LAX" less than 500 ms apart emits only "LAX", once input has
    // been quiet for 500 ms.
    if (multiSelectCollectorJob?.isActive != true) multiSelectCollectorJob = viewModelScope.launch {
      homeState.progressiveProfilingMultiSelectQueryAndCardId.first
        .debounce(500)
        .collect {
          if (it.isNotEmpty()) {
            // Before the query is handled, a card whose id equals the pair's current card id must
            // exist, because first throws when nothing matches.
            val searchType = homeState.progProfilingMultiSelectCards.first { card ->
              card.id.value == homeState.progressiveProfilingMultiSelectQueryAndCardId.second.value
            }.searchType.value
            // Cancelling the previous search means a slower, older request cannot overwrite the
            // list once a newer query has started.
            multiSelectSearchJob?.cancel()
            multiSelectSearchJob = viewModelScope.launch {
              makeSearchAirportCallFlow(
                query = it,
                searchType = searchType,
                singleSelect = false,
                cardId = homeState.progressiveProfilingMultiSelectQueryAndCardId.second.value,
              )
            }
          } else {
            // When the query is cleared, the card shows its full original list again and the
            // no-results text is blanked.
            homeState.progProfilingMultiSelectCards
              .first { card ->
                card.id.value == homeState.progressiveProfilingMultiSelectQueryAndCardId.second.value
              }.apply {
                listOfItemsToShow.clear()
                originalListOfItems.forEach { item ->
                  listOfItemsToShow.add(item)
                }
              }.apply {
                noResultsCopy.value = ""
              }
          }
        }
    }

    @OptIn(
      FlowPreview::class,
    )
    // Mirrors the multi-select collector, using the single-select query pair, card list and search
    // job.
    if (singleSelectCollectorJob?.isActive != true) singleSelectCollectorJob = viewModelScope.launch {
      homeState.progressiveProfilingSingleSelectQueryAndCardId.first
        .debounce(500)
        .collect {
          if (it.isNotEmpty()) {
            val searchType = homeState.progProfilingSingleSelectCards.first { card ->
              card.id.value == homeState.progressiveProfilingSingleSelectQueryAndCardId.second.value
            }.searchType.value
            singleSelectSearchJob?.cancel()
            singleSelectSearchJob = viewModelScope.launch {
              makeSearchAirportCallFlow(
                it,
                searchType = searchType,
                singleSelect = true,
                cardId = homeState.progressiveProfilingSingleSelectQueryAndCardId.second.value,
              )
            }
          } else {
            homeState.progProfilingSingleSelectCards
              .first { card ->
                card.id.value == homeState.progressiveProfilingSingleSelectQueryAndCardId.second.value
              }.apply {
                listOfItemsToShow.clear()
                originalListOfItems.forEach { item ->
                  listOfItemsToShow.add(item)
                }
              }.apply {
                noResultsCopy.value = ""
              }
          }
        }
    }
  }

  /**
   * Intentionally a no-op override of the SduiViewModel hook.
   */
  override fun screenLevelActionEvent(
    second: String,
    analyticsModel: AnalyticsSubModel?,
  ) {
    // Screen-level actions are not handled on this screen.
  }

  /**
   * Fire-and-forget: the answer currently held in homeState is sent, and the ApiResult is not
   * inspected.
   */
  fun submitProgressiveProfilingQuestionAndAnswer() {
    viewModelScope.launch {
      service.submitProgressiveProfilingQuestionAndAnswer(
        SubmitProgressiveProfilingQuestionAndAnswerPostBody(
          question = SubmitProgressiveProfilingQuestionAndAnswerPostBody.QuestionAndAnswers(
            question = homeState.progressiveProfilingQuestionAndAnswer.question,
            answers = homeState.progressiveProfilingQuestionAndAnswer.answers,
          ),
        ),
      )
    }
  }

  private suspend fun makeSearchAirportCallFlow(
    query: String,
    searchType: String,
    singleSelect: Boolean,
    cardId: String,
  ) {
    // Every ApiResult case writes its outcome into homeState; nothing is returned to the caller.
    when (val results = service.searchAirportOrLocation(searchValue = query, searchType = searchType)) {
      // MARK NETWORK is happy.
      is ApiResult.Success -> {
        // singleSelect decides which card list is searched for cardId; both branches rebuild the
        // list in the same way.
        if (singleSelect) {
          val currentCard = homeState.progProfilingSingleSelectCards.first { card ->
            card.id.value == cardId
          }
          currentCard.listOfItemsToShow.clear()
          // Each result becomes an unselected item whose title serves as both id and text, so two
          // results with the same title share an id.
          results.value.data!!.results.forEach { item ->
            currentCard.listOfItemsToShow.add(
              SelectableItem(
                id = item.title,
                itemText = item.title,
                isSelected = mutableStateOf(false),
              ),
            )
          }
          // The server's no-results copy is stored even when results exist, and the screen decides
          // when to show it.
          currentCard.noResultsCopy.value = results.value.data!!.noResultsCopy
        } else {
          val currentCard = homeState.progProfilingMultiSelectCards.first { card ->
            card.id.value == cardId
          }
          currentCard.listOfItemsToShow.clear()
          results.value.data!!.results.forEach { item ->
            currentCard.listOfItemsToShow.add(
              SelectableItem(item.title, item.title, mutableStateOf(false)),
            )
          }
          currentCard.noResultsCopy.value = results.value.data!!.noResultsCopy
        }
      }
      is ApiResult.Failure.HttpFailure -> {
        // MARK error to UI
        if (results.error == null) {
          // An HTTP failure without a parsed error body falls back to the generic error flag.
          homeState.genericError = true
          return
        }
        // The server error's headline, copy and buttons are mapped into a modal, which is made
        // visible only after it is fully built.
        homeState.modalError = ModalError(
          header = results.error!!.data.data.headline,
          body = results.error!!.data.data.copy,
          listOfButtons = results.error!!.data.data.buttons.map { button ->
            ButtonViewModel(
              buttonCTA = button.title,
              selectedCTA = button.selectedTitle,
              buttonIconImage = ImageDataClass(
                imageUrl = button.image.url,
                tintColor = button.image.tintColor,
              ),
              buttonAction = if (button.action.type.isNotEmpty()) {
                {
                  // Tapping the button routes its action and analytics through the shared element
                  // click handling, then dismisses the modal.
                  elementClickEvent(
                    Pair(button.action.type, button.action.data),
                    Pair(button.action.actionAnalytics.trackingTitle, button.action.actionAnalytics.properties.mapToDomain()),
                    emptyList(),
                  )
                  homeState.showModalError = false
                }
              } else {
                // A button with an empty action type gets no click action.
                null
              },
              buttonStyleType = button.styleType,
            )
          },
        )
        // Set last so the screen never shows a modal that is only partly filled.
        homeState.showModalError = true
      }
      is ApiResult.Failure.NetworkFailure -> {
        // MARK NETWORK is unhappy
        homeState.networkError = true
      }
      is ApiResult.Failure.ApiFailure,
      -> {
        // MARK NETWORK thinks we are unhappy
        homeState.genericError = true
      }
      is ApiResult.Failure.UnknownFailure -> {
        // MARK Some other type of error
        homeState.genericError = true
      }
    }
  }
}
