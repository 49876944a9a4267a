/*
 * Dialog styles; the alert builder maps each to its own theme.
 */
package app.alert;

public enum AlertStyle {

    POP,

    SIDE,

    SLIDE
}
