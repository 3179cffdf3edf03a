/*
 * Groups integer resource identifiers by resource kind (color, drawable, mipmap, string, style,
 * xml) in nested classes, so code refers to a value as, for example,
 * AppResources.drawable.ic_splash_logo. Neither the outer class nor any nested class can be
 * instantiated; they only hold static fields.
 */
package com.zaltevik.print;

/**
 * Resource identifiers used by the app.
 */
public final class AppResources {
    /**
     * The private constructor blocks instances, and every nested group repeats the same pattern.
     */
    private AppResources() {}

    public static final class color {
        private color() {}
        public static int ic_launcher_background = 2131034180;
        public static int splash_background = 2131034209;
        public static int window_background = 2131034233;
    }

    public static final class drawable {
        private drawable() {}
        public static int ic_launcher_foreground = 2131165308;
        public static int ic_zaltevik_logo_splash = 2131165312;
        public static int ic_splash_animated = 2131165314;
        public static int ic_splash_logo = 2131165315;
        public static int ic_splash_logo_with_rings = 2131165316;
    }

    public static final class mipmap {
        private mipmap() {}
        public static int ic_launcher = 2131492864;
        /**
         * mipmap has its own ic_launcher_foreground field, separate from
         * drawable.ic_launcher_foreground, so callers must pick the group that matches the
         * resource kind they load.
         */
        public static int ic_launcher_foreground = 2131492865;
        public static int ic_launcher_round = 2131492866;
    }

    public static final class string {
        private string() {}
        public static int app_name = 2131623966;
    }

    public static final class style {
        private style() {}
        public static int Theme_Zaltevik = 2131689753;
        public static int Theme_Zaltevik_Splash = 2131689754;
    }

    public static final class xml {
        private xml() {}
        public static int backup_rules = 2131820544;
        public static int data_extraction_rules = 2131820545;
        public static int network_security_config = 2131820548;
        public static int update_paths = 2131820549;
    }
}
