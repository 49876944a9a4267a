package app.model;

/**
 * An option of a bill provider's field 1, kept in AppCache.field1ContentList.
 */
public class ApiError extends FieldOption {
}
