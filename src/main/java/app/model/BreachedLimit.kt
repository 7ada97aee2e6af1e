/*
 * Carries one breached limit's labels, amounts and period across Android parcels. writeToParcel
 * emits the five fields in constructor order and CREATOR reads them back in exactly that order, so
 * any change to one side must be made to the other.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class BreachedLimit(
    val typeTitle: String,
    val typeAmount: Double,
    val remainingTitle: String,
    val remainingAmount: Double,
    val period: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(typeTitle)
        dest.writeDouble(typeAmount)
        dest.writeString(remainingTitle)
        dest.writeDouble(remainingAmount)
        dest.writeString(period)
    }

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<BreachedLimit> {
                // Each readString is forced non-null, so a null string in the parcel, or a parcel
                // written in a different field order, throws here instead of building an object.
                override fun createFromParcel(parcel: Parcel) =
                    BreachedLimit(
                        parcel.readString()!!,
                        parcel.readDouble(),
                        parcel.readString()!!,
                        parcel.readDouble(),
                        parcel.readString()!!,
                    )

                override fun newArray(size: Int): Array<BreachedLimit?> = arrayOfNulls(size)
            }
    }
}
