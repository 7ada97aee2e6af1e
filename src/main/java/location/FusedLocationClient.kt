/*
 * Wraps the Play services location API in a GoogleApi client, built over the activity when one is
 * given and over the context otherwise.
 */
package location

import android.app.Activity
import android.content.Context
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.GoogleApi
import com.google.android.gms.location.LocationServices

/** The fused location provider's client: a GoogleApi over Play services' location API. */
class FusedLocationClient(
    context: Context,
    activity: Activity?,
    api: Api<Api.ApiOptions.NoOptions>,
    options: Api.ApiOptions.NoOptions,
    settings: GoogleApi.Settings,
) : GoogleApi<Api.ApiOptions.NoOptions>(activity ?: context, api, options, settings) {

    companion object {
        @JvmField
        val API: Api<Api.ApiOptions.NoOptions> = LocationServices.API
    }
}
