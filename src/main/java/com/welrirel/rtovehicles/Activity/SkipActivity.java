/*
 * Decides what the user sees before StartActivity. If the in-house ads database reports records,
 * it shows a skip design in skipContainer and opens StartActivity when that design's skip action
 * fires. Otherwise it opens StartActivity at once. In both branches this activity is not finished,
 * so it stays on the back stack.
 */
package com.welrirel.rtovehicles.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.RelativeLayout;

import com.adsmanager.prelaxadsp.SkipDesigns.Skip16DesignActivity;
import com.adsmanager.prelaxadsp.SkipDesigns.SkipListener;
import com.adsmanager.prelaxadsp.adapter.OurAppDatabaseAdapter;
import com.welrirel.rtovehicles.AllAppCommon.StartActivity;
import com.welrirel.rtovehicles.R;

public class SkipActivity extends AppCompatActivity {
    RelativeLayout skip;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skip);
        skip = findViewById(R.id.skipContainer);
        // Show the skip screen only when in-house records exist
        OurAppDatabaseAdapter db=new OurAppDatabaseAdapter(this);
        // Any nonzero result shows the skip design, and zero takes the direct route.
        int rec=db.getRecordFoundOrNot();
        if (rec!=0) {
            Skip16DesignActivity skip16DesignActivity = new Skip16DesignActivity();
            // The view must be added before the listener is set, because SkipDesignInit builds the
            // design that setOnSkipClickListener then attaches to.
            skip.addView(skip16DesignActivity.SkipDesignInit(SkipActivity.this));

            skip16DesignActivity.setOnSkipClickListener(new SkipListener.OnSkipListener() {
                @Override
                public void onClick() {

                    Intent intent=new Intent(SkipActivity.this,StartActivity.class);
                    startActivity(intent);
                }
            });
        }else{

            // The layout is still inflated in this branch, but the skip design is never added and
            // StartActivity opens immediately.
            Intent intent=new Intent(SkipActivity.this,StartActivity.class);
            startActivity(intent);

        }

    }
}
