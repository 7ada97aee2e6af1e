package com.evdavio.feature.auth.domain.data.repository

/** The post-login start's repository over the post-login [api]. */
class PostLoginStartRepository(val api: Any)
