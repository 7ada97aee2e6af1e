package media

import java.util.concurrent.ExecutorService
import zendesk.core.MediaFileResolver

/** Resolves support attachments' media files through [fileResolver], working on [executor]. */
class MediaResolverModule(val fileResolver: MediaFileResolver, val executor: ExecutorService)
