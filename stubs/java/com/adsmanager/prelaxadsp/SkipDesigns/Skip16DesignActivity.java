package com.adsmanager.prelaxadsp.SkipDesigns;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

/**
 * Stand-in for the in-house ads library's skip design: a plain skip control that calls the
 * listener set when it is clicked.
 */
public class Skip16DesignActivity {

    private SkipListener.OnSkipListener onSkipListener;

    public View SkipDesignInit(Activity activity) {
        Button skip = new Button(activity);
        skip.setText("Skip");
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSkipListener != null) {
                    onSkipListener.onClick();
                }
            }
        });
        return skip;
    }

    public void setOnSkipClickListener(SkipListener.OnSkipListener onSkipListener) {
        this.onSkipListener = onSkipListener;
    }
}
