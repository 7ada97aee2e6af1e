/*
 * Holds optional strings, a version code, a mandatory flag, a URL and an optional minimum SDK
 * level, and flattens them to and from an Android Parcel. A Parcel keeps no field names, so
 * writeToParcel and Creator.createFromParcel must handle the fields in exactly the same order.
 */
package com.evdavio.commons.domain.state

import android.os.Parcel
import android.os.Parcelable

data class Handshake(
  val title: String? = null,
  val text: String? = null,
  val buttonLabel: String? = null,
  val applicationId: String? = null,
  val versionCode: Int = 0,
  val mandatory: Boolean = false,
  val url: String = "",
  val minSdkVersion: Int? = null
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  /**
   * The Boolean goes out as 1 or 0 and is read back as any non-zero value meaning true.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(this.title)
    dest.writeString(this.text)
    dest.writeString(this.buttonLabel)
    dest.writeString(this.applicationId)
    dest.writeInt(this.versionCode)
    dest.writeInt(if (this.mandatory) 1 else 0)
    dest.writeString(this.url)
    // presence flag first, then the value itself
    val minSdkVersion = this.minSdkVersion
    if (minSdkVersion == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(minSdkVersion)
    }
  }

  class Creator : Parcelable.Creator<Handshake> {
    /**
     * Kotlin evaluates arguments left to right, so the reads follow the write order. The last
     * argument reads the presence flag before the value: 1 then 21 gives 21, and a lone 0 gives
     * null.
     */
    override fun createFromParcel(parcel: Parcel) = Handshake(
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readInt(),
      parcel.readInt() != 0,
      parcel.readString()!!,
      if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun newArray(size: Int) = arrayOfNulls<Handshake>(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Handshake> = Creator()
  }
}
