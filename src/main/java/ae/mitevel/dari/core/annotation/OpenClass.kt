/*
 * Runtime-retained marker that may annotate only other annotation classes, not ordinary classes.
 */
package ae.mitevel.dari.core.annotation

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.ANNOTATION_CLASS)
annotation class OpenClass
