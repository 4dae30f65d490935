package com.pelsavik.app;

/**
 * Holder for integer constants only. The nested class groups them under R2.style, so code refers
 * to them as R2.style.NAME.
 */
public final class R2 {

    /**
     * Every field here is a public static final int with a literal initializer, so each one is a
     * compile-time constant. That lets them be used as annotation arguments and as switch case
     * labels. Values must stay distinct: two equal values used as labels in the same switch will
     * not compile.
     */
    public static final class style {

        /**
         * Java copies compile-time constants into every class that reads them when that class is
         * compiled. If a number here changes, classes built against the old value keep the old
         * number until they are recompiled too. The values form one unbroken run that rises by one
         * per line, from 11542 here to 11845 on the last entry. That is 304 constants, since 11845
         * - 11542 + 1 = 304. Inserting a name in the middle means renumbering every later entry to
         * keep the run gap-free and free of duplicates.
         */
        public static final int Base_Widget_AppCompat_ActionBar_TabText = 11542;
        public static final int Base_Widget_AppCompat_ActionBar_TabView = 11543;
        public static final int Base_Widget_AppCompat_ActionButton = 11544;
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 11545;
        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 11546;
        public static final int Base_Widget_AppCompat_ActionMode = 11547;
        public static final int Base_Widget_AppCompat_ActivityChooserView = 11548;
        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 11549;
        /**
         * Within a shared prefix, names with an underscore after it are listed before names that
         * go straight on with letters. Here that puts Button_Small (11555) before ButtonBar
         * (11556). A new name has to follow the same order, or the rising numbers stop matching
         * the listed order.
         */
        public static final int Base_Widget_AppCompat_Button = 11550;
        public static final int Base_Widget_AppCompat_Button_Borderless = 11551;
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 11552;
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 11553;
        public static final int Base_Widget_AppCompat_Button_Colored = 11554;
        public static final int Base_Widget_AppCompat_Button_Small = 11555;
        public static final int Base_Widget_AppCompat_ButtonBar = 11556;
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 11557;
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 11558;
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 11559;
        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 11560;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 11561;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 11562;
        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 11563;
        public static final int Base_Widget_AppCompat_EditText = 11564;
        public static final int Base_Widget_AppCompat_ImageButton = 11565;
        public static final int Base_Widget_AppCompat_Light_ActionBar = 11566;
        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 11567;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 11568;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 11569;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 11570;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 11571;
        public static final int Base_Widget_AppCompat_Light_PopupMenu = 11572;
        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 11573;
        public static final int Base_Widget_AppCompat_ListMenuView = 11574;
        public static final int Base_Widget_AppCompat_ListPopupWindow = 11575;
        public static final int Base_Widget_AppCompat_ListView = 11576;
        public static final int Base_Widget_AppCompat_ListView_DropDown = 11577;
        public static final int Base_Widget_AppCompat_ListView_Menu = 11578;
        public static final int Base_Widget_AppCompat_PopupMenu = 11579;
        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 11580;
        public static final int Base_Widget_AppCompat_PopupWindow = 11581;
        public static final int Base_Widget_AppCompat_ProgressBar = 11582;
        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 11583;
        public static final int Base_Widget_AppCompat_RatingBar = 11584;
        public static final int Base_Widget_AppCompat_RatingBar_Indicator = 11585;
        public static final int Base_Widget_AppCompat_RatingBar_Small = 11586;
        public static final int Base_Widget_AppCompat_SearchView = 11587;
        public static final int Base_Widget_AppCompat_SearchView_ActionBar = 11588;
        public static final int Base_Widget_AppCompat_SeekBar = 11589;
        public static final int Base_Widget_AppCompat_SeekBar_Discrete = 11590;
        public static final int Base_Widget_AppCompat_Spinner = 11591;
        public static final int Base_Widget_AppCompat_Spinner_Underlined = 11592;
        public static final int Base_Widget_AppCompat_TextView = 11593;
        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 11594;
        public static final int Base_Widget_AppCompat_Toolbar = 11595;
        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 11596;
        /**
         * The Base_Widget_ entries end here with Material3 and MaterialComponents names (11597 to
         * 11629). Numbering carries on without a break into the names that follow.
         */
        public static final int Base_Widget_Design_TabLayout = 11597;
        public static final int Base_Widget_Material3_ActionBar_Solid = 11598;
        public static final int Base_Widget_Material3_ActionMode = 11599;
        public static final int Base_Widget_Material3_CardView = 11600;
        public static final int Base_Widget_Material3_Chip = 11601;
        public static final int Base_Widget_Material3_CollapsingToolbar = 11602;
        public static final int Base_Widget_Material3_CompoundButton_CheckBox = 11603;
        public static final int Base_Widget_Material3_CompoundButton_RadioButton = 11604;
        public static final int Base_Widget_Material3_CompoundButton_Switch = 11605;
        public static final int Base_Widget_Material3_ExtendedFloatingActionButton = 11606;
        public static final int Base_Widget_Material3_ExtendedFloatingActionButton_Icon = 11607;
        public static final int Base_Widget_Material3_FloatingActionButton = 11608;
        public static final int Base_Widget_Material3_FloatingActionButton_Large = 11609;
        public static final int Base_Widget_Material3_Light_ActionBar_Solid = 11610;
        public static final int Base_Widget_Material3_MaterialCalendar_NavigationButton = 11611;
        public static final int Base_Widget_Material3_Snackbar = 11612;
        public static final int Base_Widget_Material3_TabLayout = 11613;
        public static final int Base_Widget_Material3_TabLayout_OnSurface = 11614;
        public static final int Base_Widget_Material3_TabLayout_Secondary = 11615;
        public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 11616;
        public static final int Base_Widget_MaterialComponents_CheckedTextView = 11617;
        public static final int Base_Widget_MaterialComponents_Chip = 11618;
        public static final int Base_Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 11619;
        public static final int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton = 11620;
        public static final int Base_Widget_MaterialComponents_PopupMenu = 11621;
        public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 11622;
        public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 11623;
        public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 11624;
        public static final int Base_Widget_MaterialComponents_Slider = 11625;
        public static final int Base_Widget_MaterialComponents_Snackbar = 11626;
        public static final int Base_Widget_MaterialComponents_TextInputEditText = 11627;
        public static final int Base_Widget_MaterialComponents_TextInputLayout = 11628;
        public static final int Base_Widget_MaterialComponents_TextView = 11629;
        /**
         * From here on, names without the Base_ prefix continue the same run. BottomDialog is
         * 11630, one past Base_Widget_MaterialComponents_TextView at 11629.
         */
        public static final int BottomDialog = 11630;
        public static final int BottomDialog_Animation = 11631;
        public static final int BottomNavigationView = 11632;
        public static final int BottomNavigationView_Active = 11633;
        public static final int CardView = 11634;
        public static final int CardView_Dark = 11635;
        public static final int CardView_Light = 11636;
        /**
         * Names such as DalogKhas, DialogNotiss and NewDialogsss are distinct identifiers with
         * their own numbers. Correcting their spelling would change the identifier and break every
         * reference to it. It would also move the entry's place in the sort order.
         */
        public static final int DalogKhas = 11637;
        public static final int Dexter_Internal_Theme_Transparent = 11638;
        public static final int DialogAnimation = 11639;
        public static final int DialogAnimationV2 = 11640;
        public static final int DialogNoti = 11641;
        public static final int DialogNotiTNG = 11642;
        public static final int DialogNotiTNG2 = 11643;
        public static final int DialogNotiss = 11644;
        public static final int DialogSlideAnim = 11645;
        public static final int EmptyTheme = 11646;
        /**
         * ExoMediaButton (11647) and ExoStyledControls (11655) start two groups of consecutive
         * names. The numbers change with each name, so a group cannot be tested as a numeric range
         * without tying that code to this exact layout.
         */
        public static final int ExoMediaButton = 11647;
        public static final int ExoMediaButton_FastForward = 11648;
        public static final int ExoMediaButton_Next = 11649;
        public static final int ExoMediaButton_Pause = 11650;
        public static final int ExoMediaButton_Play = 11651;
        public static final int ExoMediaButton_Previous = 11652;
        public static final int ExoMediaButton_Rewind = 11653;
        public static final int ExoMediaButton_VR = 11654;
        public static final int ExoStyledControls = 11655;
        public static final int ExoStyledControls_Button = 11656;
        public static final int ExoStyledControls_Button_Bottom = 11657;
        public static final int ExoStyledControls_Button_Bottom_CC = 11658;
        public static final int ExoStyledControls_Button_Bottom_FullScreen = 11659;
        public static final int ExoStyledControls_Button_Bottom_OverflowHide = 11660;
        public static final int ExoStyledControls_Button_Bottom_OverflowShow = 11661;
        public static final int ExoStyledControls_Button_Bottom_RepeatToggle = 11662;
        public static final int ExoStyledControls_Button_Bottom_Settings = 11663;
        public static final int ExoStyledControls_Button_Bottom_Shuffle = 11664;
        public static final int ExoStyledControls_Button_Bottom_VR = 11665;
        public static final int ExoStyledControls_Button_Center = 11666;
        public static final int ExoStyledControls_Button_Center_FfwdWithAmount = 11667;
        public static final int ExoStyledControls_Button_Center_Next = 11668;
        public static final int ExoStyledControls_Button_Center_PlayPause = 11669;
        public static final int ExoStyledControls_Button_Center_Previous = 11670;
        public static final int ExoStyledControls_Button_Center_RewWithAmount = 11671;
        public static final int ExoStyledControls_ButtonText = 11672;
        public static final int ExoStyledControls_TimeText = 11673;
        public static final int ExoStyledControls_TimeText_Duration = 11674;
        public static final int ExoStyledControls_TimeText_Interpunct = 11675;
        public static final int ExoStyledControls_TimeText_Position = 11676;
        public static final int MaterialAlertDialog_Material3 = 11677;
        public static final int MaterialAlertDialog_Material3_Body_Text = 11678;
        public static final int MaterialAlertDialog_Material3_Body_Text_CenterStacked = 11679;
        public static final int MaterialAlertDialog_Material3_Title_Icon = 11680;
        public static final int MaterialAlertDialog_Material3_Title_Icon_CenterStacked = 11681;
        public static final int MaterialAlertDialog_Material3_Title_Panel = 11682;
        public static final int MaterialAlertDialog_Material3_Title_Panel_CenterStacked = 11683;
        public static final int MaterialAlertDialog_Material3_Title_Text = 11684;
        public static final int MaterialAlertDialog_Material3_Title_Text_CenterStacked = 11685;
        public static final int MaterialAlertDialog_MaterialComponents = 11686;
        public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 11687;
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 11688;
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 11689;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 11690;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 11691;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel = 11692;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 11693;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 11694;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 11695;
        public static final int MyAnimation_Window = 11696;
        public static final int MyAnimation_Window2 = 11697;
        public static final int MyRadioButton = 11698;
        public static final int MySpinnerTextAppearance = 11699;
        public static final int MyTabLayoutTextAppearance = 11700;
        public static final int NavigationDrawerStyle = 11701;
        public static final int Needs_Library_Elastic = 11702;
        public static final int Needs_Library_Fade = 11703;
        public static final int Needs_Library_Normal = 11704;
        public static final int Needs_Library_NormalDispose = 11705;
        public static final int NewDialog = 11706;
        public static final int NewDialogFont = 11707;
        public static final int NewDialogMushaf = 11708;
        public static final int NewDialogSettings = 11709;
        public static final int NewDialogsss = 11710;
        public static final int NoActionBarTheme = 11711;
        public static final int PlacesAutocompleteBase = 11712;
        public static final int PlacesAutocompleteErrorButtonText = 11713;
        public static final int PlacesAutocompleteErrorMessageText = 11714;
        public static final int PlacesAutocompleteFullscreen = 11715;
        public static final int PlacesAutocompleteOverlay = 11716;
        /**
         * Platform_ names sit between PlacesAutocomplete and QrDialog in the listed order. Their
         * values run from 11717 to 11730 without a gap.
         */
        public static final int Platform_AppCompat = 11717;
        public static final int Platform_AppCompat_Light = 11718;
        public static final int Platform_MaterialComponents = 11719;
        public static final int Platform_MaterialComponents_Dialog = 11720;
        public static final int Platform_MaterialComponents_Light = 11721;
        public static final int Platform_MaterialComponents_Light_Dialog = 11722;
        public static final int Platform_ThemeOverlay_AppCompat = 11723;
        public static final int Platform_ThemeOverlay_AppCompat_Dark = 11724;
        public static final int Platform_ThemeOverlay_AppCompat_Light = 11725;
        public static final int Platform_V21_AppCompat = 11726;
        public static final int Platform_V21_AppCompat_Light = 11727;
        public static final int Platform_V25_AppCompat = 11728;
        public static final int Platform_V25_AppCompat_Light = 11729;
        public static final int Platform_Widget_AppCompat_Spinner = 11730;
        /**
         * QrDialog, QrDialog2 and QrDialog4 are three separate constants, 11731 to 11733. No
         * constant named QrDialog3 appears, so the numbers follow the names present, not the
         * digits in the names.
         */
        public static final int QrDialog = 11731;
        public static final int QrDialog2 = 11732;
        public static final int QrDialog4 = 11733;
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 11734;
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 11735;
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 11736;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 11737;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 11738;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 11739;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 11740;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 11741;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 11742;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 11743;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 11744;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 11745;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 11746;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 11747;
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 11748;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 11749;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 11750;
        public static final int SCBSwitch = 11751;
        public static final int SCBSwitchs = 11752;
        public static final int ScrollingPagerIndicator = 11753;
        public static final int ShapeAppearance_M3_Sys_Shape_Corner_ExtraLarge = 11754;
        public static final int ShapeAppearance_M3_Sys_Shape_Corner_ExtraLarge_Top = 11755;
        public static final int ShapeAppearance_M3_Sys_Shape_Corner_ExtraSmall = 11756;
        public static final int ShapeAppearance_M3_Sys_Shape_Corner_ExtraSmall_Top = 11757;
        public static final int ShapeAppearance_M3_Sys_Shape_Corner_Full = 11758;
        public static final int ShapeAppearance_M3_Sys_Shape_Corner_Large = 11759;
        public static final int ShapeAppearance_M3_Sys_Shape_Corner_Large_End = 11760;
        public static final int ShapeAppearance_M3_Sys_Shape_Corner_Large_Top = 11761;
        public static final int ShapeAppearance_M3_Sys_Shape_Corner_Medium = 11762;
        public static final int ShapeAppearance_M3_Sys_Shape_Corner_None = 11763;
        public static final int ShapeAppearance_M3_Sys_Shape_Corner_Small = 11764;
        public static final int ShapeAppearance_Material3_Corner_ExtraLarge = 11765;
        public static final int ShapeAppearance_Material3_Corner_ExtraSmall = 11766;
        public static final int ShapeAppearance_Material3_Corner_Full = 11767;
        public static final int ShapeAppearance_Material3_Corner_Large = 11768;
        public static final int ShapeAppearance_Material3_Corner_Medium = 11769;
        public static final int ShapeAppearance_Material3_Corner_None = 11770;
        public static final int ShapeAppearance_Material3_Corner_Small = 11771;
        public static final int ShapeAppearance_Material3_LargeComponent = 11772;
        public static final int ShapeAppearance_Material3_MediumComponent = 11773;
        public static final int ShapeAppearance_Material3_NavigationBarView_ActiveIndicator = 11774;
        public static final int ShapeAppearance_Material3_SmallComponent = 11775;
        public static final int ShapeAppearance_Material3_Tooltip = 11776;
        /**
         * ShapeAppearance_MaterialComponents_ entries run from 11777 to 11782.
         * ShapeAppearanceOverlay follows at 11783, the same underscore-before-letters order seen
         * with ButtonBar.
         */
        public static final int ShapeAppearance_MaterialComponents = 11777;
        public static final int ShapeAppearance_MaterialComponents_LargeComponent = 11778;
        public static final int ShapeAppearance_MaterialComponents_MediumComponent = 11779;
        public static final int ShapeAppearance_MaterialComponents_SmallComponent = 11780;
        public static final int ShapeAppearance_MaterialComponents_Test = 11781;
        public static final int ShapeAppearance_MaterialComponents_Tooltip = 11782;
        /**
         * ShapeAppearanceOverlay comes after every ShapeAppearance_ name, even though it is
         * shorter. Underscore-continued names sort first here.
         */
        public static final int ShapeAppearanceOverlay = 11783;
        public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 11784;
        public static final int ShapeAppearanceOverlay_BottomRightCut = 11785;
        public static final int ShapeAppearanceOverlay_Cut = 11786;
        public static final int ShapeAppearanceOverlay_DifferentCornerSize = 11787;
        public static final int ShapeAppearanceOverlay_Material3_Button = 11788;
        public static final int ShapeAppearanceOverlay_Material3_Chip = 11789;
        public static final int ShapeAppearanceOverlay_Material3_FloatingActionButton = 11790;
        public static final int ShapeAppearanceOverlay_Material3_NavigationView_Item = 11791;
        public static final int ShapeAppearanceOverlay_Material3_TextField_Filled = 11792;
        public static final int ShapeAppearanceOverlay_MaterialAlertDialog_Material3 = 11793;
        public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 11794;
        public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 11795;
        public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 11796;
        public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 11797;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 11798;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 11799;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 11800;
        public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 11801;
        public static final int ShapeAppearanceOverlay_TopLeftCut = 11802;
        public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize = 11803;
        public static final int SpinnerNoDropdown = 11804;
        public static final int SpinnerNoDropdownTwo = 11805;
        public static final int SpinnerTheme = 11806;
        public static final int SpinnerThemes = 11807;
        /**
         * Test_ names (11808 to 11812) come before TestStyle and TestTheme names (11813 to 11818),
         * again underscore first.
         */
        public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 11808;
        public static final int Test_Theme_MaterialComponents_MaterialCalendar = 11809;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar = 11810;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day = 11811;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = 11812;
        public static final int TestStyleWithLineHeight = 11813;
        public static final int TestStyleWithLineHeightAppearance = 11814;
        public static final int TestStyleWithThemeLineHeightAttribute = 11815;
        public static final int TestStyleWithoutLineHeight = 11816;
        public static final int TestThemeWithLineHeight = 11817;
        public static final int TestThemeWithLineHeightDisabled = 11818;
        public static final int TextAppearance_AppCompat = 11819;
        public static final int TextAppearance_AppCompat_Body1 = 11820;
        public static final int TextAppearance_AppCompat_Body2 = 11821;
        public static final int TextAppearance_AppCompat_Button = 11822;
        public static final int TextAppearance_AppCompat_Caption = 11823;
        public static final int TextAppearance_AppCompat_Display1 = 11824;
        public static final int TextAppearance_AppCompat_Display2 = 11825;
        public static final int TextAppearance_AppCompat_Display3 = 11826;
        public static final int TextAppearance_AppCompat_Display4 = 11827;
        public static final int TextAppearance_AppCompat_Headline = 11828;
        public static final int TextAppearance_AppCompat_Inverse = 11829;
        public static final int TextAppearance_AppCompat_Large = 11830;
        public static final int TextAppearance_AppCompat_Large_Inverse = 11831;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 11832;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 11833;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 11834;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 11835;
        public static final int TextAppearance_AppCompat_Medium = 11836;
        public static final int TextAppearance_AppCompat_Medium_Inverse = 11837;
        public static final int TextAppearance_AppCompat_Menu = 11838;
        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 11839;
        public static final int TextAppearance_AppCompat_SearchResult_Title = 11840;
        public static final int TextAppearance_AppCompat_Small = 11841;
        public static final int TextAppearance_AppCompat_Small_Inverse = 11842;
        public static final int TextAppearance_AppCompat_Subhead = 11843;
        public static final int TextAppearance_AppCompat_Subhead_Inverse = 11844;
        /**
         * Last constant in the run. A constant added after it would take 11846 to keep the
         * sequence consecutive.
         */
        public static final int TextAppearance_AppCompat_Title = 11845;
    }
}
