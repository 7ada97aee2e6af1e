package utils

import androidx.work.impl.utils.IdGenerator
import java.util.concurrent.Callable

/** Draws the next alarm-manager id from the generator (run inside a database transaction). */
class NextIdCallable(private val idGenerator: IdGenerator) : Callable<Int> {
    override fun call(): Int = idGenerator.nextAlarmManagerId()
}
