package postlogin

import com.evdavio.feature.auth.domain.data.repository.PostLoginStartRepository_Factory

/** The post-login start binding, over the [repository] factory; [kind] is the id the component gives it. */
class PostLoginStartFactory(@JvmField val repository: PostLoginStartRepository_Factory, @JvmField val kind: Int)
