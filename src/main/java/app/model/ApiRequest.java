package app.model;

/**
 * An option of a bill provider's field 8, kept in AppCache.field8ContentList.
 */
public class ApiRequest extends FieldOption {
}
