package app.torsavik

/**
 * Model class for instant win data
 */
data class TorsaVikModel(
    val torsaVikConfigs: List<TorsaVikConfig>,
    val torsaVikMessage: String,
    val learnMore: String,
    val sportId: Long?
)
