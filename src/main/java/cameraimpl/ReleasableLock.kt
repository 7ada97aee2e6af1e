package cameraimpl

import java.util.concurrent.Executor

/** A camera session's serial [executor]: work for the session (config updates) runs on it in turn. */
class ReleasableLock(val executor: Executor)
