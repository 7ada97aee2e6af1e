package navigation

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Leads from the start screen into the app: the main screen, with the link the app was opened by. */
class AppNavigator(private val context: Context) {

    fun navigate(uri: Uri?) {
        val intent = Intent().setClassName(context, MAIN_ACTIVITY).setData(uri)
        context.startActivity(intent)
    }

    companion object {
        const val MAIN_ACTIVITY = "com.evdavio.bettingapp.presentation.views.activities.MainActivity"
    }
}
