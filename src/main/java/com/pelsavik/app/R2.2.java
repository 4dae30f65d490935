package com.pelsavik.app;

/**
 * Every field here is a static final int with a literal value, so each is a compile-time constant.
 * The compiler copies the number into every class that reads it. Changing a value here does
 * nothing to classes compiled against the old value until they are recompiled too.
 */
public final class R2 {
    /**
     * These constants are constant expressions, so unlike fields set at run time they can be used
     * in switch case labels and annotation arguments. Two case labels in one switch may not share
     * a value, and every value shown in this class is distinct. Keep it that way if new entries
     * are added, or such a switch stops compiling.
     */
    public static final class styleable {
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
    }
}
