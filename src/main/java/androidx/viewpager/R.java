package androidx.viewpager;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static int alpha;
        public static int font;
        public static int fontProviderAuthority;
        public static int fontProviderCerts;
        public static int fontProviderFetchStrategy;
        public static int fontProviderFetchTimeout;
        public static int fontProviderPackage;
        public static int fontProviderQuery;
        public static int fontStyle;
        public static int fontVariationSettings;
        public static int fontWeight;
        public static int ttcIndex;

        static {
            int alphaValue = 2130903083;
            alpha = alphaValue;
            int fontValue = 2130903190;
            font = fontValue;
            int fontProviderAuthorityValue = 2130903192;
            fontProviderAuthority = fontProviderAuthorityValue;
            int fontProviderCertsValue = 2130903193;
            fontProviderCerts = fontProviderCertsValue;
            int fontProviderFetchStrategyValue = 2130903195;
            fontProviderFetchStrategy = fontProviderFetchStrategyValue;
            int fontProviderFetchTimeoutValue = 2130903196;
            fontProviderFetchTimeout = fontProviderFetchTimeoutValue;
            int fontProviderPackageValue = 2130903197;
            fontProviderPackage = fontProviderPackageValue;
            int fontProviderQueryValue = 2130903198;
            fontProviderQuery = fontProviderQueryValue;
            int fontStyleValue = 2130903200;
            fontStyle = fontStyleValue;
            int fontVariationSettingsValue = 2130903201;
            fontVariationSettings = fontVariationSettingsValue;
            int fontWeightValue = 2130903202;
            fontWeight = fontWeightValue;
            int ttcIndexValue = 2130903363;
            ttcIndex = ttcIndexValue;
        }
    }

    public static final class color {
        private color() {}

        public static int notification_action_color_filter;
        public static int notification_icon_bg_color;
        public static int ripple_material_light;
        public static int secondary_text_default_material_light;

        static {
            int notificationActionColorFilterValue = 2131034194;
            notification_action_color_filter = notificationActionColorFilterValue;
            int notificationIconBgColorValue = 2131034195;
            notification_icon_bg_color = notificationIconBgColorValue;
            int rippleMaterialLightValue = 2131034212;
            ripple_material_light = rippleMaterialLightValue;
            int secondaryTextDefaultMaterialLightValue = 2131034214;
            secondary_text_default_material_light = secondaryTextDefaultMaterialLightValue;
        }
    }

    public static final class dimen {
        private dimen() {}

        public static int compat_button_inset_horizontal_material;
        public static int compat_button_inset_vertical_material;
        public static int compat_button_padding_horizontal_material;
        public static int compat_button_padding_vertical_material;
        public static int compat_control_corner_material;
        public static int compat_notification_large_icon_max_height;
        public static int compat_notification_large_icon_max_width;
        public static int notification_action_icon_size;
        public static int notification_action_text_size;
        public static int notification_big_circle_margin;
        public static int notification_content_margin_start;
        public static int notification_large_icon_height;
        public static int notification_large_icon_width;
        public static int notification_main_column_padding_top;
        public static int notification_media_narrow_margin;
        public static int notification_right_icon_size;
        public static int notification_right_side_padding_top;
        public static int notification_small_icon_background_padding;
        public static int notification_small_icon_size_as_large;
        public static int notification_subtext_size;
        public static int notification_top_pad;
        public static int notification_top_pad_large_text;

        static {
            int compatButtonInsetHorizontalMaterialValue = 2131099729;
            compat_button_inset_horizontal_material = compatButtonInsetHorizontalMaterialValue;
            int compatButtonInsetVerticalMaterialValue = 2131099730;
            compat_button_inset_vertical_material = compatButtonInsetVerticalMaterialValue;
            int compatButtonPaddingHorizontalMaterialValue = 2131099731;
            compat_button_padding_horizontal_material = compatButtonPaddingHorizontalMaterialValue;
            int compatButtonPaddingVerticalMaterialValue = 2131099732;
            compat_button_padding_vertical_material = compatButtonPaddingVerticalMaterialValue;
            int compatControlCornerMaterialValue = 2131099733;
            compat_control_corner_material = compatControlCornerMaterialValue;
            int compatNotificationLargeIconMaxHeightValue = 2131099734;
            compat_notification_large_icon_max_height = compatNotificationLargeIconMaxHeightValue;
            int compatNotificationLargeIconMaxWidthValue = 2131099735;
            compat_notification_large_icon_max_width = compatNotificationLargeIconMaxWidthValue;
            int notificationActionIconSizeValue = 2131099751;
            notification_action_icon_size = notificationActionIconSizeValue;
            int notificationActionTextSizeValue = 2131099752;
            notification_action_text_size = notificationActionTextSizeValue;
            int notificationBigCircleMarginValue = 2131099753;
            notification_big_circle_margin = notificationBigCircleMarginValue;
            int notificationContentMarginStartValue = 2131099754;
            notification_content_margin_start = notificationContentMarginStartValue;
            int notificationLargeIconHeightValue = 2131099755;
            notification_large_icon_height = notificationLargeIconHeightValue;
            int notificationLargeIconWidthValue = 2131099756;
            notification_large_icon_width = notificationLargeIconWidthValue;
            int notificationMainColumnPaddingTopValue = 2131099757;
            notification_main_column_padding_top = notificationMainColumnPaddingTopValue;
            int notificationMediaNarrowMarginValue = 2131099758;
            notification_media_narrow_margin = notificationMediaNarrowMarginValue;
            int notificationRightIconSizeValue = 2131099759;
            notification_right_icon_size = notificationRightIconSizeValue;
            int notificationRightSidePaddingTopValue = 2131099760;
            notification_right_side_padding_top = notificationRightSidePaddingTopValue;
            int notificationSmallIconBackgroundPaddingValue = 2131099761;
            notification_small_icon_background_padding = notificationSmallIconBackgroundPaddingValue;
            int notificationSmallIconSizeAsLargeValue = 2131099762;
            notification_small_icon_size_as_large = notificationSmallIconSizeAsLargeValue;
            int notificationSubtextSizeValue = 2131099763;
            notification_subtext_size = notificationSubtextSizeValue;
            int notificationTopPadValue = 2131099764;
            notification_top_pad = notificationTopPadValue;
            int notificationTopPadLargeTextValue = 2131099765;
            notification_top_pad_large_text = notificationTopPadLargeTextValue;
        }
    }

    public static final class drawable {
        private drawable() {}

        public static int notification_action_background;
        public static int notification_bg;
        public static int notification_bg_low;
        public static int notification_bg_low_normal;
        public static int notification_bg_low_pressed;
        public static int notification_bg_normal;
        public static int notification_bg_normal_pressed;
        public static int notification_icon_background;
        public static int notification_template_icon_bg;
        public static int notification_template_icon_low_bg;
        public static int notification_tile_bg;
        public static int notify_panel_notification_icon_bg;

        static {
            int notificationActionBackgroundValue = 2131165301;
            notification_action_background = notificationActionBackgroundValue;
            int notificationBgValue = 2131165302;
            notification_bg = notificationBgValue;
            int notificationBgLowValue = 2131165303;
            notification_bg_low = notificationBgLowValue;
            int notificationBgLowNormalValue = 2131165304;
            notification_bg_low_normal = notificationBgLowNormalValue;
            int notificationBgLowPressedValue = 2131165305;
            notification_bg_low_pressed = notificationBgLowPressedValue;
            int notificationBgNormalValue = 2131165306;
            notification_bg_normal = notificationBgNormalValue;
            int notificationBgNormalPressedValue = 2131165307;
            notification_bg_normal_pressed = notificationBgNormalPressedValue;
            int notificationIconBackgroundValue = 2131165308;
            notification_icon_background = notificationIconBackgroundValue;
            int notificationTemplateIconBgValue = 2131165310;
            notification_template_icon_bg = notificationTemplateIconBgValue;
            int notificationTemplateIconLowBgValue = 2131165311;
            notification_template_icon_low_bg = notificationTemplateIconLowBgValue;
            int notificationTileBgValue = 2131165312;
            notification_tile_bg = notificationTileBgValue;
            int notifyPanelNotificationIconBgValue = 2131165313;
            notify_panel_notification_icon_bg = notifyPanelNotificationIconBgValue;
        }
    }

    public static final class id {
        private id() {}

        public static int action_container;
        public static int action_divider;
        public static int action_image;
        public static int action_text;
        public static int actions;
        public static int async;
        public static int blocking;
        public static int chronometer;
        public static int forever;
        public static int icon;
        public static int icon_group;
        public static int info;
        public static int italic;
        public static int line1;
        public static int line3;
        public static int normal;
        public static int notification_background;
        public static int notification_main_column;
        public static int notification_main_column_container;
        public static int right_icon;
        public static int right_side;
        public static int tag_transition_group;
        public static int tag_unhandled_key_event_manager;
        public static int tag_unhandled_key_listeners;
        public static int text;
        public static int text2;
        public static int time;
        public static int title;

        static {
            int actionContainerValue = 2131296302;
            action_container = actionContainerValue;
            int actionDividerValue = 2131296304;
            action_divider = actionDividerValue;
            int actionImageValue = 2131296305;
            action_image = actionImageValue;
            int actionTextValue = 2131296311;
            action_text = actionTextValue;
            int actionsValue = 2131296312;
            actions = actionsValue;
            int asyncValue = 2131296324;
            async = asyncValue;
            int blockingValue = 2131296328;
            blocking = blockingValue;
            int chronometerValue = 2131296335;
            chronometer = chronometerValue;
            int foreverValue = 2131296357;
            forever = foreverValue;
            int iconValue = 2131296367;
            icon = iconValue;
            int iconGroupValue = 2131296368;
            icon_group = iconGroupValue;
            int infoValue = 2131296372;
            info = infoValue;
            int italicValue = 2131296375;
            italic = italicValue;
            int line1Value = 2131296379;
            line1 = line1Value;
            int line3Value = 2131296380;
            line3 = line3Value;
            int normalValue = 2131296390;
            normal = normalValue;
            int notificationBackgroundValue = 2131296391;
            notification_background = notificationBackgroundValue;
            int notificationMainColumnValue = 2131296392;
            notification_main_column = notificationMainColumnValue;
            int notificationMainColumnContainerValue = 2131296393;
            notification_main_column_container = notificationMainColumnContainerValue;
            int rightIconValue = 2131296403;
            right_icon = rightIconValue;
            int rightSideValue = 2131296404;
            right_side = rightSideValue;
            int tagTransitionGroupValue = 2131296449;
            tag_transition_group = tagTransitionGroupValue;
            int tagUnhandledKeyEventManagerValue = 2131296450;
            tag_unhandled_key_event_manager = tagUnhandledKeyEventManagerValue;
            int tagUnhandledKeyListenersValue = 2131296451;
            tag_unhandled_key_listeners = tagUnhandledKeyListenersValue;
            int textValue = 2131296453;
            text = textValue;
            int text2Value = 2131296454;
            text2 = text2Value;
            int timeValue = 2131296457;
            time = timeValue;
            int titleValue = 2131296458;
            title = titleValue;
        }
    }

    public static final class integer {
        private integer() {}

        public static int status_bar_notification_info_maxnum;

        static {
            int statusBarNotificationInfoMaxnumValue = 2131361798;
            status_bar_notification_info_maxnum = statusBarNotificationInfoMaxnumValue;
        }
    }

    public static final class layout {
        private layout() {}

        public static int notification_action;
        public static int notification_action_tombstone;
        public static int notification_template_custom_big;
        public static int notification_template_icon_group;
        public static int notification_template_part_chronometer;
        public static int notification_template_part_time;

        static {
            int notificationActionValue = 2131492895;
            notification_action = notificationActionValue;
            int notificationActionTombstoneValue = 2131492896;
            notification_action_tombstone = notificationActionTombstoneValue;
            int notificationTemplateCustomBigValue = 2131492897;
            notification_template_custom_big = notificationTemplateCustomBigValue;
            int notificationTemplateIconGroupValue = 2131492898;
            notification_template_icon_group = notificationTemplateIconGroupValue;
            int notificationTemplatePartChronometerValue = 2131492899;
            notification_template_part_chronometer = notificationTemplatePartChronometerValue;
            int notificationTemplatePartTimeValue = 2131492900;
            notification_template_part_time = notificationTemplatePartTimeValue;
        }
    }

    public static final class string {
        private string() {}

        public static int status_bar_notification_info_overflow;

        static {
            int statusBarNotificationInfoOverflowValue = 2131755195;
            status_bar_notification_info_overflow = statusBarNotificationInfoOverflowValue;
        }
    }

    public static final class style {
        private style() {}

        public static int TextAppearance_Compat_Notification;
        public static int TextAppearance_Compat_Notification_Info;
        public static int TextAppearance_Compat_Notification_Line2;
        public static int TextAppearance_Compat_Notification_Time;
        public static int TextAppearance_Compat_Notification_Title;
        public static int Widget_Compat_NotificationActionContainer;
        public static int Widget_Compat_NotificationActionText;

        static {
            int textAppearanceCompatNotificationValue = 2131820784;
            TextAppearance_Compat_Notification = textAppearanceCompatNotificationValue;
            int textAppearanceCompatNotificationInfoValue = 2131820785;
            TextAppearance_Compat_Notification_Info = textAppearanceCompatNotificationInfoValue;
            int textAppearanceCompatNotificationLine2Value = 2131820786;
            TextAppearance_Compat_Notification_Line2 = textAppearanceCompatNotificationLine2Value;
            int textAppearanceCompatNotificationTimeValue = 2131820787;
            TextAppearance_Compat_Notification_Time = textAppearanceCompatNotificationTimeValue;
            int textAppearanceCompatNotificationTitleValue = 2131820788;
            TextAppearance_Compat_Notification_Title = textAppearanceCompatNotificationTitleValue;
            int widgetCompatNotificationActionContainerValue = 2131820897;
            Widget_Compat_NotificationActionContainer = widgetCompatNotificationActionContainerValue;
            int widgetCompatNotificationActionTextValue = 2131820898;
            Widget_Compat_NotificationActionText = widgetCompatNotificationActionTextValue;
        }
    }

    public static final class styleable {
        private styleable() {}

        public static int[] ColorStateListItem;
        public static int ColorStateListItem_alpha = 3;
        public static int ColorStateListItem_android_alpha = 1;
        public static int ColorStateListItem_android_color;
        public static int ColorStateListItem_android_lStar = 2;
        public static int ColorStateListItem_lStar = 4;
        public static int[] FontFamily;
        public static int[] FontFamilyFont;

        public static int FontFamilyFont_android_font;
        public static int FontFamilyFont_android_fontStyle = 2;
        public static int FontFamilyFont_android_fontVariationSettings = 4;
        public static int FontFamilyFont_android_fontWeight = 1;
        public static int FontFamilyFont_android_ttcIndex = 3;
        public static int FontFamilyFont_font = 5;
        public static int FontFamilyFont_fontStyle = 6;
        public static int FontFamilyFont_fontVariationSettings = 7;
        public static int FontFamilyFont_fontWeight = 8;
        public static int FontFamilyFont_ttcIndex = 9;

        public static int FontFamily_fontProviderAuthority;
        public static int FontFamily_fontProviderCerts = 1;
        public static int FontFamily_fontProviderFallbackQuery = 2;
        public static int FontFamily_fontProviderFetchStrategy = 3;
        public static int FontFamily_fontProviderFetchTimeout = 4;
        public static int FontFamily_fontProviderPackage = 5;
        public static int FontFamily_fontProviderQuery = 6;
        public static int FontFamily_fontProviderSystemFontFamily = 7;
        public static int[] GradientColor;
        public static int GradientColorItem_android_color;
        public static int[] GradientColorItem;
        public static int GradientColorItem_android_offset = 1;
        public static int GradientColor_android_centerColor = 7;
        public static int GradientColor_android_centerX = 3;
        public static int GradientColor_android_centerY = 4;
        public static int GradientColor_android_endColor = 1;
        public static int GradientColor_android_endX = 10;
        public static int GradientColor_android_endY = 11;
        public static int GradientColor_android_gradientRadius = 5;
        public static int GradientColor_android_startColor;
        public static int GradientColor_android_startX = 8;
        public static int GradientColor_android_startY = 9;
        public static int GradientColor_android_tileMode = 6;
        public static int GradientColor_android_type = 2;

        static {
            int[] colorStateListItemAttrs = new int[5];
            colorStateListItemAttrs[0] = 16843173;
            colorStateListItemAttrs[1] = 16843551;
            colorStateListItemAttrs[2] = 16844359;
            colorStateListItemAttrs[3] = 2130903083;
            colorStateListItemAttrs[4] = 2130903221;
            ColorStateListItem = colorStateListItemAttrs;

            int[] fontFamilyAttrs = new int[8];
            fontFamilyAttrs[0] = 2130903192;
            fontFamilyAttrs[1] = 2130903193;
            fontFamilyAttrs[2] = 2130903194;
            fontFamilyAttrs[3] = 2130903195;
            fontFamilyAttrs[4] = 2130903196;
            fontFamilyAttrs[5] = 2130903197;
            fontFamilyAttrs[6] = 2130903198;
            fontFamilyAttrs[7] = 2130903199;
            FontFamily = fontFamilyAttrs;

            int[] fontFamilyFontAttrs = new int[10];
            fontFamilyFontAttrs[0] = 16844082;
            fontFamilyFontAttrs[1] = 16844083;
            fontFamilyFontAttrs[2] = 16844095;
            fontFamilyFontAttrs[3] = 16844143;
            fontFamilyFontAttrs[4] = 16844144;
            fontFamilyFontAttrs[5] = 2130903190;
            fontFamilyFontAttrs[6] = 2130903200;
            fontFamilyFontAttrs[7] = 2130903201;
            fontFamilyFontAttrs[8] = 2130903202;
            fontFamilyFontAttrs[9] = 2130903363;
            FontFamilyFont = fontFamilyFontAttrs;

            int[] gradientColorAttrs = new int[12];
            gradientColorAttrs[0] = 16843165;
            gradientColorAttrs[1] = 16843166;
            gradientColorAttrs[2] = 16843169;
            gradientColorAttrs[3] = 16843170;
            gradientColorAttrs[4] = 16843171;
            gradientColorAttrs[5] = 16843172;
            gradientColorAttrs[6] = 16843265;
            gradientColorAttrs[7] = 16843275;
            gradientColorAttrs[8] = 16844048;
            gradientColorAttrs[9] = 16844049;
            gradientColorAttrs[10] = 16844050;
            gradientColorAttrs[11] = 16844051;
            GradientColor = gradientColorAttrs;

            int[] gradientColorItemAttrs = new int[2];
            gradientColorItemAttrs[0] = 16843173;
            gradientColorItemAttrs[1] = 16844052;
            GradientColorItem = gradientColorItemAttrs;
        }
    }
}
