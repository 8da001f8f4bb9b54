package ae.mitevel.dari.commons.views.dialog.verifying

import androidx.lifecycle.ViewModel

/**
 * The verifying dialog only shows a message; it has no state or events of its own.
 */
class VerifyingDialogViewModel : ViewModel()
