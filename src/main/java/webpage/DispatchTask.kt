/*
 * Each instance runs exactly one branch when run is called. The integer fixed at construction
 * picks the branch, and the target is cast to the type that branch expects, so a mismatched pair
 * fails with a ClassCastException at run time. Many branches make a single call on the target.
 * Branch 1 carries a full installation refresh: it reads the stored entry under locks, then
 * registers or refreshes the token with no lock held. After that it writes the result back under
 * the same locks and finally notifies listeners.
 */
package webpage

import app.composables.ActionFunction0
import android.text.TextUtils
import android.view.View
import app.coroutines.context.RacesWidgetRefreshBlock
import com.appsflyer.AFLogger
import com.appsflyer.internal.AFh1wSDK
import com.appsflyer.internal.AFj1lSDK
import com.evdavio.feature.velderio.ui.presenters.widgets.RacesWidgetPresenter
import com.evdavio.feature.velderio.ui.views.dialogs.BaseListMvpDialogFragment
import com.evdavio.feature.velderio.ui.views.fragments.calrinex.CalrinexResultFragment
import com.google.firebase.installations.FirebaseInstallationsException
import com.urbanairship.UALog
import com.urbanairship.analytics.Analytics
import concurrency.CoroutineLauncher
import concurrency.JobHandle
import coroutine.ScopeProvider
import deferred.DeferredAction
import dispatch.ComposeWidgets
import installations.InstallationsManager
import installations.ProcessLock
import logging.DebugLogger
import messages.AnalyticsLogMessage
import persistence.InstallationStore.RegistrationStatus
import java.io.IOException
import tasks.PayloadHandler
import tasks.TaskHolder

// Runs one of several deferred actions on the target, selected by taskType.
class DispatchTask(val target: Any, val taskType: Int) :
    Runnable {
    override fun run() {
        // Values 0 through 11 have their own branches, and any other value, negative ones
        // included, falls to else. That branch hides the dialog's list container, and a null
        // container leaves nothing changed.
        when (taskType) {
            0 -> {
                DebugLogger.log("CalrinexResultFragment Update view index")
                (target as CalrinexResultFragment).adapter?.notifyDataSetChanged()
            }

            1 -> {
                val manager = target as InstallationsManager
                val lock = InstallationsManager.lock
                // The entry is read while holding both the shared InstallationsManager.lock and a
                // ProcessLock. The finally releases the process lock even if readEntry throws, and
                // the safe call skips release when acquire returns null.
                val entry = synchronized(lock) {
                    val app = manager.app
                    app.checkNotDeleted()
                    val processLock = ProcessLock.acquire(app.context)
                    try {
                        manager.store.readEntry()
                    } finally {
                        processLock?.release()
                    }
                }
                // Entries that are neither REGISTER_ERROR nor UNREGISTERED get a token fetch only
                // when tokenChecker reports them expired; otherwise run returns early with nothing
                // written or notified. Entries in error or unregistered go to registerInstallation
                // instead.
                val updated = try {
                    if (entry.registrationStatus() != RegistrationStatus.REGISTER_ERROR &&
                        entry.registrationStatus() != RegistrationStatus.UNREGISTERED
                    ) {
                        if (!manager.tokenChecker.isTokenExpired(entry)) {
                            return
                        }
                        manager.fetchAuthToken(entry)
                    } else {
                        manager.registerInstallation(entry)
                    }
                } catch (e: FirebaseInstallationsException) {
                    manager.notifyError(e)
                    return
                }
                // The fetch or registration above runs with no lock held, so the write takes both
                // locks again in the same order as the read.
                synchronized(lock) {
                    val app = manager.app
                    app.checkNotDeleted()
                    val processLock = ProcessLock.acquire(app.context)
                    try {
                        manager.store.writeEntry(updated)
                    } finally {
                        processLock?.release()
                    }
                }
                // Listeners fire only when the installation ID differs between the read entry and
                // the updated one; TextUtils.equals treats two nulls as equal. Holding the
                // manager's monitor guards idListeners here and cachedId below.
                synchronized(manager) {
                    if (manager.idListeners.size != 0 &&
                        !TextUtils.equals(entry.installationId, updated.installationId)
                    ) {
                        for (listener in manager.idListeners) {
                            listener.onIdChanged()
                        }
                    }
                }
                // cachedId is refreshed only for a REGISTERED result, so other outcomes keep the
                // previous cached value.
                if (updated.registrationStatus() == RegistrationStatus.REGISTERED) {
                    val id = updated.installationId
                    synchronized(manager) {
                        manager.cachedId = id
                    }
                }
                // There are three outcomes. REGISTER_ERROR reports a generic exception,
                // NOT_GENERATED or ATTEMPT_MIGRATION reports an IOException asking for a retry,
                // and every other status is passed to notifyStateReached.
                if (updated.registrationStatus() == RegistrationStatus.REGISTER_ERROR) {
                    manager.notifyError(FirebaseInstallationsException())
                } else {
                    val status = updated.status
                    if (status != RegistrationStatus.NOT_GENERATED &&
                        status != RegistrationStatus.ATTEMPT_MIGRATION
                    ) {
                        manager.notifyStateReached(updated)
                    } else {
                        manager.notifyError(IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."))
                    }
                }
            }

            2 -> {
                (target as ActionFunction0).invoke()
            }

            3 -> {
                (target as androidx.media3.ui.c_2).o()
            }

            4 -> {
                (target as JobHandle).e(null)
            }

            5 -> {
                (target as Function0<*>).invoke()
            }

            // The event store is cleared under events.lock, so the clear cannot interleave with
            // other code holding that lock.
            6 -> {
                val analytics = target as Analytics
                UALog.i(message = AnalyticsLogMessage.INSTANCE)
                val events = analytics.i
                synchronized(events.lock) {
                    events.store.clear()
                }
            }

            7 -> {
                AFLogger.a(target as Array<AFh1wSDK>)
            }

            8 -> {
                AFj1lSDK.b(target as AFj1lSDK)
            }

            9 -> {
                (target as DeferredAction).perform()
            }

            // Launches a RacesWidgetRefreshBlock for the presenter in the scope ScopeProvider
            // gives for it, on ComposeWidgets.dispatcher.
            10 -> {
                val presenter = target as RacesWidgetPresenter
                CoroutineLauncher.launch(
                    ScopeProvider.scopeOf(presenter),
                    ComposeWidgets.dispatcher,
                    null,
                    RacesWidgetRefreshBlock(presenter, null),
                    2
                )
            }

            // Only the entry's payload is handed on, not the entry itself.
            11 -> {
                PayloadHandler.handle((target as TaskHolder.Entry).payload)
            }

            else -> {
                (target as BaseListMvpDialogFragment<*, *>).listContainer?.visibility = View.GONE
            }
        }
    }
}
