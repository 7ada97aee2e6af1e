package session

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's plain (unencrypted) key-value store, kept in one SharedPreferences file. Koin holds
 * the single instance that the Application and the features share; most callers name it
 * [storage.LocalStorage], the auth components (Java among them) by this name.
 */
class BalanceSource(context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences("local_storage", Context.MODE_PRIVATE)

    /** True once [key] was stored as true; an absent key reads false. */
    fun hasFlag(key: String): Boolean = preferences.getBoolean(key, false)

    /** The value under [key]; [default] when none is stored. */
    fun getBoolean(key: String, default: Boolean): Boolean = preferences.getBoolean(key, default)

    /** Stores [value] under [key]. */
    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    /** Stores [value] under [key]. */
    fun putInt(value: Int, key: String) {
        preferences.edit().putInt(key, value).apply()
    }

    /** Stores [value] under [key]. */
    fun putString(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    /** Forgets the value under [key]. */
    fun remove(key: String) {
        preferences.edit().remove(key).apply()
    }

    /** Forgets every stored value. */
    fun clear() {
        preferences.edit().clear().apply()
    }
}
