package com.zaltadex.invisionbtcontrol;

// Box events, sent by the box service to IvControlManager.
interface IBTServiceBinder {
    void onConnectStateChangedBox3(int state);

    void onPowerChangedBox3(int power);

    void onDeviceConnect(String deivceName, String deviceAdress, int deviceDa);

    void onDeviceDisConnect(int reason);

    void onKeyEventChanged(int keyevent, int repeat, int intime);

    void onTouchEvent(int type, int swipeNum, int intime);

    void onDeviceManufacturerModel(String kind, int mode);
}
