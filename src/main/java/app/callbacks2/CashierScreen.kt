/*
 * Renders the cashier screen from the view model's uiState flow, showing a spinner, an error with
 * retry, an empty card or a lazy list of item cards. User actions go back to viewModel.onEvent as
 * MainEvent values: retry sends LoadData, and an item's button sends OnItemClick with a nullable
 * string. The child composables keep no state of their own, so each recomposition redraws from the
 * latest collected state.
 */
package app.callbacks2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.button.Button
import app.button.ButtonStyle
import app.howitworks.HowItWorksCard as Card
import app.howitworks.SadCloudError
import app.howitworks.SpacerLarge
import app.howitworks.SpacerMedium
import app.howitworks.SpacerSmall
import app.model.CashierItem
import app.model.CashierState
import app.textfield.BodyText as Text
import app.textfield.StyledText
import theme.LocalAppColors
import com.evdavio.feature.cashier.R
import com.evdavio.feature.cashier.ui.viewmodel.CashierViewModel

/**
 * Main Cashier screen showing a loading indicator, an error or the list of items
 */
@Composable
fun CashierContent(
    viewModel: CashierViewModel,
) {
    val backgroundColor = LocalAppColors.current.background

    Box(
        modifier = Modifier
            .background(backgroundColor)
            .padding(16.dp),
        contentAlignment = Alignment.TopCenter,
    ) {
        // collectAsState subscribes while this Box is in composition, so each new uiState emission
        // recomposes the branch below.
        val state = viewModel.uiState.collectAsState()
        // Reading value into a local lets the is-checks smart-cast it, so message and items are
        // read without explicit casts.
        val currentState = state.value

        // Retry does not clear the error here; the screen changes only once the view model emits a
        // new state.
        when (currentState) {
            is CashierState.Loading -> LoadingIndicator()
            is CashierState.Error -> ErrorMessage(
                currentState.message,
                onRetry = { viewModel.onEvent(MainEvent.LoadData) },
            )
            is CashierState.Loaded -> ItemsOrEmpty(
                items = currentState.items,
                onItemClick = { event -> viewModel.onEvent(MainEvent.OnItemClick(event)) }
            )
        }
    }
}

@Composable
fun EmptyState() {
    Card(
        modifier = Modifier.padding(8.dp),
    ) {
        Text(
            text = stringResource(R.string.cashier_empty_text),
        )
    }
}

@Composable
fun ItemsOrEmpty(
    items: List<CashierItem>,
    onItemClick: (String?) -> Unit,
) {
    // An empty Loaded list shows a message card rather than a LazyColumn with no rows.
    if (items.isEmpty()) {
        EmptyState()
    } else {
        ItemList(items, onItemClick)
    }
}

@Composable
fun ItemList(
    items: List<CashierItem>,
    onItemClick: (String?) -> Unit,
) {
    LazyColumn {
        // Rows are composed lazily by index, so only items near the viewport build their cards.
        items(
            count = items.size,
        ) { index ->
            val item = items[index]
            Card(
                modifier = Modifier.padding(8.dp),
            ) {
                ItemCard(
                    item = item,
                    onClick = onItemClick,
                )
            }
        }
    }
}

@Composable
fun ItemCard(
    item: CashierItem,
    onClick: (String?) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Title
        StyledText(
            text = item.title,
        )

        SpacerMedium()

        // Description
        Text(
            text = item.description,
        )

        SpacerSmall()

        // The item's name and id fill the string resource's format arguments in that order.
        Text(
            text = stringResource(R.string.cashier_regulated_message, item.name, item.id),
        )

        // The button's click handler is a ClickActionLambda built from the caller's callback and
        // this item. It is then cast to the no-argument lambda that Button takes.
        SpacerLarge()

        // Button
        Button(
            onClick = ClickActionLambda(0, onClick, item) as () -> Unit,
            text = stringResource(R.string.cashier_url_for_get_code_button),
            style = ButtonStyle.Primary,
        )
    }
}

@Composable
fun ErrorMessage(
    message: String,
    onRetry: () -> Unit,
) {
    // Filling the whole area centres the error widget inside the padded Box of CashierContent.
    Box(
        modifier = Modifier.fillMaxSize(1f),
        contentAlignment = Alignment.Center,
    ) {
        SadCloudError(
            text = message,
            onClick = onRetry,
        )
    }
}

@Composable
fun LoadingIndicator() {
    Box(
        modifier = Modifier.fillMaxSize(1f),
        contentAlignment = Alignment.Center,
    ) {
        // The spinner colour comes from a fixed resource id, unlike the background, which uses
        // LocalAppColors.
        CircularProgressIndicator(
            color = colorResource(2131107015),
        )
    }
}
