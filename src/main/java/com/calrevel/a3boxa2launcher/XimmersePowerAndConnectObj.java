package com.calrevel.a3boxa2launcher;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What an app sends to the launcher's shared service: its authentication and the handle offset.
 */
public class XimmersePowerAndConnectObj implements Parcelable {
    private float handleOffset;
    private String appAuthentication;

    public XimmersePowerAndConnectObj() {
    }

    /**
     * Must read in exactly the order writeToParcel writes; swapping the two reads would misread
     * the parcel.
     */
    protected XimmersePowerAndConnectObj(Parcel in) {
        handleOffset = in.readFloat();
        appAuthentication = in.readString();
    }

    public static final Creator<XimmersePowerAndConnectObj> CREATOR = new Creator<XimmersePowerAndConnectObj>() {
        @Override
        public XimmersePowerAndConnectObj createFromParcel(Parcel in) {
            return new XimmersePowerAndConnectObj(in);
        }

        @Override
        public XimmersePowerAndConnectObj[] newArray(int size) {
            return new XimmersePowerAndConnectObj[size];
        }
    };

    public float getHandleOffset() {
        return handleOffset;
    }

    public void setHandleOffset(float handleOffset) {
        this.handleOffset = handleOffset;
    }

    public String getAppAuthentication() {
        return appAuthentication;
    }

    public void setAppAuthentication(String appAuthentication) {
        this.appAuthentication = appAuthentication;
    }

    /**
     * Zero because only a float and a string are written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(handleOffset);
        dest.writeString(appAuthentication);
    }
}
