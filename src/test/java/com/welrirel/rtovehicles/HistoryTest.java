/*
 * Tests the details screen, sharing and the search history together against the real
 * VehicleDatabase. Vehicles are built in Utils.VEHICLE_TITLE order; the details screen gets them
 * through an intent extra, and the history screen gets them from rows inserted before launch. Rows
 * are read by binding every adapter position, so the checks do not depend on how many rows are on
 * screen.
 */
package com.welrirel.rtovehicles;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welrirel.rtovehicles.Activity.OwnerInfoActivity;
import com.welrirel.rtovehicles.Activity.SearchHistoryActivity;
import com.welrirel.rtovehicles.Database.VehicleDatabase;
import com.welrirel.rtovehicles.Database.VehicleTable;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Vehicle details, sharing them, and the search history that keeps them.
 */
public class HistoryTest extends AppTestCase {

    /**
     * The id is 0 and the twelve values follow Utils.VEHICLE_TITLE; the chassis and engine values
     * are derived from the registration number.
     */
    private static VehicleTable vehicle(String regNo, String owner, String fuel) {
        return new VehicleTable(0, new String[]{regNo, "CH-" + regNo, "EN-" + regNo, "01-Jan-2030", fuel,
                "01-Jan-2027", "EXAMPLE MOTORS", owner, "01-Jan-2015", "PUNE", "Motor Car(LMV)", "BS IV"});
    }

    private OwnerInfoActivity details(VehicleTable... vehicles) {
        Intent intent = new Intent(context, OwnerInfoActivity.class);
        intent.putParcelableArrayListExtra(Utils.BUNDLE_REG_LIST, new ArrayList<>(Arrays.asList(vehicles)));
        return launch(OwnerInfoActivity.class, intent);
    }

    /** The texts of every row the list's adapter binds, row after row. */
    private static List<String> rows(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each holder is created and bound by hand, so off-screen rows are read too.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            texts.addAll(texts(holder.itemView));
        }
        return texts;
    }

    private static List<String> titledRows(VehicleTable vehicle) {
        List<String> texts = new ArrayList<>();
        // Titles and values alternate, matching the two texts in each details row.
        for (int i = 0; i < Utils.VEHICLE_TITLE.length; i++) {
            texts.add(Utils.VEHICLE_TITLE[i]);
            texts.add(vehicle.getValues()[i]);
        }
        return texts;
    }

    private List<String> storedRegNos() {
        List<String> regNos = new ArrayList<>();
        for (VehicleTable stored : new VehicleDatabase(context).getAll()) {
            regNos.add(stored.getRegNo());
        }
        return regNos;
    }

    private SearchHistoryActivity historyOf(VehicleTable... vehicles) {
        for (VehicleTable vehicle : vehicles) {
            new VehicleDatabase(context).insert(vehicle);
        }
        // Vehicles are inserted in the order given, so the last one given appears first in the
        // list.
        return launch(SearchHistoryActivity.class);
    }

    @Test
    public void detailsShowTheFirstVehicleUnderItsTitlesAndStoreIt() {
        VehicleTable first = vehicle("MH12AB1234", "ASHA", "PETROL");
        // Only the first vehicle's details appear, and opening the screen also saves that vehicle
        // to the history.
        OwnerInfoActivity activity = details(first, vehicle("KA01CD5678", "RAVI", "DIESEL"));
        assertEquals(titledRows(first), rows((RecyclerView) activity.findViewById(R.id.item_list)));
        assertTrue(storedRegNos().contains("MH12AB1234"));
    }

    @Test
    public void shareSendsEveryTitleAndValue() {
        VehicleTable vehicle = vehicle("MH12AB1234", "ASHA", "PETROL");
        OwnerInfoActivity activity = details(vehicle);
        activity.findViewById(R.id.share_btn).performClick();
        Intent chooser = nextStarted(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        for (int i = 0; i < Utils.VEHICLE_TITLE.length; i++) {
            // Each line of the shared text is the title, two spaces, a colon, a space and then the
            // value.
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(Utils.VEHICLE_TITLE[i] + "  : " + vehicle.getValues()[i]));
        }
    }

    @Test
    public void historyListsTheStoredVehiclesOrSaysItIsEmpty() {
        SearchHistoryActivity empty = launch(SearchHistoryActivity.class);
        // An empty history shows the EMPTY_LIST toast and sets no adapter on the list.
        assertEquals(Utils.EMPTY_LIST, ShadowToast.getTextOfLatestToast());
        assertNull(((RecyclerView) empty.findViewById(R.id.item_list)).getAdapter());

        SearchHistoryActivity activity = historyOf(vehicle("MH12AB1234", "ASHA", "PETROL"), vehicle("KA01CD5678", "RAVI", "DIESEL"));
        // Newest first, and each row reads owner, registration number and fuel.
        assertEquals(Arrays.asList("RAVI", "KA01CD5678", "DIESEL", "ASHA", "MH12AB1234", "PETROL"),
                rows((RecyclerView) activity.findViewById(R.id.item_list)));
    }

    @Test
    public void openingAHistoryRowShowsThatVehiclesDetails() {
        VehicleTable second = vehicle("MH12AB1234", "ASHA", "PETROL");
        SearchHistoryActivity activity = historyOf(second, vehicle("KA01CD5678", "RAVI", "DIESEL"));
        RecyclerView list = activity.findViewById(R.id.item_list);
        // Position 1 holds the older of the two, the vehicle named second here, and its intent
        // carries 1 under both key and pos.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.relytBtn).performClick();
        Intent intent = nextStarted(activity);
        assertEquals(1, intent.getIntExtra("key", 0));
        assertEquals(1, intent.getIntExtra("pos", 0));
        OwnerInfoActivity details = launch(OwnerInfoActivity.class, intent);
        assertEquals(titledRows(second), rows((RecyclerView) details.findViewById(R.id.item_list)));
    }

    @Test
    public void deletingAHistoryRowRemovesItsRecordOnly() {
        SearchHistoryActivity activity = historyOf(vehicle("MH12AB1234", "ASHA", "PETROL"),
                vehicle("KA01CD5678", "RAVI", "DIESEL"), vehicle("GJ01EF9012", "MEERA", "CNG"));
        RecyclerView list = activity.findViewById(R.id.item_list);
        // Position 1 is the middle row, KA01CD5678, among the three shown newest first.
        View delete = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_view_delite);
        delete.performClick();
        // A second tap while the row is being removed is ignored.
        delete.performClick();
        settle();
        assertEquals(Arrays.asList("MEERA", "GJ01EF9012", "CNG", "ASHA", "MH12AB1234", "PETROL"), rows(list));
        // Both the list and the database lose only that row, and the other two stay newest first.
        assertEquals(Arrays.asList("GJ01EF9012", "MH12AB1234"), storedRegNos());
    }
}
