package com.pelsavik.app;

/**
 * Holds int identifiers as compile-time constants. Every field is static final with a constant
 * initializer, so Java copies the value into each class that reads it when that class is compiled.
 * A changed number therefore does not reach already compiled callers until they are rebuilt.
 * Numbers must stay unique across both nested classes. A switch using two equal constants as case
 * labels does not compile, and two equal values cannot be told apart at run time.
 */
public final class R2 {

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
     * Style numbers start at 12421, far above the last text number 8978, so the two classes share
     * no number among the fields listed. The run continues without gaps up to 12531. In the
     * MaterialCalendar entries, though, the listing order and the numeric order differ.
     */
    public static final class style {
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
}
