/*
 * One callback object that stands in for many single-method interfaces, so a single class serves
 * as a payment drop-in result, an Rx mapper, a permission result, remote-config task steps, an
 * intent processor, a color transfer function and a player-event dispatch. Each override casts
 * `target` to the one type it needs and throws ClassCastException if the object was built for
 * another role. Only `apply` also reads `kind`, which selects both the cast and the mapping. The
 * class keeps no state of its own beyond the two constructor values.
 */
package pelladex.callbacks

import adapters.FunctionAdapter
import android.graphics.ColorSpace
import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.core.app.ActivityCompat
import betbuildermapping.PellaDexMapper
import colorspace.DoubleTransform
import com.evdavio.apiclient.data.models.pelladex.PellaDexModel
import com.evdavio.apiclient.data.models.pelladex.PelladexOutcomeEditModel
import com.evdavio.feature.casino.ui.mvi.home.HomeProcessor
import com.evdavio.feature.casino.ui.mvi.search.SearchProcessor
import com.evdavio.feature.velderio.domain.models.pelladex.PellaDexDomainDataModel
import com.evdavio.feature.velderio.domain.models.pelladex.PellaDexDomainEditLegModel
import com.evdavio.feature.velderio.domain.models.pelladex.PellaDexDomainModel
import com.evdavio.feature.velderio.domain.models.pelladex.NavigationDomainModel
import com.evdavio.feature.velderio.domain.models.pelladex.SelectionDomainModel
import com.evdavio.feature.velderio.domain.models.pelladex.TutorialModel
import com.braintreepayments.api.DropInActivity
import com.braintreepayments.api.R0_2
import com.google.android.gms.tasks.Task
import com.google.firebase.abt.AbtException
import com.urbanairship.UALog
import com.urbanairship.permission.PermissionsActivity
import io.reactivex.functions.Function
import app.ui.callbacks2.EventDispatcher
import handlers.ResultHandler
import app.ui.callbacks2.ViewActionHandler
import homeactions.HomeActionMapper
import mapping.ValueMapper
import org.json.JSONException
import playback.ListenerRegistry
import player.PlayerEvents
import player.PlayerState
import reactive.EventStream
import reactive.IntentProcessor
import remoteconfig.RemoteConfigClient
import tasks.SuccessStep
import tasks.TaskResults
import tasks.TaskStep

/**
 * `target` is the object each override delegates to; `kind` matters only to `apply`, and the other
 * overrides ignore it.
 */
class CallbackAdapter(val target: Any?, val kind: Int) :
    Function<Any, Any?>,
    DoubleTransform,
    ListenerRegistry.Event,
    R0_2,
    IntentProcessor,
    TaskStep,
    SuccessStep,
    ActivityResultCallback<Boolean> {

    /**
     * A non-null list wins over an error: the list is set on `activity.a.q` and the error is
     * dropped. If both are null, nothing happens.
     */
    override fun a(list: ArrayList<*>?, error: Exception?) {
        val activity = target as DropInActivity
        if (list != null) {
            activity.a.q.setValue(list)
        } else if (error != null) {
            activity.e0(error)
        }
    }

    /**
     * Kinds 1 and 10 both go to ViewActionHandler and kinds 4 and 5 both go to ValueMapper. Kind 7
     * maps a PellaDexModel inline, and any kind not listed, such as 0 or 2, falls to
     * EventDispatcher.
     */
    override fun apply(input: Any): Any? {
        return when (kind) {
            1 -> (target as ViewActionHandler).invoke(input)
            4 -> (target as ValueMapper).invoke(input)
            5 -> (target as ValueMapper).invoke(input)
            7 -> {
                val input2 = input as PellaDexModel
                val id: Long = input2.data.id
                val legComponentsFilter: PelladexOutcomeEditModel? = input2.data.outcome
                val legs = legComponentsFilter?.legs
                // Legs whose `components.K()` is empty are dropped. For each remaining leg, the
                // nested component lists are flattened into one list, so [[a,b],[c]] becomes three
                // SelectionDomainModels a, b, c. If `outcome` or `legs` is null, the result is an
                // empty list.
                val legs1 =
                    legs?.filter { leg -> leg.components.K().isNotEmpty() }
                        ?.map { leg ->
                            val components =
                                leg.components.K()
                                    .map { list ->
                                        list.map { legComponent ->
                                            SelectionDomainModel(
                                                title = legComponent.title,
                                                tags = legComponent.tags,
                                                id = legComponent.id,
                                                relatedSelections = legComponent.relatedSelections,
                                                default = legComponent.default
                                            )
                                        }
                                    }
                                    .flatten()

                            return@map PellaDexDomainEditLegModel(
                                marketId = leg.marketId,
                                components = components
                            )
                        }
                        ?: emptyList()
                val sportId: Long = input2.data.sportId
                val returnDescription: String = input2.data.description
                val additionalFish = input2.data.templates
                val markets = PellaDexMapper.mapMarkets(input2.data.markets)
                // If the outcome or its price is null, `outcome` becomes an empty string rather
                // than null.
                val priceChanges: PelladexOutcomeEditModel? = input2.data.outcome
                val pellaDexDataModel =
                    PellaDexDomainDataModel(
                        id = id,
                        legs = legs1,
                        sportId = sportId,
                        description = returnDescription,
                        templates = additionalFish,
                        markets = markets,
                        outcome = priceChanges?.price ?: ""
                    )
                // The tutorial model is built only when `displayTutorial` is set and there are
                // exactly three items, so indexes 0 to 2 always exist. With 2 or 4 items the
                // result is null, even if `displayTutorial` is true.
                val tutorialModel =
                    if (input2.data.displayTutorial && input2.data.tutorial.size == 3) {
                        val tutorialItems = input2.data.tutorial
                        TutorialModel(
                            tutorialItems[0].icon,
                            tutorialItems[0].description,
                            tutorialItems[1].icon,
                            tutorialItems[1].description,
                            tutorialItems[2].icon,
                            tutorialItems[2].description
                        )
                    } else {
                        null
                    }
                // A missing `priceLowPassFilter` falls back to 1_500 and a missing
                // `outcomeCreationDelay` falls back to 5_000.
                val navigationModel =
                    NavigationDomainModel(
                        priceUrl = input2.navigation.priceUrl,
                        outcomeUrl = input2.navigation.outcomeUrl,
                        priceLowPassFilter = input2.navigation.priceLowPassFilter ?: 1_500L,
                        outcomeCreationDelay = input2.navigation.outcomeCreationDelay ?: 5_000L,
                    )
                PellaDexDomainModel(pellaDexDataModel, tutorialModel, navigationModel)
            }
            9 -> (target as SearchProcessor.ResultMapper).invoke(input)
            10 -> (target as ViewActionHandler).invoke(input)
            13 -> (target as ResultHandler).invoke(input)
            else -> (target as EventDispatcher).invoke(input)
        }
    }

    /**
     * Works only when a pending request exists. It clears `activity.b` before anything else, so a
     * second result for the same request finds null and does nothing.
     */
    override fun onActivityResult(result: Boolean) {
        val granted = result
        val activity = (target as PermissionsActivity)
        val pendingRequest: PermissionsActivity.a_2? = activity.b
        if (pendingRequest != null) {
            activity.b = null
            val permission = pendingRequest.a
            val shouldShowRequestPermissionRationaleAfter =
                ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
            // Time from when the request was recorded (`pendingRequest.c`) to now, in the same
            // unit as System.currentTimeMillis.
            val elapsed = System.currentTimeMillis() - pendingRequest.c
            val shouldShowRequestPermissionRationaleBefore = pendingRequest.b
            UALog.v(
                "Received permission result: permission %s, shouldShowRequestPermissionRationale before: %s, shouldShowRequestPermissionRationale after: %s, granted: %s, time: %s",
                permission,
                shouldShowRequestPermissionRationaleBefore,
                shouldShowRequestPermissionRationaleAfter,
                granted,
                elapsed
            )
            val bundle = Bundle()
            if (granted) {
                bundle.putString("PERMISSION_STATUS", "GRANTED")
            } else {
                bundle.putString("PERMISSION_STATUS", "DENIED")
                // A denial counts as silent only if it came within 2000 and the rationale flag was
                // false both before and after the request. For example, elapsed 800 with both
                // flags false sets SILENTLY_DENIED, while elapsed 2500 or either flag true leaves
                // it unset.
                val answeredQuickly = elapsed <= 2000L
                val rationaleAfter = shouldShowRequestPermissionRationaleAfter
                if (answeredQuickly && !rationaleAfter && !shouldShowRequestPermissionRationaleBefore) {
                    bundle.putBoolean("SILENTLY_DENIED", true)
                }
            }
            // The status bundle is sent with code -1 through `pendingRequest.d`, and only after
            // that is `b0` called on the activity.
            pendingRequest.d.send(-1, bundle)
            activity.b0()
        }
    }

    /**
     * Ignores `result` and returns an already-completed task holding `target`.
     */
    override fun continueOnSuccess(result: Any?): Task<*> {
        return TaskResults.forValue(target as com.google.firebase.remoteconfig.internal.c_2.a_2)
    }

    /**
     * Returns true only when `task.m()` holds. In that case the activated cache's task is reset to
     * a null result and its storage file is deleted, each step under its own lock.
     */
    override fun continueWith(task: Task<*>): Boolean {
        val remoteConfig = (target as RemoteConfigClient)
        var forcedUpdate = false
        if (task.m()) {
            val activatedCache = remoteConfig.activatedCache
            synchronized(activatedCache) {
                activatedCache.cachedContainerTask = TaskResults.forValue(null)
            }
            val storageClient = activatedCache.storageClient
            synchronized(storageClient) {
                storageClient.context.deleteFile(storageClient.fileName)
            }
            // Experiments are replaced only when the task has a value and A/B testing is present.
            // JSON or ABT failures are swallowed, and the method still returns true.
            if (task.i() != null) {
                val experiments = (task.i() as com.google.firebase.remoteconfig.internal.b_2).d
                val abTesting = remoteConfig.abTesting
                if (abTesting != null) {
                    try {
                        abTesting.replaceAllExperiments(RemoteConfigClient.toExperimentInfoMaps(experiments))
                    } catch (e: JSONException) {
                    } catch (e: AbtException) {
                    }
                }
            }
            forcedUpdate = true
        }
        return forcedUpdate
    }

    /**
     * Each incoming action is flat-mapped through a HomeActionMapper of kind 10 for the target
     * HomeProcessor, wrapped in a FunctionAdapter of kind 7.
     */
    override fun process(actions: EventStream): EventStream {
        val mapper = HomeActionMapper(target as HomeProcessor, 10)
        return actions.flatMap(FunctionAdapter(mapper, 7))
    }

    /**
     * Applies the RGB color space's electro-optical transfer function to one channel value.
     */
    override fun transform(value: Double): Double {
        return (target as ColorSpace.Rgb).eotf.applyAsDouble(value)
    }

    /**
     * Here `target` is the PlayerState to report, and the argument is the listener to notify.
     */
    override fun invoke(listener: Any?) {
        (listener as PlayerEvents.Listener).onPlayerStateChanged(target as PlayerState)
    }
}
