/*
 * Runs a registration lookup on a background thread using a single jsoup session, so the cookies
 * from the form page go with the post. It copies the form's own fields, sets the number into the
 * text input, posts to the result page and maps its title/value table cells into a twelve-slot
 * VehicleTable. A progress dialog blocks the screen until onPostExecute dismisses it, and the
 * result then goes to the context, which must implement RtoCallBack.
 */
package com.welrirel.rtovehicles.Task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.welrirel.rtovehicles.Database.VehicleTable;
import com.welrirel.rtovehicles.Intefaces.RtoCallBack;
import com.welrirel.rtovehicles.Utils;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.FormElement;
import org.jsoup.select.Elements;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Looks a registration number up on the transport site: opens the search form, posts the number
 * with the form's fields and session, and reads the details table of the reply. The outcome goes
 * to the context's RtoCallBack on the main thread.
 */
public class RtoAsynTask extends AsyncTask<Void, Void, ArrayList<VehicleTable>> {

    private Context context;
    private String regNo;
    private ProgressDialog progressDialog;
    /**
     * This stays null on success and on a "not found" reply; only the catch block sets it.
     */
    private String errorMessage;

    public RtoAsynTask(Context context, String regNo) {
        this.context = context;
        this.regNo = regNo;
    }

    /**
     * The Java system property "rto.server" (for example http://127.0.0.1:8089), when set,
     * replaces the site's origin in the given URL.
     */
    private static String siteUrl(String url) {
        String server = System.getProperty("rto.server");
        // The pattern matches the scheme and host up to the first slash after them, so the path
        // and query of the given URL are kept.
        return server == null ? url : url.replaceFirst("^https?://[^/]+", server);
    }

    @Override
    protected void onPreExecute() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(Utils.PLEASE_WAIT);
        // The dialog cannot be cancelled, so the user waits until onPostExecute dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected ArrayList<VehicleTable> doInBackground(Void... voids) {
        try {
            // Both requests below come from this session, so cookies set by the form page go back
            // with the post; the timeout is in milliseconds.
            Connection session = Jsoup.newSession().timeout(Utils.SERVER_TIMEOUT);
            // jsoup parses form tags into FormElement, which is what makes the cast work. A page
            // with no form gives null, and the failure ends in the catch block.
            FormElement form = (FormElement) session.newRequest(siteUrl(Utils.BASE_URL)).get().selectFirst("form");
            Map<String, String> data = new HashMap<>();
            // formData yields the form's submittable fields, hidden ones included, so any tokens
            // the site puts in the form go back with the post.
            for (Connection.KeyVal field : form.formData()) {
                data.put(field.key(), field.value());
            }
            // The number goes under the name of the first text input, overwriting whatever default
            // value the form gave it.
            data.put(form.selectFirst("input[type=text]").attr("name"), regNo);
            Document reply = session.newRequest(siteUrl(Utils.SUB_URL)).data(data).post();
            // In this case errorMessage stays null, so onPostExecute passes null to getRtoData,
            // which means the number does not exist.
            if (reply.text().contains(Utils.REG_NOT_EXIT)) {
                return null;
            }

            // Each table row holds title/value cell pairs.
            Map<String, String> details = new HashMap<>();
            for (Element row : reply.select("tr")) {
                Elements cells = row.select("td");
                // Cells are paired two at a time. Cells A, a, B, b, C give A→a and B→b, and the
                // lone last cell C is skipped because i + 1 < 5 fails at i = 4. A title seen again
                // overwrites its earlier value.
                for (int i = 0; i + 1 < cells.size(); i += 2) {
                    details.put(cells.get(i).text(), cells.get(i + 1).text());
                }
            }
            String[] values = new String[Utils.VEHICLE_TITLE.length];
            for (int i = 0; i < values.length; i++) {
                // A title that is missing from the reply leaves its slot null.
                values[i] = details.get(Utils.VEHICLE_TITLE[i]);
            }
            // A reply without a registration number is treated as a failure, so it reaches the
            // user as a message instead of as empty data.
            if (values[0] == null) {
                throw new IOException("The reply holds no vehicle details");
            }
            ArrayList<VehicleTable> list = new ArrayList<>();
            // The id is 0 because the record is not stored yet.
            list.add(new VehicleTable(0, values));
            return list;
        } catch (Exception e) {
            // String.valueOf turns a null message into the text "null", which keeps errorMessage
            // non-null, so any exception still takes the message path.
            errorMessage = String.valueOf(e.getMessage());
            return null;
        }
    }

    @Override
    protected void onPostExecute(ArrayList<VehicleTable> vehicleTables) {
        // The dialog is dismissed before the callback, so whatever the callback opens is not
        // covered by it.
        progressDialog.dismiss();
        // A context that does not implement RtoCallBack throws ClassCastException here.
        RtoCallBack callBack = (RtoCallBack) context;
        if (errorMessage != null) {
            callBack.getRtoMessage(errorMessage);
        } else {
            callBack.getRtoData(vehicleTables);
        }
    }
}
