package login.ui

import androidx.fragment.app.Fragment

/**
 * The authenticator set-up step that shows the key to copy (its copy row's button puts the key on
 * the clipboard).
 */
class ClipboardFragment : Fragment()
