package bottombarentry

import bottombar.ui.BottomBarViewModel

/** The BottomBar screens' view models as the app component builds them. */
interface BottomBarEntryPoint {
    fun bottomBarViewModel(): BottomBarViewModel
}
