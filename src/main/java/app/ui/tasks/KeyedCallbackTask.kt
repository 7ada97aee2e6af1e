/*
 * Holds three untyped values whose meaning depends on the method called. invokeCallbackForKey
 * reads them as a widget list, a Pair and a callback. execute reads them as an event scheduler, a
 * form context and translations.
 */
package app.ui.tasks

import androidx.compose.ui.text.c_2
import forms.FormComposable
import forms.MyAccountTranslations
import sync.SynchronizationGuard
import widgets.ComposeWidgets

class KeyedCallbackTask(
    val items: Any?,
    val key: Any?,
    val callback: Any?
) : SynchronizationGuard.Task2<Any?> {

    fun invokeCallbackForKey(bindingRegion: c_2) {
        // Casts run on each call, so values of other types throw ClassCastException; when several
        // items match, only the first is used.
        val matchingItem = (items as List<*>).firstOrNull { item ->
            ((item as ComposeWidgets).key == (key as Pair<*, *>).first)
        } as ComposeWidgets?
        if (matchingItem != null) {
            // invoke the callback with the item whose key matches the pair's first value
            (callback as (ComposeWidgets) -> Unit).invoke(matchingItem)
        }
    }

    override fun execute(): Any? {
        val scheduler = items as EventScheduler
        val store = scheduler.eventStore
        val context = key as FormComposable
        store.persist(context, callback as MyAccountTranslations)
        // persist is called before schedule, which gets a fixed 1.
        scheduler.workScheduler.schedule(context, 1)
        return null
    }
}
