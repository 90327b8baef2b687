package com.calrevel.a3boxa2launcher;

parcelable XimmersePowerAndConnectObj;
