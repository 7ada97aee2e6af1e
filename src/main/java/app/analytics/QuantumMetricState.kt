package app.analytics

/** Whether the app has started its Quantum Metric session (QuantumMetricTracker sets and reads it). */
object QuantumMetricState {
    @Volatile
    var isStarted = false
}
