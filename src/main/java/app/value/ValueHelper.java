package app.value;

/**
 * The type of AppConstants helper fields; no code reads or writes those fields yet.
 */
public class ValueHelper {
}
