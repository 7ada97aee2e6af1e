package app.registration

import androidx.fragment.app.Fragment

/** A registration screen whose messenger shows over its activity. */
open class RegistrationHost : Fragment()
