package app.model;

/**
 * A description of AppCache.descriptionEntries, looked up by key.
 */
public class DescriptionEntry extends CodeLabel {
}
