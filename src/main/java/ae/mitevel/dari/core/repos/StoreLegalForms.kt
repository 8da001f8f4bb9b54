package ae.mitevel.dari.core.repos

import ae.mitevel.dari.core.local.entity.lookup.LegalForm
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.company.LegalFormLookUpResponse
import androidx.room.withTransaction

// Replaces the cached legal forms with the fetched ones; an empty response leaves the cache untouched.
suspend fun CompanyRepoImp.storeLegalForms(response: RemoteResponse<LegalFormLookUpResponse>) {
    // A null result or list counts as empty, so a blank response keeps the old cache.
    val legalForms = response.result?.legalForms ?: listOf()
    if (legalForms.isNotEmpty()) {
        val forms = legalForms.map {
            LegalForm(it.id, it.nameAr ?: "", it.nameEn ?: "")
        }
        // Delete and insert share one transaction, so the table is never left empty partway
        // through.
        database.withTransaction {
            legalFormDao.deleteAllLegalForms()
            legalFormDao.insertLegalForms(forms)
        }
    }
}
