package myaccount

import actions.GameLaunchAction
import android.app.Activity
import android.content.Context
import android.content.Intent
import com.evdavio.bettingapp.presentation.views.activities.MainActivity
import com.evdavio.feature.casino.ui.views.activities.CasinoGameLaunchActivity

/**
 * Opens the app's main screen (the activity named [className]) from [context]. From the game screen it is the action of
 * a link that leads back to the app: the game closes behind it.
 */
class MyAccountTranslations(private val context: Context, private val className: String) : GameLaunchAction {

    constructor(view: CasinoGameLaunchActivity) : this(view, MainActivity::class.java.name)

    override fun execute() {
        val intent = Intent().setClassName(context, className)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        (context as? Activity)?.finish()
    }
}
