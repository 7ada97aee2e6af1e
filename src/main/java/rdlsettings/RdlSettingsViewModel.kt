package rdlsettings

import androidx.lifecycle.ViewModel

/** The RDL settings' view model, shared by the fragments of one activity. */
class RdlSettingsViewModel : ViewModel()
