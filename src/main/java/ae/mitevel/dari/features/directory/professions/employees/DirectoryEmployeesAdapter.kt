/*
 * Lists Profession records as cards showing name, licence number, role, email and mobile, and
 * reports taps through a single callback. Binding stores each item in the card's root view tag.
 * The holder's click listeners read the item back from that tag instead of looking it up by
 * position. The callback is handed to each holder when the holder is created, so it has to be
 * assigned before rows are created.
 */
package ae.mitevel.dari.features.directory.professions.employees

import ae.mitevel.dari.commons.ui.base.BaseListAdapter
import ae.mitevel.dari.commons.ui.base.BaseViewHolder
import ae.mitevel.dari.core.local.entity.profession.Profession
import ae.mitevel.dari.features.directory.databinding.AdapterProfessionEmployeeItemBinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * Rows count as the same item when their ids match; a rebind happens only when equality between
 * old and new fails.
 */
class DirectoryEmployeesAdapter:BaseListAdapter<Profession>(areItemsTheSame = { old, new -> old.id == new.id },
    areContentsTheSame = { old, new -> old == new }) {
    // The default does nothing, so taps are ignored until a real listener is assigned.
    var onProfessionClickListener: (View, Profession) -> Unit = { _, _ -> Unit }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position)?.let { item ->
            val binding = (holder as EmployeeVH).binding
            // The click listeners set up in EmployeeVH read the profession from this tag.
            binding.parentView.tag = item
            binding.TVName.text = item.name

            binding.TVLicenceNumber.text =
                "${binding.TVLicenceNumber.resources.getString(ae.mitevel.dari.features.directory.R.string.license_number)}: ${item.tradeLicenseNumber}"

            binding.TVProfessionType.text =
                "${binding.TVLicenceNumber.resources.getString(ae.mitevel.dari.features.directory.R.string.role)}: ${item.professionType}"

            binding.TVEmail.text = item.email
            binding.TVPhone.text = item.mobile
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // Later reassignments of onProfessionClickListener do not reach holders that already
        // exist.
        return EmployeeVH(parent, inflater, onProfessionClickListener)
    }


    class EmployeeVH(parent: ViewGroup, inflater: LayoutInflater, onProfessionClickListener: (View, Profession) -> Unit) :
        BaseViewHolder<AdapterProfessionEmployeeItemBinding>(
            AdapterProfessionEmployeeItemBinding.inflate(inflater, parent, false)
        ) {

        init {
            // Phone and email rows read the profession from the tag of their parent view
            binding.TVPhone.setOnClickListener {
                (it.parent as View).tag.let { tag ->
                    val profession = (tag as? Profession)
                    // A tag that is not a Profession, such as an unbound row, produces no
                    // callback.
                    profession?.let { profession ->
                        onProfessionClickListener(it, profession)
                    }

                }
            }

            binding.TVEmail.setOnClickListener {
                (it.parent as View).tag.let { tag ->
                    val profession = (tag as? Profession)
                    profession?.let { profession ->
                        onProfessionClickListener(it, profession)
                    }

                }
            }

            // Here the tag is read from the clicked root view itself, not from a parent.
            binding.parentView.setOnClickListener {
             it?.tag.let { tag ->
                 val profession = (tag as? Profession)
                 profession?.let { profession ->
                     onProfessionClickListener(it, profession)
                 }

             }
         }
        }


    }
}
