/*
 * Shows the dialog unless the fragment manager has saved state, in which case nothing happens.
 */
package ae.mitevel.dari.commons.ui.extensions

import ae.mitevel.dari.commons.ui.base.BaseDialog

import androidx.fragment.app.FragmentManager

fun BaseDialog<*, *>.showSafely(fragmentManger: FragmentManager, tag: String? = this.tag) {
    if (!fragmentManger.isStateSaved) {
        show(fragmentManger, tag)
    }
}
