/*
 * Connects an app to a box controller through two channels: an IvControlManager client and a bound
 * ShareAppInfoController service. getInstance builds one shared instance. Its constructor binds
 * the service, registers a manager listener that rebroadcasts connect-state and power changes,
 * records whether the box is connected, and listens for launcher transition-animation broadcasts.
 * When the box is connected, data reads go to the manager; otherwise they go to the bound service.
 * While the service is not connected, reads and writes start a rebind and return an empty string
 * or do nothing. stop unbinds and unregisters the manager callback, and closeApp ends the process
 * after a delay.
 */
package com.calrevel.nuitysdklibrary;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.zaltadex.invisionbtcontrol.manager.IvControlManager;
import com.zaltadex.invisionbtcontrol.manager.callback.IvControlListener;
import com.calrevel.a3boxa2launcher.ShareAppInfoController;
import com.calrevel.a3boxa2launcher.XimmersePowerAndConnectObj;

public class SdkUtil {
    /**
     * Created lazily by getInstance; once set, later context arguments are ignored.
     */
    private static SdkUtil sdkUtil;
    private Context mContext;
    private ShareAppInfoController shareAppInfoController;
    /**
     * True only from onServiceConnected until onServiceDisconnected or stop; every
     * shareAppInfoController call is guarded by it.
     */
    private boolean shareConnect;
    /**
     * Set as soon as bindService is called, whatever it returns; stop uses it to decide whether to
     * unbind.
     */
    private boolean shareBound;
    private IvControlManager mControlClient;

    /**
     * True only when the last reported or checked connect state equals 3; getXimmerseDataObj uses
     * it to choose the manager over the service.
     */
    private boolean ximmerseConnected;
    /**
     * Starts at 1, is 0 between a startPlay and a playSuccess broadcast, and is returned by
     * isOperation().
     */
    private int isOperation = 1;


    private ServiceConnection shareServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            Log.d("sdkutil", "------------shareServiceConnection   Connected");
            shareAppInfoController = ShareAppInfoController.Stub.asInterface(iBinder);
            shareConnect = true;
            // Runs on every connection, including reconnections, so the service receives this
            // app's package name each time the binding goes live.
            setXimmsersePowerAndConnectData();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            Log.d("sdkutil", "------------shareServiceConnection  Disconnected");
            shareConnect = false;

        }
    };
    BroadcastReceiver videoPlayReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("com.xinixianshi.launcher.startPlay")) {
                Log.d("sdkutil", "过渡动画开始播放");
                isOperation = 0;
            }

            if (action.equals("com.xinixianshi.launcher.playSuccess")) {
                Log.d("sdkutil", "过渡动画播放完成");
                isOperation = 1;
            }
        }
    };

    /**
     * Binding is asynchronous, so shareConnect stays false until onServiceConnected fires; reads
     * made right after construction take the rebind path.
     */
    public SdkUtil(Context context) {
        Log.d("sdkutil", "------------初始化aidl");
        this.mContext = context;
        connectShareAidl();
        initIvControlManager();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.xinixianshi.launcher.startPlay");
        intentFilter.addAction("com.xinixianshi.launcher.playSuccess");
        mContext.registerReceiver(videoPlayReceiver, intentFilter);

    }

    public static SdkUtil getInstance(Context context) {
        Log.d("sdkutil", "------------getInstance");
        if (sdkUtil == null) {
            synchronized (SdkUtil.class) {
                // The second check stops a thread that waited on the lock from building a second
                // instance.
                if (sdkUtil == null) {
                    sdkUtil = new SdkUtil(context);
                }
            }
        }
        return sdkUtil;
    }


    private void initIvControlManager() {
        if (mControlClient == null) {
            Log.d("sdkutil","sdkutil中ControlManager为空 重新实例化对象");
            mControlClient = new IvControlManager(this.mContext);
        }
        // rebroadcast connect-state and power changes of the box
        mControlClient.registerServiceDataCallback(new IvControlListener() {
            @Override
            public void onConnectStateChangedBox3(int connectState) {
                Log.d("sdkutil", "onConnectStateChangedBox3:" + connectState);

                // Any state other than 3, for example 2, clears the flag, so later reads fall back
                // to the bound service.
                if (connectState == 3) {
                    ximmerseConnected = true;
                } else {
                    ximmerseConnected = false;
                }

                Intent intent = new Intent();
                intent.setAction("com.calrevel.launcher.ximmerse.connectstate");
                intent.putExtra("connectState", connectState);
                // The raw state goes out in the extra "connectState", so receivers get every
                // value, not just the boolean.
                mContext.sendBroadcast(intent);            }

            @Override
            public void onPowerChangedBox3(int power) {
                Intent intent = new Intent();
                intent.setAction("com.calrevel.launcher.ximmerse.powerchanged");
                intent.putExtra("powerChanged", power);
                mContext.sendBroadcast(intent);

            }
        });

        // Reading the current state right away sets the flag before any callback arrives.
        int connectState = mControlClient.checkConnectState();
        Log.d("sdkutil","checkConnectState:"+connectState);
        if (connectState == 3) {
            ximmerseConnected = true;
        } else {
            ximmerseConnected = false;
        }
    }

    public IvControlManager getIvControlManager(){

        if (mControlClient == null) {
            Log.d("mvboxutil","IvControlManager为空，重新创建IvControlManager对象");
            mControlClient = new IvControlManager(this.mContext);
        }
        return mControlClient;
    }


    /**
     * Mirrors the constructor's flag update and forwards both events to the caller; mControlClient
     * must already exist, which the constructor ensures.
     */
    public void registerServiceDataCallback(final BoxStatesInterface boxStatesInterface) {

        mControlClient.registerServiceDataCallback(new IvControlListener() {
            @Override
            public void onConnectStateChangedBox3(int connectState) {
                if (connectState == 3) {
                    ximmerseConnected = true;
                } else {
                    ximmerseConnected = false;
                }
                boxStatesInterface.onConnectStateChanged(connectState);
            }

            @Override
            public void onPowerChangedBox3(int power) {
                boxStatesInterface.onPowerChanged(power);
            }
        });
    }


    public void startBlueServer(Context context) {

    }

    public void startConnectHandle(Context context) {
        mControlClient.connectBoxHandle();
    }

    /**
     * Reuses the same ServiceConnection on every call, so repeated failed reads can issue repeated
     * binds.
     */
    private void connectShareAidl() {
        Intent shareIntent = new Intent();
        shareIntent.setPackage("com.calrevel.a3boxa2launcher");
        shareIntent.setAction("com.calrevel.ShareAppInfoService");
        mContext.bindService(shareIntent, shareServiceConnection, Context.BIND_AUTO_CREATE);
        shareBound = true;
    }

    /**
     * Example: with box state 3 the manager's data is returned. With the box disconnected but the
     * service bound, the service's data is returned. With neither, "" is returned and a rebind
     * starts. A RemoteException also yields "".
     */
    public String getXimmerseDataObj() {
        String json = "";
        try {
            if (ximmerseConnected) {
                json = mControlClient.getXimmerseData();
            } else if (shareConnect) {
                json = shareAppInfoController.getXimmerseData();
            } else {
                connectShareAidl();
                Log.d("sdkutil", "shareAppInfoController aidl没有连接");

            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return json;
    }


    /**
     * Only the bound service is asked for this data; the manager is not consulted even when the
     * box is connected.
     */
    public String getXimmersePowerAndConnectObj() {
        String ximmersePowerAndConnectObj = "";
        if (shareConnect) {
            try {
                ximmersePowerAndConnectObj = shareAppInfoController.getXimmsersePowerAndConnectData();
                Log.d("sdkutil", "ximmersePowerAndConnectObj" + ximmersePowerAndConnectObj);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else {
            connectShareAidl();
            Log.d("sdkutil", "shareAppInfoController aidl没有连接");
        }

        return ximmersePowerAndConnectObj;
    }


    /**
     * Before onServiceConnected the offset is dropped and a rebind started, as in
     * getXimmersePowerAndConnectObj.
     */
    public void setHandleOffset(float handleOffset) {
        if (!shareConnect) {
            connectShareAidl();
            return;
        }
        try {
            // A fresh object carrying only the offset is sent; its other fields keep whatever the
            // constructor gives them.
            XimmersePowerAndConnectObj ximmersePowerAndConnectObj = new XimmersePowerAndConnectObj();
            ximmersePowerAndConnectObj.setHandleOffset(handleOffset);
            shareAppInfoController.setXimmsersePowerAndConnectData(ximmersePowerAndConnectObj);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called only from onServiceConnected, so shareAppInfoController is already assigned.
     */
    private void setXimmsersePowerAndConnectData() {
        try {
            XimmersePowerAndConnectObj ximmersePowerAndConnectObj = new XimmersePowerAndConnectObj();
            ximmersePowerAndConnectObj.setAppAuthentication(mContext.getPackageName());
            shareAppInfoController.setXimmsersePowerAndConnectData(ximmersePowerAndConnectObj);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }



    public void stop(Context activity) {
        Log.d("sdkutil", "--stop--");
        // The bind holds until unbound, even after the service has dropped; a later call binds again.
        if (shareBound) {
            activity.unbindService(shareServiceConnection);
            shareBound = false;
            shareConnect = false;
        }

        // Runs whether or not a bind was active, so mControlClient must be non-null.
        mControlClient.unregisterServiceDataCallback();

    }

    public int isOperation() {
        return isOperation;
    }

    /**
     * The Handler attaches to the calling thread's looper; after 500 ms the process kills itself,
     * and System.exit follows.
     */
    public void closeApp() {
        Log.e("sdkutil","Main close");
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }
        }, 500);
    }
}
