package app.model;

/**
 * An option of a bill provider's field 5, kept in AppCache.field5ContentList.
 */
public class ApiResponse extends FieldOption {
}
