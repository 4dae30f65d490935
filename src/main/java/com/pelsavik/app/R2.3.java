package com.pelsavik.app;

/**
 * This class only holds int constants. Each field is static final with a literal initializer, so
 * Java treats it as a compile-time constant and copies the number into every class that reads it.
 * A changed value therefore reaches callers only after they are recompiled as well. Being constant
 * expressions, these values can also be used as annotation element values and as switch case
 * labels.
 */
public final class R2 {
  /**
   * No two values in this nested class are equal, so any mix of them can share one switch without
   * a duplicate-label compile error. Most groups count up by one per entry in listing order. The
   * groups marked below don't, so code that maps a name to its value has to go through the name,
   * not through an offset from the group's first entry.
   */
  public static final class styleable {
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
  }
}
