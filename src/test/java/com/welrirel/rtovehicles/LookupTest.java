/*
 * Runs the search screen's registration lookup against a loopback HTTP server built from the
 * vehicles data file, with its address passed in the rto.server system property. A server is
 * started before each test and stopped after it, and the property is cleared at the same time.
 * Each case types into search_view and starts the search with the button or the keyboard's search
 * action. It calls settle, then checks the started intent, the latest toast or the screen's
 * visible texts.
 */
package com.welrirel.rtovehicles;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;
import com.welrirel.rtovehicles.Activity.MainActivity;
import com.welrirel.rtovehicles.Activity.OwnerInfoActivity;
import com.welrirel.rtovehicles.Database.VehicleTable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;

import rtoserver.RtoServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The registration lookup from the search screen, against stubs/rto-server on loopback.
 */
public class LookupTest extends AppTestCase {

    private HttpServer server;

    @Before
    public void startSite() throws Exception {
        // Port 0 makes the system pick a free port, so the URL on the next line can only be built
        // after start has returned.
        server = RtoServer.start(0, Paths.get("stubs/rto-server/vehicles.tsv"));
        System.setProperty("rto.server", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopSite() {
        server.stop(0);
        // A system property lasts for the whole JVM, so clearing it keeps this address from
        // reaching later tests.
        System.clearProperty("rto.server");
    }

    /**
     * Each call launches a fresh MainActivity, so one test can search several times without
     * earlier input staying in the field.
     */
    private MainActivity search(String regNo) {
        MainActivity activity = launch(MainActivity.class);
        ((EditText) activity.findViewById(R.id.search_view)).setText(regNo);
        activity.findViewById(R.id.search_btn).performClick();
        settle();
        return activity;
    }

    @Test
    public void aKnownNumberOpensItsDetails() {
        // The number is typed in lower case, yet the first value found is MH12XY9876, because the
        // field turns input into capitals (see inputKeepsElevenCapitals).
        MainActivity activity = search("mh12xy9876");
        ArrayList<VehicleTable> found = nextStarted(activity).getParcelableArrayListExtra(Utils.BUNDLE_REG_LIST);
        // Twelve values are compared in order with the first VehicleTable in the extra, so a
        // change in value order fails this test.
        assertEquals(Arrays.asList("MH12XY9876", "ME4EXAMPLE0002", "JF50EX0002", "02-Jul-2034", "PETROL",
                "01-Jul-2026", "SAMPLE TWO WHEELERS", "RAVI KULKARNI", "03-Jul-2019", "PUNE",
                "M-Cycle/Scooter(2WN)", "BHARAT STAGE IV"), Arrays.asList(found.get(0).getValues()));
    }

    @Test
    public void anUnknownNumberFromTheKeyboardsSearchActionIsNotFound() {
        MainActivity activity = launch(MainActivity.class);
        EditText input = activity.findViewById(R.id.search_view);
        input.setText("DL01ZZ0000");
        // This goes through the keyboard's search action instead of search_btn, so both ways of
        // starting a search are covered.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals(Utils.RESULT_NOT_FOUND, ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(activity));
    }

    @Test
    public void emptyInputNoNetworkAndADownServerAreReported() {
        // Input of spaces only counts as empty, and the EMPTY text is then shown on the screen.
        MainActivity empty = search("   ");
        assertTrue(texts(empty.getWindow().getDecorView()).contains(Utils.EMPTY));

        server.stop(0);
        MainActivity down = search("MH12XY9876");
        assertEquals(Utils.SERVER_DOWN, ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(down));

        // The no-network case comes last because this setting stays for the rest of the test, and
        // the down-server case before it still needs a network.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity offline = search("MH12XY9876");
        assertTrue(texts(offline.getWindow().getDecorView()).contains(Utils.CONNECT));
    }

    @Test
    public void inputKeepsElevenCapitals() {
        EditText input = launch(MainActivity.class).findViewById(R.id.search_view);
        // Fourteen characters are typed and only the first eleven, "mh12xy98765", are kept, in
        // capitals: "MH12XY98765".
        input.setText("mh12xy98765432");
        assertEquals("MH12XY98765", input.getText().toString());
    }
}
