/*
 * Shows one vehicle's registration details as key/value rows in a RecyclerView and lets the user
 * share them as text. onCreate picks the data source from the intent extras. When "key" is 1,
 * FetchDataAsync reads the stored vehicles and calls dataVehicle back, which picks the entry at
 * "pos". Otherwise listVehicle reads a parcelable list from the intent, passes it to DataBaseAsyn
 * and loads the banner and native ads. Both paths fill the shared listVehicle that shareInfo reads
 * later. init must run first because both paths set an adapter on recyclerView.
 */
package com.welrirel.rtovehicles.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;

import com.welrirel.rtovehicles.Adapter.OwnerAdapter;
import com.welrirel.rtovehicles.AllAppCommon.BannerCommon;
import com.welrirel.rtovehicles.Database.VehicleTable;
import com.welrirel.rtovehicles.Intefaces.CallBackDataVehicle;
import com.welrirel.rtovehicles.Model.DisplayData;
import com.welrirel.rtovehicles.R;
import com.welrirel.rtovehicles.Task.DataBaseAsyn;
import com.welrirel.rtovehicles.Task.FetchDataAsync;
import com.welrirel.rtovehicles.Utils;

import java.util.ArrayList;
import java.util.List;

public class OwnerInfoActivity extends AppCompatActivity implements View.OnClickListener, CallBackDataVehicle {

    private RecyclerView recyclerView;
    public LinearLayoutManager linearLayoutManager;
    /**
     * Display rows built from one vehicle. Row i pairs Utils.VEHICLE_TITLE[i] with the matching
     * field value.
     */
    private ArrayList<DisplayData> listVehicle;
    private ArrayList<VehicleTable> vehicleTableList;
    private Bundle bundle;
    RelativeLayout banner, nativeAd;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_owner_info);
        init();
        listVehicle = new ArrayList<>();
        bundle = getIntent().getExtras();
        // The intent must carry extras. getInt returns 0 when "key" is absent, which takes the
        // else branch, and only that branch loads ads.
        if (bundle.getInt("key") == 1) {

            // Opened from history: load the stored vehicles
            FetchDataAsync async = new FetchDataAsync(this);
            async.setListner(this);
            async.execute();

        } else {
            listVehicle();
            banner = findViewById(R.id.bannerContainer);
            new BannerCommon(this,banner);
            nativeAd = findViewById(R.id.nativeAd);
            new NativeBannerCommon(this,nativeAd);
        }


    }

    @Override
    public void onResume() {
        super.onResume();

    }

    public void listVehicle() {
        // Only the first element of the intent's list is displayed, so the list needs at least one
        // entry.
        vehicleTableList = getIntent().getExtras().getParcelableArrayList(Utils.BUNDLE_REG_LIST);

        VehicleTable vehicleTable = vehicleTableList.get(0);
        // Order here must match Utils.VEHICLE_TITLE, because the loop pairs titles and values by
        // index. Twelve values are listed, so VEHICLE_TITLE needs at least twelve entries.
        String[] arrayData = {vehicleTable.getRegNo(),
                vehicleTable.getChassisNo(), vehicleTable.getEngineNo(),
                vehicleTable.getFitUpto(), vehicleTable.getFuelType(),
                vehicleTable.getInsuranceUpto(), vehicleTable.getMakerName(),
                vehicleTable.getOwnerName(), vehicleTable.getRegDate(),
                vehicleTable.getRtoName(), vehicleTable.getVehicleClass(),
                vehicleTable.getFuelNorms()};

        for (int i = 0; i < arrayData.length; i++) {
            DisplayData data = new DisplayData();
            data.setKey(Utils.VEHICLE_TITLE[i]);
            data.setValue(arrayData[i]);
            listVehicle.add(data);
        }

        // The whole intent list, not just the displayed entry, is handed to DataBaseAsyn, which
        // runs in the background while the UI continues.
        DataBaseAsyn asyn = new DataBaseAsyn(this, vehicleTableList);
        asyn.execute();

        OwnerAdapter adapter = new OwnerAdapter(listVehicle, this);
        recyclerView.setAdapter(adapter);

    }

    private void init() {
        findViewById(R.id.img_view_back).setOnClickListener(this);
        findViewById(R.id.share_btn).setOnClickListener(this);
        recyclerView = findViewById(R.id.item_list);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_view_back:
                onBackPressed();
                break;
            case R.id.share_btn:
                shareInfo();
                break;
        }
    }

    private void shareInfo() {
        // The store listing link is built from the running package name and appended as the last
        // line of the shared text.
        String appPackage = "https://play.google.com/store/apps/details?id=" + getPackageName();
        StringBuilder builder = new StringBuilder();

        builder.append("Vehicle Registration Details:").append("\n");

        for (int i = 0; i < listVehicle.size(); i++) {
            // String concatenation turns the Spanned result into plain text, so each row reads "-
            // key  : value".
            builder.append(Html.fromHtml("<b>- </b>") + listVehicle.get(i).getKey() + "  : " + listVehicle.get(i).getValue()).append("\n");
        }

        builder.append("\n").append(Utils.VEHICLE_INFO).append("\n").append(appPackage);

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Vehicle info");
        shareIntent.putExtra(Intent.EXTRA_TEXT, builder.toString());
        // Wrapping the intent in a chooser titled with the app name makes the user pick a target
        // app on every share.
        startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.app_name)));

    }

    @Override
    public void dataVehicle(List<VehicleTable> vehicleTable) {
        try {
            // "pos" selects the entry, defaulting to 0 when absent. Any exception, such as an
            // index outside the list, is caught and printed, and the adapter below is still set
            // with whatever rows were added, possibly none.
            VehicleTable vehicle = vehicleTable.get(bundle.getInt("pos"));
            String[] arrayData = {vehicle.getRegNo(),
                    vehicle.getChassisNo(), vehicle.getEngineNo(),
                    vehicle.getFitUpto(), vehicle.getFuelType(),
                    vehicle.getInsuranceUpto(), vehicle.getMakerName(),
                    vehicle.getOwnerName(), vehicle.getRegDate(),
                    vehicle.getRtoName(), vehicle.getVehicleClass(),
                    vehicle.getFuelNorms()};

            for (int i = 0; i < arrayData.length; i++) {
                DisplayData data = new DisplayData();
                data.setKey(Utils.VEHICLE_TITLE[i]);
                data.setValue(arrayData[i]);
                listVehicle.add(data);
            }

        } catch (Exception e) {
            e.printStackTrace();

        }

        OwnerAdapter adapter = new OwnerAdapter(listVehicle, this);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onBackPressed() {
        // The counter is incremented before calling OnBack so that its even/odd ad rule counts
        // this press, which leads to MainActivity.
        CommonUtilities.onback = CommonUtilities.onback + 1;
        OnBack.onBackPressed(this,MainActivity.class);
    }
}
