/*
 * Bundles a title, subtitle and link with a list of BreachedLimit entries for parceling. Each
 * entry is written inline through BreachedLimit's own writeToParcel and read back through its
 * CREATOR. This format therefore depends on BreachedLimit's field order as well as its own.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class BreachedLimits(
    val title: String,
    val subtitle: String,
    val link: String,
    val limits: ArrayList<BreachedLimit>,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(link)
        // Limits are written as a count followed by each entry, without null markers
        dest.writeInt(limits.size)
        for (limit in limits) {
            limit.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<BreachedLimits> {
                override fun createFromParcel(parcel: Parcel): BreachedLimits {
                    val title = parcel.readString()!!
                    val subtitle = parcel.readString()!!
                    val link = parcel.readString()!!
                    val size = parcel.readInt()
                    val limits = ArrayList<BreachedLimit>(size)
                    // Reads back exactly the count written earlier. A count of 0 leaves the list
                    // empty, while a count of 2 consumes two five-field entries in sequence before
                    // returning.
                    repeat(size) { limits.add(BreachedLimit.CREATOR.createFromParcel(parcel)) }
                    return BreachedLimits(title, subtitle, link, limits)
                }

                override fun newArray(size: Int): Array<BreachedLimits?> = arrayOfNulls(size)
            }
    }
}
