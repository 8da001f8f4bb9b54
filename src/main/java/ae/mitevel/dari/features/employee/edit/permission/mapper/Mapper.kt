package ae.mitevel.dari.features.employee.edit.permission.mapper
