/*
 * Runs the limit editing flow by wiring the interactor, the editor and the limit rows together
 * with RxJava streams built in init. A Boolean on confirmationSubject loads limits on the io
 * scheduler. Each response is broadcast through responseSubject and configSubject, then fed with
 * the current selections and amount into the editor and row handlers. Confirm clicks read the
 * latest validation result to call setLimits, and removal clicks call removeLimits. Both paths end
 * in onSuccess, which reloads and closes after a save, and every subscription lives in disposables
 * until onCleared.
 */
package com.evdavio.feature.obrevo.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evdavio.commons.presentation.views.dialogs.BVDialogFragment
import com.evdavio.feature.obrevo.domain.interactors.StakeAndObbeVikInteractor
import com.evdavio.feature.obrevo.domain.interactors.StakeAndObbeVikInteractor.LimitTexts
import com.evdavio.feature.obrevo.domain.interactors.StakeAndObbeVikInteractor.LimitsResponse
import com.evdavio.feature.obrevo.domain.interactors.StakeAndObbeVikInteractor.SaveResponse
import com.evdavio.feature.obrevo.domain.interactors.StakeAndObbeVikInteractor.SetLimitsRequest
import app.parcel.EventLiveData
import io.reactivex.Notification
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.functions.Function4
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import app.ui.messages.CustomNotification

class StakeAndObbeVikViewModel : ViewModel() {
  @Inject
  lateinit var interactor: StakeAndObbeVikInteractor

  @Inject
  lateinit var tracker: CustomNotification

  /**
   * Each value starts a load and is passed to getLimits as its refresh flag; within this class
   * only onSuccess emits here.
   */
  val confirmationSubject: PublishSubject<Boolean> = PublishSubject.create()
  val editor: StakeAndObbeVikEditor = StakeAndObbeVikEditor()
  val limitRows: ComposeWidgets = ComposeWidgets()

  /**
   * True from the start of a load or removal until the next load finishes or fails; a removal is
   * reset only by the reload that onSuccess triggers.
   */
  val isSaving = MutableLiveData<Boolean>()
  /** A request in flight, and a request that went through. */
  @JvmField val loading = MutableLiveData<Boolean>()
  @JvmField val success = MutableLiveData<Boolean>()
  val isVisible = MutableLiveData<Boolean>()
  val isChecked = MutableLiveData<Boolean>()

  val title = MutableLiveData<String>()
  val subtitle = MutableLiveData<String>()
  val infoText = MutableLiveData<String>()

  val dialogEvents = EventLiveData<BVDialogFragment.DialogData>()

  val periodDescription = MutableLiveData<String>()
  val summaryTemplate = MutableLiveData<String>()
  val amountError = MutableLiveData<String>()
  val limitError = MutableLiveData<String>()

  val closeEvents = EventLiveData<Unit>()
  val disposables: CompositeDisposable = CompositeDisposable()
  val responseSubject: PublishSubject<LimitsResponse> = PublishSubject.create()
  /**
   * This is a BehaviorSubject, so onSuccess can read the last texts at once after any completed
   * load.
   */
  val configSubject: BehaviorSubject<LimitTexts> = BehaviorSubject.create()

  init {
    // Latest editor validation result, consumed when the user confirms
    val editorActions = PublishSubject.create<Notification<SetLimitsRequest>>()
    isSaving.value = false
    isChecked.value = false
    isVisible.value = true

    // Bound to the editor as receiver; arity 2 matches its (response, index) call.
    val onEditorResponse = EditorResponseFunction(
      2,
      editor,
      StakeAndObbeVikEditor::class.java,
      "onEditorResponse",
      "onEditorResponse(Lcom/evdavio/feature/obrevo/domain/interactors/StakeAndObbeVikInteractor\$LimitsResponse;I)V",
      0,
    )
    // Each Boolean reloads limits, and switchMapSingle drops an older load still in flight.
    // startWith(-1) lets the first response through withLatestFrom before any category is chosen.
    // An error clears the saving flag, and retry resubscribes so later reloads still run.
    confirmationSubject
      .doOnNext { isSaving.value = true }
      .observeOn(Schedulers.io())
      .switchMapSingle { refresh -> interactor.getLimits(refresh) }
      .observeOn(AndroidSchedulers.mainThread())
      .doOnNext { response ->
        responseSubject.onNext(response)
        // Both subjects emit before onEditorResponse runs, so the combineLatest chains below
        // already see the new response.
        configSubject.onNext(response.texts)
      }
      .withLatestFrom(
        editor.categorySelection.startWith(-1),
        BiFunction<LimitsResponse, Int, Unit> { response, index -> onEditorResponse(response, index) },
      )
      .doOnNext { isSaving.value = false }
      .doOnError { isSaving.value = false }
      .retry()
      .subscribe()
      .addTo(disposables)

    // Reruns editor.onCategoryChange with the latest response on each category change; retry
    // resubscribes after an error.
    Observable
      .combineLatest(
        responseSubject,
        editor.categorySelection,
        BiFunction<LimitsResponse, Int, Unit>(editor::onCategoryChange),
      )
      .retry()
      .subscribe()
      .addTo(disposables)

    Observable
      .combineLatest(
        responseSubject,
        editor.categorySelection,
        BiFunction<LimitsResponse, Int, Unit>(limitRows::onCategoryChange),
      )
      .retry()
      .subscribe()
      .addTo(disposables)

    val onPeriodChange = PeriodChangeFunction(
      3,
      editor,
      StakeAndObbeVikEditor::class.java,
      "onPeriodChange",
      "onPeriodChange(Lcom/evdavio/feature/obrevo/domain/interactors/StakeAndObbeVikInteractor\$LimitsResponse;II)V",
      0,
    )
    // There is no startWith here, so this waits until the category and period selections have each
    // emitted.
    Observable
      .combineLatest(
        responseSubject,
        editor.categorySelection,
        editor.periodSelection,
        Function3<LimitsResponse, Int, Int, Unit> { response, categoryIndex, periodIndex ->
          onPeriodChange(response, categoryIndex, periodIndex)
        },
      )
      .retry()
      .subscribe()
      .addTo(disposables)

    val onEditorAction = EditorActionFunction(
      4,
      editor,
      StakeAndObbeVikEditor::class.java,
      "onEditorAction",
      "onEditorAction(Lcom/evdavio/feature/obrevo/domain/interactors/StakeAndObbeVikInteractor\$LimitsResponse;IILjava/lang/String;)Lio/reactivex/Notification;",
      0,
    )
    val onNextAction = OnNextFunction(
      1,
      editorActions,
      PublishSubject::class.java,
      "onNext",
      "onNext(Ljava/lang/Object;)V",
      0,
    )
    // The seeds let validation run on the first response: category -1 gives no period, so the
    // result is an error and confirm stays off.
    Observable
      .combineLatest(
        responseSubject,
        editor.categorySelection.startWith(-1),
        editor.periodSelection.startWith(-1),
        editor.amountInput.startWith(""),
        Function4<LimitsResponse, Int, Int, String, Notification<SetLimitsRequest>> { response, categoryIndex, periodIndex, amountText ->
          onEditorAction(response, categoryIndex, periodIndex, amountText)
        },
      )
      .doOnNext { onNextAction(it) }
      .subscribe()
      .addTo(disposables)

    limitRows.rowChecks
      .doOnNext(limitRows::onRowCheckChange)
      .retry()
      .subscribe()
      .addTo(disposables)

    limitRows.noLimitChecks
      .doOnNext(limitRows::onNoLimitCheckChange)
      .retry()
      .subscribe()
      .addTo(disposables)

    // Failed saves or removals become an unsaved response, so the chain keeps running and
    // onSuccess reloads without closing.
    val fallbackResponse = SaveResponse(false, null)
    // A click while isConfirmEnabled is true finds an OnNext here, as EditorActionFunction sets
    // both under the same conditions.
    editor.confirmClicks
      .withLatestFrom(
        editorActions,
        BiFunction<Any, Notification<SetLimitsRequest>, SetLimitsRequest> { _, action -> action.value!! },
      )
      .doOnNext(editor::onConfirmation)
      .observeOn(Schedulers.io())
      .switchMapSingle { request -> interactor.setLimits(request).onErrorReturnItem(fallbackResponse) }
      .observeOn(AndroidSchedulers.mainThread())
      .doOnNext(editor::onConfirmationResponse)
      .subscribe(this::onSuccess)
      .addTo(disposables)

    // Builds the removal request from the click, the current category and the latest response, and
    // marks saving before the io call.
    limitRows.removalClicks
      .withLatestFrom(
        editor.categorySelection,
        responseSubject,
        Function3(limitRows::onRemovalConfirmation),
      )
      .doOnNext { isSaving.value = true }
      .observeOn(Schedulers.io())
      .switchMapSingle { request -> interactor.removeLimits(request).onErrorReturnItem(fallbackResponse) }
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(this::onSuccess)
      .addTo(disposables)
  }

  /**
   * Reloads with refresh equal to isSaved, then waits for texts from configSubject and closes only
   * when the save succeeded.
   */
  fun onSuccess(response: SaveResponse) {
    confirmationSubject.onNext(response.isSaved)

    // firstOrError on the BehaviorSubject emits the cached texts at once, or waits for the first
    // load if none has arrived.
    configSubject
      .firstOrError()
      .retry()
      .observeOn(AndroidSchedulers.mainThread())
      .doOnSuccess {
        if (response.isSaved) {
          closeEvents.sendEvent(Unit)
        }
      }
      .subscribe()
      .addTo(disposables)
  }

  /**
   * Disposing stops every stream from init and any pending onSuccess subscriptions.
   */
  public override fun onCleared() {
    disposables.dispose()
  }
}
