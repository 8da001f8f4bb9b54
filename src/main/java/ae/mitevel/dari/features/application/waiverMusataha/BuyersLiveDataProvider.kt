/*
 * Wraps the application's buyers, or an empty list when there are no application details, in a
 * BuyersDataLiveData and passes each of its emissions through BuyersDataMapper.
 */
package ae.mitevel.dari.features.application.waiverMusataha

import androidx.lifecycle.map
import ae.mitevel.dari.core.remote.Result

import androidx.lifecycle.LiveData

internal class BuyersLiveDataProvider(
    private val controller: WaiverMusatahaController,
) : (Any) -> LiveData<Result<*>> {
    override fun invoke(p1: Any): LiveData<Result<*>> = (BuyersDataLiveData(
            controller,
            controller.applicationDetails?.buyers ?: emptyList(),
        )).map(BuyersDataMapper(controller))
}
