/*
 * Exercises the widget configuration activity against the stub server. The tests cover the place
 * list with its flags and the tap that registers a place and returns RESULT_OK. They also cover
 * the background spinner kept per widget, cancelling when no widget id is given, and failure or
 * empty answers from the register endpoint. Some tests swap the server's handlers or stop it, and
 * then restart it so later tests get a fresh server.
 */
package com.renlenix.vhope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ConfigureTest extends ServerTest {

    /**
     * setup() drives the activity through create, start and resume, so its list is laid out before
     * the test touches it.
     */
    static ActivityController<CasualtiesConfigureActivity> open(int widgetId) {
        Intent intent = new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        return Robolectric.buildActivity(CasualtiesConfigureActivity.class, intent).setup();
    }

    @Test
    public void listsPlacesWithFlagsAndRegistersTheTappedOne() throws Exception {
        CasualtiesConfigureActivity activity = open(7).get();
        ListView places = activity.findViewById(R.id.places);
        String[] names = activity.getResources().getStringArray(R.array.currencies_array);
        assertEquals(names.length, places.getChildCount());
        for (int n = 0; n < names.length; n++) {
            assertEquals(names[n], ((TextView) places.getChildAt(n).findViewById(android.R.id.text1)).getText());
        }
        // Flags load asynchronously, so the test polls until the last row has its image.
        await(() -> ((ImageView) places.getChildAt(names.length - 1).findViewById(R.id.flag)).getDrawable() != null);

        // Tapping the second row registers "de", as the checks below confirm. The progress bar is
        // visible while the request is pending and gone once the activity finishes.
        places.getChildAt(1).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress_bar).getVisibility());
        await(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(7, shadowOf(activity).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar).getVisibility());
        // The preference keyed by the bare widget id holds the chosen place. "<id>s" holds the
        // member id the server handed out, which must map back to the same place on the server.
        assertEquals("de", prefs().getString("7", null));
        assertEquals("de", server.memberPlaces.get(prefs().getInt("7s", 0)));
    }

    @Test
    public void keepsTheBackgroundChosenForTheWidget() {
        Spinner spinner = open(8).get().findViewById(R.id.spinner);
        spinner.setSelection(2);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // "<id>b" stores the spinner position. Reopening the activity for the same widget id must
        // preselect it.
        assertEquals(2, prefs().getInt("8b", 0));
        assertEquals(2, ((Spinner) open(8).get().findViewById(R.id.spinner)).getSelectedItemPosition());
    }

    @Test
    public void finishesAtOnceWithoutAWidgetId() {
        CasualtiesConfigureActivity activity = Robolectric.buildActivity(CasualtiesConfigureActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void showsPromptWhenRegistrationFails() throws Exception {
        CasualtiesConfigureActivity activity = open(9).get();
        ListView places = activity.findViewById(R.id.places);
        // With the server stopped the request fails. The finally block restarts the server so that
        // later tests, and the class-level stop, still have one.
        server.http.stop(0);
        try {
            places.getChildAt(0).performClick();
            await(() -> ShadowToast.getTextOfLatestToast() != null);
        } finally {
            startServer();
        }
        assertEquals(activity.getString(R.string.prompt_wrong), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // A failed registration writes no member id, and the activity stays open so the user can
        // pick again.
        assertEquals(0, prefs().getInt("9s", 0));
    }

    @Test
    public void finishesWithoutResultWhenTheAnswerHasNoItem() throws Exception {
        // The register handler is replaced with one answering "{}", and the declared length 2 is
        // exactly that body's byte count.
        server.http.removeContext("/php/vhope/register.php");
        server.http.createContext("/php/vhope/register.php", exchange -> {
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("{}".getBytes());
            exchange.close();
        });
        CasualtiesConfigureActivity activity = open(10).get();
        ((ListView) activity.findViewById(R.id.places)).getChildAt(0).performClick();
        await(activity::isFinishing);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        // The activity cancels and stores nothing when the answer holds no item.
        assertFalse(prefs().contains("10s"));
        // Restarting puts back a server with the default register handler for the tests that
        // follow.
        stopServer();
        startServer();
    }
}
