package login.ui

import androidx.fragment.app.Fragment

/** A screen shown inside a login activity; its close button finishes that activity. */
class ActivityHost2 : Fragment()
