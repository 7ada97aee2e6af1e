package appnav

import android.content.Context
import com.evdavio.commons.domain.state.AppState

/** Follows the app's state for the activity named [activityClassName] (the main screen), started from [context]. */
class ActivityStateHandler(val context: Context, val activityClassName: String, val appState: AppState)
