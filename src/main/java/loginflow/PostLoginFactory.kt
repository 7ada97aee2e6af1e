package loginflow

import postlogin.PostLoginStartFactory
import usecases.PostLoginFinishFactory
import javax.inject.Provider

/** The post-login flow's binding: its [start] and [finish] steps, the [input], the login [settings] and the [sharedContext]. */
class PostLoginFactory(
    @JvmField val start: PostLoginStartFactory,
    @JvmField val input: Provider<*>,
    @JvmField val settings: Provider<*>,
    @JvmField val finish: PostLoginFinishFactory,
    @JvmField val sharedContext: Provider<*>,
)
