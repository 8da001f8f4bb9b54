/*
 * Displays a titled list of parties passed in through navigation arguments. onCreateView inflates
 * the binding, and onViewCreated then fills it. The toolbar gets the title and a back action, and
 * the RecyclerView gets a vertical layout, equal spacing and a PartyAdapter holding the parties.
 */
package ae.mitevel.dari.commons.views.application.fragment

import ae.mitevel.dari.commons.ui.bindings.setItemDecorationSpacing
import ae.mitevel.dari.commons.views.R
import ae.mitevel.dari.commons.views.databinding.FragmentPartiesListBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

class PartiesListFragment : Fragment() {

    private lateinit var viewBinding: FragmentPartiesListBinding
    private val args: PartiesListFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentPartiesListBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.toolbar.apply {
            title = args.title
            onBackBtnClick = View.OnClickListener {
                // The pop is inclusive, so this fragment itself also leaves the back stack.
                findNavController().popBackStack(R.id.partiesListFragment, true)
            }
        }

        viewBinding.partiesRV.apply {
            layoutManager = LinearLayoutManager(context)
            val spacing = resources.getDimensionPixelSize(R.dimen.padding_small)
            setItemDecorationSpacing(spacing, spacing)
            // The args array is copied into a list for submitList, and the list is set once here
            // and never refreshed afterwards.
            adapter = PartyAdapter().apply { submitList(args.parties.toList()) }
        }
    }
}
