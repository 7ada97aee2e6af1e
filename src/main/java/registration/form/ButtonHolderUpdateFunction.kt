package registration.form

/** An update of a form's [ButtonHolder] (its field and submit button) by each event the keyboard-event consumer takes. */
interface ButtonHolderUpdateFunction : (Any?) -> Unit
