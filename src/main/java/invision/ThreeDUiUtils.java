package invision;

import android.app.AppGlobals;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.zaltadex.invisionbtcontrol.utils.Constants;

public class ThreeDUiUtils {

    /**
     * This compile-time constant is inlined at use sites, so reading it never loads this class.
     */
    public static final boolean IS_DEBUG_2D = false;
    public ThreeDUiUtils() {
    }

    /**
     * True when one of the package's launcher activities declares the VR display mode; false when
     * none does or the package is not installed.
     */
    public static boolean isVrAppFor3box(String packageName) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setPackage(packageName);
        PackageManager pm = AppGlobals.getInitialApplication().getPackageManager();
        for (ResolveInfo info : pm.queryIntentActivities(intent, PackageManager.GET_META_DATA)) {
            Bundle metaData = info.getComponentInfo().metaData;
            if (metaData != null
                    && Constants.VR_DISPLAY_MODE.equals(metaData.getString(Constants.META_DATA_DISPLAY_MODE))) {
                return true;
            }
        }
        return false;
    }

}
