/*
 * Sends company details to the data source together with the current application id taken from the
 * application repository.
 */
package ae.mitevel.dari.core.repos.employee.list

import ae.mitevel.dari.core.remote.request.CompanyDetailDTO

internal suspend fun EmployeeRepoImpl.saveCompanyRequest(companyDetailDTO: CompanyDetailDTO) =
    employeeDataSource.saveCompany(applicationRepo.applicationId, companyDetailDTO)
