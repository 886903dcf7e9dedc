/*
 * Search screen for vehicle registration lookups. The typed number is capped at eleven characters
 * and upper-cased, then RtoAsynTask fetches the records, which come back through getRtoData or
 * getRtoMessage. A found list goes to OwnerInfoActivity as parcelable extras; a null list or a
 * task message shows a toast. The screen also places banner and native ads and sends the history
 * button through InterstitialAds when that class's RequestFlag is false.
 */
package com.welrirel.rtovehicles.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welrirel.rtovehicles.AllAppCommon.AddUtils.ConnectionDetector;
import com.welrirel.rtovehicles.AllAppCommon.BannerCommon;
import com.welrirel.rtovehicles.AllAppCommon.InterstitialAds;
import com.welrirel.rtovehicles.AllAppCommon.StartActivity;
import com.welrirel.rtovehicles.Database.VehicleTable;
import com.welrirel.rtovehicles.Intefaces.RtoCallBack;
import com.welrirel.rtovehicles.InternetConnection;
import com.welrirel.rtovehicles.R;
import com.welrirel.rtovehicles.Task.RtoAsynTask;
import com.welrirel.rtovehicles.Utils;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements View.OnClickListener, RtoCallBack {

    private EditText edtText;

    AppCompatActivity activity;

    /**
     * Limit for the registration field, applied through a LengthFilter in init.
     */
    private int maxLength = 11;

    ConnectionDetector cd;
    RelativeLayout banner, nativeAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        cd  = new ConnectionDetector(MainActivity.this);

         activity = this;
        init();

        banner = findViewById(R.id.bannerContainer);
        new BannerCommon(MainActivity.this, banner);

        nativeAd = findViewById(R.id.nativeAd);
        new NativeBannerCommon(MainActivity.this ,nativeAd);
    }

    private void init() {
        edtText = findViewById(R.id.search_view);
        findViewById(R.id.search_btn).setOnClickListener(this);
        findViewById(R.id.History).setOnClickListener(this);
        // The keyboard's search action runs the same lookup as the search button. Returning true
        // only for IME_ACTION_SEARCH leaves every other action to the default handling.
        edtText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    callOwnerActivity(v);
                    hideKeyBoard();
                    handled = true;
                }
                return handled;
            }
        });
        edtText.setOnClickListener(this);
        // The filters run in order: input is first cut to maxLength characters and then
        // upper-cased.
        edtText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength), new InputFilter.AllCaps()});
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.History:
                // When the flag is false, navigation is handed to InterstitialAds; otherwise the
                // history screen opens directly, with no ad.
                if (InterstitialAds.RequestFlag == false) {
                    InterstitialAds.loadInterstitialAd(MainActivity.this, MainActivity.this, SearchHistoryActivity.class, "True");
                } else {
                    startActivity(new Intent(this, SearchHistoryActivity.class));
                }


                break;
            case R.id.search_btn:
                callOwnerActivity(v);
                hideKeyBoard();
                break;
        }
    }

    // Close Key Board
    private void hideKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edtText.getWindowToken(), 0);
    }

    // Validate the entered number and start the lookup
    private void callOwnerActivity(View view) {
        // Trimming means an entry of only spaces, such as "   ", becomes "" and gets the EMPTY
        // message.
        String regNo = edtText.getText().toString().toUpperCase().trim();
        if (regNo.isEmpty())
            snackBar(view, Utils.EMPTY);
        else if (InternetConnection.checkConnection(MainActivity.this)) {
            try {
                new RtoAsynTask(MainActivity.this, regNo).execute();

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else
            snackBar(view, Utils.CONNECT);
    }

    // Display Error Message In SnackBar
    private void snackBar(View view, String error) {
        Snackbar.make(view, error, Snackbar.LENGTH_SHORT).show();
    }

    // Get Response form AsynTask
    @Override
    public void getRtoData(ArrayList<VehicleTable> vehicleTableList) {
        // Only null counts as "not found"; an empty non-null list still opens OwnerInfoActivity.
        if (vehicleTableList != null) {
            Bundle bundle = new Bundle();
            Intent intent = new Intent(MainActivity.this, OwnerInfoActivity.class);
            bundle.putParcelableArrayList(Utils.BUNDLE_REG_LIST, vehicleTableList);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            showMessage(Utils.RESULT_NOT_FOUND);
        }
    }

    @Override
    public void getRtoMessage(String message) {
        // The message argument is not shown; every call displays the same SERVER_DOWN text.
        showMessage(Utils.SERVER_DOWN);
    }

    private void showMessage(final String message) {
        // Posting to the UI thread lets the callbacks show a toast even when they are invoked off
        // the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(MainActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Builds a plain-text ACTION_SEND containing this app's store link and wraps it in a chooser.
     */
    private void share() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, "My application name");
        share.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application\n\n"
                + "https://play.google.com/store/apps/details?id=" + getPackageName());
        startActivity(Intent.createChooser(share, "Share App using"));
    }

    @Override
    public void onBackPressed() {
        CommonUtilities.onback++;
        OnBack.onBackPressed(MainActivity.this,StartActivity.class);

    }
}
