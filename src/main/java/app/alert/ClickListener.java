/*
 * onClick takes no arguments, so a handler must capture from its own scope whatever it needs.
 */
package app.alert;

/**
 * Runs when a FancyAlertDialog button is pressed, before the dialog is dismissed.
 */
public interface ClickListener {
    void onClick();
}
