package app.model;

/**
 * A provider entry of AppCache.providerEntries, looked up by id.
 */
public class ProviderEntry extends CodeLabel {
}
