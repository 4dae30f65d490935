package com.pelsavik.app;

/**
 * Every field is a static final int initialised with a literal, so each is a compile-time
 * constant. It can appear in switch labels and annotation values, and javac copies the value into
 * every class that uses it. A changed value therefore reaches those classes only when they are
 * recompiled.
 */
public final class R2 {
    public static final class styleable {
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
    }
}
