/*
 * Shows a history list for one HistoryType: HistoryScreen gets a LimitHistoryViewModel, collects
 * its state and hands it to the stateless HistoryContent, which picks what to draw from the
 * HistoryState variant. Because HistoryContent takes a plain state and a click callback, it can be
 * called with any HistoryState without a view model.
 */
@file:JvmName("HistoryComposables")

package app.portal

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import com.evdavio.feature.obrevo.ui.viewmodels.HistoryState
import com.evdavio.feature.obrevo.ui.viewmodels.LimitHistoryViewModel
import components.ShowAllButton
import portal.HistoryType

/**
 * The default initializer runs only when the ViewModelStoreOwner holds no LimitHistoryViewModel
 * yet, so a later call with a different type reuses the instance built for the first type.
 */
@Composable
fun HistoryScreen(
    type: HistoryType,
    onShowAllClick: () -> Unit,
    historyViewModel: LimitHistoryViewModel = viewModel { LimitHistoryViewModel(type) },
) {
    // Each new value emitted by state recomposes this function and redraws HistoryContent with it.
    val history by historyViewModel.state.collectAsState()

    HistoryContent(
        history = history,
        onShowAllClick = onShowAllClick,
    )
}

@Composable
fun HistoryContent(
    history: HistoryState,
    onShowAllClick: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(start = ItemSpacing, end = ItemSpacing),
        horizontalAlignment = Alignment.Start,
    ) {
        // Empty draws nothing, leaving only the padded Column, while Error passes the whole state
        // object to HistoryError.
        when (history) {
            is HistoryState.Empty -> Unit
            is HistoryState.Loading -> HistoryLoading()
            is HistoryState.Error -> HistoryError(history)
            is HistoryState.Content -> {
                history.items.forEach {
                    // The same header and footer lambdas, built from the Content state, are passed
                    // to every row, one row per item in history.items, so an empty list draws no
                    // rows and no title.
                    HistoryEntryRow(
                        entry = it,
                        header = {
                            HistoryTitle(title = history.title)
                        },
                        footer = {
                            if (history.showAllButton) {
                                // The negative offset moves the button up by ItemOffset without
                                // changing the space it takes in layout, and it is centred even
                                // though the Column aligns its children to Start.
                                ShowAllButton(
                                    modifier = Modifier
                                        .offset(y = -ItemOffset)
                                        .align(Alignment.CenterHorizontally),
                                    text = history.buttonText,
                                    onClick = onShowAllClick,
                                )
                            } else {
                                // Without the button, a gap of ItemSpacing closes the footer
                                // instead.
                                Spacer(modifier = Modifier.height(ItemSpacing))
                            }
                        },
                    )
                }
            }
        }
    }
}
