package com.pelsavik.app;

/**
 * Every field in R2 is a static final int with a literal initializer, so it is a compile-time
 * constant. Its value is copied into each class that names it when that class is compiled.
 * Changing a number here has no effect on classes already compiled against the old value until
 * they are recompiled too. Because they are constants, the fields can also go where Java demands a
 * constant expression, such as switch case labels and annotation element values.
 */
public final class R2 {

  /**
   * color holds 162 fields valued 1793 through 1954. Each field is exactly one more than the one
   * above it, and names run in ascending character order. The k-th field, counting from 0, is 1793
   * + k: abc_primary_text_disable_only_material_dark is field 9, so it is 1793 + 9 = 1802. Because
   * the values are consecutive, putting a name in the middle while keeping them gap-free would
   * shift every later value by one. Any class compiled against the old numbers would then hold its
   * neighbour's value.
   */
  public static final class color {

    /**
     * This is the lowest value in color, 1793. All other color values are counted up from it one
     * field at a time.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 1793;

    public static final int abc_background_cache_hint_selector_material_light = 1794;

    public static final int abc_btn_colored_borderless_text_material = 1795;

    public static final int abc_btn_colored_text_material = 1796;

    public static final int abc_color_highlight_material = 1797;

    public static final int abc_decor_view_status_guard = 1798;

    public static final int abc_decor_view_status_guard_light = 1799;

    public static final int abc_hint_foreground_material_dark = 1800;

    public static final int abc_hint_foreground_material_light = 1801;

    public static final int abc_primary_text_disable_only_material_dark = 1802;

    public static final int abc_primary_text_disable_only_material_light = 1803;

    public static final int abc_primary_text_material_dark = 1804;

    public static final int abc_primary_text_material_light = 1805;

    public static final int abc_search_url_text = 1806;

    public static final int abc_search_url_text_normal = 1807;

    public static final int abc_search_url_text_pressed = 1808;

    public static final int abc_search_url_text_selected = 1809;

    public static final int abc_secondary_text_material_dark = 1810;

    public static final int abc_secondary_text_material_light = 1811;

    public static final int abc_tint_btn_checkable = 1812;

    public static final int abc_tint_default = 1813;

    public static final int abc_tint_edittext = 1814;

    public static final int abc_tint_seek_thumb = 1815;

    public static final int abc_tint_spinner = 1816;

    public static final int abc_tint_switch_track = 1817;

    public static final int accent_material_dark = 1818;

    public static final int accent_material_light = 1819;

    public static final int active = 1820;

    public static final int androidx_core_ripple_material_light = 1821;

    public static final int androidx_core_secondary_text_default_material_light = 1822;

    public static final int av_color1 = 1823;

    public static final int av_color2 = 1824;

    public static final int av_color3 = 1825;

    public static final int av_color4 = 1826;

    public static final int av_color_bg = 1827;

    public static final int background_floating_material_dark = 1828;

    public static final int background_floating_material_light = 1829;

    public static final int background_material_dark = 1830;

    public static final int background_material_light = 1831;

    public static final int bright_foreground_disabled_material_dark = 1832;

    public static final int bright_foreground_disabled_material_light = 1833;

    public static final int bright_foreground_inverse_material_dark = 1834;

    public static final int bright_foreground_inverse_material_light = 1835;

    public static final int bright_foreground_material_dark = 1836;

    public static final int bright_foreground_material_light = 1837;

    public static final int bt_black = 1838;

    /**
     * The same holds here. bt_black_12 through bt_black_87 are simply 1839 through 1842 in name
     * order, and the numbers in their names play no part in the value.
     */
    public static final int bt_black_12 = 1839;

    public static final int bt_black_38 = 1840;

    public static final int bt_black_54 = 1841;

    public static final int bt_black_87 = 1842;

    public static final int bt_blue = 1843;

    public static final int bt_expiration_date_sheet_background_dark = 1844;

    public static final int bt_expiration_date_sheet_background_light = 1845;

    public static final int bt_light_gray = 1846;

    public static final int bt_white = 1847;

    public static final int bt_white_12 = 1848;

    public static final int bt_white_38 = 1849;

    public static final int bt_white_54 = 1850;

    public static final int bt_white_87 = 1851;

    public static final int button_material_dark = 1852;

    public static final int button_material_light = 1853;

    public static final int card_background = 1854;

    public static final int cardview_dark_background = 1855;

    public static final int cardview_light_background = 1856;

    public static final int cardview_shadow_end_color = 1857;

    public static final int cardview_shadow_start_color = 1858;

    public static final int checkbox_themeable_attribute_color = 1859;

    public static final int colorAccent = 1860;

    public static final int colorBlacak = 1861;

    public static final int colorDashboard = 1862;

    public static final int colorDashboardV2 = 1863;

    public static final int colorDashboardV2Default = 1864;

    public static final int colorFontonboarding = 1865;

    public static final int colorFrontOnBoarding3 = 1866;

    public static final int colorFrontOnBoardingWill = 1867;

    /**
     * The suffixes on these four names do not track their values. colorHighlight1 is 1869 and
     * colorHighlight4 is 1871, so a value can't be worked out from the digit in the name.
     */
    public static final int colorHighlight = 1868;

    public static final int colorHighlight1 = 1869;

    public static final int colorHighlight2 = 1870;

    public static final int colorHighlight4 = 1871;

    public static final int colorPrimary = 1872;

    public static final int colorPrimaryDark = 1873;

    public static final int colorRadio = 1874;

    public static final int colorWhite = 1875;

    public static final int common_google_signin_btn_text_dark = 1876;

    public static final int common_google_signin_btn_text_dark_default = 1877;

    public static final int common_google_signin_btn_text_dark_disabled = 1878;

    public static final int common_google_signin_btn_text_dark_focused = 1879;

    public static final int common_google_signin_btn_text_dark_pressed = 1880;

    public static final int common_google_signin_btn_text_light = 1881;

    public static final int common_google_signin_btn_text_light_default = 1882;

    public static final int common_google_signin_btn_text_light_disabled = 1883;

    public static final int common_google_signin_btn_text_light_focused = 1884;

    public static final int common_google_signin_btn_text_light_pressed = 1885;

    public static final int common_google_signin_btn_tint = 1886;

    public static final int countryColorAccent = 1887;

    public static final int countryColorPrimary = 1888;

    public static final int countryColorPrimaryDark = 1889;

    public static final int currentMonthDayColor = 1890;

    public static final int day_item_background_state_color = 1891;

    public static final int daysLabelColor = 1892;

    /**
     * In character order an uppercase letter comes before '_', so defaultColor (1893) comes before
     * default_shimmer_color (1894). Likewise '_' comes before a lowercase letter, which puts
     * day_item_background_state_color (1891) before daysLabelColor (1892) two fields up. A new
     * name has to follow the same rule to keep the order intact.
     */
    public static final int defaultColor = 1893;

    public static final int default_shimmer_color = 1894;

    public static final int demo_light_transparent = 1895;

    public static final int design_bottom_navigation_shadow_color = 1896;

    public static final int design_box_stroke_color = 1897;

    public static final int design_dark_default_color_background = 1898;

    public static final int design_dark_default_color_error = 1899;

    public static final int design_dark_default_color_on_background = 1900;

    public static final int design_dark_default_color_on_error = 1901;

    public static final int design_dark_default_color_on_primary = 1902;

    public static final int design_dark_default_color_on_secondary = 1903;

    public static final int design_dark_default_color_on_surface = 1904;

    public static final int design_dark_default_color_primary = 1905;

    public static final int design_dark_default_color_primary_dark = 1906;

    public static final int design_dark_default_color_primary_variant = 1907;

    public static final int design_dark_default_color_secondary = 1908;

    public static final int design_dark_default_color_secondary_variant = 1909;

    public static final int design_dark_default_color_surface = 1910;

    public static final int design_default_color_background = 1911;

    public static final int design_default_color_error = 1912;

    public static final int design_default_color_on_background = 1913;

    public static final int design_default_color_on_error = 1914;

    public static final int design_default_color_on_primary = 1915;

    public static final int design_default_color_on_secondary = 1916;

    public static final int design_default_color_on_surface = 1917;

    public static final int design_default_color_primary = 1918;

    public static final int design_default_color_primary_dark = 1919;

    public static final int design_default_color_primary_variant = 1920;

    public static final int design_default_color_secondary = 1921;

    public static final int design_default_color_secondary_variant = 1922;

    public static final int design_default_color_surface = 1923;

    public static final int design_error = 1924;

    public static final int design_fab_shadow_end_color = 1925;

    public static final int design_fab_shadow_mid_color = 1926;

    public static final int design_fab_shadow_start_color = 1927;

    public static final int design_fab_stroke_end_inner_color = 1928;

    public static final int design_fab_stroke_end_outer_color = 1929;

    public static final int design_fab_stroke_top_inner_color = 1930;

    public static final int design_fab_stroke_top_outer_color = 1931;

    public static final int design_icon_tint = 1932;

    public static final int design_snackbar_background_color = 1933;

    public static final int dialogplus_black_overlay = 1934;

    public static final int dialogplus_card_shadow = 1935;

    public static final int dim_foreground_disabled_material_dark = 1936;

    public static final int dim_foreground_disabled_material_light = 1937;

    public static final int dim_foreground_material_dark = 1938;

    public static final int dim_foreground_material_light = 1939;

    public static final int disabledDialogButtonColor = 1940;

    public static final int dot_inactive_06 = 1941;

    public static final int dot_inactive_07 = 1942;

    public static final int dot_inactive_08 = 1943;

    public static final int dot_inactive_09 = 1944;

    public static final int error_color_material_dark = 1945;

    public static final int error_color_material_light = 1946;

    public static final int exo_black_opacity_30 = 1947;

    public static final int exo_black_opacity_70 = 1948;

    public static final int exo_bottom_bar_background = 1949;

    public static final int exo_edit_mode_background_color = 1950;

    public static final int exo_error_message_background_color = 1951;

    public static final int exo_gray = 1952;

    public static final int exo_gray_ripple = 1953;

    /**
     * This is the highest color value, 1954. A field added after it in name order would take 1955,
     * which is still below the first dimen value, so the two ranges stay apart.
     */
    public static final int exo_styled_error_message_background = 1954;
  }

  /**
   * dimen holds 231 fields valued 3379 through 3609 (3609 - 3379 + 1 = 231), each one more than
   * the field above it and in ascending name order. Its range does not overlap color's: color
   * stops at 1954, and none of the 1424 values from 1955 to 3378 appears in this file. So within
   * R2, a given number belongs to at most one field in one of the two classes.
   */
  public static final class dimen {

    /**
     * This is the lowest dimen value, 3379, which is 1425 above the last color value.
     */
    public static final int mtrl_calendar_header_height_fullscreen = 3379;

    public static final int mtrl_calendar_header_selection_line_height = 3380;

    public static final int mtrl_calendar_header_text_padding = 3381;

    public static final int mtrl_calendar_header_toggle_margin_bottom = 3382;

    public static final int mtrl_calendar_header_toggle_margin_top = 3383;

    public static final int mtrl_calendar_landscape_header_width = 3384;

    public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 3385;

    public static final int mtrl_calendar_month_horizontal_padding = 3386;

    public static final int mtrl_calendar_month_vertical_padding = 3387;

    public static final int mtrl_calendar_navigation_bottom_padding = 3388;

    public static final int mtrl_calendar_navigation_height = 3389;

    public static final int mtrl_calendar_navigation_top_padding = 3390;

    public static final int mtrl_calendar_pre_l_text_clip_padding = 3391;

    public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 3392;

    public static final int mtrl_calendar_selection_text_baseline_to_bottom = 3393;

    public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 3394;

    public static final int mtrl_calendar_selection_text_baseline_to_top = 3395;

    public static final int mtrl_calendar_text_input_padding_top = 3396;

    public static final int mtrl_calendar_title_baseline_to_top = 3397;

    public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 3398;

    public static final int mtrl_calendar_year_corner = 3399;

    public static final int mtrl_calendar_year_height = 3400;

    public static final int mtrl_calendar_year_horizontal_padding = 3401;

    public static final int mtrl_calendar_year_vertical_padding = 3402;

    public static final int mtrl_calendar_year_width = 3403;

    public static final int mtrl_card_checked_icon_margin = 3404;

    public static final int mtrl_card_checked_icon_size = 3405;

    public static final int mtrl_card_corner_radius = 3406;

    public static final int mtrl_card_dragged_z = 3407;

    public static final int mtrl_card_elevation = 3408;

    public static final int mtrl_card_spacing = 3409;

    public static final int mtrl_chip_pressed_translation_z = 3410;

    public static final int mtrl_chip_text_size = 3411;

    public static final int mtrl_exposed_dropdown_menu_popup_elevation = 3412;

    public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 3413;

    public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 3414;

    public static final int mtrl_extended_fab_bottom_padding = 3415;

    public static final int mtrl_extended_fab_corner_radius = 3416;

    public static final int mtrl_extended_fab_disabled_elevation = 3417;

    public static final int mtrl_extended_fab_disabled_translation_z = 3418;

    public static final int mtrl_extended_fab_elevation = 3419;

    public static final int mtrl_extended_fab_end_padding = 3420;

    public static final int mtrl_extended_fab_end_padding_icon = 3421;

    public static final int mtrl_extended_fab_icon_size = 3422;

    public static final int mtrl_extended_fab_icon_text_spacing = 3423;

    public static final int mtrl_extended_fab_min_height = 3424;

    public static final int mtrl_extended_fab_min_width = 3425;

    public static final int mtrl_extended_fab_start_padding = 3426;

    public static final int mtrl_extended_fab_start_padding_icon = 3427;

    public static final int mtrl_extended_fab_top_padding = 3428;

    public static final int mtrl_extended_fab_translation_z_base = 3429;

    public static final int mtrl_extended_fab_translation_z_hovered_focused = 3430;

    public static final int mtrl_extended_fab_translation_z_pressed = 3431;

    public static final int mtrl_fab_elevation = 3432;

    public static final int mtrl_fab_min_touch_target = 3433;

    public static final int mtrl_fab_translation_z_hovered_focused = 3434;

    public static final int mtrl_fab_translation_z_pressed = 3435;

    public static final int mtrl_high_ripple_default_alpha = 3436;

    public static final int mtrl_high_ripple_focused_alpha = 3437;

    public static final int mtrl_high_ripple_hovered_alpha = 3438;

    public static final int mtrl_high_ripple_pressed_alpha = 3439;

    public static final int mtrl_large_touch_target = 3440;

    public static final int mtrl_low_ripple_default_alpha = 3441;

    public static final int mtrl_low_ripple_focused_alpha = 3442;

    public static final int mtrl_low_ripple_hovered_alpha = 3443;

    public static final int mtrl_low_ripple_pressed_alpha = 3444;

    public static final int mtrl_min_touch_target_size = 3445;

    public static final int mtrl_navigation_bar_item_default_icon_size = 3446;

    public static final int mtrl_navigation_bar_item_default_margin = 3447;

    public static final int mtrl_navigation_elevation = 3448;

    public static final int mtrl_navigation_item_horizontal_padding = 3449;

    public static final int mtrl_navigation_item_icon_padding = 3450;

    public static final int mtrl_navigation_item_icon_size = 3451;

    public static final int mtrl_navigation_item_shape_horizontal_margin = 3452;

    public static final int mtrl_navigation_item_shape_vertical_margin = 3453;

    public static final int mtrl_navigation_rail_active_text_size = 3454;

    public static final int mtrl_navigation_rail_compact_width = 3455;

    public static final int mtrl_navigation_rail_default_width = 3456;

    public static final int mtrl_navigation_rail_elevation = 3457;

    public static final int mtrl_navigation_rail_icon_margin = 3458;

    public static final int mtrl_navigation_rail_icon_size = 3459;

    public static final int mtrl_navigation_rail_margin = 3460;

    public static final int mtrl_navigation_rail_text_bottom_margin = 3461;

    public static final int mtrl_navigation_rail_text_size = 3462;

    public static final int mtrl_progress_circular_inset = 3463;

    public static final int mtrl_progress_circular_inset_extra_small = 3464;

    public static final int mtrl_progress_circular_inset_medium = 3465;

    public static final int mtrl_progress_circular_inset_small = 3466;

    public static final int mtrl_progress_circular_radius = 3467;

    public static final int mtrl_progress_circular_size = 3468;

    public static final int mtrl_progress_circular_size_extra_small = 3469;

    public static final int mtrl_progress_circular_size_medium = 3470;

    public static final int mtrl_progress_circular_size_small = 3471;

    public static final int mtrl_progress_circular_track_thickness_extra_small = 3472;

    public static final int mtrl_progress_circular_track_thickness_medium = 3473;

    public static final int mtrl_progress_circular_track_thickness_small = 3474;

    public static final int mtrl_progress_indicator_full_rounded_corner_radius = 3475;

    public static final int mtrl_progress_track_thickness = 3476;

    public static final int mtrl_shape_corner_size_large_component = 3477;

    public static final int mtrl_shape_corner_size_medium_component = 3478;

    public static final int mtrl_shape_corner_size_small_component = 3479;

    public static final int mtrl_slider_halo_radius = 3480;

    public static final int mtrl_slider_label_padding = 3481;

    public static final int mtrl_slider_label_radius = 3482;

    public static final int mtrl_slider_label_square_side = 3483;

    public static final int mtrl_slider_thumb_elevation = 3484;

    public static final int mtrl_slider_thumb_radius = 3485;

    public static final int mtrl_slider_track_height = 3486;

    public static final int mtrl_slider_track_side_padding = 3487;

    public static final int mtrl_slider_track_top = 3488;

    public static final int mtrl_slider_widget_height = 3489;

    public static final int mtrl_snackbar_action_text_color_alpha = 3490;

    public static final int mtrl_snackbar_background_corner_radius = 3491;

    public static final int mtrl_snackbar_background_overlay_color_alpha = 3492;

    public static final int mtrl_snackbar_margin = 3493;

    public static final int mtrl_snackbar_message_margin_horizontal = 3494;

    public static final int mtrl_snackbar_padding_horizontal = 3495;

    public static final int mtrl_switch_thumb_elevation = 3496;

    public static final int mtrl_textinput_box_corner_radius_medium = 3497;

    public static final int mtrl_textinput_box_corner_radius_small = 3498;

    public static final int mtrl_textinput_box_label_cutout_padding = 3499;

    public static final int mtrl_textinput_box_stroke_width_default = 3500;

    public static final int mtrl_textinput_box_stroke_width_focused = 3501;

    public static final int mtrl_textinput_counter_margin_start = 3502;

    public static final int mtrl_textinput_end_icon_margin_start = 3503;

    public static final int mtrl_textinput_outline_box_expanded_padding = 3504;

    public static final int mtrl_textinput_start_icon_margin_end = 3505;

    public static final int mtrl_toolbar_default_height = 3506;

    public static final int mtrl_tooltip_arrowSize = 3507;

    public static final int mtrl_tooltip_cornerSize = 3508;

    public static final int mtrl_tooltip_minHeight = 3509;

    public static final int mtrl_tooltip_minWidth = 3510;

    public static final int mtrl_tooltip_padding = 3511;

    public static final int mtrl_transition_shared_axis_slide_distance = 3512;

    public static final int notification_action_icon_size = 3513;

    public static final int notification_action_text_size = 3514;

    public static final int notification_big_circle_margin = 3515;

    public static final int notification_content_margin_start = 3516;

    public static final int notification_large_icon_height = 3517;

    public static final int notification_large_icon_width = 3518;

    public static final int notification_main_column_padding_top = 3519;

    public static final int notification_media_narrow_margin = 3520;

    public static final int notification_right_icon_size = 3521;

    public static final int notification_right_side_padding_top = 3522;

    public static final int notification_small_icon_background_padding = 3523;

    public static final int notification_small_icon_size_as_large = 3524;

    public static final int notification_subtext_size = 3525;

    public static final int notification_top_pad = 3526;

    public static final int notification_top_pad_large_text = 3527;

    /**
     * Within dimen these four go in character order, not by the number in their names. '1' sorts
     * before '4' and '8', so padding_12dp is 3528, padding_16dp is 3529, padding_4dp is 3530 and
     * padding_8dp is 3531. Don't rely on the suffix when looking for a neighbour.
     */
    public static final int padding_12dp = 3528;

    public static final int padding_16dp = 3529;

    public static final int padding_4dp = 3530;

    public static final int padding_8dp = 3531;

    public static final int places_autocomplete_button_padding = 3532;

    public static final int places_autocomplete_overlay_padding = 3533;

    public static final int places_autocomplete_powered_by_google_height = 3534;

    public static final int places_autocomplete_prediction_height = 3535;

    public static final int places_autocomplete_prediction_primary_text = 3536;

    public static final int places_autocomplete_prediction_secondary_text = 3537;

    public static final int places_autocomplete_progress_horizontal_margin = 3538;

    public static final int places_autocomplete_progress_size = 3539;

    public static final int places_autocomplete_search_bar_button_padding = 3540;

    public static final int places_autocomplete_search_bar_margin = 3541;

    public static final int places_autocomplete_search_bar_padding = 3542;

    public static final int places_autocomplete_search_input_padding = 3543;

    public static final int places_autocomplete_search_input_text = 3544;

    public static final int places_autocomplete_vertical_dropdown = 3545;

    public static final int row_height = 3546;

    public static final int smsp_default_arrow_padding_left = 3547;

    public static final int smsp_default_arrow_padding_right = 3548;

    public static final int smsp_default_error_text_size = 3549;

    public static final int smsp_default_floating_label_size = 3550;

    public static final int smsp_default_hint_size = 3551;

    public static final int smsp_default_text_and_hint_size = 3552;

    public static final int smsp_error_text_padding_bottom = 3553;

    public static final int smsp_error_text_padding_top = 3554;

    public static final int smsp_error_text_padding_top_bottom = 3555;

    public static final int smsp_floating_label_bottom_spacing = 3556;

    public static final int smsp_floating_label_inside_spacing = 3557;

    public static final int smsp_floating_label_top_spacing = 3558;

    public static final int smsp_label_text_size = 3559;

    public static final int smsp_left_right_spinner_padding = 3560;

    public static final int smsp_min_content_height = 3561;

    public static final int smsp_outlined_box_radius = 3562;

    public static final int smsp_outlined_extra_height = 3563;

    public static final int smsp_outlined_hint_padding = 3564;

    public static final int smsp_outlined_hint_start_x = 3565;

    public static final int smsp_outlined_stroke_width = 3566;

    public static final int smsp_underline_size = 3567;

    public static final int smsp_underline_top_spacing = 3568;

    public static final int stpi_default_bottom_indicator_height = 3569;

    public static final int stpi_default_bottom_indicator_margin_top = 3570;

    public static final int stpi_default_bottom_indicator_width = 3571;

    public static final int stpi_default_circle_radius = 3572;

    public static final int stpi_default_circle_stroke_width = 3573;

    public static final int stpi_default_indicator_radius = 3574;

    public static final int stpi_default_label_margin_top = 3575;

    public static final int stpi_default_label_size = 3576;

    public static final int stpi_default_line_margin = 3577;

    public static final int stpi_default_line_stroke_width = 3578;

    public static final int stpi_default_text_size = 3579;

    public static final int stpi_done_icon_size = 3580;

    public static final int stpi_two_dp = 3581;

    public static final int test_dimen = 3582;

    public static final int test_mtrl_calendar_day_cornerSize = 3583;

    public static final int test_navigation_bar_active_item_max_width = 3584;

    public static final int test_navigation_bar_active_item_min_width = 3585;

    public static final int test_navigation_bar_active_text_size = 3586;

    public static final int test_navigation_bar_elevation = 3587;

    public static final int test_navigation_bar_height = 3588;

    public static final int test_navigation_bar_icon_size = 3589;

    public static final int test_navigation_bar_item_max_width = 3590;

    public static final int test_navigation_bar_item_min_width = 3591;

    public static final int test_navigation_bar_label_padding = 3592;

    public static final int test_navigation_bar_shadow_height = 3593;

    public static final int test_navigation_bar_text_size = 3594;

    public static final int text_size_large = 3595;

    public static final int text_size_medium = 3596;

    public static final int text_size_regular = 3597;

    public static final int text_size_small = 3598;

    public static final int text_size_xlarge = 3599;

    public static final int text_size_xsmall = 3600;

    public static final int tooltip_corner_radius = 3601;

    public static final int tooltip_horizontal_padding = 3602;

    public static final int tooltip_margin = 3603;

    public static final int tooltip_precise_anchor_extra_offset = 3604;

    public static final int tooltip_precise_anchor_threshold = 3605;

    public static final int tooltip_vertical_padding = 3606;

    public static final int tooltip_y_offset_non_touch = 3607;

    public static final int tooltip_y_offset_touch = 3608;

    /**
     * This is the highest dimen value. 3609 - 3379 = 230 steps above the first field gives the
     * 231st and final one.
     */
    public static final int widget_margin = 3609;
  }
}
