/*
 * Callback for a box's connect-state and power-level changes.
 */
package com.calrevel.nuitysdklibrary;

public interface  BoxStatesInterface {
    public void onConnectStateChanged(int connectState);

    public void onPowerChanged(int power);
}
