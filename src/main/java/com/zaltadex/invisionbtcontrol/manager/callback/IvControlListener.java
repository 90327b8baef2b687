/*
 * Adapter over the callback interface: empty bodies for the five device, key, touch and model
 * events, leaving only the two Box3 state and power callbacks for subclasses to implement.
 */
package com.zaltadex.invisionbtcontrol.manager.callback;

public abstract class IvControlListener implements IvControlServiceCallback {
    @Override
    public abstract void onConnectStateChangedBox3(int state);

    @Override
    public abstract void onPowerChangedBox3(int power);

    @Override
    public void onDeviceConnect(String name, String address, int type) {

    }

    @Override
    public void onDeviceDisConnect(int reason) {

    }

    @Override
    public void onKeyEventChanged(int keycode, int action, int repeatNum) {

    }

    @Override
    public void onTouchEvent(int type, int action, int count) {

    }

    @Override
    public void onDeviceManufacturerModel(String kind, int mode) {

    }
}
