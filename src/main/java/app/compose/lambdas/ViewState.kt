package app.compose.lambdas

import app.competitions.model.CollapsingGroupItem
import com.evdavio.apiclient.data.models.widget.WidgetModel
import layouts.Tab

/**
 * The competitions screen's state as its top bar, tab bar and feed draw it: the title, the tabs,
 * whether it is loading, the Featured tab's widgets and the other tabs' country groups.
 */
data class ViewState(
    val title: String,
    val tabs: List<Tab>,
    val isLoading: Boolean = false,
    val widgets: List<WidgetModel>? = null,
    val countries: List<CollapsingGroupItem> = emptyList(),
)
