package app.di9

import com.evdavio.bettingapp.presentation.views.activities.main.MainActivityViewModel

/** The main screen's view model, built anew on each call. */
interface MainEntryPoint {

    fun mainActivityViewModel(): MainActivityViewModel
}
