/*
 * Empty view model type for the download-and-view dialog, holding no state.
 */
package ae.mitevel.dari.commons.views.dialog.downloadandviewdialog

import androidx.lifecycle.ViewModel

class DownloadAndViewUnitDialogViewModel :
    ViewModel()
