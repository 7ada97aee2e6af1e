package registration.form

import com.evdavio.core.bus.Bus

/** The registration form's terms footer; its link posts the terms page's call to action on [bus]. */
class TermsFooter(val bus: Bus)
