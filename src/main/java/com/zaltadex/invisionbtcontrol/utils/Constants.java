package com.zaltadex.invisionbtcontrol.utils;

public final class Constants {
    private Constants() {
    }

    /** The box service's name in ServiceManager; the box's ROM keeps it on Context. */
    public static final String INVISION_BT_CONTROL_SERVICE = "invision_bt_control";

    /** The activity meta-data that names an app's display mode. */
    public static final String META_DATA_DISPLAY_MODE = "invision.display_mode";

    public static final String VR_DISPLAY_MODE = "vr";
}
