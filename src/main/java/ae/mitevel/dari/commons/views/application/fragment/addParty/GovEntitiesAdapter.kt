/*
 * Shows a paged list of GovEntity rows where at most one row is checked, tracked by companyId.
 * Each GovEntityVH gets a callback from the adapter. A click on a row or its radio button passes
 * the bound entity to that callback, which updates checkedCompanyId, refreshes the old and new
 * rows, and then calls onEntityChecked. bind compares each item with checkedCompanyId, so the
 * checked state survives view recycling. When canSelect is false, no click listeners are attached.
 */
package ae.mitevel.dari.commons.views.application.fragment.addParty

import ae.mitevel.dari.commons.ui.base.BasePagedListAdapter
import ae.mitevel.dari.commons.ui.base.BaseViewHolder
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.isAr
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.views.databinding.ItemGovEntityBinding
import ae.mitevel.dari.core.remote.response.GovEntity

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton

import androidx.recyclerview.widget.RecyclerView

/**
 * The paging diff treats two items as the same row when their companyId matches, and as unchanged
 * when they are equal.
 */
class GovEntitiesAdapter(
    val canSelect: Boolean = true,
    val onEntityChecked: (GovEntity) -> Unit
) :
    BasePagedListAdapter<GovEntity>(
        { old, new ->
            old.companyId == new.companyId
        },
        { old, new ->
            old == new
        }
    ) {

    // A value of -1 means no row is checked; it is also stored when the clicked entity has a null
    // companyId.
    var checkedCompanyId: Long = -1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Paged snapshots may hold null placeholders, which are left unbound.
        val item = getItem(position) ?: return
        (holder as GovEntityVH).bind(item, item.companyId == checkedCompanyId)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return GovEntityVH(
            parent,
            inflater,
            canSelect,
            { checkedEntity ->
                val items = snapshot()
                // This lookup runs before checkedCompanyId is reassigned, so it finds the
                // previously checked row, or -1 when there is none.
                val unCheckPosition = items.indexOfFirst { it?.companyId == checkedCompanyId }
                checkedCompanyId = checkedEntity.companyId ?: -1
                if (unCheckPosition >= 0) notifyItemChanged(unCheckPosition, checkedCompanyId)

                val checkPosition = items.indexOfFirst { it?.companyId == checkedCompanyId }
                notifyItemChanged(checkPosition, checkedCompanyId)
                onEntityChecked.invoke(checkedEntity)
            }
        )
    }

    class GovEntityVH(
        parent: ViewGroup,
        inflater: LayoutInflater,
        canSelect: Boolean,
        onChecked: (GovEntity) -> Unit
    ) :
        BaseViewHolder<ItemGovEntityBinding>(ItemGovEntityBinding.inflate(inflater, parent, false)) {

        init {
            binding.radioButton.setVisible(canSelect)
            if (canSelect) {
                binding.radioButton.setOnClickListener {
                    if (it is RadioButton) {
                        // bind stores the entity in the tag, so a click reports whatever the
                        // recycled view currently shows.
                        val entity = it.tag as? GovEntity ?: return@setOnClickListener
                        it.isChecked = true
                        onChecked.invoke(entity)
                    }
                }
                binding.rootView.setOnClickListener {
                    // A row click goes through the radio button's listener, so both paths behave
                    // the same way.
                    binding.radioButton.performClick()
                }
            }
        }

        fun bind(entity: GovEntity, isChecked: Boolean) {
            val context = binding.rootView.context
            val isArabic = context.isAr()
            binding.apply {
                radioButton.tag = entity
                radioButton.isChecked = isChecked

                companyNameTV.text =
                    (entity.companyNameAr.ifArabic(isArabic) then entity.companyNameEn)
                companyLicenseNumber.text = entity.tradeLicenseNumber
            }
        }
    }
}
