/*
 * Turns each review-screen event into a repository call and adds the resulting LiveData to the
 * shared MediatorLiveData, with a handler object that receives the result. invoke returns true for
 * every event it matches and false otherwise, so a caller can tell whether the event was consumed.
 * Loading a review runs several success callbacks first. They store the workflow steps, the
 * selected task and the payment receipt on the view model, and loadApplicationDetails later reads
 * those fields. Action events log an analytics click, and some set approveStatus, before the
 * request's result arrives.
 */
package ae.mitevel.dari.features.application.approval.review

import ae.mitevel.dari.core.local.entity.application.GeneratedDocumentType
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.CancelApplicationStatus
import ae.mitevel.dari.core.utils.LiveDataResultSuccess
import ae.mitevel.dari.core.utils.doOnSuccess
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.core.utils.join

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.asLiveData

/**
 * Function object over (event, mediator). The constructor's applicationId is used only to build
 * the payment receipt file name. The cancel branch reads model.applicationID instead.
 */
internal class ApplicationReviewEventHandler(
    private val model: ApplicationReviewViewModel,
    private val applicationId: Long?
) : (ApplicationReviewEvent,MediatorLiveData<*>) -> Boolean{

    override fun invoke(event: ApplicationReviewEvent, data: MediatorLiveData<*>): Boolean {
        when(event){
            is ApplicationReviewEvent.LoadApplicationReview -> {
                // On success, HistoryGrouper replaces model.applicationWorkflowStep with one step
                // per stage.
                val history = model.applicationReviewRepo
                    .getApplicationHistory(event.applicationID)
                    .doOnSuccess(HistoryGrouper(model))

                // Pending tasks are joined with the payment receipt fetch. TaskSelector and
                // PaymentReceiptSetter store their values on the model as each one succeeds.
                // ResultCombiner merges the two Results into one.
                val taskAndReceipts = model.taskRepo
                    .getApplicationPendingTasks(event.applicationID)
                    .doOnSuccess(TaskSelector(model))
                    .join(model.applicationReviewRepo.fetchPaymentReceipt(event.applicationID)
                        .doOnSuccess(PaymentReceiptSetter(model)),
                        ResultCombiner
                    )
                // When the screen was opened from tasks, history is left out and
                // LiveDataResultSuccess takes its place in the join. The cast gives both branches
                // the common type LiveData<Result<*>>.
                @Suppress("UNCHECKED_CAST")
                val result = taskAndReceipts.join<Result<*>, Result<*>, Result<*>>(
                    (if (model.openedFromTasks) LiveDataResultSuccess else history) as LiveData<Result<*>>,
                    TasksAndHistoryJoiner(data, taskAndReceipts, history)::invoke
                )
                // The combined result goes to ReviewSourceHandler, which gets the mediator so it
                // can react on it.
                data.addSource(result, ReviewSourceHandler(model, data)::invoke)
                return true
            }

            is ApplicationReviewEvent.LoadApplicationID -> {
                // Creates an application for the event's type and contract. The handler receives
                // the source LiveData as well as the mediator.
                val app = model.applicationReviewRepo.createApplication(
                    event.applicationType,
                    event.contractID
                )
                data.addSource(app, CreatedApplicationIdHandler(data, app, model)::invoke)
                return true
            }

            is ApplicationReviewEvent.CancelContract -> {
                model.taskReviewAnalyticsEvent
                // The click is logged before the request is made, whatever its outcome.
                model.applicationDetailsController.logTaskEvents(
                    analytics = model.applicationsAnalytic,
                    name = "click_application_cancel"
                )
                val response = model.applicationReviewRepo.cancelContract(
                    event.applicationID,
                    event.applicationType,
                    event.contractCancellationDate
                )
                // approveStatus is set to false before the response arrives. Only the accept
                // branch sets it to true.
                model.applicationDetailsController.approveStatus = false
                data.addSource(response, CancelContractResultHandler(data, response, model,event)::invoke)
                return true
            }

            is ApplicationReviewEvent.InitCloseContract -> {
                model.taskReviewAnalyticsEvent
                model.applicationDetailsController.logTaskEvents(
                    analytics = model.applicationsAnalytic,
                    name = "click_application_init_close"
                )
                // The second argument is always true in this branch.
                val response = model.applicationReviewRepo.initCloseContract(
                    event.applicationID,true
                )
                model.applicationDetailsController.approveStatus = false
                data.addSource(response, InitCloseContractResultHandler(data,response,model,event)::invoke)
                return true
            }

            is ApplicationReviewEvent.AcceptApplication -> {
                model.taskReviewAnalyticsEvent
                model.applicationDetailsController.logTaskEvents(
                    analytics = model.applicationsAnalytic,
                    name = "click_application_accept"
                )
                // The current model step is converted with ApplicationStep.getValue, and the
                // request also carries whether the user is the owner.
                val post = model.applicationReviewRepo.approveRequest(
                    event.applicationId,
                    event.applicationType,
                    ApplicationStep.getValue(model.applicationStep),
                    model.applicationDetailsController.isOwner()
                )
                // approveStatus is set to true before the result arrives, unlike the cancel and
                // close branches.
                model.applicationDetailsController.approveStatus = true
                data.addSource(post,AcceptContractResultHandler(data,post,model,event)::invoke)
                return true
            }

            is ApplicationReviewEvent.DownloadContract -> {
                // If the controller gives no name, the fallback is used for every document type.
                // For example, id 42 gives "contract_42.pdf".
                val fileName = model.applicationDetailsController
                    .getDownloadFileName(event.documentType)
                    ?: "contract_${event.applicationId}.pdf"

                // Picks the download call by document type. Any other type yields null, so nothing
                // is observed, but the event still counts as handled.
                val livedData = when (event.documentType) {
                    GeneratedDocumentType.CERTIFICATE -> {
                        model.applicationsRepo
                            .downloadCertificate(
                                model.applicationType,
                                event.applicationId,
                                event.outOutputPath,
                                fileName
                            )
                    }

                    // Only the title deed download also needs the event's propertyID.
                    GeneratedDocumentType.TITLE_DEED -> {
                        model.applicationsRepo
                            .downloadTitleDeed(
                                model.applicationType,
                                event.applicationId,
                                event.outOutputPath,
                                fileName,
                                event.propertyID
                            )
                    }

                    GeneratedDocumentType.LICENCE -> {
                        model.applicationsRepo
                            .downloadProfessionalLicense(
                                model.applicationType,
                                event.applicationId,
                                event.outOutputPath,
                                fileName
                            )
                    }

                    GeneratedDocumentType.VALUATION_CERTIFICATE -> {
                        model.applicationsRepo
                            .downloadValuationCertificate(
                                model.applicationType,
                                event.applicationId,
                                event.outOutputPath,
                                fileName
                            )
                    }

                    GeneratedDocumentType.CONTRACT -> {
                        model.applicationsRepo.downloadContractByApplicationId(
                            model.applicationType,
                            event.applicationId,
                            event.outOutputPath,
                            fileName
                        )
                    }

                    // Runs the same download as CONTRACT, but on success also posts the file path
                    // to mutablePdfFile for preview.
                    GeneratedDocumentType.CONTRACT_PREVIEW -> {
                        model.applicationsRepo.downloadContractByApplicationId(
                            model.applicationType,
                            event.applicationId,
                            event.outOutputPath,
                            fileName
                        ).doOnSuccess { file ->
                            model.mutablePdfFile.postValue(file.path)
                        }
                    }
                    else -> null
                }
                if (livedData != null) {
                    data.addSource(livedData,GeneratedDocumentDownloadHandler(data, livedData, model)::invoke)
                }
                return true
            }

            is ApplicationReviewEvent.DownloadDocument -> {
                // Unlike the receipt branch, the name and document id come from the event.
                model.applicationReviewRepo
                    .downloadDocument(
                        event.applicationID,
                        event.documentType,
                        event.documentSubType,
                        event.outOutputPath,
                        event.documentName,
                        model.applicationType,
                        event.documentId
                    ).run {
                        data.addSource(this,DocumentDownloadHandler(data, this, model)::invoke)
                    }
                return true
            }
            is ApplicationReviewEvent.DownloadPaymentReceipt -> {
                // The name uses the constructor's applicationId. If that is null, the template
                // gives "payment_receipt_null.pdf". The document id is fixed at -1.
                model.applicationReviewRepo
                    .downloadDocument(
                        event.applicationID,
                        event.documentType,
                        event.documentSubType,
                        event.outOutputPath,
                        "payment_receipt_${applicationId}.pdf",
                        model.applicationType,
                        -1
                    ).run {
                        data.addSource(this,PaymentReceiptDownloadHandler(data, this, model)::invoke)
                    }
                return true
            }

            // CancelApplication is an object, so it is matched by equality rather than with is.
            ApplicationReviewEvent.CancelApplication -> {
                model.taskReviewAnalyticsEvent
                model.applicationDetailsController.logTaskEvents(
                    analytics = model.applicationsAnalytic,
                    name = "click_application_cancel"
                )
                model.run {
                    // Inside run, applicationID is the model's property. It must be set on
                    // applicationRepo before cancelApplication, because that call takes only the
                    // DISCARD status.
                    val applicationId = applicationID
                    model.applicationRepo.applicationId = applicationId
                    val cancel = model.applicationRepo.cancelApplication(CancelApplicationStatus.DISCARD)
                    data.addSource(cancel,CancelApplicationResultHandler(data, cancel, model)::invoke)
                }
                return true
            }
            is ApplicationReviewEvent.CancelWithRejection -> {
                // The logged name depends on the status: CANCEL logs terminate, and any other
                // status logs reject.
                model.taskReviewAnalyticsEvent.apply {
                    if(event.status == CancelApplicationStatus.CANCEL) {
                        model.applicationDetailsController.logTaskEvents(
                            analytics = model.applicationsAnalytic,
                            name = "click_application_terminate"
                        )
                    }
                    else {
                        model.applicationDetailsController.logTaskEvents(
                            analytics = model.applicationsAnalytic,
                            name = "click_application_reject"
                        )
                    }
                }
                // Unlike CancelApplication, this branch passes the id and the event's status
                // directly, with null as the third argument.
                val cancel = model.applicationReviewRepo.cancelApplication(
                    event.applicationId,
                    event.status,
                    null
                )
                data.addSource(cancel,CancelWithRejectionResultHandler(data, cancel, model, event)::invoke)
                return true
            }
            is ApplicationReviewEvent.SubmitTerminatePOAContract -> {
                model.taskReviewAnalyticsEvent
                model.applicationDetailsController.logTaskEvents(
                    analytics = model.applicationsAnalytic,
                    name = "click_application_terminate",
                )
                val terminate = model.applicationReviewRepo.submitPOATerminateApplication(event.applicationId)
                data.addSource(terminate,TerminatePoaContractResultHandler(data,terminate, model)::invoke)
                return true
            }
            is ApplicationReviewEvent.LogScreenViewDetailsEvent -> {
                // Only logs the screen details with isSuccess false. No LiveData is added.
                model.logScreenDetailsAndStatus(
                    isSuccess = false
                )
                return true
            }
            else -> {}
        }
        // Reached only for events that none of the branches above matches.
        return false
    }

    companion object {
        // Loads the details from the collected workflow steps, task and receipt state into the mediator.
        fun loadApplicationDetails(model: ApplicationReviewViewModel, data: MediatorLiveData<*>) {
            // Reads the model fields as they are at the time of the call. Its inputs therefore
            // depend on the load branch's success callbacks having already run. A receipt counts
            // only by being non-null.
            val details = model.applicationDetailsController.loadApplicationDetails(
                model.applicationWorkflowStep,
                model.task,
                model.paymentReceipt != null
            )
            data.addSource(details, LoadApplicationDetailsObserver(data, details, model)::invoke)
        }
    }
}
