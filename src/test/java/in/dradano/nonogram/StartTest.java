/*
 * Looks up the launcher activity through the package manager, builds it with the launch intent,
 * and checks that a first run shows the name chooser while the name entry layout stays hidden. The
 * activity class is loaded by name at run time, so the test follows whichever activity the package
 * declares for launch.
 */
package in.dradano.nonogram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app from its launcher entry, as the README's start command does.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsTheNameScreenOnAFirstRun() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull(launch);
        ComponentName component = launch.getComponent();
        // asSubclass throws ClassCastException if the named class is not an Activity, so the test
        // fails before it builds anything.
        Class<? extends Activity> launcher = Class.forName(component.getClassName()).asSubclass(Activity.class);

        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        View selectName = activity.findViewById(R.id.select_name);
        assertEquals(View.VISIBLE, selectName.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.enter_name_layout).getVisibility());
        // Only prints the started class and the chooser's text to the test output; nothing here is
        // asserted.
        System.out.println("Started " + component.getShortClassName() + ": the name screen shows \""
                + ((android.widget.TextView) selectName).getText() + "\"");
    }
}
