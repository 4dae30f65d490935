package com.pelsavik.app;

/**
 * Every field is a static final int set from a literal, so each is a compile-time constant. Java
 * copies such values into every class that reads them, so changing a number here does not reach
 * already compiled callers until they are recompiled too.
 */
public final class R2 {
  /**
   * Names follow the pattern component name, underscore, attribute name. Because the values are
   * constants, they can serve as switch case labels. Two entries with equal values used in the
   * same switch would then fail to compile, so no two constants shown here share a number.
   */
  public static final class styleable {
    /**
     * Numbering starts at 12860 here and mostly rises by one per line. It follows its own order,
     * not the alphabetical order of the names, so find a value by its name, never by its position
     * in this list.
     */
    public static final int BottomSheetBehavior_Layout_paddingRightSystemWindowInsets=12860;
    public static final int BottomSheetBehavior_Layout_paddingTopSystemWindowInsets=12861;
    public static final int BottomSheetBehavior_Layout_shapeAppearance=12862;
    public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay=12863;
    public static final int ButtonBarLayout_allowStacking=12864;
    public static final int CalendarView_abbreviationsBarColor=12865;
    public static final int CalendarView_abbreviationsLabelsColor=12866;
    public static final int CalendarView_abbreviationsLabelsSize=12867;
    public static final int CalendarView_anotherMonthsDaysLabelsColor=12868;
    public static final int CalendarView_daysLabelsColor=12869;
    public static final int CalendarView_disabledDaysLabelsColor=12870;
    public static final int CalendarView_eventsEnabled=12871;
    public static final int CalendarView_firstDayOfWeek=12872;
    public static final int CalendarView_forwardButtonSrc=12873;
    public static final int CalendarView_headerColor=12874;
    public static final int CalendarView_headerLabelColor=12875;
    public static final int CalendarView_highlightedDaysLabelsColor=12876;
    public static final int CalendarView_maximumDaysRange=12877;
    public static final int CalendarView_pagesColor=12878;
    public static final int CalendarView_previousButtonSrc=12879;
    public static final int CalendarView_selectionBetweenMonthsEnabled=12880;
    public static final int CalendarView_selectionColor=12881;
    public static final int CalendarView_selectionDisabled=12882;
    public static final int CalendarView_selectionLabelColor=12883;
    public static final int CalendarView_swipeEnabled=12884;
    public static final int CalendarView_todayLabelColor=12885;
    public static final int CalendarView_todayTypeface=12886;
    public static final int CalendarView_type=12887;
    public static final int CalendarView_typeface=12888;
    public static final int Capability_queryPatterns=12889;
    public static final int Capability_shortcutMatchRequired=12890;
    /**
     * minHeight (12892) is listed before minWidth (12891), but its value is one higher. Code must
     * not assume that alphabetical neighbours have ascending values.
     */
    public static final int CardView_android_minHeight=12892;
    public static final int CardView_android_minWidth=12891;
    public static final int CardView_cardBackgroundColor=12893;
    public static final int CardView_cardCornerRadius=12894;
    public static final int CardView_cardElevation=12895;
    public static final int CardView_cardMaxElevation=12896;
    public static final int CardView_cardPreventCornerOverlap=12897;
    public static final int CardView_cardUseCompatPadding=12898;
    public static final int CardView_contentPadding=12899;
    public static final int CardView_contentPaddingBottom=12900;
    public static final int CardView_contentPaddingLeft=12901;
    public static final int CardView_contentPaddingRight=12902;
    public static final int CardView_contentPaddingTop=12903;
    /**
     * The Carousel entries run 12904 to 12913 in the same order as their names.
     */
    public static final int Carousel_carousel_backwardTransition=12904;
    public static final int Carousel_carousel_emptyViewsBehavior=12905;
    public static final int Carousel_carousel_firstView=12906;
    public static final int Carousel_carousel_forwardTransition=12907;
    public static final int Carousel_carousel_infinite=12908;
    public static final int Carousel_carousel_nextState=12909;
    public static final int Carousel_carousel_previousState=12910;
    public static final int Carousel_carousel_touchUpMode=12911;
    public static final int Carousel_carousel_touchUp_dampeningFactor=12912;
    public static final int Carousel_carousel_touchUp_velocityThreshold=12913;
    public static final int CheckedTextView_android_checkMark=12914;
    public static final int CheckedTextView_checkMarkCompat=12915;
    public static final int CheckedTextView_checkMarkTint=12916;
    public static final int CheckedTextView_checkMarkTintMode=12917;
    /**
     * ChipGroup entries (12960 to 12966) appear above the Chip entries but hold higher values. The
     * Chip block takes 12918 to 12959 first. Counting an offset from a nearby line here gives a
     * wrong number.
     */
    public static final int ChipGroup_checkedChip=12960;
    public static final int ChipGroup_chipSpacing=12961;
    public static final int ChipGroup_chipSpacingHorizontal=12962;
    public static final int ChipGroup_chipSpacingVertical=12963;
    public static final int ChipGroup_selectionRequired=12964;
    public static final int ChipGroup_singleLine=12965;
    public static final int ChipGroup_singleSelection=12966;
    /**
     * The Chip_android_ entries fill 12918 to 12924 in an order unrelated to their names.
     * textAppearance is lowest at 12918, and checkable is highest at 12924. The remaining Chip
     * entries then continue from 12925 in name order.
     */
    public static final int Chip_android_checkable=12924;
    public static final int Chip_android_ellipsize=12921;
    public static final int Chip_android_maxWidth=12922;
    public static final int Chip_android_text=12923;
    public static final int Chip_android_textAppearance=12918;
    public static final int Chip_android_textColor=12920;
    public static final int Chip_android_textSize=12919;
    public static final int Chip_checkedIcon=12925;
    public static final int Chip_checkedIconEnabled=12926;
    public static final int Chip_checkedIconTint=12927;
    public static final int Chip_checkedIconVisible=12928;
    public static final int Chip_chipBackgroundColor=12929;
    public static final int Chip_chipCornerRadius=12930;
    public static final int Chip_chipEndPadding=12931;
    public static final int Chip_chipIcon=12932;
    public static final int Chip_chipIconEnabled=12933;
    public static final int Chip_chipIconSize=12934;
    public static final int Chip_chipIconTint=12935;
    public static final int Chip_chipIconVisible=12936;
    public static final int Chip_chipMinHeight=12937;
    public static final int Chip_chipMinTouchTargetSize=12938;
    public static final int Chip_chipStartPadding=12939;
    public static final int Chip_chipStrokeColor=12940;
    public static final int Chip_chipStrokeWidth=12941;
    public static final int Chip_chipSurfaceColor=12942;
    public static final int Chip_closeIcon=12943;
    public static final int Chip_closeIconEnabled=12944;
    public static final int Chip_closeIconEndPadding=12945;
    public static final int Chip_closeIconSize=12946;
    public static final int Chip_closeIconStartPadding=12947;
    public static final int Chip_closeIconTint=12948;
    public static final int Chip_closeIconVisible=12949;
    public static final int Chip_ensureMinTouchTargetSize=12950;
    public static final int Chip_hideMotionSpec=12951;
    public static final int Chip_iconEndPadding=12952;
    public static final int Chip_iconStartPadding=12953;
    public static final int Chip_rippleColor=12954;
    public static final int Chip_shapeAppearance=12955;
    public static final int Chip_shapeAppearanceOverlay=12956;
    public static final int Chip_showMotionSpec=12957;
    public static final int Chip_textEndPadding=12958;
    public static final int Chip_textStartPadding=12959;
    /**
     * CircleImageView (12967 to 12971) directly follows the highest ChipGroup value, 12966. Its
     * values rise with its alphabetical order.
     */
    public static final int CircleImageView_civ_border_color=12967;
    public static final int CircleImageView_civ_border_overlay=12968;
    public static final int CircleImageView_civ_border_width=12969;
    public static final int CircleImageView_civ_circle_background_color=12970;
    public static final int CircleImageView_civ_fill_color=12971;
    public static final int CircularProgressBar_cpb_background_progressbar_color=12972;
    public static final int CircularProgressBar_cpb_background_progressbar_color_direction=12973;
    public static final int CircularProgressBar_cpb_background_progressbar_color_end=12974;
    public static final int CircularProgressBar_cpb_background_progressbar_color_start=12975;
    public static final int CircularProgressBar_cpb_background_progressbar_width=12976;
    public static final int CircularProgressBar_cpb_indeterminate_mode=12977;
    public static final int CircularProgressBar_cpb_progress=12978;
    public static final int CircularProgressBar_cpb_progress_direction=12979;
    public static final int CircularProgressBar_cpb_progress_max=12980;
    public static final int CircularProgressBar_cpb_progressbar_color=12981;
    public static final int CircularProgressBar_cpb_progressbar_color_direction=12982;
    public static final int CircularProgressBar_cpb_progressbar_color_end=12983;
    public static final int CircularProgressBar_cpb_progressbar_color_start=12984;
    public static final int CircularProgressBar_cpb_progressbar_width=12985;
    public static final int CircularProgressBar_cpb_round_border=12986;
    public static final int CircularProgressBar_cpb_start_angle=12987;
    public static final int CircularProgressIndicator_indicatorDirectionCircular=12988;
    public static final int CircularProgressIndicator_indicatorInset=12989;
    public static final int CircularProgressIndicator_indicatorSize=12990;
    public static final int ClockFaceView_clockFaceBackgroundColor=12991;
    public static final int ClockFaceView_clockNumberTextColor=12992;
    public static final int ClockHandView_clockHandColor=12993;
    public static final int ClockHandView_materialCircleRadius=12994;
    public static final int ClockHandView_selectorSize=12995;
    /**
     * The CodeScannerView block spans 12996 to 13007 and ends just before the
     * CollapsingToolbarLayout values begin.
     */
    public static final int CodeScannerView_autoFocusButtonColor=12996;
    public static final int CodeScannerView_autoFocusButtonVisible=12997;
    public static final int CodeScannerView_flashButtonColor=12998;
    public static final int CodeScannerView_flashButtonVisible=12999;
    public static final int CodeScannerView_frameAspectRatioHeight=13000;
    public static final int CodeScannerView_frameAspectRatioWidth=13001;
    public static final int CodeScannerView_frameColor=13002;
    public static final int CodeScannerView_frameCornersRadius=13003;
    public static final int CodeScannerView_frameCornersSize=13004;
    public static final int CodeScannerView_frameSize=13005;
    public static final int CodeScannerView_frameThickness=13006;
    public static final int CodeScannerView_maskColor=13007;
    /**
     * The two CollapsingToolbarLayout_Layout entries hold 13031 and 13032, above the whole
     * CollapsingToolbarLayout block (13008 to 13030) that is listed after them.
     */
    public static final int CollapsingToolbarLayout_Layout_layout_collapseMode=13031;
    public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier=13032;
    public static final int CollapsingToolbarLayout_collapsedTitleGravity=13008;
    public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance=13009;
    public static final int CollapsingToolbarLayout_collapsedTitleTextColor=13010;
    public static final int CollapsingToolbarLayout_contentScrim=13011;
    public static final int CollapsingToolbarLayout_expandedTitleGravity=13012;
    public static final int CollapsingToolbarLayout_expandedTitleMargin=13013;
    public static final int CollapsingToolbarLayout_expandedTitleMarginBottom=13014;
    public static final int CollapsingToolbarLayout_expandedTitleMarginEnd=13015;
    public static final int CollapsingToolbarLayout_expandedTitleMarginStart=13016;
    public static final int CollapsingToolbarLayout_expandedTitleMarginTop=13017;
    public static final int CollapsingToolbarLayout_expandedTitleTextAppearance=13018;
    public static final int CollapsingToolbarLayout_expandedTitleTextColor=13019;
    public static final int CollapsingToolbarLayout_extraMultilineHeightEnabled=13020;
    public static final int CollapsingToolbarLayout_forceApplySystemWindowInsetTop=13021;
    public static final int CollapsingToolbarLayout_maxLines=13022;
    public static final int CollapsingToolbarLayout_scrimAnimationDuration=13023;
    public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger=13024;
    public static final int CollapsingToolbarLayout_statusBarScrim=13025;
    public static final int CollapsingToolbarLayout_title=13026;
    public static final int CollapsingToolbarLayout_titleCollapseMode=13027;
    public static final int CollapsingToolbarLayout_titleEnabled=13028;
    public static final int CollapsingToolbarLayout_titlePositionInterpolator=13029;
    public static final int CollapsingToolbarLayout_toolbarId=13030;
    /**
     * ColorStateListItem_android_color (13033) is the lowest value in its group, though it is
     * listed second. android_alpha is 13034 and android_lStar is 13035.
     */
    public static final int ColorStateListItem_android_alpha=13034;
    public static final int ColorStateListItem_android_color=13033;
    public static final int ColorStateListItem_android_lStar=13035;
    public static final int ColorStateListItem_alpha=13036;
    public static final int ColorStateListItem_lStar=13037;
    public static final int CompoundButton_android_button=13038;
    public static final int CompoundButton_buttonCompat=13039;
    public static final int CompoundButton_buttonTint=13040;
    public static final int CompoundButton_buttonTintMode=13041;
    /**
     * The ConstraintLayout_Layout_android_ entries take 13166 to 13190 in an order unrelated to
     * their names. For example, orientation is 13166, layout_width is 13173 and elevation is
     * 13188. Read each value from its own line.
     */
    public static final int ConstraintLayout_Layout_android_elevation=13188;
    public static final int ConstraintLayout_Layout_android_layout_height=13174;
    public static final int ConstraintLayout_Layout_android_layout_margin=13175;
    public static final int ConstraintLayout_Layout_android_layout_marginBottom=13179;
    public static final int ConstraintLayout_Layout_android_layout_marginEnd=13187;
    public static final int ConstraintLayout_Layout_android_layout_marginHorizontal=13189;
    public static final int ConstraintLayout_Layout_android_layout_marginLeft=13176;
    public static final int ConstraintLayout_Layout_android_layout_marginRight=13178;
    public static final int ConstraintLayout_Layout_android_layout_marginStart=13186;
    public static final int ConstraintLayout_Layout_android_layout_marginTop=13177;
    public static final int ConstraintLayout_Layout_android_layout_marginVertical=13190;
    public static final int ConstraintLayout_Layout_android_layout_width=13173;
    public static final int ConstraintLayout_Layout_android_maxHeight=13181;
    public static final int ConstraintLayout_Layout_android_maxWidth=13180;
    public static final int ConstraintLayout_Layout_android_minHeight=13183;
    public static final int ConstraintLayout_Layout_android_minWidth=13182;
    public static final int ConstraintLayout_Layout_android_orientation=13166;
    public static final int ConstraintLayout_Layout_android_padding=13167;
    public static final int ConstraintLayout_Layout_android_paddingBottom=13171;
    public static final int ConstraintLayout_Layout_android_paddingEnd=13185;
    public static final int ConstraintLayout_Layout_android_paddingLeft=13168;
    public static final int ConstraintLayout_Layout_android_paddingRight=13170;
    public static final int ConstraintLayout_Layout_android_paddingStart=13184;
    public static final int ConstraintLayout_Layout_android_paddingTop=13169;
    public static final int ConstraintLayout_Layout_android_visibility=13172;
    /**
     * From here, the non-android ConstraintLayout_Layout entries rise by one in name order, from
     * 13191 up to 13280.
     */
    public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets=13191;
    public static final int ConstraintLayout_Layout_barrierDirection=13192;
    public static final int ConstraintLayout_Layout_barrierMargin=13193;
    public static final int ConstraintLayout_Layout_chainUseRtl=13194;
    public static final int ConstraintLayout_Layout_circularflow_angles=13195;
    public static final int ConstraintLayout_Layout_circularflow_defaultAngle=13196;
    public static final int ConstraintLayout_Layout_circularflow_defaultRadius=13197;
    public static final int ConstraintLayout_Layout_circularflow_radiusInDP=13198;
    public static final int ConstraintLayout_Layout_circularflow_viewCenter=13199;
    public static final int ConstraintLayout_Layout_constraintSet=13200;
    public static final int ConstraintLayout_Layout_constraint_referenced_ids=13201;
    public static final int ConstraintLayout_Layout_constraint_referenced_tags=13202;
    public static final int ConstraintLayout_Layout_flow_firstHorizontalBias=13203;
    public static final int ConstraintLayout_Layout_flow_firstHorizontalStyle=13204;
    public static final int ConstraintLayout_Layout_flow_firstVerticalBias=13205;
    public static final int ConstraintLayout_Layout_flow_firstVerticalStyle=13206;
    public static final int ConstraintLayout_Layout_flow_horizontalAlign=13207;
    public static final int ConstraintLayout_Layout_flow_horizontalBias=13208;
    public static final int ConstraintLayout_Layout_flow_horizontalGap=13209;
    public static final int ConstraintLayout_Layout_flow_horizontalStyle=13210;
    public static final int ConstraintLayout_Layout_flow_lastHorizontalBias=13211;
    public static final int ConstraintLayout_Layout_flow_lastHorizontalStyle=13212;
    public static final int ConstraintLayout_Layout_flow_lastVerticalBias=13213;
    public static final int ConstraintLayout_Layout_flow_lastVerticalStyle=13214;
    public static final int ConstraintLayout_Layout_flow_maxElementsWrap=13215;
    public static final int ConstraintLayout_Layout_flow_verticalAlign=13216;
    public static final int ConstraintLayout_Layout_flow_verticalBias=13217;
    public static final int ConstraintLayout_Layout_flow_verticalGap=13218;
    public static final int ConstraintLayout_Layout_flow_verticalStyle=13219;
    public static final int ConstraintLayout_Layout_flow_wrapMode=13220;
    public static final int ConstraintLayout_Layout_guidelineUseRtl=13221;
    public static final int ConstraintLayout_Layout_layoutDescription=13222;
    public static final int ConstraintLayout_Layout_layout_constrainedHeight=13223;
    public static final int ConstraintLayout_Layout_layout_constrainedWidth=13224;
    public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator=13225;
    public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf=13226;
    public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBottomOf=13227;
    public static final int ConstraintLayout_Layout_layout_constraintBaseline_toTopOf=13228;
    public static final int ConstraintLayout_Layout_layout_constraintBottom_creator=13229;
    public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf=13230;
    public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf=13231;
    public static final int ConstraintLayout_Layout_layout_constraintCircle=13232;
    public static final int ConstraintLayout_Layout_layout_constraintCircleAngle=13233;
    public static final int ConstraintLayout_Layout_layout_constraintCircleRadius=13234;
    public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio=13235;
    public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf=13236;
    public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf=13237;
    public static final int ConstraintLayout_Layout_layout_constraintGuide_begin=13238;
    public static final int ConstraintLayout_Layout_layout_constraintGuide_end=13239;
    public static final int ConstraintLayout_Layout_layout_constraintGuide_percent=13240;
    public static final int ConstraintLayout_Layout_layout_constraintHeight=13241;
    public static final int ConstraintLayout_Layout_layout_constraintHeight_default=13242;
    public static final int ConstraintLayout_Layout_layout_constraintHeight_max=13243;
    public static final int ConstraintLayout_Layout_layout_constraintHeight_min=13244;
    public static final int ConstraintLayout_Layout_layout_constraintHeight_percent=13245;
    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias=13246;
    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle=13247;
    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight=13248;
    public static final int ConstraintLayout_Layout_layout_constraintLeft_creator=13249;
    public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf=13250;
    public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf=13251;
    public static final int ConstraintLayout_Layout_layout_constraintRight_creator=13252;
    public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf=13253;
    public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf=13254;
    public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf=13255;
    public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf=13256;
    public static final int ConstraintLayout_Layout_layout_constraintTag=13257;
    public static final int ConstraintLayout_Layout_layout_constraintTop_creator=13258;
    public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf=13259;
    public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf=13260;
    public static final int ConstraintLayout_Layout_layout_constraintVertical_bias=13261;
    public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle=13262;
    public static final int ConstraintLayout_Layout_layout_constraintVertical_weight=13263;
    public static final int ConstraintLayout_Layout_layout_constraintWidth=13264;
    public static final int ConstraintLayout_Layout_layout_constraintWidth_default=13265;
    public static final int ConstraintLayout_Layout_layout_constraintWidth_max=13266;
    public static final int ConstraintLayout_Layout_layout_constraintWidth_min=13267;
    public static final int ConstraintLayout_Layout_layout_constraintWidth_percent=13268;
    public static final int ConstraintLayout_Layout_layout_editor_absoluteX=13269;
    public static final int ConstraintLayout_Layout_layout_editor_absoluteY=13270;
    public static final int ConstraintLayout_Layout_layout_goneMarginBaseline=13271;
    public static final int ConstraintLayout_Layout_layout_goneMarginBottom=13272;
    public static final int ConstraintLayout_Layout_layout_goneMarginEnd=13273;
    public static final int ConstraintLayout_Layout_layout_goneMarginLeft=13274;
    public static final int ConstraintLayout_Layout_layout_goneMarginRight=13275;
    public static final int ConstraintLayout_Layout_layout_goneMarginStart=13276;
    public static final int ConstraintLayout_Layout_layout_goneMarginTop=13277;
    public static final int ConstraintLayout_Layout_layout_marginBaseline=13278;
    public static final int ConstraintLayout_Layout_layout_optimizationLevel=13279;
    public static final int ConstraintLayout_Layout_layout_wrapBehaviorInParent=13280;
    /**
     * The reactiveGuide entries continue the same run at 13281 to 13284.
     */
    public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_animateChange=13281;
    public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_applyToAllConstraintSets=13282;
    public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_applyToConstraintSet=13283;
    public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_valueId=13284;
    /**
     * The placeholder entries take 13285 and 13286, which are the highest values among the
     * ConstraintLayout entries.
     */
    public static final int ConstraintLayout_placeholder_content=13285;
    public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility=13286;
    /**
     * ConstraintOverride values do not follow the listed order. android_id is the lowest at 13288,
     * and android_elevation is the highest at 13313. They also do not all step by one, since 13289
     * and several values between 13296 and 13312 are not used by any field shown here.
     */
    public static final int ConstraintOverride_android_alpha=13300;
    public static final int ConstraintOverride_android_elevation=13313;
    public static final int ConstraintOverride_android_id=13288;
    public static final int ConstraintOverride_android_layout_height=13291;
    public static final int ConstraintOverride_android_layout_marginBottom=13295;
    public static final int ConstraintOverride_android_layout_marginEnd=13311;
    public static final int ConstraintOverride_android_layout_marginLeft=13292;
    public static final int ConstraintOverride_android_layout_marginRight=13294;
    public static final int ConstraintOverride_android_layout_marginStart=13310;
    public static final int ConstraintOverride_android_layout_marginTop=13293;
    public static final int ConstraintOverride_android_layout_width=13290;
  
        /**
         * In each group, fields are listed by name, not by value. For the android_ entries the two
         * orders differ: alpha is 13055 but elevation is 13068. Code must never assume that a
         * later field in the listing has a larger value. The Constraint group as a whole covers
         * 13042 through 13152 with no gap, which is 111 values for 111 names.
         */
        public static final int Constraint_android_alpha = 13055;
        public static final int Constraint_android_elevation = 13068;
        public static final int Constraint_android_id = 13043;
        public static final int Constraint_android_layout_height = 13046;
        public static final int Constraint_android_layout_marginBottom = 13050;
        public static final int Constraint_android_layout_marginEnd = 13066;
        public static final int Constraint_android_layout_marginLeft = 13047;
        public static final int Constraint_android_layout_marginRight = 13049;
        public static final int Constraint_android_layout_marginStart = 13065;
        public static final int Constraint_android_layout_marginTop = 13048;
        public static final int Constraint_android_layout_width = 13045;
        public static final int Constraint_android_maxHeight = 13052;
        public static final int Constraint_android_maxWidth = 13051;
        public static final int Constraint_android_minHeight = 13054;
        public static final int Constraint_android_minWidth = 13053;
        /**
         * orientation holds the lowest value in the Constraint group, 13042. The other android_
         * entries run through 13068 in an order unrelated to their names: id 13043, visibility
         * 13044, width 13045, height 13046.
         */
        public static final int Constraint_android_orientation = 13042;
        public static final int Constraint_android_rotation = 13062;
        public static final int Constraint_android_rotationX = 13063;
        public static final int Constraint_android_rotationY = 13064;
        public static final int Constraint_android_scaleX = 13060;
        public static final int Constraint_android_scaleY = 13061;
        public static final int Constraint_android_transformPivotX = 13056;
        public static final int Constraint_android_transformPivotY = 13057;
        public static final int Constraint_android_translationX = 13058;
        public static final int Constraint_android_translationY = 13059;
        public static final int Constraint_android_translationZ = 13067;
        public static final int Constraint_android_visibility = 13044;
        /**
         * From here on, the Constraint values rise by exactly one per field in listing order,
         * 13069 up to 13152. That is 84 entries after the 27 android_ ones, which fill 13042 to
         * 13068.
         */
        public static final int Constraint_animateCircleAngleTo = 13069;
        public static final int Constraint_animateRelativeTo = 13070;
        public static final int Constraint_barrierAllowsGoneWidgets = 13071;
        public static final int Constraint_barrierDirection = 13072;
        public static final int Constraint_barrierMargin = 13073;
        public static final int Constraint_chainUseRtl = 13074;
        /**
         * Constraint_constraint_referenced_tags at 13076 and its ConstraintSet counterpart at
         * 13432 differ by 356. Constraint_barrierMargin at 13073 and its counterpart at 13428
         * differ by 355. The gap between matching names is not fixed, so look each value up by
         * name rather than adding an offset.
         */
        public static final int Constraint_constraint_referenced_ids = 13075;
        public static final int Constraint_constraint_referenced_tags = 13076;
        public static final int Constraint_drawPath = 13077;
        public static final int Constraint_flow_firstHorizontalBias = 13078;
        public static final int Constraint_flow_firstHorizontalStyle = 13079;
        public static final int Constraint_flow_firstVerticalBias = 13080;
        public static final int Constraint_flow_firstVerticalStyle = 13081;
        public static final int Constraint_flow_horizontalAlign = 13082;
        public static final int Constraint_flow_horizontalBias = 13083;
        public static final int Constraint_flow_horizontalGap = 13084;
        public static final int Constraint_flow_horizontalStyle = 13085;
        public static final int Constraint_flow_lastHorizontalBias = 13086;
        public static final int Constraint_flow_lastHorizontalStyle = 13087;
        public static final int Constraint_flow_lastVerticalBias = 13088;
        public static final int Constraint_flow_lastVerticalStyle = 13089;
        public static final int Constraint_flow_maxElementsWrap = 13090;
        public static final int Constraint_flow_verticalAlign = 13091;
        public static final int Constraint_flow_verticalBias = 13092;
        public static final int Constraint_flow_verticalGap = 13093;
        public static final int Constraint_flow_verticalStyle = 13094;
        public static final int Constraint_flow_wrapMode = 13095;
        public static final int Constraint_guidelineUseRtl = 13096;
        public static final int Constraint_layout_constrainedHeight = 13097;
        public static final int Constraint_layout_constrainedWidth = 13098;
        public static final int Constraint_layout_constraintBaseline_creator = 13099;
        public static final int Constraint_layout_constraintBaseline_toBaselineOf = 13100;
        public static final int Constraint_layout_constraintBaseline_toBottomOf = 13101;
        public static final int Constraint_layout_constraintBaseline_toTopOf = 13102;
        public static final int Constraint_layout_constraintBottom_creator = 13103;
        public static final int Constraint_layout_constraintBottom_toBottomOf = 13104;
        public static final int Constraint_layout_constraintBottom_toTopOf = 13105;
        public static final int Constraint_layout_constraintCircle = 13106;
        public static final int Constraint_layout_constraintCircleAngle = 13107;
        public static final int Constraint_layout_constraintCircleRadius = 13108;
        public static final int Constraint_layout_constraintDimensionRatio = 13109;
        public static final int Constraint_layout_constraintEnd_toEndOf = 13110;
        public static final int Constraint_layout_constraintEnd_toStartOf = 13111;
        public static final int Constraint_layout_constraintGuide_begin = 13112;
        public static final int Constraint_layout_constraintGuide_end = 13113;
        public static final int Constraint_layout_constraintGuide_percent = 13114;
        public static final int Constraint_layout_constraintHeight = 13115;
        public static final int Constraint_layout_constraintHeight_default = 13116;
        public static final int Constraint_layout_constraintHeight_max = 13117;
        public static final int Constraint_layout_constraintHeight_min = 13118;
        public static final int Constraint_layout_constraintHeight_percent = 13119;
        public static final int Constraint_layout_constraintHorizontal_bias = 13120;
        public static final int Constraint_layout_constraintHorizontal_chainStyle = 13121;
        public static final int Constraint_layout_constraintHorizontal_weight = 13122;
        public static final int Constraint_layout_constraintLeft_creator = 13123;
        public static final int Constraint_layout_constraintLeft_toLeftOf = 13124;
        public static final int Constraint_layout_constraintLeft_toRightOf = 13125;
        public static final int Constraint_layout_constraintRight_creator = 13126;
        public static final int Constraint_layout_constraintRight_toLeftOf = 13127;
        public static final int Constraint_layout_constraintRight_toRightOf = 13128;
        public static final int Constraint_layout_constraintStart_toEndOf = 13129;
        public static final int Constraint_layout_constraintStart_toStartOf = 13130;
        public static final int Constraint_layout_constraintTag = 13131;
        public static final int Constraint_layout_constraintTop_creator = 13132;
        public static final int Constraint_layout_constraintTop_toBottomOf = 13133;
        public static final int Constraint_layout_constraintTop_toTopOf = 13134;
        public static final int Constraint_layout_constraintVertical_bias = 13135;
        public static final int Constraint_layout_constraintVertical_chainStyle = 13136;
        public static final int Constraint_layout_constraintVertical_weight = 13137;
        public static final int Constraint_layout_constraintWidth = 13138;
        public static final int Constraint_layout_constraintWidth_default = 13139;
        public static final int Constraint_layout_constraintWidth_max = 13140;
        public static final int Constraint_layout_constraintWidth_min = 13141;
        public static final int Constraint_layout_constraintWidth_percent = 13142;
        public static final int Constraint_layout_editor_absoluteX = 13143;
        public static final int Constraint_layout_editor_absoluteY = 13144;
        public static final int Constraint_layout_goneMarginBaseline = 13145;
        public static final int Constraint_layout_goneMarginBottom = 13146;
        public static final int Constraint_layout_goneMarginEnd = 13147;
        public static final int Constraint_layout_goneMarginLeft = 13148;
        public static final int Constraint_layout_goneMarginRight = 13149;
        public static final int Constraint_layout_goneMarginStart = 13150;
        public static final int Constraint_layout_goneMarginTop = 13151;
        public static final int Constraint_layout_marginBaseline = 13152;
        /**
         * The ConstraintOverride group spans 13287 to 13394 but has only 97 names for those 108
         * numbers. Its values are not consecutive: 13288 and 13290 through 13295 belong to no
         * field here. A bounds check written as first <= v && v <= last accepts numbers that match
         * no ConstraintOverride name.
         */
        public static final int ConstraintOverride_android_maxHeight = 13297;
        public static final int ConstraintOverride_android_maxWidth = 13296;
        public static final int ConstraintOverride_android_minHeight = 13299;
        public static final int ConstraintOverride_android_minWidth = 13298;
        /**
         * orientation is the smallest ConstraintOverride value, 13287. visibility is 13289, and
         * maxWidth only begins at 13296, so a range test starting at this group's first android_
         * field in the listing would wrongly exclude orientation and visibility.
         */
        public static final int ConstraintOverride_android_orientation = 13287;
        public static final int ConstraintOverride_android_rotation = 13307;
        public static final int ConstraintOverride_android_rotationX = 13308;
        public static final int ConstraintOverride_android_rotationY = 13309;
        public static final int ConstraintOverride_android_scaleX = 13305;
        public static final int ConstraintOverride_android_scaleY = 13306;
        public static final int ConstraintOverride_android_transformPivotX = 13301;
        public static final int ConstraintOverride_android_transformPivotY = 13302;
        public static final int ConstraintOverride_android_translationX = 13303;
        public static final int ConstraintOverride_android_translationY = 13304;
        /**
         * translationZ at 13312 comes after rotationY at 13309, and 13310, 13311 and 13313 match
         * no field in this group. A loop that steps from one value to the next by adding one will
         * hit numbers with no name here.
         */
        public static final int ConstraintOverride_android_translationZ = 13312;
        public static final int ConstraintOverride_android_visibility = 13289;
        /**
         * Unlike the android_ block above, the non-android ConstraintOverride values rise by one
         * per field, from 13314 to 13394, in listing order.
         */
        public static final int ConstraintOverride_animateCircleAngleTo = 13314;
        public static final int ConstraintOverride_animateRelativeTo = 13315;
        public static final int ConstraintOverride_barrierAllowsGoneWidgets = 13316;
        public static final int ConstraintOverride_barrierDirection = 13317;
        public static final int ConstraintOverride_barrierMargin = 13318;
        public static final int ConstraintOverride_chainUseRtl = 13319;
        /**
         * This group has constraint_referenced_ids but no constraint_referenced_tags, and no
         * _toLeftOf, _toTopOf or similar fields. Code that takes a Constraint or ConstraintSet
         * name and looks for a ConstraintOverride field with the same suffix must handle names
         * that have no match here.
         */
        public static final int ConstraintOverride_constraint_referenced_ids = 13320;
        public static final int ConstraintOverride_drawPath = 13321;
        public static final int ConstraintOverride_flow_firstHorizontalBias = 13322;
        public static final int ConstraintOverride_flow_firstHorizontalStyle = 13323;
        public static final int ConstraintOverride_flow_firstVerticalBias = 13324;
        public static final int ConstraintOverride_flow_firstVerticalStyle = 13325;
        public static final int ConstraintOverride_flow_horizontalAlign = 13326;
        public static final int ConstraintOverride_flow_horizontalBias = 13327;
        public static final int ConstraintOverride_flow_horizontalGap = 13328;
        public static final int ConstraintOverride_flow_horizontalStyle = 13329;
        public static final int ConstraintOverride_flow_lastHorizontalBias = 13330;
        public static final int ConstraintOverride_flow_lastHorizontalStyle = 13331;
        public static final int ConstraintOverride_flow_lastVerticalBias = 13332;
        public static final int ConstraintOverride_flow_lastVerticalStyle = 13333;
        public static final int ConstraintOverride_flow_maxElementsWrap = 13334;
        public static final int ConstraintOverride_flow_verticalAlign = 13335;
        public static final int ConstraintOverride_flow_verticalBias = 13336;
        public static final int ConstraintOverride_flow_verticalGap = 13337;
        public static final int ConstraintOverride_flow_verticalStyle = 13338;
        public static final int ConstraintOverride_flow_wrapMode = 13339;
        public static final int ConstraintOverride_guidelineUseRtl = 13340;
        public static final int ConstraintOverride_layout_constrainedHeight = 13341;
        public static final int ConstraintOverride_layout_constrainedWidth = 13342;
        public static final int ConstraintOverride_layout_constraintBaseline_creator = 13343;
        public static final int ConstraintOverride_layout_constraintBottom_creator = 13344;
        public static final int ConstraintOverride_layout_constraintCircleAngle = 13345;
        public static final int ConstraintOverride_layout_constraintCircleRadius = 13346;
        public static final int ConstraintOverride_layout_constraintDimensionRatio = 13347;
        public static final int ConstraintOverride_layout_constraintGuide_begin = 13348;
        public static final int ConstraintOverride_layout_constraintGuide_end = 13349;
        public static final int ConstraintOverride_layout_constraintGuide_percent = 13350;
        public static final int ConstraintOverride_layout_constraintHeight = 13351;
        public static final int ConstraintOverride_layout_constraintHeight_default = 13352;
        public static final int ConstraintOverride_layout_constraintHeight_max = 13353;
        public static final int ConstraintOverride_layout_constraintHeight_min = 13354;
        public static final int ConstraintOverride_layout_constraintHeight_percent = 13355;
        public static final int ConstraintOverride_layout_constraintHorizontal_bias = 13356;
        public static final int ConstraintOverride_layout_constraintHorizontal_chainStyle = 13357;
        public static final int ConstraintOverride_layout_constraintHorizontal_weight = 13358;
        public static final int ConstraintOverride_layout_constraintLeft_creator = 13359;
        public static final int ConstraintOverride_layout_constraintRight_creator = 13360;
        public static final int ConstraintOverride_layout_constraintTag = 13361;
        public static final int ConstraintOverride_layout_constraintTop_creator = 13362;
        public static final int ConstraintOverride_layout_constraintVertical_bias = 13363;
        public static final int ConstraintOverride_layout_constraintVertical_chainStyle = 13364;
        public static final int ConstraintOverride_layout_constraintVertical_weight = 13365;
        public static final int ConstraintOverride_layout_constraintWidth = 13366;
        public static final int ConstraintOverride_layout_constraintWidth_default = 13367;
        public static final int ConstraintOverride_layout_constraintWidth_max = 13368;
        public static final int ConstraintOverride_layout_constraintWidth_min = 13369;
        public static final int ConstraintOverride_layout_constraintWidth_percent = 13370;
        public static final int ConstraintOverride_layout_editor_absoluteX = 13371;
        public static final int ConstraintOverride_layout_editor_absoluteY = 13372;
        public static final int ConstraintOverride_layout_goneMarginBaseline = 13373;
        public static final int ConstraintOverride_layout_goneMarginBottom = 13374;
        public static final int ConstraintOverride_layout_goneMarginEnd = 13375;
        public static final int ConstraintOverride_layout_goneMarginLeft = 13376;
        public static final int ConstraintOverride_layout_goneMarginRight = 13377;
        public static final int ConstraintOverride_layout_goneMarginStart = 13378;
        public static final int ConstraintOverride_layout_goneMarginTop = 13379;
        public static final int ConstraintOverride_layout_marginBaseline = 13380;
        public static final int ConstraintOverride_layout_wrapBehaviorInParent = 13381;
        /**
         * motionTarget exists only in ConstraintOverride among the three groups.
         * quantizeMotionInterpolator and quantizeMotionPhase also appear nowhere else. Only
         * quantizeMotionSteps has a ConstraintSet counterpart.
         */
        public static final int ConstraintOverride_motionProgress = 13382;
        public static final int ConstraintOverride_motionStagger = 13383;
        public static final int ConstraintOverride_motionTarget = 13384;
        public static final int ConstraintOverride_pathMotionArc = 13385;
        public static final int ConstraintOverride_pivotAnchor = 13386;
        public static final int ConstraintOverride_polarRelativeTo = 13387;
        public static final int ConstraintOverride_quantizeMotionInterpolator = 13388;
        public static final int ConstraintOverride_quantizeMotionPhase = 13389;
        public static final int ConstraintOverride_quantizeMotionSteps = 13390;
        public static final int ConstraintOverride_transformPivotTarget = 13391;
        public static final int ConstraintOverride_transitionEasing = 13392;
        public static final int ConstraintOverride_transitionPathRotate = 13393;
        public static final int ConstraintOverride_visibilityMode = 13394;
        /**
         * ConstraintSet values run from 13395 to 13516 with no gap, which is 122 values for 122
         * names. The group starts at 13395, one past the last ConstraintOverride value at 13394. A
         * range test must use 13394 as the upper bound for ConstraintOverride, or it will also
         * claim ConstraintSet's orientation.
         */
        public static final int ConstraintSet_android_alpha = 13410;
        public static final int ConstraintSet_android_elevation = 13423;
        public static final int ConstraintSet_android_id = 13396;
        public static final int ConstraintSet_android_layout_height = 13399;
        public static final int ConstraintSet_android_layout_marginBottom = 13403;
        public static final int ConstraintSet_android_layout_marginEnd = 13421;
        public static final int ConstraintSet_android_layout_marginLeft = 13400;
        public static final int ConstraintSet_android_layout_marginRight = 13402;
        public static final int ConstraintSet_android_layout_marginStart = 13420;
        public static final int ConstraintSet_android_layout_marginTop = 13401;
        public static final int ConstraintSet_android_layout_width = 13398;
        public static final int ConstraintSet_android_maxHeight = 13405;
        public static final int ConstraintSet_android_maxWidth = 13404;
        public static final int ConstraintSet_android_minHeight = 13407;
        public static final int ConstraintSet_android_minWidth = 13406;
        /**
         * As in the other groups, orientation is the smallest value in the set, 13395, followed by
         * id 13396 and visibility 13397. Matching android_ fields across groups do not share one
         * offset: visibility is 13044 in Constraint and 13397 here, a difference of 353, while
         * alpha is 13055 against 13410, a difference of 355.
         */
        public static final int ConstraintSet_android_orientation = 13395;
        /**
         * pivotX and pivotY occur only in ConstraintSet, alongside transformPivotX and
         * transformPivotY. The two pairs are separate fields with different values, 13408 and
         * 13409 against 13411 and 13412. Code reading one pair will not see values stored under
         * the other.
         */
        public static final int ConstraintSet_android_pivotX = 13408;
        public static final int ConstraintSet_android_pivotY = 13409;
        public static final int ConstraintSet_android_rotation = 13417;
        public static final int ConstraintSet_android_rotationX = 13418;
        public static final int ConstraintSet_android_rotationY = 13419;
        public static final int ConstraintSet_android_scaleX = 13415;
        public static final int ConstraintSet_android_scaleY = 13416;
        public static final int ConstraintSet_android_transformPivotX = 13411;
        public static final int ConstraintSet_android_transformPivotY = 13412;
        public static final int ConstraintSet_android_translationX = 13413;
        public static final int ConstraintSet_android_translationY = 13414;
        public static final int ConstraintSet_android_translationZ = 13422;
        public static final int ConstraintSet_android_visibility = 13397;
        public static final int ConstraintSet_animateCircleAngleTo = 13424;
        public static final int ConstraintSet_animateRelativeTo = 13425;
        public static final int ConstraintSet_barrierAllowsGoneWidgets = 13426;
        public static final int ConstraintSet_barrierDirection = 13427;
        public static final int ConstraintSet_barrierMargin = 13428;
        public static final int ConstraintSet_chainUseRtl = 13429;
        /**
         * constraintRotate sits between chainUseRtl and constraint_referenced_ids and has no
         * counterpart in the other two groups. Because it takes 13430, every later ConstraintSet
         * value is one higher relative to its Constraint counterpart: 356 instead of 355.
         */
        public static final int ConstraintSet_constraintRotate = 13430;
        public static final int ConstraintSet_constraint_referenced_ids = 13431;
        public static final int ConstraintSet_constraint_referenced_tags = 13432;
        /**
         * deriveConstraintsFrom likewise occurs only in ConstraintSet.
         */
        public static final int ConstraintSet_deriveConstraintsFrom = 13433;
        public static final int ConstraintSet_drawPath = 13434;
        public static final int ConstraintSet_flow_firstHorizontalBias = 13435;
        public static final int ConstraintSet_flow_firstHorizontalStyle = 13436;
        public static final int ConstraintSet_flow_firstVerticalBias = 13437;
        public static final int ConstraintSet_flow_firstVerticalStyle = 13438;
        public static final int ConstraintSet_flow_horizontalAlign = 13439;
        public static final int ConstraintSet_flow_horizontalBias = 13440;
        public static final int ConstraintSet_flow_horizontalGap = 13441;
        public static final int ConstraintSet_flow_horizontalStyle = 13442;
        public static final int ConstraintSet_flow_lastHorizontalBias = 13443;
        public static final int ConstraintSet_flow_lastHorizontalStyle = 13444;
        public static final int ConstraintSet_flow_lastVerticalBias = 13445;
        public static final int ConstraintSet_flow_lastVerticalStyle = 13446;
        public static final int ConstraintSet_flow_maxElementsWrap = 13447;
        public static final int ConstraintSet_flow_verticalAlign = 13448;
        public static final int ConstraintSet_flow_verticalBias = 13449;
        public static final int ConstraintSet_flow_verticalGap = 13450;
        public static final int ConstraintSet_flow_verticalStyle = 13451;
        public static final int ConstraintSet_flow_wrapMode = 13452;
        public static final int ConstraintSet_guidelineUseRtl = 13453;
        public static final int ConstraintSet_layout_constrainedHeight = 13454;
        public static final int ConstraintSet_layout_constrainedWidth = 13455;
        public static final int ConstraintSet_layout_constraintBaseline_creator = 13456;
        public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 13457;
        public static final int ConstraintSet_layout_constraintBaseline_toBottomOf = 13458;
        public static final int ConstraintSet_layout_constraintBaseline_toTopOf = 13459;
        public static final int ConstraintSet_layout_constraintBottom_creator = 13460;
        public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 13461;
        public static final int ConstraintSet_layout_constraintBottom_toTopOf = 13462;
        public static final int ConstraintSet_layout_constraintCircle = 13463;
        public static final int ConstraintSet_layout_constraintCircleAngle = 13464;
        public static final int ConstraintSet_layout_constraintCircleRadius = 13465;
        public static final int ConstraintSet_layout_constraintDimensionRatio = 13466;
        public static final int ConstraintSet_layout_constraintEnd_toEndOf = 13467;
        public static final int ConstraintSet_layout_constraintEnd_toStartOf = 13468;
        public static final int ConstraintSet_layout_constraintGuide_begin = 13469;
        public static final int ConstraintSet_layout_constraintGuide_end = 13470;
        public static final int ConstraintSet_layout_constraintGuide_percent = 13471;
        /**
         * ConstraintSet has constraintHeight_default through constraintHeight_percent but no plain
         * layout_constraintHeight field. The same holds for width at 313. Constraint and
         * ConstraintOverride both have the plain constraintHeight and constraintWidth names, so a
         * name built by dropping the suffix has no ConstraintSet match.
         */
        public static final int ConstraintSet_layout_constraintHeight_default = 13472;
        public static final int ConstraintSet_layout_constraintHeight_max = 13473;
        public static final int ConstraintSet_layout_constraintHeight_min = 13474;
        public static final int ConstraintSet_layout_constraintHeight_percent = 13475;
        public static final int ConstraintSet_layout_constraintHorizontal_bias = 13476;
        public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 13477;
        public static final int ConstraintSet_layout_constraintHorizontal_weight = 13478;
        public static final int ConstraintSet_layout_constraintLeft_creator = 13479;
        public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 13480;
        public static final int ConstraintSet_layout_constraintLeft_toRightOf = 13481;
        public static final int ConstraintSet_layout_constraintRight_creator = 13482;
        public static final int ConstraintSet_layout_constraintRight_toLeftOf = 13483;
        public static final int ConstraintSet_layout_constraintRight_toRightOf = 13484;
        public static final int ConstraintSet_layout_constraintStart_toEndOf = 13485;
        public static final int ConstraintSet_layout_constraintStart_toStartOf = 13486;
        public static final int ConstraintSet_layout_constraintTag = 13487;
        public static final int ConstraintSet_layout_constraintTop_creator = 13488;
        public static final int ConstraintSet_layout_constraintTop_toBottomOf = 13489;
        public static final int ConstraintSet_layout_constraintTop_toTopOf = 13490;
        public static final int ConstraintSet_layout_constraintVertical_bias = 13491;
        public static final int ConstraintSet_layout_constraintVertical_chainStyle = 13492;
        public static final int ConstraintSet_layout_constraintVertical_weight = 13493;
        public static final int ConstraintSet_layout_constraintWidth_default = 13494;
        public static final int ConstraintSet_layout_constraintWidth_max = 13495;
        public static final int ConstraintSet_layout_constraintWidth_min = 13496;
        public static final int ConstraintSet_layout_constraintWidth_percent = 13497;
        public static final int ConstraintSet_layout_editor_absoluteX = 13498;
        public static final int ConstraintSet_layout_editor_absoluteY = 13499;
        public static final int ConstraintSet_layout_goneMarginBaseline = 13500;
        public static final int ConstraintSet_layout_goneMarginBottom = 13501;
        public static final int ConstraintSet_layout_goneMarginEnd = 13502;
        public static final int ConstraintSet_layout_goneMarginLeft = 13503;
        public static final int ConstraintSet_layout_goneMarginRight = 13504;
        public static final int ConstraintSet_layout_goneMarginStart = 13505;
        public static final int ConstraintSet_layout_goneMarginTop = 13506;
        public static final int ConstraintSet_layout_marginBaseline = 13507;
        /**
         * wrapBehaviorInParent appears in ConstraintOverride and ConstraintSet but not in
         * Constraint. Code that walks the Constraint names will never produce it.
         */
        public static final int ConstraintSet_layout_wrapBehaviorInParent = 13508;
        public static final int ConstraintSet_motionProgress = 13509;
        public static final int ConstraintSet_motionStagger = 13510;
        public static final int ConstraintSet_pathMotionArc = 13511;
        public static final int ConstraintSet_pivotAnchor = 13512;
        public static final int ConstraintSet_polarRelativeTo = 13513;
        public static final int ConstraintSet_quantizeMotionSteps = 13514;
        public static final int ConstraintSet_transitionEasing = 13515;
        /**
         * transitionPathRotate is the largest ConstraintSet value, 13516, and the largest value in
         * this class.
         */
        public static final int ConstraintSet_transitionPathRotate = 13516;
    
    public static final int Constraint_layout_wrapBehaviorInParent=0x00003361;
    public static final int Constraint_motionProgress=0x00003362;
    public static final int Constraint_motionStagger=0x00003363;
    public static final int Constraint_pathMotionArc=0x00003364;
    public static final int Constraint_pivotAnchor=0x00003365;
    public static final int Constraint_polarRelativeTo=0x00003366;
    public static final int Constraint_quantizeMotionInterpolator=0x00003367;
    public static final int Constraint_quantizeMotionPhase=0x00003368;
    public static final int Constraint_quantizeMotionSteps=0x00003369;
    public static final int Constraint_transformPivotTarget=0x0000336a;
    public static final int Constraint_transitionEasing=0x0000336b;
    public static final int Constraint_transitionPathRotate=0x0000336c;
    public static final int Constraint_visibilityMode=0x0000336d;

    /**
     * Values jump here from 0x336d to 0x34cd, a gap of 0x160 (352). Groups are therefore not one
     * unbroken run, and the first value of a group can't be worked out from the last value of the
     * one before it.
     */
    public static final int CoordinatorLayout_keylines=0x000034cd;
    public static final int CoordinatorLayout_statusBarBackground=0x000034ce;

    public static final int CoordinatorLayout_Layout_android_layout_gravity=0x000034cf;
    public static final int CoordinatorLayout_Layout_layout_anchor=0x000034d0;
    public static final int CoordinatorLayout_Layout_layout_anchorGravity=0x000034d1;
    public static final int CoordinatorLayout_Layout_layout_behavior=0x000034d2;
    public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges=0x000034d3;
    public static final int CoordinatorLayout_Layout_layout_insetEdge=0x000034d4;
    public static final int CoordinatorLayout_Layout_layout_keyline=0x000034d5;

    /**
     * These twenty entries are contiguous and in listing order: 0x34e9 - 0x34d6 = 19, plus one.
     */
    public static final int CountryCodePicker_ccp_arrowSize=0x000034d6;
    public static final int CountryCodePicker_ccp_backgroundColor=0x000034d7;
    public static final int CountryCodePicker_ccp_clickable=0x000034d8;
    public static final int CountryCodePicker_ccp_countryPreference=0x000034d9;
    public static final int CountryCodePicker_ccp_customMasterCountries=0x000034da;
    public static final int CountryCodePicker_ccp_defaultCode=0x000034db;
    public static final int CountryCodePicker_ccp_defaultNameCode=0x000034dc;
    public static final int CountryCodePicker_ccp_dialogTextColor=0x000034dd;
    public static final int CountryCodePicker_ccp_enableHint=0x000034de;
    public static final int CountryCodePicker_ccp_enablePhoneAutoFormatter=0x000034df;
    public static final int CountryCodePicker_ccp_hideNameCode=0x000034e0;
    public static final int CountryCodePicker_ccp_hidePhoneCode=0x000034e1;
    public static final int CountryCodePicker_ccp_keyboardAutoPopOnSearch=0x000034e2;
    public static final int CountryCodePicker_ccp_selectionDialogShowSearch=0x000034e3;
    public static final int CountryCodePicker_ccp_setCountryByTimeZone=0x000034e4;
    public static final int CountryCodePicker_ccp_showFlag=0x000034e5;
    public static final int CountryCodePicker_ccp_showFullName=0x000034e6;
    public static final int CountryCodePicker_ccp_textColor=0x000034e7;
    public static final int CountryCodePicker_ccp_textFont=0x000034e8;
    public static final int CountryCodePicker_ccp_textSize=0x000034e9;

    /**
     * These 32 entries are contiguous and in listing order, from 0x34ea to 0x3509 (0x3509 - 0x34ea
     * = 31, plus one).
     */
    public static final int CropImageView_cropAspectRatioX=0x000034ea;
    public static final int CropImageView_cropAspectRatioY=0x000034eb;
    public static final int CropImageView_cropAutoZoomEnabled=0x000034ec;
    public static final int CropImageView_cropBackgroundColor=0x000034ed;
    public static final int CropImageView_cropBorderCornerColor=0x000034ee;
    public static final int CropImageView_cropBorderCornerLength=0x000034ef;
    public static final int CropImageView_cropBorderCornerOffset=0x000034f0;
    public static final int CropImageView_cropBorderCornerThickness=0x000034f1;
    public static final int CropImageView_cropBorderLineColor=0x000034f2;
    public static final int CropImageView_cropBorderLineThickness=0x000034f3;
    public static final int CropImageView_cropFixAspectRatio=0x000034f4;
    public static final int CropImageView_cropFlipHorizontally=0x000034f5;
    public static final int CropImageView_cropFlipVertically=0x000034f6;
    public static final int CropImageView_cropGuidelines=0x000034f7;
    public static final int CropImageView_cropGuidelinesColor=0x000034f8;
    public static final int CropImageView_cropGuidelinesThickness=0x000034f9;
    public static final int CropImageView_cropInitialCropWindowPaddingRatio=0x000034fa;
    public static final int CropImageView_cropMaxCropResultHeightPX=0x000034fb;
    public static final int CropImageView_cropMaxCropResultWidthPX=0x000034fc;
    public static final int CropImageView_cropMaxZoom=0x000034fd;
    public static final int CropImageView_cropMinCropResultHeightPX=0x000034fe;
    public static final int CropImageView_cropMinCropResultWidthPX=0x000034ff;
    public static final int CropImageView_cropMinCropWindowHeight=0x00003500;
    public static final int CropImageView_cropMinCropWindowWidth=0x00003501;
    public static final int CropImageView_cropMultiTouchEnabled=0x00003502;
    public static final int CropImageView_cropSaveBitmapToInstanceState=0x00003503;
    public static final int CropImageView_cropScaleType=0x00003504;
    public static final int CropImageView_cropShape=0x00003505;
    public static final int CropImageView_cropShowCropOverlay=0x00003506;
    public static final int CropImageView_cropShowProgressBar=0x00003507;
    public static final int CropImageView_cropSnapRadius=0x00003508;
    public static final int CropImageView_cropTouchRadius=0x00003509;

    public static final int CurrencyEditText_allow_negative_values=0x0000350a;
    public static final int CurrencyEditText_decimal_digits=0x0000350b;

    public static final int CustomAttribute_attributeName=0x0000350c;
    public static final int CustomAttribute_customBoolean=0x0000350d;
    public static final int CustomAttribute_customColorDrawableValue=0x0000350e;
    public static final int CustomAttribute_customColorValue=0x0000350f;
    public static final int CustomAttribute_customDimension=0x00003510;
    public static final int CustomAttribute_customFloatValue=0x00003511;
    public static final int CustomAttribute_customIntegerValue=0x00003512;
    public static final int CustomAttribute_customPixelDimension=0x00003513;
    public static final int CustomAttribute_customReference=0x00003514;
    public static final int CustomAttribute_customStringValue=0x00003515;
    public static final int CustomAttribute_methodName=0x00003516;

    public static final int DefaultTimeBar_ad_marker_color=0x00003517;
    public static final int DefaultTimeBar_ad_marker_width=0x00003518;
    public static final int DefaultTimeBar_bar_height=0x00003519;
    public static final int DefaultTimeBar_buffered_color=0x0000351a;
    public static final int DefaultTimeBar_played_ad_marker_color=0x0000351b;
    public static final int DefaultTimeBar_played_color=0x0000351c;
    public static final int DefaultTimeBar_scrubber_color=0x0000351d;
    public static final int DefaultTimeBar_scrubber_disabled_size=0x0000351e;
    public static final int DefaultTimeBar_scrubber_dragged_size=0x0000351f;
    public static final int DefaultTimeBar_scrubber_drawable=0x00003520;
    public static final int DefaultTimeBar_scrubber_enabled_size=0x00003521;
    public static final int DefaultTimeBar_touch_target_height=0x00003522;
    public static final int DefaultTimeBar_unplayed_color=0x00003523;
    /**
     * This entry has no blank line before it, yet it belongs to DiscreteScrollView, not
     * DefaultTimeBar. Its value simply continues the count from 0x3523. Blank lines in this
     * listing don't mark value boundaries, and neither does their absence.
     */
    public static final int DiscreteScrollView_dsv_orientation=0x00003524;

    public static final int DotsIndicator_dotsColor=0x00003525;
    public static final int DotsIndicator_dotsCornerRadius=0x00003526;
    public static final int DotsIndicator_dotsSize=0x00003527;
    public static final int DotsIndicator_dotsSpacing=0x00003528;
    public static final int DotsIndicator_dotsWidthFactor=0x00003529;
    public static final int DotsIndicator_progressMode=0x0000352a;
    public static final int DotsIndicator_selectedDotColor=0x0000352b;

    public static final int DrawerArrowToggle_arrowHeadLength=0x0000352c;
    public static final int DrawerArrowToggle_arrowShaftLength=0x0000352d;
    public static final int DrawerArrowToggle_barLength=0x0000352e;
    public static final int DrawerArrowToggle_color=0x0000352f;
    public static final int DrawerArrowToggle_drawableSize=0x00003530;
    public static final int DrawerArrowToggle_gapBetweenBars=0x00003531;
    public static final int DrawerArrowToggle_spinBars=0x00003532;
    public static final int DrawerArrowToggle_thickness=0x00003533;

    public static final int DrawerLayout_elevation=0x00003534;

    public static final int ExtendedFloatingActionButton_collapsedSize=0x00003535;
    public static final int ExtendedFloatingActionButton_elevation=0x00003536;
    public static final int ExtendedFloatingActionButton_extendMotionSpec=0x00003537;
    public static final int ExtendedFloatingActionButton_hideMotionSpec=0x00003538;
    public static final int ExtendedFloatingActionButton_showMotionSpec=0x00003539;
    public static final int ExtendedFloatingActionButton_shrinkMotionSpec=0x0000353a;

    /**
     * The Behavior_Layout names form a separate group, but their values continue directly from the
     * ExtendedFloatingActionButton group above (0x353a, then 0x353b). The same holds at 186 after
     * 0x3563.
     */
    public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide=0x0000353b;
    public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink=0x0000353c;

    public static final int FlexboxLayout_alignContent=0x0000353d;
    public static final int FlexboxLayout_alignItems=0x0000353e;
    public static final int FlexboxLayout_dividerDrawable=0x0000353f;
    public static final int FlexboxLayout_dividerDrawableHorizontal=0x00003540;
    public static final int FlexboxLayout_dividerDrawableVertical=0x00003541;
    public static final int FlexboxLayout_flexDirection=0x00003542;
    public static final int FlexboxLayout_flexWrap=0x00003543;
    public static final int FlexboxLayout_justifyContent=0x00003544;
    public static final int FlexboxLayout_maxLine=0x00003545;
    public static final int FlexboxLayout_showDivider=0x00003546;
    public static final int FlexboxLayout_showDividerHorizontal=0x00003547;
    public static final int FlexboxLayout_showDividerVertical=0x00003548;

    public static final int FlexboxLayout_Layout_layout_alignSelf=0x00003549;
    public static final int FlexboxLayout_Layout_layout_flexBasisPercent=0x0000354a;
    public static final int FlexboxLayout_Layout_layout_flexGrow=0x0000354b;
    public static final int FlexboxLayout_Layout_layout_flexShrink=0x0000354c;
    public static final int FlexboxLayout_Layout_layout_maxHeight=0x0000354d;
    public static final int FlexboxLayout_Layout_layout_maxWidth=0x0000354e;
    public static final int FlexboxLayout_Layout_layout_minHeight=0x0000354f;
    public static final int FlexboxLayout_Layout_layout_minWidth=0x00003550;
    public static final int FlexboxLayout_Layout_layout_order=0x00003551;
    public static final int FlexboxLayout_Layout_layout_wrapBefore=0x00003552;

    public static final int FloatingActionButton_android_enabled=0x00003553;
    public static final int FloatingActionButton_backgroundTint=0x00003554;
    public static final int FloatingActionButton_backgroundTintMode=0x00003555;
    public static final int FloatingActionButton_borderWidth=0x00003556;
    public static final int FloatingActionButton_elevation=0x00003557;
    public static final int FloatingActionButton_ensureMinTouchTargetSize=0x00003558;
    public static final int FloatingActionButton_fabCustomSize=0x00003559;
    public static final int FloatingActionButton_fabSize=0x0000355a;
    public static final int FloatingActionButton_hideMotionSpec=0x0000355b;
    public static final int FloatingActionButton_hoveredFocusedTranslationZ=0x0000355c;
    public static final int FloatingActionButton_maxImageSize=0x0000355d;
    public static final int FloatingActionButton_pressedTranslationZ=0x0000355e;
    public static final int FloatingActionButton_rippleColor=0x0000355f;
    public static final int FloatingActionButton_shapeAppearance=0x00003560;
    public static final int FloatingActionButton_shapeAppearanceOverlay=0x00003561;
    public static final int FloatingActionButton_showMotionSpec=0x00003562;
    public static final int FloatingActionButton_useCompatPadding=0x00003563;

    public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide=0x00003564;

    public static final int FlowLayout_itemSpacing=0x00003565;
    public static final int FlowLayout_lineSpacing=0x00003566;

    public static final int FontFamily_fontProviderAuthority=0x00003567;
    public static final int FontFamily_fontProviderCerts=0x00003568;
    public static final int FontFamily_fontProviderFetchStrategy=0x00003569;
    public static final int FontFamily_fontProviderFetchTimeout=0x0000356a;
    public static final int FontFamily_fontProviderPackage=0x0000356b;
    public static final int FontFamily_fontProviderQuery=0x0000356c;
    public static final int FontFamily_fontProviderSystemFontFamily=0x0000356d;

    /**
     * Values in this group don't follow the listing order. android_font is 0x356e,
     * android_fontWeight 0x356f, android_fontStyle 0x3570, android_ttcIndex 0x3571 and
     * android_fontVariationSettings 0x3572. Only the unprefixed names count up in listing order,
     * from 0x3573. So android_font + 1 gives android_fontWeight, not android_fontStyle, which
     * means stepping by value doesn't walk the names as listed.
     */
    public static final int FontFamilyFont_android_font=0x0000356e;
    public static final int FontFamilyFont_android_fontStyle=0x00003570;
    public static final int FontFamilyFont_android_fontVariationSettings=0x00003572;
    public static final int FontFamilyFont_android_fontWeight=0x0000356f;
    public static final int FontFamilyFont_android_ttcIndex=0x00003571;
    public static final int FontFamilyFont_font=0x00003573;
    public static final int FontFamilyFont_fontStyle=0x00003574;
    public static final int FontFamilyFont_fontVariationSettings=0x00003575;
    public static final int FontFamilyFont_fontWeight=0x00003576;
    public static final int FontFamilyFont_ttcIndex=0x00003577;

    public static final int ForegroundLinearLayout_android_foreground=0x00003578;
    public static final int ForegroundLinearLayout_android_foregroundGravity=0x00003579;
    public static final int ForegroundLinearLayout_foregroundInsidePadding=0x0000357a;

    /**
     * android_name (0x357b) is lower than android_id (0x357c) even though it is listed after it,
     * so sorting by value puts name first.
     */
    public static final int Fragment_android_id=0x0000357c;
    public static final int Fragment_android_name=0x0000357b;
    public static final int Fragment_android_tag=0x0000357d;

    public static final int FragmentContainerView_android_name=0x0000357e;
    public static final int FragmentContainerView_android_tag=0x0000357f;

    public static final int FragmentNavigator_android_name=0x00003580;

    public static final int GLAudioVisualizationView_av_backgroundColor=0x00003581;
    public static final int GLAudioVisualizationView_av_bubblesPerLayer=0x00003582;
    public static final int GLAudioVisualizationView_av_bubblesRandomizeSizes=0x00003583;
    public static final int GLAudioVisualizationView_av_bubblesSize=0x00003584;
    public static final int GLAudioVisualizationView_av_layersCount=0x00003585;
    public static final int GLAudioVisualizationView_av_wavesColors=0x00003586;
    public static final int GLAudioVisualizationView_av_wavesCount=0x00003587;
    public static final int GLAudioVisualizationView_av_wavesFooterHeight=0x00003588;
    public static final int GLAudioVisualizationView_av_wavesHeight=0x00003589;

    public static final int GifTextureView_gifSource=0x0000358a;
    public static final int GifTextureView_isOpaque=0x0000358b;

    public static final int GifView_freezesAnimation=0x0000358c;
    public static final int GifView_loopCount=0x0000358d;

    /**
     * This group holds twelve values with no gap, 0x358e through 0x3599 (0x3599 - 0x358e = 11).
     * Their order differs from the alphabetical listing: startColor 0x358e, endColor 0x358f, type
     * 0x3590, centerX 0x3591, centerY 0x3592, gradientRadius 0x3593, tileMode 0x3594, centerColor
     * 0x3595, then startX, startY, endX, endY from 0x3596.
     */
    public static final int GradientColor_android_centerColor=0x00003595;
    public static final int GradientColor_android_centerX=0x00003591;
    public static final int GradientColor_android_centerY=0x00003592;
    public static final int GradientColor_android_endColor=0x0000358f;
    public static final int GradientColor_android_endX=0x00003598;
    public static final int GradientColor_android_endY=0x00003599;
    public static final int GradientColor_android_gradientRadius=0x00003593;
    public static final int GradientColor_android_startColor=0x0000358e;
    public static final int GradientColor_android_startX=0x00003596;
    public static final int GradientColor_android_startY=0x00003597;
    public static final int GradientColor_android_tileMode=0x00003594;
    public static final int GradientColor_android_type=0x00003590;

    public static final int GradientColorItem_android_color=0x0000359a;
    public static final int GradientColorItem_android_offset=0x0000359b;

    public static final int GridLayout_alignmentMode=0x0000359c;
    public static final int GridLayout_columnCount=0x0000359d;
    public static final int GridLayout_columnOrderPreserved=0x0000359e;
    public static final int GridLayout_orientation=0x0000359f;
    public static final int GridLayout_rowCount=0x000035a0;
    public static final int GridLayout_rowOrderPreserved=0x000035a1;
    public static final int GridLayout_useDefaultMargins=0x000035a2;

    /**
     * The lowest value here is android_layout_width (0x35a3), then android_layout_height 0x35a4
     * and android_layout_margin 0x35a5. The margins run Left 0x35a6, Top 0x35a7, Right 0x35a8,
     * Bottom 0x35a9, not in listed order. The layout_ entries after them follow listing order from
     * 0x35aa.
     */
    public static final int GridLayout_Layout_android_layout_height=0x000035a4;
    public static final int GridLayout_Layout_android_layout_margin=0x000035a5;
    public static final int GridLayout_Layout_android_layout_marginBottom=0x000035a9;
    public static final int GridLayout_Layout_android_layout_marginLeft=0x000035a6;
    public static final int GridLayout_Layout_android_layout_marginRight=0x000035a8;
    public static final int GridLayout_Layout_android_layout_marginTop=0x000035a7;
    public static final int GridLayout_Layout_android_layout_width=0x000035a3;
    public static final int GridLayout_Layout_layout_column=0x000035aa;
    public static final int GridLayout_Layout_layout_columnSpan=0x000035ab;
    public static final int GridLayout_Layout_layout_columnWeight=0x000035ac;
    public static final int GridLayout_Layout_layout_gravity=0x000035ad;
    public static final int GridLayout_Layout_layout_row=0x000035ae;
    public static final int GridLayout_Layout_layout_rowSpan=0x000035af;
    public static final int GridLayout_Layout_layout_rowWeight=0x000035b0;

    public static final int ImageFilterView_altSrc=0x000035b1;
    public static final int ImageFilterView_blendSrc=0x000035b2;
    public static final int ImageFilterView_brightness=0x000035b3;
    public static final int ImageFilterView_contrast=0x000035b4;
    public static final int ImageFilterView_crossfade=0x000035b5;
    public static final int ImageFilterView_imagePanX=0x000035b6;
    public static final int ImageFilterView_imagePanY=0x000035b7;
    public static final int ImageFilterView_imageRotate=0x000035b8;
    public static final int ImageFilterView_imageZoom=0x000035b9;
    public static final int ImageFilterView_overlay=0x000035ba;
    public static final int ImageFilterView_round=0x000035bb;
    public static final int ImageFilterView_roundPercent=0x000035bc;
    public static final int ImageFilterView_saturation=0x000035bd;
    public static final int ImageFilterView_warmth=0x000035be;

    public static final int ImageSlider_iss_auto_cycle=0x000035bf;
    public static final int ImageSlider_iss_corner_radius=0x000035c0;
    public static final int ImageSlider_iss_delay=0x000035c1;
    public static final int ImageSlider_iss_error_image=0x000035c2;
    public static final int ImageSlider_iss_period=0x000035c3;
    public static final int ImageSlider_iss_placeholder=0x000035c4;
    public static final int ImageSlider_iss_selected_dot=0x000035c5;
    public static final int ImageSlider_iss_text_align=0x000035c6;
    public static final int ImageSlider_iss_title_background=0x000035c7;
    public static final int ImageSlider_iss_unselected_dot=0x000035c8;

    public static final int Insets_marginLeftSystemWindowInsets=0x000035c9;
    public static final int Insets_marginRightSystemWindowInsets=0x000035ca;
    public static final int Insets_marginTopSystemWindowInsets=0x000035cb;
    public static final int Insets_paddingBottomSystemWindowInsets=0x000035cc;
    public static final int Insets_paddingLeftSystemWindowInsets=0x000035cd;
    public static final int Insets_paddingRightSystemWindowInsets=0x000035ce;
    public static final int Insets_paddingTopSystemWindowInsets=0x000035cf;

    public static final int InstaDotView_dot_activeColor=0x000035d0;
    public static final int InstaDotView_dot_activeSize=0x000035d1;
    public static final int InstaDotView_dot_inactiveColor=0x000035d2;
    public static final int InstaDotView_dot_inactiveSize=0x000035d3;
    public static final int InstaDotView_dot_margin=0x000035d4;
    public static final int InstaDotView_dot_mediumSize=0x000035d5;
    public static final int InstaDotView_dot_smallSize=0x000035d6;
    public static final int InstaDotView_dots_visible=0x000035d7;

    /**
     * The android_ entries span 0x35d8 to 0x35e3 in this value order: alpha, transformPivotX,
     * transformPivotY, translationX, translationY, scaleX, scaleY, rotation, rotationX, rotationY,
     * translationZ, elevation. The unprefixed entries then follow listing order from 0x35e4.
     */
    public static final int KeyAttribute_android_alpha=0x000035d8;
    public static final int KeyAttribute_android_elevation=0x000035e3;
    public static final int KeyAttribute_android_rotation=0x000035df;
    public static final int KeyAttribute_android_rotationX=0x000035e0;
    public static final int KeyAttribute_android_rotationY=0x000035e1;
    public static final int KeyAttribute_android_scaleX=0x000035dd;
    public static final int KeyAttribute_android_scaleY=0x000035de;
    public static final int KeyAttribute_android_transformPivotX=0x000035d9;
    public static final int KeyAttribute_android_transformPivotY=0x000035da;
    public static final int KeyAttribute_android_translationX=0x000035db;
    public static final int KeyAttribute_android_translationY=0x000035dc;
    public static final int KeyAttribute_android_translationZ=0x000035e2;
    public static final int KeyAttribute_curveFit=0x000035e4;
    public static final int KeyAttribute_framePosition=0x000035e5;
    public static final int KeyAttribute_motionProgress=0x000035e6;
    public static final int KeyAttribute_motionTarget=0x000035e7;
    public static final int KeyAttribute_transformPivotTarget=0x000035e8;
    public static final int KeyAttribute_transitionEasing=0x000035e9;
    public static final int KeyAttribute_transitionPathRotate=0x000035ea;

    /**
     * This is the same value order as KeyAttribute without the two pivot entries. alpha is 0x35eb
     * and elevation is highest at 0x35f4, and the unprefixed names resume listing order at 0x35f5.
     */
    public static final int KeyCycle_android_alpha=0x000035eb;
    public static final int KeyCycle_android_elevation=0x000035f4;
    public static final int KeyCycle_android_rotation=0x000035f0;
    public static final int KeyCycle_android_rotationX=0x000035f1;
    public static final int KeyCycle_android_rotationY=0x000035f2;
    public static final int KeyCycle_android_scaleX=0x000035ee;
    public static final int KeyCycle_android_scaleY=0x000035ef;
    public static final int KeyCycle_android_translationX=0x000035ec;
    public static final int KeyCycle_android_translationY=0x000035ed;
    public static final int KeyCycle_android_translationZ=0x000035f3;
    public static final int KeyCycle_curveFit=0x000035f5;
    public static final int KeyCycle_framePosition=0x000035f6;
    public static final int KeyCycle_motionProgress=0x000035f7;
    public static final int KeyCycle_motionTarget=0x000035f8;
    public static final int KeyCycle_transitionEasing=0x000035f9;
    public static final int KeyCycle_transitionPathRotate=0x000035fa;
    public static final int KeyCycle_waveOffset=0x000035fb;
    public static final int KeyCycle_wavePeriod=0x000035fc;
    public static final int KeyCycle_wavePhase=0x000035fd;
    public static final int KeyCycle_waveShape=0x000035fe;
    public static final int KeyCycle_waveVariesBy=0x000035ff;

    public static final int KeyPosition_curveFit=0x00003600;
    public static final int KeyPosition_drawPath=0x00003601;
    public static final int KeyPosition_framePosition=0x00003602;
    public static final int KeyPosition_keyPositionType=0x00003603;
    public static final int KeyPosition_motionTarget=0x00003604;
    public static final int KeyPosition_pathMotionArc=0x00003605;
    public static final int KeyPosition_percentHeight=0x00003606;
    public static final int KeyPosition_percentWidth=0x00003607;
    public static final int KeyPosition_percentX=0x00003608;
    public static final int KeyPosition_percentY=0x00003609;
    public static final int KeyPosition_sizePercent=0x0000360a;
    public static final int KeyPosition_transitionEasing=0x0000360b;

    /**
     * This follows the KeyCycle pattern again. The android_ entries run from alpha 0x360c to
     * elevation 0x3615, and the rest count up in listing order from 0x3616 to 0x3620.
     */
    public static final int KeyTimeCycle_android_alpha=0x0000360c;
    public static final int KeyTimeCycle_android_elevation=0x00003615;
    public static final int KeyTimeCycle_android_rotation=0x00003611;
    public static final int KeyTimeCycle_android_rotationX=0x00003612;
    public static final int KeyTimeCycle_android_rotationY=0x00003613;
    public static final int KeyTimeCycle_android_scaleX=0x0000360f;
    public static final int KeyTimeCycle_android_scaleY=0x00003610;
    public static final int KeyTimeCycle_android_translationX=0x0000360d;
    public static final int KeyTimeCycle_android_translationY=0x0000360e;
    public static final int KeyTimeCycle_android_translationZ=0x00003614;
    public static final int KeyTimeCycle_curveFit=0x00003616;
    public static final int KeyTimeCycle_framePosition=0x00003617;
    public static final int KeyTimeCycle_motionProgress=0x00003618;
    public static final int KeyTimeCycle_motionTarget=0x00003619;
    public static final int KeyTimeCycle_transitionEasing=0x0000361a;
    public static final int KeyTimeCycle_transitionPathRotate=0x0000361b;
    public static final int KeyTimeCycle_waveDecay=0x0000361c;
    public static final int KeyTimeCycle_waveOffset=0x0000361d;
    public static final int KeyTimeCycle_wavePeriod=0x0000361e;
    public static final int KeyTimeCycle_wavePhase=0x0000361f;
    public static final int KeyTimeCycle_waveShape=0x00003620;
  
        /**
         * The values run without gaps from 0x38e7 (14567) to 0x3a39 (14905), which is 14905 -
         * 14567 + 1 = 339 values, one per constant, and no two names share a value. A new entry
         * given a value inside this range would collide with an existing one. This first block
         * covers 0x38e7 to 0x3914, which is 0x2d + 1 = 46 constants.
         */
        public static final int SmartMaterialSpinner_smsp_enableSearchHeader = 0x38e7;
        public static final int SmartMaterialSpinner_smsp_errorText = 0x38e8;
        public static final int SmartMaterialSpinner_smsp_errorTextAlignment = 0x38e9;
        public static final int SmartMaterialSpinner_smsp_errorTextColor = 0x38ea;
        public static final int SmartMaterialSpinner_smsp_errorTextSize = 0x38eb;
        public static final int SmartMaterialSpinner_smsp_floatingLabelColor = 0x38ec;
        public static final int SmartMaterialSpinner_smsp_floatingLabelSize = 0x38ed;
        public static final int SmartMaterialSpinner_smsp_floatingLabelText = 0x38ee;
        public static final int SmartMaterialSpinner_smsp_highlightColor = 0x38ef;
        public static final int SmartMaterialSpinner_smsp_hint = 0x38f0;
        public static final int SmartMaterialSpinner_smsp_hintColor = 0x38f1;
        public static final int SmartMaterialSpinner_smsp_hintSize = 0x38f2;
        public static final int SmartMaterialSpinner_smsp_isOutlined = 0x38f3;
        public static final int SmartMaterialSpinner_smsp_isReSelectable = 0x38f4;
        public static final int SmartMaterialSpinner_smsp_isRtl = 0x38f5;
        public static final int SmartMaterialSpinner_smsp_isSearchable = 0x38f6;
        public static final int SmartMaterialSpinner_smsp_itemColor = 0x38f7;
        public static final int SmartMaterialSpinner_smsp_itemListBackgroundColor = 0x38f8;
        public static final int SmartMaterialSpinner_smsp_itemListColor = 0x38f9;
        public static final int SmartMaterialSpinner_smsp_itemListHintBackgroundColor = 0x38fa;
        public static final int SmartMaterialSpinner_smsp_itemListHintColor = 0x38fb;
        public static final int SmartMaterialSpinner_smsp_itemSize = 0x38fc;
        public static final int SmartMaterialSpinner_smsp_itemView = 0x38fd;
        public static final int SmartMaterialSpinner_smsp_multilineError = 0x38fe;
        public static final int SmartMaterialSpinner_smsp_nbErrorLine = 0x38ff;
        public static final int SmartMaterialSpinner_smsp_outlinedBoxColor = 0x3900;
        public static final int SmartMaterialSpinner_smsp_outlinedBoxRadius = 0x3901;
        public static final int SmartMaterialSpinner_smsp_outlinedHintPadding = 0x3902;
        public static final int SmartMaterialSpinner_smsp_outlinedHintStartX = 0x3903;
        public static final int SmartMaterialSpinner_smsp_outlinedStrokeWidth = 0x3904;
        public static final int SmartMaterialSpinner_smsp_paddingLeftRight = 0x3905;
        public static final int SmartMaterialSpinner_smsp_searchBackgroundColor = 0x3906;
        public static final int SmartMaterialSpinner_smsp_searchDropdownView = 0x3907;
        public static final int SmartMaterialSpinner_smsp_searchFilterColor = 0x3908;
        public static final int SmartMaterialSpinner_smsp_searchHeaderBackgroundColor = 0x3909;
        public static final int SmartMaterialSpinner_smsp_searchHeaderText = 0x390a;
        public static final int SmartMaterialSpinner_smsp_searchHeaderTextColor = 0x390b;
        public static final int SmartMaterialSpinner_smsp_searchHint = 0x390c;
        public static final int SmartMaterialSpinner_smsp_searchHintColor = 0x390d;
        public static final int SmartMaterialSpinner_smsp_searchTextColor = 0x390e;
        public static final int SmartMaterialSpinner_smsp_selectedItemListColor = 0x390f;
        public static final int SmartMaterialSpinner_smsp_showDropdownHint = 0x3910;
        public static final int SmartMaterialSpinner_smsp_showKeyboardOnStart = 0x3911;
        public static final int SmartMaterialSpinner_smsp_typeface = 0x3912;
        public static final int SmartMaterialSpinner_smsp_underlineColor = 0x3913;
        public static final int SmartMaterialSpinner_smsp_underlineSize = 0x3914;
        /**
         * Numeric order here does not follow name order. android_maxWidth is 0x3918, one below
         * actionTextColorAlpha at 0x3919. Sorting or renumbering these lines by name would change
         * which value each name carries.
         */
        public static final int SnackbarLayout_actionTextColorAlpha = 0x3919;
        public static final int SnackbarLayout_android_maxWidth = 0x3918;
        public static final int SnackbarLayout_animationMode = 0x391a;
        public static final int SnackbarLayout_backgroundOverlayColorAlpha = 0x391b;
        public static final int SnackbarLayout_backgroundTint = 0x391c;
        public static final int SnackbarLayout_backgroundTintMode = 0x391d;
        public static final int SnackbarLayout_elevation = 0x391e;
        public static final int SnackbarLayout_maxActionInlineWidth = 0x391f;
        /**
         * The Snackbar_ constants take 0x3915 to 0x3917, just below the SnackbarLayout_ block that
         * starts at 0x3918, even though they are listed after it. The value, not the line
         * position, ties a name to its slot.
         */
        public static final int Snackbar_snackbarButtonStyle = 0x3915;
        public static final int Snackbar_snackbarStyle = 0x3916;
        public static final int Snackbar_snackbarTextViewStyle = 0x3917;
        public static final int Spinner_android_dropDownWidth = 0x3923;
        /**
         * android_entries holds the lowest Spinner_ value, 0x3920. android_dropDownWidth (0x3923)
         * comes after android_prompt (0x3922), so the Spinner_ range 0x3920 to 0x3924 is not
         * ordered by name.
         */
        public static final int Spinner_android_entries = 0x3920;
        public static final int Spinner_android_popupBackground = 0x3921;
        public static final int Spinner_android_prompt = 0x3922;
        public static final int Spinner_popupTheme = 0x3924;
        public static final int SpringDotsIndicator_dampingRatio = 0x3925;
        public static final int SpringDotsIndicator_dotsColor = 0x3926;
        public static final int SpringDotsIndicator_dotsCornerRadius = 0x3927;
        public static final int SpringDotsIndicator_dotsSize = 0x3928;
        public static final int SpringDotsIndicator_dotsSpacing = 0x3929;
        public static final int SpringDotsIndicator_dotsStrokeColor = 0x392a;
        public static final int SpringDotsIndicator_dotsStrokeWidth = 0x392b;
        public static final int SpringDotsIndicator_stiffness = 0x392c;
        public static final int StateListDrawableItem_android_drawable = 0x3935;
        public static final int StateListDrawable_android_constantSize = 0x3932;
        public static final int StateListDrawable_android_dither = 0x392f;
        public static final int StateListDrawable_android_enterFadeDuration = 0x3933;
        public static final int StateListDrawable_android_exitFadeDuration = 0x3934;
        public static final int StateListDrawable_android_variablePadding = 0x3931;
        public static final int StateListDrawable_android_visible = 0x3930;
        public static final int StateSet_defaultState = 0x3936;
        /**
         * State_ (0x392d, 0x392e) comes before StateListDrawable_ (0x392f to 0x3934),
         * StateListDrawableItem_ (0x3935) and StateSet_ (0x3936) numerically, while it is listed
         * after them. These are four separate groups that share a leading word; each has its own
         * contiguous slice.
         */
        public static final int State_android_id = 0x392d;
        public static final int State_constraints = 0x392e;
        public static final int StepperIndicator_stpi_animDuration = 0x3937;
        public static final int StepperIndicator_stpi_bottomIndicatorHeight = 0x3938;
        public static final int StepperIndicator_stpi_bottomIndicatorMarginTop = 0x3939;
        public static final int StepperIndicator_stpi_bottomIndicatorWidth = 0x393a;
        public static final int StepperIndicator_stpi_circleColor = 0x393b;
        public static final int StepperIndicator_stpi_circleRadius = 0x393c;
        public static final int StepperIndicator_stpi_circleStrokeWidth = 0x393d;
        public static final int StepperIndicator_stpi_doneIconDrawable = 0x393e;
        public static final int StepperIndicator_stpi_indicatorColor = 0x393f;
        public static final int StepperIndicator_stpi_indicatorRadius = 0x3940;
        public static final int StepperIndicator_stpi_labelColor = 0x3941;
        public static final int StepperIndicator_stpi_labelMarginTop = 0x3942;
        public static final int StepperIndicator_stpi_labelSize = 0x3943;
        public static final int StepperIndicator_stpi_labels = 0x3944;
        public static final int StepperIndicator_stpi_lineColor = 0x3945;
        public static final int StepperIndicator_stpi_lineDoneColor = 0x3946;
        public static final int StepperIndicator_stpi_lineMargin = 0x3947;
        public static final int StepperIndicator_stpi_lineStrokeWidth = 0x3948;
        public static final int StepperIndicator_stpi_showDoneIcon = 0x3949;
        public static final int StepperIndicator_stpi_showLabels = 0x394a;
        public static final int StepperIndicator_stpi_showStepNumberInstead = 0x394b;
        public static final int StepperIndicator_stpi_stepCount = 0x394c;
        public static final int StepperIndicator_stpi_stepsCircleColors = 0x394d;
        public static final int StepperIndicator_stpi_stepsIndicatorColors = 0x394e;
        public static final int StepperIndicator_stpi_useBottomIndicator = 0x394f;
        public static final int StepperIndicator_stpi_useBottomIndicatorWithStepColors = 0x3950;
        /**
         * StyledPlayerControlView_ spans 0x3951 to 0x396b (27 values), and StyledPlayerView_
         * follows directly at 0x396c. Adding to the first block without moving the second would
         * overlap it.
         */
        public static final int StyledPlayerControlView_ad_marker_color = 0x3951;
        public static final int StyledPlayerControlView_ad_marker_width = 0x3952;
        public static final int StyledPlayerControlView_animation_enabled = 0x3953;
        public static final int StyledPlayerControlView_bar_height = 0x3954;
        public static final int StyledPlayerControlView_buffered_color = 0x3955;
        public static final int StyledPlayerControlView_controller_layout_id = 0x3956;
        public static final int StyledPlayerControlView_fastforward_increment = 0x3957;
        public static final int StyledPlayerControlView_played_ad_marker_color = 0x3958;
        public static final int StyledPlayerControlView_played_color = 0x3959;
        public static final int StyledPlayerControlView_repeat_toggle_modes = 0x395a;
        public static final int StyledPlayerControlView_rewind_increment = 0x395b;
        public static final int StyledPlayerControlView_scrubber_color = 0x395c;
        public static final int StyledPlayerControlView_scrubber_disabled_size = 0x395d;
        public static final int StyledPlayerControlView_scrubber_dragged_size = 0x395e;
        public static final int StyledPlayerControlView_scrubber_drawable = 0x395f;
        public static final int StyledPlayerControlView_scrubber_enabled_size = 0x3960;
        public static final int StyledPlayerControlView_show_fastforward_button = 0x3961;
        public static final int StyledPlayerControlView_show_next_button = 0x3962;
        public static final int StyledPlayerControlView_show_previous_button = 0x3963;
        public static final int StyledPlayerControlView_show_rewind_button = 0x3964;
        public static final int StyledPlayerControlView_show_shuffle_button = 0x3965;
        public static final int StyledPlayerControlView_show_subtitle_button = 0x3966;
        public static final int StyledPlayerControlView_show_timeout = 0x3967;
        public static final int StyledPlayerControlView_show_vr_button = 0x3968;
        public static final int StyledPlayerControlView_time_bar_min_update_interval = 0x3969;
        public static final int StyledPlayerControlView_touch_target_height = 0x396a;
        public static final int StyledPlayerControlView_unplayed_color = 0x396b;
        /**
         * StyledPlayerView_ repeats many suffixes of StyledPlayerControlView_ with different
         * values. For example, ad_marker_color is 0x3951 there and 0x396c here, so a constant from
         * one prefix cannot stand in for the same suffix under the other.
         */
        public static final int StyledPlayerView_ad_marker_color = 0x396c;
        public static final int StyledPlayerView_ad_marker_width = 0x396d;
        public static final int StyledPlayerView_animation_enabled = 0x396e;
        public static final int StyledPlayerView_auto_show = 0x396f;
        public static final int StyledPlayerView_bar_height = 0x3970;
        public static final int StyledPlayerView_buffered_color = 0x3971;
        public static final int StyledPlayerView_controller_layout_id = 0x3972;
        public static final int StyledPlayerView_default_artwork = 0x3973;
        public static final int StyledPlayerView_fastforward_increment = 0x3974;
        public static final int StyledPlayerView_hide_during_ads = 0x3975;
        public static final int StyledPlayerView_hide_on_touch = 0x3976;
        public static final int StyledPlayerView_keep_content_on_player_reset = 0x3977;
        public static final int StyledPlayerView_played_ad_marker_color = 0x3978;
        public static final int StyledPlayerView_played_color = 0x3979;
        public static final int StyledPlayerView_player_layout_id = 0x397a;
        public static final int StyledPlayerView_repeat_toggle_modes = 0x397b;
        public static final int StyledPlayerView_resize_mode = 0x397c;
        public static final int StyledPlayerView_rewind_increment = 0x397d;
        public static final int StyledPlayerView_scrubber_color = 0x397e;
        public static final int StyledPlayerView_scrubber_disabled_size = 0x397f;
        public static final int StyledPlayerView_scrubber_dragged_size = 0x3980;
        public static final int StyledPlayerView_scrubber_drawable = 0x3981;
        public static final int StyledPlayerView_scrubber_enabled_size = 0x3982;
        public static final int StyledPlayerView_show_buffering = 0x3983;
        public static final int StyledPlayerView_show_shuffle_button = 0x3984;
        public static final int StyledPlayerView_show_subtitle_button = 0x3985;
        public static final int StyledPlayerView_show_timeout = 0x3986;
        public static final int StyledPlayerView_show_vr_button = 0x3987;
        public static final int StyledPlayerView_shutter_background_color = 0x3988;
        public static final int StyledPlayerView_surface_type = 0x3989;
        public static final int StyledPlayerView_time_bar_min_update_interval = 0x398a;
        public static final int StyledPlayerView_touch_target_height = 0x398b;
        public static final int StyledPlayerView_unplayed_color = 0x398c;
        public static final int StyledPlayerView_use_artwork = 0x398d;
        public static final int StyledPlayerView_use_controller = 0x398e;
        public static final int StyledPlayerView_use_sensor_rotation = 0x398f;
        public static final int SwipeRevealLayout_dragEdge = 0x3990;
        public static final int SwipeRevealLayout_flingVelocity = 0x3991;
        public static final int SwipeRevealLayout_minDistRequestDisallowParent = 0x3992;
        public static final int SwipeRevealLayout_mode = 0x3993;
        public static final int SwipyRefreshLayout_srl_direction = 0x3994;
        public static final int SwitchButton_sb_background = 0x3995;
        public static final int SwitchButton_sb_border_width = 0x3996;
        public static final int SwitchButton_sb_button_color = 0x3997;
        public static final int SwitchButton_sb_checked = 0x3998;
        public static final int SwitchButton_sb_checked_color = 0x3999;
        public static final int SwitchButton_sb_checkline_color = 0x399a;
        public static final int SwitchButton_sb_checkline_width = 0x399b;
        public static final int SwitchButton_sb_effect_duration = 0x399c;
        public static final int SwitchButton_sb_enable_effect = 0x399d;
        public static final int SwitchButton_sb_shadow_color = 0x399e;
        public static final int SwitchButton_sb_shadow_effect = 0x399f;
        public static final int SwitchButton_sb_shadow_offset = 0x39a0;
        public static final int SwitchButton_sb_shadow_radius = 0x39a1;
        public static final int SwitchButton_sb_show_indicator = 0x39a2;
        public static final int SwitchButton_sb_uncheck_color = 0x39a3;
        public static final int SwitchButton_sb_uncheckcircle_color = 0x39a4;
        public static final int SwitchButton_sb_uncheckcircle_radius = 0x39a5;
        public static final int SwitchButton_sb_uncheckcircle_width = 0x39a6;
        public static final int SwitchCompat_android_textOff = 0x39a8;
        /**
         * android_textOn is 0x39a7 and android_textOff is 0x39a8, the reverse of their listed
         * order. The unprefixed SwitchCompat_ names continue from 0x39a9 up to 0x39b4.
         */
        public static final int SwitchCompat_android_textOn = 0x39a7;
        public static final int SwitchCompat_android_thumb = 0x39a9;
        public static final int SwitchCompat_showText = 0x39aa;
        public static final int SwitchCompat_splitTrack = 0x39ab;
        public static final int SwitchCompat_switchMinWidth = 0x39ac;
        public static final int SwitchCompat_switchPadding = 0x39ad;
        public static final int SwitchCompat_switchTextAppearance = 0x39ae;
        public static final int SwitchCompat_thumbTextPadding = 0x39af;
        public static final int SwitchCompat_thumbTint = 0x39b0;
        public static final int SwitchCompat_thumbTintMode = 0x39b1;
        public static final int SwitchCompat_track = 0x39b2;
        public static final int SwitchCompat_trackTint = 0x39b3;
        public static final int SwitchCompat_trackTintMode = 0x39b4;
        public static final int SwitchMaterial_useMaterialThemeColors = 0x39b5;
        public static final int TabItem_android_icon = 0x39b6;
        public static final int TabItem_android_layout = 0x39b7;
        public static final int TabItem_android_text = 0x39b8;
        public static final int TabLayout_tabBackground = 0x39b9;
        public static final int TabLayout_tabContentStart = 0x39ba;
        public static final int TabLayout_tabGravity = 0x39bb;
        public static final int TabLayout_tabIconTint = 0x39bc;
        public static final int TabLayout_tabIconTintMode = 0x39bd;
        public static final int TabLayout_tabIndicator = 0x39be;
        public static final int TabLayout_tabIndicatorAnimationDuration = 0x39bf;
        public static final int TabLayout_tabIndicatorAnimationMode = 0x39c0;
        public static final int TabLayout_tabIndicatorColor = 0x39c1;
        public static final int TabLayout_tabIndicatorFullWidth = 0x39c2;
        public static final int TabLayout_tabIndicatorGravity = 0x39c3;
        public static final int TabLayout_tabIndicatorHeight = 0x39c4;
        public static final int TabLayout_tabInlineLabel = 0x39c5;
        public static final int TabLayout_tabMaxWidth = 0x39c6;
        public static final int TabLayout_tabMinWidth = 0x39c7;
        public static final int TabLayout_tabMode = 0x39c8;
        public static final int TabLayout_tabPadding = 0x39c9;
        public static final int TabLayout_tabPaddingBottom = 0x39ca;
        public static final int TabLayout_tabPaddingEnd = 0x39cb;
        public static final int TabLayout_tabPaddingStart = 0x39cc;
        public static final int TabLayout_tabPaddingTop = 0x39cd;
        public static final int TabLayout_tabRippleColor = 0x39ce;
        public static final int TabLayout_tabSelectedTextColor = 0x39cf;
        public static final int TabLayout_tabTextAppearance = 0x39d0;
        public static final int TabLayout_tabTextColor = 0x39d1;
        public static final int TabLayout_tabUnboundedRipple = 0x39d2;
        /**
         * Within TextAppearance_ the android_ names fill 0x39d3 to 0x39de and the unprefixed names
         * follow from 0x39df. android_fontFamily (0x39dd) and fontFamily (0x39df) are distinct
         * constants and cannot be swapped for each other.
         */
        public static final int TextAppearance_android_fontFamily = 0x39dd;
        public static final int TextAppearance_android_shadowColor = 0x39d9;
        public static final int TextAppearance_android_shadowDx = 0x39da;
        public static final int TextAppearance_android_shadowDy = 0x39db;
        public static final int TextAppearance_android_shadowRadius = 0x39dc;
        public static final int TextAppearance_android_textColor = 0x39d6;
        public static final int TextAppearance_android_textColorHint = 0x39d7;
        public static final int TextAppearance_android_textColorLink = 0x39d8;
        public static final int TextAppearance_android_textFontWeight = 0x39de;
        public static final int TextAppearance_android_textSize = 0x39d3;
        public static final int TextAppearance_android_textStyle = 0x39d5;
        public static final int TextAppearance_android_typeface = 0x39d4;
        public static final int TextAppearance_fontFamily = 0x39df;
        public static final int TextAppearance_fontVariationSettings = 0x39e0;
        public static final int TextAppearance_textAllCaps = 0x39e1;
        public static final int TextAppearance_textLocale = 0x39e2;
        /**
         * This block splits the same way as TextAppearance_: android_ names take 0x39e3 to 0x39eb
         * and the rest take 0x39ec to 0x39f0. android_fontFamily here (0x39eb) differs from
         * TextAppearance_android_fontFamily (0x39dd), so a shared suffix never means a shared
         * value.
         */
        public static final int TextEffects_android_fontFamily = 0x39eb;
        public static final int TextEffects_android_shadowColor = 0x39e7;
        public static final int TextEffects_android_shadowDx = 0x39e8;
        public static final int TextEffects_android_shadowDy = 0x39e9;
        public static final int TextEffects_android_shadowRadius = 0x39ea;
        public static final int TextEffects_android_text = 0x39e6;
        public static final int TextEffects_android_textSize = 0x39e3;
        public static final int TextEffects_android_textStyle = 0x39e5;
        public static final int TextEffects_android_typeface = 0x39e4;
        public static final int TextEffects_borderRound = 0x39ec;
        public static final int TextEffects_borderRoundPercent = 0x39ed;
        public static final int TextEffects_textFillColor = 0x39ee;
        public static final int TextEffects_textOutlineColor = 0x39ef;
        public static final int TextEffects_textOutlineThickness = 0x39f0;
        public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 0x39f1;
        /**
         * The android_ names hold the lowest TextInputLayout_ values, 0x39f2 to 0x39f8, but not in
         * name order. android_enabled is 0x39f2, android_textColorHint 0x39f3 and android_maxWidth
         * 0x39f4; the unprefixed names start at 0x39f9.
         */
        public static final int TextInputLayout_android_enabled = 0x39f2;
        public static final int TextInputLayout_android_hint = 0x39f6;
        public static final int TextInputLayout_android_maxEms = 0x39f7;
        public static final int TextInputLayout_android_maxWidth = 0x39f4;
        public static final int TextInputLayout_android_minEms = 0x39f8;
        public static final int TextInputLayout_android_minWidth = 0x39f5;
        public static final int TextInputLayout_android_textColorHint = 0x39f3;
        public static final int TextInputLayout_boxBackgroundColor = 0x39f9;
        public static final int TextInputLayout_boxBackgroundMode = 0x39fa;
        public static final int TextInputLayout_boxCollapsedPaddingTop = 0x39fb;
        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 0x39fc;
        public static final int TextInputLayout_boxCornerRadiusBottomStart = 0x39fd;
        public static final int TextInputLayout_boxCornerRadiusTopEnd = 0x39fe;
        public static final int TextInputLayout_boxCornerRadiusTopStart = 0x39ff;
        public static final int TextInputLayout_boxStrokeColor = 0x3a00;
        public static final int TextInputLayout_boxStrokeErrorColor = 0x3a01;
        public static final int TextInputLayout_boxStrokeWidth = 0x3a02;
        public static final int TextInputLayout_boxStrokeWidthFocused = 0x3a03;
        public static final int TextInputLayout_counterEnabled = 0x3a04;
        public static final int TextInputLayout_counterMaxLength = 0x3a05;
        public static final int TextInputLayout_counterOverflowTextAppearance = 0x3a06;
        public static final int TextInputLayout_counterOverflowTextColor = 0x3a07;
        public static final int TextInputLayout_counterTextAppearance = 0x3a08;
        public static final int TextInputLayout_counterTextColor = 0x3a09;
        public static final int TextInputLayout_endIconCheckable = 0x3a0a;
        public static final int TextInputLayout_endIconContentDescription = 0x3a0b;
        public static final int TextInputLayout_endIconDrawable = 0x3a0c;
        public static final int TextInputLayout_endIconMode = 0x3a0d;
        public static final int TextInputLayout_endIconTint = 0x3a0e;
        public static final int TextInputLayout_endIconTintMode = 0x3a0f;
        public static final int TextInputLayout_errorContentDescription = 0x3a10;
        public static final int TextInputLayout_errorEnabled = 0x3a11;
        public static final int TextInputLayout_errorIconDrawable = 0x3a12;
        public static final int TextInputLayout_errorIconTint = 0x3a13;
        public static final int TextInputLayout_errorIconTintMode = 0x3a14;
        public static final int TextInputLayout_errorTextAppearance = 0x3a15;
        public static final int TextInputLayout_errorTextColor = 0x3a16;
        public static final int TextInputLayout_expandedHintEnabled = 0x3a17;
        public static final int TextInputLayout_helperText = 0x3a18;
        public static final int TextInputLayout_helperTextEnabled = 0x3a19;
        public static final int TextInputLayout_helperTextTextAppearance = 0x3a1a;
        public static final int TextInputLayout_helperTextTextColor = 0x3a1b;
        public static final int TextInputLayout_hintAnimationEnabled = 0x3a1c;
        public static final int TextInputLayout_hintEnabled = 0x3a1d;
        public static final int TextInputLayout_hintTextAppearance = 0x3a1e;
        public static final int TextInputLayout_hintTextColor = 0x3a1f;
        public static final int TextInputLayout_passwordToggleContentDescription = 0x3a20;
        public static final int TextInputLayout_passwordToggleDrawable = 0x3a21;
        public static final int TextInputLayout_passwordToggleEnabled = 0x3a22;
        public static final int TextInputLayout_passwordToggleTint = 0x3a23;
        public static final int TextInputLayout_passwordToggleTintMode = 0x3a24;
        public static final int TextInputLayout_placeholderText = 0x3a25;
        public static final int TextInputLayout_placeholderTextAppearance = 0x3a26;
        public static final int TextInputLayout_placeholderTextColor = 0x3a27;
        public static final int TextInputLayout_prefixText = 0x3a28;
        public static final int TextInputLayout_prefixTextAppearance = 0x3a29;
        public static final int TextInputLayout_prefixTextColor = 0x3a2a;
        public static final int TextInputLayout_shapeAppearance = 0x3a2b;
        public static final int TextInputLayout_shapeAppearanceOverlay = 0x3a2c;
        public static final int TextInputLayout_startIconCheckable = 0x3a2d;
        public static final int TextInputLayout_startIconContentDescription = 0x3a2e;
        public static final int TextInputLayout_startIconDrawable = 0x3a2f;
        public static final int TextInputLayout_startIconTint = 0x3a30;
        public static final int TextInputLayout_startIconTintMode = 0x3a31;
        public static final int TextInputLayout_suffixText = 0x3a32;
        public static final int TextInputLayout_suffixTextAppearance = 0x3a33;
        public static final int TextInputLayout_suffixTextColor = 0x3a34;
        public static final int ThemeEnforcement_android_textAppearance = 0x3a35;
        public static final int ThemeEnforcement_enforceMaterialTheme = 0x3a36;
        public static final int ThemeEnforcement_enforceTextAppearance = 0x3a37;
        /**
         * Themes_ takes the last two values, 0x3a38 and 0x3a39, which form the top of the range.
         */
        public static final int Themes_PagerIndicatorStyle = 0x3a38;
        public static final int Themes_SliderStyle = 0x3a39;
    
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
    
        public static final int Widget_MaterialComponents_LinearProgressIndicator=12421;
        public static final int Widget_MaterialComponents_MaterialButtonToggleGroup=12422;
        public static final int Widget_MaterialComponents_MaterialCalendar=12423;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day=12424;
        /**
         * The numbers in this group do not follow the listing order. Day is 12424, and
         * Day_Invalid, Day_Selected and Day_Today take 12425 to 12427. Only then do DayOfWeekLabel
         * and DayTextView get 12428 and 12429. The numbering treats the underscore suffix as
         * sorting before any letter. The listing sorts it after capitals, because '_' is 95 in
         * ASCII while 'O' and 'T' are 79 and 84. Code that expects a field's number to be one more
         * than the field above it is wrong here.
         */
        public static final int Widget_MaterialComponents_MaterialCalendar_DayOfWeekLabel=12428;
        public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView=12429;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid=12425;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected=12426;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today=12427;
        public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen=12430;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderCancelButton=12431;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton=12432;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider=12433;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout=12434;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection=12435;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen=12436;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle=12437;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton=12438;
        public static final int Widget_MaterialComponents_MaterialCalendar_Item=12439;
        public static final int Widget_MaterialComponents_MaterialCalendar_MonthNavigationButton=12440;
        public static final int Widget_MaterialComponents_MaterialCalendar_MonthTextView=12441;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year=12442;
        /**
         * This group splits the same way as the Day group. Year is 12442 and Year_Selected and
         * Year_Today are 12443 and 12444. YearNavigationButton is listed above those two but comes
         * last at 12445.
         */
        public static final int Widget_MaterialComponents_MaterialCalendar_YearNavigationButton=12445;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected=12443;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today=12444;
        public static final int Widget_MaterialComponents_MaterialDivider=12446;
        public static final int Widget_MaterialComponents_NavigationRailView=12447;
        public static final int Widget_MaterialComponents_NavigationRailView_Colored=12448;
        public static final int Widget_MaterialComponents_NavigationRailView_Colored_Compact=12449;
        public static final int Widget_MaterialComponents_NavigationRailView_Compact=12450;
        public static final int Widget_MaterialComponents_NavigationRailView_PrimarySurface=12451;
        public static final int Widget_MaterialComponents_NavigationView=12452;
        public static final int Widget_MaterialComponents_PopupMenu=12453;
        public static final int Widget_MaterialComponents_PopupMenu_ContextMenu=12454;
        public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow=12455;
        public static final int Widget_MaterialComponents_PopupMenu_Overflow=12456;
        public static final int Widget_MaterialComponents_ProgressIndicator=12457;
        public static final int Widget_MaterialComponents_ShapeableImageView=12458;
        public static final int Widget_MaterialComponents_Slider=12459;
        public static final int Widget_MaterialComponents_Snackbar=12460;
        public static final int Widget_MaterialComponents_Snackbar_FullWidth=12461;
        public static final int Widget_MaterialComponents_Snackbar_TextView=12462;
        public static final int Widget_MaterialComponents_TabLayout=12463;
        public static final int Widget_MaterialComponents_TabLayout_Colored=12464;
        public static final int Widget_MaterialComponents_TabLayout_PrimarySurface=12465;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox=12466;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense=12467;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox=12468;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense=12469;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox=12470;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense=12471;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu=12472;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu=12473;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox=12474;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense=12475;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu=12476;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu=12477;
        public static final int Widget_MaterialComponents_TextView=12478;
        public static final int Widget_MaterialComponents_TimePicker=12479;
        public static final int Widget_MaterialComponents_TimePicker_Button=12480;
        public static final int Widget_MaterialComponents_TimePicker_Clock=12481;
        public static final int Widget_MaterialComponents_TimePicker_Display=12482;
        public static final int Widget_MaterialComponents_TimePicker_Display_Divider=12483;
        public static final int Widget_MaterialComponents_TimePicker_Display_HelperText=12484;
        public static final int Widget_MaterialComponents_TimePicker_Display_TextInputEditText=12485;
        public static final int Widget_MaterialComponents_TimePicker_Display_TextInputLayout=12486;
        public static final int Widget_MaterialComponents_TimePicker_ImageButton=12487;
        public static final int Widget_MaterialComponents_TimePicker_ImageButton_ShapeAppearance=12488;
        public static final int Widget_MaterialComponents_Toolbar=12489;
        public static final int Widget_MaterialComponents_Toolbar_Primary=12490;
        public static final int Widget_MaterialComponents_Toolbar_PrimarySurface=12491;
        public static final int Widget_MaterialComponents_Toolbar_Surface=12492;
        public static final int Widget_MaterialComponents_Tooltip=12493;
        public static final int Widget_Support_CoordinatorLayout=12494;
        public static final int Widget_PelsaVik_AppWidget_Container=12495;
        public static final int Widget_PelsaVik_AppWidget_InnerView=12496;
        public static final int ZikirDialog=12497;
        public static final int ZikirDialogSecond=12498;
        /**
         * ZikirDialog and ZikirDialogSecond come before this entry for the same ASCII reason as
         * Mobile_no in the text class. alRajhi at 12499 begins the run of lowercase names, which
         * continues through zxing_CaptureTheme at 12531.
         */
        public static final int alRajhi=12499;
        public static final int amu_Bubble_TextAppearance_Dark=12500;
        public static final int amu_Bubble_TextAppearance_Light=12501;
        public static final int amu_ClusterIcon_TextAppearance=12502;
        public static final int bt_base_textview=12503;
        public static final int bt_card_form_field=12504;
        public static final int bt_card_form_icon=12505;
        public static final int bt_expiration_date_dialog_dark=12506;
        public static final int bt_expiration_date_dialog_grid_view=12507;
        public static final int bt_expiration_date_dialog_label=12508;
        public static final int bt_expiration_date_dialog_light=12509;
        public static final int bt_expiration_date_dialog_sheet=12510;
        public static final int bt_expiration_date_dialog_sheet_animation=12511;
        public static final int bt_expiration_date_dialog_year_grid_view=12512;
        public static final int bt_field_container=12513;
        public static final int bt_text_input_layout=12514;
        public static final int circleImageView=12515;
        public static final int dialogFilterSurah=12516;
        public static final int dialogFilterSurahs=12517;
        public static final int dialogFilterSurahsMushaf=12518;
        public static final int dialogReciterPlayer=12519;
        public static final int hisnulDialog=12520;
        public static final int imageViewDialog=12521;
        public static final int imageViewTabarruDialog=12522;
        public static final int ios_dialog_style=12523;
        public static final int ios_sheet_anim=12524;
        public static final int ios_sheet_style=12525;
        public static final int membershipDialogss=12526;
        public static final int miniGameDialog=12527;
        public static final int profileUpdate=12528;
        public static final int settingDialog=12529;
        public static final int spinner_state=12530;
        public static final int zxing_CaptureTheme=12531;
    }



    /**
     * Text entries are listed by name in ASCII order and numbered consecutively from 8685 to 8978
     * with no gaps, so a name placed in the middle has no free number of its own. The lowercase
     * class name is distinct from java.lang.String because Java names are case sensitive. Inside
     * R2, the simple name string refers to this nested class.
     */
    public static final class string {

        /**
         * Listed first and given the lowest number in this class because capital letters sort
         * before lowercase ones in ASCII: 'M' is 77 and 'a' is 97.
         */
        public static final int Mobile_no=8685;
        public static final int aar_paused=8686;
        public static final int aar_playing=8687;
        public static final int aar_recording=8688;
        public static final int aar_save=8689;
        public static final int abc_action_bar_home_description=8690;
        public static final int abc_action_bar_up_description=8691;
        public static final int abc_action_menu_overflow_description=8692;
        public static final int abc_action_mode_done=8693;
        public static final int abc_activity_chooser_view_see_all=8694;
        public static final int abc_activitychooserview_choose_application=8695;
        public static final int abc_capital_off=8696;
        public static final int abc_capital_on=8697;
        public static final int abc_menu_alt_shortcut_label=8698;
        public static final int abc_menu_ctrl_shortcut_label=8699;
        public static final int abc_menu_delete_shortcut_label=8700;
        public static final int abc_menu_enter_shortcut_label=8701;
        public static final int abc_menu_function_shortcut_label=8702;
        public static final int abc_menu_meta_shortcut_label=8703;
        public static final int abc_menu_shift_shortcut_label=8704;
        public static final int abc_menu_space_shortcut_label=8705;
        public static final int abc_menu_sym_shortcut_label=8706;
        public static final int abc_prepend_shortcut_label=8707;
        public static final int abc_search_hint=8708;
        public static final int abc_searchview_description_clear=8709;
        public static final int abc_searchview_description_query=8710;
        public static final int abc_searchview_description_search=8711;
        public static final int abc_searchview_description_submit=8712;
        public static final int abc_searchview_description_voice=8713;
        public static final int abc_shareactionprovider_share_with=8714;
        public static final int abc_shareactionprovider_share_with_application=8715;
        public static final int abc_toolbar_collapse_description=8716;
        public static final int action_settings=8717;
        public static final int addCard=8718;
        public static final int add_widget=8719;
        public static final int address=8720;
        public static final int address_et=8721;
        public static final int al_quran_lan=8722;
        /**
         * The seven language suffixes ar, en, id, ms, ta, tk and zh sit next to each other in this
         * order in both groups that use them. Each variant is therefore the _ar number plus 0 to
         * 6: here 8723 is ar and 8729 is zh.
         */
        public static final int al_quran_select_reciter_ar=8723;
        public static final int al_quran_select_reciter_en=8724;
        public static final int al_quran_select_reciter_id=8725;
        public static final int al_quran_select_reciter_ms=8726;
        public static final int al_quran_select_reciter_ta=8727;
        public static final int al_quran_select_reciter_tk=8728;
        public static final int al_quran_select_reciter_zh=8729;
        public static final int all_countries=8730;
        public static final int androidx_startup=8731;
        public static final int app_name=8732;
        public static final int app_widget_description=8733;
        public static final int appbar_scrolling_view_behavior=8734;
        public static final int appwidget_text=8735;
        public static final int av_app_name=8736;
        /**
         * This group uses the same seven-suffix layout as the reciter group. bank_islam_ar is 8737
         * and bank_islam_zh is 8743, an offset of 6.
         */
        public static final int bank_islam_ar=8737;
        public static final int bank_islam_en=8738;
        public static final int bank_islam_id=8739;
        public static final int bank_islam_ms=8740;
        public static final int bank_islam_ta=8741;
        public static final int bank_islam_tk=8742;
        public static final int bank_islam_zh=8743;
        public static final int bottom_sheet_behavior=8744;
        public static final int bottomsheet_action_expand_halfway=8745;
        public static final int browser_back_button=8746;
        public static final int browser_close_button=8747;
        public static final int browser_forward_button=8748;
        public static final int browser_padlock_icon=8749;
        public static final int browser_subtitle=8750;
        public static final int browser_title=8751;
        public static final int bt_card_number_invalid=8752;
        public static final int bt_card_number_required=8753;
        public static final int bt_cardholder_name_required=8754;
        public static final int bt_cid=8755;
        public static final int bt_country_code_required=8756;
        public static final int bt_cvc=8757;
        public static final int bt_cvn=8758;
        public static final int bt_cvv=8759;
        public static final int bt_cvv_invalid=8760;
        public static final int bt_cvv_required=8761;
        public static final int bt_expiration_invalid=8762;
        public static final int bt_expiration_required=8763;
        public static final int bt_form_hint_card_number=8764;
        public static final int bt_form_hint_cardholder_name=8765;
        public static final int bt_form_hint_country_code=8766;
        public static final int bt_form_hint_cvv=8767;
        public static final int bt_form_hint_expiration=8768;
        public static final int bt_form_hint_mobile_number=8769;
        public static final int bt_form_hint_postal_code=8770;
        public static final int bt_mobile_number_required=8771;
        public static final int bt_month=8772;
        public static final int bt_postal_code_required=8773;
        public static final int bt_save_card_checkbox_name=8774;
        public static final int bt_year=8775;
        public static final int calculate_zakat=8776;
        public static final int card_holder_name_sample=8777;
        public static final int character_counter_content_description=8778;
        public static final int character_counter_overflowed_content_description=8779;
        public static final int character_counter_pattern=8780;
        public static final int chip_text=8781;
        public static final int clear_text_end_icon_content_description=8782;
        public static final int com_crashlytics_android_build_id=8783;
        public static final int common_google_play_services_enable_button=8784;
        public static final int common_google_play_services_enable_text=8785;
        public static final int common_google_play_services_enable_title=8786;
        public static final int common_google_play_services_install_button=8787;
        public static final int common_google_play_services_install_text=8788;
        public static final int common_google_play_services_install_title=8789;
        public static final int common_google_play_services_notification_channel_name=8790;
        public static final int common_google_play_services_notification_ticker=8791;
        public static final int common_google_play_services_unknown_issue=8792;
        public static final int common_google_play_services_unsupported_text=8793;
        public static final int common_google_play_services_update_button=8794;
        public static final int common_google_play_services_update_text=8795;
        public static final int common_google_play_services_update_title=8796;
        public static final int common_google_play_services_updating_text=8797;
        public static final int common_google_play_services_wear_update_text=8798;
        public static final int common_open_on_phone=8799;
        public static final int common_signin_button_text=8800;
        public static final int common_signin_button_text_long=8801;
        /**
         * From here each country takes three consecutive numbers in the order code, name, number,
         * with countries in alphabetical order. For example, afghanistan uses 8802, 8803 and 8804,
         * and aland islands starts at 8805. The offset of 3 per country holds only while no other
         * name falls alphabetically among them; country_code_and_phone_code below is one that
         * does.
         */
        public static final int country_afghanistan_code=8802;
        public static final int country_afghanistan_name=8803;
        public static final int country_afghanistan_number=8804;
        public static final int country_aland_islands_code=8805;
        public static final int country_aland_islands_name=8806;
        public static final int country_aland_islands_number=8807;
        public static final int country_albania_code=8808;
        public static final int country_albania_name=8809;
        public static final int country_albania_number=8810;
        public static final int country_algeria_code=8811;
        public static final int country_algeria_name=8812;
        public static final int country_algeria_number=8813;
        public static final int country_american_samoa_code=8814;
        public static final int country_american_samoa_name=8815;
        public static final int country_american_samoa_number=8816;
        public static final int country_andorra_code=8817;
        public static final int country_andorra_name=8818;
        public static final int country_andorra_number=8819;
        public static final int country_angola_code=8820;
        public static final int country_angola_name=8821;
        public static final int country_angola_number=8822;
        public static final int country_anguilla_code=8823;
        public static final int country_anguilla_name=8824;
        public static final int country_anguilla_number=8825;
        public static final int country_antarctica_code=8826;
        public static final int country_antarctica_name=8827;
        public static final int country_antarctica_number=8828;
        public static final int country_antigua_and_barbuda_code=8829;
        public static final int country_antigua_and_barbuda_name=8830;
        public static final int country_antigua_and_barbuda_number=8831;
        public static final int country_argentina_code=8832;
        public static final int country_argentina_name=8833;
        public static final int country_argentina_number=8834;
        public static final int country_armenia_code=8835;
        public static final int country_armenia_name=8836;
        public static final int country_armenia_number=8837;
        public static final int country_aruba_code=8838;
        public static final int country_aruba_name=8839;
        public static final int country_aruba_number=8840;
        public static final int country_australia_code=8841;
        public static final int country_australia_name=8842;
        public static final int country_australia_number=8843;
        public static final int country_austria_code=8844;
        public static final int country_austria_name=8845;
        public static final int country_austria_number=8846;
        public static final int country_azerbaijan_code=8847;
        public static final int country_azerbaijan_name=8848;
        public static final int country_azerbaijan_number=8849;
        public static final int country_bahamas_code=8850;
        public static final int country_bahamas_name=8851;
        public static final int country_bahamas_number=8852;
        public static final int country_bahrain_code=8853;
        public static final int country_bahrain_name=8854;
        public static final int country_bahrain_number=8855;
        public static final int country_bangladesh_code=8856;
        public static final int country_bangladesh_name=8857;
        public static final int country_bangladesh_number=8858;
        public static final int country_barbados_code=8859;
        public static final int country_barbados_name=8860;
        public static final int country_barbados_number=8861;
        public static final int country_belarus_code=8862;
        public static final int country_belarus_name=8863;
        public static final int country_belarus_number=8864;
        public static final int country_belgium_code=8865;
        public static final int country_belgium_name=8866;
        public static final int country_belgium_number=8867;
        public static final int country_belize_code=8868;
        public static final int country_belize_name=8869;
        public static final int country_belize_number=8870;
        public static final int country_benin_code=8871;
        public static final int country_benin_name=8872;
        public static final int country_benin_number=8873;
        public static final int country_bermuda_code=8874;
        public static final int country_bermuda_name=8875;
        public static final int country_bermuda_number=8876;
        public static final int country_bhutan_code=8877;
        public static final int country_bhutan_name=8878;
        public static final int country_bhutan_number=8879;
        public static final int country_bolivia_code=8880;
        public static final int country_bolivia_name=8881;
        public static final int country_bolivia_number=8882;
        public static final int country_bosnia_and_herzegovina_code=8883;
        public static final int country_bosnia_and_herzegovina_name=8884;
        public static final int country_bosnia_and_herzegovina_number=8885;
        public static final int country_botswana_code=8886;
        public static final int country_botswana_name=8887;
        public static final int country_botswana_number=8888;
        public static final int country_brazil_code=8889;
        public static final int country_brazil_name=8890;
        public static final int country_brazil_number=8891;
        public static final int country_british_indian_ocean_territory_code=8892;
        public static final int country_british_indian_ocean_territory_name=8893;
        public static final int country_british_indian_ocean_territory_number=8894;
        public static final int country_british_virgin_islands_code=8895;
        public static final int country_british_virgin_islands_name=8896;
        public static final int country_british_virgin_islands_number=8897;
        public static final int country_brunei_darussalam_code=8898;
        public static final int country_brunei_darussalam_name=8899;
        public static final int country_brunei_darussalam_number=8900;
        public static final int country_bulgaria_code=8901;
        public static final int country_bulgaria_name=8902;
        public static final int country_bulgaria_number=8903;
        public static final int country_burkina_faso_code=8904;
        public static final int country_burkina_faso_name=8905;
        public static final int country_burkina_faso_number=8906;
        public static final int country_burundi_code=8907;
        public static final int country_burundi_name=8908;
        public static final int country_burundi_number=8909;
        public static final int country_cambodia_code=8910;
        public static final int country_cambodia_name=8911;
        public static final int country_cambodia_number=8912;
        public static final int country_cameroon_code=8913;
        public static final int country_cameroon_name=8914;
        public static final int country_cameroon_number=8915;
        public static final int country_canada_code=8916;
        public static final int country_canada_name=8917;
        public static final int country_canada_number=8918;
        public static final int country_cape_verde_code=8919;
        public static final int country_cape_verde_name=8920;
        public static final int country_cape_verde_number=8921;
        public static final int country_cayman_islands_code=8922;
        public static final int country_cayman_islands_name=8923;
        public static final int country_cayman_islands_number=8924;
        public static final int country_central_african_republic_code=8925;
        public static final int country_central_african_republic_name=8926;
        public static final int country_central_african_republic_number=8927;
        public static final int country_chad_code=8928;
        public static final int country_chad_name=8929;
        public static final int country_chad_number=8930;
        public static final int country_chile_code=8931;
        public static final int country_chile_name=8932;
        public static final int country_chile_number=8933;
        public static final int country_china_code=8934;
        public static final int country_china_name=8935;
        public static final int country_china_number=8936;
        public static final int country_christmas_island_code=8937;
        public static final int country_christmas_island_name=8938;
        public static final int country_christmas_island_number=8939;
        public static final int country_cocos_keeling_islands_code=8940;
        public static final int country_cocos_keeling_islands_name=8941;
        public static final int country_cocos_keeling_islands_number=8942;
        /**
         * This entry is not a country, yet its number 8943 sits inside the country run. It falls
         * between country_cocos_keeling_islands_number at 8942 and country_colombia_code at 8944.
         * Stepping through the country triples by adding 3 breaks here: from cocos at 8940, adding
         * 3 lands on this field instead of on colombia.
         */
        public static final int country_code_and_phone_code=8943;
        public static final int country_colombia_code=8944;
        public static final int country_colombia_name=8945;
        public static final int country_colombia_number=8946;
        public static final int country_comoros_code=8947;
        public static final int country_comoros_name=8948;
        public static final int country_comoros_number=8949;
        public static final int country_congo_code=8950;
        public static final int country_congo_name=8951;
        public static final int country_congo_number=8952;
        public static final int country_cook_islands_code=8953;
        public static final int country_cook_islands_name=8954;
        public static final int country_cook_islands_number=8955;
        public static final int country_costa_rica_code=8956;
        public static final int country_costa_rica_name=8957;
        public static final int country_costa_rica_number=8958;
        public static final int country_cote_d_ivoire_code=8959;
        public static final int country_cote_d_ivoire_name=8960;
        public static final int country_cote_d_ivoire_number=8961;
        public static final int country_croatia_code=8962;
        public static final int country_croatia_name=8963;
        public static final int country_croatia_number=8964;
        public static final int country_cuba_code=8965;
        public static final int country_cuba_name=8966;
        public static final int country_cuba_number=8967;
        public static final int country_curacao_code=8968;
        public static final int country_curacao_name=8969;
        public static final int country_curacao_number=8970;
        public static final int country_cyprus_code=8971;
        public static final int country_cyprus_name=8972;
        public static final int country_cyprus_number=8973;
        public static final int country_czech_republic_code=8974;
        public static final int country_czech_republic_name=8975;
        public static final int country_czech_republic_number=8976;
        public static final int country_denmark_code=8977;
        public static final int country_denmark_name=8978;
    }

    /**
     * The ids here run from 4023 to 4526 with no gaps, 504 values in all, and no two names share a
     * value. Ordered by value, the names are alphabetical. Declaration order differs: the block
     * from 4146 comes first in the file and the block from 4023 second.
     */
    public static final class drawable {
        /**
         * Takes the next value after dua (4145, at the end of the class), so the two blocks join
         * into one unbroken run.
         */
        public static final int e = 4146;
        /**
         * Names sharing the letter e sort ahead of the exo_ names, which is why this value is
         * lower.
         */
        public static final int edit_text_round_border = 4147;
        public static final int error = 4148;
        public static final int example_appwidget_preview = 4149;
        /**
         * The exo_ ids span 4150 to 4235, 86 values. The same action appears under several
         * prefixes (exo_controls_, exo_ic_, exo_icon_, exo_notification_, exo_styled_controls_).
         * Each has its own id, so swapping one prefix for another in calling code gives a
         * different drawable id.
         */
        public static final int exo_controls_fastforward = 4150;
        public static final int exo_controls_fullscreen_enter = 4151;
        public static final int exo_controls_fullscreen_exit = 4152;
        public static final int exo_controls_next = 4153;
        public static final int exo_controls_pause = 4154;
        public static final int exo_controls_play = 4155;
        public static final int exo_controls_previous = 4156;
        public static final int exo_controls_repeat_all = 4157;
        public static final int exo_controls_repeat_off = 4158;
        public static final int exo_controls_repeat_one = 4159;
        public static final int exo_controls_rewind = 4160;
        public static final int exo_controls_shuffle_off = 4161;
        public static final int exo_controls_shuffle_on = 4162;
        public static final int exo_controls_vr = 4163;
        /**
         * Only exo_ entry outside the action-style prefixes. Its place in the number order comes
         * purely from its name.
         */
        public static final int exo_edit_mode_logo = 4164;
        public static final int exo_ic_audiotrack = 4165;
        public static final int exo_ic_check = 4166;
        public static final int exo_ic_chevron_left = 4167;
        public static final int exo_ic_chevron_right = 4168;
        public static final int exo_ic_default_album_image = 4169;
        public static final int exo_ic_forward = 4170;
        public static final int exo_ic_fullscreen_enter = 4171;
        public static final int exo_ic_fullscreen_exit = 4172;
        public static final int exo_ic_pause_circle_filled = 4173;
        public static final int exo_ic_play_circle_filled = 4174;
        public static final int exo_ic_rewind = 4175;
        public static final int exo_ic_settings = 4176;
        public static final int exo_ic_skip_next = 4177;
        public static final int exo_ic_skip_previous = 4178;
        public static final int exo_ic_speed = 4179;
        public static final int exo_ic_subtitle_off = 4180;
        public static final int exo_ic_subtitle_on = 4181;
        public static final int exo_icon_circular_play = 4182;
        public static final int exo_icon_fastforward = 4183;
        public static final int exo_icon_fullscreen_enter = 4184;
        public static final int exo_icon_fullscreen_exit = 4185;
        public static final int exo_icon_next = 4186;
        public static final int exo_icon_pause = 4187;
        public static final int exo_icon_play = 4188;
        public static final int exo_icon_previous = 4189;
        public static final int exo_icon_repeat_all = 4190;
        public static final int exo_icon_repeat_off = 4191;
        public static final int exo_icon_repeat_one = 4192;
        public static final int exo_icon_rewind = 4193;
        public static final int exo_icon_shuffle_off = 4194;
        public static final int exo_icon_shuffle_on = 4195;
        public static final int exo_icon_stop = 4196;
        public static final int exo_icon_vr = 4197;
        public static final int exo_media_action_repeat_all = 4198;
        public static final int exo_media_action_repeat_off = 4199;
        public static final int exo_media_action_repeat_one = 4200;
        /**
         * The exo_notification_ ids (4201 to 4208) are a separate set from exo_controls_ and
         * exo_icon_, even where the action word matches.
         */
        public static final int exo_notification_fastforward = 4201;
        public static final int exo_notification_next = 4202;
        public static final int exo_notification_pause = 4203;
        public static final int exo_notification_play = 4204;
        public static final int exo_notification_previous = 4205;
        public static final int exo_notification_rewind = 4206;
        public static final int exo_notification_small_icon = 4207;
        public static final int exo_notification_stop = 4208;
        public static final int exo_progress = 4209;
        public static final int exo_progress_thumb = 4210;
        public static final int exo_ripple_ffwd = 4211;
        public static final int exo_ripple_rew = 4212;
        public static final int exo_rounded_rectangle = 4213;
        public static final int exo_styled_controls_audiotrack = 4214;
        public static final int exo_styled_controls_check = 4215;
        public static final int exo_styled_controls_fastforward = 4216;
        public static final int exo_styled_controls_fullscreen_enter = 4217;
        public static final int exo_styled_controls_fullscreen_exit = 4218;
        public static final int exo_styled_controls_next = 4219;
        public static final int exo_styled_controls_overflow_hide = 4220;
        public static final int exo_styled_controls_overflow_show = 4221;
        public static final int exo_styled_controls_pause = 4222;
        public static final int exo_styled_controls_play = 4223;
        public static final int exo_styled_controls_previous = 4224;
        public static final int exo_styled_controls_repeat_all = 4225;
        public static final int exo_styled_controls_repeat_off = 4226;
        public static final int exo_styled_controls_repeat_one = 4227;
        public static final int exo_styled_controls_rewind = 4228;
        public static final int exo_styled_controls_settings = 4229;
        public static final int exo_styled_controls_shuffle_off = 4230;
        public static final int exo_styled_controls_shuffle_on = 4231;
        public static final int exo_styled_controls_speed = 4232;
        public static final int exo_styled_controls_subtitle_off = 4233;
        public static final int exo_styled_controls_subtitle_on = 4234;
        public static final int exo_styled_controls_vr = 4235;
        /**
         * Four fetch_notification_ ids, 4236 to 4239, sit between the exo_ and flag_ groups by
         * alphabetical order.
         */
        public static final int fetch_notification_cancel = 4236;
        public static final int fetch_notification_pause = 4237;
        public static final int fetch_notification_resume = 4238;
        public static final int fetch_notification_retry = 4239;
        /**
         * The flag_ ids start here at 4240 and end with flag_mm at 4526, 287 values. Two-letter
         * forms and long names are mixed and sorted together. A lookup table keyed on one form
         * will not find the other.
         */
        public static final int flag_ac = 4240;
        public static final int flag_ad = 4241;
        public static final int flag_ae = 4242;
        public static final int flag_af = 4243;
        /**
         * Sorts directly after flag_af and takes the next value, 4244. Two-letter and long names
         * are never grouped apart.
         */
        public static final int flag_afghanistan = 4244;
        public static final int flag_ag = 4245;
        public static final int flag_ai = 4246;
        public static final int flag_al = 4247;
        public static final int flag_aland_islands = 4248;
        public static final int flag_albania = 4249;
        public static final int flag_algeria = 4250;
        public static final int flag_am = 4251;
        public static final int flag_american_samoa = 4252;
        /**
         * Values still climb one per name here (4253 after 4252), even where a two-letter form
         * falls between long names.
         */
        public static final int flag_an = 4253;
        public static final int flag_andorra = 4254;
        public static final int flag_angola = 4255;
        public static final int flag_anguilla = 4256;
        public static final int flag_antarctica = 4257;
        public static final int flag_antigua_and_barbuda = 4258;
        public static final int flag_ao = 4259;
        public static final int flag_aq = 4260;
        public static final int flag_ar = 4261;
        /**
         * Long name and two-letter form are separate constants, 4262 and 4261, not aliases of one
         * value.
         */
        public static final int flag_argentina = 4262;
        public static final int flag_armenia = 4263;
        public static final int flag_aruba = 4264;
        public static final int flag_as = 4265;
        public static final int flag_at = 4266;
        public static final int flag_au = 4267;
        public static final int flag_australia = 4268;
        public static final int flag_austria = 4269;
        public static final int flag_aw = 4270;
        public static final int flag_ax = 4271;
        public static final int flag_az = 4272;
        public static final int flag_azerbaijan = 4273;
        public static final int flag_ba = 4274;
        public static final int flag_bahamas = 4275;
        public static final int flag_bahrain = 4276;
        public static final int flag_bangladesh = 4277;
        public static final int flag_barbados = 4278;
        public static final int flag_bb = 4279;
        public static final int flag_bd = 4280;
        public static final int flag_be = 4281;
        public static final int flag_belarus = 4282;
        public static final int flag_belgium = 4283;
        public static final int flag_belize = 4284;
        public static final int flag_benin = 4285;
        public static final int flag_bermuda = 4286;
        public static final int flag_bf = 4287;
        public static final int flag_bg = 4288;
        public static final int flag_bh = 4289;
        public static final int flag_bhutan = 4290;
        public static final int flag_bi = 4291;
        public static final int flag_bj = 4292;
        public static final int flag_bl = 4293;
        public static final int flag_bm = 4294;
        public static final int flag_bn = 4295;
        public static final int flag_bo = 4296;
        public static final int flag_bolivia = 4297;
        public static final int flag_bosnia = 4298;
        public static final int flag_botswana = 4299;
        public static final int flag_bq = 4300;
        public static final int flag_br = 4301;
        public static final int flag_brazil = 4302;
        public static final int flag_british_indian_ocean_territory = 4303;
        public static final int flag_british_virgin_islands = 4304;
        public static final int flag_brunei = 4305;
        public static final int flag_bs = 4306;
        public static final int flag_bt = 4307;
        public static final int flag_bulgaria = 4308;
        public static final int flag_burkina_faso = 4309;
        public static final int flag_burundi = 4310;
        public static final int flag_bv = 4311;
        public static final int flag_bw = 4312;
        public static final int flag_by = 4313;
        public static final int flag_bz = 4314;
        public static final int flag_ca = 4315;
        public static final int flag_cambodia = 4316;
        public static final int flag_cameroon = 4317;
        public static final int flag_canada = 4318;
        public static final int flag_cape_verde = 4319;
        public static final int flag_cayman_islands = 4320;
        public static final int flag_cc = 4321;
        public static final int flag_cd = 4322;
        public static final int flag_central_african_republic = 4323;
        public static final int flag_cf = 4324;
        public static final int flag_cg = 4325;
        public static final int flag_ch = 4326;
        public static final int flag_chad = 4327;
        public static final int flag_chile = 4328;
        public static final int flag_china = 4329;
        public static final int flag_christmas_island = 4330;
        public static final int flag_ci = 4331;
        public static final int flag_ck = 4332;
        public static final int flag_cl = 4333;
        public static final int flag_cm = 4334;
        public static final int flag_cn = 4335;
        public static final int flag_co = 4336;
        public static final int flag_cocos = 4337;
        public static final int flag_colombia = 4338;
        public static final int flag_comoros = 4339;
        public static final int flag_cook_islands = 4340;
        public static final int flag_costa_rica = 4341;
        public static final int flag_cote_divoire = 4342;
        public static final int flag_cr = 4343;
        public static final int flag_croatia = 4344;
        public static final int flag_cu = 4345;
        public static final int flag_cuba = 4346;
        public static final int flag_curacao = 4347;
        public static final int flag_cv = 4348;
        public static final int flag_cw = 4349;
        public static final int flag_cx = 4350;
        public static final int flag_cy = 4351;
        public static final int flag_cyprus = 4352;
        public static final int flag_cz = 4353;
        public static final int flag_czech_republic = 4354;
        public static final int flag_de = 4355;
        public static final int flag_democratic_republic_of_the_congo = 4356;
        public static final int flag_denmark = 4357;
        public static final int flag_dj = 4358;
        public static final int flag_djibouti = 4359;
        public static final int flag_dk = 4360;
        public static final int flag_dm = 4361;
        /**
         * The flag_ prefix lets this name be a legal identifier. The bare two-letter part is a
         * reserved word in Java.
         */
        public static final int flag_do = 4362;
        public static final int flag_dominica = 4363;
        public static final int flag_dominican_republic = 4364;
        public static final int flag_dz = 4365;
        public static final int flag_ec = 4366;
        public static final int flag_ecuador = 4367;
        public static final int flag_ee = 4368;
        public static final int flag_eg = 4369;
        public static final int flag_egypt = 4370;
        public static final int flag_eh = 4371;
        public static final int flag_el_salvador = 4372;
        public static final int flag_equatorial_guinea = 4373;
        public static final int flag_er = 4374;
        public static final int flag_eritrea = 4375;
        public static final int flag_es = 4376;
        public static final int flag_estonia = 4377;
        public static final int flag_et = 4378;
        public static final int flag_ethiopia = 4379;
        public static final int flag_falkland_islands = 4380;
        public static final int flag_faroe_islands = 4381;
        public static final int flag_fi = 4382;
        public static final int flag_fiji = 4383;
        public static final int flag_finland = 4384;
        public static final int flag_fj = 4385;
        public static final int flag_fk = 4386;
        public static final int flag_fm = 4387;
        public static final int flag_fo = 4388;
        public static final int flag_fr = 4389;
        public static final int flag_france = 4390;
        public static final int flag_french_polynesia = 4391;
        public static final int flag_fx = 4392;
        public static final int flag_ga = 4393;
        public static final int flag_gabon = 4394;
        public static final int flag_gambia = 4395;
        /**
         * A two-letter form whose neighbours are not long names starting with the same letters, so
         * only its sort position fixes 4396.
         */
        public static final int flag_gb = 4396;
        public static final int flag_gd = 4397;
        public static final int flag_ge = 4398;
        public static final int flag_georgia = 4399;
        public static final int flag_germany = 4400;
        public static final int flag_gf = 4401;
        public static final int flag_gg = 4402;
        public static final int flag_gh = 4403;
        public static final int flag_ghana = 4404;
        public static final int flag_gi = 4405;
        public static final int flag_gibraltar = 4406;
        public static final int flag_gl = 4407;
        public static final int flag_gm = 4408;
        public static final int flag_gn = 4409;
        public static final int flag_gp = 4410;
        public static final int flag_gq = 4411;
        public static final int flag_gr = 4412;
        public static final int flag_greece = 4413;
        public static final int flag_greenland = 4414;
        public static final int flag_grenada = 4415;
        public static final int flag_gs = 4416;
        public static final int flag_gt = 4417;
        public static final int flag_gu = 4418;
        public static final int flag_guadeloupe = 4419;
        public static final int flag_guam = 4420;
        public static final int flag_guatemala = 4421;
        public static final int flag_guernsey = 4422;
        public static final int flag_guinea = 4423;
        public static final int flag_guinea_bissau = 4424;
        public static final int flag_guyana = 4425;
        public static final int flag_guyane = 4426;
        public static final int flag_gw = 4427;
        public static final int flag_gy = 4428;
        public static final int flag_haiti = 4429;
        public static final int flag_hk = 4430;
        public static final int flag_hm = 4431;
        public static final int flag_hn = 4432;
        public static final int flag_honduras = 4433;
        public static final int flag_hong_kong = 4434;
        public static final int flag_hr = 4435;
        public static final int flag_ht = 4436;
        public static final int flag_hu = 4437;
        public static final int flag_hungary = 4438;
        public static final int flag_iceland = 4439;
        /**
         * Several two-letter forms in a row (flag_id through flag_io) take consecutive values 4440
         * to 4447. Their long-name neighbours are pushed up accordingly.
         */
        public static final int flag_id = 4440;
        public static final int flag_ie = 4441;
        public static final int flag_il = 4442;
        public static final int flag_im = 4443;
        public static final int flag_in = 4444;
        public static final int flag_india = 4445;
        public static final int flag_indonesia = 4446;
        public static final int flag_io = 4447;
        public static final int flag_iq = 4448;
        public static final int flag_ir = 4449;
        public static final int flag_iran = 4450;
        public static final int flag_iraq = 4451;
        public static final int flag_ireland = 4452;
        public static final int flag_is = 4453;
        /**
         * Referencing code must use this spelling as it stands. The spelling also sets its sort
         * position, and so its value of 4454.
         */
        public static final int flag_isleof_man = 4454;
        public static final int flag_israel = 4455;
        public static final int flag_it = 4456;
        public static final int flag_italy = 4457;
        public static final int flag_jamaica = 4458;
        public static final int flag_japan = 4459;
        public static final int flag_je = 4460;
        public static final int flag_jersey = 4461;
        public static final int flag_jm = 4462;
        public static final int flag_jo = 4463;
        public static final int flag_jordan = 4464;
        public static final int flag_jp = 4465;
        public static final int flag_kazakhstan = 4466;
        public static final int flag_ke = 4467;
        public static final int flag_kenya = 4468;
        public static final int flag_kg = 4469;
        public static final int flag_kh = 4470;
        public static final int flag_ki = 4471;
        public static final int flag_kiribati = 4472;
        public static final int flag_km = 4473;
        public static final int flag_kn = 4474;
        /**
         * Sorts between flag_kn and flag_kp by spelling alone, giving 4475.
         */
        public static final int flag_kosovo = 4475;
        public static final int flag_kp = 4476;
        public static final int flag_kr = 4477;
        public static final int flag_kuwait = 4478;
        public static final int flag_kw = 4479;
        public static final int flag_ky = 4480;
        public static final int flag_kyrgyzstan = 4481;
        public static final int flag_kz = 4482;
        public static final int flag_la = 4483;
        public static final int flag_laos = 4484;
        public static final int flag_latvia = 4485;
        public static final int flag_lb = 4486;
        public static final int flag_lc = 4487;
        public static final int flag_lebanon = 4488;
        public static final int flag_lesotho = 4489;
        public static final int flag_li = 4490;
        public static final int flag_liberia = 4491;
        public static final int flag_libya = 4492;
        public static final int flag_liechtenstein = 4493;
        public static final int flag_lithuania = 4494;
        public static final int flag_lk = 4495;
        public static final int flag_lr = 4496;
        public static final int flag_ls = 4497;
        public static final int flag_lt = 4498;
        public static final int flag_lu = 4499;
        public static final int flag_luxembourg = 4500;
        public static final int flag_lv = 4501;
        public static final int flag_ly = 4502;
        public static final int flag_ma = 4503;
        public static final int flag_macao = 4504;
        public static final int flag_macedonia = 4505;
        public static final int flag_madagascar = 4506;
        public static final int flag_malawi = 4507;
        public static final int flag_malaysia = 4508;
        public static final int flag_maldives = 4509;
        public static final int flag_mali = 4510;
        public static final int flag_malta = 4511;
        public static final int flag_marshall_islands = 4512;
        public static final int flag_martinique = 4513;
        public static final int flag_mauritania = 4514;
        public static final int flag_mauritius = 4515;
        public static final int flag_mc = 4516;
        public static final int flag_md = 4517;
        public static final int flag_me = 4518;
        public static final int flag_mexico = 4519;
        public static final int flag_mf = 4520;
        public static final int flag_mg = 4521;
        public static final int flag_mh = 4522;
        public static final int flag_micronesia = 4523;
        public static final int flag_mk = 4524;
        public static final int flag_ml = 4525;
        /**
         * Highest value in the class, 4526. It is also the last line of the first block.
         */
        public static final int flag_mm = 4526;
        /**
         * Numbering drops here to 4023, the lowest value in the class. This block runs up to dua
         * at 4145, which connects to e at 4146 on the first line of the first block. The custom_
         * ids take 4023 to 4129, 107 values.
         */
        public static final int custom_bg_wills_payment_button = 4023;
        public static final int custom_bg_wills_payment_select = 4024;
        public static final int custom_bg_wills_payment_select_button = 4025;
        public static final int custom_bg_wills_remove = 4026;
        public static final int custom_bg_wills_second = 4027;
        public static final int custom_bg_wills_selectt = 4028;
        /**
         * The _v2 suffix sorts after the plain name, so each _v2 variant sits one above its base
         * (4029 then 4030).
         */
        public static final int custom_bottom_sheet_mushaf = 4029;
        public static final int custom_bottom_sheet_mushaf_v2 = 4030;
        /**
         * Names are taken as written, so spelling alone fixes each value. Here 4031, 4032 and 4033
         * follow the sort order of the suffixes _three and _two, not their meaning.
         */
        public static final int custom_button_cmpaign = 4031;
        public static final int custom_button_cmpaign_three = 4032;
        public static final int custom_button_cmpaign_two = 4033;
        public static final int custom_button_purchase_success = 4034;
        public static final int custom_button_receipt_zakat = 4035;
        public static final int custom_button_receipt_zakat_one = 4036;
        public static final int custom_button_settings = 4037;
        public static final int custom_button_tenang_next = 4038;
        public static final int custom_button_video_tv = 4039;
        public static final int custom_calibrate = 4040;
        public static final int custom_cancel_subribe = 4041;
        public static final int custom_choose_noti_bottom = 4042;
        public static final int custom_choose_noti_selection = 4043;
        public static final int custom_choose_noti_top = 4044;
        public static final int custom_circle_orange = 4045;
        public static final int custom_click_linear = 4046;
        /**
         * _2 sorts after the bare name, giving 4047 then 4048.
         */
        public static final int custom_count = 4047;
        public static final int custom_count_2 = 4048;
        public static final int custom_currency = 4049;
        public static final int custom_dashboard_weather = 4050;
        public static final int custom_dialog_receiter = 4051;
        public static final int custom_edit_profile = 4052;
        public static final int custom_edittext_feedback = 4053;
        public static final int custom_edittext_takaful_style = 4054;
        public static final int custom_error_dialog = 4055;
        public static final int custom_fav_center = 4056;
        public static final int custom_fav_center_click = 4057;
        public static final int custom_fav_left = 4058;
        public static final int custom_fav_left_click = 4059;
        public static final int custom_fav_right = 4060;
        public static final int custom_fav_right_click = 4061;
        public static final int custom_filter_surah = 4062;
        public static final int custom_flipper_selection = 4063;
        public static final int custom_flipper_selection_bottom = 4064;
        /**
         * Longest name in the flipper group. Its value, 4065, still comes only from its sort
         * position between _bottom and _size.
         */
        public static final int custom_flipper_selection_bottom_button_z = 4065;
        public static final int custom_flipper_selection_size = 4066;
        public static final int custom_flipper_selection_size_select = 4067;
        public static final int custom_flipper_selection_v2 = 4068;
        public static final int custom_layout_membership = 4069;
        public static final int custom_layout_membership_select = 4070;
        public static final int custom_layout_membership_title = 4071;
        public static final int custom_linear_asma = 4072;
        public static final int custom_linear_circle = 4073;
        public static final int custom_linear_global_search_bar = 4074;
        public static final int custom_linear_more = 4075;
        public static final int custom_linear_playlist = 4076;
        public static final int custom_linear_surah = 4077;
        public static final int custom_linear_surah_fragment = 4078;
        public static final int custom_linear_surah_fragment_yellow = 4079;
        public static final int custom_linear_surah_yellow = 4080;
        public static final int custom_linear_tngo = 4081;
        public static final int custom_membership_current = 4082;
        public static final int custom_more_linear = 4083;
        public static final int custom_notification_blue_bg = 4084;
        public static final int custom_notification_green = 4085;
        public static final int custom_notification_pink = 4086;
        public static final int custom_notification_purple = 4087;
        public static final int custom_notification_shadow = 4088;
        public static final int custom_notification_turqoise = 4089;
        public static final int custom_one_bar_green = 4090;
        public static final int custom_one_bar_green_full = 4091;
        public static final int custom_one_bar_red = 4092;
        public static final int custom_rv_tabarru = 4093;
        public static final int custom_search_view = 4094;
        public static final int custom_search_view_2 = 4095;
        /**
         * The commerce search ids (4096 to 4098) keep plain, _v2, _v3 order because those suffixes
         * sort the same way.
         */
        public static final int custom_search_view_commerce = 4096;
        public static final int custom_search_view_commerce_v2 = 4097;
        public static final int custom_search_view_commerce_v3 = 4098;
        public static final int custom_search_view_global = 4099;
        public static final int custom_search_view_store = 4100;
        public static final int custom_search_view_tabarru = 4101;
        public static final int custom_seekbar = 4102;
        public static final int custom_select_language = 4103;
        public static final int custom_select_surah = 4104;
        public static final int custom_selected_reciter = 4105;
        public static final int custom_selection_adapter_calculation_method = 4106;
        public static final int custom_selection_color_1 = 4107;
        public static final int custom_selection_color_2 = 4108;
        public static final int custom_selection_color_3 = 4109;
        public static final int custom_selection_color_4 = 4110;
        public static final int custom_shadow = 4111;
        public static final int custom_spinner = 4112;
        public static final int custom_spinner_v2 = 4113;
        /**
         * Digit suffixes sort before letters. So custom_theme_1 and custom_theme_2 (4115, 4116)
         * precede custom_theme_mini_games and come well before custom_theme_two (4124).
         */
        public static final int custom_theme = 4114;
        public static final int custom_theme_1 = 4115;
        public static final int custom_theme_2 = 4116;
        public static final int custom_theme_mini_games = 4117;
        public static final int custom_theme_qrcode = 4118;
        public static final int custom_theme_search_1 = 4119;
        public static final int custom_theme_select_color_left = 4120;
        public static final int custom_theme_select_color_right = 4121;
        public static final int custom_theme_tenang = 4122;
        public static final int custom_theme_tng = 4123;
        public static final int custom_theme_two = 4124;
        public static final int custom_tng_cart = 4125;
        public static final int custom_tng_cart_click = 4126;
        public static final int custom_widget_layout_top = 4127;
        public static final int custom_widget_theme_1 = 4128;
        public static final int custom_will_rounded = 4129;
        /**
         * First id after the custom_ run. The d names continue through 4145.
         */
        public static final int day_item_background = 4130;
        public static final int day_picker_item_background = 4131;
        public static final int default_selected_dot = 4132;
        public static final int default_unselected_dot = 4133;
        public static final int delete_record_border_corner = 4134;
        public static final int design_fab_background = 4135;
        public static final int design_ic_visibility = 4136;
        public static final int design_ic_visibility_off = 4137;
        public static final int design_password_eye = 4138;
        public static final int design_snackbar_background = 4139;
        /**
         * Spelling as written sets this value between design_snackbar_background and dhuriconnew.
         */
        public static final int devider = 4140;
        public static final int dhuriconnew = 4141;
        public static final int dhurnewicon = 4142;
        public static final int dot_background = 4143;
        public static final int drw_rectangle_popup_bg = 4144;
        /**
         * Last line of the class, but not the highest value. 4145 is followed directly by e = 4146
         * at the top of the class.
         */
        public static final int dua = 4145;
    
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
  

        public static final int smsp_searchFilterColor = 1414;
        public static final int smsp_searchHeaderBackgroundColor = 1415;
        public static final int smsp_searchHeaderText = 1416;
        public static final int smsp_searchHeaderTextColor = 1417;
        public static final int smsp_searchHint = 1418;
        public static final int smsp_searchHintColor = 1419;
        public static final int smsp_searchTextColor = 1420;
        public static final int smsp_selectedItemListColor = 1421;
        public static final int smsp_showDropdownHint = 1422;
        public static final int smsp_showKeyboardOnStart = 1423;
        public static final int smsp_typeface = 1424;
        public static final int smsp_underlineColor = 1425;
        public static final int smsp_underlineSize = 1426;
        public static final int snackbarButtonStyle = 1427;
        public static final int snackbarStyle = 1428;
        public static final int snackbarTextViewStyle = 1429;
        public static final int spanCount = 1430;
        public static final int spi_dotColor = 1431;
        public static final int spi_dotMinimumSize = 1432;
        public static final int spi_dotSelectedColor = 1433;
        public static final int spi_dotSelectedSize = 1434;
        public static final int spi_dotSize = 1435;
        public static final int spi_dotSpacing = 1436;
        public static final int spi_firstDotDrawable = 1437;
        public static final int spi_lastDotDrawable = 1438;
        public static final int spi_looped = 1439;
        public static final int spi_orientation = 1440;
        public static final int spi_visibleDotCount = 1441;
        public static final int spi_visibleDotThreshold = 1442;
        public static final int spinBars = 1443;
        public static final int spinnerDropDownItemStyle = 1444;
        public static final int spinnerStyle = 1445;
        public static final int splitTrack = 1446;
        public static final int springBoundary = 1447;
        public static final int springDamping = 1448;
        public static final int springMass = 1449;
        public static final int springStiffness = 1450;
        public static final int springStopThreshold = 1451;
        public static final int srcCompat = 1452;
        public static final int srl_direction = 1453;
        public static final int stackFromEnd = 1454;
        public static final int staggered = 1455;
        public static final int startDestination = 1456;
        public static final int startIconCheckable = 1457;
        public static final int startIconContentDescription = 1458;
        public static final int startIconDrawable = 1459;
        public static final int startIconTint = 1460;
        public static final int startIconTintMode = 1461;
        public static final int state_above_anchor = 1462;
        public static final int state_collapsed = 1463;
        public static final int state_collapsible = 1464;
        public static final int state_dragged = 1465;
        public static final int state_liftable = 1466;
        public static final int state_lifted = 1467;
        public static final int statusBarBackground = 1468;
        public static final int statusBarForeground = 1469;
        public static final int statusBarScrim = 1470;
        public static final int stiffness = 1471;
        public static final int stpi_animDuration = 1472;
        public static final int stpi_bottomIndicatorHeight = 1473;
        public static final int stpi_bottomIndicatorMarginTop = 1474;
        public static final int stpi_bottomIndicatorWidth = 1475;
        public static final int stpi_circleColor = 1476;
        public static final int stpi_circleRadius = 1477;
        public static final int stpi_circleStrokeWidth = 1478;
        public static final int stpi_doneIconDrawable = 1479;
        public static final int stpi_indicatorColor = 1480;
        public static final int stpi_indicatorRadius = 1481;
        public static final int stpi_labelColor = 1482;
        public static final int stpi_labelMarginTop = 1483;
        public static final int stpi_labelSize = 1484;
        public static final int stpi_labels = 1485;
        public static final int stpi_lineColor = 1486;
        public static final int stpi_lineDoneColor = 1487;
        public static final int stpi_lineMargin = 1488;
        public static final int stpi_lineStrokeWidth = 1489;
        public static final int stpi_showDoneIcon = 1490;
        public static final int stpi_showLabels = 1491;
        public static final int stpi_showStepNumberInstead = 1492;
        public static final int stpi_stepCount = 1493;
        public static final int stpi_stepsCircleColors = 1494;
        public static final int stpi_stepsIndicatorColors = 1495;
        public static final int stpi_useBottomIndicator = 1496;
        public static final int stpi_useBottomIndicatorWithStepColors = 1497;
        public static final int strokeColor = 1498;
        public static final int strokeWidth = 1499;
        public static final int subMenuArrow = 1500;
        public static final int subheaderColor = 1501;
        public static final int subheaderInsetEnd = 1502;
        public static final int subheaderInsetStart = 1503;
        public static final int subheaderTextAppearance = 1504;
        public static final int submitBackground = 1505;
        public static final int subtitle = 1506;
        public static final int subtitleCentered = 1507;
        public static final int subtitleTextAppearance = 1508;
        public static final int subtitleTextColor = 1509;
        public static final int subtitleTextStyle = 1510;
        public static final int suffixText = 1511;
        public static final int suffixTextAppearance = 1512;
        public static final int suffixTextColor = 1513;
        public static final int suggestionRowLayout = 1514;
        public static final int surface_type = 1515;
        public static final int swipeEnabled = 1516;
        public static final int switchMinWidth = 1517;
        public static final int switchPadding = 1518;
        public static final int switchStyle = 1519;
        public static final int switchTextAppearance = 1520;
        public static final int tabBackground = 1521;
        public static final int tabContentStart = 1522;
        public static final int tabGravity = 1523;
        public static final int tabIconTint = 1524;
        public static final int tabIconTintMode = 1525;
        public static final int tabIndicator = 1526;
        public static final int tabIndicatorAnimationDuration = 1527;
        public static final int tabIndicatorAnimationMode = 1528;
        public static final int tabIndicatorColor = 1529;
        public static final int tabIndicatorFullWidth = 1530;
        public static final int tabIndicatorGravity = 1531;
        public static final int tabIndicatorHeight = 1532;
        public static final int tabInlineLabel = 1533;
        public static final int tabMaxWidth = 1534;
        public static final int tabMinWidth = 1535;
        public static final int tabMode = 1536;
        public static final int tabPadding = 1537;
        public static final int tabPaddingBottom = 1538;
        public static final int tabPaddingEnd = 1539;
        public static final int tabPaddingStart = 1540;
        public static final int tabPaddingTop = 1541;
        public static final int tabRippleColor = 1542;
        public static final int tabSecondaryStyle = 1543;
        public static final int tabSelectedTextColor = 1544;
        public static final int tabStyle = 1545;
        public static final int tabTextAppearance = 1546;
        public static final int tabTextColor = 1547;
        public static final int tabUnboundedRipple = 1548;
        public static final int targetId = 1549;
        public static final int telltales_tailColor = 1550;
        public static final int telltales_tailScale = 1551;
        public static final int telltales_velocityMode = 1552;
        /**
         * textAllCaps (1553) comes before the textAppearance run because 'l' sorts before 'p'.
         * Inside that run, textAppearanceBody1 and textAppearanceBody2 come before
         * textAppearanceBodyLarge because digits (0x31, 0x32) sort before uppercase letters.
         */
        public static final int textAllCaps = 1553;
        public static final int textAppearanceBody1 = 1554;
        public static final int textAppearanceBody2 = 1555;
        public static final int textAppearanceBodyLarge = 1556;
        public static final int textAppearanceBodyMedium = 1557;
        public static final int textAppearanceBodySmall = 1558;
        public static final int textAppearanceButton = 1559;
        public static final int textAppearanceCaption = 1560;
        public static final int textAppearanceDisplayLarge = 1561;
        public static final int textAppearanceDisplayMedium = 1562;
        public static final int textAppearanceDisplaySmall = 1563;
        public static final int textAppearanceHeadline1 = 1564;
        public static final int textAppearanceHeadline2 = 1565;
        public static final int textAppearanceHeadline3 = 1566;
        public static final int textAppearanceHeadline4 = 1567;
        public static final int textAppearanceHeadline5 = 1568;
        public static final int textAppearanceHeadline6 = 1569;
        public static final int textAppearanceHeadlineLarge = 1570;
        public static final int textAppearanceHeadlineMedium = 1571;
        public static final int textAppearanceHeadlineSmall = 1572;
        public static final int textAppearanceLabelLarge = 1573;
        public static final int textAppearanceLabelMedium = 1574;
        public static final int textAppearanceLabelSmall = 1575;
        public static final int textAppearanceLargePopupMenu = 1576;
        public static final int textAppearanceLineHeightEnabled = 1577;
        public static final int textAppearanceListItem = 1578;
        public static final int textAppearanceListItemSecondary = 1579;
        public static final int textAppearanceListItemSmall = 1580;
        public static final int textAppearanceOverline = 1581;
        public static final int textAppearancePopupMenuHeader = 1582;
        public static final int textAppearanceSearchResultSubtitle = 1583;
        public static final int textAppearanceSearchResultTitle = 1584;
        public static final int textAppearanceSmallPopupMenu = 1585;
        public static final int textAppearanceSubtitle1 = 1586;
        public static final int textAppearanceSubtitle2 = 1587;
        public static final int textAppearanceTitleLarge = 1588;
        public static final int textAppearanceTitleMedium = 1589;
        public static final int textAppearanceTitleSmall = 1590;
        public static final int textBackground = 1591;
        public static final int textBackgroundPanX = 1592;
        public static final int textBackgroundPanY = 1593;
        public static final int textBackgroundRotate = 1594;
        public static final int textBackgroundZoom = 1595;
        public static final int textColorAlertDialogListItem = 1596;
        public static final int textColorSearchUrl = 1597;
        public static final int textEndPadding = 1598;
        public static final int textFillColor = 1599;
        public static final int textInputFilledDenseStyle = 1600;
        public static final int textInputFilledExposedDropdownMenuStyle = 1601;
        public static final int textInputFilledStyle = 1602;
        public static final int textInputLayoutFocusedRectEnabled = 1603;
        public static final int textInputOutlinedDenseStyle = 1604;
        public static final int textInputOutlinedExposedDropdownMenuStyle = 1605;
        public static final int textInputOutlinedStyle = 1606;
        public static final int textInputStyle = 1607;
        public static final int textLocale = 1608;
        public static final int textOutlineColor = 1609;
        public static final int textOutlineThickness = 1610;
        public static final int textPanX = 1611;
        public static final int textPanY = 1612;
        public static final int textStartPadding = 1613;
        public static final int textureBlurFactor = 1614;
        public static final int textureEffect = 1615;
        public static final int textureHeight = 1616;
        public static final int textureWidth = 1617;
        public static final int theme = 1618;
        public static final int themeLineHeight = 1619;
        public static final int thickness = 1620;
        public static final int thumbColor = 1621;
        public static final int thumbElevation = 1622;
        public static final int thumbRadius = 1623;
        public static final int thumbStrokeColor = 1624;
        public static final int thumbStrokeWidth = 1625;
        public static final int thumbTextPadding = 1626;
        public static final int thumbTint = 1627;
        public static final int thumbTintMode = 1628;
        public static final int tickColor = 1629;
        public static final int tickColorActive = 1630;
        public static final int tickColorInactive = 1631;
        public static final int tickMark = 1632;
        public static final int tickMarkTint = 1633;
        public static final int tickMarkTintMode = 1634;
        public static final int tickVisible = 1635;
        public static final int time_bar_min_update_interval = 1636;
        public static final int tint = 1637;
        public static final int tintMode = 1638;
        public static final int title = 1639;
        public static final int titleCentered = 1640;
        public static final int titleCollapseMode = 1641;
        public static final int titleEnabled = 1642;
        public static final int titleMargin = 1643;
        public static final int titleMarginBottom = 1644;
        public static final int titleMarginEnd = 1645;
        public static final int titleMarginStart = 1646;
        public static final int titleMarginTop = 1647;
        public static final int titleMargins = 1648;
        public static final int titlePositionInterpolator = 1649;
        public static final int titleTextAppearance = 1650;
        public static final int titleTextColor = 1651;
        public static final int titleTextStyle = 1652;
        public static final int todayLabelColor = 1653;
        public static final int todayTypeface = 1654;
        public static final int toolbarId = 1655;
        public static final int toolbarNavigationButtonStyle = 1656;
        public static final int toolbarStyle = 1657;
        public static final int toolbarSurfaceStyle = 1658;
        public static final int tooltipForegroundColor = 1659;
        public static final int tooltipFrameBackground = 1660;
        public static final int tooltipStyle = 1661;
        public static final int tooltipText = 1662;
        public static final int topInsetScrimEnabled = 1663;
        public static final int touchAnchorId = 1664;
        public static final int touchAnchorSide = 1665;
        public static final int touchRegionId = 1666;
        /**
         * Names in each group are ordered by character code, not by a case-insensitive or
         * dictionary rule. So touchRegionId comes before touch_target_height, which comes before
         * touchable, because 'R' (0x52) sorts before '_' (0x5F) and '_' sorts before 'a' (0x61). A
         * new constant must be placed by this rule, and every later value in its group must move
         * up by one. Otherwise the name order and the consecutive numbering no longer match.
         */
        public static final int touch_target_height = 1667;
        public static final int touchable = 1668;
        public static final int track = 1669;
        public static final int trackColor = 1670;
        public static final int trackColorActive = 1671;
        public static final int trackColorInactive = 1672;
        public static final int trackCornerRadius = 1673;
        public static final int trackHeight = 1674;
        public static final int trackThickness = 1675;
        public static final int trackTint = 1676;
        public static final int trackTintMode = 1677;
        public static final int transformPivotTarget = 1678;
        public static final int transitionDisable = 1679;
        public static final int transitionEasing = 1680;
        public static final int transitionFlags = 1681;
        public static final int transitionPathRotate = 1682;
        public static final int transitionShapeAppearance = 1683;
        public static final int triggerId = 1684;
        public static final int triggerReceiver = 1685;
        public static final int triggerSlack = 1686;
        public static final int ttcIndex = 1687;
        public static final int type = 1688;
        public static final int typeface = 1689;
        public static final int uiCompass = 1690;
        public static final int uiMapToolbar = 1691;
        public static final int uiRotateGestures = 1692;
        public static final int uiScrollGestures = 1693;
        public static final int uiScrollGesturesDuringRotateOrZoom = 1694;
        public static final int uiTiltGestures = 1695;
        public static final int uiZoomControls = 1696;
        public static final int uiZoomGestures = 1697;
        public static final int umanoAnchorPoint = 1698;
        public static final int umanoClipPanel = 1699;
        public static final int umanoDragView = 1700;
        public static final int umanoFadeColor = 1701;
        public static final int umanoFlingVelocity = 1702;
        public static final int umanoInitialState = 1703;
        public static final int umanoOverlay = 1704;
        public static final int umanoPanelHeight = 1705;
        public static final int umanoParallaxOffset = 1706;
        /**
         * umanoScrollInterpolator (1707) comes before umanoScrollableView (1708) because uppercase
         * 'I' sorts before lowercase 'a'. This follows the same character-code rule that keeps the
         * numbering consecutive.
         */
        public static final int umanoScrollInterpolator = 1707;
        public static final int umanoScrollableView = 1708;
        public static final int umanoShadowHeight = 1709;
        public static final int unplayed_color = 1710;
        public static final int unselected_color = 1711;
        public static final int unselected_drawable = 1712;
        public static final int unselected_height = 1713;
        public static final int unselected_padding_bottom = 1714;
        public static final int unselected_padding_left = 1715;
        public static final int unselected_padding_right = 1716;
        public static final int unselected_padding_top = 1717;
        public static final int unselected_width = 1718;
        public static final int upDuration = 1719;
        public static final int uri = 1720;
        public static final int useCompatPadding = 1721;
        public static final int useDefaultMargins = 1722;
        public static final int useMaterialThemeColors = 1723;
        public static final int useViewLifecycle = 1724;
        public static final int use_artwork = 1725;
        public static final int use_controller = 1726;
        public static final int use_sensor_rotation = 1727;
        public static final int uvv_autoRotation = 1728;
        public static final int uvv_fitXY = 1729;
        public static final int uvv_scalable = 1730;
        public static final int values = 1731;
        public static final int verticalOffset = 1732;
        public static final int verticalOffsetWithText = 1733;
        public static final int viewInflaterClass = 1734;
        public static final int viewTransitionMode = 1735;
        public static final int viewTransitionOnCross = 1736;
        public static final int viewTransitionOnNegativeCross = 1737;
        public static final int viewTransitionOnPositiveCross = 1738;
        public static final int viewpagerAspectRatio = 1739;
        public static final int visibility = 1740;
        public static final int visibilityMode = 1741;
        public static final int voiceIcon = 1742;
        public static final int warmth = 1743;
        public static final int waveColor = 1744;
        public static final int waveDecay = 1745;
        public static final int waveOffset = 1746;
        public static final int wavePeriod = 1747;
        public static final int wavePhase = 1748;
        public static final int waveShape = 1749;
        public static final int waveVariesBy = 1750;
        public static final int windowActionBar = 1751;
        public static final int windowActionBarOverlay = 1752;
        public static final int windowActionModeOverlay = 1753;
        public static final int windowFixedHeightMajor = 1754;
        public static final int windowFixedHeightMinor = 1755;
        public static final int windowFixedWidthMajor = 1756;
        public static final int windowFixedWidthMinor = 1757;
        public static final int windowMinWidthMajor = 1758;
        public static final int windowMinWidthMinor = 1759;
        public static final int windowNoTitle = 1760;
        /**
         * wrap_content, visibility, theme and type here are plain int ids in this group.
         * R2.attr.wrap_content is 1761 and has nothing to do with any platform constant of the
         * same name, such as ViewGroup.LayoutParams.WRAP_CONTENT (-2). The two are not
         * interchangeable.
         */
        public static final int wrap_content = 1761;
        public static final int yearSelectedStyle = 1762;
        public static final int yearStyle = 1763;
        public static final int yearTodayStyle = 1764;
        public static final int zOrderOnTop = 1765;
        public static final int zoomage_animateOnReset = 1766;
        public static final int zoomage_autoCenter = 1767;
        public static final int zoomage_autoResetMode = 1768;
        public static final int zoomage_doubleTapToZoom = 1769;
        public static final int zoomage_doubleTapToZoomScaleFactor = 1770;
        public static final int zoomage_maxScale = 1771;
        public static final int zoomage_minScale = 1772;
        public static final int zoomage_restrictBounds = 1773;
        public static final int zoomage_translatable = 1774;
        public static final int zoomage_zoomable = 1775;
        public static final int zxing_framing_rect_height = 1776;
        public static final int zxing_framing_rect_width = 1777;
        public static final int zxing_possible_result_points = 1778;
        public static final int zxing_preview_scaling_strategy = 1779;
        public static final int zxing_result_view = 1780;
        public static final int zxing_scanner_layout = 1781;
        public static final int zxing_use_texture_view = 1782;
        public static final int zxing_viewfinder_laser = 1783;
        public static final int zxing_viewfinder_mask = 1784;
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
     * The anim values run from 1 to 68 with no gaps, one per name in character-code order
     * (abc_fade_in = 1 through zoom_in = 68). With array at 69 to 109 and attr at 1414 to 1784, no
     * two constants in this class share a value, so any of them can be a distinct case label in
     * one switch. A duplicate value would make such a switch fail to compile.
     */
    public static final class anim {

        /**
         * Every field is a static final int set from a literal, so it is a compile-time constant,
         * and javac copies the number into each class that reads it. Changing a value here has no
         * effect on a class compiled against the old value until that class is recompiled as well.
         */
        public static final int abc_fade_in = 1;
        public static final int abc_fade_out = 2;
        public static final int abc_grow_fade_in_from_bottom = 3;
        public static final int abc_popup_enter = 4;
        public static final int abc_popup_exit = 5;
        public static final int abc_shrink_fade_out_from_bottom = 6;
        public static final int abc_slide_in_bottom = 7;
        public static final int abc_slide_in_top = 8;
        public static final int abc_slide_out_bottom = 9;
        public static final int abc_slide_out_top = 10;
        public static final int abc_tooltip_enter = 11;
        public static final int abc_tooltip_exit = 12;
        public static final int anim_left = 13;
        public static final int anim_left_to_right_return = 14;
        public static final int anim_right = 15;
        public static final int anim_right_to_left_return = 16;
        public static final int bottom_to_top = 17;
        public static final int bottom_to_top_2 = 18;
        public static final int bt_error_animation = 19;
        public static final int bt_expiration_date_dialog_close = 20;
        public static final int bt_expiration_date_dialog_open = 21;
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 22;
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 23;
        public static final int btn_checkbox_to_checked_icon_null_animation = 24;
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 25;
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 26;
        public static final int btn_checkbox_to_unchecked_icon_null_animation = 27;
        public static final int btn_radio_to_off_mtrl_dot_group_animation = 28;
        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 29;
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 30;
        public static final int btn_radio_to_on_mtrl_dot_group_animation = 31;
        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 32;
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 33;
        public static final int design_bottom_sheet_slide_in = 34;
        public static final int design_bottom_sheet_slide_out = 35;
        public static final int design_snackbar_in = 36;
        public static final int design_snackbar_out = 37;
        public static final int dispose_center = 38;
        public static final int elastic_center = 39;
        public static final int fade_in = 40;
        public static final int fade_in_center = 41;
        public static final int fade_out = 42;
        public static final int fade_out_center = 43;
        public static final int fragment_fast_out_extra_slow_in = 44;
        public static final int iossheet_in = 45;
        public static final int iossheet_out = 46;
        public static final int mtrl_bottom_sheet_slide_in = 47;
        public static final int mtrl_bottom_sheet_slide_out = 48;
        public static final int mtrl_card_lowers_interpolator = 49;
        public static final int nav_default_enter_anim = 50;
        public static final int nav_default_exit_anim = 51;
        public static final int nav_default_pop_enter_anim = 52;
        public static final int nav_default_pop_exit_anim = 53;
        public static final int show_down_center = 54;
        public static final int show_up_center = 55;
        public static final int slide_in_bottom = 56;
        public static final int slide_in_left = 57;
        public static final int slide_in_right = 58;
        public static final int slide_in_top = 59;
        public static final int slide_out_bottom = 60;
        public static final int slide_out_left = 61;
        public static final int slide_out_right = 62;
        public static final int slide_out_top = 63;
        public static final int slide_up = 64;
        public static final int slide_up_two = 65;
        public static final int translate_dialog_in = 66;
        public static final int translate_dialog_out = 67;
        public static final int zoom_in = 68;
    }

    /**
     * The array group starts where anim stops, at 68 + 1 = 69, and ends at 109, which gives 41
     * entries. Adding an anim constant without renumbering this group would make the last anim
     * value collide with array_ai_demo's 69.
     */
    public static final class array {

        public static final int ai_demo = 69;
        public static final int array_active = 70;
        public static final int array_active_will = 71;
        /**
         * Each family from here through array_mortage_zh has seven members with the same suffixes
         * in the same order (_ar, _en, _id, _ms, _ta, _tk, _zh), numbered consecutively. Within a
         * family, a member's value is the family's first value plus the suffix's position. For
         * example, array_asset_ar is 72 and array_asset_zh is 72 + 6 = 78.
         */
        public static final int array_asset_ar = 72;
        public static final int array_asset_en = 73;
        public static final int array_asset_id = 74;
        public static final int array_asset_ms = 75;
        public static final int array_asset_ta = 76;
        public static final int array_asset_tk = 77;
        public static final int array_asset_zh = 78;
        /**
         * The step between the seven-member families is not constant. asset to debt is 7 (72 to
         * 79) and debt to executor is 7 (79 to 86). But executor to mortage is 9 (86 to 95),
         * because array_feedback and array_inactive sort between them and take 93 and 94.
         * Computing one family's id from another's with a fixed stride gives the wrong value for
         * the mortage family.
         */
        public static final int array_debt_ar = 79;
        public static final int array_debt_en = 80;
        public static final int array_debt_id = 81;
        public static final int array_debt_ms = 82;
        public static final int array_debt_ta = 83;
        public static final int array_debt_tk = 84;
        public static final int array_debt_zh = 85;
        public static final int array_executor_ar = 86;
        public static final int array_executor_en = 87;
        public static final int array_executor_id = 88;
        public static final int array_executor_ms = 89;
        public static final int array_executor_ta = 90;
        public static final int array_executor_tk = 91;
        public static final int array_executor_zh = 92;
        public static final int array_feedback = 93;
        public static final int array_inactive = 94;
        public static final int array_mortage_ar = 95;
        public static final int array_mortage_en = 96;
        public static final int array_mortage_id = 97;
        public static final int array_mortage_ms = 98;
        public static final int array_mortage_ta = 99;
        public static final int array_mortage_tk = 100;
        public static final int array_mortage_zh = 101;
        public static final int av_colors = 102;
        public static final int exo_playback_speeds = 103;
        public static final int exo_speed_multiplied_by_100 = 104;
        public static final int id_types = 105;
        public static final int malaysia_states = 106;
        public static final int material_calendar_day_abbreviations_array = 107;
        public static final int material_calendar_months_array = 108;
        public static final int spinner_state = 109;
    }
}
