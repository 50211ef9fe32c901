package com.caltatia.core.ui.common;

public final class R {
    private R() {}

    public static final class color {
        private color() {}
        public static int all;
        public static int awaiting;
        public static int cancelled;
        public static int completed;
        public static int failed;
        public static int on_hold;
        public static int pending;
        public static int processing;
        public static int refunded;
        public static int unknown;

        static {
            int allValue = 2131034139;
            all = allValue;
            int awaitingValue = 2131034142;
            awaiting = awaitingValue;
            int cancelledValue = 2131034158;
            cancelled = cancelledValue;
            int completedValue = 2131034170;
            completed = completedValue;
            int failedValue = 2131034177;
            failed = failedValue;
            int onHoldValue = 2131034196;
            on_hold = onHoldValue;
            int pendingValue = 2131034197;
            pending = pendingValue;
            int processingValue = 2131034206;
            processing = processingValue;
            int refundedValue = 2131034210;
            refunded = refundedValue;
            int unknownValue = 2131034227;
            unknown = unknownValue;
        }
    }

    public static final class plurals {
        private plurals() {}
        public static int relative_time_days_ago;
        public static int relative_time_months_ago;
        public static int relative_time_weeks_ago;
        public static int relative_time_years_ago;

        static {
            int relativeTimeDaysAgoValue = 2131623936;
            relative_time_days_ago = relativeTimeDaysAgoValue;
            int relativeTimeMonthsAgoValue = 2131623937;
            relative_time_months_ago = relativeTimeMonthsAgoValue;
            int relativeTimeWeeksAgoValue = 2131623938;
            relative_time_weeks_ago = relativeTimeWeeksAgoValue;
            int relativeTimeYearsAgoValue = 2131623939;
            relative_time_years_ago = relativeTimeYearsAgoValue;
        }
    }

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

    public static final class string {
        private string() {}
        public static int Login_required_text;
        public static int all;
        public static int awaiting;
        public static int back;
        public static int call_us;
        public static int cancel;
        public static int cancelled;
        public static int completed;
        public static int contact_support;
        public static int email;
        public static int failed;
        public static int feature_authentic;
        public static int feature_fast_selling;
        public static int feature_free_shipping;
        public static int feature_high_quality;
        public static int feature_size_exchange;
        public static int feature_team_choice;
        public static int full_pay;
        public static int go_to_login;
        public static int in_stock;
        public static int in_stock_count;
        public static int instagram;
        public static int installment_pay;
        public static int login_required;
        public static int on_hold;
        public static int order;
        public static int out_of_stock;
        public static int pending;
        public static int processing;
        public static int refunded;
        public static int relative_time_today;
        public static int relative_time_yesterday;
        public static int search_anything;
        public static int shop_manager;
        public static int show_more;
        public static int telegram;
        public static int unknown_order_status;
        public static int verified_purchase;
        public static int whatsapp;

        static {
            int loginRequiredTextValue = 2131755008;
            Login_required_text = loginRequiredTextValue;
            int allValue = 2131755037;
            all = allValue;
            int awaitingValue = 2131755042;
            awaiting = awaitingValue;
            int backValue = 2131755043;
            back = backValue;
            int callUsValue = 2131755051;
            call_us = callUsValue;
            int cancelValue = 2131755052;
            cancel = cancelValue;
            int cancelledValue = 2131755053;
            cancelled = cancelledValue;
            int completedValue = 2131755078;
            completed = completedValue;
            int contactSupportValue = 2131755079;
            contact_support = contactSupportValue;
            int emailValue = 2131755083;
            email = emailValue;
            int failedValue = 2131755084;
            failed = failedValue;
            int featureAuthenticValue = 2131755086;
            feature_authentic = featureAuthenticValue;
            int featureFastSellingValue = 2131755087;
            feature_fast_selling = featureFastSellingValue;
            int featureFreeShippingValue = 2131755088;
            feature_free_shipping = featureFreeShippingValue;
            int featureHighQualityValue = 2131755089;
            feature_high_quality = featureHighQualityValue;
            int featureSizeExchangeValue = 2131755090;
            feature_size_exchange = featureSizeExchangeValue;
            int featureTeamChoiceValue = 2131755091;
            feature_team_choice = featureTeamChoiceValue;
            int fullPayValue = 2131755092;
            full_pay = fullPayValue;
            int goToLoginValue = 2131755094;
            go_to_login = goToLoginValue;
            int inStockValue = 2131755101;
            in_stock = inStockValue;
            int inStockCountValue = 2131755102;
            in_stock_count = inStockCountValue;
            int instagramValue = 2131755104;
            instagram = instagramValue;
            int installmentPayValue = 2131755105;
            installment_pay = installmentPayValue;
            int loginRequiredValue = 2131755106;
            login_required = loginRequiredValue;
            int onHoldValue = 2131755175;
            on_hold = onHoldValue;
            int orderValue = 2131755176;
            order = orderValue;
            int outOfStockValue = 2131755177;
            out_of_stock = outOfStockValue;
            int pendingValue = 2131755178;
            pending = pendingValue;
            int processingValue = 2131755179;
            processing = processingValue;
            int refundedValue = 2131755183;
            refunded = refundedValue;
            int relativeTimeTodayValue = 2131755184;
            relative_time_today = relativeTimeTodayValue;
            int relativeTimeYesterdayValue = 2131755185;
            relative_time_yesterday = relativeTimeYesterdayValue;
            int searchAnythingValue = 2131755186;
            search_anything = searchAnythingValue;
            int shopManagerValue = 2131755189;
            shop_manager = shopManagerValue;
            int showMoreValue = 2131755190;
            show_more = showMoreValue;
            int telegramValue = 2131755198;
            telegram = telegramValue;
            int unknownOrderStatusValue = 2131755202;
            unknown_order_status = unknownOrderStatusValue;
            int verifiedPurchaseValue = 2131755203;
            verified_purchase = verifiedPurchaseValue;
            int whatsappValue = 2131755204;
            whatsapp = whatsappValue;
        }
    }
}
