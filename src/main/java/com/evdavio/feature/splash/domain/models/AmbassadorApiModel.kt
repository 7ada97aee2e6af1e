package com.evdavio.feature.splash.domain.models

/**
 * The splash's ambassador answer from the server, and the app's model of it. No line of the app
 * reads a field of either, so they hold none.
 */
class AmbassadorApiModel

class Ambassador

fun AmbassadorApiModel.mapToAmbassador(): Ambassador = Ambassador()
