package app.model;

/**
 * An option of a bill provider's field 6, kept in AppCache.field6ContentList.
 */
public class ApiCallback extends FieldOption {
}
