package ae.mitevel.dari.features.employee.list

/**
 * An empty class whose companion object gives extension members a receiver.
 */
class FragmentEmployeesDirections {
    companion object
}
