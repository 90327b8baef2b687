package com.calrevel.nuitysdklibrary;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = com.beltenia.Glasses.R.string.app_name;

        private string() {
        }
    }
}
