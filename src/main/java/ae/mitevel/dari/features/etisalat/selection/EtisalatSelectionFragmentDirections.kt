/*
 * Describes navigation to the success screen: the factory wraps a reference number in directions
 * whose bundle carries it under the key refNum.
 */
package ae.mitevel.dari.features.etisalat.selection

import ae.mitevel.dari.features.etisalat.R

import android.os.Bundle

import androidx.navigation.NavDirections

class EtisalatSelectionFragmentDirections private constructor() {
    data class ToEtisalatSuccessFragment(val refNum: String) : NavDirections {
        override val actionId: Int = R.id.toEtisalatSuccessFragment
        override val arguments: Bundle
            get() {
            val result = Bundle()
            result.putString("refNum", refNum)
            return result
        }
    }

    companion object {

        fun toEtisalatSuccessFragment(refNum: String): NavDirections =
            ToEtisalatSuccessFragment(refNum)
    }
}
