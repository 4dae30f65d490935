package com.pelsavik.app;

/**
 * Holds drawable resource ids as compile-time int constants, so they can serve as switch case
 * labels and annotation values. The compiler copies each value into every class that reads it.
 * After changing a number here, those classes must be rebuilt too, or they keep the old value.
 */
public final class R2 {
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
    }
}
