package app.model;

/**
 * An option of a bill provider's field 9, kept in AppCache.field9ContentList.
 */
public class ServiceResult extends FieldOption {
}
