/*
 * Builds a payment confirmation dialog from values held in fields. The setters, on the class or on
 * its Builder, only store values; build inflates the layout and copies them in, and show displays
 * what build made, so build must come first. Null texts and a null icon hide their views, a zero
 * colour keeps the layout's button colour, and a button with no listener dismisses the dialog.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valdezo.R;

/**
 * The confirmation shown before a payment: an icon, the amount as title, up to three lines of
 * detail, and a cancel and a continue button whose listeners get the button and the dialog.
 * It is set up either through its own setters or through Builder, then build() and show().
 * Button colours are colour resource ids; a line left null is hidden.
 */
public class ConfirmDialog {

    /**
     * Gets the clicked cancel button and the dialog; the dialog stays open unless the listener
     * dismisses it.
     */
    public interface CancelListener {
        void onClick(View view, Dialog dialog);
    }

    public interface ConfirmListener {
        void onClick(View view, Dialog dialog);
    }

    /**
     * Builder-style names for the same two listener types, so either kind can be stored in the
     * same field.
     */
    public interface OnNegativeClickListener extends CancelListener {
    }

    public interface OnPositiveClickListener extends ConfirmListener {
    }

    private final Activity activity;
    private Drawable icon;
    /**
     * Null means not set: a null text hides its view, and a null button text leaves the layout's
     * label.
     */
    private String title, subtitle, description, footer, negativeText, positiveText;
    /**
     * Colour resource ids, not colour values; 0, the default, means none given.
     */
    private int negativeColor, positiveColor;
    private CancelListener cancelListener;
    private ConfirmListener confirmListener;
    /**
     * Set by build and used by show and the click handlers; null until build runs.
     */
    private Dialog dialog;

    public ConfirmDialog(Activity activity) {
        this.activity = activity;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setNegativeText(String text) {
        negativeText = text;
    }

    public void setNegativeColor(int colorRes) {
        negativeColor = colorRes;
    }

    public void setCancelListener(CancelListener listener) {
        cancelListener = listener;
    }

    public void setPositiveText(String text) {
        positiveText = text;
    }

    public void setPositiveColor(int colorRes) {
        positiveColor = colorRes;
    }

    public void setConfirmListener(ConfirmListener listener) {
        confirmListener = listener;
    }

    /**
     * Makes the dialog from the values set so far. A button without a listener just closes it.
     */
    public Dialog build() {
        dialog = new Dialog(activity);
        // No title bar, so the title view is the only heading.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.confirm_dialog);
        ImageView iconView = dialog.findViewById(R.id.confirm_icon);
        if (icon != null) {
            iconView.setImageDrawable(icon);
        } else {
            iconView.setVisibility(View.GONE);
        }
        showText(R.id.confirm_title, title);
        showText(R.id.confirm_subtitle, subtitle);
        showText(R.id.confirm_description, description);
        // The footer has no setter on this class, so only Builder.setFooter can make this view
        // show.
        showText(R.id.confirm_footer, footer);
        Button negative = dialog.findViewById(R.id.confirm_negative);
        setUpButton(negative, negativeText, negativeColor);
        // The handler reads cancelListener when clicked, so a listener set after build still takes
        // effect, while texts and colours set after build do not.
        negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A listener takes over closing: it gets the dialog, which only closes if the
                // listener dismisses it.
                if (cancelListener != null) {
                    cancelListener.onClick(view, dialog);
                } else {
                    dialog.dismiss();
                }
            }
        });
        Button positive = dialog.findViewById(R.id.confirm_positive);
        setUpButton(positive, positiveText, positiveColor);
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (confirmListener != null) {
                    confirmListener.onClick(view, dialog);
                } else {
                    dialog.dismiss();
                }
            }
        });
        // Returned as well as kept, so a caller holds the Dialog that show will display.
        return dialog;
    }

    /**
     * Throws NullPointerException if build has not run, since dialog is only set there.
     */
    public void show() {
        dialog.show();
    }

    /**
     * Looks the view up in the built dialog, so it only works during build.
     */
    private void showText(int id, String text) {
        TextView view = dialog.findViewById(id);
        if (text != null) {
            view.setText(text);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    private void setUpButton(Button button, String text, int colorRes) {
        if (text != null) {
            button.setText(text);
        }
        // Android resource ids are never 0, so 0 can mark an unset colour; ContextCompat turns the
        // id into the colour value for the activity's theme.
        if (colorRes != 0) {
            button.setBackgroundColor(ContextCompat.getColor(activity, colorRes));
        }
    }

    /**
     * Sets up a ConfirmDialog under the builder-style names: message and footer are the second
     * and third detail lines, cancel/negative and confirm/positive the two buttons.
     */
    public static class Builder {

        /**
         * Every setter below writes straight into this instance's private fields, which the nested
         * class may access.
         */
        private final ConfirmDialog confirmDialog;

        public Builder(Activity activity) {
            confirmDialog = new ConfirmDialog(activity);
        }

        public void setIcon(Drawable icon) {
            confirmDialog.icon = icon;
        }

        public void setTitle(String title) {
            confirmDialog.title = title;
        }

        public void setSubtitle(String subtitle) {
            confirmDialog.subtitle = subtitle;
        }

        public void setMessage(String message) {
            confirmDialog.description = message;
        }

        public void setFooter(String footer) {
            confirmDialog.footer = footer;
        }

        public void setCancelText(String text) {
            confirmDialog.negativeText = text;
        }

        /**
         * Same field as setCancelText; whichever of the two is called later wins.
         */
        public void setNegativeButtonText(String text) {
            confirmDialog.negativeText = text;
        }

        public void setCancelColor(int colorRes) {
            confirmDialog.negativeColor = colorRes;
        }

        public void setNegativeButtonColor(int colorRes) {
            confirmDialog.negativeColor = colorRes;
        }

        public void setCancelListener(CancelListener listener) {
            confirmDialog.cancelListener = listener;
        }

        public void setNegativeClickListener(OnNegativeClickListener listener) {
            confirmDialog.cancelListener = listener;
        }

        public void setConfirmText(String text) {
            confirmDialog.positiveText = text;
        }

        public void setPositiveButtonText(String text) {
            confirmDialog.positiveText = text;
        }

        public void setConfirmColor(int colorRes) {
            confirmDialog.positiveColor = colorRes;
        }

        public void setPositiveButtonColor(int colorRes) {
            confirmDialog.positiveColor = colorRes;
        }

        public void setConfirmListener(ConfirmListener listener) {
            confirmDialog.confirmListener = listener;
        }

        public void setPositiveClickListener(OnPositiveClickListener listener) {
            confirmDialog.confirmListener = listener;
        }

        /**
         * Both build and show go to the wrapped dialog, so build must be called before show here
         * too.
         */
        public Dialog build() {
            return confirmDialog.build();
        }

        public void show() {
            confirmDialog.show();
        }
    }
}
