/*
 * Shows the properties passed through navigation as one building. The header is taken from the
 * first property, and a list has one row per property. The view is inflated into viewBinding in
 * onCreateView. onViewCreated then sets up the toolbar, reads selectedProperties through navArgs,
 * fills the header, and builds a SelectedBuildingUnitReviewAdapter from the properties mapped into
 * SelectedBuildingUniItem. If the array is null or empty, the header and list stay as inflated.
 */
package ae.mitevel.dari.commons.views.application.fragment

import ae.mitevel.dari.commons.ui.bindings.addDividerDecorator
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.getAddress
import ae.mitevel.dari.commons.ui.extensions.isAr
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.views.R
import ae.mitevel.dari.commons.views.adapter.SelectedBuildingUniItem
import ae.mitevel.dari.commons.views.adapter.SelectedBuildingUnitReviewAdapter
import ae.mitevel.dari.commons.views.databinding.FragmentSelectedBuildingsDetailsBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

class SelectedBuildingsFragment : Fragment() {

    /**
     * This is set in onCreateView. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: FragmentSelectedBuildingsDetailsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        viewBinding = FragmentSelectedBuildingsDetailsBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The navArgs delegate is lazy. The bundle is parsed on first access, where fromBundle
        // throws if the "selectedProperties" key is absent.
        val arg: SelectedBuildingsFragmentArgs by navArgs()
        viewBinding.apply {
            toolbar.title = getString(R.string.selected_buildings)
            toolbar.onBackBtnClick = View.OnClickListener {
                // Back pops this fragment off the navigation back stack.
                findNavController().popBackStack()
            }
        }
        // takeIf skips all binding for an empty array, so first() below cannot throw
        // NoSuchElementException.
        arg.selectedProperties?.takeIf { it.isNotEmpty() }?.let { selectedProperties ->
            selectedProperties.first().also { firstProperty ->
                with(viewBinding.buildingHeader) {
                    // Only the first property supplies the building number, registration number
                    // and address for the header.
                    buildingNumberTV.text = resources.getString(
                        R.string.building_number_inshort,
                        firstProperty.buildingNumber
                    )
                    regNumber.text = firstProperty.buildingRegNum
                    // The address language follows the current locale through isAr.
                    addressTV.text = firstProperty.getAddress(requireContext().isAr())
                }
            }
            // submitList is called before the adapter is attached to unitsRV, so the list is
            // already queued when the RecyclerView first lays out.
            SelectedBuildingUnitReviewAdapter().apply {
                submitList(
                    selectedProperties.map { selectedUnit ->
                        with(selectedUnit) {
                            // Each property becomes one row, so duplicates in the array give
                            // duplicate rows.
                            SelectedBuildingUniItem(
                                unitNum = unitNumber,
                                unitRegNum = unitRegNum,
                                unitUsage = unitUsageNameAr.ifArabic(
                                    requireContext().isAr()
                                ) then
                                        unitUsageNameEn,
                                roomsCount = unitBedroomCount ?: 0,
                                subPMAContractNumber = subPMAContractNum
                            )
                        }
                    }
                )
            }.also {
                viewBinding.unitsRV.apply {
                    adapter = it
                    // A plain vertical LinearLayoutManager is built from the fragment's context.
                    layoutManager = LinearLayoutManager(this@SelectedBuildingsFragment.context)
                    // This tells the RecyclerView that its own size does not depend on adapter
                    // changes, so updates skip a full relayout.
                    setHasFixedSize(true)
                    // Dividers use the shape drawable, and their horizontal margin is capped at
                    // margin_large in pixels.
                    addDividerDecorator(
                        R.drawable.shape_rv_decorator,
                        maxHorizontalMargin = this@SelectedBuildingsFragment.resources
                            .getDimensionPixelSize(R.dimen.margin_large)
                    )
                }
            }
        }
    }
}
