package imageviewholders

import app.velderio.state2.MediaUri
import rows.BaseRow

/** A row that shows the picture of [media], an item of the media [mediaId]. */
class ImageRow(val mediaId: Long, val media: MediaUri) : BaseRow
