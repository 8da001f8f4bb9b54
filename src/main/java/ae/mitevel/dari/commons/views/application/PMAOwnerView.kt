/*
 * Renders one party card whose body depends on the field's state. If the party can be fetched but
 * has no details yet, the body is a single fetch input; otherwise it lists the party's detail
 * fields. The header, identity row and delete button are shown or hidden to match that state.
 * Collapse state lives in isCollapsed, survives rebinds, and is toggled by the collapse button.
 * Fetch and remove actions go out through the two callback properties.
 */
package ae.mitevel.dari.commons.views.application

import ae.mitevel.dari.commons.views.R
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.views.databinding.PmaOwnerViewBinding
import ae.mitevel.dari.commons.views.utils.toApplicationFieldsView
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.FetchEditField
import ae.mitevel.dari.core.local.entity.application.InputFieldInputType
import ae.mitevel.dari.core.local.entity.application.PMAFirstPartyField
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout

class PMAOwnerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ReBindableView {

    override val key: String?
        get() = this.field?.key

    /**
     * rebind reads this property, while show only uses its argument and does not store it. The
     * field must therefore be assigned here for rebind to draw anything.
     */
    internal var field: PMAFirstPartyField? = null
    private val binding: PmaOwnerViewBinding
    internal var isCollapsed = true

    /**
     * Its current value is captured when the fetch input is built, so it must be set before show
     * runs.
     */
    var onFetchFieldData: (field: ApplicationField) -> Unit = {}
    var onRemoveParty: () -> Unit = {}

    init {
        LayoutInflater.from(context).inflate(R.layout.pma_owner_view, this)
        binding = PmaOwnerViewBinding.bind(this)
        binding.collapseBtn.setOnClickListener {
            isCollapsed = !isCollapsed
            showHidDetails(isCollapsed)
        }
        binding.deleteBtn.setOnClickListener {
            onRemoveParty.invoke()
        }
    }

    override fun rebind() {
        field?.let {
            show(it)
        }
    }

    fun show(field: PMAFirstPartyField) {
        binding.ownerIndexTV.setText(field.partyType)

        val title = field.partyName
        binding.nameTV.text = title


        val avatarImage =
            if (field.isCompany) R.drawable.ic_pma_company else R.drawable.ic_pma_owner
        binding.avatarIMG.setImageResource(avatarImage)

        val canFetch = field.canFetch
        // The header appears only for fetchable parties.
        arrayOf(binding.headerBG, binding.headerTitle).forEach { it.setVisible(canFetch) }
        // The avatar, index and name stay hidden only while a fetchable party still has no
        // details.
        arrayOf(binding.avatarIMG, binding.ownerIndexTV, binding.nameTV).forEach {
            it.setVisible(!canFetch || field.partyDetails.isNotEmpty())
        }
        // Delete is offered only once a fetchable party has fetched details.
        binding.deleteBtn.setVisible(canFetch && field.partyDetails.isNotEmpty())

        binding.headerTitle.text = field.headerTitle

        if (canFetch && field.partyDetails.isEmpty()) {
            // Builds a single mandatory text input that starts with an empty value. Typing writes
            // the text back into that field's value.
            val listOfItems = listOf(
                FetchEditField(
                    key = field.key,
                    title = field.fetchTitle.orEmpty(),
                    hint = field.fetchHint,
                    inputType = InputFieldInputType.TEXT,
                    groupKey = field.groupKey,
                    value = "",
                    isMandatory = true,
                    description = field.fetchDesc,
                    fetchText = field.fetchBtnText
                )
            ).toApplicationFieldsView(
                context = context,
                onTextChanged = { editTextField, text -> editTextField.value = text },
                onFetchFieldData = onFetchFieldData
            )

            // Clearing before adding keeps repeated show calls from stacking duplicate rows.
            binding.otherInfoLL.removeAllViews()
            listOfItems.forEach {
                binding.otherInfoLL.addView(it)
            }
        } else {

            // This changes the party's own detail items in place, setting a dimension resource id
            // rather than a pixel value.
            val listOfItems = field.partyDetails.apply {
                forEach {
                    it.extraMarginLeft = R.dimen._33dp
                }
            }.toApplicationFieldsView(
                context = context
            )

            binding.otherInfoLL.removeAllViews()
            listOfItems.forEach {
                binding.otherInfoLL.addView(it)
            }
        }
        binding.collapseBtn.setVisible(
            field.canCollapse
        )
        // Reapplies the stored state so a rebind keeps whatever the user last chose.
        showHidDetails(isCollapsed)

    }

    /**
     * The argument is the collapsed flag. True hides the detail rows and leaves the arrow at 0
     * degrees; false shows them and turns the arrow 180 degrees.
     */
    private fun showHidDetails(show: Boolean) {
        binding.collapseBtn.rotation = if (show) 0f else 180f
        binding.otherInfoLL.setVisible(!show)
    }

}
