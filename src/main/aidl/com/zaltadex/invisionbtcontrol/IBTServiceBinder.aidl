package com.zaltadex.invisionbtcontrol;

// Box events, sent by the box service to IvControlManager.
interface IBTServiceBinder {
    void onConnectStateChangedBox3(int state);

    void onPowerChangedBox3(int power);

    void onDeviceConnect(String deviceName, String deviceAddress, int deviceType);

    void onDeviceDisConnect(int reason);

    void onKeyEventChanged(int keyevent, int repeat, int intime);

    void onTouchEvent(int type, int swipeNum, int intime);

    void onDeviceManufacturerModel(String kind, int mode);
}
