/*
 * Lists stored vehicle searches in a RecyclerView, with banner and native ads loading alongside.
 * onCreate runs init before starting FetchDataAsync because the dataVehicle callback sets the
 * adapter on recyclerView. An empty result shows a toast instead of a list. Back presses go to
 * StartActivity through OnBack's alternating interstitial.
 */
package com.welrirel.rtovehicles.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.welrirel.rtovehicles.Adapter.SearchHistoryAdapter;
import com.welrirel.rtovehicles.AllAppCommon.BannerCommon;
import com.welrirel.rtovehicles.AllAppCommon.StartActivity;
import com.welrirel.rtovehicles.Database.VehicleTable;
import com.welrirel.rtovehicles.Intefaces.CallBackDataVehicle;
import com.welrirel.rtovehicles.R;
import com.welrirel.rtovehicles.Task.FetchDataAsync;
import com.welrirel.rtovehicles.Utils;

import java.util.List;

public class SearchHistoryActivity extends AppCompatActivity implements CallBackDataVehicle {

    private RecyclerView recyclerView;
    public LinearLayoutManager linearLayoutManager;
    RelativeLayout banner, nativeAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_history);
        init();

        // The fetch runs in the background while both ad loaders start straight after, so the list
        // and the ads arrive independently.
        FetchDataAsync async = new FetchDataAsync(this);
        async.setListner(this);
        async.execute();
        banner = findViewById(R.id.bannerContainer);
        new BannerCommon(this,banner);
        nativeAd = findViewById(R.id.nativeAd);
        new NativeBannerCommon(this,nativeAd);

    }

    public void init() {
        recyclerView = findViewById(R.id.item_list);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void dataVehicle(List<VehicleTable> vehicleTable) {
        // With no rows, no adapter is set, so the list area stays blank behind the toast.
        if (vehicleTable.size() != 0) {
            SearchHistoryAdapter adapter = new SearchHistoryAdapter(vehicleTable, this);
            recyclerView.setAdapter(adapter);
        } else {

            Toast.makeText(this, Utils.EMPTY_LIST, Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void onBackPressed() {
        // The counter is incremented before delegating so that OnBack's even/odd rule sees this
        // press.
        CommonUtilities.onback = CommonUtilities.onback + 1;
        OnBack.onBackPressed(this,StartActivity.class);
    }
}
