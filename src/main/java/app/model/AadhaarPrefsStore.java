package app.model;

/**
 * An option of a bill provider's field 2, kept in AppCache.field2ContentList.
 */
public class AadhaarPrefsStore extends FieldOption {
}
