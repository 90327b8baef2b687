// Stand-in for the box's Bluetooth control system service, a device service of the box's ROM that is not rebuilt here.
package com.zaltadex.invisionbtcontrol;

import android.os.RemoteException;

import java.util.Locale;

/** Keeps the box's state and tells the registered binder when it changes. */
public class BTServiceStandIn extends IBTService.Stub {
    /** 3 means the handle is connected. */
    public int connectState;
    public int power = 100;
    public boolean tvMode;
    public boolean launcherOpen;
    /** The registered binder, through which a host can send the other device events. */
    public IBTServiceBinder binder;

    @Override
    public void registerCallback(IBTServiceBinder binder) {
        this.binder = binder;
    }

    @Override
    public void unregisterCallback(IBTServiceBinder binder) {
        this.binder = null;
    }

    @Override
    public String getXimmerseData() {
        return String.format(Locale.ROOT, "{\"connectState\":%d,\"power\":%d,\"tvMode\":%b,\"launcherOpen\":%b}",
                connectState, power, tvMode, launcherOpen);
    }

    @Override
    public void setTVMode(boolean isTvMode) {
        tvMode = isTvMode;
    }

    @Override
    public void connectBoxHandle() throws RemoteException {
        setConnectState(3);
    }

    @Override
    public void disconnectBoxHandle() throws RemoteException {
        setConnectState(0);
    }

    @Override
    public void updateBoxLauncherState(boolean openBox) {
        launcherOpen = openBox;
    }

    @Override
    public int checkConnectState() {
        return connectState;
    }

    @Override
    public int getBoxHandlePower() {
        return power;
    }

    private void setConnectState(int state) throws RemoteException {
        connectState = state;
        if (binder != null) {
            binder.onConnectStateChangedBox3(state);
        }
    }

    /** For the host: the handle's power changes. */
    public void setPower(int power) throws RemoteException {
        this.power = power;
        if (binder != null) {
            binder.onPowerChangedBox3(power);
        }
    }
}
