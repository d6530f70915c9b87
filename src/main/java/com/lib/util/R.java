package com.lib.util;

public final class R {
    public static final class attr {
        public static final int font = 2130903231;
        public static final int fontProviderAuthority = 2130903233;
        public static final int fontProviderCerts = 2130903234;
        public static final int fontProviderFetchStrategy = 2130903235;
        public static final int fontProviderFetchTimeout = 2130903236;
        public static final int fontProviderPackage = 2130903237;
        public static final int fontProviderQuery = 2130903238;
        public static final int fontStyle = 2130903239;
        public static final int fontWeight = 2130903240;
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2130968576;
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131034208;
        public static final int notification_icon_bg_color = 2131034209;
        public static final int notification_material_background_media_default_color = 2131034210;
        public static final int primary_text_default_material_dark = 2131034215;
        public static final int ripple_material_light = 2131034225;
        public static final int secondary_text_default_material_dark = 2131034228;
        public static final int secondary_text_default_material_light = 2131034229;
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131099735;
        public static final int compat_button_inset_vertical_material = 2131099736;
        public static final int compat_button_padding_horizontal_material = 2131099737;
        public static final int compat_button_padding_vertical_material = 2131099738;
        public static final int compat_control_corner_material = 2131099739;
        public static final int notification_action_icon_size = 2131099766;
        public static final int notification_action_text_size = 2131099767;
        public static final int notification_big_circle_margin = 2131099768;
        public static final int notification_content_margin_start = 2131099769;
        public static final int notification_large_icon_height = 2131099770;
        public static final int notification_large_icon_width = 2131099771;
        public static final int notification_main_column_padding_top = 2131099772;
        public static final int notification_media_narrow_margin = 2131099773;
        public static final int notification_right_icon_size = 2131099774;
        public static final int notification_right_side_padding_top = 2131099775;
        public static final int notification_small_icon_background_padding = 2131099776;
        public static final int notification_small_icon_size_as_large = 2131099777;
        public static final int notification_subtext_size = 2131099778;
        public static final int notification_top_pad = 2131099779;
        public static final int notification_top_pad_large_text = 2131099780;
    }

    public static final class drawable {
        public static final int notification_action_background = 2131165444;
        public static final int notification_bg = 2131165445;
        public static final int notification_bg_low = 2131165446;
        public static final int notification_bg_low_normal = 2131165447;
        public static final int notification_bg_low_pressed = 2131165448;
        public static final int notification_bg_normal = 2131165449;
        public static final int notification_bg_normal_pressed = 2131165450;
        public static final int notification_icon_background = 2131165451;
        public static final int notification_template_icon_bg = 2131165452;
        public static final int notification_template_icon_low_bg = 2131165453;
        public static final int notification_tile_bg = 2131165454;
        public static final int notify_panel_notification_icon_bg = 2131165455;
    }

    public static final class id {
        public static final int action0 = 2131230736;
        public static final int action_container = 2131230744;
        public static final int action_divider = 2131230746;
        public static final int action_image = 2131230747;
        public static final int action_text = 2131230753;
        public static final int actions = 2131230755;
        public static final int async = 2131230766;
        public static final int blocking = 2131230771;
        public static final int cancel_action = 2131230797;
        public static final int chronometer = 2131230811;
        public static final int dataBinding = 2131230823;
        public static final int end_padder = 2131230835;
        public static final int forever = 2131230881;
        public static final int icon = 2131230918;
        public static final int icon_group = 2131230919;
        public static final int info = 2131230973;
        public static final int italic = 2131230974;
        public static final int line1 = 2131230990;
        public static final int line3 = 2131230991;
        public static final int media_actions = 2131231010;
        public static final int normal = 2131231016;
        public static final int notification_background = 2131231017;
        public static final int notification_main_column = 2131231018;
        public static final int notification_main_column_container = 2131231019;
        public static final int onAttachStateChangeListener = 2131231020;
        public static final int onDateChanged = 2131231021;
        public static final int right_icon = 2131231068;
        public static final int right_side = 2131231069;
        public static final int status_bar_latest_event_content = 2131231134;
        public static final int tag_transition_group = 2131231139;
        public static final int text = 2131231141;
        public static final int text2 = 2131231142;
        public static final int textWatcher = 2131231145;
        public static final int time = 2131231146;
        public static final int title = 2131231147;
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131296258;
        public static final int status_bar_notification_info_maxnum = 2131296261;
    }

    public static final class layout {
        public static final int notification_action = 2131361936;
        public static final int notification_action_tombstone = 2131361937;
        public static final int notification_media_action = 2131361938;
        public static final int notification_media_cancel_action = 2131361939;
        public static final int notification_template_big_media = 2131361940;
        public static final int notification_template_big_media_custom = 2131361941;
        public static final int notification_template_big_media_narrow = 2131361942;
        public static final int notification_template_big_media_narrow_custom = 2131361943;
        public static final int notification_template_custom_big = 2131361944;
        public static final int notification_template_icon_group = 2131361945;
        public static final int notification_template_lines_media = 2131361946;
        public static final int notification_template_media = 2131361947;
        public static final int notification_template_media_custom = 2131361948;
        public static final int notification_template_part_chronometer = 2131361949;
        public static final int notification_template_part_time = 2131361950;
    }

    public static final class string {
        public static final int app_name = 2131558443;
        public static final int status_bar_notification_info_overflow = 2131558953;
        public static final int util_hour_ago_format = 2131559011;
        public static final int util_minute_ago = 2131559012;
        public static final int util_minute_ago_format = 2131559013;
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131624209;
        public static final int TextAppearance_Compat_Notification_Info = 2131624210;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131624211;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131624212;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131624213;
        public static final int TextAppearance_Compat_Notification_Media = 2131624214;
        public static final int TextAppearance_Compat_Notification_Time = 2131624215;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131624216;
        public static final int TextAppearance_Compat_Notification_Title = 2131624217;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131624218;
        public static final int Widget_Compat_NotificationActionContainer = 2131624328;
        public static final int Widget_Compat_NotificationActionText = 2131624329;
    }

    public static final class styleable {
        public static final int[] FontFamily = {
                R.attr.fontProviderAuthority,
                R.attr.fontProviderCerts,
                R.attr.fontProviderFetchStrategy,
                R.attr.fontProviderFetchTimeout,
                R.attr.fontProviderPackage,
                R.attr.fontProviderQuery
        };
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamilyFont = {
                android.R.attr.font,
                android.R.attr.fontWeight,
                android.R.attr.fontStyle,
                R.attr.font,
                R.attr.fontStyle,
                R.attr.fontWeight
        };
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_font = 3;
        public static final int FontFamilyFont_fontStyle = 4;
        public static final int FontFamilyFont_fontWeight = 5;
    }
}
