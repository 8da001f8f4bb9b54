/*
 * Models the rows of the profile screen's list as a closed set: a single option row with optional
 * loading, danger and tag count, a group of option rows, and one app-version row.
 */
package ae.mitevel.dari.features.myprofile

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

sealed class MyProfileItem {
    data class OptionItem(
        val option: Option,
        @StringRes var title: Int,
        @DrawableRes val icon: Int,
        val showLoading: Boolean = false,
        val isDanger: Boolean = false,
        var tagCount: Int = -1
    ) : MyProfileItem()

    object AppVersion : MyProfileItem()

    data class OptionsGroup(val items: List<OptionItem>) : MyProfileItem()

}
