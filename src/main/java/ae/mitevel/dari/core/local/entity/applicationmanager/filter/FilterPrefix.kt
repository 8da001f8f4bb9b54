/*
 * Declares a class with no properties or methods of its own.
 */
package ae.mitevel.dari.core.local.entity.applicationmanager.filter

class FilterPrefix
