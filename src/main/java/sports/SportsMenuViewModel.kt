package sports

import androidx.lifecycle.ViewModel
import app.navigation3.NavigationItemFactory

/** The sports menu's view model: [navigationMapper] turns the server's navigation items into the menu's rows. */
class SportsMenuViewModel(val navigationMapper: NavigationItemFactory) : ViewModel()
