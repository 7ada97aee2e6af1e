package prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's preferences file. Values are written before their keys: putLong(value, key).
 */
class PrefsStore(context: Context) {

    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)

    fun putLong(value: Long, key: String) {
        sharedPreferences.edit().putLong(key, value).apply()
    }

    fun remove(key: String) {
        sharedPreferences.edit().remove(key).apply()
    }
}
