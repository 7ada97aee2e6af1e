package intentextras

import android.content.Intent
import android.os.Parcelable
import androidx.core.content.IntentCompat

/** Reads the translations an intent carries under [KEY]. */
object TranslationsExtras {
    const val KEY = "key_accountSelfClose_translations"

    @JvmStatic
    fun read(intent: Intent): Parcelable? = IntentCompat.getParcelableExtra(intent, KEY, Parcelable::class.java)
}
