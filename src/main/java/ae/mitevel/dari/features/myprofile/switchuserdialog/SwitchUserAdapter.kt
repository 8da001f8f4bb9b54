/*
 * Shows the constructor's users list as Company rows, taking count and content from it rather than
 * the base adapter's list; each row binds its Company and userEidNumber, then gets a looked-up
 * designation, and a tap hands the Company to onUserSelected.
 */
package ae.mitevel.dari.features.myprofile.switchuserdialog

import ae.mitevel.dari.commons.ui.base.BaseListAdapter
import ae.mitevel.dari.commons.ui.base.BaseViewHolder
import ae.mitevel.dari.commons.ui.extensions.getStringByStringResourceName
import ae.mitevel.dari.commons.ui.model.Company
import ae.mitevel.dari.commons.ui.model.User
import ae.mitevel.dari.features.myprofile.databinding.RowSwitchUserBinding

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class SwitchUserAdapter(val users: List<Company>, val userEidNumber: String?) :
    BaseListAdapter<User>({ oldItem, newItem -> oldItem == newItem },
        { oldItem, newItem -> oldItem == newItem }) {
    // Read once per holder in onCreateViewHolder, so it must be set before rows are created; a
    // later reassignment leaves existing holders on the old lambda.
    var onUserSelected: ((Company) -> Unit) = {}
    override fun getItemCount(): Int = users.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val user = users[position]
        (holder as UserVH).binding.user = user
        holder.binding.setEmirateID(userEidNumber)
        // The binding writes user.subUserType to TVDesignation; bind it now so the looked-up text below stays.
        holder.binding.executePendingBindings()

        // A null subUserType is looked up under the empty name.
        holder.binding.root.context.getStringByStringResourceName(
            user.subUserType ?: "", user.subUserType
        ).let {
            holder.binding.TVDesignation.text = it
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return UserVH(parent, inflater, onUserSelected)
    }

    class UserVH(parent: ViewGroup, inflater: LayoutInflater, onUserSelected: (Company) -> Unit) :
        BaseViewHolder<RowSwitchUserBinding>(
            RowSwitchUserBinding.inflate(inflater, parent, false)
        ) {
        init {
            // Reads binding.user at click time, so a recycled row reports the company it now
            // shows; no callback fires if none is bound.
            binding.root.setOnClickListener { binding.user?.let { onUserSelected.invoke(it) } }
        }
    }
}
