package activityhost

import android.app.Activity
import java.lang.ref.WeakReference

/** Holds an activity only weakly, so holding it does not keep the activity alive. */
class WeakActivityHost<T : Activity>(val reference: WeakReference<T>)
