package components

import com.google.android.gms.internal.measurement.Y1_2
import extramodules.ExtraModule

/** A feature component built from two modules and the holder's [dependencies]. */
class TwoModuleComponent(val firstModule: Y1_2, val secondModule: ExtraModule, val dependencies: Any)
