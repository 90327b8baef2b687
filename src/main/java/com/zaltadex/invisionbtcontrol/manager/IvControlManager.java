package com.zaltadex.invisionbtcontrol.manager;

import android.content.Context;
import android.os.Handler;

import com.zaltadex.invisionbtcontrol.IBTService;
import com.zaltadex.invisionbtcontrol.IBTServiceBinder.Stub;
import com.zaltadex.invisionbtcontrol.manager.callback.IvControlServiceCallback;

/**
 * Client-side handle on the box control service; events reach the caller through one
 * IvControlServiceCallback.
 */
public class IvControlManager {
    private boolean isRegister;

    /**
     * Message codes must stay distinct from one another; a new code takes the next free value, 5.
     */
    private static final int MSG_DEVICE_CONNECTED = 0;
    private static final int MSG_DEVICE_DISCONNECT = 1;
    private static final int MSG_ON_KEYEVENT_CHANGED = 2;
    private static final int MSG_ON_TOUCH_CHANGED = 3;
    private static final int MSG_DEVICE_MANUFACTURE_MODEL = 4;

    private Context mContext;
    private IvControlServiceCallback mServiceClientCallback;
    private EventHandler mEventHandler;
    private Stub mServiceBinderImpl;

    // The class was built with unresolved dependencies; every entry point fails at runtime.
    public IvControlManager(Context context) {
        throw new Error("Unresolved compilation problems: \n\tThe import android.os.ServiceManager cannot be resolved\n\tThe import com.zaltadex.invisionbtcontrol.IBTService cannot be resolved\n\tThe import com.zaltadex.invisionbtcontrol.IBTServiceBinder cannot be resolved\n\tThe import com.zaltadex.invisionbtcontrol.service cannot be resolved\n\tEventHandler cannot be resolved to a type\n\tIBTServiceBinder cannot be resolved to a type\n\tIBTServiceBinderImpl cannot be resolved to a type\n\tIBTService cannot be resolved to a type\n\tThe method initializeHandler() is undefined for the type IvControlManager\n\tIBTService cannot be resolved to a type\n\tIBTService cannot be resolved\n\tServiceManager cannot be resolved\n\tINVISION_BT_CONTROL_SERVICE cannot be resolved or is not a field\n\tIBTService cannot be resolved to a type\n\tStub cannot be resolved to a type\n\tIBTService cannot be resolved to a type\n\tIBTService cannot be resolved to a type\n\tIBTService cannot be resolved to a type\n\tIBTService cannot be resolved to a type\n\tIBTService cannot be resolved to a type\n\tIBTService cannot be resolved to a type\n\tIBTService cannot be resolved to a type\n");
    }

    private IBTService mService;

    /**
     * There is only one callback slot, mServiceClientCallback, which is why
     * unregisterServiceDataCallback takes no argument.
     */
    public void registerServiceDataCallback(IvControlServiceCallback callback) {
        throw new Error("Unresolved compilation problem: \n");
    }

    public void unregisterServiceDataCallback() {
        throw new Error("Unresolved compilation problem: \n");
    }


    public String getXimmerseData() {
        throw new Error("Unresolved compilation problem: \n\tIBTService cannot be resolved to a type\n");
    }

    public void setTVMode(boolean isTvMode) {
        throw new Error("Unresolved compilation problem: \n\tIBTService cannot be resolved to a type\n");
    }

    public void connectBoxHandle() {
        throw new Error("Unresolved compilation problem: \n\tIBTService cannot be resolved to a type\n");
    }

    public void disconnectBoxHandle() {
        throw new Error("Unresolved compilation problem: \n\tIBTService cannot be resolved to a type\n");
    }

    public void updateBoxLauncherState(boolean openBox) {
        throw new Error("Unresolved compilation problem: \n\tIBTService cannot be resolved to a type\n");
    }

    public int checkConnectState() {
        throw new Error("Unresolved compilation problem: \n\tIBTService cannot be resolved to a type\n");
    }

    public int getBoxHandlePower() {
        throw new Error("Unresolved compilation problem: \n\tIBTService cannot be resolved to a type\n");
    }

    private class EventHandler extends Handler {
    }
}
