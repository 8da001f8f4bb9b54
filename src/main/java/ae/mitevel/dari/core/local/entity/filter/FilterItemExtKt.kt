/*
 * Helpers over a filter list whose RelatedFilterItems entries nest further filters.
 * flatMapSequence expands those groups, and lookups, value reads, predicate filtering and counting
 * go through it. forEach, any, clearFilters and canClear see only top-level items. Writes use
 * override, which sets each matching item and then updates its children against the whole list.
 */
@file:JvmName("FilterItemExtKt")

package ae.mitevel.dari.core.local.entity.filter

import ae.mitevel.dari.core.local.entity.directory.filter.FilterConstants

/**
 * On duplicate ids the first match in depth-first order wins; no match gives null.
 */
fun List<FilterItem>.getByKey(key: Any): FilterItem? {
    return this.flatMapSequence().firstOrNull { it.id == key }
}

fun List<FilterItem>.override(id: Any, value: Any?) {
    // This filter resolves to the package's flattening extension, not the standard one, so items
    // inside related groups are matched too.
    filter { it.id == id }.forEach {
        it.override(value)
        FilterItem.overrideChildrenParentValue(it, this)
        it.setChildrenShowHideValue(this)
    }
}

fun List<FilterItem>.override(vararg keyValue: Pair<Any, Any?>) {
    keyValue.forEach {
        override(it.first, it.second)
    }
}

fun List<FilterItem>.getValue(key: Any): Any? {
    return getByKey(key)?.getValue()
}

fun getValue(key: Any, filters: List<FilterItem>): Any? = filters.getValue(key)

// The value of the first filter whose value is an instance of clazz.
fun List<FilterItem>.getValue(clazz: Class<*>): Any? =
    flatMapSequence().map { it.getValue() }.firstOrNull { clazz.isInstance(it) }

fun getValue(clazz: Class<*>, filters: List<FilterItem>): Any? = filters.getValue(clazz)

typealias EnabledChecker = (filterItem: FilterItem) -> Boolean

/**
 * Returns true early when a visible optional-if-others item with a value exists (among top-level
 * items not parenting mandatory children), when all visible disabled-while-parent-null children
 * have both parent and own values, or when a visible conditional child has a value and its
 * parent's value is in its onlyShowIfParentValueIs. Otherwise every visible non-optional mandatory
 * item needs a value.
 */
fun List<FilterItem>.isAllMandatorySelected(): Boolean {
    val flattenedFilters = flatMapSequence().toList()
    // first check optional filters
    if (flattenedFilters.any { it.isOptionalIfOthersApplied && it.isHidden.not() }) {
        val optionalFilters = this.filter { it.isOptionalIfOthersApplied && it.parentFilterId != null && it.isHidden.not() } // optional children
        val optionalParentFilterIds = optionalFilters.mapNotNull { it.parentFilterId }.toSet()
        // Walks top-level items only, unlike the flattened filter calls around it.
        this.forEach {
            if (!it.isOptionalIfOthersApplied) return@forEach
            if (it.isHidden) return@forEach
            if (it.parentFilterId != null && it.allChildrenAreMandatory) return@forEach
            if (optionalParentFilterIds.contains(it.id) && it.allChildrenAreMandatory) return@forEach

            if (it.getValue() != null) return true
        }
        // check disabled parent filter
        val disabledParentFilter =
            this.filter { it.isOptionalIfOthersApplied && it.parentFilterId != null && it.disableIfParentIsNull && it.isHidden.not() && it.allChildrenAreMandatory }

        if (disabledParentFilter.isNotEmpty() && disabledParentFilter.all { it.parentFilterValue != null && it.getValue() != null }) return true
    }
    // validate that parent has child selection
    val filtersCoveredByOptionalOnlyShowIfParentValueIsCriteria = this.filter {
        it.isOptionalIfOthersApplied && it.onlyShowIfParentValueIs.isNotEmpty() && it.isHidden.not()
    }
    val groupedItemsByParentId = filtersCoveredByOptionalOnlyShowIfParentValueIsCriteria.groupBy { it.parentFilterId }.filterKeys { key -> key != null }
    // Each parent value is read once per parent id; items with no parent id are left out of this
    // map.
    val groupedItemsByParentIdParentFilterValue = groupedItemsByParentId.mapValues { (parentId, _) ->
        getValue(parentId!!)
    }
    filtersCoveredByOptionalOnlyShowIfParentValueIsCriteria.forEach {
        if (it.getValue() != null) {
            if (it.parentFilterId == null) return@forEach // doesn't have a parent
            // For example, with onlyShowIfParentValueIs ["A","B"] and the parent's value "B", a
            // child holding a value makes the result true.
            if (it.onlyShowIfParentValueIs.contains(groupedItemsByParentIdParentFilterValue[it.parentFilterId])) return true
        }
    }
    // check mandatory filters
    if (flattenedFilters.any { it.isMandatory }) {
        val mandatory = this.filter { it.isMandatory && it.isOptionalIfOthersApplied.not() && it.isHidden.not() }
        // If mandatory items exist but all are hidden or optional-if-others, this list is empty
        // and the result is false.
        return mandatory.isNotEmpty() && mandatory.all { it.getValue() != null }
    }
    return true
}

fun List<FilterItem>.plus(keyWord: String): List<FilterItem> {
    // Builds a new list with the keyword item ahead of the existing ones; the receiver is not
    // changed.
    return listOf(SoftFilterItem(FilterConstants.Key.NAME, emptyList(), keyWord)) + this
}

fun List<FilterItem>.filter(predicate: EnabledChecker): List<FilterItem> {
    return flatMapSequence().filter(predicate).toList()
}

fun List<FilterItem>.firstOrNull(predicate: EnabledChecker): FilterItem? {
    return flatMapSequence().firstOrNull(predicate)
}

/**
 * flattens related filter groups into a single sequence of their filters
 */
fun List<FilterItem>.flatMapSequence(): Sequence<FilterItem> {
    // Recursion covers groups nested at any depth, and the lazy sequence lets first-match callers
    // stop early.
    return asSequence().flatMap {
        if (it is RelatedFilterItems) it.filters.flatMapSequence() else sequenceOf(it)
    }
}

fun List<FilterItem>.preSelect(selections: List<FilterPreSelection>) {
    override(*selections.map { Pair(it.filterId, it.filterValue) }.toTypedArray())
}

fun List<FilterItem>.toPreSelectedFilters(): List<FilterPreSelection> {
    // One entry per flattened item, null values included, in the shape preSelect accepts.
    return flatMapSequence().map { filterItem ->
        FilterPreSelection(
            filterId = filterItem.id,
            filterValue = filterItem.getValue()
        )
    }.toList()
}

/**
 * function used to reset every filter in the list
 */
fun List<FilterItem>.clearFilters() {
    forEach(FilterItem::clear)
}

/**
 * function used to clear the selected options in a deep copied list
 */
fun List<FilterItem>.copyThenClear(): ArrayList<FilterItem> {
    val deepCopiedList = deepCopy()
    deepCopiedList.clearFilters()
    return deepCopiedList
}

/**
 * function used to attach the selected options in a deep copied list
 */
fun List<FilterItem>.copyThenSetValue(id: Any, value: Any?): ArrayList<FilterItem> {
    val deepCopiedList = deepCopy()
    // Same flattened lookup and child updates as override, but setValue is called and the copy is
    // passed as the list to update.
    deepCopiedList.filter { it.id == id }.forEach {
        it.setValue(value)
        FilterItem.overrideChildrenParentValue(it, deepCopiedList)
        it.setChildrenShowHideValue(deepCopiedList)
    }
    return deepCopiedList
}

/**
 * whether any visible clearable filter has a value
 */
fun List<FilterItem>.canClear(): Boolean {
    // Checks top-level items only, whereas appliedFiltersCount flattens groups.
    return any { filter -> !filter.isHidden && filter.canClear && filter.getValue() != null }
}

fun FilterItem.shouldDisable(): Boolean {
    // A child with no parent id is never disabled by the parent-null rule.
    return !isEnabled || (disableIfParentIsNull && parentFilterId != null && parentFilterValue == null)
}

/**
 * The value is read back by id from the flattened list, so duplicate ids all count the first
 * match's value.
 */
val List<FilterItem>.appliedFiltersCount: Int
    get() = this.flatMapSequence().count { filterItem ->
        filterItem.canClear &&
                filterItem.isHidden.not() &&
                getValue(filterItem.id) != null
    }
