// Does Unity's part: calls the bridge as the app's Unity scripts would, with the box and the launcher stood in.
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.calrevel.a3boxa2launcher.ShareAppInfoStandIn;
import com.calrevel.nuitysdklibrary.BoxStatesInterface;
import com.calrevel.nuitysdklibrary.SdkUtil;
import com.zaltadex.invisionbtcontrol.BTServiceStandIn;
import com.zaltadex.invisionbtcontrol.IBTService;
import com.zaltadex.invisionbtcontrol.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;

@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

    @Test
    public void run() {
        Application app = RuntimeEnvironment.getApplication();
        BTServiceStandIn box = new BTServiceStandIn();
        ShadowServiceManager.addBinderService(Constants.INVISION_BT_CONTROL_SERVICE, IBTService.class, box);
        String launcher = "com.calrevel.a3boxa2launcher";
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.calrevel.ShareAppInfoService").setPackage(launcher),
                new ComponentName(launcher, launcher + ".ShareAppInfoService"), new ShareAppInfoStandIn(box));

        SdkUtil sdkUtil = SdkUtil.getInstance(app);
        // Runs queued main-looper work; per SdkUtilTest this is when the launcher binding lands
        // and the package name reaches it as authentication.
        shadowOf(Looper.getMainLooper()).idle();
        // The callback only prints; per SdkUtilTest it hears connect state 3 once
        // startConnectHandle has run and the looper has idled.
        sdkUtil.registerServiceDataCallback(new BoxStatesInterface() {
            @Override
            public void onConnectStateChanged(int connectState) {
                System.out.println("onConnectStateChanged: " + connectState);
            }

            @Override
            public void onPowerChanged(int power) {
                System.out.println("onPowerChanged: " + power);
            }
        });
        sdkUtil.startConnectHandle(app);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("getXimmerseDataObj: " + sdkUtil.getXimmerseDataObj());
        sdkUtil.setHandleOffset(1.5f);
        System.out.println("getXimmersePowerAndConnectObj: " + sdkUtil.getXimmersePowerAndConnectObj());
        // Unbinds the launcher and unregisters from the box, as SdkUtilTest checks.
        sdkUtil.stop(app);
    }
}
