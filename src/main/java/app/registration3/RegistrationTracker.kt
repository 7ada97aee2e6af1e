package app.registration3

import com.evdavio.core.analytics.dimensiondata.DimensionDataUtils
import com.evdavio.core.analytics.trackingtools.attribution.AttributionTrack

/** Registration's analytics over [dimensionData] and [attribution], as the app's DI builds it; no file calls a member of it yet. */
class RegistrationTracker(val dimensionData: DimensionDataUtils, val attribution: AttributionTrack)
