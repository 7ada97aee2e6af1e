package app.tags

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A tag of the casino lobby that games can be filtered by, with the category it belongs to. */
@Parcelize
data class CasinoTag(val id: Long, val name: String, val categoryId: Long, val categoryName: String) : Parcelable
