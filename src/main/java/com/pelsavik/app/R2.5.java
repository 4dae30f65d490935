package com.pelsavik.app;

// Holds the nested classes that group the styleable and style resource identifier constants.
public final class R2 {

    /**
     * Every field is a compile-time constant, so the value is copied into any class that reads it,
     * not looked up at run time. Changing a number here takes effect only after every user is
     * recompiled. Because they are constants, they can also serve as switch case labels and
     * annotation arguments, where a non-final or computed int would not compile.
     */
    public static final class style {
        /**
         * Style values form one unbroken run from 11350 to 11541, with each number used once. Code
         * that switches on these ids relies on no two styles sharing a number.
         */
        public static final int ActionItem = 11350;
        public static final int AlertDialog_AppCompat = 11351;
        public static final int AlertDialog_AppCompat_Light = 11352;
        public static final int AndroidImageSlider_Attractive_Rect_Blue = 11353;
        public static final int AndroidImageSlider_Corner_Oval_Orange = 11354;
        public static final int AndroidImageSlider_Magnifier_Oval_Black = 11355;
        public static final int AndroidThemeColorAccentYellow = 11356;
        public static final int Animation_AppCompat_Dialog = 11357;
        public static final int Animation_AppCompat_DropDownUp = 11358;
        public static final int Animation_AppCompat_Tooltip = 11359;
        public static final int Animation_Design_BottomSheetDialog = 11360;
        public static final int Animation_MaterialComponents_BottomSheetDialog = 11361;
        public static final int AppSearchView = 11362;
        public static final int AppSearchViewGlobal = 11363;
        public static final int AppSearchViewSearch = 11364;
        public static final int AppTheme = 11365;
        /**
         * Value order is not declaration order. The fields declared after this one,
         * AppTheme_AppWidgetContainer (11366) and AppTheme_AppWidgetContainerParent (11367), sit
         * between AppTheme (11365) and this 11368. Sorting by value puts underscore-extended names
         * before a longer name that shares the prefix without an underscore.
         */
        public static final int AppThemeFullScreen = 11368;
        public static final int AppTheme_AppWidgetContainer = 11366;
        public static final int AppTheme_AppWidgetContainerParent = 11367;
        public static final int Base_AlertDialog_AppCompat = 11369;
        public static final int Base_AlertDialog_AppCompat_Light = 11370;
        public static final int Base_Animation_AppCompat_Dialog = 11371;
        public static final int Base_Animation_AppCompat_DropDownUp = 11372;
        public static final int Base_Animation_AppCompat_Tooltip = 11373;
        public static final int Base_CardView = 11374;
        /**
         * The same underscore-first numbering applies here. Base_DialogWindowTitle_AppCompat,
         * declared next, holds 11375, one below this 11376.
         */
        public static final int Base_DialogWindowTitleBackground_AppCompat = 11376;
        public static final int Base_DialogWindowTitle_AppCompat = 11375;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 11377;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 11378;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 11379;
        public static final int Base_TextAppearance_AppCompat = 11380;
        public static final int Base_TextAppearance_AppCompat_Body1 = 11381;
        public static final int Base_TextAppearance_AppCompat_Body2 = 11382;
        public static final int Base_TextAppearance_AppCompat_Button = 11383;
        public static final int Base_TextAppearance_AppCompat_Caption = 11384;
        public static final int Base_TextAppearance_AppCompat_Display1 = 11385;
        public static final int Base_TextAppearance_AppCompat_Display2 = 11386;
        public static final int Base_TextAppearance_AppCompat_Display3 = 11387;
        public static final int Base_TextAppearance_AppCompat_Display4 = 11388;
        public static final int Base_TextAppearance_AppCompat_Headline = 11389;
        public static final int Base_TextAppearance_AppCompat_Inverse = 11390;
        public static final int Base_TextAppearance_AppCompat_Large = 11391;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 11392;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 11393;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 11394;
        public static final int Base_TextAppearance_AppCompat_Medium = 11395;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 11396;
        public static final int Base_TextAppearance_AppCompat_Menu = 11397;
        public static final int Base_TextAppearance_AppCompat_SearchResult = 11398;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 11399;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 11400;
        public static final int Base_TextAppearance_AppCompat_Small = 11401;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 11402;
        public static final int Base_TextAppearance_AppCompat_Subhead = 11403;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 11404;
        public static final int Base_TextAppearance_AppCompat_Title = 11405;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 11406;
        public static final int Base_TextAppearance_AppCompat_Tooltip = 11407;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 11408;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 11409;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 11410;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 11411;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 11412;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 11413;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 11414;
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 11415;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 11416;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 11417;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 11418;
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 11419;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 11420;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 11421;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 11422;
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 11423;
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 11424;
        public static final int Base_TextAppearance_MaterialComponents_Badge = 11425;
        public static final int Base_TextAppearance_MaterialComponents_Button = 11426;
        public static final int Base_TextAppearance_MaterialComponents_Headline6 = 11427;
        public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 11428;
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 11429;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 11430;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 11431;
        /**
         * The ThemeOverlay group is declared before Base_Theme, but its numbers (11471 to 11486)
         * follow the Base_Theme group's (11432 to 11470). Insert new entries by value, not by
         * position in this list.
         */
        public static final int Base_ThemeOverlay_AppCompat = 11471;
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 11472;
        public static final int Base_ThemeOverlay_AppCompat_Dark = 11473;
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 11474;
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 11475;
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 11476;
        public static final int Base_ThemeOverlay_AppCompat_Light = 11477;
        public static final int Base_ThemeOverlay_Material3_AutoCompleteTextView = 11478;
        public static final int Base_ThemeOverlay_Material3_BottomSheetDialog = 11479;
        public static final int Base_ThemeOverlay_Material3_Dialog = 11480;
        public static final int Base_ThemeOverlay_Material3_TextInputEditText = 11481;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 11482;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 11483;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 11484;
        public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 11485;
        public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 11486;
        /**
         * This group starts the run 11432 to 11470 that the preceding ThemeOverlay block continues
         * from 11471.
         */
        public static final int Base_Theme_AppCompat = 11432;
        public static final int Base_Theme_AppCompat_CompactMenu = 11433;
        public static final int Base_Theme_AppCompat_Dialog = 11434;
        /**
         * DialogWhenLarge takes 11438, after the three Dialog_ entries 11435 to 11437 declared
         * below it. Light_DialogWhenLarge at 11445 and the MaterialComponents variants at 11460
         * and 11470 follow the same pattern.
         */
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 11438;
        public static final int Base_Theme_AppCompat_Dialog_Alert = 11435;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 11436;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 11437;
        public static final int Base_Theme_AppCompat_Light = 11439;
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 11440;
        public static final int Base_Theme_AppCompat_Light_Dialog = 11441;
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 11445;
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 11442;
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 11443;
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 11444;
        public static final int Base_Theme_Material3_Dark = 11446;
        public static final int Base_Theme_Material3_Dark_BottomSheetDialog = 11447;
        public static final int Base_Theme_Material3_Dark_Dialog = 11448;
        public static final int Base_Theme_Material3_Light = 11449;
        public static final int Base_Theme_Material3_Light_BottomSheetDialog = 11450;
        public static final int Base_Theme_Material3_Light_Dialog = 11451;
        public static final int Base_Theme_MaterialComponents = 11452;
        public static final int Base_Theme_MaterialComponents_Bridge = 11453;
        public static final int Base_Theme_MaterialComponents_CompactMenu = 11454;
        public static final int Base_Theme_MaterialComponents_Dialog = 11455;
        public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 11460;
        public static final int Base_Theme_MaterialComponents_Dialog_Alert = 11456;
        public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 11457;
        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 11458;
        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 11459;
        public static final int Base_Theme_MaterialComponents_Light = 11461;
        public static final int Base_Theme_MaterialComponents_Light_Bridge = 11462;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 11463;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 11464;
        public static final int Base_Theme_MaterialComponents_Light_Dialog = 11465;
        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 11470;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 11466;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 11467;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 11468;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 11469;
        /**
         * The V14 overlays (11502 to 11506) come after the V14 themes (11487 to 11501), even
         * though they are declared first.
         */
        public static final int Base_V14_ThemeOverlay_Material3_BottomSheetDialog = 11502;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_BottomSheetDialog = 11503;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 11504;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 11505;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 11506;
        public static final int Base_V14_Theme_Material3_Dark = 11487;
        public static final int Base_V14_Theme_Material3_Dark_BottomSheetDialog = 11488;
        public static final int Base_V14_Theme_Material3_Dark_Dialog = 11489;
        public static final int Base_V14_Theme_Material3_Light = 11490;
        public static final int Base_V14_Theme_Material3_Light_BottomSheetDialog = 11491;
        public static final int Base_V14_Theme_Material3_Light_Dialog = 11492;
        public static final int Base_V14_Theme_MaterialComponents = 11493;
        public static final int Base_V14_Theme_MaterialComponents_Bridge = 11494;
        public static final int Base_V14_Theme_MaterialComponents_Dialog = 11495;
        public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 11496;
        public static final int Base_V14_Theme_MaterialComponents_Light = 11497;
        public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 11498;
        public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 11499;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 11500;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 11501;
        /**
         * The V21 block runs from 11507 to 11517: themes 11507 to 11514, then overlays 11515 to
         * 11517.
         */
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 11515;
        public static final int Base_V21_ThemeOverlay_Material3_BottomSheetDialog = 11516;
        public static final int Base_V21_ThemeOverlay_MaterialComponents_BottomSheetDialog = 11517;
        public static final int Base_V21_Theme_AppCompat = 11507;
        public static final int Base_V21_Theme_AppCompat_Dialog = 11508;
        public static final int Base_V21_Theme_AppCompat_Light = 11509;
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 11510;
        public static final int Base_V21_Theme_MaterialComponents = 11511;
        public static final int Base_V21_Theme_MaterialComponents_Dialog = 11512;
        public static final int Base_V21_Theme_MaterialComponents_Light = 11513;
        public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 11514;
        public static final int Base_V22_Theme_AppCompat = 11518;
        public static final int Base_V22_Theme_AppCompat_Light = 11519;
        public static final int Base_V23_Theme_AppCompat = 11520;
        public static final int Base_V23_Theme_AppCompat_Light = 11521;
        public static final int Base_V24_Theme_Material3_Dark = 11522;
        public static final int Base_V24_Theme_Material3_Dark_Dialog = 11523;
        public static final int Base_V24_Theme_Material3_Light = 11524;
        public static final int Base_V24_Theme_Material3_Light_Dialog = 11525;
        public static final int Base_V26_Theme_AppCompat = 11526;
        public static final int Base_V26_Theme_AppCompat_Light = 11527;
        public static final int Base_V26_Widget_AppCompat_Toolbar = 11528;
        public static final int Base_V28_Theme_AppCompat = 11529;
        public static final int Base_V28_Theme_AppCompat_Light = 11530;
        /**
         * The V7 overlay holds 11535, after the four V7 themes (11531 to 11534) declared below it.
         */
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 11535;
        public static final int Base_V7_Theme_AppCompat = 11531;
        public static final int Base_V7_Theme_AppCompat_Dialog = 11532;
        public static final int Base_V7_Theme_AppCompat_Light = 11533;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 11534;
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 11536;
        public static final int Base_V7_Widget_AppCompat_EditText = 11537;
        public static final int Base_V7_Widget_AppCompat_Toolbar = 11538;
        public static final int Base_Widget_AppCompat_ActionBar = 11539;
        public static final int Base_Widget_AppCompat_ActionBar_Solid = 11540;
        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 11541;
    }

    /**
     * Styleable values form their own unbroken run from 14906 to 15030, with each number used
     * once. This range does not overlap the style range, so a style id and a styleable id never
     * compare equal.
     */
    public static final class styleable {
        /**
         * Fields are grouped by the prefix before the first underscore, and each group takes a
         * consecutive block. For example, Toolbar spans 14906 to 14935 and Tooltip picks up at
         * 14936.
         */
        public static final int Toolbar_android_gravity = 14906;
        public static final int Toolbar_android_minHeight = 14907;
        public static final int Toolbar_buttonGravity = 14908;
        public static final int Toolbar_collapseContentDescription = 14909;
        public static final int Toolbar_collapseIcon = 14910;
        public static final int Toolbar_contentInsetEnd = 14911;
        public static final int Toolbar_contentInsetEndWithActions = 14912;
        public static final int Toolbar_contentInsetLeft = 14913;
        public static final int Toolbar_contentInsetRight = 14914;
        public static final int Toolbar_contentInsetStart = 14915;
        public static final int Toolbar_contentInsetStartWithNavigation = 14916;
        public static final int Toolbar_logo = 14917;
        public static final int Toolbar_logoDescription = 14918;
        public static final int Toolbar_maxButtonHeight = 14919;
        public static final int Toolbar_menu = 14920;
        public static final int Toolbar_navigationContentDescription = 14921;
        public static final int Toolbar_navigationIcon = 14922;
        public static final int Toolbar_popupTheme = 14923;
        public static final int Toolbar_subtitle = 14924;
        public static final int Toolbar_subtitleTextAppearance = 14925;
        public static final int Toolbar_subtitleTextColor = 14926;
        public static final int Toolbar_title = 14927;
        public static final int Toolbar_titleMargin = 14928;
        public static final int Toolbar_titleMarginBottom = 14929;
        public static final int Toolbar_titleMarginEnd = 14930;
        public static final int Toolbar_titleMarginStart = 14931;
        public static final int Toolbar_titleMarginTop = 14932;
        public static final int Toolbar_titleMargins = 14933;
        public static final int Toolbar_titleTextAppearance = 14934;
        public static final int Toolbar_titleTextColor = 14935;
        /**
         * Within a group, android_-prefixed entries take the lower numbers, and the other entries
         * follow. Here textAppearance (14936), textColor, padding, layout_margin, minWidth,
         * minHeight and text (14942) come before backgroundTint (14943). Their order among
         * themselves does not follow their names.
         */
        public static final int Tooltip_android_layout_margin = 14939;
        public static final int Tooltip_android_minHeight = 14941;
        public static final int Tooltip_android_minWidth = 14940;
        public static final int Tooltip_android_padding = 14938;
        public static final int Tooltip_android_text = 14942;
        public static final int Tooltip_android_textAppearance = 14936;
        public static final int Tooltip_android_textColor = 14937;
        public static final int Tooltip_backgroundTint = 14943;
        /**
         * Transform's android_ entries occupy 14944 to 14954 in an order unrelated to the
         * alphabetical declaration order. transformPivotX is lowest at 14944 and elevation is
         * highest at 14954. transformPivotTarget then takes 14955.
         */
        public static final int Transform_android_elevation = 14954;
        public static final int Transform_android_rotation = 14950;
        public static final int Transform_android_rotationX = 14951;
        public static final int Transform_android_rotationY = 14952;
        public static final int Transform_android_scaleX = 14948;
        public static final int Transform_android_scaleY = 14949;
        public static final int Transform_android_transformPivotX = 14944;
        public static final int Transform_android_transformPivotY = 14945;
        public static final int Transform_android_translationX = 14946;
        public static final int Transform_android_translationY = 14947;
        public static final int Transform_android_translationZ = 14953;
        public static final int Transform_transformPivotTarget = 14955;
        /**
         * Transition and ViewTransition share suffixes such as duration, motionInterpolator,
         * pathMotionArc and transitionDisable. Each copy still has a different number, so the
         * group prefix cannot be dropped when matching on these values.
         */
        public static final int Transition_android_id = 14956;
        public static final int Transition_autoTransition = 14957;
        public static final int Transition_constraintSetEnd = 14958;
        public static final int Transition_constraintSetStart = 14959;
        public static final int Transition_duration = 14960;
        public static final int Transition_layoutDuringTransition = 14961;
        public static final int Transition_motionInterpolator = 14962;
        public static final int Transition_pathMotionArc = 14963;
        public static final int Transition_staggered = 14964;
        public static final int Transition_transitionDisable = 14965;
        public static final int Transition_transitionFlags = 14966;
        public static final int UniversalMediaController_uvv_scalable = 14967;
        public static final int UniversalVideoView_uvv_autoRotation = 14968;
        public static final int UniversalVideoView_uvv_fitXY = 14969;
        public static final int Variant_constraints = 14970;
        public static final int Variant_region_heightLessThan = 14971;
        public static final int Variant_region_heightMoreThan = 14972;
        public static final int Variant_region_widthLessThan = 14973;
        public static final int Variant_region_widthMoreThan = 14974;
        public static final int ViewBackgroundHelper_android_background = 14980;
        public static final int ViewBackgroundHelper_backgroundTint = 14981;
        public static final int ViewBackgroundHelper_backgroundTintMode = 14982;
        public static final int ViewPager2_android_orientation = 14983;
        /**
         * The numbers here are id 14984, layout 14985 and inflatedId 14986, so declaration order
         * again differs from value order.
         */
        public static final int ViewStubCompat_android_id = 14984;
        public static final int ViewStubCompat_android_inflatedId = 14986;
        public static final int ViewStubCompat_android_layout = 14985;
        /**
         * SharedValue (14988) and SharedValueId (14989) are declared before android_id but
         * numbered after it (14987). Uppercase names sort ahead of lowercase ones in declaration,
         * while the android_ entry keeps the lowest value.
         */
        public static final int ViewTransition_SharedValue = 14988;
        public static final int ViewTransition_SharedValueId = 14989;
        public static final int ViewTransition_android_id = 14987;
        public static final int ViewTransition_clearsTag = 14990;
        public static final int ViewTransition_duration = 14991;
        public static final int ViewTransition_ifTagNotSet = 14992;
        public static final int ViewTransition_ifTagSet = 14993;
        public static final int ViewTransition_motionInterpolator = 14994;
        public static final int ViewTransition_motionTarget = 14995;
        public static final int ViewTransition_onStateTransition = 14996;
        public static final int ViewTransition_pathMotionArc = 14997;
        public static final int ViewTransition_setsTag = 14998;
        public static final int ViewTransition_transitionDisable = 14999;
        public static final int ViewTransition_upDuration = 15000;
        public static final int ViewTransition_viewTransitionMode = 15001;
        /**
         * View's fields are declared after the View-prefixed groups (ViewBackgroundHelper,
         * ViewPager2, ViewStubCompat and ViewTransition), yet they hold the earlier block 14975 to
         * 14979. android_theme (14975) comes before android_focusable (14976).
         */
        public static final int View_android_focusable = 14976;
        public static final int View_android_theme = 14975;
        public static final int View_paddingEnd = 14977;
        public static final int View_paddingStart = 14978;
        public static final int View_theme = 14979;
        public static final int WormDotsIndicator_dotsColor = 15002;
        public static final int WormDotsIndicator_dotsCornerRadius = 15003;
        public static final int WormDotsIndicator_dotsSize = 15004;
        public static final int WormDotsIndicator_dotsSpacing = 15005;
        public static final int WormDotsIndicator_dotsStrokeColor = 15006;
        public static final int WormDotsIndicator_dotsStrokeWidth = 15007;
        public static final int ZoomageView_zoomage_animateOnReset = 15008;
        public static final int ZoomageView_zoomage_autoCenter = 15009;
        public static final int ZoomageView_zoomage_autoResetMode = 15010;
        public static final int ZoomageView_zoomage_doubleTapToZoom = 15011;
        public static final int ZoomageView_zoomage_doubleTapToZoomScaleFactor = 15012;
        public static final int ZoomageView_zoomage_maxScale = 15013;
        public static final int ZoomageView_zoomage_minScale = 15014;
        public static final int ZoomageView_zoomage_restrictBounds = 15015;
        public static final int ZoomageView_zoomage_translatable = 15016;
        public static final int ZoomageView_zoomage_zoomable = 15017;
        /**
         * Lowercase group names are declared last and continue the run from 15018 upward.
         * zxing_view_zxing_scanner_layout closes it at 15030.
         */
        public static final int include_constraintSet = 15018;
        public static final int refresh_PullRefreshLayout_refreshColor = 15019;
        public static final int refresh_PullRefreshLayout_refreshColors = 15020;
        public static final int refresh_PullRefreshLayout_refreshType = 15021;
        public static final int zxing_camera_preview_zxing_framing_rect_height = 15022;
        public static final int zxing_camera_preview_zxing_framing_rect_width = 15023;
        public static final int zxing_camera_preview_zxing_preview_scaling_strategy = 15024;
        public static final int zxing_camera_preview_zxing_use_texture_view = 15025;
        public static final int zxing_finder_zxing_possible_result_points = 15026;
        public static final int zxing_finder_zxing_result_view = 15027;
        public static final int zxing_finder_zxing_viewfinder_laser = 15028;
        public static final int zxing_finder_zxing_viewfinder_mask = 15029;
        public static final int zxing_view_zxing_scanner_layout = 15030;
    }
}
