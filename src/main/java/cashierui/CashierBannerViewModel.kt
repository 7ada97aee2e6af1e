package cashierui

import androidx.lifecycle.ViewModel
import cashierdomain.CashierData
import com.evdavio.apiclient.data.services.offers.BannersApiService

/** The cashier's banner view model over the banners service and the cashier's data. */
class CashierBannerViewModel(val banners: BannersApiService, val cashierData: CashierData) : ViewModel()
