package chartparts

/** A legend's form; the data-set interfaces name only its [Transform]. */
abstract class FormComposable {

    /** The shape a data set shows in the legend (`IDataSet.getTransform`); no file names a value. */
    enum class Transform
}
