/*
 * Renders one editable occupant row per entry in the view model's occupant list and turns user
 * actions into events on the view model's event value rather than changing rows directly. The
 * adapter takes its count and items from viewModel.occupantsDataWrapperList, not from the list
 * submitted to the base adapter. Each view holder sets up its fields once in init, including a
 * relationship observer, then bind applies the row's data and listeners. The position captured at
 * bind time is sent with every event, so events carry the index the row had when it was last
 * bound.
 */
package ae.mitevel.dari.features.application.base.addoccupant

import ae.mitevel.dari.commons.ui.base.BaseListAdapter
import ae.mitevel.dari.commons.ui.base.BaseViewHolder
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.isAr
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.views.dropdown.DropdownView
import ae.mitevel.dari.commons.views.inputfield.InputFieldWithStates
import ae.mitevel.dari.core.local.entity.application.DateSelectionField
import ae.mitevel.dari.core.remote.response.lease.LeaseRegistration
import ae.mitevel.dari.features.application.base.R
import ae.mitevel.dari.features.application.base.databinding.ItemOccupantBinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

/**
 * Both the item and the content comparisons use equals on AddOccupantData.
 */
class OccupantDetailsAdapter(
    val viewModel: AddOccupantViewModel
) : BaseListAdapter<AddOccupantData>(
    { old, new -> old == new },
    { old, new -> old == new }
) {

    // The count comes from the view model list, so that list must be current before the adapter is
    // refreshed.
    override fun getItemCount(): Int = viewModel.occupantsDataWrapperList.count()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is VH) {
            val item = viewModel.occupantsDataWrapperList[position]
            holder.bind(item, position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): RecyclerView.ViewHolder =
        VH(
            binding = ItemOccupantBinding.inflate(inflater, parent, false),
            viewModel = viewModel
        )

    // Holds the view model so that row listeners can post events and read the tenant state.
    class VH(binding: ItemOccupantBinding, val viewModel: AddOccupantViewModel) :
        BaseViewHolder<ItemOccupantBinding>(binding) {

        // This setup runs once per created holder, so only settings that do not depend on the
        // row's data belong here.
        init {
            with(binding.eid) {
                setImeAction(EditorInfo.IME_ACTION_NEXT)
                setInputType(InputFieldWithStates.InputType.Number)
                setMandatory(true)
                setFetchButtonText(resources.getString(R.string.fetch))
                setDescription(resources.getString(R.string.application_request_emirates_id_input))
            }

            with(binding.occupantName) {
                setInputType(InputFieldWithStates.InputType.Text)
                setMandatory(true)
                isEnabled = false
            }

            // The view's context must implement LifecycleOwner, otherwise this cast throws when
            // the holder is created.
            val lifecycleOwner = binding.root.context as LifecycleOwner

            with(binding.occupantRelation) {
                // Each holder registers its own observer, and it rebuilds the dropdown options
                // whenever the relationship list changes.
                viewModel.occupantRelationships.observe(lifecycleOwner) {
                    // The placeholder option with id -1 comes first. For example, two
                    // relationships produce three options, and id -1 stays selected when a row has
                    // no relationship.
                    val options = mutableListOf<DropdownView.Option>().also { mutableList ->
                        mutableList.add(
                            DropdownView.Option(
                                id = -1L,
                                text = binding.root.context.getString(R.string.select_occupant_relation),
                                isDefault = true
                            )
                        )
                        // Each label is the Arabic name when the context is Arabic and the English
                        // name otherwise.
                        it.forEach { occupantRelationship ->
                            mutableList.add(
                                DropdownView.Option(
                                    id = occupantRelationship.id,
                                    text = occupantRelationship.nameAr
                                        .ifArabic(binding.root.context.isAr())
                                        .then(occupantRelationship.nameEn),
                                    isDefault = false
                                )
                            )
                        }
                    }
                    this.options = options
                }

                setShowOptionsAsBottomSheet(true)
                setMandatory(true)
            }
        }

        fun bind(item: AddOccupantData, position: Int) {
            val isAr = binding.root.context.isAr()
            binding.viewModel = viewModel
            binding.position = position
            binding.executePendingBindings()

            with(binding.eid) {
                // A date picked in the field is written straight into the row's data, so it
                // survives rebinding.
                dateSelected = { _, date -> item.dateOfBirth = date }
                // The date field is rebuilt on each bind and seeded with the row's stored date.
                dateField = DateSelectionField(
                    "",
                    binding.root.context.resources.getString(R.string.application_request_emirates_id_expiry_date),
                    true,
                    "",
                    0,
                    item.dateOfBirth
                )
                bindDateField(dateField)
                // An event is sent only when the ID text is non-blank and a date is selected;
                // otherwise the click does nothing.
                setOnFetchButtonClickListener {
                    if (text != null) {
                        dateField?.selectedDate?.let {
                            val dateOfBirth = dateField?.selectedDate
                            val eidText = text
                            if (!eidText.isNullOrBlank() && dateOfBirth != null) {
                                viewModel._event.value = AddOccupantEvent.FetchOccupantData(
                                    eid = eidText,
                                    dateOfBirth = dateOfBirth,
                                    currentIndex = position
                                )
                            }
                        }
                    }
                }
                rebind()
            }

            with(binding.occupantRadioGroup) {
                // The listener is removed first so that the checked states set below during
                // binding do not post events.
                setOnCheckedChangeListener(null)
                // Relationship id 1027 marks the tenant as the occupant
                val tenantHasRelationWithOccupant = viewModel.occupantsDataWrapperList.any { addOccupantData ->
                    addOccupantData.relationship?.id == 1027L
                }
                // The tenant option is enabled only when a tenant EID exists and no row in the
                // list, this one included, has the tenant relationship. For example, if row 1 has
                // it, the option is disabled in every row, and row 1 still shows it checked.
                val shouldEnableRadioButton = !viewModel.tenantEid.isNullOrBlank() && tenantHasRelationWithOccupant.not()
                binding.tenantIsTheOccupant.apply {
                    isEnabled = shouldEnableRadioButton
                    isChecked = item.relationship?.id == 1027L
                }

                binding.other.isChecked = !(item.relationship?.id == 1027L)

                // The relationship dropdown is hidden on the tenant row because the relationship
                // is implied there.
                binding.occupantRelation.visibility = if (item.relationship?.id == 1027L) View.GONE else View.VISIBLE

                setOnCheckedChangeListener { _, checkedId ->
                    val isTenant = checkedId == R.id.tenantIsTheOccupant
                    viewModel._event.value =
                        AddOccupantEvent.OnTenantIsOccupantSelected(
                            tenantIsTheOccupant = isTenant,
                            index = position
                        )
                    // Choosing the tenant option locks the ID field, fills the ID and name from
                    // the row, and removes the date field. Choosing "other" unlocks the field and
                    // clears the ID, date and name.
                    binding.eid.apply {
                        isEnabled = isTenant.not()
                        if (isTenant) {
                            text = item.eid
                            dateField = null
                            bindDateField(dateField)
                            this@VH.binding.occupantName.text = item.nameAr.ifArabic(isAr).then(item.name)
                        } else {
                            text = null
                            dateField?.selectedDate = null
                            this@VH.binding.occupantName.text = null
                        }
                    }
                }

                // The radio group shows only for individual tenants whose EID has not already been
                // added as an occupant. It is always hidden for other tenant types.
                visibility = if (viewModel.tenantType == LeaseRegistration.TenantType.INDIVIDUAL) {
                    if (viewModel.addedOccupantsEID.contains(viewModel.tenantEid)) View.GONE else View.VISIBLE
                } else {
                    View.GONE
                }
                // These steps run after the checked state is set, because rebind above has just
                // recreated the date field. For the tenant row, that field is removed again.
                binding.eid.isEnabled = !binding.tenantIsTheOccupant.isChecked
                if (binding.tenantIsTheOccupant.isChecked) {
                    binding.eid.dateField = null
                    binding.eid.bindDateField(binding.eid.dateField)
                }
            }

            with(binding.occupantName) {
                setImeAction(
                    when (viewModel.tenantType) {
                        // Diplomat tenants show Done on the name field; all other tenant types
                        // show Next.
                        LeaseRegistration.TenantType.DIPLOMAT -> EditorInfo.IME_ACTION_DONE
                        else -> EditorInfo.IME_ACTION_NEXT
                    }
                )
                text = item.nameAr.ifArabic(context.isAr()).then(item.name)
            }

            with(binding.occupantRelation) {
                onItemSelectedListener = { option ->
                    viewModel._event.value =
                        AddOccupantEvent.RelationShipSelected(
                            viewModel.occupantRelationships.value?.first { it.id == (option.id as? Long ?: -1L) },
                            position
                        )
                }
                // A row with no relationship selects the -1 placeholder.
                setSelectedOptionId(item.relationship?.id ?: -1L)
            }
        }
    }
}
