/*
 * Translates one-off events from the step's view model into actions on the step fragment. These
 * actions are moving forward by re-entering the same destination, going back by popping, opening
 * the document picker, re-binding or removing field views, and scrolling to a field. A download
 * request is turned into a download event that carries the app's cache directory. Only the
 * fragment is held, and its view binding and view model are read on each call, so this must only
 * be invoked while the fragment's view exists. Events not listed fall to the else branch and do
 * nothing.
 */
package ae.mitevel.dari.features.application.base.step

import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.views.application.AddedMultiInputView
import ae.mitevel.dari.commons.views.application.ReBindableView
import ae.mitevel.dari.features.application.base.CreateApplicationEvent

import android.view.View
import android.view.ViewGroup

import androidx.core.view.children
import androidx.core.view.descendants

internal class CreateApplicationEventObserver(private val receiver: CreateApplicationStepFragment) :
    (CreateApplicationEvent) -> Unit {
    override fun invoke(event: CreateApplicationEvent) {
        when (event) {
            // Next step reuses this same fragment through a self action, so each step is a new
            // instance of the screen rather than a separate destination.
            CreateApplicationEvent.GoToNextStep ->
                receiver.navigate(CreateApplicationStepFragmentDirections.actionCreateApplicationStepFragmentSelf())

            CreateApplicationEvent.GoToPrevStep -> receiver.popBackStack()
            CreateApplicationEvent.OpenDocumentSelector -> receiver.openDocumentChooserWithPermission()

            is CreateApplicationEvent.DocumentAdded -> {
                // Only the one field whose document changed is re-bound, not the whole form.
                receiver.rebindFields(listOf(event.field.key))
            }

            is CreateApplicationEvent.InputFieldRemoved -> {
                // Removal is posted to the layout's message queue so it runs after pending layout
                // work; the view is matched by a tag equal to the field object itself.
                receiver.viewBinding.fieldsLL.post {
                    val viewToRemove =
                        receiver.viewBinding.fieldsLL.findViewWithTag<View>(event.field)
                    receiver.viewBinding.fieldsLL.removeView(viewToRemove)
                }
            }

            is CreateApplicationEvent.RefreshFields -> {
                receiver.rebindFields(event.fieldKeys)
            }

            is CreateApplicationEvent.RequestDocumentDownload -> {
                // The request is re-emitted on the view model's event stream as a download event
                // with the cache directory added as output path; this observer has no branch for
                // that second event, so it reaches else here.
                receiver.viewModel._event.value =
                    CreateApplicationEvent.DownloadDocument(
                        documentId = event.documentId,
                        documentType = event.documentType,
                        documentSubType = event.documentSubType,
                        outOutputPath = receiver.requireContext().cacheDir.path,
                        documentName = event.documentName,
                    )
            }

            is CreateApplicationEvent.MultipleInputFieldRemoved -> {
                receiver.viewBinding.let {
                    // Index and field are captured before posting. Each added entry is a view
                    // under fieldsLL naming its field and index (a document's lies in its
                    // section): the removed one goes, the later ones are numbered one less.
                    val indexToRemove = event.index
                    val fieldsLL = it.fieldsLL
                    val field = event.field
                    fieldsLL.post {
                        // toList takes a snapshot so views can be renumbered and detached without
                        // disturbing the walk; for example, with entries 0, 1, 2 and index 1
                        // removed, entry 2 becomes 1 and entry 1 is detached.
                        val entries = fieldsLL.descendants.filterIsInstance<AddedMultiInputView>().filter { it.field() == field }.toList()
                        val removed = entries.firstOrNull { it.index() == indexToRemove }
                        entries.filter { it.index() > indexToRemove }.forEach { it.decrementIndex() }
                        // Detached through its own parent, which need not be fieldsLL.
                        removed?.let { (it as View).run { (parent as ViewGroup).removeView(this) } }
                    }
                }
            }

            is CreateApplicationEvent.ScrollToField -> {
                // Only direct children of fieldsLL are searched, so a field nested deeper is not
                // found and nothing happens.
                receiver.viewBinding.fieldsLL.children.find {
                    it is ReBindableView && it.key == event.key
                }?.let {
                    it.requestFocus()
                    receiver.viewBinding.let { bindigs ->
                        val y = it.top
                        bindigs.fieldScrollView.smoothScrollTo(0, y)
                    }
                }
            }
            else -> Unit
        }
    }
}
