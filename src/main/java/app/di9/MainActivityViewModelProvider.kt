/*
 * Extends ViewModelSource with one accessor that returns the main activity's view model.
 */
package app.di9

import app.lifecycle.ViewModelSource
import com.evdavio.bettingapp.presentation.views.activities.main.MainActivityViewModel

interface MainActivityViewModelProvider : ViewModelSource {

    fun getMainActivityViewModel(): MainActivityViewModel
}
