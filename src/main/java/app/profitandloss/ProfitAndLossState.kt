package app.profitandloss

import androidx.lifecycle.MutableLiveData
import app.usecases.DefaultFilter
import com.github.mikephil.charting.components.LimitLine
import app.usecases.ProfitAndLoss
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

    /** The taps that ask for the figures again (the title, the details), the retry, and the option chosen in the filters. */
    val refreshButtonClicked = PublishSubject.create<Unit>()
    val retryForHandeye = PublishSubject.create<Unit>()
    val optionSelected = PublishSubject.create<Any>()

    val chartConfig = MutableLiveData<ChartConfig>()
    val chartAnimate = MutableLiveData<Boolean>()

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

    /** The period tabs' selection (an index into filters), as the period radio group sends it. */
    val periodSubject: PublishSubject<Int>
        get() = chartTabSelection

    /** The periods and categories the server offers, with the period selected first. */
    fun applyFilter(defaultFilter: DefaultFilter) {
        filters.value = defaultFilter.filters
        categories.value = defaultFilter.categories
        selectedFilter.value = defaultFilter.selected
    }

    /** The running profit's chart, animated in, with its zero line; an empty one (no bets in the period) hides it. */
    fun applyChart(profitAndLoss: ProfitAndLoss) {
        val chart = profitAndLoss.chart
        chartConfig.value = ChartConfig(chart.xAxisStartLabel == chart.xAxisEndLabel, LimitLine(0f, chart.zeroLineLabel))
        chartAnimate.value = true
        chartData.value = chart
        isChartVisible.value = !chart.isEmpty()
    }

    /** Shows a category's figures for the period; loading ends. */
    fun apply(profitAndLoss: ProfitAndLoss) {
        title.value = profitAndLoss.title
        subtitle.value = profitAndLoss.subtitle
        faqs.value = profitAndLoss.faqs
        totalLabel.value = profitAndLoss.totalLabel
        totalValue.value = profitAndLoss.totalValue
        profitLabel.value = profitAndLoss.profitLabel
        profitValue.value = profitAndLoss.profitValue
        stakeLabel.value = profitAndLoss.stakeLabel
        stakeValue.value = profitAndLoss.stakeValue
        currency.value = profitAndLoss.currency
        dateLabel.value = profitAndLoss.dateLabel
        dateValue.value = profitAndLoss.dateValue
        emptyMessage.value = profitAndLoss.emptyMessage
        isEmpty.value = profitAndLoss.emptyMessage != null
        isLoading.value = false
        hasError.value = false
    }
}
