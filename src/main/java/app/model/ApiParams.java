package app.model;

/**
 * An option of a bill provider's field 7, kept in AppCache.field7ContentList.
 */
public class ApiParams extends FieldOption {
}
