/*
 * A RecyclerView that lists law firm representatives taken from a LawFirmsField, followed by a
 * footer row that asks for another entry. Callers set addLawFirmField and the three listener
 * lambdas, then call rebind, which pushes the field's values into LawFirmAdapter and updates
 * visibility and footer text. Each row's holder remembers the LawFirmDetails bound to it, so its
 * edit and remove buttons report that item through callbacks passed down at construction.
 */
package ae.mitevel.dari.commons.views.application

import ae.mitevel.dari.commons.views.R
import ae.mitevel.dari.commons.ui.base.BaseListAdapter
import ae.mitevel.dari.commons.ui.base.BaseViewHolder
import ae.mitevel.dari.commons.ui.bindings.setItemDecorationSpacing
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.views.databinding.ItemLawFirmBinding
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.isAr
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.extensions.getRepresentativeTypeStringRes
import ae.mitevel.dari.commons.views.adapter.TextFooterAdapter
import ae.mitevel.dari.core.local.entity.application.LawFirmsField
import ae.mitevel.dari.core.local.entity.drc.LawFirmDetails
import ae.mitevel.dari.core.local.entity.drc.RepresentativeType

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.text.SimpleDateFormat
import java.util.Locale

class AddLawFirmView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr), ReBindableView {
    val lawFirmsAdapter: LawFirmAdapter
    val showMoreAdapter: TextFooterAdapter

    var addLawFirmField: LawFirmsField? = null

    override val key: String?
        get() = this.addLawFirmField?.key

    var onEditListener: (LawFirmDetails) -> Unit = {}
    var onDeleteListener: (LawFirmDetails) -> Unit = {}
    var onAddMoreListener: () -> Unit = {}

    init {
        // The adapter receives lambdas that read onEditListener and onDeleteListener when a click
        // happens, not their values at init, so listeners assigned after construction are still
        // called.
        this.lawFirmsAdapter =
            LawFirmAdapter(
                { onEditListener(it) }
            ) { onDeleteListener(it) }

        this.showMoreAdapter = TextFooterAdapter().apply {
            footerText = ("+ ${context.getString(R.string.add_law_firm)}")
            onAddClick = { onAddMoreListener() }
            showFooter = (true)
        }

        // ConcatAdapter shows every law firm row first and the add footer last, as one list.
        this.adapter = ConcatAdapter(lawFirmsAdapter, showMoreAdapter)
        this.layoutManager = LinearLayoutManager(context)
        this.isNestedScrollingEnabled = false
        // Adds spacing between items from the spacing_1 dimension.
        setItemDecorationSpacing(
            0,
            resources.getDimensionPixelSize(R.dimen.spacing_1)
        )
    }

    /**
     * Does nothing while addLawFirmField is null. A new ArrayList is submitted on each call, so
     * the adapter gets a distinct list instance even when the field's own list was changed in
     * place.
     */
    override fun rebind() {
        this.addLawFirmField?.let { field ->
            this.lawFirmsAdapter.submitList(ArrayList(field.values))
            setVisible(this, field.isHidden.not())
            // An empty field shows the add_law_firm label; one or more entries switch it to
            // add_more.
            this.showMoreAdapter.footerText = (
                "+ ${context.getString(if (field.values.isEmpty()) R.string.add_law_firm else R.string.add_more)}"
            )
        }
    }

    /**
     * Rows count as the same item when userId matches, and as unchanged only when the whole
     * LawFirmDetails is equal.
     */
    class LawFirmAdapter(
        val onEditListener: (LawFirmDetails) -> Unit,
        val onDeleteListener: (LawFirmDetails) -> Unit
    ) : BaseListAdapter<LawFirmDetails>(
        { oldItem, newItem -> oldItem.userId == newItem.userId },
        { oldItem, newItem -> oldItem == newItem }
    ) {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            inflater: LayoutInflater,
            viewType: Int,
        ): RecyclerView.ViewHolder {
            return LawFirmVH(parent, inflater, onEditListener, onDeleteListener)
        }

        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int
        ) {
            // This cast relies on onCreateViewHolder creating only LawFirmVH holders.
            holder as LawFirmVH
            with(holder) {
                val item = getItem(position)
                // Storing the item on the holder lets the click listeners, set once in the
                // holder's init, act on whichever item is currently bound.
                this.lawFirm = item
                with(this.binding) {
                    val isAr = root.context.isAr
                    val resources = root.resources

                    lawyerNameTV.text =
                        item.representative?.nameAr.ifArabic(isAr) then item.representative?.nameEn
                    // The label uses a 1-based index: position 0 shows "#1" followed by the
                    // representative string.
                    lawyerIndexTV.text = "#${position + 1} ${resources.getString(R.string.representative)}"

                    lawyerEID.text = item.representative?.eid
                    // Dates use the holder's dd/MM/yyyy formatter; a null date or representative
                    // sets the text to null.
                    lawyerEIDIssueDate.text = item.representative?.passportIssueDate?.let { sdf.format(it) }
                    lawyerEIDExpireDate.text = item.representative?.passportExpiryDate?.let { sdf.format(it) }
                    lawyerNationality.text = item.representative?.nationalityAr.ifArabic(isAr) then item.representative?.nationalityEn
                    lawyerPhoneNumber.text = item.representative?.phoneNumber
                    lawyerEmail.text = item.representative?.email
                    binding.representativeType.apply {
                        // The text is cleared for None so a recycled row does not keep the
                        // previous row's type.
                        if (item.representativeType != RepresentativeType.None) {
                            text = resources.getString(item.representativeType.getRepresentativeTypeStringRes())
                        } else {
                            text = null
                        }
                    }

                }
            }
        }
    }

    class LawFirmVH(
        parent: ViewGroup,
        inflater: LayoutInflater,
        onEditListener: (LawFirmDetails) -> Unit,
        onDeleteListener: (LawFirmDetails) -> Unit
    ) : BaseViewHolder<ItemLawFirmBinding>(
        ItemLawFirmBinding.inflate(inflater, parent)
    ) {
        var lawFirm: LawFirmDetails? = null
        /**
         * Locale.US keeps the date output the same whatever the device locale; each holder has its
         * own formatter.
         */
        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)

        init {
            // Clicks before any item is bound are ignored because lawFirm is still null.
            binding.editButton.setOnClickListener {
                lawFirm?.let { onEditListener(it) }
            }
            binding.removeButton.setOnClickListener {
                lawFirm?.let { onDeleteListener(it) }
            }
        }
    }
}
