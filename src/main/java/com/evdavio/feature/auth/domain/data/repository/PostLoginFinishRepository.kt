package com.evdavio.feature.auth.domain.data.repository

/** The post-login finish's repository over the post-login [api]. */
class PostLoginFinishRepository(val api: Any)
