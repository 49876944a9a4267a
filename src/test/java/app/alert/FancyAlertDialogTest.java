/*
 * Checks that FancyAlertDialog.AlertBuilder shows the title, message and button texts it was
 * given, runs the positive listener once and then dismisses, and still shows when only a positive
 * text is set.
 */
package app.alert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.valdezo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FancyAlertDialogTest {

    @Test
    public void builderShowsWhatWasSetAndPositiveButtonRunsListenerThenDismisses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // An array, so the anonymous listener can count clicks through a captured final variable.
        final int[] clicks = {0};
        // The title carries HTML markup; the check below expects only its text, so the builder
        // must render the title as HTML.
        new FancyAlertDialog.AlertBuilder(activity)
                .setTitle("Recharge <b>done</b>")
                .setMessage("Balance updated")
                .setPositiveText("Okay")
                .setNegativeText("Back")
                .setPositiveListener(new ClickListener() {
                    @Override
                    public void onClick() {
                        clicks[0]++;
                    }
                })
                .setStyle(AlertStyle.POP)
                .show();

        // ShadowDialog returns the dialog most recently shown, so the check needs no handle from
        // the builder.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Recharge done", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertEquals("Balance updated", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        Button positive = dialog.findViewById(R.id.positiveBtn);
        Button negative = dialog.findViewById(R.id.negativeBtn);
        assertEquals("Okay", positive.getText().toString());
        assertEquals("Back", negative.getText().toString());
        // No negative listener: the negative button keeps the layout's visibility.
        assertEquals(View.GONE, negative.getVisibility());

        // One click must both run the listener, making the count 1, and close the dialog.
        positive.performClick();
        assertEquals(1, clicks[0]);
        assertFalse(dialog.isShowing());

        // With no title or message set, the dialog still shows, with both empty.
        new FancyAlertDialog.AlertBuilder(activity).setPositiveText("Okay").show();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Only the message is checked; the new dialog replaces the first as the latest shown.
        assertEquals("", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
    }
}
