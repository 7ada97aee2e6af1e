package app.ui.lazylist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.ui.entries.ListEntry

/**
 * Content builder for the lazy lists: [kind] 0 fills the centered row,
 * any other kind the list grouped under first-letter headers.
 */
class ListBuilder2(
    private val kind: Int,
    private val items: List<Any?>,
    private val title: Any?,
    private val detail: Any?,
    private val state: Any?
) : (LazyListScope) -> Unit {
    /**
     * The casts depend on kind: 0 needs a BoxWithConstraintsScope title, an item composable and a
     * LazyListState; otherwise a String title and an (Any?) -> Unit state. A mismatch throws
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        when (kind) {
            0 -> scope.items(
                items.size,
                contentType = { items[it]; null }
            ) { i ->
                LazyItemContent(
                    items,
                    title as BoxWithConstraintsScope,
                    items,
                    detail.asItemContent(),
                    state as LazyListState,
                    i
                )
            }
            else -> {
                val headerText = title as String
                val active = detail as MutableState<Boolean>
                scope.item { Text(headerText) }
                var lastLetter: Char? = null
                for ((i, person) in items.withIndex()) {
                    val row = person as ListEntry
                    // An empty label throws NoSuchElementException here.
                    val letter = row.label.first()
                    // A header is added at each change of first letter, so letters group only when
                    // items are sorted by label.
                    if (i == 0 || letter != lastLetter) {
                        scope.item { Text(letter.toString()) }
                    }
                    lastLetter = letter
                    val onSelect = state as (Any?) -> Unit
                    scope.item {
                        Text(row.label, modifier = Modifier.clickable { onSelect(row) })
                    }
                }
            }
        }
    }
}

/**
 * The item composable as its callers' type, by an unchecked cast: an `as` to a composable function
 * type fails Kotlin's arity check on a composable lambda (ClassCastException).
 */
@Suppress("UNCHECKED_CAST")
private fun <T> Any?.asItemContent(): T = this as T
