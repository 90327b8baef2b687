package com.beltenia.Glasses;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static final int blue = com.beltenia.Glasses.resources.R.color.blue;
        public static final int custom = com.beltenia.Glasses.resources.R.color.custom;
        public static final int white = com.beltenia.Glasses.resources.R.color.white;
    }

    /**
     * Contains dimension definition for margins.
     */
    public static final class dimen {
        private dimen() {}

        public static final int activity_horizontal_margin = com.beltenia.Glasses.resources.R.dimen.activity_horizontal_margin;
        public static final int activity_vertical_margin = com.beltenia.Glasses.resources.R.dimen.activity_vertical_margin;
    }

    public static final class drawable {
        private drawable() {}

        public static final int app_banner = 0x7f030000;
    }

    public static final class id {
        private id() {}

        public static final int unitySurfaceView = 0x7f040000;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int app_icon = 0x7f050000;
        public static final int app_icon_round = 0x7f050001;
    }

    public static final class string {
        private string() {}

        public static final int action_settings = com.beltenia.Glasses.resources.R.string.action_settings;
        public static final int app_name = 0x7f060001;
        public static final int game_view_content_description = 0x7f060002;
        public static final int hello_world = com.beltenia.Glasses.resources.R.string.hello_world;
        public static final int loading = com.beltenia.Glasses.resources.R.string.loading;
    }

    public static final class style {
        private style() {}

        public static final int AppBaseTheme = com.beltenia.Glasses.resources.R.style.AppBaseTheme;
        public static final int AppTheme = com.beltenia.Glasses.resources.R.style.AppTheme;
        public static final int BaseUnityTheme = 0x7f070002;
        public static final int UnityThemeSelector = 0x7f070003;
        public static final int UnityThemeSelector_Translucent = 0x7f070004;
    }
}
