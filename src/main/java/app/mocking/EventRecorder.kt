/*
 * Holds a synchronized list of factories; iterating it still needs a manual lock on the list.
 */
package app.mocking

import mockcore.InstanceFactory
import java.util.Collections

class EventRecorder {

    val recordedEvents: MutableList<InstanceFactory> = Collections.synchronizedList(mutableListOf())
}
