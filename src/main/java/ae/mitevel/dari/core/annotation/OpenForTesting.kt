package ae.mitevel.dari.core.annotation

/**
 * Marks a class to be opened through [OpenClass], so that tests can mock it.
 * */
@OpenClass
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class OpenForTesting
