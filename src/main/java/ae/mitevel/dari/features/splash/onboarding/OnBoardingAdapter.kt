/*
 * Adapter for the onboarding pager that binds each IntroPage to an inflated page layout. Title and
 * description are looked up as string resources by name, and the image as a drawable resource by
 * name. The item count comes from the list given at construction, not from any submitted list.
 */
package ae.mitevel.dari.features.splash.onboarding

import ae.mitevel.dari.commons.ui.base.BaseListAdapter
import ae.mitevel.dari.commons.ui.base.BaseViewHolder
import ae.mitevel.dari.commons.ui.extensions.getStringByStringResourceName
import ae.mitevel.dari.commons.ui.extensions.isAr
import ae.mitevel.dari.core.local.entity.IntroPage
import ae.mitevel.dari.features.splash.databinding.AdapterIntroPageBinding

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.util.Locale

// Pages are never reported as the same item or content
class OnBoardingAdapter(
    private val pages: List<IntroPage>
) : BaseListAdapter<IntroPage>({ _, _ -> false },
    { _, _ -> false }) {

    override fun getItemCount() = pages.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = pages[position]

        with(holder as IntroPageViewHolder) {
            with(binding) {
                // The title and desc fields hold string resource names, resolved against the
                // item's context rather than shown as they are.
                TVTitle.text = root.context.getStringByStringResourceName(item.title, null)
                TVDesc.text = root.context.getStringByStringResourceName(item.desc, null)
                // An image name such as "Intro_One" is lowercased with the root locale to
                // "intro_one" before the drawable lookup, so the result does not change with the
                // device locale. A null imageUrl yields -1.
                val imgRes = itemView.context.let { context ->
                    item.imageUrl?.let {
                        context.resources.getIdentifier(
                            it.lowercase(Locale.ROOT),
                            "drawable",
                            context.packageName
                        )
                    } ?: -1
                }
                IVImg.setImageResource(imgRes)
                // In Arabic the image is mirrored horizontally.
                if (root.context.isAr) IVImg.scaleX = -1f
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): RecyclerView.ViewHolder {
        return IntroPageViewHolder(inflater, parent)
    }

    class IntroPageViewHolder(inflater: LayoutInflater, parent: ViewGroup)
        : BaseViewHolder<AdapterIntroPageBinding>(AdapterIntroPageBinding.inflate(inflater, parent, false))
}
