/*
 * One argument-free callback that a dialog button invokes.
 */
package app.dalredor;

/**
 * Runs when a FancyGifDialog button is pressed, before the dialog is dismissed.
 */
public interface GifClickListener {
    void onClick();
}
