/*
 * Returns a switch function that ignores its pair and always yields partRequest.
 */
package ae.mitevel.dari.core.repos.leasing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

fun submitApplicationStepFormSwitch(partRequest: MediatorLiveData<*>): (Pair<*, *>) -> LiveData<*> =
    { partRequest }
