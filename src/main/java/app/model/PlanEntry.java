package app.model;

/**
 * A plan entry of AppCache.planEntries, looked up by code.
 */
public class PlanEntry extends CodeLabel {
}
