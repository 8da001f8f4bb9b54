/*
 * Renders the profile screen as a list in which each OptionsGroup row hosts its own nested list of
 * OptionItem rows, and any other item shows the app version. The outer adapter picks a row type
 * for each item, then on bind hands that group's items to the row's nested adapter. The option
 * callback given to the outer adapter is passed down through every group holder to each option
 * holder.
 */
package ae.mitevel.dari.features.myprofile

import ae.mitevel.dari.BuildConfig
import ae.mitevel.dari.commons.ui.base.BaseListAdapter
import ae.mitevel.dari.commons.ui.base.BaseViewHolder
import ae.mitevel.dari.commons.ui.bindings.addDividerDecorator
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.defaultConfigs
import ae.mitevel.dari.features.myprofile.databinding.RowAppVersionBinding
import ae.mitevel.dari.features.myprofile.databinding.RowProfileItemBinding
import ae.mitevel.dari.features.myprofile.databinding.RowProfileItemGroupBinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Both diff lambdas compare items by equality, so a change to any field makes the differ treat the
 * item as a different item rather than an updated one.
 */
class MyProfileAdapter(
    private val onOptionSelected: (MyProfileItem.OptionItem) -> Unit
) : BaseListAdapter<MyProfileItem>(
    { oldItem, newItem -> oldItem == newItem },
    { oldItem, newItem -> oldItem == newItem }
) {
    override fun getItemViewType(position: Int): Int {
        // Anything that is not an OptionsGroup maps to the app version row. Read from the list the
        // adapter shows: a submitted list replaces it only once its diff is done.
        return when (getItem(position)) {
            is MyProfileItem.OptionsGroup -> ID_OPTION_GROUP
            else -> ID_APP_VERSION
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int) =
        when (viewType) {
            // Each group holder creates its own nested adapter once, and that adapter is reused
            // whenever the holder is rebound to another group.
            ID_OPTION_GROUP -> OptionsGroupVH(parent, inflater, onOptionSelected)
            else -> AppVersionVH(parent, inflater)
        }

    // Only group rows need binding, because the version row fills itself in when it is created.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? OptionsGroupVH)?.let {
            // This cast holds because getItemViewType sends only OptionsGroup items to
            // OptionsGroupVH.
            val item = getItem(position) as MyProfileItem.OptionsGroup
            it.itemsAdapter.submitList(item.items)
        }
    }

    class AppVersionVH(
        parent: ViewGroup, inflater: LayoutInflater
    ) : BaseViewHolder<RowAppVersionBinding>(
        RowAppVersionBinding.inflate(inflater, parent, false)
    ) {
        init {
            // The text depends only on the build's version name, so it is set once at creation
            // rather than on every bind.
            binding.versionName =
                binding.root.resources.getString(
                    R.string.app_version,
                    BuildConfig.VERSION_NAME
                )
        }
    }

    class OptionsGroupVH(
        parent: ViewGroup,
        inflater: LayoutInflater,
        onOptionSelected: (MyProfileItem.OptionItem) -> Unit
    ) : BaseViewHolder<RowProfileItemGroupBinding>(
        RowProfileItemGroupBinding.inflate(inflater, parent, false)
    ) {
        val itemsAdapter: OptionsGroupAdapter
        init {
            itemsAdapter = OptionsGroupAdapter(onOptionSelected)
            binding.itemsRV.apply {
                adapter = itemsAdapter
                layoutManager = LinearLayoutManager(context)
                // setHasFixedSize tells the nested list that changes to its content do not change
                // its own size.
                setHasFixedSize(true)
                defaultConfigs()
                addDividerDecorator(R.drawable.divider_profile_item)
            }
        }

        class OptionItemVH(
            parent: ViewGroup,
            inflater: LayoutInflater,
            onOptionSelected: (MyProfileItem.OptionItem) -> Unit
        ) : BaseViewHolder<RowProfileItemBinding>(
            RowProfileItemBinding.inflate(inflater, parent, false)
        ) {
            init {
                val listener: View.OnClickListener = View.OnClickListener {
                    // Before the first bind, item is null and a tap does nothing. Otherwise the
                    // callback runs first. The row then shows the loading image in place of the
                    // next arrow if showLoading is set, and it hides the count in every case, by
                    // changing the views directly.
                    binding.item?.apply {
                        onOptionSelected.invoke(this)
                        if (showLoading) {
                            binding.nextImg.setVisible(false)
                            binding.loadingImg.setVisible(true)
                        }
                        binding.countTV.setVisible(false)
                    }
                }
                // The row and its title both get the listener, so a tap on either one runs the
                // same handling.
                binding.root.setOnClickListener(listener)
                binding.titleTV.setOnClickListener(listener)
            }
        }

        class OptionsGroupAdapter(
            private val onOptionSelected: (MyProfileItem.OptionItem) -> Unit
        ) : BaseListAdapter<MyProfileItem.OptionItem>(
            { oldItem, newItem -> oldItem == newItem },
            { oldItem, newItem -> oldItem == newItem }
        ) {
            override fun onBindViewHolder(
                holder: RecyclerView.ViewHolder,
                position: Int
            ) {
                (holder as OptionItemVH).apply {
                    binding.item = getItem(position)
                }
            }

            override fun onCreateViewHolder(
                parent: ViewGroup,
                inflater: LayoutInflater,
                viewType: Int
            ) = OptionItemVH(parent, inflater, onOptionSelected)

        }

    }

    companion object {
        /**
         * These ids only need to differ from each other, and getItemViewType and
         * onCreateViewHolder must agree on them.
         */
        private const val ID_OPTION_GROUP = 0
        private const val ID_APP_VERSION = 2
    }
}
