package gamelaunch

import android.content.Context
import com.evdavio.feature.casino.domain.GameLauncher

/** Launches casino games through [launcher] from [context], with [activityName] the activity that hosts them. */
class GameLauncherAction(val context: Context, val activityName: String, val launcher: GameLauncher)
