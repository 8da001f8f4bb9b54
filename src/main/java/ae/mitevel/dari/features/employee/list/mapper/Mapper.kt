package ae.mitevel.dari.features.employee.list.mapper
