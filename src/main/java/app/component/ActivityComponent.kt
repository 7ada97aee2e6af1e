package app.component

import app.clock.ClockProvider
import app.config.ConfigModule
import app.core.CoreModule
import app.di.factories2.CommonUtils
import app.search.SearchNavigator
import app.setup.SetupModule
import app.tracking.TrackingModule
import com.evdavio.core.api.PushGatewayServiceModule
import com.google.android.gms.internal.measurement.Y1_2
import com.google.android.gms.internal.measurement.g0_2
import network.NetworkModule
import result.ResultModule

/** The activity-scoped component: the modules it is built from and the holder's [dependencies]. */
class ActivityComponent(
    val apiModule: Y1_2,
    val webModule: g0_2,
    val utils: CommonUtils,
    val networkModule: NetworkModule,
    val coreModule: CoreModule,
    val searchNavigator: SearchNavigator,
    val setupModule: SetupModule,
    val configModule: ConfigModule,
    val clockProvider: ClockProvider,
    val resultModule: ResultModule,
    val pushGatewayModule: PushGatewayServiceModule,
    val trackingModule: TrackingModule,
    val dependencies: Any,
)
