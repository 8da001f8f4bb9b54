/*
 * Supplies the More screen's ViewModel and adapter. Both use the owning fragment's context through
 * requireContext, so the fragment must be attached when they are provided.
 */
package ae.mitevel.dari.features.more.list.di

import ae.mitevel.dari.commons.ui.extensions.getStringByStringResourceName
import ae.mitevel.dari.commons.ui.model.MoreItemType
import ae.mitevel.dari.commons.ui.model.MoreMenuItem
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.database.DariDatabase
import ae.mitevel.dari.features.more.R
import ae.mitevel.dari.features.more.list.FragmentMore
import ae.mitevel.dari.features.more.list.MoreAdapter
import ae.mitevel.dari.features.more.list.MoreViewModel
import dagger.Module
import dagger.Provides

@Module
class MoreModule(val fragment: FragmentMore) {
    @Provides
    fun provideViewModel(db: DariDatabase) =
        MoreViewModel(db.userDao(), ResourcesLoader(fragment.requireContext()))


    @Provides
    fun provideAdapter(): MoreAdapter {
        val context = fragment.requireContext()


        val strings = context.resources.getStringArray(R.array.more_screen_items)
        val iconsTypedArray = context.resources.obtainTypedArray(R.array.more_screen_icons)

        // Items pair with the resource arrays by enum position. For index 2, the third string name
        // is resolved as a string resource and the third icon id is used. A missing or unresolved
        // name gives an empty title, and a missing icon falls back to ic_arrow_back.
        val items = MoreItemType.values().mapIndexed { index, moreItemType ->
            MoreMenuItem(
                moreItemType,
                context.getStringByStringResourceName(strings.getOrNull(index), null) ?: "",
                iconsTypedArray.getResourceId(index, R.drawable.ic_arrow_back),
            )
        }
        // The TypedArray is recycled only after every item has read its icon id.
        iconsTypedArray.recycle()
        return MoreAdapter(items)
    }
}
