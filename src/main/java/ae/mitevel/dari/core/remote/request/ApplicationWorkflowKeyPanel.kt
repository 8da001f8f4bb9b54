/*
 * Each constant carries a string key that need not match its name, e.g. UPLOAD_DOCUMENT holds
 * "documents" and REP_DOCUMENTS holds "representativeDocuments".
 */
package ae.mitevel.dari.core.remote.request

enum class ApplicationWorkflowKeyPanel(val key: String){
    UPLOADED_DOCUMENT("uploadedDocument"),
    UPLOAD_DOCUMENT("documents"),
    APPLICATION_DOCUMENT_REVIEW("applicationDocumentsReview"),
    POA_DOCUMENT_REVIEW("poaDocumentsReview"),
    USER_DOCUMENTS("userDocuments"),
    APPLICATION_DOCUMENTS("applicationDocuments"),
    REP_DOCUMENTS("representativeDocuments"),
    REP_REP_DOCUMENTS("rep_representativeDocuments"),
    POA_DOCUMENTS("poaDocuments")
}
