package ae.mitevel.dari.features.application.lease

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.activity.MainActivity
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.request.LeaseRegistrationRequest
import ae.mitevel.dari.features.application.base.StepScreen

/**
 * A lease flow's last step as the tests share it: the review is shown, Next checks out to the
 * success screen, and the application is read back from the stand-in.
 */
fun StepScreen.checkOutLease(activity: MainActivity): LeaseRegistrationRequest {
    showsStep("REVIEW")
    val controller = flow.viewModel.applicationController as LeaseController
    val id = controller.leaseRepo.applicationId
    next()
    endsOn(R.id.leaseSuccessFragment)
    val saved = controller.leaseRepo.getLeasingApplication(id)
    saved.observeForever { }
    AppHarness.waitUntil { saved.value is Result.Success }
    return (saved.value as Result.Success).data
}
