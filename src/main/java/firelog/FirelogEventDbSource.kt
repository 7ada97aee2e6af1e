package firelog

import android.app.Application
import com.evdavio.feature.flags.FeatureFlag

/** The store of logged events, as factories2/MultiFeatureFactory kind 2 builds it. No built code reads it yet. */
class FirelogEventDbSource(
    private val application: Application,
    private val featureFlag: FeatureFlag,
)
