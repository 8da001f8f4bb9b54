/*
 * Presents ProfessionalSuccessFragmentArgs through the SubmitSuccessFragmentArgs interface that
 * the shared success fragment reads. Each value is passed straight through, and hint is always
 * null.
 */
package ae.mitevel.dari.features.application.professional.success

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.features.application.base.submitsuccess.SubmitSuccessFragmentArgs

import androidx.navigation.NavArgsLazy

class ProfessionalSuccessFragmentArgsAdapter(fragment: ProfessionalSuccessFragment) :
    SubmitSuccessFragmentArgs {

    /**
     * NavArgsLazy runs this lambda and parses the bundle on first access. A fragment without
     * arguments therefore throws IllegalStateException at the first read, not when the adapter is
     * built.
     */
    private val argsLazy = NavArgsLazy(ProfessionalSuccessFragmentArgs::class) {
        fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }

    val args: ProfessionalSuccessFragmentArgs
        get() = argsLazy.value

    override val cta: String? get() = args.cta
    override val applicationNumber: String get() = args.applicationNumber
    override val description: String? get() = args.description
    override val hint: String? get() = null
    override val title: String? get() = args.title
    override val applicationId: Long get() = args.applicationId
    override val applicationType: ApplicationType get() = args.applicationType
}
