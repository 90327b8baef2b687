package invision;

// Built against hidden platform APIs that could not be resolved; every member fails at runtime.
public class ThreeDUiUtils {

    /**
     * This compile-time constant is inlined at use sites, so reading it never loads this class.
     */
    public static final boolean IS_DEBUG_2D = false;
    public ThreeDUiUtils() {
        throw new Error("Unresolved compilation problems: \n\tThe import android.app.AppGlobals cannot be resolved\n\tThe import android.content.pm.IPackageManager cannot be resolved\n\tThe import android.os.ServiceManager cannot be resolved\n\tThe import android.os.SystemProperties cannot be resolved\n\tThe import com.zaltadex.invisionbtcontrol.utils cannot be resolved\n\tSystemProperties cannot be resolved\n\tIPackageManager cannot be resolved to a type\n\tAppGlobals cannot be resolved\n\tThe method myUserId() is undefined for the type UserHandle\n\tVR_DISPLAY_MODE cannot be resolved or is not a field\n\tMETA_DATA_DISPLAY_MODE cannot be resolved or is not a field\n\tVR_DISPLAY_MODE cannot be resolved or is not a field\n\tThe method getComponentInfo() is undefined for the type ResolveInfo\n");
    }

    /**
     * Always throws java.lang.Error whatever packageName is, and catch (Exception) blocks do not
     * intercept it.
     */
    public static boolean isVrAppFor3box(String packageName) {
        throw new Error("Unresolved compilation problems: \n\tIPackageManager cannot be resolved to a type\n\tAppGlobals cannot be resolved\n\tThe method myUserId() is undefined for the type UserHandle\n\tVR_DISPLAY_MODE cannot be resolved or is not a field\n\tMETA_DATA_DISPLAY_MODE cannot be resolved or is not a field\n\tVR_DISPLAY_MODE cannot be resolved or is not a field\n\tThe method getComponentInfo() is undefined for the type ResolveInfo\n");
    }

}
