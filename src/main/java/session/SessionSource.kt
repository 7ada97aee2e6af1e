package session

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's secure local storage: the session's own values, kept apart from the plain local
 * storage and cleared when the session ends.
 */
class SessionSource(context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences("secure_local_storage", Context.MODE_PRIVATE)

    /** The value the session stored, 0 when none is stored. */
    fun getStoredValue(): Int = preferences.getInt(STORED_VALUE, 0)

    fun clear() {
        preferences.edit().clear().apply()
    }

    private companion object {
        const val STORED_VALUE = "stored_value"
    }
}
