package app.lists

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.referafriend.model.Faq
import app.referafriend.ui.FaqItem

/** The FAQ entries under one another, each collapsible, a divider under all but the last (the FAQ list's body, which `FaqList` shows under its title). */
@Composable
fun FaqItems(modifier: Modifier, items: List<Faq>) {
    Column(modifier) {
        items.forEachIndexed { index, faq -> FaqItem(faq, index, false, optional = index != items.lastIndex) }
    }
}
