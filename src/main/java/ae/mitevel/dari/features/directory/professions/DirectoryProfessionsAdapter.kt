/*
 * Paged RecyclerView adapter that shows professions as rows with an image and routes taps on the
 * row and on its call, email and share icons to four callbacks. Each bound row stores its
 * Profession in the root layout's tag, and the click handlers, set once per view holder, read that
 * tag. As a result, a recycled holder reports the item it currently shows.
 */
package ae.mitevel.dari.features.directory.professions

import ae.mitevel.dari.commons.ui.base.BasePagedListAdapter
import ae.mitevel.dari.commons.ui.base.BaseViewHolder
import ae.mitevel.dari.commons.ui.bindings.imageUrl
import ae.mitevel.dari.core.local.entity.profession.OwnerType
import ae.mitevel.dari.core.local.entity.profession.Profession
import ae.mitevel.dari.features.directory.R
import ae.mitevel.dari.features.directory.databinding.AdapterProfessionItemBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Rows count as the same item when their ids match, and their content is unchanged when the
 * Profession objects are equal.
 */
class DirectoryProfessionsAdapter : BasePagedListAdapter<Profession>(
    { old, new -> old.id == new.id },
    { old, new -> old == new }
) {
    // The callbacks are copied into each holder when it is created, so they must be assigned
    // before the list first inflates rows; later assignments reach only holders created
    // afterwards.
    var onProfessionClickListener: (Profession) -> Unit = {}
    var onCallClickListener: (Profession) -> Unit = {}
    var onEmailClickListener: (Profession) -> Unit = {}
    var onShareClickListener: (Profession) -> Unit = {}

    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ProfessionVH(
            parent,
            inflater,
            onProfessionClickListener,
            onCallClickListener,
            onEmailClickListener,
            onShareClickListener
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null item leaves the holder's previous binding and tag in place.
        getItem(position)?.let {
            (holder as ProfessionVH).binding.apply {
                item = it
                rootLayout.tag = it
                // Individual owners get the person placeholder, and every other owner type gets
                // the entity placeholder.
                val placeHolder = if (it.ownerType == OwnerType.Individual) {
                    ContextCompat.getDrawable(IVImg.context, R.drawable.ic_individual_pholder)
                } else {
                    ContextCompat.getDrawable(IVImg.context, R.drawable.ic_entity_all_pholder)
                }
                // The same drawable, chosen by owner type, is shown while loading and on failure.
                // With a null or blank URL no load is started, the placeholder is shown and a load
                // still pending for this view from an earlier row is dropped.
                IVImg.imageUrl(it.imageUrl, placeHolder, placeHolder)
            }
        }
    }

    class ProfessionVH(
        parent: ViewGroup,
        inflater: LayoutInflater,
        onProfessionClickListener: (Profession) -> Unit,
        onCallClickListener: (Profession) -> Unit,
        onEmailClickListener: (Profession) -> Unit,
        onShareClickListener: (Profession) -> Unit,
    ) : BaseViewHolder<AdapterProfessionItemBinding>(
        AdapterProfessionItemBinding.inflate(inflater, parent, false)
    ) {
        /**
         * The casts assume the row was bound before it is tapped, because the tag is set only in
         * onBindViewHolder.
         */
        init {
            binding.rootLayout.setOnClickListener {
                onProfessionClickListener(binding.rootLayout.tag as Profession)
            }
            binding.IVCall.setOnClickListener {
                onCallClickListener(binding.rootLayout.tag as Profession)
            }
            binding.IVEmail.setOnClickListener {
                onEmailClickListener(binding.rootLayout.tag as Profession)
            }
            binding.IVShare.setOnClickListener {
                onShareClickListener(binding.rootLayout.tag as Profession)
            }
        }
    }
}
