package usecases

import com.evdavio.feature.auth.domain.data.repository.PostLoginFinishRepository_Factory

/** The post-login finish binding, over the [repository] factory; [kind] is the id the component gives it. */
class PostLoginFinishFactory(@JvmField val repository: PostLoginFinishRepository_Factory, @JvmField val kind: Int)
