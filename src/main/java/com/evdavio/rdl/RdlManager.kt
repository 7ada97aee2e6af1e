package com.evdavio.rdl

import rdlcore.RdlConfig
import rdlcore.RdlRepository

/**
 * The responsible-gambling (RDL) settings: their configuration and where they are read from. Only
 * its construction (branch 3 of RetrofitServiceFactory) is in the app's code; nothing builds that
 * branch or calls a member of it.
 */
class RdlManager(val config: RdlConfig, val repository: RdlRepository)
