// Stand-in for the box launcher app's shared service, another app that is not rebuilt here.
package com.calrevel.a3boxa2launcher;

import com.zaltadex.invisionbtcontrol.BTServiceStandIn;

import org.json.JSONObject;

import java.util.Locale;

/** Keeps what apps send it and answers from that and from the box. */
public class ShareAppInfoStandIn extends ShareAppInfoController.Stub {
    private final BTServiceStandIn box;
    public String appAuthentication;
    public float handleOffset;

    public ShareAppInfoStandIn(BTServiceStandIn box) {
        this.box = box;
    }

    @Override
    public String getXimmerseData() {
        return box.getXimmerseData();
    }

    @Override
    public String getXimmsersePowerAndConnectData() {
        return String.format(Locale.ROOT, "{\"appAuthentication\":%s,\"handleOffset\":%s,\"connectState\":%d,\"power\":%d}",
                JSONObject.quote(appAuthentication), handleOffset, box.connectState, box.power);
    }

    /** An authentication replaces the kept one; an object without one carries the handle offset. */
    @Override
    public void setXimmsersePowerAndConnectData(XimmersePowerAndConnectObj obj) {
        if (obj.getAppAuthentication() != null) {
            appAuthentication = obj.getAppAuthentication();
        } else {
            handleOffset = obj.getHandleOffset();
        }
    }
}
