package util

/** Edits of immutable lists. */
object ListEdits {

    /** A copy of [list] with the item at [index] replaced by [transform] of it; an index outside the list changes nothing. */
    fun <T> mapAt(list: List<T>, index: Int, transform: (T) -> T): List<T> =
        list.mapIndexed { i, item -> if (i == index) transform(item) else item }
}
