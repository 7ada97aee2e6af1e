package com.evdavio.feature.casino.domain.models

import android.os.Parcelable
import com.evdavio.apiclient.data.models.account.TranslationsModel
import kotlinx.parcelize.Parcelize

/** The casino lobby's texts by key code, and its categories' texts when the server sent them. */
data class Translations(val texts: Map<String, String> = emptyMap(), val categories: Categories? = null) {

    /** The texts of the casino's category pages; any the server did not send are null. */
    @Parcelize
    data class Categories(
        val title: String?,
        val all: String?,
        val favourites: String?,
        val recentlyPlayed: String?,
        val newGames: String?,
        val popular: String?,
        val collections: String?,
        val empty: String?,
    ) : Parcelable {
        /** The compiled default-arguments form Java callers use: each bit set in [defaults] leaves its field null. */
        constructor(
            title: String?, all: String?, favourites: String?, recentlyPlayed: String?, newGames: String?,
            popular: String?, collections: String?, empty: String?, defaults: Int, marker: Any?,
        ) : this(
            title.takeIf { defaults and 1 == 0 }, all.takeIf { defaults and 2 == 0 },
            favourites.takeIf { defaults and 4 == 0 }, recentlyPlayed.takeIf { defaults and 8 == 0 },
            newGames.takeIf { defaults and 16 == 0 }, popular.takeIf { defaults and 32 == 0 },
            collections.takeIf { defaults and 64 == 0 }, empty.takeIf { defaults and 128 == 0 },
        )
    }
}

/** The server's casino texts as the lobby reads them: each text under its key code. */
fun TranslationsModel.mapToDomainModel(): Translations =
    Translations(translations.orEmpty().associate { it.keycode.orEmpty() to it.text.orEmpty() })
