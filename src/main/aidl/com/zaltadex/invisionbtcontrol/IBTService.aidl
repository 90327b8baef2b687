package com.zaltadex.invisionbtcontrol;

import com.zaltadex.invisionbtcontrol.IBTServiceBinder;

// The box's Bluetooth control system service, reached by IvControlManager.
interface IBTService {
    void registerCallback(IBTServiceBinder binder);

    void unregisterCallback(IBTServiceBinder binder);

    String getXimmerseData();

    void setTVMode(boolean isTvMode);

    void connectBoxHandle();

    void disconnectBoxHandle();

    void updateBoxLauncherState(boolean openBox);

    int checkConnectState();

    int getBoxHandlePower();
}
