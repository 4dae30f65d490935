package com.pelsavik.app;

// Nested classes of resource-identifier constants: color, bool and attr.
public final class R2 {
  /**
   * Holds 328 int constants numbered 110 through 437. Each value is exactly one more than the one
   * declared before it, so there are no gaps and no duplicates within this class. Declaration
   * order is plain character-code order of the names. To add a name in the middle and keep both
   * rules, every later value must move up by one.
   */
  public static final class attr {
    /**
     * Every field here is a compile-time constant, so javac copies the number into each class that
     * reads it. Any class compiled against an old value keeps that old number until it is
     * recompiled. Because they are constants, these fields can serve as switch case labels and
     * annotation arguments. Making any of them non-final, or giving it a value computed at run
     * time, would break those uses. Names starting with an upper-case letter come first because
     * 'P' (80) and 'S' (83) sort before every lower-case letter. That is why PagerIndicatorStyle
     * gets the lowest value, 110.
     */
    public static final int PagerIndicatorStyle = 110;

    public static final int SharedValue = 111;

    /**
     * SharedValueId sorts right after SharedValue because a name sorts before any longer name that
     * starts with it. That gives 111, then 112.
     */
    public static final int SharedValueId = 112;

    public static final int SliderStyle = 113;

    public static final int abbreviationsBarColor = 114;

    public static final int abbreviationsLabelsColor = 115;

    public static final int abbreviationsLabelsSize = 116;

    public static final int action = 117;

    public static final int actionBarDivider = 118;

    public static final int actionBarItemBackground = 119;

    public static final int actionBarPopupTheme = 120;

    public static final int actionBarSize = 121;

    public static final int actionBarSplitStyle = 122;

    public static final int actionBarStyle = 123;

    public static final int actionBarTabBarStyle = 124;

    public static final int actionBarTabStyle = 125;

    public static final int actionBarTabTextStyle = 126;

    public static final int actionBarTheme = 127;

    public static final int actionBarWidgetTheme = 128;

    public static final int actionButtonStyle = 129;

    public static final int actionDropDownStyle = 130;

    public static final int actionLayout = 131;

    public static final int actionMenuTextAppearance = 132;

    public static final int actionMenuTextColor = 133;

    public static final int actionModeBackground = 134;

    public static final int actionModeCloseButtonStyle = 135;

    public static final int actionModeCloseContentDescription = 136;

    public static final int actionModeCloseDrawable = 137;

    public static final int actionModeCopyDrawable = 138;

    public static final int actionModeCutDrawable = 139;

    public static final int actionModeFindDrawable = 140;

    public static final int actionModePasteDrawable = 141;

    public static final int actionModePopupWindowStyle = 142;

    public static final int actionModeSelectAllDrawable = 143;

    public static final int actionModeShareDrawable = 144;

    public static final int actionModeSplitBackground = 145;

    public static final int actionModeStyle = 146;

    public static final int actionModeTheme = 147;

    public static final int actionModeWebSearchDrawable = 148;

    public static final int actionOverflowButtonStyle = 149;

    public static final int actionOverflowMenuStyle = 150;

    public static final int actionProviderClass = 151;

    public static final int actionTextColorAlpha = 152;

    public static final int actionViewClass = 153;

    public static final int activityChooserViewStyle = 154;

    public static final int ad_marker_color = 155;

    public static final int ad_marker_width = 156;

    public static final int alertDialogButtonGroupStyle = 157;

    public static final int alertDialogCenterButtons = 158;

    public static final int alertDialogStyle = 159;

    public static final int alertDialogTheme = 160;

    public static final int alignContent = 161;

    public static final int alignItems = 162;

    public static final int alignmentMode = 163;

    public static final int allowStacking = 164;

    /**
     * allow_negative_values (165) follows allowStacking (164) because at the sixth character 'S'
     * (83) sorts before '_' (95).
     */
    public static final int allow_negative_values = 165;

    public static final int alpha = 166;

    public static final int alphabeticModifiers = 167;

    public static final int altSrc = 168;

    public static final int ambientEnabled = 169;

    public static final int animateCircleAngleTo = 170;

    public static final int animateExpansion = 171;

    public static final int animateRelativeTo = 172;

    public static final int animate_indicator_scrubbing = 173;

    public static final int animationMode = 174;

    public static final int animation_enabled = 175;

    public static final int anotherMonthsDaysLabelsColor = 176;

    public static final int appBarLayoutStyle = 177;

    public static final int appWidgetInnerRadius = 178;

    public static final int appWidgetPadding = 179;

    public static final int appWidgetRadius = 180;

    public static final int applyMotionScene = 181;

    public static final int arcMode = 182;

    public static final int argType = 183;

    public static final int arrowHeadLength = 184;

    public static final int arrowShaftLength = 185;

    public static final int attributeName = 186;

    public static final int autoCompleteMode = 187;

    public static final int autoCompleteTextViewStyle = 188;

    public static final int autoFocusButtonColor = 189;

    public static final int autoFocusButtonVisible = 190;

    public static final int autoScroll = 191;

    public static final int autoSizeMaxTextSize = 192;

    public static final int autoSizeMinTextSize = 193;

    public static final int autoSizePresetSizes = 194;

    public static final int autoSizeStepGranularity = 195;

    public static final int autoSizeTextType = 196;

    public static final int autoTransition = 197;

    public static final int auto_cycle = 198;

    public static final int auto_show = 199;

    public static final int av_backgroundColor = 200;

    public static final int av_bubblesPerLayer = 201;

    public static final int av_bubblesRandomizeSizes = 202;

    public static final int av_bubblesSize = 203;

    public static final int av_layersCount = 204;

    public static final int av_wavesColors = 205;

    public static final int av_wavesCount = 206;

    public static final int av_wavesFooterHeight = 207;

    public static final int av_wavesHeight = 208;

    public static final int background = 209;

    public static final int backgroundColor = 210;

    public static final int backgroundInsetBottom = 211;

    public static final int backgroundInsetEnd = 212;

    public static final int backgroundInsetStart = 213;

    public static final int backgroundInsetTop = 214;

    public static final int backgroundOverlayColorAlpha = 215;

    public static final int backgroundSplit = 216;

    public static final int backgroundStacked = 217;

    public static final int backgroundTint = 218;

    public static final int backgroundTintMode = 219;

    public static final int badgeGravity = 220;

    public static final int badgeRadius = 221;

    public static final int badgeStyle = 222;

    public static final int badgeTextColor = 223;

    public static final int badgeWidePadding = 224;

    public static final int badgeWithTextRadius = 225;

    public static final int barLength = 226;

    public static final int bar_height = 227;

    public static final int barrierAllowsGoneWidgets = 228;

    public static final int barrierDirection = 229;

    public static final int barrierMargin = 230;

    public static final int behavior_autoHide = 231;

    public static final int behavior_autoShrink = 232;

    public static final int behavior_draggable = 233;

    public static final int behavior_expandedOffset = 234;

    public static final int behavior_fitToContents = 235;

    public static final int behavior_halfExpandedRatio = 236;

    public static final int behavior_hideable = 237;

    public static final int behavior_overlapTop = 238;

    public static final int behavior_peekHeight = 239;

    public static final int behavior_saveFlags = 240;

    public static final int behavior_skipCollapsed = 241;

    public static final int blendSrc = 242;

    public static final int borderRound = 243;

    public static final int borderRoundPercent = 244;

    public static final int borderWidth = 245;

    public static final int borderlessButtonStyle = 246;

    public static final int bottomAppBarStyle = 247;

    public static final int bottomInsetScrimEnabled = 248;

    public static final int bottomNavigationStyle = 249;

    public static final int bottomSheetDialogTheme = 250;

    public static final int bottomSheetStyle = 251;

    public static final int boxBackgroundColor = 252;

    public static final int boxBackgroundMode = 253;

    public static final int boxCollapsedPaddingTop = 254;

    public static final int boxCornerRadiusBottomEnd = 255;

    public static final int boxCornerRadiusBottomStart = 256;

    public static final int boxCornerRadiusTopEnd = 257;

    public static final int boxCornerRadiusTopStart = 258;

    public static final int boxStrokeColor = 259;

    public static final int boxStrokeErrorColor = 260;

    public static final int boxStrokeWidth = 261;

    public static final int boxStrokeWidthFocused = 262;

    public static final int brightness = 263;

    public static final int bt_expiration_date_dialog_divider = 264;

    public static final int bt_expiration_date_dialog_label = 265;

    public static final int bt_expiration_date_scrollbar_thumb_vertical = 266;

    public static final int bt_expiration_date_scrollbar_track_vertical = 267;

    public static final int bt_expiration_date_sheet_background = 268;

    public static final int buffered_color = 269;

    public static final int buttonBarButtonStyle = 270;

    public static final int buttonBarNegativeButtonStyle = 271;

    public static final int buttonBarNeutralButtonStyle = 272;

    public static final int buttonBarPositiveButtonStyle = 273;

    public static final int buttonBarStyle = 274;

    public static final int buttonCompat = 275;

    public static final int buttonGravity = 276;

    public static final int buttonIconDimen = 277;

    public static final int buttonPanelSideLayout = 278;

    public static final int buttonSize = 279;

    public static final int buttonStyle = 280;

    public static final int buttonStyleSmall = 281;

    public static final int buttonTint = 282;

    public static final int buttonTintMode = 283;

    public static final int cameraBearing = 284;

    public static final int cameraMaxZoomPreference = 285;

    public static final int cameraMinZoomPreference = 286;

    public static final int cameraTargetLat = 287;

    public static final int cameraTargetLng = 288;

    public static final int cameraTilt = 289;

    public static final int cameraZoom = 290;

    public static final int cardBackgroundColor = 291;

    public static final int cardCornerRadius = 292;

    public static final int cardElevation = 293;

    public static final int cardForegroundColor = 294;

    public static final int cardMaxElevation = 295;

    public static final int cardPreventCornerOverlap = 296;

    public static final int cardUseCompatPadding = 297;

    public static final int cardViewStyle = 298;

    public static final int carousel_backwardTransition = 299;

    public static final int carousel_emptyViewsBehavior = 300;

    public static final int carousel_firstView = 301;

    public static final int carousel_forwardTransition = 302;

    public static final int carousel_infinite = 303;

    public static final int carousel_nextState = 304;

    public static final int carousel_previousState = 305;

    public static final int carousel_touchUpMode = 306;

    /**
     * carousel_touchUp_dampeningFactor (307) follows carousel_touchUpMode (306) because 'M' (77)
     * sorts before '_' (95). Mixed underscore and camel-case names therefore do not group by their
     * shared prefix.
     */
    public static final int carousel_touchUp_dampeningFactor = 307;

    public static final int carousel_touchUp_velocityThreshold = 308;

    public static final int ccp_arrowSize = 309;

    public static final int ccp_backgroundColor = 310;

    public static final int ccp_clickable = 311;

    public static final int ccp_countryPreference = 312;

    public static final int ccp_customMasterCountries = 313;

    public static final int ccp_defaultCode = 314;

    public static final int ccp_defaultNameCode = 315;

    public static final int ccp_dialogTextColor = 316;

    public static final int ccp_enableHint = 317;

    public static final int ccp_enablePhoneAutoFormatter = 318;

    public static final int ccp_hideNameCode = 319;

    public static final int ccp_hidePhoneCode = 320;

    public static final int ccp_keyboardAutoPopOnSearch = 321;

    public static final int ccp_selectionDialogShowSearch = 322;

    public static final int ccp_setCountryByTimeZone = 323;

    public static final int ccp_showFlag = 324;

    public static final int ccp_showFullName = 325;

    public static final int ccp_textColor = 326;

    public static final int ccp_textFont = 327;

    public static final int ccp_textSize = 328;

    public static final int centerIfNoTextEnabled = 329;

    public static final int chainUseRtl = 330;

    public static final int checkMarkCompat = 331;

    public static final int checkMarkTint = 332;

    public static final int checkMarkTintMode = 333;

    public static final int checkboxStyle = 334;

    public static final int checkedButton = 335;

    public static final int checkedChip = 336;

    public static final int checkedIcon = 337;

    public static final int checkedIconEnabled = 338;

    public static final int checkedIconGravity = 339;

    public static final int checkedIconMargin = 340;

    public static final int checkedIconSize = 341;

    public static final int checkedIconTint = 342;

    public static final int checkedIconVisible = 343;

    public static final int checkedTextViewStyle = 344;

    public static final int chipBackgroundColor = 345;

    public static final int chipCornerRadius = 346;

    public static final int chipEndPadding = 347;

    public static final int chipGroupStyle = 348;

    public static final int chipIcon = 349;

    public static final int chipIconEnabled = 350;

    public static final int chipIconSize = 351;

    public static final int chipIconTint = 352;

    public static final int chipIconVisible = 353;

    public static final int chipMinHeight = 354;

    public static final int chipMinTouchTargetSize = 355;

    public static final int chipSpacing = 356;

    public static final int chipSpacingHorizontal = 357;

    public static final int chipSpacingVertical = 358;

    public static final int chipStandaloneStyle = 359;

    public static final int chipStartPadding = 360;

    public static final int chipStrokeColor = 361;

    public static final int chipStrokeWidth = 362;

    public static final int chipStyle = 363;

    public static final int chipSurfaceColor = 364;

    public static final int chunkHeight = 365;

    public static final int chunkRadius = 366;

    public static final int chunkSpacing = 367;

    public static final int chunkWidth = 368;

    public static final int ci_animator = 369;

    public static final int ci_animator_reverse = 370;

    public static final int ci_drawable = 371;

    public static final int ci_drawable_unselected = 372;

    public static final int ci_gravity = 373;

    public static final int ci_height = 374;

    public static final int ci_margin = 375;

    public static final int ci_orientation = 376;

    public static final int ci_width = 377;

    public static final int circleCrop = 378;

    public static final int circleRadius = 379;

    public static final int circularProgressIndicatorStyle = 380;

    /**
     * circularflow_angles (381) follows circularProgressIndicatorStyle (380) because upper-case
     * 'P' (80) sorts before lower-case 'f' (102).
     */
    public static final int circularflow_angles = 381;

    public static final int circularflow_defaultAngle = 382;

    public static final int circularflow_defaultRadius = 383;

    public static final int circularflow_radiusInDP = 384;

    public static final int circularflow_viewCenter = 385;

    public static final int civ_border_color = 386;

    public static final int civ_border_overlay = 387;

    public static final int civ_border_width = 388;

    public static final int civ_circle_background_color = 389;

    public static final int civ_fill_color = 390;

    public static final int clearsTag = 391;

    public static final int clickAction = 392;

    public static final int clockFaceBackgroundColor = 393;

    public static final int clockHandColor = 394;

    public static final int clockIcon = 395;

    public static final int clockNumberTextColor = 396;

    public static final int closeIcon = 397;

    public static final int closeIconEnabled = 398;

    public static final int closeIconEndPadding = 399;

    public static final int closeIconSize = 400;

    public static final int closeIconStartPadding = 401;

    public static final int closeIconTint = 402;

    public static final int closeIconVisible = 403;

    public static final int closeItemLayout = 404;

    public static final int collapseContentDescription = 405;

    public static final int collapseIcon = 406;

    public static final int collapsedSize = 407;

    public static final int collapsedTitleGravity = 408;

    public static final int collapsedTitleTextAppearance = 409;

    public static final int collapsedTitleTextColor = 410;

    public static final int collapsingToolbarLayoutLargeSize = 411;

    public static final int collapsingToolbarLayoutLargeStyle = 412;

    public static final int collapsingToolbarLayoutMediumSize = 413;

    public static final int collapsingToolbarLayoutMediumStyle = 414;

    public static final int collapsingToolbarLayoutStyle = 415;

    /**
     * This int shares its simple name with the nested class R2.color. Java keeps field names and
     * type names apart, so both can exist. R2.attr.color resolves to this int (416), and R2.color
     * names the class of color constants.
     */
    public static final int color = 416;

    public static final int colorAccent = 417;

    public static final int colorBackgroundFloating = 418;

    public static final int colorButtonNormal = 419;

    public static final int colorContainer = 420;

    public static final int colorControlActivated = 421;

    public static final int colorControlHighlight = 422;

    public static final int colorControlNormal = 423;

    public static final int colorError = 424;

    public static final int colorErrorContainer = 425;

    public static final int colorOnBackground = 426;

    public static final int colorOnContainer = 427;

    public static final int colorOnError = 428;

    public static final int colorOnErrorContainer = 429;

    public static final int colorOnPrimary = 430;

    public static final int colorOnPrimaryContainer = 431;

    public static final int colorOnPrimarySurface = 432;

    public static final int colorOnSecondary = 433;

    public static final int colorOnSecondaryContainer = 434;

    public static final int colorOnSurface = 435;

    public static final int colorOnSurfaceInverse = 436;

    public static final int colorOnSurfaceVariant = 437;
  }

  /**
   * Holds 8 constants numbered 1785 through 1792, one apart in name order. This range lies above
   * attr's 437 and below color's 2742. As a result, none of these values equals any attr or color
   * value in this file.
   */
  public static final class bool {
    public static final int abc_action_bar_embed_tabs = 1785;

    public static final int abc_config_actionMenuItemAllCaps = 1786;

    public static final int enable_system_alarm_service_default = 1787;

    public static final int enable_system_foreground_service_default = 1788;

    public static final int enable_system_job_service_default = 1789;

    public static final int is_right_to_left = 1790;

    public static final int mtrl_btn_textappearance_all_caps = 1791;

    public static final int workmanager_test_configuration = 1792;
  }

  /**
   * Holds 143 constants numbered 2742 through 2884, one apart and in the same character-code name
   * order as attr. The lowest value here is well above the highest bool value, 1792.
   */
  public static final class color {
    public static final int quantum_purpleA100 = 2742;

    public static final int quantum_purpleA200 = 2743;

    public static final int quantum_purpleA400 = 2744;

    public static final int quantum_purpleA700 = 2745;

    /**
     * quantum_teal with no suffix sorts before quantum_teal100 because it is a prefix of that
     * name. That makes 2746 smaller than 2747.
     */
    public static final int quantum_teal = 2746;

    public static final int quantum_teal100 = 2747;

    public static final int quantum_teal200 = 2748;

    public static final int quantum_teal300 = 2749;

    public static final int quantum_teal400 = 2750;

    /**
     * quantum_teal50 (2751) falls between quantum_teal400 (2750) and quantum_teal500 (2752), not
     * at the start of the teal run. Names are compared character by character, so '5' sorts after
     * '4', and the shorter teal50 sorts before teal500. A new quantum_teal1000 would sort between
     * teal100 and teal200 for the same reason.
     */
    public static final int quantum_teal50 = 2751;

    public static final int quantum_teal500 = 2752;

    public static final int quantum_teal600 = 2753;

    public static final int quantum_teal700 = 2754;

    public static final int quantum_teal800 = 2755;

    public static final int quantum_teal900 = 2756;

    public static final int quantum_tealA100 = 2757;

    public static final int quantum_tealA200 = 2758;

    public static final int quantum_tealA400 = 2759;

    public static final int quantum_tealA700 = 2760;

    public static final int quantum_vanillablue100 = 2761;

    public static final int quantum_vanillablue200 = 2762;

    public static final int quantum_vanillablue300 = 2763;

    public static final int quantum_vanillablue400 = 2764;

    public static final int quantum_vanillablue50 = 2765;

    public static final int quantum_vanillablue500 = 2766;

    public static final int quantum_vanillablue600 = 2767;

    public static final int quantum_vanillablue700 = 2768;

    public static final int quantum_vanillablue800 = 2769;

    public static final int quantum_vanillablue900 = 2770;

    public static final int quantum_vanillablueA100 = 2771;

    public static final int quantum_vanillablueA200 = 2772;

    public static final int quantum_vanillablueA400 = 2773;

    public static final int quantum_vanillablueA700 = 2774;

    public static final int quantum_vanillagreen100 = 2775;

    public static final int quantum_vanillagreen200 = 2776;

    public static final int quantum_vanillagreen300 = 2777;

    public static final int quantum_vanillagreen400 = 2778;

    public static final int quantum_vanillagreen50 = 2779;

    public static final int quantum_vanillagreen500 = 2780;

    public static final int quantum_vanillagreen600 = 2781;

    public static final int quantum_vanillagreen700 = 2782;

    public static final int quantum_vanillagreen800 = 2783;

    public static final int quantum_vanillagreen900 = 2784;

    public static final int quantum_vanillagreenA100 = 2785;

    public static final int quantum_vanillagreenA200 = 2786;

    public static final int quantum_vanillagreenA400 = 2787;

    public static final int quantum_vanillagreenA700 = 2788;

    public static final int quantum_vanillared100 = 2789;

    public static final int quantum_vanillared200 = 2790;

    public static final int quantum_vanillared300 = 2791;

    public static final int quantum_vanillared400 = 2792;

    public static final int quantum_vanillared50 = 2793;

    public static final int quantum_vanillared500 = 2794;

    public static final int quantum_vanillared600 = 2795;

    public static final int quantum_vanillared700 = 2796;

    public static final int quantum_vanillared800 = 2797;

    public static final int quantum_vanillared900 = 2798;

    public static final int quantum_vanillaredA100 = 2799;

    public static final int quantum_vanillaredA200 = 2800;

    public static final int quantum_vanillaredA400 = 2801;

    public static final int quantum_vanillaredA700 = 2802;

    /**
     * quantum_white_100 (2803) follows quantum_vanillaredA700 (2802) because 'w' sorts after 'v'.
     * The three vanilla colour runs (blue, green, red) each end with their A-suffixed names.
     * Upper-case 'A' sorts after the digits but before the next lower-case letter.
     */
    public static final int quantum_white_100 = 2803;

    public static final int quantum_white_divider = 2804;

    public static final int quantum_white_hint_text = 2805;

    public static final int quantum_white_secondary_text = 2806;

    public static final int quantum_white_text = 2807;

    public static final int quantum_yellow = 2808;

    public static final int quantum_yellow100 = 2809;

    public static final int quantum_yellow200 = 2810;

    public static final int quantum_yellow300 = 2811;

    public static final int quantum_yellow400 = 2812;

    public static final int quantum_yellow50 = 2813;

    public static final int quantum_yellow500 = 2814;

    public static final int quantum_yellow600 = 2815;

    public static final int quantum_yellow700 = 2816;

    public static final int quantum_yellow800 = 2817;

    public static final int quantum_yellow900 = 2818;

    public static final int quantum_yellowA100 = 2819;

    public static final int quantum_yellowA200 = 2820;

    public static final int quantum_yellowA400 = 2821;

    public static final int quantum_yellowA700 = 2822;

    /**
     * radiobutton_themeable_attribute_color (2823) starts right after the last quantum name
     * (2822). Where one prefix group ends and the next begins, the values still continue without a
     * gap.
     */
    public static final int radiobutton_themeable_attribute_color = 2823;

    public static final int ripple_material_dark = 2824;

    public static final int ripple_material_light = 2825;

    public static final int searchDialogResultColor = 2826;

    public static final int searchDialogResultHighlightColor = 2827;

    public static final int secondary_text_default_material_dark = 2828;

    public static final int secondary_text_default_material_light = 2829;

    public static final int secondary_text_disabled_material_dark = 2830;

    public static final int secondary_text_disabled_material_light = 2831;

    public static final int shimmer_color = 2832;

    public static final int smsp_base_color = 2833;

    public static final int smsp_default_text_color = 2834;

    public static final int smsp_disabled_color = 2835;

    public static final int smsp_dismiss_color = 2836;

    public static final int smsp_error_color = 2837;

    public static final int smsp_floating_label_color = 2838;

    public static final int smsp_highlight_color = 2839;

    public static final int smsp_hint_color = 2840;

    public static final int smsp_item_list_background = 2841;

    public static final int smsp_item_list_hint_background = 2842;

    public static final int smsp_item_list_hint_color = 2843;

    public static final int smsp_outlined_box_color = 2844;

    public static final int smsp_search_background = 2845;

    public static final int smsp_search_filter_color = 2846;

    public static final int smsp_search_header_background = 2847;

    public static final int smsp_search_header_text_color = 2848;

    public static final int smsp_selected_color = 2849;

    public static final int smsp_transparent_color = 2850;

    public static final int smsp_underline_color = 2851;

    public static final int smsp_white_color = 2852;

    public static final int stpi_default_circle_color = 2853;

    public static final int stpi_default_line_color = 2854;

    public static final int stpi_default_primary_color = 2855;

    public static final int stpi_default_text_color = 2856;

    public static final int switch_thumb_disabled_material_dark = 2857;

    public static final int switch_thumb_disabled_material_light = 2858;

    public static final int switch_thumb_material_dark = 2859;

    public static final int switch_thumb_material_light = 2860;

    public static final int switch_thumb_normal_material_dark = 2861;

    public static final int switch_thumb_normal_material_light = 2862;

    public static final int test_color = 2863;

    public static final int test_mtrl_calendar_day = 2864;

    public static final int test_mtrl_calendar_day_selected = 2865;

    public static final int textColorHighlight = 2866;

    public static final int text_shadow = 2867;

    public static final int text_shadow_white = 2868;

    public static final int tooltip_background_dark = 2869;

    public static final int tooltip_background_light = 2870;

    public static final int uvv_black = 2871;

    public static final int uvv_gray = 2872;

    public static final int uvv_light_gray = 2873;

    public static final int uvv_titlebar_bg = 2874;

    /**
     * zxing_custom_possible_result_points (2875) and the other zxing_custom_ names sort ahead of
     * zxing_possible_result_points (2879) because 'c' sorts before 'p'. So the two similarly named
     * groups are not interleaved.
     */
    public static final int zxing_custom_possible_result_points = 2875;

    public static final int zxing_custom_result_view = 2876;

    public static final int zxing_custom_viewfinder_laser = 2877;

    public static final int zxing_custom_viewfinder_mask = 2878;

    public static final int zxing_possible_result_points = 2879;

    public static final int zxing_result_view = 2880;

    public static final int zxing_status_text = 2881;

    public static final int zxing_transparent = 2882;

    public static final int zxing_viewfinder_laser = 2883;

    /**
     * zxing_viewfinder_mask (2884) is the highest value in the file. A name appended after it in
     * name order would take 2885.
     */
    public static final int zxing_viewfinder_mask = 2884;
  }
}
