package media

import app.di4.Provider2
import zendesk.core.MediaFileResolver

/** Hands out the support SDK's media file [resolver] on each get(). */
class MediaFileResolverProvider(private val resolver: MediaFileResolver) : Provider2<MediaFileResolver> {
    override fun get(): MediaFileResolver = resolver
}
