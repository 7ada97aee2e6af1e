package outcomes

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.betting.MarketLayout
import app.betting.renderTemplate

/** An event row's outcome buttons: its markets drawn as a market template, outcomes running the template's way. */
@Composable
fun OutcomesTemplateView(template: OutcomesTemplate, modifier: Modifier = Modifier) {
    val layout = when (template.orientation) {
        OutcomesTemplate.Orientation.Vertical -> MarketLayout.Layout.Vertical
        OutcomesTemplate.Orientation.Horizontal -> MarketLayout.Layout.Horizontal
    }
    renderTemplate(MarketLayout(template.markets, template.title, template.subtitle, layout), modifier)
}
