/*
 * Holds the net-deposit screen's inputs and outputs: two subjects take the refresh and tab-index
 * signals, and the LiveData fields carry what the screen shows. applyFilter fills the tab list,
 * and the view model then looks up each tab index in that list, so the tab list must be filled
 * before an index arrives. apply copies one answer's texts and clears the loading and error flags.
 */
package app.profitandloss

import androidx.lifecycle.MutableLiveData
import app.usecases.DefaultFilter
import app.usecases.NetDeposit
import io.reactivex.subjects.PublishSubject

class NetDepositState {
    /**
     * Each emission makes the view model fetch the filters again and restart its tab handling.
     */
    val refreshSignal = PublishSubject.create<Unit>()
    /**
     * A tab index into filters; downstream, a repeat of the same index is dropped until the next
     * refresh.
     */
    val tabSelection = PublishSubject.create<Int>()

    val title = MutableLiveData<String>()
    val subtitle = MutableLiveData<String>()
    val faqs = MutableLiveData<List<Faq>>()
    val filter = MutableLiveData<Filter>()
    val filters = MutableLiveData<List<Filter>>()
    val totalLabel = MutableLiveData<String>()
    val totalValue = MutableLiveData<String>()
    val balanceLabel = MutableLiveData<String>()
    val balanceValue = MutableLiveData<String>()
    val emptyMessage = MutableLiveData<String>()
    val currency = MutableLiveData<String>()
    val isLoading = MutableLiveData<Boolean>()
    val hasError = MutableLiveData<Boolean>()

    /** The filter tabs the server offers, the first one selected. */
    fun applyFilter(defaultFilter: DefaultFilter) {
        filters.value = defaultFilter.filters
        filter.value = defaultFilter.selected
    }

    /** Shows one filter's figures; loading ends. */
    fun apply(netDeposit: NetDeposit) {
        title.value = netDeposit.title
        subtitle.value = netDeposit.subtitle
        faqs.value = netDeposit.faqs
        totalLabel.value = netDeposit.totalLabel
        totalValue.value = netDeposit.totalValue
        balanceLabel.value = netDeposit.balanceLabel
        balanceValue.value = netDeposit.balanceValue
        currency.value = netDeposit.currency
        emptyMessage.value = netDeposit.emptyMessage
        isLoading.value = false
        hasError.value = false
    }
}
