/*
 * Shows an alert through NativeAdapter and checks its title and message, and that OK closes it.
 */
package com.ZenbeRa.NativeAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ZenbeRa.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NativeAdapterTest
{
    @Test
    public void showAlertShowsTheMessageUntilOk()
    {
        Host.launch();

        NativeAdapter.getInstance().ShowAlert("Alert", "No connection");
        // ShowAlert posts the dialog to the main looper, so it exists only after idle.
        Host.idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Alert", shadowOf(dialog).getTitle());
        // The message is the first child of the layout inside the dialog's content view, the same
        // layout Host.click searches for buttons.
        ViewGroup layout = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("No connection", ((TextView) layout.getChildAt(0)).getText().toString());

        Host.click(dialog, "OK");
        assertFalse(dialog.isShowing());
    }
}
