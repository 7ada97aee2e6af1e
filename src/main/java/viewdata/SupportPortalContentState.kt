package viewdata

/** The support portal's details, as LoadingView names them; no file builds or reads one yet. */
class SupportPortalContentState
