/*
 * Drives the profit-and-loss and net-deposit screens with RxJava chains that init builds and
 * onCleared disposes. Each chain starts from a subject. The loading steps run on the io scheduler
 * inside switchMap, so a newer signal drops an older request, and they write results to LiveData
 * back on the main thread. A profit-and-loss load needs both a category id and a filter id, which
 * two BehaviorSubjects collect and combineLatest joins. Failed loads call onError and resume with
 * an empty observable, so the outer chain stays subscribed.
 */
package app.profitandloss

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import app.analytics.AnalyticsTracker
import app.callbacks2.ActionDispatcher
import app.livedata.LiveEvent
import app.ui.callbacks2.EventDispatcher
import app.usecases.ChartUseCase
import app.usecases.NetDepositUseCase
import app.usecases.ProfitAndLossUseCase
import app.usecases.TransactionsEvent
import javax.inject.Inject

class ProfitAndLossViewModel : ViewModel() {

    /**
     * The lambdas in init read these lateinit fields only when a signal arrives, so injection must
     * finish before the first refresh or export signal.
     */
    @Inject
    lateinit var netDepositUseCase: NetDepositUseCase

    @Inject
    lateinit var profitAndLossUseCase: ProfitAndLossUseCase

    @Inject
    lateinit var chartUseCase: ChartUseCase

    @Inject
    lateinit var analytics: AnalyticsTracker

    val isLoading = MutableLiveData<Boolean>()
    val isRefreshing = MutableLiveData(false)
    val isEmpty = MutableLiveData<Boolean>()
    val isChartVisible = MutableLiveData<Boolean>()
    val netDepositTabClicks = LiveEvent<Int>()
    val profitAndLossTabClicks = LiveEvent<Int>()

    val netDepositState = NetDepositState()
    val profitAndLossState = ProfitAndLossState()
    val disposables = CompositeDisposable()
    /**
     * Each emission starts an event load, and export taps also feed it.
     */
    val refreshRequests = BehaviorSubject.create<Unit>()
    /**
     * Receives each loaded TransactionsEvent.
     */
    val events = PublishSubject.create<TransactionsEvent>()

    /** The screen's call to action, where it has one. */
    val stateHolder = CtaStateHolder()

    val navigation = ScreenNavigation()

    init {
        // The shared error handler clears only the view model's own isLoading; the states' loading
        // flags keep their values.
        val onError: (Throwable) -> Unit = { isLoading.value = false }
        // Export reuses the event-load path by emitting a refresh request.
        val onExport: (Unit) -> Unit = { refreshRequests.onNext(Unit) }
        val onEvent: (TransactionsEvent) -> Unit = { events.onNext(it) }

        // The net-deposit state shows loading from the start until its first apply.
        netDepositState.isLoading.value = true
        netDepositState.hasError.value = false
        isLoading.value = false
        isEmpty.value = false
        isChartVisible.value = true

        val ioScheduler = Schedulers.io()

        // isLoading is cleared by doOnEach when getEvent succeeds and by onError when it fails.
        // A newer refresh drops an unfinished request.
        val eventsSubscription = refreshRequests
            .doOnNext { ActionDispatcher(this, 12)(it) }
            .observeOn(ioScheduler)
            .switchMap {
                chartUseCase.getEvent().toObservable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(onError)
                    .onErrorResumeNext(Observable.empty())
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnEach { isLoading.value = false }
            .subscribe(onEvent, onError)
        // Adding the subscription to disposables ties its lifetime to onCleared.
        eventsSubscription.addTo(disposables)

        // Refresh fetches the filters, applies them, then follows tab indices. Index i picks
        // filters.value[i], so with filters [Week(1), Month(2)] tab 1 loads id 2. tabSelection is
        // a PublishSubject, so indices sent before the filters arrive are lost. An index outside
        // the list throws, which reaches onError and ends this subscription.
        val netDepositSubscription = netDepositState.refreshSignal
            .switchMap { netDepositUseCase.getFilters().doOnError(onError).onErrorResumeNext(Observable.empty()) }
            .map { it.defaultFilter }
            .doOnEach { isEmpty.value = false }
            .doOnNext(netDepositState::applyFilter)
            .switchMap { netDepositState.tabSelection.distinctUntilChanged() }
            .map { netDepositState.filters.value.orEmpty()[it] }
            .doOnNext { analytics.trackFilter(it.label) }
            .map { it.id }
            .doOnEach { netDepositState.isLoading.value = true }
            .observeOn(ioScheduler)
            .switchMap {
                // Only the latest tab's request is kept, and a failed one emits nothing, so apply
                // does not run for it.
                netDepositUseCase.getNetDeposit(it).toObservable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(onError)
                    .onErrorResumeNext(Observable.empty())
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(netDepositState::apply, onError)
        netDepositSubscription.addTo(disposables)

        // These hold the latest category and filter ids; combineLatest below waits until each has
        // a value.
        val categoryIds = BehaviorSubject.create<String>()
        val filterIds = BehaviorSubject.create<Long>()

        // A tab index selects a category from categories.value. Indices sent before the first
        // refresh signal are lost because nothing is subscribed to tabSelection yet.
        val categorySubscription = profitAndLossState.refreshSignal
            .switchMap { profitAndLossState.tabSelection }
            .map { profitAndLossState.categories.value.orEmpty()[it] }
            .doOnNext { profitAndLossState.selectedCategory.value = it }
            .map { it.id }
            .subscribe(categoryIds::onNext, onError)
        categorySubscription.addTo(disposables)

        // The period index passes through EventDispatcher, and its result must be a Filter. Any
        // other result fails the cast and ends this chain through onError.
        val filterSubscription = profitAndLossState.refreshSignal
            .switchMap { profitAndLossState.chartTabSelection }
            .map { EventDispatcher(profitAndLossState, 16)(it) as Filter }
            .doOnNext { profitAndLossState.selectedFilter.value = it }
            .map { it.id }
            .subscribe(filterIds::onNext, onError)
        filterSubscription.addTo(disposables)

        // doOnEach sets isChartVisible on each answer; a failed load goes to onError and the next
        // refresh loads again.
        val profitAndLossFilterSubscription = profitAndLossState.refreshSignal
            .switchMap { profitAndLossUseCase.getFilters().doOnError(onError).onErrorResumeNext(Observable.empty()) }
            .map { it.defaultFilter }
            .doOnEach { isChartVisible.value = true }
            .distinctUntilChanged()
            .subscribe(profitAndLossState::applyFilter, onError)
        // distinctUntilChanged above skips applyFilter when a refresh returns a DefaultFilter
        // equal to the previous one, so the selection made by taps stays in place.
        profitAndLossFilterSubscription.addTo(disposables)

        // Fires when either id changes, and a pair equal to the last one is dropped. For example,
        // re-tapping category "a" while filter 3 is selected starts no load. Each answer runs
        // applyChart and then apply on the main thread.
        val profitAndLossSubscription = Observables.combineLatest(categoryIds, filterIds)
            .distinctUntilChanged()
            .doOnEach { profitAndLossState.isLoading.value = true }
            .observeOn(ioScheduler)
            .switchMap {
                // The category id goes first and the filter id second; a failed load emits
                // nothing.
                profitAndLossUseCase.getProfitAndLoss(it.first, it.second).toObservable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(onError)
                    .onErrorResumeNext(Observable.empty())
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(profitAndLossState::applyChart)
            .subscribe(profitAndLossState::apply, onError)
        profitAndLossSubscription.addTo(disposables)

        val exportSubscription = profitAndLossState.exportSignal.subscribe(onExport, onError)
        exportSubscription.addTo(disposables)
    }

    /** A category's profit and loss over a filter's period. */
    fun getProfitAndLoss(filterId: Long, categoryId: String) = profitAndLossUseCase.getProfitAndLoss(categoryId, filterId)

    /**
     * Disposing ends every chain that was added to disposables; the subjects remain, but nothing
     * is subscribed to them.
     */
    public override fun onCleared() {
        disposables.dispose()
    }
}
