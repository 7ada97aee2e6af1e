package profitlossmodels

import app.profitandloss.Category

/** The profit and loss screen's filter settings as the server sends them: the periods, the one selected, the categories and the FAQs. */
data class ProfitAndLossFilter(
    val filters: List<Filter>,
    val selectedFilter: Filter,
    val categories: List<Category>,
    val faqs: List<Faq>,
) {
    /** A period the figures can be filtered by. */
    data class Filter(val id: Long, val name: String)

    /** A question and its answer. */
    data class Faq(val title: String, val description: String)
}
