package app.model;

/**
 * An option of a bill provider's field 3, kept in AppCache.field3ContentList.
 */
public class ApiBody extends FieldOption {
}
