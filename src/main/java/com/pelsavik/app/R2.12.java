package com.pelsavik.app;

/**
 * Resource identifier constants for the attr, array and anim groups.
 */
public final class R2 {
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

    /**
     * The attr values run without a gap from 1414 to 1784, which is 371 constants. They do not
     * continue from the array group, which ends at 109. Don't derive an attr id from an array or
     * anim id by adding an offset, and don't assume the ids of all groups form one unbroken range.
     */
    public static final class attr {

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
}
