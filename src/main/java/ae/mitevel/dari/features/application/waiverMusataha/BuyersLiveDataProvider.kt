package ae.mitevel.dari.features.application.waiverMusataha

import ae.mitevel.dari.core.remote.Result

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations

internal class BuyersLiveDataProvider(
    private val controller: WaiverMusatahaController,
) : (Any) -> LiveData<Result<*>> {
    /**
     * The buyer list is read once per call; missing application details give an empty list, not an
     * error.
     */
    override fun invoke(p1: Any): LiveData<Result<*>> = Transformations.map(
        BuyersDataLiveData(
            controller,
            controller.applicationDetails?.buyers ?: emptyList(),
        ),
        BuyersDataMapper(controller),
    )
}
