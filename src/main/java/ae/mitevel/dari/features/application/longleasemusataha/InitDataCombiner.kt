package ae.mitevel.dari.features.application.longleasemusataha

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and

// Combines the previous result with the property result.
internal object InitDataCombiner : Function2<Result<*>, Result<*>, Result<*>> {

    /**
     * prev is the receiver of and and property its argument; keep that order.
     */
    override fun invoke(
        prev: Result<*>,
        property: Result<*>,
    ): Result<*> = (prev as Result<Any>).and(property as Result<Any>)
}
