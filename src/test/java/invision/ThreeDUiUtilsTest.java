/*
 * Checks isVrAppFor3box against activities installed in Robolectric's package manager. An app
 * counts as VR only when its launcher activity's meta-data names the VR display mode. Another
 * mode, no meta-data, or a package that is not installed all give false.
 */
package invision;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.zaltadex.invisionbtcontrol.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class ThreeDUiUtilsTest {

    @Test
    public void answersFromTheDeclaredDisplayMode() throws Exception {
        install("com.example.vr", Constants.VR_DISPLAY_MODE);
        install("com.example.flat", "2d");
        install("com.example.plain", null);
        assertTrue(ThreeDUiUtils.isVrAppFor3box("com.example.vr"));
        assertFalse(ThreeDUiUtils.isVrAppFor3box("com.example.flat"));
        assertFalse(ThreeDUiUtils.isVrAppFor3box("com.example.plain"));
        assertFalse(ThreeDUiUtils.isVrAppFor3box("com.example.missing"));
    }

    /**
     * Adds a main activity with a launcher intent filter, so it can be found as the package's
     * launcher entry, and puts the display mode in its meta-data when one is given.
     */
    private static void install(String packageName, String displayMode) throws Exception {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName component = new ComponentName(packageName, packageName + ".Main");
        ActivityInfo activity = pm.addActivityIfNotPresent(component);
        if (displayMode != null) {
            activity.metaData = new Bundle();
            activity.metaData.putString(Constants.META_DATA_DISPLAY_MODE, displayMode);
        }
        // Re-adds the activity so that the meta-data set on it is stored.
        pm.addOrUpdateActivity(activity);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(component, filter);
    }
}
