/*
 * Wraps a remote box-control service, looked up by name through ServiceManager, so app code can
 * send commands and receive events. Command methods call the service proxy directly and swallow
 * RemoteException, returning "", 0 or nothing instead. Events come the other way: the service
 * calls the binder stub, which packs the arguments into a Message and posts it to EventHandler,
 * and EventHandler then calls the single client callback on the handler's thread. The stub
 * receives no events until registerServiceDataCallback has succeeded once, and
 * unregisterServiceDataCallback clears the client callback so that queued messages are dropped.
 */
package com.zaltadex.invisionbtcontrol.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.os.ServiceManager;

import com.zaltadex.invisionbtcontrol.IBTService;
import com.zaltadex.invisionbtcontrol.IBTServiceBinder.Stub;
import com.zaltadex.invisionbtcontrol.manager.callback.IvControlServiceCallback;
import com.zaltadex.invisionbtcontrol.utils.Constants;

public class IvControlManager {
    /**
     * Set only after the remote registerCallback succeeds, so a failed attempt is retried on the
     * next register call and a successful one is not repeated.
     */
    private boolean isRegister;

    /**
     * Message codes must stay distinct from one another; a new code takes the next free value, 7.
     */
    private static final int MSG_DEVICE_CONNECTED = 0;
    private static final int MSG_DEVICE_DISCONNECT = 1;
    private static final int MSG_ON_KEYEVENT_CHANGED = 2;
    private static final int MSG_ON_TOUCH_CHANGED = 3;
    private static final int MSG_DEVICE_MANUFACTURE_MODEL = 4;
    private static final int MSG_CONNECT_STATE_CHANGED_BOX3 = 5;
    private static final int MSG_POWER_CHANGED_BOX3 = 6;

    private Context mContext;
    private IvControlServiceCallback mServiceClientCallback;
    private EventHandler mEventHandler;
    private Stub mServiceBinderImpl;

    public IvControlManager(Context context) {
        mContext = context;
        initializeHandler();
        // Looked up once here; every command and registration afterwards goes through this proxy.
        mService = IBTService.Stub.asInterface(ServiceManager.getService(Constants.INVISION_BT_CONTROL_SERVICE));
        // One stub instance for the manager's lifetime, so register and unregister hand the
        // service the same binder.
        mServiceBinderImpl = new IBTServiceBinderImpl();
    }

    private void initializeHandler() {
        Looper looper = Looper.myLooper();
        // Looper.myLooper() is null on a thread without a looper, so a manager built on such a
        // thread delivers callbacks on the main thread instead.
        mEventHandler = new EventHandler(looper != null ? looper : Looper.getMainLooper());
    }

    private IBTService mService;

    /**
     * A second call while already registered only swaps the target callback; the service still
     * holds the single stub.
     */
    public void registerServiceDataCallback(IvControlServiceCallback callback) {
        mServiceClientCallback = callback;
        if (!isRegister) {
            try {
                mService.registerCallback(mServiceBinderImpl);
                isRegister = true;
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void unregisterServiceDataCallback() {
        try {
            mService.unregisterCallback(mServiceBinderImpl);
            isRegister = false;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Cleared even when the remote unregister throws, so handleMessage's null check drops any
        // events still queued or still arriving.
        mServiceClientCallback = null;
    }


    public String getXimmerseData() {
        try {
            return mService.getXimmerseData();
        } catch (RemoteException e) {
            e.printStackTrace();
            // An empty string is returned when the remote call throws.
            return "";
        }
    }

    public void setTVMode(boolean isTvMode) {
        try {
            mService.setTVMode(isTvMode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void connectBoxHandle() {
        try {
            mService.connectBoxHandle();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void disconnectBoxHandle() {
        try {
            mService.disconnectBoxHandle();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void updateBoxLauncherState(boolean openBox) {
        try {
            mService.updateBoxLauncherState(openBox);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public int checkConnectState() {
        try {
            return mService.checkConnectState();
        } catch (RemoteException e) {
            e.printStackTrace();
            // Returns 0 when the remote call throws.
            return 0;
        }
    }

    public int getBoxHandlePower() {
        try {
            return mService.getBoxHandlePower();
        } catch (RemoteException e) {
            e.printStackTrace();
            // Returns 0 when the remote call throws.
            return 0;
        }
    }

    /** Receives the box service's events and posts each to mEventHandler under its code. */
    private class IBTServiceBinderImpl extends Stub {
        /**
         * Varargs box int arguments into Integer inside an Object[], which becomes msg.obj;
         * argument order must match the indices read in handleMessage, e.g. onKeyEventChanged(5,
         * 1, 100) stores {5, 1, 100}, read back as a[0]=5, a[1]=1, a[2]=100.
         */
        private void post(int what, Object... args) {
            // Stub methods run on a binder thread; sending the message moves delivery onto the
            // handler's looper thread.
            mEventHandler.obtainMessage(what, args).sendToTarget();
        }

        @Override
        public void onConnectStateChangedBox3(int state) {
            post(MSG_CONNECT_STATE_CHANGED_BOX3, state);
        }

        @Override
        public void onPowerChangedBox3(int power) {
            post(MSG_POWER_CHANGED_BOX3, power);
        }

        @Override
        public void onDeviceConnect(String deviceName, String deviceAddress, int deviceType) {
            post(MSG_DEVICE_CONNECTED, deviceName, deviceAddress, deviceType);
        }

        @Override
        public void onDeviceDisConnect(int reason) {
            post(MSG_DEVICE_DISCONNECT, reason);
        }

        @Override
        public void onKeyEventChanged(int keyevent, int repeat, int intime) {
            post(MSG_ON_KEYEVENT_CHANGED, keyevent, repeat, intime);
        }

        @Override
        public void onTouchEvent(int type, int swipeNum, int intime) {
            post(MSG_ON_TOUCH_CHANGED, type, swipeNum, intime);
        }

        @Override
        public void onDeviceManufacturerModel(String kind, int mode) {
            post(MSG_DEVICE_MANUFACTURE_MODEL, kind, mode);
        }
    }

    /** Hands each event to mServiceClientCallback, when one is set. */
    private class EventHandler extends Handler {
        EventHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // Reads the field once so the null check and the dispatch use the same callback, even
            // if unregister clears the field in between.
            IvControlServiceCallback callback = mServiceClientCallback;
            if (callback == null) {
                return;
            }
            // Every message comes from post, which always sets obj to an Object[].
            Object[] a = (Object[]) msg.obj;
            switch (msg.what) {
                case MSG_DEVICE_CONNECTED:
                    callback.onDeviceConnect((String) a[0], (String) a[1], (Integer) a[2]);
                    break;
                case MSG_DEVICE_DISCONNECT:
                    callback.onDeviceDisConnect((Integer) a[0]);
                    break;
                case MSG_ON_KEYEVENT_CHANGED:
                    callback.onKeyEventChanged((Integer) a[0], (Integer) a[1], (Integer) a[2]);
                    break;
                case MSG_ON_TOUCH_CHANGED:
                    callback.onTouchEvent((Integer) a[0], (Integer) a[1], (Integer) a[2]);
                    break;
                case MSG_DEVICE_MANUFACTURE_MODEL:
                    callback.onDeviceManufacturerModel((String) a[0], (Integer) a[1]);
                    break;
                case MSG_CONNECT_STATE_CHANGED_BOX3:
                    callback.onConnectStateChangedBox3((Integer) a[0]);
                    break;
                case MSG_POWER_CHANGED_BOX3:
                    callback.onPowerChangedBox3((Integer) a[0]);
                    break;
                // Codes with no case are ignored.
                default:
                    break;
            }
        }
    }
}
