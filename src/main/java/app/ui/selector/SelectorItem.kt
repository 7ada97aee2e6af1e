/*
 * Holds one selector row's state: its value, selected and enabled flags, the two text colours and
 * a LambdaDispatcher, rendered with the item_selector layout.
 */
package app.ui.selector

import android.content.res.ColorStateList
import com.evdavio.R
import renderable.RecyclerItem

class SelectorItem<T> : RecyclerItem { override val renderableId: Int get() = R.layout.item_selector

    @JvmField var value: T? = null
    @JvmField var selected: Boolean = false
    /**
     * Both colours and action are lateinit and must be assigned before the item is bound.
     */
    lateinit var selectedTextColor: ColorStateList
    lateinit var defaultTextColor: ColorStateList
    lateinit var action: LambdaDispatcher
    @JvmField var enabled: Boolean = false

    override fun toString() = value.toString()
}
