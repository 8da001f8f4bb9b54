package ae.mitevel.dari.features.notification;

/**
 * Shell: the build writes the module's binding variable ids.
 */
public class BR {
}
