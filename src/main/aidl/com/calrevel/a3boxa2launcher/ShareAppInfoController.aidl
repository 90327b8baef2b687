package com.calrevel.a3boxa2launcher;

import com.calrevel.a3boxa2launcher.XimmersePowerAndConnectObj;

// The box launcher's shared service, bound by SdkUtil.
interface ShareAppInfoController {
    String getXimmerseData();

    String getXimmsersePowerAndConnectData();

    void setXimmsersePowerAndConnectData(in XimmersePowerAndConnectObj obj);
}
