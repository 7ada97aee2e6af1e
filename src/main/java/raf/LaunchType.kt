package raf

import android.os.Parcelable

/**
 * How the refer-a-friend screen was launched, carried in an Intent as the EXTRA_TYPE extra.
 */
interface LaunchType : Parcelable
