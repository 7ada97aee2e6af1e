package presentation

import androidx.lifecycle.ViewModel

/** The application-level view model that the app's Koin module declares. */
class AppViewModel : ViewModel()
