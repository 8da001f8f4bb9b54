/*
 * View model that builds the market data page URL when it is created and publishes it as a
 * ShowMarketData event.
 */
package ae.mitevel.dari.features.market

import ae.mitevel.dari.commons.analytic.manager.home.HomeAnalytic
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MarketDataViewModel(
    keyValueDatabase: KeyValueDatabase,
    resourcesLoader: ResourcesLoader,
    homeAnalytic: HomeAnalytic
) :
    ViewModel() {
    @JvmField val _event = MutableLiveData<MarketDataEvent>()
    val event = _event

    init {
        // The template takes two values in order: the auth key string, then the language code.
        val url = String.format(
            resourcesLoader.getString(R.string.market_data_webview_url)!!,
            resourcesLoader.getString(R.string.market_data_webview_auth_key),
            if (keyValueDatabase.isEnglish()) "en" else "ar"
        )
        // Because this is set during init, the fragment's observer receives the URL as soon as it
        // subscribes.
        _event.value = MarketDataEvent.ShowMarketData(url)
        homeAnalytic.clickHomeMarketDataWebview()
    }
}
