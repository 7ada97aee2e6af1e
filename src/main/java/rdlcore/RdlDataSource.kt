package rdlcore

/** Where the responsible-gambling (RDL) settings pages are read from. */
interface RdlDataSource
