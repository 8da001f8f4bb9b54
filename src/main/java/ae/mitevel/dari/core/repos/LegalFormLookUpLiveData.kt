/*
 * Exposes the legal forms that storeLegalForms writes, read through the local DAO.
 */
package ae.mitevel.dari.core.repos

fun CompanyRepoImp.legalFormLookUpLiveData() = legalFormDao.getAllLegalFormsLiveData()
