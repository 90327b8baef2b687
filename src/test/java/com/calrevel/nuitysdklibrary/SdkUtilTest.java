package com.calrevel.nuitysdklibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import com.calrevel.a3boxa2launcher.ShareAppInfoStandIn;
import com.zaltadex.invisionbtcontrol.BTServiceStandIn;
import com.zaltadex.invisionbtcontrol.IBTService;
import com.zaltadex.invisionbtcontrol.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SdkUtilTest {
    private static final String LAUNCHER = "com.calrevel.a3boxa2launcher";
    private static final String ACTION = "com.calrevel.ShareAppInfoService";

    private final Application app = RuntimeEnvironment.getApplication();
    private final BTServiceStandIn box = new BTServiceStandIn();
    /**
     * Shares the box, so the launcher's data answers reflect the box's current state.
     */
    private final ShareAppInfoStandIn launcher = new ShareAppInfoStandIn(box);

    @Before
    public void setUp() {
        // The box is registered afresh before each test and before any SdkUtil is built.
        ShadowServiceManager.addBinderService(Constants.INVISION_BT_CONTROL_SERVICE, IBTService.class, box);
    }

    private void launcherAnswers(boolean answers) {
        if (answers) {
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(ACTION).setPackage(LAUNCHER),
                    new ComponentName(LAUNCHER, LAUNCHER + ".ShareAppInfoService"), launcher);
        } else {
            shadowOf(app).declareActionUnbindable(ACTION);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startSendsThePackageNameAsAuthenticationAndGivesOneBridge() {
        launcherAnswers(true);
        SdkUtil sdkUtil = SdkUtil.getInstance(app);
        // Repeated getInstance calls give the same object, and the control manager it holds is
        // shared too.
        assertSame(sdkUtil, SdkUtil.getInstance(app));
        assertSame(sdkUtil.getIvControlManager(), sdkUtil.getIvControlManager());
        idle();
        // The authentication is the application's package name, and it reaches the launcher only
        // after the looper has run.
        assertEquals("com.beltenia.Glasses", launcher.appAuthentication);
    }

    @Test
    public void rebroadcastsConnectStateAndPower() throws Exception {
        launcherAnswers(true);
        new SdkUtil(app);
        box.connectBoxHandle();
        box.setPower(40);
        idle();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals("com.calrevel.launcher.ximmerse.connectstate", sent.get(0).getAction());
        assertEquals(3, sent.get(0).getIntExtra("connectState", -1));
        assertEquals("com.calrevel.launcher.ximmerse.powerchanged", sent.get(1).getAction());
        assertEquals(40, sent.get(1).getIntExtra("powerChanged", -1));
    }

    @Test
    public void startConnectHandleConnectsAndTheCallerHearsTheBox() throws Exception {
        launcherAnswers(true);
        SdkUtil sdkUtil = new SdkUtil(app);
        List<String> heard = new ArrayList<>();
        sdkUtil.registerServiceDataCallback(new BoxStatesInterface() {
            @Override
            public void onConnectStateChanged(int connectState) {
                heard.add("state " + connectState);
            }

            @Override
            public void onPowerChanged(int power) {
                heard.add("power " + power);
            }
        });
        sdkUtil.startConnectHandle(app);
        box.setPower(20);
        idle();
        assertEquals(3, box.connectState);
        // The list order shows that the connect state arrives before the power change.
        assertEquals(List.of("state 3", "power 20"), heard);
    }

    @Test
    public void ximmerseDataComesFromTheBoxWhenConnectedElseFromNoLauncherAsEmpty() throws Exception {
        launcherAnswers(false);
        // The box is already connected before the bridge is built, and no launcher can bind.
        box.connectState = 3;
        SdkUtil sdkUtil = new SdkUtil(app);
        idle();
        // With state 3 and no launcher, the data comes straight from the box.
        assertEquals(box.getXimmerseData(), sdkUtil.getXimmerseDataObj());
        box.disconnectBoxHandle();
        idle();
        // After the disconnect, with no launcher, both getters give an empty string.
        assertEquals("", sdkUtil.getXimmerseDataObj());
        assertEquals("", sdkUtil.getXimmersePowerAndConnectObj());
    }

    @Test
    public void theLauncherAnswersDataAndTakesTheHandleOffset() {
        launcherAnswers(true);
        SdkUtil sdkUtil = new SdkUtil(app);
        sdkUtil.setHandleOffset(1f);
        idle();
        assertEquals(box.getXimmerseData(), sdkUtil.getXimmerseDataObj());
        sdkUtil.setHandleOffset(2.5f);
        // The authentication stays as it was sent at start, while 2.5 replaces 1 because an object
        // without authentication carries only the offset; connectState 0 and power 100 are the box
        // defaults.
        assertEquals("{\"appAuthentication\":\"com.beltenia.Glasses\",\"handleOffset\":2.5,\"connectState\":0,"
                + "\"power\":100}", sdkUtil.getXimmersePowerAndConnectObj());
    }

    @Test
    public void isOperationFollowsTheTransitionAnimation() {
        launcherAnswers(true);
        SdkUtil sdkUtil = new SdkUtil(app);
        // It is 1 before any broadcast; startPlay drops it to 0, and playSuccess brings it back to
        // 1.
        assertEquals(1, sdkUtil.isOperation());
        app.sendBroadcast(new Intent("com.xinixianshi.launcher.startPlay"));
        idle();
        assertEquals(0, sdkUtil.isOperation());
        app.sendBroadcast(new Intent("com.xinixianshi.launcher.playSuccess"));
        idle();
        assertEquals(1, sdkUtil.isOperation());
    }

    @Test
    public void stopUnbindsTheLauncherAndEndsBoxEvents() {
        launcherAnswers(true);
        SdkUtil sdkUtil = new SdkUtil(app);
        idle();
        sdkUtil.stop(app);
        // The second stop adds no unbind, so only one connection is recorded as unbound.
        sdkUtil.stop(app);
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
        assertNull(box.binder);
    }

    @Test
    public void closeAppSchedulesTheKill500MsOn() {
        launcherAnswers(true);
        SdkUtil sdkUtil = new SdkUtil(app);
        idle();
        sdkUtil.closeApp();
        // The next scheduled task time minus the current uptime gives the delay the kill was
        // posted with.
        long delay = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
        assertEquals(500, delay);
    }
}
