package app.model;

/**
 * An option of a bill provider's field 4, kept in AppCache.field4ContentList.
 */
public class ServiceCall extends FieldOption {
}
