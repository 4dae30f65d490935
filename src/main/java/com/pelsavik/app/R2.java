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
  }
}
