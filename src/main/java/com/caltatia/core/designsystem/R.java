package com.caltatia.core.designsystem;

public final class R {
    private R() {}

    public static final class font {
        private font() {}
        public static int vazir_black;
        public static int vazir_bold;
        public static int vazir_light;
        public static int vazir_medium;
        public static int vazir_regular;
        public static int vazir_thin;
        public static int vazirmatn_black;
        public static int vazirmatn_bold;
        public static int vazirmatn_extrabold;
        public static int vazirmatn_extralight;
        public static int vazirmatn_light;
        public static int vazirmatn_medium;
        public static int vazirmatn_regular;
        public static int vazirmatn_semibold;
        public static int vazirmatn_thin;

        static {
            int vazirBlackValue = 2131230720;
            vazir_black = vazirBlackValue;
            int vazirBoldValue = 2131230721;
            vazir_bold = vazirBoldValue;
            int vazirLightValue = 2131230722;
            vazir_light = vazirLightValue;
            int vazirMediumValue = 2131230723;
            vazir_medium = vazirMediumValue;
            int vazirRegularValue = 2131230724;
            vazir_regular = vazirRegularValue;
            int vazirThinValue = 2131230725;
            vazir_thin = vazirThinValue;
            int vazirmatnBlackValue = 2131230726;
            vazirmatn_black = vazirmatnBlackValue;
            int vazirmatnBoldValue = 2131230727;
            vazirmatn_bold = vazirmatnBoldValue;
            int vazirmatnExtraboldValue = 2131230728;
            vazirmatn_extrabold = vazirmatnExtraboldValue;
            int vazirmatnExtralightValue = 2131230729;
            vazirmatn_extralight = vazirmatnExtralightValue;
            int vazirmatnLightValue = 2131230730;
            vazirmatn_light = vazirmatnLightValue;
            int vazirmatnMediumValue = 2131230731;
            vazirmatn_medium = vazirmatnMediumValue;
            int vazirmatnRegularValue = 2131230732;
            vazirmatn_regular = vazirmatnRegularValue;
            int vazirmatnSemiboldValue = 2131230733;
            vazirmatn_semibold = vazirmatnSemiboldValue;
            int vazirmatnThinValue = 2131230734;
            vazirmatn_thin = vazirmatnThinValue;
        }
    }
}
