package app.profitandloss

import androidx.lifecycle.MutableLiveData
import io.reactivex.subjects.PublishSubject

class ProfitAndLossState {
    val refreshSignal = PublishSubject.create<Unit>()
    /**
     * tabSelection indexes categories and chartTabSelection indexes filters; each list must be set
     * before its index arrives.
     */
    val tabSelection = PublishSubject.create<Int>()
    val chartTabSelection = PublishSubject.create<Int>()
    /**
     * exportSignal only triggers a refresh request in the view model and carries no payload.
     */
    val exportSignal = PublishSubject.create<Unit>()

    // Combines the selected category id and filter id into one chart request
    val chartConfig = { categoryId: String, filterId: Long -> categoryId to filterId }

    val title = MutableLiveData<String>()
    val subtitle = MutableLiveData<String>()
    val faqs = MutableLiveData<List<Faq>>()
    val filters = MutableLiveData<List<Filter>>()
    val categories = MutableLiveData<List<Category>>()
    val totalLabel = MutableLiveData<String>()
    val totalValue = MutableLiveData<String>()
    val profitLabel = MutableLiveData<String>()
    val profitValue = MutableLiveData<String>()
    val stakeLabel = MutableLiveData<String>()
    val stakeValue = MutableLiveData<String>()
    val currency = MutableLiveData<String>()
    val dateLabel = MutableLiveData<String>()
    val dateValue = MutableLiveData<String>()
    val chartData = MutableLiveData<ChartData>()
    val isChartVisible = MutableLiveData<Boolean>()
    val isLoading = MutableLiveData<Boolean>()
    val selectedFilter = MutableLiveData<Filter>()
    val selectedCategory = MutableLiveData<Category>()
    val emptyMessage = MutableLiveData<String>()
    val isEmpty = MutableLiveData<Boolean>()
    val hasError = MutableLiveData<Boolean>()
    val isRefreshing = MutableLiveData<Boolean>()
    val isOffline = MutableLiveData<Boolean>()
}
