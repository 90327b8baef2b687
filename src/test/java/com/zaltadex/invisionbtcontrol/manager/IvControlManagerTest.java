package com.zaltadex.invisionbtcontrol.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zaltadex.invisionbtcontrol.BTServiceStandIn;
import com.zaltadex.invisionbtcontrol.IBTService;
import com.zaltadex.invisionbtcontrol.IBTServiceBinder;
import com.zaltadex.invisionbtcontrol.manager.callback.IvControlServiceCallback;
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
public class IvControlManagerTest {
    private final BTServiceStandIn box = new BTServiceStandIn();
    private final List<String> events = new ArrayList<>();
    private IvControlManager manager;

    @Before
    public void setUp() {
        ShadowServiceManager.addBinderService(Constants.INVISION_BT_CONTROL_SERVICE, IBTService.class, box);
        manager = new IvControlManager(RuntimeEnvironment.getApplication());
    }

    @Test
    public void boxEventsReachTheLatestCallbackUntilUnregistered() throws Exception {
        List<String> replaced = new ArrayList<>();
        // Registering again replaces this first recorder, which is why the replaced list stays
        // empty.
        manager.registerServiceDataCallback(new Recorder(replaced));
        manager.registerServiceDataCallback(new Recorder(events));
        // Kept before unregistering, so events can still be sent through it afterwards to show
        // that they are dropped.
        IBTServiceBinder binder = box.binder;
        box.connectBoxHandle();
        box.setPower(55);
        binder.onDeviceConnect("box", "00:11", 2);
        binder.onDeviceDisConnect(8);
        binder.onKeyEventChanged(4, 1, 0);
        binder.onTouchEvent(1, 2, 3);
        binder.onDeviceManufacturerModel("3box", 7);
        // Idling first lets any callbacks posted to the main looper run before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("state 3", "power 55", "connect box 00:11 2", "disconnect 8", "key 4 1 0",
                "touch 1 2 3", "model 3box 7"), events);
        assertTrue(replaced.isEmpty());

        manager.unregisterServiceDataCallback();
        // Unregistering also clears the binder held by the box.
        assertNull(box.binder);
        binder.onDeviceDisConnect(9);
        shadowOf(Looper.getMainLooper()).idle();
        // Still 7: the disconnect sent through the kept binder after unregistering never reaches
        // the recorder.
        assertEquals(7, events.size());
    }

    @Test
    public void commandsAndQueriesReachTheBox() {
        manager.setTVMode(true);
        manager.updateBoxLauncherState(true);
        manager.connectBoxHandle();
        // Set directly rather than through setPower, so no callback is sent.
        box.power = 42;
        assertTrue(box.tvMode && box.launcherOpen);
        // 3 follows from the connectBoxHandle call above.
        assertEquals(3, manager.checkConnectState());
        assertEquals(42, manager.getBoxHandlePower());
        assertEquals(box.getXimmerseData(), manager.getXimmerseData());
        manager.disconnectBoxHandle();
        assertEquals(0, box.connectState);
    }

    /**
     * Writes each callback as one line of text, so the order and the arguments can be compared in
     * a single list.
     */
    private static class Recorder implements IvControlServiceCallback {
        private final List<String> out;

        Recorder(List<String> out) {
            this.out = out;
        }

        @Override
        public void onConnectStateChangedBox3(int state) {
            out.add("state " + state);
        }

        @Override
        public void onPowerChangedBox3(int power) {
            out.add("power " + power);
        }

        @Override
        public void onDeviceConnect(String deviceName, String deviceAddress, int deviceType) {
            out.add("connect " + deviceName + " " + deviceAddress + " " + deviceType);
        }

        @Override
        public void onDeviceDisConnect(int reason) {
            out.add("disconnect " + reason);
        }

        @Override
        public void onKeyEventChanged(int keyevent, int repeat, int intime) {
            out.add("key " + keyevent + " " + repeat + " " + intime);
        }

        @Override
        public void onTouchEvent(int type, int swipeNum, int intime) {
            out.add("touch " + type + " " + swipeNum + " " + intime);
        }

        @Override
        public void onDeviceManufacturerModel(String kind, int mode) {
            out.add("model " + kind + " " + mode);
        }
    }
}
