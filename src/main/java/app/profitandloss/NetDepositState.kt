package app.profitandloss

import androidx.lifecycle.MutableLiveData
import io.reactivex.subjects.PublishSubject

class NetDepositState {
    /**
     * tabSelection carries an index into filters, not an id, so filters must hold the list before
     * an index is emitted.
     */
    val refreshSignal = PublishSubject.create<Unit>()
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
}
