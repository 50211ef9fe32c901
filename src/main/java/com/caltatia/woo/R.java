package com.caltatia.woo;

public final class R {
    private R() {}

    public static final class color {
        private color() {}
        public static int black;
        public static int purple_200;
        public static int purple_500;
        public static int purple_700;
        public static int teal_200;
        public static int teal_700;
        public static int white;

        static {
            int blackValue = 2131034147;
            black = blackValue;
            int purple200Value = 2131034207;
            purple_200 = purple200Value;
            int purple500Value = 2131034208;
            purple_500 = purple500Value;
            int purple700Value = 2131034209;
            purple_700 = purple700Value;
            int teal200Value = 2131034223;
            teal_200 = teal200Value;
            int teal700Value = 2131034224;
            teal_700 = teal700Value;
            int whiteValue = 2131034230;
            white = whiteValue;
        }
    }

    public static final class drawable {
        private drawable() {}
        public static int ic_launcher_background;
        public static int ic_launcher_foreground;

        static {
            int icLauncherBackgroundValue = 2131165299;
            ic_launcher_background = icLauncherBackgroundValue;
            int icLauncherForegroundValue = 2131165300;
            ic_launcher_foreground = icLauncherForegroundValue;
        }
    }

    public static final class mipmap {
        private mipmap() {}
        public static int ic_launcher;
        public static int ic_launcher_foreground;
        public static int ic_launcher_round;

        static {
            int icLauncherValue = 2131558400;
            ic_launcher = icLauncherValue;
            int icLauncherForegroundValue = 2131558401;
            ic_launcher_foreground = icLauncherForegroundValue;
            int icLauncherRoundValue = 2131558402;
            ic_launcher_round = icLauncherRoundValue;
        }
    }

    public static final class string {
        private string() {}
        public static int account;
        public static int app_name;
        public static int cart;
        public static int category;
        public static int com_google_firebase_crashlytics_mapping_file_id;
        public static int com_google_firebase_crashlytics_version_control_info;
        public static int gcm_defaultSenderId;
        public static int google_api_key;
        public static int google_app_id;
        public static int google_crash_reporting_api_key;
        public static int google_storage_bucket;
        public static int home;
        public static int project_id;

        static {
            int accountValue = 2131755036;
            account = accountValue;
            int appNameValue = 2131755041;
            app_name = appNameValue;
            int cartValue = 2131755054;
            cart = cartValue;
            int categoryValue = 2131755055;
            category = categoryValue;
            int crashlyticsMappingFileIdValue = 2131755058;
            com_google_firebase_crashlytics_mapping_file_id = crashlyticsMappingFileIdValue;
            int crashlyticsVersionControlInfoValue = 2131755059;
            com_google_firebase_crashlytics_version_control_info = crashlyticsVersionControlInfoValue;
            int gcmDefaultSenderIdValue = 2131755093;
            gcm_defaultSenderId = gcmDefaultSenderIdValue;
            int googleApiKeyValue = 2131755095;
            google_api_key = googleApiKeyValue;
            int googleAppIdValue = 2131755096;
            google_app_id = googleAppIdValue;
            int googleCrashReportingApiKeyValue = 2131755097;
            google_crash_reporting_api_key = googleCrashReportingApiKeyValue;
            int googleStorageBucketValue = 2131755098;
            google_storage_bucket = googleStorageBucketValue;
            int homeValue = 2131755099;
            home = homeValue;
            int projectIdValue = 2131755180;
            project_id = projectIdValue;
        }
    }

    public static final class style {
        private style() {}
        public static int Theme_Woo;

        static {
            int themeWooValue = 2131820814;
            Theme_Woo = themeWooValue;
        }
    }

    public static final class xml {
        private xml() {}
        public static int backup_rules;
        public static int data_extraction_rules;

        static {
            int backupRulesValue = 2131951616;
            backup_rules = backupRulesValue;
            int dataExtractionRulesValue = 2131951617;
            data_extraction_rules = dataExtractionRulesValue;
        }
    }
}
