package siteoptions

import com.evdavio.feature.oddconverter.domain.OddConverter
import siteoptionsdata.SiteOptionsRepository

/** The top navigation's source: the site options and the odds format the prices show in. */
class TopNavProvider(
    val repository: SiteOptionsRepository,
    val oddConverter: OddConverter,
)
