package ae.mitevel.dari.features.employee.edit.employeedetails.mapper
