package com.pelsavik.app;

/**
 * Each nested class holds only public static final int fields with literal initializers, so every
 * field is a compile-time constant. It can appear in annotation arguments and switch case labels,
 * and javac copies its number into each class that reads it. Changing a value here does not reach
 * an already compiled caller until that caller is recompiled too.
 */
public final class R2 {

    /**
     * Values here run from 2885 to 3012 without a gap: 128 names, 128 numbers (3012 - 2885 + 1 =
     * 128). Each number is used once, so a lookup from number back to name has exactly one answer
     * within this class.
     */
    public static final class dimen {
        /**
         * Names are in ordinal character order: digits before underscore, underscore before
         * lowercase letters. Each value is one more than the value above it. Inserting a name
         * without renumbering everything below it leaves a number out of step or used twice. Two
         * equal constants in one switch are rejected by the compiler as duplicate case labels.
         */
        public static final int aar_bubble_size=2885;
        public static final int aar_footer_height=2886;
        public static final int aar_wave_height=2887;
        /**
         * An example of the ordering rule: "abbreviation_text_size_max" sorts after
         * "aar_wave_height" because 'b' follows 'a' at the second character. So its value is 2887
         * + 1 = 2888.
         */
        public static final int abbreviation_text_size_max=2888;
        public static final int abc_action_bar_content_inset_material=2889;
        /**
         * "abc_action_bar_content_inset_material" comes before
         * "abc_action_bar_content_inset_with_nav" because 'm' precedes 'w' after the shared
         * prefix. The shorter-looking name is not the deciding factor, so keep comparing character
         * by character when placing a new entry.
         */
        public static final int abc_action_bar_content_inset_with_nav=2890;
        public static final int abc_action_bar_default_height_material=2891;
        public static final int abc_action_bar_default_padding_end_material=2892;
        public static final int abc_action_bar_default_padding_start_material=2893;
        public static final int abc_action_bar_elevation_material=2894;
        public static final int abc_action_bar_icon_vertical_padding_material=2895;
        public static final int abc_action_bar_overflow_padding_end_material=2896;
        public static final int abc_action_bar_overflow_padding_start_material=2897;
        public static final int abc_action_bar_stacked_max_height=2898;
        public static final int abc_action_bar_stacked_tab_max_width=2899;
        public static final int abc_action_bar_subtitle_bottom_margin_material=2900;
        public static final int abc_action_bar_subtitle_top_margin_material=2901;
        public static final int abc_action_button_min_height_material=2902;
        public static final int abc_action_button_min_width_material=2903;
        public static final int abc_action_button_min_width_overflow_material=2904;
        public static final int abc_alert_dialog_button_bar_height=2905;
        public static final int abc_alert_dialog_button_dimen=2906;
        public static final int abc_button_inset_horizontal_material=2907;
        public static final int abc_button_inset_vertical_material=2908;
        public static final int abc_button_padding_horizontal_material=2909;
        public static final int abc_button_padding_vertical_material=2910;
        public static final int abc_cascading_menus_min_smallest_width=2911;
        public static final int abc_config_prefDialogWidth=2912;
        public static final int abc_control_corner_material=2913;
        public static final int abc_control_inset_material=2914;
        public static final int abc_control_padding_material=2915;
        public static final int abc_dialog_corner_radius_material=2916;
        public static final int abc_dialog_fixed_height_major=2917;
        public static final int abc_dialog_fixed_height_minor=2918;
        public static final int abc_dialog_fixed_width_major=2919;
        public static final int abc_dialog_fixed_width_minor=2920;
        public static final int abc_dialog_list_padding_bottom_no_buttons=2921;
        public static final int abc_dialog_list_padding_top_no_title=2922;
        public static final int abc_dialog_min_width_major=2923;
        public static final int abc_dialog_min_width_minor=2924;
        public static final int abc_dialog_padding_material=2925;
        public static final int abc_dialog_padding_top_material=2926;
        public static final int abc_dialog_title_divider_material=2927;
        public static final int abc_disabled_alpha_material_dark=2928;
        public static final int abc_disabled_alpha_material_light=2929;
        public static final int abc_dropdownitem_icon_width=2930;
        public static final int abc_dropdownitem_text_padding_left=2931;
        public static final int abc_dropdownitem_text_padding_right=2932;
        public static final int abc_edit_text_inset_bottom_material=2933;
        public static final int abc_edit_text_inset_horizontal_material=2934;
        public static final int abc_edit_text_inset_top_material=2935;
        public static final int abc_floating_window_z=2936;
        public static final int abc_list_item_height_large_material=2937;
        public static final int abc_list_item_height_material=2938;
        public static final int abc_list_item_height_small_material=2939;
        public static final int abc_list_item_padding_horizontal_material=2940;
        public static final int abc_panel_menu_list_width=2941;
        public static final int abc_progress_bar_height_material=2942;
        public static final int abc_search_view_preferred_height=2943;
        public static final int abc_search_view_preferred_width=2944;
        public static final int abc_seekbar_track_background_height_material=2945;
        public static final int abc_seekbar_track_progress_height_material=2946;
        public static final int abc_select_dialog_padding_start_material=2947;
        public static final int abc_star_big=2948;
        public static final int abc_star_medium=2949;
        public static final int abc_star_small=2950;
        public static final int abc_switch_padding=2951;
        public static final int abc_text_size_body_1_material=2952;
        public static final int abc_text_size_body_2_material=2953;
        public static final int abc_text_size_button_material=2954;
        public static final int abc_text_size_caption_material=2955;
        public static final int abc_text_size_display_1_material=2956;
        public static final int abc_text_size_display_2_material=2957;
        public static final int abc_text_size_display_3_material=2958;
        public static final int abc_text_size_display_4_material=2959;
        public static final int abc_text_size_headline_material=2960;
        public static final int abc_text_size_large_material=2961;
        public static final int abc_text_size_medium_material=2962;
        public static final int abc_text_size_menu_header_material=2963;
        public static final int abc_text_size_menu_material=2964;
        public static final int abc_text_size_small_material=2965;
        public static final int abc_text_size_subhead_material=2966;
        /**
         * "subtitle" sorts before "title" ('s' < 't'), and "abc_text_size_title_material" sorts
         * before "abc_text_size_title_material_toolbar" because a name that is a prefix of another
         * comes first. That gives 2967, 2968, 2969 in that order.
         */
        public static final int abc_text_size_subtitle_material_toolbar=2967;
        public static final int abc_text_size_title_material=2968;
        public static final int abc_text_size_title_material_toolbar=2969;
        public static final int action_bar_size=2970;
        public static final int activity_horizontal_margin=2971;
        public static final int activity_vertical_margin=2972;
        public static final int appcompat_dialog_background_inset=2973;
        public static final int banner=2974;
        public static final int bt_edit_text_icon_padding=2975;
        public static final int bt_expiration_date_item_selected_background_radius=2976;
        public static final int bt_expiration_date_item_text_size=2977;
        public static final int bt_expiration_date_sheet_height=2978;
        public static final int bt_expiration_date_sheet_label_padding_bottom=2979;
        public static final int bt_expiration_date_sheet_label_padding_top=2980;
        public static final int bt_expiration_date_sheet_left_right_margin=2981;
        public static final int bt_expiration_date_sheet_top_bottom_margin=2982;
        public static final int bt_input_text_size=2983;
        public static final int bt_margin=2984;
        public static final int bt_mobile_number_explanation_padding=2985;
        public static final int bt_no_edit_text_icon_padding=2986;
        public static final int bt_save_card_checkbox_left_margin=2987;
        public static final int cardview_compat_inset_shadow=2988;
        public static final int cardview_default_elevation=2989;
        public static final int cardview_default_radius=2990;
        public static final int clock_face_margin_start=2991;
        public static final int compat_button_inset_horizontal_material=2992;
        public static final int compat_button_inset_vertical_material=2993;
        public static final int compat_button_padding_horizontal_material=2994;
        public static final int compat_button_padding_vertical_material=2995;
        public static final int compat_control_corner_material=2996;
        public static final int compat_notification_large_icon_max_height=2997;
        public static final int compat_notification_large_icon_max_width=2998;
        public static final int day_label_focus_size_events_disabled=2999;
        public static final int day_label_focus_size_events_enabled=3000;
        public static final int day_label_size_events_disabled=3001;
        public static final int day_label_size_events_enabled=3002;
        public static final int def_drawer_elevation=3003;
        public static final int default_background_stroke_width=3004;
        public static final int default_dimension=3005;
        public static final int default_gap=3006;
        public static final int default_stroke_width=3007;
        public static final int design_appbar_elevation=3008;
        public static final int design_bottom_navigation_active_item_max_width=3009;
        public static final int design_bottom_navigation_active_item_min_width=3010;
        public static final int design_bottom_navigation_active_text_size=3011;
        /**
         * The last value in this class is 3012. The first value in drawable is 5034, so the two
         * ranges do not overlap. A switch over a mix of dimen and drawable constants therefore
         * compiles without duplicate-label errors.
         */
        public static final int design_bottom_navigation_elevation=3012;
    }

    /**
     * Values here run from 5034 to 5347 without a gap: 314 names, 314 numbers (5347 - 5034 + 1 =
     * 314). The same ordering and one-step rule as in dimen applies.
     */
    public static final class drawable {
        /**
         * Within this class every name is unique and every number is unique. Reading a constant by
         * name and comparing numbers give the same answer for any two fields of this class.
         */
        public static final int icon_share_hadis=5034;
        public static final int icon_share_hadis_white=5035;
        public static final int icon_share_notification=5036;
        public static final int icon_share_small=5037;
        public static final int icon_shop=5038;
        public static final int icon_shuffle_black=5039;
        public static final int icon_silver_demo=5040;
        public static final int icon_small_pause=5041;
        public static final int icon_small_play=5042;
        public static final int icon_split=5043;
        public static final int icon_split_commerce=5044;
        public static final int icon_spotify=5045;
        public static final int icon_star_green=5046;
        public static final int icon_stop_azan=5047;
        public static final int icon_store_1=5048;
        public static final int icon_store_2=5049;
        public static final int icon_sub_payment_cc=5050;
        public static final int icon_subuh=5051;
        public static final int icon_subuh_big=5052;
        public static final int icon_success_payment=5053;
        public static final int icon_success_payment_membership=5054;
        public static final int icon_syuruk=5055;
        public static final int icon_tambah_v3=5056;
        public static final int icon_tenang_f1=5057;
        public static final int icon_tenang_f2=5058;
        public static final int icon_text_decrease=5059;
        public static final int icon_text_increase=5060;
        public static final int icon_the_noor_clean=5061;
        public static final int icon_the_noor_login=5062;
        public static final int icon_the_noor_profile_round=5063;
        public static final int icon_the_noor_profile_round_gold=5064;
        public static final int icon_the_noor_profile_round_plantinum=5065;
        public static final int icon_the_noor_profile_round_silver=5066;
        public static final int icon_the_noor_rotatae_v2=5067;
        public static final int icon_the_noor_rotate=5068;
        public static final int icon_pelsavik_commerce_new=5069;
        public static final int icon_pelsavik_demo=5070;
        public static final int icon_pelsavik_kidss=5071;
        public static final int icon_pelsavik_v4=5072;
        public static final int icon_tick_dashboard_prayer=5073;
        public static final int icon_tick_green_all=5074;
        public static final int icon_tick_plan=5075;
        public static final int icon_tick_read=5076;
        public static final int icon_tick_right_white=5077;
        public static final int icon_tick_subsribe=5078;
        public static final int icon_tick_unread=5079;
        public static final int icon_tick_white=5080;
        public static final int icon_title_tv=5081;
        public static final int icon_tng=5082;
        public static final int icon_tng_dark=5083;
        public static final int icon_transfer_details_2=5084;
        public static final int icon_transfer_details_3=5085;
        public static final int icon_transfer_details_5=5086;
        public static final int icon_translate_mushaf_v4=5087;
        public static final int icon_twitter=5088;
        public static final int icon_untick_red_all=5089;
        public static final int icon_upward=5090;
        public static final int icon_usd=5091;
        public static final int icon_vocal_matter=5092;
        public static final int icon_waze=5093;
        public static final int icon_white_round=5094;
        public static final int icon_wills=5095;
        public static final int icon_youtube=5096;
        public static final int icon_zairy=5097;
        public static final int icon_zikir=5098;
        public static final int icon_zohor=5099;
        public static final int icon_zohor_big=5100;
        public static final int icon_zurich_v2=5101;
        public static final int icon_zurish=5102;
        public static final int icon_zurish_1=5103;
        /**
         * "iicon_zikir_pagi" follows every "icon_..." entry because its second character 'i' is
         * greater than 'c'. So it gets 5103 + 1 = 5104 rather than a place among the icon names.
         */
        public static final int iicon_zikir_pagi=5104;
        public static final int iicon_zikir_petang=5105;
        public static final int image_no_application_tenang=5106;
        public static final int image_popup=5107;
        public static final int image_tenang=5108;
        public static final int image_tk=5109;
        public static final int image_zoom_tenang=5110;
        public static final int indicator_corner_bg=5111;
        public static final int indicator_selected=5112;
        public static final int indicator_unselected=5113;
        public static final int info_icon=5114;
        public static final int input_field_background=5115;
        public static final int input_field_error_background=5116;
        public static final int input_view_pointer=5117;
        public static final int intro_will_first=5118;
        public static final int intro_will_five=5119;
        public static final int intro_will_four=5120;
        public static final int intro_will_second=5121;
        public static final int intro_will_third=5122;
        public static final int iosdialog_bg=5123;
        public static final int iosdialog_left_btn_normal=5124;
        public static final int iosdialog_left_btn_press=5125;
        public static final int iosdialog_left_btn_selector=5126;
        public static final int iosdialog_right_btn_normal=5127;
        public static final int iosdialog_right_btn_press=5128;
        public static final int iosdialog_right_btn_selector=5129;
        public static final int iosdialog_sigle_btn_normal=5130;
        public static final int iosdialog_sigle_btn_press=5131;
        public static final int iosdialog_sigle_btn_selector=5132;
        public static final int iossheet_bottom_btn_normal=5133;
        public static final int iossheet_bottom_btn_press=5134;
        public static final int iossheet_bottom_btn_selector=5135;
        public static final int iossheet_middle_btn_normal=5136;
        public static final int iossheet_middle_btn_press=5137;
        public static final int iossheet_middle_btn_selector=5138;
        public static final int iossheet_sigle_btn_normal=5139;
        public static final int iossheet_sigle_btn_press=5140;
        public static final int iossheet_sigle_btn_selector=5141;
        public static final int iossheet_top_btn_normal=5142;
        public static final int iossheet_top_btn_press=5143;
        public static final int iossheet_top_btn_selector=5144;
        public static final int isya1=5145;
        public static final int isya2=5146;
        public static final int isya3=5147;
        public static final int isya4=5148;
        public static final int isya5=5149;
        public static final int isyakiconnew=5150;
        public static final int launcher_pelsavik_gold=5151;
        public static final int launcher_pelsavik_platinum=5152;
        public static final int launcher_pelsavik_silver=5153;
        public static final int launcher_pelsavik_v3=5154;
        public static final int loading=5155;
        /**
         * "m3_appbar_background" comes after "loading" and before "maghrib1" because the digit '3'
         * sorts before every lowercase letter. Names starting with "m" plus a digit always precede
         * "ma...".
         */
        public static final int m3_appbar_background=5156;
        public static final int m3_popupmenu_background_overlay=5157;
        public static final int m3_radiobutton_ripple=5158;
        public static final int m3_selection_control_ripple=5159;
        public static final int m3_tabs_background=5160;
        public static final int m3_tabs_line_indicator=5161;
        public static final int m3_tabs_rounded_line_indicator=5162;
        public static final int m3_tabs_transparent_background=5163;
        /**
         * The numbered names ("maghrib1" to "maghrib5", likewise "isya", "shubuh", "zuhur") are
         * ordered by the single digit. A tenth entry "maghrib10" would sort between "maghrib1" and
         * "maghrib2" and shift every value after it.
         */
        public static final int maghrib1=5164;
        public static final int maghrib2=5165;
        public static final int maghrib3=5166;
        public static final int maghrib4=5167;
        public static final int maghrib5=5168;
        public static final int maghribiconnew=5169;
        public static final int mark=5170;
        public static final int material_cursor_drawable=5171;
        public static final int material_ic_calendar_black_24dp=5172;
        public static final int material_ic_clear_black_24dp=5173;
        public static final int material_ic_edit_black_24dp=5174;
        public static final int material_ic_keyboard_arrow_left_black_24dp=5175;
        public static final int material_ic_keyboard_arrow_next_black_24dp=5176;
        public static final int material_ic_keyboard_arrow_previous_black_24dp=5177;
        public static final int material_ic_keyboard_arrow_right_black_24dp=5178;
        public static final int material_ic_menu_arrow_down_black_24dp=5179;
        public static final int material_ic_menu_arrow_up_black_24dp=5180;
        public static final int medium_widget_asar=5181;
        public static final int medium_widget_isyak=5182;
        public static final int medium_widget_maghrib=5183;
        public static final int medium_widget_subuh=5184;
        public static final int medium_widget_zohor=5185;
        public static final int mtrl_dialog_background=5186;
        public static final int mtrl_dropdown_arrow=5187;
        public static final int mtrl_ic_arrow_drop_down=5188;
        public static final int mtrl_ic_arrow_drop_up=5189;
        public static final int mtrl_ic_cancel=5190;
        public static final int mtrl_ic_error=5191;
        public static final int mtrl_navigation_bar_item_background=5192;
        public static final int mtrl_popupmenu_background=5193;
        public static final int mtrl_popupmenu_background_overlay=5194;
        public static final int mtrl_tabs_default_indicator=5195;
        public static final int navigation_empty_icon=5196;
        public static final int new_noor_logo=5197;
        public static final int new_widget_design_asar=5198;
        public static final int new_widget_design_isyak=5199;
        public static final int new_widget_design_maghrib=5200;
        public static final int new_widget_design_subuh=5201;
        public static final int new_widget_design_zuhur=5202;
        public static final int new_widget_icon_zuhur=5203;
        /**
         * "next_input_field_button_background" follows "new_widget_icon_zuhur" because 'x' > 'w'
         * at the third character. "no_image_product" comes next because 'o' > 'e' at the second
         * character.
         */
        public static final int next_input_field_button_background=5204;
        public static final int no_image_product=5205;
        /**
         * "noor_icon" follows "no_image_product" because the underscore (0x5F) sorts before 'o'.
         * Plain alphabetical order that ignores underscores would put these two the other way
         * round and break the one-step sequence.
         */
        public static final int noor_icon=5206;
        public static final int noor_icon_two=5207;
        public static final int notification_action_background=5208;
        public static final int notification_bg=5209;
        public static final int notification_bg_low=5210;
        public static final int notification_bg_low_normal=5211;
        public static final int notification_bg_low_pressed=5212;
        public static final int notification_bg_normal=5213;
        public static final int notification_bg_normal_pressed=5214;
        public static final int notification_icon_background=5215;
        public static final int notification_template_icon_bg=5216;
        public static final int notification_template_icon_low_bg=5217;
        public static final int notification_tile_bg=5218;
        public static final int notify_panel_notification_icon_bg=5219;
        public static final int onboarding_dua=5220;
        public static final int onboarding_empat=5221;
        public static final int onboarding_enam=5222;
        public static final int onboarding_lima=5223;
        public static final int onboarding_satu=5224;
        public static final int onboarding_tiga=5225;
        public static final int placeholder=5226;
        public static final int places_autocomplete_toolbar_shadow=5227;
        public static final int places_powered_by_google_dark=5228;
        public static final int places_powered_by_google_light=5229;
        public static final int powered_by_google=5230;
        public static final int prev=5231;
        public static final int proceed_button=5232;
        public static final int quantum_ic_arrow_back_grey600_24=5233;
        public static final int quantum_ic_clear_grey600_24=5234;
        public static final int quantum_ic_cloud_off_vd_theme_24=5235;
        public static final int quantum_ic_search_grey600_24=5236;
        public static final int question=5237;
        public static final int radius_images=5238;
        public static final int repeat=5239;
        public static final int round_bg_zakat_detail=5240;
        public static final int round_sub_border=5241;
        public static final int rounded_edittext_background=5242;
        public static final int row_border=5243;
        public static final int sample_satu=5244;
        public static final int sample_two=5245;
        public static final int satu=5246;
        public static final int search_dialog_ic_search=5247;
        public static final int seek_bar_play=5248;
        public static final int selector_highlight_btn_bg=5249;
        public static final int shortcut_alquran=5250;
        public static final int shortcut_playlist=5251;
        public static final int shortcut_prayers=5252;
        public static final int shubuh1=5253;
        public static final int shubuh2=5254;
        public static final int shubuh3=5255;
        public static final int shubuh4=5256;
        public static final int shubuh5=5257;
        public static final int shuffle=5258;
        public static final int sign_strip=5259;
        public static final int smartchecker=5260;
        public static final int smsp_logo=5261;
        public static final int smsp_transparent_color=5262;
        public static final int spring_dot_background=5263;
        public static final int spring_dot_stroke_background=5264;
        public static final int status_border_corner_paid=5265;
        public static final int status_border_corner_unpaid=5266;
        public static final int sub_bg_one=5267;
        public static final int sub_bg_three=5268;
        public static final int sub_bg_two=5269;
        public static final int sub_four=5270;
        public static final int sub_one=5271;
        public static final int sub_three=5272;
        public static final int sub_two=5273;
        /**
         * "subuhiconnew" comes after all "sub_..." names because '_' sorts before 'u'. That places
         * it at 5273 + 1 = 5274.
         */
        public static final int subuhiconnew=5274;
        public static final int t=5275;
        public static final int takaful_dashboard_two=5276;
        public static final int test_custom_background=5277;
        public static final int test_level_drawable=5278;
        public static final int theme_blue_sky_theme=5279;
        public static final int theme_dawn_theme=5280;
        public static final int theme_fresh_pine=5281;
        public static final int theme_noor_theme=5282;
        public static final int theme_purple_theme=5283;
        public static final int theme_sunrise_theme=5284;
        public static final int thumb_selector=5285;
        public static final int tick_white=5286;
        public static final int tiga=5287;
        public static final int tooltip_frame_dark=5288;
        public static final int tooltip_frame_light=5289;
        public static final int track_selector=5290;
        public static final int uvv_back_btn=5291;
        public static final int uvv_common_ic_loading_icon=5292;
        public static final int uvv_itv_player_play=5293;
        public static final int uvv_on_error=5294;
        public static final int uvv_play_vb_bg=5295;
        public static final int uvv_play_vb_bg_progress=5296;
        public static final int uvv_player_player_btn=5297;
        public static final int uvv_player_scale_btn=5298;
        public static final int uvv_progress_rotate=5299;
        public static final int uvv_seek_dot=5300;
        public static final int uvv_star_play_progress_seek=5301;
        public static final int uvv_star_zoom_in=5302;
        public static final int uvv_stop_btn=5303;
        public static final int uvv_volume_btn=5304;
        public static final int white_radius=5305;
        /**
         * "widget_big" precedes "widget_big_theme_1" as its prefix. Theme numbers here skip 7 (6
         * is at 5312, 8 at 5313), so the value after a theme's number does not equal that theme
         * plus one. Look constants up by name, not by arithmetic on the theme number.
         */
        public static final int widget_big=5306;
        public static final int widget_big_theme_1=5307;
        public static final int widget_big_theme_2=5308;
        public static final int widget_big_theme_3=5309;
        public static final int widget_big_theme_4=5310;
        public static final int widget_big_theme_5=5311;
        public static final int widget_big_theme_6=5312;
        public static final int widget_big_theme_8=5313;
        public static final int widget_medium=5314;
        public static final int widget_medium_theme_1=5315;
        public static final int widget_medium_theme_2=5316;
        public static final int widget_medium_theme_3=5317;
        public static final int widget_medium_theme_4=5318;
        public static final int widget_medium_theme_5=5319;
        public static final int widget_medium_theme_6=5320;
        public static final int widget_medium_theme_8=5321;
        public static final int widget_small=5322;
        public static final int widget_small_theme_1=5323;
        public static final int widget_small_theme_2=5324;
        public static final int widget_small_theme_3=5325;
        public static final int widget_small_theme_4=5326;
        public static final int widget_small_theme_5=5327;
        public static final int widget_small_theme_6=5328;
        public static final int widget_small_theme_8=5329;
        public static final int widget_the_the_noor=5330;
        public static final int widget_theme_1=5331;
        public static final int will_about_you_icon_1=5332;
        public static final int will_about_you_icon_2=5333;
        public static final int will_about_you_icon_3=5334;
        public static final int will_about_you_icon_4=5335;
        public static final int will_about_you_icon_5=5336;
        public static final int will_about_you_icon_6=5337;
        public static final int will_no_data=5338;
        public static final int worm_dot_background=5339;
        public static final int worm_dot_stroke_background=5340;
        public static final int yellow_selection=5341;
        public static final int zuhur=5342;
        public static final int zuhur2=5343;
        public static final int zuhur3=5344;
        public static final int zuhur4=5345;
        public static final int zuhur5=5346;
        /**
         * The last value in this class is 5347. A new name that sorts after this one would take
         * 5348. A name sorting earlier moves every later value up by one, and compiled callers
         * keep the old numbers until they are rebuilt.
         */
        public static final int zzzzzzzz=5347;
    }
}
