package rdlcore

/** The responsible-gambling (RDL) settings' configuration, as RdlManager is built with it. */
class RdlConfig
