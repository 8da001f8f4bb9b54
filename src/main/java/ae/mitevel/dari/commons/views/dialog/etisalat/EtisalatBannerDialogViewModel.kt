/*
 * An empty view model, used only as the banner dialog's view model type.
 */
package ae.mitevel.dari.commons.views.dialog.etisalat

import androidx.lifecycle.ViewModel

class EtisalatBannerDialogViewModel : ViewModel() {


}
