package rdlcore

/** The responsible-gambling (RDL) settings pages, read from [dataSource]. */
class RdlRepository(val dataSource: RdlDataSource)
