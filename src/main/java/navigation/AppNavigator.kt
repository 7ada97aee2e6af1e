package navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.evdavio.bettingapp.presentation.views.activities.MainActivity

/** Leads from the start screen into the app: the main screen, with the link the app was opened by. */
class AppNavigator(private val context: Context) {

    fun navigate(uri: Uri?) {
        context.startActivity(Intent(context, MainActivity::class.java).setData(uri))
    }
}
