package com.evdavio.core.api

/** The network part that a repository delegates to. */
class NetworkRepositoryDelegate : NetworkRepository
