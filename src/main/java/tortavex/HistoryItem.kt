/*
 * Holds a download status and its translations with value equality: two items are equal exactly
 * when both fields are equal.
 */
package tortavex

import com.evdavio.tortavex.DownloadStatus

class HistoryItem(
    val status: DownloadStatus,
    val translations: Translations,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is HistoryItem) return false

        if (status != other.status) return false
        if (translations != other.translations) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines as 31 * status hash + translations hash, matching the fields equals compares.
        var result = status.hashCode()
        result = 31 * result + translations.hashCode()
        return result
    }

    override fun toString(): String {
        return "History(status=$status, translations=$translations)"
    }
}
