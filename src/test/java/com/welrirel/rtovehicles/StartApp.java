package com.welrirel.rtovehicles;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Starts the app the way Android would, with Robolectric as the host: it launches the manifest's
 * launcher activity, starts each activity that the shown screen asks for, and prints each screen's
 * name and visible texts. Not part of the test run; start it with: mvn -B test -Dtest=StartApp
 */
public class StartApp extends AppTestCase {

    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().queryIntentActivities(launcher, 0).get(0);
        Intent intent = launcher.setClassName(context, info.activityInfo.name);
        while (intent != null) {
            Activity screen = launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
            View root = screen.getWindow().getDecorView();
            System.out.println("== " + screen.getClass().getSimpleName() + ": " + texts(root));
            intent = nextStarted(screen);
        }
    }
}
