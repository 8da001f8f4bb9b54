/*
 * Home directory entry kinds, each tied to a key, where UNKNOWN has no key.
 */
package ae.mitevel.dari.core.local.entity.directory

enum class HomeDirectoryTypes(val key : String?) {
    PROFESSION("cyan"),
    PROJECT("red"),
    UNKNOWN(null);

    companion object{

    }
}
