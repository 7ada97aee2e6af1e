package flags

import androidx.fragment.app.Fragment

/** The feature flags screen; its context is handed on weakly. */
class FlagFragment : Fragment()
