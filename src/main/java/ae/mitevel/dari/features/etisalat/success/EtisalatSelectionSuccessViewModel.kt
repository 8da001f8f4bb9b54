/*
 * Holds the reference number fixed at construction for the success screen.
 */
package ae.mitevel.dari.features.etisalat.success

import androidx.lifecycle.ViewModel

class EtisalatSelectionSuccessViewModel(
    val refNumber: String
) : ViewModel()
