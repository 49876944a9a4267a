package app.model;

/**
 * An option of a bill provider's field 10, kept in AppCache.field10ContentList.
 */
public class ApiHeaders extends FieldOption {
}
