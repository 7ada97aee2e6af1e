/*
 * Connects the app's analytics hooks to the QuantumMetric SDK, with the shared
 * QuantumMetricState.isStarted flag deciding what runs: start() must come first, since logIn()
 * sends nothing until the flag is set.
 */
package app.analytics

import app.init.AppContext
import com.quantummetric.instrument.EventType
import com.quantummetric.instrument.QuantumMetric

class QuantumMetricTracker(val application: AppContext) : AnalyticsTracker {

    override fun logIn(userName: String, accountId: String) {
        if (QuantumMetricState.isStarted) {
            QuantumMetric.setUserEmailAddress(userName)
            QuantumMetric.sendEvent(
                313,
                accountId,
                EventType.Login)
            QuantumMetric.sendEvent(
                530,
                accountId)
        }

    }

    override fun start() {
        if (!QuantumMetricState.isStarted) {
            QuantumMetric.initialize(
                "YOUR_QM_SUBSCRIPTION",
                "YOUR_QM_UID",
                application
            ).start()
            // Set only after initialize() and start() return, so later start() calls skip the SDK
            // setup.
            QuantumMetricState.isStarted = true
        }
    }

    override fun stop() {
        if (QuantumMetricState.isStarted) {
            QuantumMetric.stop()
            QuantumMetricState.isStarted = false
        }

    }

}
