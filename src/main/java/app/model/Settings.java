package app.model;

/**
 * An entry of Registry; nothing reads or writes its members yet.
 */
public class Settings {
}
