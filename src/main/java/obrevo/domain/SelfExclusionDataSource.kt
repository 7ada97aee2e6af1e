package obrevo.domain

/** The self-exclusion screen's data source, which its repository is built over. */
class SelfExclusionDataSource
