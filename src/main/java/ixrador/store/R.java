package ixrador.store;

public final class R {

    private R() {}

    public static final class anim {

        public static final int push_left_in = 2130772033;

        private anim() {}

    }

    public static final class animator {

        public static final int indicator_alpha = 2130837513;

        public static final int loading_animation_path1 = 2130837514;

        public static final int loading_animation_path2 = 2130837515;

        public static final int loading_animation_path3 = 2130837516;

        public static final int loading_animation_path4 = 2130837517;

        public static final int loading_animation_path5 = 2130837518;

        public static final int loading_animation_path6 = 2130837519;

        private animator() {}

    }

    public static final class attr {

        public static final int description = 2130903455;

        public static final int doneButtonText = 2130903469;

        public static final int firstItemMarginStart = 2130903559;

        public static final int isBackEnabled = 2130903665;

        public static final int isSeeAllEnabled = 2130903670;

        public static final int lastItemMarginEnd = 2130903711;

        public static final int spaceBetweenItems = 2130904131;

        private attr() {}

    }

    public static final class color {

        public static final int background_not_exceed_min = 2131034151;

        public static final int bank_account_light = 2131034152;

        public static final int black = 2131034153;

        public static final int black_pearl = 2131034154;

        public static final int blue_new = 2131034155;

        public static final int border_gray = 2131034156;

        public static final int card_color = 2131034171;

        public static final int cashback = 2131034176;

        public static final int color_nav_view_tint = 2131034177;

        public static final int color_selectable_item_text = 2131034178;

        public static final int deep_blue = 2131034190;

        public static final int deep_sky_blue = 2131034191;

        public static final int dim_gray = 2131034234;

        public static final int express_new = 2131034237;

        public static final int free_speech_blue = 2131034240;

        public static final int gainsboro = 2131034241;

        public static final int gorse = 2131034242;

        public static final int gray_hint = 2131034243;

        public static final int green_color = 2131034244;

        public static final int green_new = 2131034245;

        public static final int greys_ultra_light = 2131034246;

        public static final int greys_ultra_light_darker = 2131034247;

        public static final int ic_launcher_background = 2131034250;

        public static final int light_snow = 2131034251;

        public static final int medium_blue = 2131034848;

        public static final int medium_sea_green = 2131034849;

        public static final int medium_sea_green_alpha = 2131034850;

        public static final int new_color = 2131034906;

        public static final int new_color_res = 2131034907;

        public static final int new_meet_min_background = 2131034908;

        public static final int orange = 2131034911;

        public static final int order_discount_color = 2131034912;

        public static final int order_total = 2131034913;

        public static final int pear = 2131034914;

        public static final int pink_swan = 2131034915;

        public static final int price_color = 2131034916;

        public static final int price_old_color = 2131034917;

        public static final int pumpkin = 2131034926;

        public static final int purple_200 = 2131034927;

        public static final int purple_500 = 2131034928;

        public static final int purple_700 = 2131034929;

        public static final int purple_bright = 2131034930;

        public static final int rust = 2131034933;

        public static final int salem = 2131034934;

        public static final int sapphire = 2131034935;

        public static final int sapphire_a10 = 2131034936;

        public static final int sapphire_a30 = 2131034937;

        public static final int scarlet = 2131034938;

        public static final int selected_item = 2131034943;

        public static final int slate_blue = 2131034944;

        public static final int snow = 2131034945;

        public static final int teal_200 = 2131034952;

        public static final int teal_700 = 2131034953;

        public static final int tooltip = 2131034954;

        public static final int under_review_color = 2131034957;

        public static final int white = 2131034958;

        public static final int white_a20 = 2131034959;

        public static final int white_a50 = 2131034960;

        public static final int white_light_overlay = 2131034961;

        private color() {}

    }

    public static final class dimen {

        public static final int divider_height = 2131099794;

        public static final int gap_large = 2131099798;

        public static final int gap_medium = 2131099799;

        public static final int gap_null = 2131099800;

        public static final int gap_small = 2131099801;

        public static final int gap_smedium = 2131099802;

        public static final int gap_ssmedium = 2131099803;

        public static final int gap_sssmedium = 2131099804;

        public static final int gap_sxmedium = 2131099805;

        public static final int gap_xlarge = 2131099806;

        public static final int gap_xmedium = 2131099807;

        public static final int gap_xslarge = 2131099808;

        public static final int gap_xsmall = 2131099809;

        public static final int gap_xxlarge = 2131099810;

        public static final int gap_xxlarge_50 = 2131099811;

        public static final int gap_xxmedium = 2131099812;

        public static final int gap_xxsmall = 2131099813;

        public static final int gap_xxxlarge = 2131099814;

        public static final int gap_xxxsmall = 2131099815;

        public static final int gap_xxxxlarge = 2131099816;

        public static final int gap_xxxxsmall = 2131099817;

        public static final int gap_xxxxxlarge = 2131099818;

        public static final int horizontal_bundle_item_width = 2131099826;

        public static final int horizontal_promoted_company_item_width = 2131099827;

        public static final int large_text_size = 2131099832;

        public static final int medium_text_size = 2131100252;

        public static final int shimmer_margin = 2131100465;

        public static final int small_medium_text = 2131100467;

        public static final int small_text_size = 2131100468;

        public static final int smedium_text_size = 2131100469;

        public static final int toolbar_height = 2131100477;

        public static final int viewpager_current_item_horizontal_margin = 2131100495;

        public static final int viewpager_next_item_visible = 2131100496;

        public static final int xlarge_text_size = 2131100497;

        public static final int xsmall_text_size = 2131100498;

        public static final int xxlarge_text_size = 2131100499;

        public static final int xxsmall_text_size = 2131100500;

        public static final int xxxlarge_text_size = 2131100501;

        public static final int xxxsmall_text_size = 2131100502;

        public static final int xxxxxsmall_text_size = 2131100503;

        private dimen() {}

    }

    public static final class drawable {

        public static final int add_to_cart_cta = 2131165305;

        public static final int bg_bottom_corners_4dp_green = 2131165313;

        public static final int bg_bottom_corners_4dp_grey = 2131165314;

        public static final int bg_bottom_corners_6dp_green = 2131165315;

        public static final int bg_bottom_corners_8dp_grey = 2131165316;

        public static final int bg_bottom_corners_8dp_scarlet_border = 2131165317;

        public static final int bg_button_primary = 2131165318;

        public static final int bg_button_round_medium_blue = 2131165319;

        public static final int bg_button_scarlet = 2131165320;

        public static final int bg_button_secondary = 2131165321;

        public static final int bg_chip = 2131165322;

        public static final int bg_corner_red = 2131165323;

        public static final int bg_corner_round_14dp_dark_gray = 2131165324;

        public static final int bg_corner_round_8dp_gray_ultra_light = 2131165325;

        public static final int bg_corners_10dp_free_speech_blue = 2131165326;

        public static final int bg_corners_10dp_purple = 2131165327;

        public static final int bg_corners_12dp_deep_sky_blue = 2131165328;

        public static final int bg_corners_12dp_light_snow = 2131165329;

        public static final int bg_corners_12dp_purple_bright = 2131165330;

        public static final int bg_corners_12dp_sapphire = 2131165331;

        public static final int bg_corners_16dp_white = 2131165332;

        public static final int bg_corners_16dp_white_pink_swan_border = 2131165333;

        public static final int bg_corners_16dp_white_sapphire_border = 2131165334;

        public static final int bg_corners_20dp_grey = 2131165335;

        public static final int bg_corners_20dp_white_grey_border = 2131165336;

        public static final int bg_corners_24dp_white_gret_light_border = 2131165337;

        public static final int bg_corners_24dp_white_sapphire_border = 2131165338;

        public static final int bg_corners_30dp_white_grey_border = 2131165339;

        public static final int bg_corners_32dp_checkable = 2131165340;

        public static final int bg_corners_4dp_gainsboro = 2131165341;

        public static final int bg_corners_4dp_green = 2131165342;

        public static final int bg_corners_4dp_grey = 2131165343;

        public static final int bg_corners_4dp_pumpkin = 2131165344;

        public static final int bg_corners_4dp_snow = 2131165345;

        public static final int bg_corners_4dp_white_gainsboro_border = 2131165346;

        public static final int bg_corners_4dp_white_scarlet_border = 2131165347;

        public static final int bg_corners_8dp_checkable = 2131165348;

        public static final int bg_corners_8dp_gainsboro = 2131165349;

        public static final int bg_corners_8dp_grey = 2131165350;

        public static final int bg_corners_8dp_grey_border = 2131165351;

        public static final int bg_corners_8dp_grey_border_green = 2131165352;

        public static final int bg_corners_8dp_light_snow = 2131165353;

        public static final int bg_corners_8dp_light_snow_scarlet_border = 2131165354;

        public static final int bg_corners_8dp_orange = 2131165355;

        public static final int bg_corners_8dp_sapphire_a10 = 2131165356;

        public static final int bg_corners_8dp_scarlet = 2131165357;

        public static final int bg_corners_8dp_snow_grey_border = 2131165358;

        public static final int bg_corners_8dp_white = 2131165359;

        public static final int bg_corners_8dp_white_a50 = 2131165360;

        public static final int bg_corners_8dp_white_gainsboro_border = 2131165361;

        public static final int bg_corners_8dp_white_grey_border = 2131165362;

        public static final int bg_corners_8dp_white_pumpkin_border = 2131165363;

        public static final int bg_corners_8dp_white_scarlet_border = 2131165364;

        public static final int bg_counter_selector = 2131165365;

        public static final int bg_counter_selector_button = 2131165366;

        public static final int bg_disccount_step_achieved = 2131165367;

        public static final int bg_discount_progress = 2131165368;

        public static final int bg_discount_step = 2131165369;

        public static final int bg_dropdown_menu = 2131165370;

        public static final int bg_edit_text = 2131165371;

        public static final int bg_edit_text_corner_32 = 2131165372;

        public static final int bg_edit_text_error = 2131165373;

        public static final int bg_left_corners_8dp_gray = 2131165374;

        public static final int bg_left_corners_8dp_green = 2131165375;

        public static final int bg_pills = 2131165376;

        public static final int bg_promotion_progress = 2131165377;

        public static final int bg_round_grey = 2131165378;

        public static final int bg_round_white = 2131165379;

        public static final int bg_scrollbar_thumb = 2131165380;

        public static final int bg_scrollbar_track = 2131165381;

        public static final int bg_selectable_item = 2131165382;

        public static final int bg_snackbar = 2131165383;

        public static final int bg_white_circle = 2131165384;

        public static final int blue_partial_oval = 2131165385;

        public static final int bottom_sheet_background = 2131165386;

        public static final int chip_language_background = 2131165395;

        public static final int default_banner = 2131165428;

        public static final int dialog_background = 2131165434;

        public static final int discount_card = 2131165435;

        public static final int discount_drawable = 2131165436;

        public static final int discount_rtl = 2131165437;

        public static final int divider = 2131165438;

        public static final int document = 2131165439;

        public static final int egyptian_flag_oval = 2131165440;

        public static final int flag_egypt = 2131165441;

        public static final int flag_tanzania = 2131165442;

        public static final int great_britain_flag = 2131165445;

        public static final int green_partial_rectangle = 2131165446;

        public static final int grouped_figures = 2131165447;

        public static final int ic_add_note_blue_24dp = 2131165448;

        public static final int ic_add_round_16dp = 2131165449;

        public static final int ic_add_white_32dp = 2131165450;

        public static final int ic_advanced_search_blue_24dp = 2131165451;

        public static final int ic_alternative = 2131165452;

        public static final int ic_alternative_image = 2131165453;

        public static final int ic_arrow = 2131165454;

        public static final int ic_arrow_down = 2131165456;

        public static final int ic_arrow_down_blue_16dp = 2131165457;

        public static final int ic_arrow_dropdown_blue_8dp = 2131165458;

        public static final int ic_arrow_left_gray_16dp = 2131165459;

        public static final int ic_arrow_right_black_pearl_16dp = 2131165460;

        public static final int ic_arrow_top_left_blue_16dp = 2131165461;

        public static final int ic_arrow_up = 2131165462;

        public static final int ic_arrow_up_new = 2131165463;

        public static final int ic_artel = 2131165464;

        public static final int ic_back_blue_16dp = 2131165465;

        public static final int ic_bank_transfer = 2131165466;

        public static final int ic_bin_blue_24dp = 2131165467;

        public static final int ic_bin_grey_12dp = 2131165468;

        public static final int ic_bundle_card_present_10dp = 2131165469;

        public static final int ic_bundle_card_present_white_16dp = 2131165470;

        public static final int ic_call_support = 2131165477;

        public static final int ic_camera = 2131165478;

        public static final int ic_cancel_14dp = 2131165479;

        public static final int ic_card_on_delivery_14dp = 2131165480;

        public static final int ic_cart_blue_16dp = 2131165481;

        public static final int ic_cart_blue_24dp = 2131165482;

        public static final int ic_cart_crossed_out_blue_24dp = 2131165483;

        public static final int ic_cash_24dp = 2131165484;

        public static final int ic_cash_blue_24dp = 2131165485;

        public static final int ic_cassbana = 2131165486;

        public static final int ic_category = 2131165487;

        public static final int ic_check_box_12dp = 2131165488;

        public static final int ic_close_blue_16dp = 2131165491;

        public static final int ic_close_grey_16dp = 2131165492;

        public static final int ic_contact = 2131165493;

        public static final int ic_cosmetics_blue_16dp = 2131165494;

        public static final int ic_counter_add = 2131165495;

        public static final int ic_counter_clear = 2131165496;

        public static final int ic_counter_remove = 2131165497;

        public static final int ic_crdb_bank = 2131165498;

        public static final int ic_credit_blue_24_dp = 2131165499;

        public static final int ic_credit_grey_24_dp = 2131165500;

        public static final int ic_dashboard_tab_12dp = 2131165501;

        public static final int ic_deal_red_10dp = 2131165502;

        public static final int ic_deal_red_13dp = 2131165503;

        public static final int ic_debit_card_24dp = 2131165504;

        public static final int ic_delete_grey_24dp = 2131165505;

        public static final int ic_delivery_icon_10dp = 2131165506;

        public static final int ic_discount_white_16dp = 2131165507;

        public static final int ic_doc = 2131165508;

        public static final int ic_doc_preview_lic = 2131165509;

        public static final int ic_dollar_currency = 2131165510;

        public static final int ic_dot_orange_8dp = 2131165511;

        public static final int ic_empty_offer = 2131165512;

        public static final int ic_error_blue_16dp = 2131165513;

        public static final int ic_error_blue_24dp = 2131165514;

        public static final int ic_error_red_64dp = 2131165515;

        public static final int ic_express_16dp = 2131165516;

        public static final int ic_eye_blue_24dp = 2131165517;

        public static final int ic_eye_crossed_out_blue_24dp = 2131165518;

        public static final int ic_facebook_grey_24dp = 2131165519;

        public static final int ic_fawry = 2131165520;

        public static final int ic_filter = 2131165521;

        public static final int ic_filter_24 = 2131165522;

        public static final int ic_filters_20dp = 2131165523;

        public static final int ic_fin = 2131165524;

        public static final int ic_gallery = 2131165525;

        public static final int ic_grid = 2131165526;

        public static final int ic_ixrador_logo = 2131165527;

        public static final int ic_ixrador_logo_38dp = 2131165528;

        public static final int ic_ixrador_logo_bigger = 2131165529;

        public static final int ic_ixrador_logo_notification = 2131165530;

        public static final int ic_ixrador_logo_two = 2131165531;

        public static final int ic_home_blue_24dp = 2131165532;

        public static final int ic_info_blue_24dp = 2131165533;

        public static final int ic_info_grey_16dp = 2131165534;

        public static final int ic_info_min_order = 2131165535;

        public static final int ic_info_pumpkin_14dp = 2131165536;

        public static final int ic_info_red_16dp = 2131165537;

        public static final int ic_instagram_grey_24dp = 2131165538;

        public static final int ic_launcher_foreground = 2131165540;

        public static final int ic_linkedin_grey_24dp = 2131165541;

        public static final int ic_list = 2131165542;

        public static final int ic_location = 2131165543;

        public static final int ic_location_blue_16dp = 2131165544;

        public static final int ic_location_blue_24dp = 2131165545;

        public static final int ic_location_gery_48dp = 2131165546;

        public static final int ic_location_grey_16dp = 2131165547;

        public static final int ic_location_orange_16dp = 2131165548;

        public static final int ic_lock_12dp = 2131165549;

        public static final int ic_logout_blue_16dp = 2131165550;

        public static final int ic_logout_grey_24dp = 2131165551;

        public static final int ic_marketplace_express_white_12dp = 2131165555;

        public static final int ic_marketplace_next_day_white_10dp = 2131165556;

        public static final int ic_mastercard = 2131165557;

        public static final int ic_medical_supplies_blue_16dp = 2131165558;

        public static final int ic_medications_blue_16dp = 2131165559;

        public static final int ic_medications_grey_16dp = 2131165560;

        public static final int ic_meet_min_order = 2131165561;

        public static final int ic_menu_blue_24dp = 2131165562;

        public static final int ic_mini_arrow_left_8dp = 2131165563;

        public static final int ic_mini_arrow_right_8dp = 2131165564;

        public static final int ic_mini_arrow_right_sapphire_8dp = 2131165565;

        public static final int ic_mobile_wallet = 2131165566;

        public static final int ic_mpesa = 2131165567;

        public static final int ic_mpesa_finance = 2131165568;

        public static final int ic_next_day_16dp = 2131165573;

        public static final int ic_no_search_126dp = 2131165574;

        public static final int ic_note_blue_16dp = 2131165575;

        public static final int ic_note_grey_16dp = 2131165576;

        public static final int ic_notify_me = 2131165577;

        public static final int ic_offers = 2131165578;

        public static final int ic_orders_16dp = 2131165579;

        public static final int ic_out_of_stock = 2131165580;

        public static final int ic_payment_more_info = 2131165581;

        public static final int ic_payment_warning = 2131165582;

        public static final int ic_pen_blue_24dp = 2131165583;

        public static final int ic_pharmacy_number_add = 2131165584;

        public static final int ic_pharmacy_number_remove = 2131165585;

        public static final int ic_phone_blue_16dp = 2131165586;

        public static final int ic_phone_blue_24dp = 2131165587;

        public static final int ic_popup_image = 2131165588;

        public static final int ic_product_placeholder = 2131165589;

        public static final int ic_product_sample_big = 2131165590;

        public static final int ic_profile_blue_24dp = 2131165591;

        public static final int ic_radio_button_24dp = 2131165592;

        public static final int ic_red_circle_24 = 2131165593;

        public static final int ic_reorder_12dp = 2131165594;

        public static final int ic_rounded_image = 2131165595;

        public static final int ic_search_blue_24dp = 2131165597;

        public static final int ic_search_grey_24dp = 2131165598;

        public static final int ic_secure_login = 2131165599;

        public static final int ic_select_item = 2131165600;

        public static final int ic_selected_indicator_10dp = 2131165601;

        public static final int ic_shortage_124dp = 2131165602;

        public static final int ic_shortage_12dp = 2131165603;

        public static final int ic_shortage_circle_28dp = 2131165604;

        public static final int ic_shortage_list_16dp = 2131165605;

        public static final int ic_similar = 2131165606;

        public static final int ic_similar_image = 2131165607;

        public static final int ic_sponsored = 2131165608;

        public static final int ic_stryve = 2131165609;

        public static final int ic_substance_pinkswan_13dp_14dp = 2131165610;

        public static final int ic_success_check_64dp = 2131165611;

        public static final int ic_super_location = 2131165612;

        public static final int ic_super_name = 2131165613;

        public static final int ic_super_phone = 2131165614;

        public static final int ic_supplier = 2131165615;

        public static final int ic_suppliers = 2131165616;

        public static final int ic_suppliers_black_pearl_16dp = 2131165617;

        public static final int ic_suppliers_blue_12dp = 2131165618;

        public static final int ic_suppliers_blue_16dp = 2131165619;

        public static final int ic_support = 2131165620;

        public static final int ic_syringe_blue_16dp = 2131165621;

        public static final int ic_tick_blue_16_dp = 2131165622;

        public static final int ic_tick_blue_24_dp = 2131165623;

        public static final int ic_tick_white_24_dp = 2131165624;

        public static final int ic_trending = 2131165625;

        public static final int ic_twitter_grey_24dp = 2131165626;

        public static final int ic_unselected_indicator_10dp = 2131165627;

        public static final int ic_upload_16dp = 2131165628;

        public static final int ic_upload_file = 2131165629;

        public static final int ic_upload_order = 2131165630;

        public static final int ic_user_blue_14dp = 2131165631;

        public static final int ic_valu_on_delivery_24dp = 2131165632;

        public static final int ic_valu_payment_24 = 2131165633;

        public static final int ic_vector_stroke = 2131165634;

        public static final int ic_visa = 2131165635;

        public static final int ic_wallet_15dp = 2131165636;

        public static final int ic_wallet_white_124dp = 2131165637;

        public static final int ic_warning_blue_24dp = 2131165638;

        public static final int ic_warning_grey_64dp = 2131165639;

        public static final int ic_warning_orange_64dp = 2131165640;

        public static final int ic_warning_white = 2131165641;

        public static final int ic_whats_app = 2131165642;

        public static final int icon_brand = 2131165644;

        public static final int icons_debit_credit_cards = 2131165645;

        public static final int image_partner = 2131165646;

        public static final int info_outlined = 2131165647;

        public static final int loading_animation_vector = 2131165648;

        public static final int loading_initial = 2131165649;

        public static final int manfactures = 2131165661;

        public static final int map_marker = 2131165662;

        public static final int new_color_radius_express = 2131165711;

        public static final int photo_chief_growth = 2131165725;

        public static final int photo_chief_procurement = 2131165726;

        public static final int photo_chief_tech = 2131165727;

        public static final int photo_co_founder = 2131165728;

        public static final int purple_half_rectangle = 2131165729;

        public static final int purple_partial_rhombus = 2131165730;

        public static final int rect_border = 2131165731;

        public static final int rounded_line = 2131165732;

        public static final int selcom_w = 2131165733;

        public static final int selcom_wallet = 2131165734;

        public static final int stock_out = 2131165735;

        public static final int strikethrought_foreground = 2131165736;

        public static final int stryve_on_delivery = 2131165737;

        public static final int supplier_icon = 2131165738;

        public static final int text_color_chip = 2131165740;

        public static final int trash = 2131165743;

        public static final int yellow_half_oval = 2131165745;

        public static final int yellow_partial_triangle = 2131165746;

        private drawable() {}

    }

    public static final class font {

        public static final int bold = 2131230720;

        public static final int cairo_medium = 2131230721;

        public static final int cairo_regular = 2131230722;

        public static final int light = 2131230723;

        public static final int medium = 2131230724;

        public static final int regular = 2131230725;

        private font() {}

    }

    public static final class id {

        public static final int OTPFragment = 2131296263;

        public static final int aboutUsFragment = 2131296271;

        public static final int accountCopy = 2131296306;

        public static final int accountHeader = 2131296307;

        public static final int accountHeaderNew = 2131296308;

        public static final int accountNumber = 2131296309;

        public static final int accountNumberCard = 2131296310;

        public static final int accountNumberText = 2131296311;

        public static final int action_OTPFragment_to_forgotPasswordFragment = 2131296315;

        public static final int action_OTPFragment_to_loginFragment = 2131296316;

        public static final int action_OTPFragment_to_resetPasswordFragment = 2131296317;

        public static final int action_account_to_document_preview = 2131296318;

        public static final int action_bundleDetailsFragment_to_itemDetailsFragment = 2131296326;

        public static final int action_bundleDetailsFragment_to_scalableImageFragment = 2131296327;

        public static final int action_bundleDetailsFragment_to_searchProductDialogFragment = 2131296328;

        public static final int action_bundlesFragment_to_bundleDetailsFragment = 2131296329;

        public static final int action_bundlesFragment_to_itemDetailsFragment = 2131296330;

        public static final int action_bundlesFragment_to_minOrderCostBottomSheetFragment = 2131296331;

        public static final int action_bundlesFragment_to_searchProductDialogFragment = 2131296332;

        public static final int action_bundlesFragment_to_searchResultsFragment = 2131296333;

        public static final int action_cardPaymentFragment_to_checkoutFragment = 2131296334;

        public static final int action_cart_fragment_to_doc_preview = 2131296335;

        public static final int action_changePasswordFragment_to_mainFragment = 2131296336;

        public static final int action_checkoutFragment_to_cardPaymentFragment = 2131296337;

        public static final int action_checkoutFragment_to_menu_cart = 2131296338;

        public static final int action_checkoutFragment_to_orderPaymentFailedDialog = 2131296339;

        public static final int action_checkoutFragment_to_orderSubmittedDialog = 2131296340;

        public static final int action_checkoutFragment_to_registeration_payment = 2131296341;

        public static final int action_checkout_delivery_sheet = 2131296342;

        public static final int action_checkout_supplier_details = 2131296343;

        public static final int action_checkout_to_mapsfragment = 2131296344;

        public static final int action_dashboardFragment_to_itemDetailsFragment = 2131296347;

        public static final int action_doc_preview_to_doc_fragment = 2131296349;

        public static final int action_forgotPasswordFragment_to_OTPFragment = 2131296350;

        public static final int action_forgotPasswordFragment_to_loginFragment = 2131296351;

        public static final int action_global_changeCountryBottomSheetFragment = 2131296352;

        public static final int action_itemDetailsFragment_self = 2131296354;

        public static final int action_itemDetailsFragment_to_scalableImageFragment = 2131296355;

        public static final int action_itemDetailsFragment_to_searchProductDialogFragment = 2131296356;

        public static final int action_itemDetailsFragment_to_searchResultsFragment = 2131296357;

        public static final int action_itemdetails_to_supplierDetailsFragment = 2131296358;

        public static final int action_locationDialogFragment_to_selectAlphabetListBottomSheetFragment = 2131296359;

        public static final int action_loginFragment_to_forgotPasswordFragment = 2131296360;

        public static final int action_loginFragment_to_mainFragment = 2131296361;

        public static final int action_loginFragment_to_registrationFragment = 2131296362;

        public static final int action_mainFragment_to_changePasswordFragment = 2131296363;

        public static final int action_mainFragment_to_forgotPasswordFragment = 2131296364;

        public static final int action_mainFragment_to_loginFragment = 2131296365;

        public static final int action_mainFragment_to_registrationFragment = 2131296366;

        public static final int action_menu_account_to_dashboardFragment = 2131296367;

        public static final int action_menu_account_to_orderDetailsFragment = 2131296368;

        public static final int action_menu_account_to_orderHistoryFragment = 2131296369;

        public static final int action_menu_account_to_profileDetailsFragment = 2131296370;

        public static final int action_menu_account_to_searchProductDialogFragment = 2131296371;

        public static final int action_menu_account_to_shortageListFragment = 2131296372;

        public static final int action_menu_account_to_uploadOrder = 2131296373;

        public static final int action_menu_account_to_walletFragment = 2131296374;

        public static final int action_menu_cart_to_checkoutFragment = 2131296375;

        public static final int action_menu_cart_to_itemDetailsFragment = 2131296376;

        public static final int action_menu_cart_to_loginBottomSheetFragment = 2131296377;

        public static final int action_menu_cart_to_mapsfragment = 2131296378;

        public static final int action_menu_cart_to_minOrderCostBottomSheetFragment = 2131296379;

        public static final int action_menu_cart_to_searchProductDialogFragment = 2131296380;

        public static final int action_menu_home_to_bundleDetailsFragment = 2131296382;

        public static final int action_menu_home_to_bundlesFragment = 2131296383;

        public static final int action_menu_home_to_itemDetailsFragment = 2131296384;

        public static final int action_menu_home_to_locationDialogFragment = 2131296385;

        public static final int action_menu_home_to_minOrderCostBottomSheetFragment = 2131296386;

        public static final int action_menu_home_to_searchProductDialogFragment = 2131296387;

        public static final int action_menu_home_to_searchResultsFragment = 2131296388;

        public static final int action_menu_home_to_selectAlphabetListBottomSheetFragment = 2131296389;

        public static final int action_menu_home_to_singleSelectAlphabetListBottomSheetFragment = 2131296390;

        public static final int action_menu_home_to_supplierDetailsFragment = 2131296391;

        public static final int action_menu_home_to_supplierListFragment2 = 2131296392;

        public static final int action_menu_home_to_termsDetailsFragment = 2131296393;

        public static final int action_menu_more_to_aboutUsFragment = 2131296394;

        public static final int action_menu_more_to_bundlesFragment = 2131296395;

        public static final int action_menu_more_to_searchResultsFragment = 2131296396;

        public static final int action_menu_more_to_supplierDetailsFragment = 2131296397;

        public static final int action_menu_more_to_supplierDetailsFragment2 = 2131296398;

        public static final int action_menu_more_to_supplierFragment = 2131296399;

        public static final int action_offers_list_to_offer_details = 2131296404;

        public static final int action_orderDetailsFragment_to_deliverTimesBottomSheetFragment = 2131296405;

        public static final int action_orderDetailsFragment_to_itemDetailsFragment = 2131296406;

        public static final int action_orderDetailsFragment_to_supportWithShipment = 2131296407;

        public static final int action_orderHistoryFragment_to_cardPaymentFragment = 2131296408;

        public static final int action_orderHistoryFragment_to_deliverTimesBottomSheetFragment = 2131296409;

        public static final int action_orderHistoryFragment_to_orderDetailsFragment = 2131296410;

        public static final int action_orderHistoryFragment_to_orderPaymentFailedFragment = 2131296411;

        public static final int action_orderHistoryFragment_to_orderSubmittedDialog = 2131296412;

        public static final int action_orderPaymentFailedDialog_to_orderSubmittedDialog = 2131296413;

        public static final int action_orderPaymentFailedFragment_to_menu_cart = 2131296414;

        public static final int action_orderPaymentFailedFragment_to_orderHistoryFragment = 2131296415;

        public static final int action_orderSubmittedDialog_to_orderHistoryFragment = 2131296416;

        public static final int action_registrationFragment_to_loginFragment = 2131296417;

        public static final int action_registrationFragment_to_registrationStepTwoFragment = 2131296418;

        public static final int action_registrationFragment_to_selectAlphabetListBottomSheetFragment = 2131296419;

        public static final int action_registrationStepTwoFragment_to_loginFragment = 2131296420;

        public static final int action_registrationStepTwoFragment_to_mainFragment = 2131296421;

        public static final int action_registrationStepTwoFragment_to_verify_doc = 2131296422;

        public static final int action_requestReturnFragment_to_complaintDialog = 2131296423;

        public static final int action_requestReturnFragment_to_generalSingleSelectAlphabetListBottomSheetFragment = 2131296424;

        public static final int action_resetPasswordFragment_to_loginFragment = 2131296425;

        public static final int action_searchFiltersDialogFragment_to_searchMultiSelectDialogFragment = 2131296426;

        public static final int action_searchProductDialogFragment_to_itemDetailsFragment = 2131296427;

        public static final int action_searchProductDialogFragment_to_searchResultsFragment = 2131296428;

        public static final int action_searchResultsFragment_to_bundleDetailsFragment = 2131296429;

        public static final int action_searchResultsFragment_to_itemDetailsFragment = 2131296430;

        public static final int action_searchResultsFragment_to_minOrderCostBottomSheetFragment = 2131296431;

        public static final int action_searchResultsFragment_to_searchFiltersDialogFragment = 2131296432;

        public static final int action_searchResultsFragment_to_searchProductDialogFragment = 2131296433;

        public static final int action_shortageListFragment_to_itemDetailsFragment = 2131296434;

        public static final int action_successfulOrderRequestFragment_to_uploadOrderFragment = 2131296435;

        public static final int action_supplierDetailsFragment_to_deliverTimesBottomSheetFragment = 2131296436;

        public static final int action_supplierDetailsFragment_to_itemDetailsFragment = 2131296437;

        public static final int action_supplierDetailsFragment_to_searchProductDialogFragment = 2131296438;

        public static final int action_supplierDetailsFragment_to_searchResultsFragment = 2131296439;

        public static final int action_supplierFragment_to_supplierDetailsFragment = 2131296440;

        public static final int action_supplier_fragment = 2131296441;

        public static final int action_supportWithShipment_to_requestReturnFragment2 = 2131296442;

        public static final int action_uploadOrderRequestFragment_to_successfulOrderRequestFragment = 2131296444;

        public static final int action_uploadOrder_to_uploadOrderRequestFragment = 2131296445;

        public static final int action_upload_doc_to_home_fragment = 2131296446;

        public static final int action_walletFragment_to_walletHistoryFragment = 2131296447;

        public static final int add_later = 2131296451;

        public static final int additems = 2131296452;

        public static final int arrowFrom = 2131296471;

        public static final int arrow_down = 2131296472;

        public static final int bankAccountTnz = 2131296487;

        public static final int banner_scroll = 2131296488;

        public static final int barrier_checkout_top = 2131296490;

        public static final int barrier_supplier_name_top = 2131296491;

        public static final int below_title_barrier = 2131296495;

        public static final int bottom_account_nav_graph = 2131296500;

        public static final int bottom_cart_nav_graph = 2131296501;

        public static final int bottom_home_nav_graph = 2131296502;

        public static final int bottom_more_nav_graph = 2131296503;

        public static final int bottom_nav_graph = 2131296504;

        public static final int bottom_navigation_view = 2131296505;

        public static final int bottom_offers_nav_graph = 2131296506;

        public static final int bottomsheet = 2131296508;

        public static final int brandContainer = 2131296513;

        public static final int brandHint = 2131296514;

        public static final int brandRecycle = 2131296515;

        public static final int browseButton = 2131296516;

        public static final int btnCallSupport = 2131296522;

        public static final int btnCopy = 2131296523;

        public static final int btnUpload = 2131296524;

        public static final int btn_action = 2131296525;

        public static final int btn_add = 2131296526;

        public static final int btn_add_new_item_empty = 2131296527;

        public static final int btn_add_remove = 2131296528;

        public static final int btn_add_to_shortage_list = 2131296529;

        public static final int btn_agree = 2131296530;

        public static final int btn_apply = 2131296531;

        public static final int btn_apply_voucher = 2131296532;

        public static final int btn_back_to_order = 2131296533;

        public static final int btn_back_to_orders = 2131296534;

        public static final int btn_bottom = 2131296535;

        public static final int btn_cancel = 2131296536;

        public static final int btn_checkout = 2131296537;

        public static final int btn_clear_filters = 2131296538;

        public static final int btn_close = 2131296539;

        public static final int btn_confirm = 2131296540;

        public static final int btn_continue_with_otp = 2131296541;

        public static final int btn_delete_items = 2131296542;

        public static final int btn_done = 2131296543;

        public static final int btn_go_back = 2131296544;

        public static final int btn_login = 2131296545;

        public static final int btn_logout = 2131296546;

        public static final int btn_make_order = 2131296547;

        public static final int btn_minus = 2131296548;

        public static final int btn_next = 2131296549;

        public static final int btn_order_request = 2131296550;

        public static final int btn_pay_now = 2131296551;

        public static final int btn_plus = 2131296552;

        public static final int btn_proceed = 2131296553;

        public static final int btn_register = 2131296554;

        public static final int btn_replace = 2131296555;

        public static final int btn_replace_items = 2131296556;

        public static final int btn_return = 2131296557;

        public static final int btn_save_edits = 2131296558;

        public static final int btn_save_password = 2131296559;

        public static final int btn_save_selection = 2131296560;

        public static final int btn_search = 2131296561;

        public static final int btn_send_otp = 2131296562;

        public static final int btn_skip = 2131296563;

        public static final int btn_skip_item = 2131296564;

        public static final int btn_start_new_order = 2131296565;

        public static final int btn_submit_Request = 2131296566;

        public static final int btn_submit_order = 2131296567;

        public static final int btn_upload_file = 2131296568;

        public static final int btn_upload_file_empty_state = 2131296569;

        public static final int btn_view_order_list = 2131296570;

        public static final int btn_yes_cancel_order = 2131296571;

        public static final int builet_warning = 2131296572;

        public static final int bundleDetailsFragment = 2131296573;

        public static final int bundle_barrier_discount = 2131296574;

        public static final int bundle_motion_layout = 2131296575;

        public static final int bundle_shimmer_layout = 2131296576;

        public static final int bundlesFragment = 2131296577;

        public static final int callSupport = 2131296581;

        public static final int camera = 2131296582;

        public static final int cameraContainer = 2131296583;

        public static final int cameraText = 2131296584;

        public static final int cardBehavior = 2131296586;

        public static final int cardContainer = 2131296587;

        public static final int cardHotDeals = 2131296588;

        public static final int cardMaps = 2131296589;

        public static final int cardOther = 2131296590;

        public static final int cardPaymentFragment = 2131296591;

        public static final int cardReason = 2131296592;

        public static final int cardRegisterationWebView = 2131296593;

        public static final int cardSelectedItem = 2131296594;

        public static final int cardType = 2131296595;

        public static final int card_item_image = 2131296596;

        public static final int cartContainerShipment = 2131296601;

        public static final int categoriesContainer = 2131296602;

        public static final int categoriesHint = 2131296603;

        public static final int categoryRecycle = 2131296604;

        public static final int cb_i_agree = 2131296605;

        public static final int cb_product_check = 2131296606;

        public static final int ch_filter = 2131296612;

        public static final int changeAddress = 2131296616;

        public static final int changeCountryBottomSheetFragment = 2131296617;

        public static final int changePasswordFragment = 2131296618;

        public static final int change_country_view = 2131296619;

        public static final int chart_insights = 2131296620;

        public static final int checkbox = 2131296621;

        public static final int checkoutFragment = 2131296623;

        public static final int checkout_section = 2131296624;

        public static final int chip_group = 2131296625;

        public static final int circle_ads_indicator = 2131296627;

        public static final int cl_alternative = 2131296629;

        public static final int cl_brand = 2131296630;

        public static final int cl_bundle_details_container = 2131296631;

        public static final int cl_bundle_name = 2131296632;

        public static final int cl_changes_section = 2131296633;

        public static final int cl_checkout_section = 2131296634;

        public static final int cl_hint_container = 2131296635;

        public static final int cl_info = 2131296636;

        public static final int cl_item_background = 2131296637;

        public static final int cl_item_orders_group = 2131296638;

        public static final int cl_login_container = 2131296639;

        public static final int cl_manufacturer = 2131296640;

        public static final int cl_offer_view_layout = 2131296641;

        public static final int cl_order_information = 2131296642;

        public static final int cl_payment_later = 2131296643;

        public static final int cl_personal_info = 2131296644;

        public static final int cl_pharmaceutical_form = 2131296645;

        public static final int cl_pharmacy_info = 2131296646;

        public static final int cl_product_available = 2131296647;

        public static final int cl_product_details_container = 2131296648;

        public static final int cl_product_no_available = 2131296649;

        public static final int cl_promoted_view_layout = 2131296650;

        public static final int cl_root = 2131296651;

        public static final int cl_similar = 2131296652;

        public static final int cl_super_container = 2131296653;

        public static final int cl_supplier_info = 2131296654;

        public static final int cl_view_layout = 2131296655;

        public static final int cl_view_out_of_stock = 2131296656;

        public static final int click_more_when_disable = 2131296659;

        public static final int closeText = 2131296664;

        public static final int complaintDialog = 2131296668;

        public static final int constraintLayout = 2131296672;

        public static final int constraintLayout2 = 2131296673;

        public static final int containerAccountInactive = 2131296675;

        public static final int containerBankAccount = 2131296676;

        public static final int containerClickFrom = 2131296677;

        public static final int containerDiscount = 2131296678;

        public static final int containerFrame = 2131296679;

        public static final int containerHowToHear = 2131296680;

        public static final int containerImage = 2131296681;

        public static final int containerItem = 2131296682;

        public static final int containerLoader = 2131296683;

        public static final int containerLocation = 2131296684;

        public static final int containerLoginButtons = 2131296685;

        public static final int containerMaterial = 2131296686;

        public static final int containerMinOrder = 2131296687;

        public static final int containerNoResult = 2131296688;

        public static final int containerNotifyMe = 2131296689;

        public static final int containerPopupWindow = 2131296690;

        public static final int containerPublicPrice = 2131296691;

        public static final int containerScroll = 2131296692;

        public static final int containerShimmer = 2131296693;

        public static final int containerTotalMinOrder = 2131296694;

        public static final int containerView = 2131296695;

        public static final int container_shimmer_has_more = 2131296696;

        public static final int crdBank = 2131296714;

        public static final int crdbank_header = 2131296715;

        public static final int csv_counter = 2131296716;

        public static final int currentHearAbout = 2131296721;

        public static final int currentItemView = 2131296722;

        public static final int current_location = 2131296724;

        public static final int customGuide = 2131296726;

        public static final int dashboardFragment = 2131296730;

        public static final int deliverTimesBottomSheetFragment = 2131296736;

        public static final int descriptionPharmacy = 2131296739;

        public static final int discountOff = 2131296752;

        public static final int discountText = 2131296753;

        public static final int discount_item_container = 2131296754;

        public static final int discount_progress = 2131296755;

        public static final int discountapplicable = 2131296756;

        public static final int divderView = 2131296759;

        public static final int divider = 2131296760;

        public static final int divider1 = 2131296761;

        public static final int divider2 = 2131296762;

        public static final int divider3 = 2131296763;

        public static final int divider4 = 2131296764;

        public static final int divider5 = 2131296765;

        public static final int dividerGuideLine = 2131296766;

        public static final int dividerScreen = 2131296767;

        public static final int divider_dashboard1 = 2131296768;

        public static final int divider_dashboard11 = 2131296769;

        public static final int divider_dashboard2 = 2131296770;

        public static final int divider_orders = 2131296771;

        public static final int divider_reason = 2131296772;

        public static final int divider_shortage_list = 2131296773;

        public static final int divider_upload_file = 2131296774;

        public static final int dividerii = 2131296775;

        public static final int docContainer = 2131296776;

        public static final int docStatusCard = 2131296777;

        public static final int doc_one_fragment = 2131296778;

        public static final int doc_preview = 2131296779;

        public static final int doc_status_container = 2131296780;

        public static final int docsRecycle = 2131296781;

        public static final int documentContainer = 2131296782;

        public static final int documentImage = 2131296783;

        public static final int documentText = 2131296784;

        public static final int documents = 2131296785;

        public static final int doneMap = 2131296786;

        public static final int dpv_discount = 2131296787;

        public static final int edit_text = 2131296803;

        public static final int eight_list_shimmer = 2131296805;

        public static final int emptyOffer = 2131296808;

        public static final int end = 2131296809;

        public static final int errorHowDidYouHear = 2131296813;

        public static final int errorNumberId = 2131296814;

        public static final int errorUploadDoc = 2131296815;

        public static final int et_active_ingredient = 2131296816;

        public static final int et_active_substance = 2131296817;

        public static final int et_address = 2131296818;

        public static final int et_area = 2131296819;

        public static final int et_confirm_password = 2131296820;

        public static final int et_country = 2131296821;

        public static final int et_dosage_form = 2131296822;

        public static final int et_email = 2131296823;

        public static final int et_first_name = 2131296824;

        public static final int et_governorate = 2131296825;

        public static final int et_item_count = 2131296826;

        public static final int et_last_name = 2131296827;

        public static final int et_manufacturer = 2131296828;

        public static final int et_mobile_number = 2131296829;

        public static final int et_new_password = 2131296830;

        public static final int et_note = 2131296831;

        public static final int et_number = 2131296832;

        public static final int et_old_password = 2131296833;

        public static final int et_otp_1 = 2131296834;

        public static final int et_otp_2 = 2131296835;

        public static final int et_otp_3 = 2131296836;

        public static final int et_otp_4 = 2131296837;

        public static final int et_password = 2131296838;

        public static final int et_pharmacy_name = 2131296839;

        public static final int et_return_reason = 2131296840;

        public static final int et_search_query = 2131296841;

        public static final int et_shortage_search = 2131296842;

        public static final int et_supplier_search_query = 2131296843;

        public static final int et_voucher = 2131296844;

        public static final int expiration = 2131296848;

        public static final int expireContainer = 2131296849;

        public static final int expireDateValue = 2131296850;

        public static final int expireHint = 2131296851;

        public static final int fab_open_search = 2131296852;

        public static final int fileFormat = 2131296854;

        public static final int fileName = 2131296855;

        public static final int first_bundle_shimmer = 2131296860;

        public static final int first_ixrador_partner_shimmer = 2131296861;

        public static final int first_hot_deals_shimmer = 2131296862;

        public static final int first_list_shimmer = 2131296863;

        public static final int first_most_sell_shimmer = 2131296864;

        public static final int first_shimmer = 2131296865;

        public static final int first_shimmer_alternative = 2131296866;

        public static final int first_shimmer_similar = 2131296867;

        public static final int five_list_shimmer = 2131296873;

        public static final int flLoadingAnimationContainer = 2131296875;

        public static final int fl_advanced_search = 2131296876;

        public static final int fl_banner = 2131296877;

        public static final int fl_bottom = 2131296878;

        public static final int fl_button_add = 2131296879;

        public static final int fl_button_clear = 2131296880;

        public static final int fl_button_minus = 2131296881;

        public static final int fl_change_rv_span_count = 2131296882;

        public static final int fl_count = 2131296883;

        public static final int fl_count_empty = 2131296884;

        public static final int fl_count_non_empty = 2131296885;

        public static final int fl_count_non_empty_ii = 2131296886;

        public static final int fl_done = 2131296887;

        public static final int fl_marketplace_badge = 2131296888;

        public static final int fl_progress_filler = 2131296889;

        public static final int fl_save_selection_container = 2131296890;

        public static final int forgotPasswordFragment = 2131296905;

        public static final int fourth_list_shimmer = 2131296906;

        public static final int fourth_shimmer = 2131296907;

        public static final int g_mart = 2131296911;

        public static final int gallery = 2131296912;

        public static final int galleryContainer = 2131296913;

        public static final int galleryText = 2131296914;

        public static final int generalSingleSelectAlphabetListBottomSheetFragment = 2131296915;

        public static final int ixrador_partners_shimmer_layout = 2131296923;

        public static final int grintleHeader = 2131296924;

        public static final int group_alternative = 2131296925;

        public static final int group_check = 2131296926;

        public static final int group_company = 2131296927;

        public static final int group_empty_cart = 2131296929;

        public static final int group_expanded = 2131296930;

        public static final int group_logged_in = 2131296931;

        public static final int group_logged_out = 2131296932;

        public static final int group_promotions = 2131296933;

        public static final int group_reason = 2131296934;

        public static final int group_similar = 2131296935;

        public static final int group_voucher = 2131296936;

        public static final int guideline = 2131296939;

        public static final int headerQuestion = 2131296948;

        public static final int headerVerify = 2131296949;

        public static final int hintMessage = 2131296962;

        public static final int hintOrderDes = 2131296963;

        public static final int hintText = 2131296964;

        public static final int home_to_notification = 2131296967;

        public static final int hot_deals_shimmer_layout = 2131296971;

        public static final int howDidKnow = 2131296972;

        public static final int how_know_about_us = 2131296973;

        public static final int ib_close = 2131296975;

        public static final int idEditText = 2131296982;

        public static final int idNumberContainer = 2131296983;

        public static final int imageCard = 2131296988;

        public static final int imagePreview = 2131296989;

        public static final int imageView2 = 2131296991;

        public static final int image_file = 2131296993;

        public static final int image_popup = 2131296995;

        public static final int image_popup_exit = 2131296996;

        public static final int image_view = 2131296997;

        public static final int informationDescription = 2131297014;

        public static final int instruction = 2131297015;

        public static final int is_returnable_item = 2131297027;

        public static final int itemDetailsFragment = 2131297029;

        public static final int itemReason = 2131297030;

        public static final int item_motion_layout = 2131297031;

        public static final int ivLoadingAnimation = 2131297033;

        public static final int iv_ad_image = 2131297034;

        public static final int iv_add_shortage = 2131297035;

        public static final int iv_advanced_search = 2131297036;

        public static final int iv_alternative = 2131297037;

        public static final int iv_apply_text = 2131297038;

        public static final int iv_arrow_bottom = 2131297039;

        public static final int iv_back = 2131297040;

        public static final int iv_blue_oval = 2131297041;

        public static final int iv_brand_arrow_right = 2131297042;

        public static final int iv_bundle_image = 2131297043;

        public static final int iv_change_rv_span_count = 2131297044;

        public static final int iv_chief_growth = 2131297045;

        public static final int iv_chief_growth_linked_in = 2131297046;

        public static final int iv_chief_procurement = 2131297047;

        public static final int iv_chief_procurement_linked_in = 2131297048;

        public static final int iv_chief_tech = 2131297049;

        public static final int iv_chief_tech_linked_in = 2131297050;

        public static final int iv_clear_search = 2131297051;

        public static final int iv_close = 2131297052;

        public static final int iv_co_founder = 2131297053;

        public static final int iv_co_founder_linked_in = 2131297054;

        public static final int iv_cross = 2131297055;

        public static final int iv_delete = 2131297056;

        public static final int iv_delete_bundle = 2131297057;

        public static final int iv_delete_file = 2131297058;

        public static final int iv_delete_item_1 = 2131297059;

        public static final int iv_deliver_image = 2131297060;

        public static final int iv_division_thumbnail = 2131297061;

        public static final int iv_dropdown_arrow = 2131297062;

        public static final int iv_empty_cart = 2131297063;

        public static final int iv_error = 2131297064;

        public static final int iv_express = 2131297065;

        public static final int iv_facebook = 2131297066;

        public static final int iv_failure = 2131297067;

        public static final int iv_file_image = 2131297068;

        public static final int iv_ixrador_logo = 2131297069;

        public static final int iv_grouped_figures = 2131297070;

        public static final int iv_half_rectangle = 2131297071;

        public static final int iv_has_filters_indicator = 2131297072;

        public static final int iv_header_background = 2131297073;

        public static final int iv_hide_review_warnings = 2131297074;

        public static final int iv_icon = 2131297075;

        public static final int iv_image = 2131297076;

        public static final int iv_info_country_change = 2131297077;

        public static final int iv_instagram = 2131297078;

        public static final int iv_item_image = 2131297079;

        public static final int iv_linked_in = 2131297080;

        public static final int iv_manufacturer_arrow_right = 2131297081;

        public static final int iv_mark = 2131297082;

        public static final int iv_next_month = 2131297083;

        public static final int iv_no_results = 2131297084;

        public static final int iv_order_has_been_place = 2131297085;

        public static final int iv_partner_image = 2131297086;

        public static final int iv_payment_method = 2131297087;

        public static final int iv_pharmaceutical_form_arrow_right = 2131297088;

        public static final int iv_previous_month = 2131297089;

        public static final int iv_product_image = 2131297090;

        public static final int iv_purple_rhombus = 2131297091;

        public static final int iv_secure_login = 2131297092;

        public static final int iv_shipping_address_change = 2131297093;

        public static final int iv_shortage_empty = 2131297094;

        public static final int iv_shortage_preview = 2131297095;

        public static final int iv_show_hide_text = 2131297096;

        public static final int iv_similar = 2131297097;

        public static final int iv_sponsored = 2131297098;

        public static final int iv_success = 2131297099;

        public static final int iv_supplier = 2131297100;

        public static final int iv_twitter = 2131297101;

        public static final int iv_upload_file = 2131297102;

        public static final int iv_warning = 2131297103;

        public static final int iv_yellow_oval = 2131297104;

        public static final int iv_yellow_triangle = 2131297105;

        public static final int ll_address_note_section = 2131297124;

        public static final int ll_avg_sku_discount = 2131297125;

        public static final int ll_bundles = 2131297126;

        public static final int ll_date_change = 2131297127;

        public static final int ll_discount_steps = 2131297128;

        public static final int ll_discounts = 2131297129;

        public static final int ll_empty_state = 2131297130;

        public static final int ll_empty_wallet_state = 2131297131;

        public static final int ll_express = 2131297132;

        public static final int ll_ixrador_credit = 2131297133;

        public static final int ll_hot_deals = 2131297134;

        public static final int ll_indicators = 2131297135;

        public static final int ll_main = 2131297136;

        public static final int ll_min_order = 2131297137;

        public static final int ll_most_bought_items = 2131297138;

        public static final int ll_most_sell = 2131297139;

        public static final int ll_payment_methods = 2131297140;

        public static final int ll_payment_warning = 2131297141;

        public static final int ll_phone_number = 2131297142;

        public static final int ll_prediction_section = 2131297143;

        public static final int ll_promoted_company = 2131297144;

        public static final int ll_root = 2131297145;

        public static final int ll_shortage_title = 2131297146;

        public static final int ll_status = 2131297147;

        public static final int ll_supplier = 2131297148;

        public static final int ll_toolbar = 2131297149;

        public static final int ll_total_orders = 2131297150;

        public static final int ll_total_sku_bought = 2131297151;

        public static final int ll_total_units_bought = 2131297152;

        public static final int ll_transaction_history = 2131297153;

        public static final int ll_upload_content = 2131297154;

        public static final int ll_upload_order = 2131297155;

        public static final int ll_upload_order_request = 2131297156;

        public static final int ll_voucher_details = 2131297157;

        public static final int ll_voucher_list = 2131297158;

        public static final int ll_voucher_text = 2131297159;

        public static final int ll_warnings = 2131297160;

        public static final int ln_deliver = 2131297161;

        public static final int loader = 2131297162;

        public static final int loaderHasMore = 2131297163;

        public static final int locationDialogFragment = 2131297165;

        public static final int loginBottomSheetFragment = 2131297166;

        public static final int loginFragment = 2131297167;

        public static final int mainFragment = 2131297170;

        public static final int main_fragment_container_view = 2131297171;

        public static final int main_nav_graph = 2131297172;

        public static final int manfactureHint = 2131297173;

        public static final int manfacturesContainer = 2131297174;

        public static final int manfacturesRecycle = 2131297175;

        public static final int mapFragment = 2131297176;

        public static final int maps = 2131297177;

        public static final int materialCardView = 2131297182;

        public static final int maxAmount = 2131297204;

        public static final int maxCap = 2131297205;

        public static final int menu_account = 2131297208;

        public static final int menu_cart = 2131297209;

        public static final int menu_home = 2131297210;

        public static final int menu_more = 2131297211;

        public static final int minOrderContainer = 2131297216;

        public static final int minOrderCostBottomSheetFragment = 2131297217;

        public static final int minimumOrder = 2131297219;

        public static final int most_sell_shimmer_layout = 2131297227;

        public static final int multiSelectAlphabetListBottomSheetFragment = 2131297252;

        public static final int multi_select_categories = 2131297253;

        public static final int nav_host_fragment = 2131297256;

        public static final int nestedScroll = 2131297265;

        public static final int nested_scroll_recycler = 2131297266;

        public static final int nine_list_shimmer = 2131297270;

        public static final int noResult = 2131297271;

        public static final int non_returnable_item = 2131297275;

        public static final int notificationFragment = 2131297279;

        public static final int notification_fragment = 2131297281;

        public static final int notifyButton = 2131297284;

        public static final int ns_payment = 2131297285;

        public static final int offer_details = 2131297287;

        public static final int offersList = 2131297288;

        public static final int offers_list = 2131297289;

        public static final int ordeLater = 2131297306;

        public static final int orderDetailsFragment = 2131297307;

        public static final int orderHistoryFragment = 2131297308;

        public static final int orderPaymentFailedFragment = 2131297309;

        public static final int orderSubmittedDialog = 2131297310;

        public static final int order_scroll = 2131297311;

        public static final int otherText = 2131297312;

        public static final int outOfStock = 2131297313;

        public static final int paymentHeader = 2131297326;

        public static final int payment_method_details = 2131297327;

        public static final int personal_info_divider = 2131297330;

        public static final int pharmacy_info_divider = 2131297331;

        public static final int pharmacy_location = 2131297332;

        public static final int pharmacy_location_ii = 2131297333;

        public static final int prediction_progress_bar = 2131297338;

        public static final int profileDetailsFragment = 2131297340;

        public static final int rb_payment_method = 2131297346;

        public static final int recycleViewItems = 2131297349;

        public static final int registerText = 2131297350;

        public static final int registrationFragment = 2131297351;

        public static final int registrationStepTwoFragment = 2131297352;

        public static final int removeContainer = 2131297353;

        public static final int reportDivider = 2131297355;

        public static final int requestReturnFragment = 2131297357;

        public static final int resetPasswordFragment = 2131297358;

        public static final int rv_alternative = 2131297370;

        public static final int rv_bundle_items = 2131297371;

        public static final int rv_bundle_product_return = 2131297372;

        public static final int rv_bundles = 2131297373;

        public static final int rv_cart_items = 2131297374;

        public static final int rv_categories = 2131297375;

        public static final int rv_discounted_items = 2131297376;

        public static final int rv_files = 2131297377;

        public static final int rv_filters = 2131297378;

        public static final int rv_history = 2131297379;

        public static final int rv_hot_deals = 2131297380;

        public static final int rv_item_offers = 2131297381;

        public static final int rv_item_sub_items = 2131297382;

        public static final int rv_items = 2131297383;

        public static final int rv_most_bought_items = 2131297384;

        public static final int rv_most_sell = 2131297385;

        public static final int rv_offers = 2131297386;

        public static final int rv_order_items = 2131297387;

        public static final int rv_orders = 2131297388;

        public static final int rv_payment_later_methods = 2131297389;

        public static final int rv_payment_methods = 2131297390;

        public static final int rv_phone_numbers = 2131297391;

        public static final int rv_predictions = 2131297392;

        public static final int rv_promoted = 2131297393;

        public static final int rv_promoted_company = 2131297394;

        public static final int rv_replace_items = 2131297395;

        public static final int rv_required_items = 2131297396;

        public static final int rv_return_shipment = 2131297397;

        public static final int rv_search_results = 2131297398;

        public static final int rv_shortage_content = 2131297399;

        public static final int rv_similar = 2131297400;

        public static final int rv_supplier = 2131297401;

        public static final int rv_suppliers = 2131297402;

        public static final int rv_uploaded_orders = 2131297403;

        public static final int rv_voucher = 2131297404;

        public static final int rv_warnings = 2131297405;

        public static final int scalableImageFragment = 2131297410;

        public static final int scroll_view_content = 2131297417;

        public static final int scroll_view_content_similar_alternative = 2131297418;

        public static final int scroll_view_content_suppliers = 2131297419;

        public static final int searchFiltersDialogFragment = 2131297421;

        public static final int searchMultiSelectDialogFragment = 2131297422;

        public static final int searchProductDialogFragment = 2131297423;

        public static final int searchResultsFragment = 2131297424;

        public static final int search_view = 2131297434;

        public static final int second_bundle_shimmer = 2131297436;

        public static final int second_ixrador_partner_shimmer = 2131297437;

        public static final int second_header_verify = 2131297438;

        public static final int second_hot_deals_shimmer = 2131297439;

        public static final int second_list_shimmer = 2131297440;

        public static final int second_most_sell_shimmer = 2131297441;

        public static final int second_shimmer = 2131297442;

        public static final int second_shimmer_alternative = 2131297443;

        public static final int second_shimmer_similar = 2131297444;

        public static final int selectAlphabetListBottomSheetFragment = 2131297445;

        public static final int seperator = 2131297449;

        public static final int seven_list_shimmer = 2131297450;

        public static final int shimmer_layout = 2131297453;

        public static final int shimmer_layout_List = 2131297454;

        public static final int shimmer_layout_alternative = 2131297455;

        public static final int shimmer_layout_similar = 2131297456;

        public static final int shortageListFragment = 2131297457;

        public static final int singleSelectAlphabetListBottomSheetFragment = 2131297466;

        public static final int six_list_shimmer = 2131297467;

        public static final int specifiedItems = 2131297496;

        public static final int spinnerReason = 2131297497;

        public static final int start = 2131297511;

        public static final int statusOfDoc = 2131297517;

        public static final int stepSize = 2131297518;

        public static final int successfulOrderRequestFragment = 2131297523;

        public static final int supplierContainer = 2131297524;

        public static final int supplierDetailsFragment = 2131297525;

        public static final int supplierFragment = 2131297526;

        public static final int supplierHint = 2131297527;

        public static final int supplierList = 2131297528;

        public static final int supplierListFragment2 = 2131297529;

        public static final int supplierName = 2131297530;

        public static final int supplierRecycle = 2131297531;

        public static final int supplier_name = 2131297532;

        public static final int supportWithShipment = 2131297534;

        public static final int sv_orders_placeholder = 2131297535;

        public static final int switch_express = 2131297536;

        public static final int switch_use_credit = 2131297537;

        public static final int tellMore = 2131297553;

        public static final int termsDetailsFragment = 2131297555;

        public static final int third_list_shimmer = 2131297573;

        public static final int third_shimmer = 2131297574;

        public static final int title_promotion = 2131297581;

        public static final int tvAccountNumber = 2131297597;

        public static final int tvDateNew = 2131297598;

        public static final int tvDocument = 2131297599;

        public static final int tvGovernmentRegion = 2131297600;

        public static final int tvHeaderLocation = 2131297601;

        public static final int tvHeaderNew = 2131297602;

        public static final int tvLocationAddress = 2131297603;

        public static final int tvNameNew = 2131297604;

        public static final int tvProductName = 2131297605;

        public static final int tv_about_us = 2131297606;

        public static final int tv_account_verify = 2131297607;

        public static final int tv_account_verify_message = 2131297608;

        public static final int tv_action = 2131297609;

        public static final int tv_active_substance = 2131297610;

        public static final int tv_add_shortage = 2131297611;

        public static final int tv_additional_note = 2131297612;

        public static final int tv_additional_note_title = 2131297613;

        public static final int tv_address_label = 2131297614;

        public static final int tv_address_value = 2131297615;

        public static final int tv_already_have_otp = 2131297616;

        public static final int tv_alternative = 2131297617;

        public static final int tv_alternative_title = 2131297618;

        public static final int tv_alternative_view_all = 2131297619;

        public static final int tv_amount_bundle = 2131297620;

        public static final int tv_app_version = 2131297621;

        public static final int tv_area_label = 2131297622;

        public static final int tv_area_value = 2131297623;

        public static final int tv_available_credits = 2131297624;

        public static final int tv_back_to_login = 2131297625;

        public static final int tv_bonus_item = 2131297626;

        public static final int tv_brand = 2131297627;

        public static final int tv_brand_count = 2131297628;

        public static final int tv_bundle_count = 2131297629;

        public static final int tv_bundle_name = 2131297630;

        public static final int tv_bundle_status = 2131297631;

        public static final int tv_bundle_unit_count = 2131297632;

        public static final int tv_bundles = 2131297633;

        public static final int tv_cancel = 2131297634;

        public static final int tv_cancel_order = 2131297635;

        public static final int tv_cart_items = 2131297636;

        public static final int tv_categories = 2131297637;

        public static final int tv_category_name = 2131297638;

        public static final int tv_change_password = 2131297639;

        public static final int tv_change_password_title = 2131297640;

        public static final int tv_checkout_disclaimer = 2131297641;

        public static final int tv_chief_growth_bio = 2131297642;

        public static final int tv_chief_growth_name = 2131297643;

        public static final int tv_chief_procurement_bio = 2131297644;

        public static final int tv_chief_procurement_name = 2131297645;

        public static final int tv_chief_tech_bio = 2131297646;

        public static final int tv_chief_tech_name = 2131297647;

        public static final int tv_choose_payment = 2131297648;

        public static final int tv_clear_all = 2131297649;

        public static final int tv_clear_selection = 2131297650;

        public static final int tv_co_founder_bio = 2131297651;

        public static final int tv_co_founder_n_ceo = 2131297652;

        public static final int tv_co_founder_n_chief_growth = 2131297653;

        public static final int tv_co_founder_n_chief_procurement = 2131297654;

        public static final int tv_co_founder_n_chief_tech = 2131297655;

        public static final int tv_co_founder_name = 2131297656;

        public static final int tv_company_name = 2131297657;

        public static final int tv_company_voucher = 2131297658;

        public static final int tv_confirm_replace = 2131297659;

        public static final int tv_contact_us = 2131297660;

        public static final int tv_count = 2131297661;

        public static final int tv_counter = 2131297662;

        public static final int tv_country_name = 2131297663;

        public static final int tv_country_with_code = 2131297664;

        public static final int tv_creation_time = 2131297665;

        public static final int tv_current_month = 2131297666;

        public static final int tv_dashboard = 2131297667;

        public static final int tv_date = 2131297668;

        public static final int tv_delete_items = 2131297669;

        public static final int tv_delivery_change = 2131297670;

        public static final int tv_delivery_gov_region = 2131297671;

        public static final int tv_delivery_header_delivery = 2131297672;

        public static final int tv_delivery_time = 2131297673;

        public static final int tv_delivery_times_description = 2131297674;

        public static final int tv_description = 2131297675;

        public static final int tv_discard = 2131297676;

        public static final int tv_discount = 2131297677;

        public static final int tv_discount_bundle = 2131297678;

        public static final int tv_discount_percentage = 2131297679;

        public static final int tv_discount_title = 2131297680;

        public static final int tv_discount_value = 2131297681;

        public static final int tv_discounted_bonus_items = 2131297682;

        public static final int tv_division = 2131297683;

        public static final int tv_done = 2131297684;

        public static final int tv_dosage_form = 2131297685;

        public static final int tv_edit_mobile_number = 2131297686;

        public static final int tv_email_label = 2131297687;

        public static final int tv_email_value = 2131297688;

        public static final int tv_empowering_pharmacists = 2131297689;

        public static final int tv_empty_bundle = 2131297690;

        public static final int tv_enter_otp_description = 2131297691;

        public static final int tv_enter_otp_title = 2131297692;

        public static final int tv_error_message = 2131297693;

        public static final int tv_file_count = 2131297694;

        public static final int tv_file_name = 2131297695;

        public static final int tv_fin = 2131297696;

        public static final int tv_first_name_label = 2131297697;

        public static final int tv_first_name_value = 2131297698;

        public static final int tv_forgot_password = 2131297699;

        public static final int tv_forgot_password_description = 2131297700;

        public static final int tv_forgot_password_title = 2131297701;

        public static final int tv_founded_description = 2131297702;

        public static final int tv_from_ixrador_promotions = 2131297703;

        public static final int tv_fulfilled_by_ixrador = 2131297704;

        public static final int tv_governorate_label = 2131297705;

        public static final int tv_governorate_value = 2131297706;

        public static final int tv_ixrador_credit_title = 2131297707;

        public static final int tv_ixrador_credit_value = 2131297708;

        public static final int tv_ixrador_partners = 2131297709;

        public static final int tv_have_account_login = 2131297710;

        public static final int tv_header = 2131297711;

        public static final int tv_hot_deal = 2131297712;

        public static final int tv_hot_deals = 2131297713;

        public static final int tv_hot_deals_info = 2131297714;

        public static final int tv_i_agree_description = 2131297715;

        public static final int tv_id = 2131297716;

        public static final int tv_including = 2131297717;

        public static final int tv_including_promotions = 2131297718;

        public static final int tv_info = 2131297719;

        public static final int tv_item = 2131297720;

        public static final int tv_item_description = 2131297721;

        public static final int tv_item_name = 2131297722;

        public static final int tv_items_count = 2131297723;

        public static final int tv_keyword = 2131297724;

        public static final int tv_language = 2131297725;

        public static final int tv_last_name_label = 2131297726;

        public static final int tv_last_name_value = 2131297727;

        public static final int tv_log_out = 2131297728;

        public static final int tv_login_description = 2131297729;

        public static final int tv_login_details_label = 2131297730;

        public static final int tv_login_hint = 2131297731;

        public static final int tv_login_later = 2131297732;

        public static final int tv_login_title = 2131297733;

        public static final int tv_manufacturer = 2131297734;

        public static final int tv_manufacturer_count = 2131297735;

        public static final int tv_market_supplier_minorder = 2131297736;

        public static final int tv_marketplace_badge = 2131297737;

        public static final int tv_message = 2131297738;

        public static final int tv_min_for_express = 2131297739;

        public static final int tv_min_for_ixrador = 2131297740;

        public static final int tv_min_for_other_items = 2131297741;

        public static final int tv_min_order_amount_description = 2131297742;

        public static final int tv_min_order_amount_title = 2131297743;

        public static final int tv_min_price_info = 2131297744;

        public static final int tv_mobile_number_label = 2131297745;

        public static final int tv_mobile_number_value = 2131297746;

        public static final int tv_money = 2131297747;

        public static final int tv_most_bought_count = 2131297748;

        public static final int tv_most_sell = 2131297749;

        public static final int tv_new_voucher = 2131297750;

        public static final int tv_next_month = 2131297751;

        public static final int tv_no_orders = 2131297752;

        public static final int tv_no_results_for = 2131297753;

        public static final int tv_no_results_found = 2131297754;

        public static final int tv_old_discount = 2131297755;

        public static final int tv_old_price = 2131297756;

        public static final int tv_one_unit_price = 2131297757;

        public static final int tv_order = 2131297758;

        public static final int tv_order_id = 2131297759;

        public static final int tv_order_items = 2131297760;

        public static final int tv_order_request = 2131297761;

        public static final int tv_order_summary = 2131297762;

        public static final int tv_orders = 2131297763;

        public static final int tv_orders_total_title = 2131297764;

        public static final int tv_orders_total_value = 2131297765;

        public static final int tv_our_mission = 2131297766;

        public static final int tv_our_mission_description = 2131297767;

        public static final int tv_our_value = 2131297768;

        public static final int tv_our_value_description = 2131297769;

        public static final int tv_our_vision = 2131297770;

        public static final int tv_our_vision_description = 2131297771;

        public static final int tv_out_of_stock = 2131297772;

        public static final int tv_page_number = 2131297773;

        public static final int tv_password_requirement = 2131297774;

        public static final int tv_pay_now_pay_layer_method = 2131297775;

        public static final int tv_pay_now_timer = 2131297776;

        public static final int tv_payment_failed = 2131297777;

        public static final int tv_payment_failure_description = 2131297778;

        public static final int tv_payment_method = 2131297779;

        public static final int tv_payment_methods = 2131297780;

        public static final int tv_payment_name = 2131297781;

        public static final int tv_payment_timer = 2131297782;

        public static final int tv_payment_value = 2131297783;

        public static final int tv_payment_warning_dis = 2131297784;

        public static final int tv_payment_warning_title = 2131297785;

        public static final int tv_personal_info = 2131297786;

        public static final int tv_pharmaceutical_form_count = 2131297787;

        public static final int tv_pharmacy_info = 2131297788;

        public static final int tv_pharmacy_name_label = 2131297789;

        public static final int tv_pharmacy_name_value = 2131297790;

        public static final int tv_pharmacy_phone_label = 2131297791;

        public static final int tv_pharmacy_phone_value = 2131297792;

        public static final int tv_phone_start = 2131297793;

        public static final int tv_prediction = 2131297794;

        public static final int tv_previous = 2131297795;

        public static final int tv_previous_month = 2131297796;

        public static final int tv_price = 2131297797;

        public static final int tv_price_barrier = 2131297798;

        public static final int tv_price_before_discount = 2131297799;

        public static final int tv_price_collapsed = 2131297800;

        public static final int tv_price_total = 2131297801;

        public static final int tv_privacy_policy = 2131297802;

        public static final int tv_product_amount = 2131297803;

        public static final int tv_product_details_item_type = 2131297804;

        public static final int tv_product_name = 2131297805;

        public static final int tv_product_no_available = 2131297806;

        public static final int tv_profile_details = 2131297807;

        public static final int tv_promoted = 2131297808;

        public static final int tv_promotion_not_applied = 2131297809;

        public static final int tv_promotions_discount_title = 2131297810;

        public static final int tv_promotions_discount_value = 2131297811;

        public static final int tv_public_price = 2131297812;

        public static final int tv_quantity_units = 2131297813;

        public static final int tv_reason = 2131297814;

        public static final int tv_refund_policy = 2131297815;

        public static final int tv_register_description = 2131297816;

        public static final int tv_register_new_pharmacy = 2131297817;

        public static final int tv_register_title = 2131297818;

        public static final int tv_reorder = 2131297819;

        public static final int tv_replace_from = 2131297820;

        public static final int tv_replacement_cause = 2131297821;

        public static final int tv_request_id = 2131297822;

        public static final int tv_request_number = 2131297823;

        public static final int tv_request_order_description = 2131297824;

        public static final int tv_resend_otp = 2131297825;

        public static final int tv_resend_otp_timer = 2131297826;

        public static final int tv_reset_password_title = 2131297827;

        public static final int tv_rest_of_credits = 2131297828;

        public static final int tv_retail_price = 2131297829;

        public static final int tv_retail_price_title = 2131297830;

        public static final int tv_retry = 2131297831;

        public static final int tv_return = 2131297832;

        public static final int tv_return_hint = 2131297833;

        public static final int tv_return_items = 2131297834;

        public static final int tv_return_policy = 2131297835;

        public static final int tv_return_policy_description = 2131297836;

        public static final int tv_review_warnings_title = 2131297837;

        public static final int tv_round_description = 2131297838;

        public static final int tv_save = 2131297839;

        public static final int tv_see_available_vouchers = 2131297840;

        public static final int tv_select_all = 2131297841;

        public static final int tv_selected_brand = 2131297842;

        public static final int tv_selected_dosage_form = 2131297843;

        public static final int tv_selected_manufacturer = 2131297844;

        public static final int tv_shipment_num = 2131297845;

        public static final int tv_shipment_summary = 2131297846;

        public static final int tv_shipping_address = 2131297847;

        public static final int tv_shipping_address_change_advisor = 2131297848;

        public static final int tv_shipping_address_label = 2131297849;

        public static final int tv_shipping_address_title = 2131297850;

        public static final int tv_shop_by_category = 2131297851;

        public static final int tv_shop_name = 2131297852;

        public static final int tv_shortage_list = 2131297853;

        public static final int tv_shortage_list_empty = 2131297854;

        public static final int tv_shortage_list_title = 2131297855;

        public static final int tv_similar = 2131297856;

        public static final int tv_similar_title = 2131297857;

        public static final int tv_similar_view_all = 2131297858;

        public static final int tv_sku_discount = 2131297859;

        public static final int tv_sku_discount_title = 2131297860;

        public static final int tv_sort_filter_title = 2131297861;

        public static final int tv_sponsored = 2131297862;

        public static final int tv_start_adding_products = 2131297863;

        public static final int tv_status = 2131297864;

        public static final int tv_sub_order_id = 2131297865;

        public static final int tv_submitted_date = 2131297866;

        public static final int tv_submitted_day = 2131297867;

        public static final int tv_superintendent_address = 2131297868;

        public static final int tv_superintendent_name = 2131297869;

        public static final int tv_superintendent_phone = 2131297870;

        public static final int tv_supplier = 2131297871;

        public static final int tv_supplier_container = 2131297872;

        public static final int tv_supplier_name = 2131297873;

        public static final int tv_supplier_region = 2131297874;

        public static final int tv_support = 2131297875;

        public static final int tv_terms_and_conditions = 2131297876;

        public static final int tv_text = 2131297877;

        public static final int tv_thank_you = 2131297878;

        public static final int tv_title = 2131297879;

        public static final int tv_toolbar_title = 2131297880;

        public static final int tv_total = 2131297881;

        public static final int tv_total_after_discount_title = 2131297882;

        public static final int tv_total_after_discount_value = 2131297883;

        public static final int tv_total_before_discount_title = 2131297884;

        public static final int tv_total_before_discount_value = 2131297885;

        public static final int tv_total_count = 2131297886;

        public static final int tv_total_discount_title = 2131297887;

        public static final int tv_total_discount_value = 2131297888;

        public static final int tv_total_discounts = 2131297889;

        public static final int tv_total_hint = 2131297890;

        public static final int tv_total_items = 2131297891;

        public static final int tv_total_orders = 2131297892;

        public static final int tv_total_orders_title = 2131297893;

        public static final int tv_total_price = 2131297894;

        public static final int tv_total_sku_bought = 2131297895;

        public static final int tv_total_sku_bought_title = 2131297896;

        public static final int tv_total_unit_bought = 2131297897;

        public static final int tv_total_unit_bought_title = 2131297898;

        public static final int tv_transaction_history = 2131297899;

        public static final int tv_units_count = 2131297900;

        public static final int tv_upload_failed = 2131297901;

        public static final int tv_upload_file = 2131297902;

        public static final int tv_view_all_bundles = 2131297903;

        public static final int tv_view_all_hot_deals = 2131297904;

        public static final int tv_view_all_most_sell = 2131297905;

        public static final int tv_view_all_orders = 2131297906;

        public static final int tv_view_all_supplier = 2131297907;

        public static final int tv_voucher_apply = 2131297908;

        public static final int tv_voucher_cap = 2131297909;

        public static final int tv_voucher_date = 2131297910;

        public static final int tv_voucher_discount_title = 2131297911;

        public static final int tv_voucher_discount_value = 2131297912;

        public static final int tv_voucher_min_order = 2131297913;

        public static final int tv_voucher_name = 2131297914;

        public static final int tv_voucher_off = 2131297915;

        public static final int tv_voucher_title = 2131297916;

        public static final int tv_wallet = 2131297917;

        public static final int tv_warning = 2131297918;

        public static final int tv_what_we_do = 2131297919;

        public static final int tv_what_we_do_description = 2131297920;

        public static final int tv_whats_app = 2131297921;

        public static final int tv_who_we_are = 2131297922;

        public static final int tv_your_cart_is_empty = 2131297923;

        public static final int tv_your_insights = 2131297924;

        public static final int tv_your_total_discounts = 2131297925;

        public static final int typeText = 2131297926;

        public static final int unfriendDivider = 2131297928;

        public static final int uploadDoc = 2131297932;

        public static final int uploadOrderFragment = 2131297933;

        public static final int uploadOrderRequestFragment = 2131297934;

        public static final int usedAmount = 2131297936;

        public static final int vStatus1 = 2131297937;

        public static final int vStatus2 = 2131297938;

        public static final int vStatus3 = 2131297939;

        public static final int vStatus4 = 2131297940;

        public static final int vStatus5 = 2131297941;

        public static final int v_details_separator = 2131297942;

        public static final int v_separator_two_sides = 2131297943;

        public static final int validOnOrders = 2131297944;

        public static final int valueSelectedFrom = 2131297945;

        public static final int verifyLater = 2131297946;

        public static final int viewPagerVerify = 2131297950;

        public static final int view_add_to_cart = 2131297951;

        public static final int view_cart_counter = 2131297952;

        public static final int view_category = 2131297953;

        public static final int view_discount = 2131297954;

        public static final int view_empty = 2131297955;

        public static final int view_handle = 2131297956;

        public static final int view_name = 2131297957;

        public static final int view_old_price = 2131297959;

        public static final int view_price = 2131297961;

        public static final int view_supplier_name = 2131297962;

        public static final int voucherCodeHint = 2131297970;

        public static final int voucherContainer = 2131297971;

        public static final int voucherValue = 2131297972;

        public static final int vp_advertisements = 2131297973;

        public static final int walletFragment = 2131297974;

        public static final int walletHistoryFragment = 2131297975;

        public static final int web_view_payment = 2131297976;

        private id() {}

    }

    public static final class layout {

        public static final int accounts_verify = 2131492892;

        public static final int activity_main = 2131492893;

        public static final int bottom_sheet_fragment_change_country = 2131492898;

        public static final int bottom_sheet_how_did_know = 2131492899;

        public static final int bottom_sheet_select = 2131492900;

        public static final int checkout_section = 2131492903;

        public static final int deliver_times_bottom_sheet_fragment = 2131492905;

        public static final int dialog_add_shortage = 2131492921;

        public static final int dialog_cancel_order = 2131492922;

        public static final int dialog_choose_to_pay = 2131492923;

        public static final int dialog_complaint_submitted = 2131492924;

        public static final int dialog_delete_shortage = 2131492925;

        public static final int dialog_error = 2131492926;

        public static final int dialog_location = 2131492927;

        public static final int dialog_logout = 2131492928;

        public static final int dialog_order_payment_failed = 2131492929;

        public static final int dialog_order_submitted = 2131492930;

        public static final int dialog_progress = 2131492931;

        public static final int dialog_replace_items = 2131492932;

        public static final int dialog_scalable_image = 2131492933;

        public static final int dialog_search_filters = 2131492934;

        public static final int dialog_search_multi_select = 2131492935;

        public static final int dialog_search_product = 2131492936;

        public static final int dialog_terms = 2131492937;

        public static final int dialog_warning = 2131492938;

        public static final int discount_step = 2131492939;

        public static final int discount_step_achieved = 2131492940;

        public static final int divider_empty = 2131492941;

        public static final int docuement_fragment_layout = 2131492942;

        public static final int fragment_about_us = 2131492943;

        public static final int fragment_account = 2131492944;

        public static final int fragment_bundle_details = 2131492945;

        public static final int fragment_bundles = 2131492946;

        public static final int fragment_card_payment = 2131492947;

        public static final int fragment_cart = 2131492948;

        public static final int fragment_change_password = 2131492949;

        public static final int fragment_checkout = 2131492950;

        public static final int fragment_dashboard = 2131492951;

        public static final int fragment_forgot_password = 2131492952;

        public static final int fragment_home = 2131492953;

        public static final int fragment_item_details = 2131492954;

        public static final int fragment_login = 2131492955;

        public static final int fragment_main = 2131492956;

        public static final int fragment_map = 2131492957;

        public static final int fragment_more = 2131492958;

        public static final int fragment_o_t_p = 2131492959;

        public static final int fragment_offer_details = 2131492960;

        public static final int fragment_offers = 2131492961;

        public static final int fragment_order_details = 2131492962;

        public static final int fragment_order_history = 2131492963;

        public static final int fragment_profile_details = 2131492964;

        public static final int fragment_registration = 2131492965;

        public static final int fragment_registration_step_two = 2131492966;

        public static final int fragment_request_return = 2131492967;

        public static final int fragment_reset_password = 2131492968;

        public static final int fragment_search_results = 2131492969;

        public static final int fragment_shortage_list = 2131492970;

        public static final int fragment_successful_order_request = 2131492971;

        public static final int fragment_supplier_details = 2131492972;

        public static final int fragment_supplier_list = 2131492973;

        public static final int fragment_support_with_shipment = 2131492974;

        public static final int fragment_terms_details = 2131492975;

        public static final int fragment_upload_order_request = 2131492976;

        public static final int fragment_upload_orders = 2131492977;

        public static final int fragment_verify_doc_after_registeration = 2131492978;

        public static final int fragment_verify_doc_viewpager = 2131492979;

        public static final int fragment_wallet = 2131492980;

        public static final int fragment_wallet_history = 2131492981;

        public static final int general_select_list_bottom_sheet_fragment = 2131492982;

        public static final int icon_snackbar = 2131492983;

        public static final int in_active_dialog = 2131492986;

        public static final int item_advertisement = 2131493006;

        public static final int item_bundle = 2131493007;

        public static final int item_bundle_details = 2131493008;

        public static final int item_bundle_discounted = 2131493009;

        public static final int item_bundle_list = 2131493010;

        public static final int item_bundle_list_shimmer = 2131493011;

        public static final int item_bundle_offer = 2131493012;

        public static final int item_bundle_product_return = 2131493013;

        public static final int item_bundle_required = 2131493014;

        public static final int item_bundle_return = 2131493015;

        public static final int item_bundle_shimmer = 2131493016;

        public static final int item_cart = 2131493017;

        public static final int item_cart_bundle = 2131493018;

        public static final int item_cart_shipment = 2131493019;

        public static final int item_cart_shipment_omp = 2131493020;

        public static final int item_cart_warnings = 2131493021;

        public static final int item_checkout_order_supplier = 2131493022;

        public static final int item_division = 2131493023;

        public static final int item_dropdown_menu = 2131493024;

        public static final int item_file_order = 2131493025;

        public static final int item_filter = 2131493026;

        public static final int item_filter_chip = 2131493027;

        public static final int item_general_select = 2131493028;

        public static final int item_header = 2131493029;

        public static final int item_offer = 2131493030;

        public static final int item_omp_summary = 2131493031;

        public static final int item_order_bundle = 2131493032;

        public static final int item_order_details_bundle = 2131493033;

        public static final int item_order_details_suborder = 2131493034;

        public static final int item_order_details_supplier_suborder = 2131493035;

        public static final int item_order_horizontal = 2131493036;

        public static final int item_order_product = 2131493037;

        public static final int item_order_product_offer = 2131493038;

        public static final int item_order_product_offer_supplier = 2131493039;

        public static final int item_order_sub_group = 2131493040;

        public static final int item_order_sub_supplier_group = 2131493041;

        public static final int item_order_summary = 2131493042;

        public static final int item_order_vertical = 2131493043;

        public static final int item_orders_group = 2131493044;

        public static final int item_payment_method = 2131493045;

        public static final int item_payment_method_details = 2131493046;

        public static final int item_pharmacy_number = 2131493047;

        public static final int item_prediction = 2131493048;

        public static final int item_product = 2131493049;

        public static final int item_product_list = 2131493050;

        public static final int item_product_list_out_of_stock = 2131493051;

        public static final int item_product_list_shimmer = 2131493052;

        public static final int item_product_out_of_stock = 2131493053;

        public static final int item_product_return = 2131493054;

        public static final int item_product_shimmer = 2131493055;

        public static final int item_promoted = 2131493056;

        public static final int item_promoted_company = 2131493057;

        public static final int item_replace_product = 2131493058;

        public static final int item_search_results_bundle_header = 2131493059;

        public static final int item_see_all_bundles = 2131493060;

        public static final int item_selectable_title = 2131493061;

        public static final int item_shortage = 2131493062;

        public static final int item_shortage_date = 2131493063;

        public static final int item_shortage_search = 2131493064;

        public static final int item_shortage_title = 2131493065;

        public static final int item_single_select = 2131493066;

        public static final int item_supplier = 2131493067;

        public static final int item_supplier_details_header = 2131493068;

        public static final int item_title = 2131493069;

        public static final int item_transaction = 2131493070;

        public static final int item_upload_preview = 2131493071;

        public static final int item_view_all_orders_horizontal = 2131493072;

        public static final int item_voucher_code = 2131493073;

        public static final int layout_doc_one_item = 2131493074;

        public static final int layout_news_badge = 2131493075;

        public static final int loader_progress = 2131493076;

        public static final int login_bottom_sheet_fragment = 2131493077;

        public static final int min_order_cost_bottom_sheet_fragment = 2131493097;

        public static final int multi_select_bottom_sheet_fragment = 2131493130;

        public static final int notification_fragment = 2131493133;

        public static final int one_doc_profile_fragment = 2131493138;

        public static final int one_item_notification = 2131493139;

        public static final int one_item_offers = 2131493140;

        public static final int one_item_payment = 2131493141;

        public static final int one_item_selection_category = 2131493142;

        public static final int payment_method_details_bank_account = 2131493143;

        public static final int popup_layout_information = 2131493144;

        public static final int popup_simple_layout_information = 2131493145;

        public static final int search_multi_select_list_bottom_sheet_fragment = 2131493146;

        public static final int search_single_select_list_bottom_sheet_fragment = 2131493147;

        public static final int select_list_bottom_sheet_fragment = 2131493151;

        public static final int snackbar_shortage_added = 2131493152;

        public static final int spinner_cancelation_one_item = 2131493153;

        public static final int supplier_one_item = 2131493155;

        public static final int text_hear_one_item = 2131493161;

        public static final int view_counter_selector = 2131493162;

        public static final int view_discount_progress = 2131493163;

        public static final int view_dropdown_menu = 2131493164;

        public static final int view_search_with_predictions = 2131493165;

        public static final int view_validation_edit_text = 2131493166;

        private layout() {}

    }

    public static final class menu {

        public static final int menu_bottom_navigation_view = 2131623936;

        private menu() {}

    }

    public static final class mipmap {

        public static final int ic_launcher = 2131689472;

        public static final int ic_launcher_round = 2131689473;

        private mipmap() {}

    }

    public static final class navigation {

        public static final int bottom_account_nav_graph = 2131755008;

        public static final int bottom_cart_nav_graph = 2131755009;

        public static final int bottom_home_nav_graph = 2131755010;

        public static final int bottom_more_nav_graph = 2131755011;

        public static final int bottom_nav_graph = 2131755012;

        public static final int bottom_offers_nav_graph = 2131755013;

        public static final int main_nav_graph = 2131755014;

        private navigation() {}

    }

    public static final class plurals {

        public static final int amount_units = 2131820544;

        public static final int bulks_contain_placeholder = 2131820545;

        public static final int bundles_contain_placeholder = 2131820546;

        public static final int bundles_count_placeholder = 2131820547;

        public static final int cart_items_count_placeholder = 2131820548;

        public static final int item_deleted_count = 2131820549;

        public static final int items_count_placeholder = 2131820550;

        public static final int items_in_your_cart_have_been_changed_please_review = 2131820551;

        public static final int replace_items = 2131820553;

        public static final int results_for_query_placeholder = 2131820554;

        public static final int units_count = 2131820555;

        public static final int units_count_placeholder = 2131820556;

        private plurals() {}

    }

    public static final class string {

        public static final int SELECOM_WALLET = 2131951616;

        public static final int SELECOM_WALLET_event = 2131951617;

        public static final int about_us = 2131951645;

        public static final int access_token_is_null = 2131951646;

        public static final int account = 2131951647;

        public static final int account_doc_rejected = 2131951648;

        public static final int account_info = 2131951649;

        public static final int account_is_inactive = 2131951650;

        public static final int account_login_hint = 2131951651;

        public static final int account_name = 2131951652;

        public static final int account_still_inactive_header = 2131951653;

        public static final int account_under_review = 2131951654;

        public static final int account_verify = 2131951655;

        public static final int account_verify_home = 2131951656;

        public static final int account_verify_snack = 2131951657;

        public static final int active_ingredient = 2131951658;

        public static final int active_substance = 2131951659;

        public static final int add = 2131951660;

        public static final int add_cancel_item = 2131951661;

        public static final int add_items = 2131951662;

        public static final int add_new_item = 2131951663;

        public static final int add_shortage = 2131951664;

        public static final int add_shortage_message = 2131951665;

        public static final int add_to_cart = 2131951666;

        public static final int add_to_shortage_list = 2131951667;

        public static final int add_to_your_shortage_list = 2131951668;

        public static final int added_to_cart = 2131951669;

        public static final int additional_note = 2131951670;

        public static final int address = 2131951671;

        public static final int address_description = 2131951672;

        public static final int address_is_required = 2131951673;

        public static final int address_limit_error = 2131951674;

        public static final int address_required = 2131951675;

        public static final int advanced_search = 2131951676;

        public static final int agree = 2131951677;

        public static final int airtel = 2131951678;

        public static final int all_cart_items_cleared = 2131951679;

        public static final int all_items = 2131951680;

        public static final int all_prices_are_inclusive_of_vat_if_any = 2131951681;

        public static final int all_results = 2131951682;

        public static final int already_have_otp_skip = 2131951683;

        public static final int alternative = 2131951684;

        public static final int alternative_to = 2131951685;

        public static final int alternative_to_item = 2131951686;

        public static final int amount_of_results_for_search = 2131951687;

        public static final int app_name = 2131951695;

        public static final int applicable_only_on_items = 2131951697;

        public static final int applicable_only_on_items_ixrador = 2131951698;

        public static final int applicable_specified_items = 2131951699;

        public static final int apply = 2131951700;

        public static final int apply_new_voucher = 2131951701;

        public static final int arabic = 2131951702;

        public static final int arabic_in_arab = 2131951703;

        public static final int at_least_6_letters_or_numbers = 2131951704;

        public static final int available_balance = 2131951705;

        public static final int available_units_per_order_placeholder = 2131951706;

        public static final int available_units_per_supplier_placeholder = 2131951707;

        public static final int available_vouchers = 2131951708;

        public static final int average_sku_discount = 2131951709;

        public static final int back = 2131951710;

        public static final int back_cancel = 2131951711;

        public static final int back_to_account = 2131951712;

        public static final int back_to_document = 2131951713;

        public static final int back_to_login = 2131951714;

        public static final int back_to_offers = 2131951715;

        public static final int back_to_order = 2131951716;

        public static final int back_to_order_requests = 2131951717;

        public static final int back_to_orders = 2131951718;

        public static final int back_to_wallet = 2131951719;

        public static final int bank_transfer = 2131951720;

        public static final int bonus_item_two_lines = 2131951721;

        public static final int bonus_items = 2131951722;

        public static final int brand = 2131951729;

        public static final int brand_hint = 2131951730;

        public static final int browse = 2131951731;

        public static final int browser_files = 2131951732;

        public static final int bulks = 2131951733;

        public static final int bundles = 2131951734;

        public static final int bundles_name_tnz = 2131951735;

        public static final int buy_now_pay_later_method = 2131951736;

        public static final int by_admin = 2131951737;

        public static final int by_client = 2131951738;

        public static final int call_support = 2131951746;

        public static final int call_support_team = 2131951747;

        public static final int camera = 2131951748;

        public static final int cancel = 2131951749;

        public static final int cancel_order = 2131951750;

        public static final int cancel_order_message = 2131951751;

        public static final int cancel_registration = 2131951752;

        public static final int cancel_registration_message = 2131951753;

        public static final int canceled = 2131951754;

        public static final int card_on_delivery = 2131951755;

        public static final int card_on_delivery_event = 2131951756;

        public static final int cart = 2131951757;

        public static final int cart_changes = 2131951758;

        public static final int cart_changes_message = 2131951759;

        public static final int cart_updated = 2131951760;

        public static final int cash = 2131951761;

        public static final int cash_event = 2131951762;

        public static final int cashback = 2131951763;

        public static final int cashback_hint = 2131951764;

        public static final int cassbana = 2131951765;

        public static final int categories = 2131951766;

        public static final int categories_hint = 2131951767;

        public static final int category = 2131951768;

        public static final int change = 2131951769;

        public static final int change_country = 2131951770;

        public static final int change_password = 2131951771;

        public static final int change_payment_method = 2131951772;

        public static final int change_your_password = 2131951773;

        public static final int checkout = 2131951777;

        public static final int chief_growth_bio = 2131951778;

        public static final int chief_growth_name = 2131951779;

        public static final int chief_procurement_bio = 2131951780;

        public static final int chief_procurement_name = 2131951781;

        public static final int chief_tech = 2131951782;

        public static final int chief_tech_bio = 2131951783;

        public static final int chief_tech_name = 2131951784;

        public static final int choose_payment_method = 2131951785;

        public static final int choose_reason = 2131951786;

        public static final int clear_all = 2131951787;

        public static final int clear_all_cart_items = 2131951788;

        public static final int clear_applied_filters = 2131951789;

        public static final int clear_cart_message = 2131951790;

        public static final int clear_filters = 2131951791;

        public static final int clear_selection = 2131951792;

        public static final int clear_selection_placeholder = 2131951793;

        public static final int close = 2131951795;

        public static final int co_founder = 2131951796;

        public static final int co_founder_bio = 2131951797;

        public static final int co_founder_n_ceo = 2131951798;

        public static final int co_founder_n_chief_growth = 2131951799;

        public static final int co_founder_n_chief_procurement = 2131951800;

        public static final int co_founder_n_chief_tech = 2131951801;

        public static final int co_founders_name = 2131951802;

        public static final int com_google_firebase_crashlytics_mapping_file_id = 2131951803;

        public static final int complaint_request_successfully = 2131951822;

        public static final int complaint_request_successfully_will_contact = 2131951823;

        public static final int confirm = 2131951824;

        public static final int confirm_new_password = 2131951825;

        public static final int confirm_password_required = 2131951826;

        public static final int confirm_replace = 2131951827;

        public static final int contact = 2131951828;

        public static final int contact_event = 2131951829;

        public static final int contact_us = 2131951830;

        public static final int continue_string = 2131951831;

        public static final int copy = 2131951832;

        public static final int cosmetics = 2131951834;

        public static final int count_x = 2131951835;

        public static final int count_xx = 2131951836;

        public static final int country_tooltip_text = 2131951837;

        public static final int crd_bank_header = 2131951838;

        public static final int csv = 2131951839;

        public static final int currentItem = 2131951845;

        public static final int dashboard = 2131951846;

        public static final int debit_credit_card = 2131951847;

        public static final int debit_credit_card_event = 2131951848;

        public static final int default_web_client_id = 2131951849;

        public static final int delete = 2131951851;

        public static final int delete_items = 2131951852;

        public static final int delete_shortage_description = 2131951853;

        public static final int deliver_to = 2131951854;

        public static final int delivered = 2131951855;

        public static final int delivered_orders = 2131951856;

        public static final int delivering = 2131951857;

        public static final int delivery_time = 2131951858;

        public static final int delivery_time_issue = 2131951859;

        public static final int deposit = 2131951860;

        public static final int description_inactive = 2131951861;

        public static final int description_under_review = 2131951862;

        public static final int details = 2131951864;

        public static final int digital_wallet = 2131951865;

        public static final int digital_wallet_event = 2131951866;

        public static final int discard = 2131951867;

        public static final int discount = 2131951868;

        public static final int discount_OFF = 2131951869;

        public static final int discount_amount = 2131951870;

        public static final int discount_applied = 2131951871;

        public static final int discount_bundle = 2131951872;

        public static final int discount_bundle_one_line = 2131951873;

        public static final int discount_issue = 2131951874;

        public static final int discount_off = 2131951875;

        public static final int discount_off_on_line = 2131951876;

        public static final int discount_off_one_line = 2131951877;

        public static final int discount_percentt = 2131951878;

        public static final int discounted_items = 2131951879;

        public static final int docs_action_active = 2131951880;

        public static final int docs_meed_action = 2131951881;

        public static final int document = 2131951882;

        public static final int documents = 2131951883;

        public static final int done = 2131951884;

        public static final int dosage_form = 2131951885;

        public static final int edit_mobile_number = 2131951886;

        public static final int egp = 2131951887;

        public static final int egypt = 2131951888;

        public static final int email = 2131951889;

        public static final int email_limit = 2131951890;

        public static final int empowering_pharmacists = 2131951891;

        public static final int empty_bundle_pharmay = 2131951892;

        public static final int empty_bundle_warehouse = 2131951893;

        public static final int english = 2131951894;

        public static final int enter_active_ingredient = 2131951895;

        public static final int enter_otp = 2131951896;

        public static final int enter_the_otp_sent_to_you_via_sms = 2131951897;

        public static final int enter_voucher_code = 2131951898;

        public static final int enter_your_registered_mobile_number_at_ixrador = 2131951899;

        public static final int error = 2131951900;

        public static final int error_has_occurred = 2131951902;

        public static final int error_voucher_less_than_promotion = 2131951904;

        public static final int error_voucher_with_bundles = 2131951905;

        public static final int excel = 2131951906;

        public static final int exit = 2131951907;

        public static final int expire = 2131951908;

        public static final int expires = 2131951909;

        public static final int express = 2131951911;

        public static final int fawry = 2131951917;

        public static final int file_corrupted = 2131951919;

        public static final int file_is_corrupted = 2131951920;

        public static final int fileformat = 2131951921;

        public static final int files = 2131951922;

        public static final int filters = 2131951923;

        public static final int first_name = 2131951924;

        public static final int first_name_is_required = 2131951925;

        public static final int first_name_limit = 2131951926;

        public static final int first_name_required = 2131951927;

        public static final int forgot_password = 2131951928;

        public static final int forgot_your_password = 2131951929;

        public static final int form = 2131951930;

        public static final int founded_description = 2131951931;

        public static final int from_ixrador_promotions = 2131951932;

        public static final int fulfilled_by_ixrador = 2131951933;

        public static final int g_mart = 2131951934;

        public static final int gallery = 2131951935;

        public static final int gcm_defaultSenderId = 2131951936;

        public static final int go_back = 2131951937;

        public static final int google_api_key = 2131951938;

        public static final int google_app_id = 2131951939;

        public static final int google_crash_reporting_api_key = 2131951940;

        public static final int google_maps_key = 2131951941;

        public static final int google_storage_bucket = 2131951942;

        public static final int got_it = 2131951943;

        public static final int gov_code = 2131951944;

        public static final int governorate = 2131951945;

        public static final int governorate_is_required = 2131951946;

        public static final int governorate_required = 2131951947;

        public static final int gps_disabled = 2131951948;

        public static final int grantile = 2131951949;

        public static final int ixrador_credit = 2131951950;

        public static final int ixrador_credit_cannot_be_used = 2131951951;

        public static final int ixrador_credit_error_message = 2131951952;

        public static final int ixrador_credit_use_first = 2131951953;

        public static final int ixrador_logo = 2131951954;

        public static final int ixrador_partners = 2131951955;

        public static final int have_account_login = 2131951956;

        public static final int have_n_promotions = 2131951957;

        public static final int hello_blank_fragment = 2131951958;

        public static final int hint_message = 2131951960;

        public static final int hold = 2131951961;

        public static final int home = 2131951962;

        public static final int hot_deal = 2131951963;

        public static final int hot_deals = 2131951964;

        public static final int hot_deals_hint = 2131951965;

        public static final int hot_deals_items_placeholder = 2131951966;

        public static final int how_know_about_us = 2131951967;

        public static final int how_know_about_us_sheet = 2131951968;

        public static final int how_to_know_is_required = 2131951969;

        public static final int i_agree_terms = 2131951970;

        public static final int in_progress = 2131951972;

        public static final int including = 2131951973;

        public static final int invalid = 2131951974;

        public static final int is_no_longer_available_at = 2131951975;

        public static final int item_added_to_shortage_list = 2131951976;

        public static final int item_name = 2131951977;

        public static final int item_no_longer_available = 2131951978;

        public static final int item_notify_me = 2131951979;

        public static final int item_out_of_stock = 2131951980;

        public static final int item_replaced_successfully = 2131951981;

        public static final int item_size = 2131951982;

        public static final int item_type = 2131951983;

        public static final int jpeg = 2131951985;

        public static final int jpg = 2131951986;

        public static final int last_name = 2131951987;

        public static final int last_name_is_required = 2131951988;

        public static final int last_name_limit = 2131951989;

        public static final int last_name_required = 2131951990;

        public static final int later_add = 2131951991;

        public static final int locate_select = 2131952001;

        public static final int location_text = 2131952002;

        public static final int log_out = 2131952003;

        public static final int logged_in_successfully = 2131952004;

        public static final int login = 2131952005;

        public static final int login_description_phone_number = 2131952006;

        public static final int login_details = 2131952007;

        public static final int login_later = 2131952008;

        public static final int login_to_see_promotion = 2131952009;

        public static final int login_to_your_account = 2131952010;

        public static final int logo = 2131952011;

        public static final int logout = 2131952012;

        public static final int logout_message = 2131952013;

        public static final int logout_title = 2131952014;

        public static final int make_an_order = 2131952031;

        public static final int manfacture_hint = 2131952032;

        public static final int manufacturer = 2131952033;

        public static final int max_amounts = 2131952056;

        public static final int max_cap = 2131952057;

        public static final int maximum_orders = 2131952058;

        public static final int medical_supplies = 2131952059;

        public static final int min_for_express_cost = 2131952060;

        public static final int min_for_ixrador_cost = 2131952061;

        public static final int min_for_other_items_cost = 2131952062;

        public static final int min_order = 2131952063;

        public static final int min_order_amount_description = 2131952064;

        public static final int min_order_supplier = 2131952065;

        public static final int min_price = 2131952066;

        public static final int min_tanz_amount_wallet = 2131952067;

        public static final int minimum_order = 2131952068;

        public static final int minimum_order_amount = 2131952069;

        public static final int minimum_order_amount_new = 2131952070;

        public static final int minimum_order_message = 2131952071;

        public static final int mobile_number = 2131952072;

        public static final int mobile_number_description = 2131952073;

        public static final int mobile_number_has_to_be_11_digits = 2131952074;

        public static final int mobile_number_is_required = 2131952075;

        public static final int mobile_number_required = 2131952076;

        public static final int mobile_number_size_10 = 2131952077;

        public static final int mobile_number_size_9 = 2131952078;

        public static final int more = 2131952079;

        public static final int most_bought_count = 2131952080;

        public static final int most_relevant = 2131952081;

        public static final int most_sell = 2131952082;

        public static final int most_sell_items_placeholder = 2131952083;

        public static final int mpesa = 2131952084;

        public static final int mpesa_finance = 2131952085;

        public static final int name = 2131952148;

        public static final int new_item = 2131952151;

        public static final int new_password = 2131952152;

        public static final int new_pharmacy_registered_successfully = 2131952153;

        public static final int new_request = 2131952154;

        public static final int new_version_available = 2131952155;

        public static final int next = 2131952156;

        public static final int next_day = 2131952157;

        public static final int no_alternative = 2131952158;

        public static final int no_item_found = 2131952159;

        public static final int no_location_for_this_place = 2131952160;

        public static final int no_notification_result = 2131952162;

        public static final int no_orders_warning = 2131952163;

        public static final int no_result = 2131952164;

        public static final int no_result_promotion = 2131952165;

        public static final int no_results = 2131952166;

        public static final int no_results_for = 2131952167;

        public static final int no_search_results_found = 2131952168;

        public static final int no_similars = 2131952169;

        public static final int no_thanks = 2131952170;

        public static final int no_whats_found = 2131952171;

        public static final int non_pharma_items_are_non_returnable = 2131952172;

        public static final int non_returnable = 2131952173;

        public static final int non_returnable_bundle = 2131952174;

        public static final int not_submited = 2131952175;

        public static final int notify_me = 2131952178;

        public static final int notify_u_when_available = 2131952179;

        public static final int number = 2131952180;

        public static final int number_already_added = 2131952181;

        public static final int number_should_be = 2131952182;

        public static final int number_should_be_at_least = 2131952183;

        public static final int number_to_mpsea = 2131952184;

        public static final int offer_discount = 2131952185;

        public static final int offer_discount_off = 2131952186;

        public static final int offers = 2131952187;

        public static final int ok = 2131952188;

        public static final int old_password = 2131952189;

        public static final int order = 2131952190;

        public static final int order_cancelled = 2131952191;

        public static final int order_count_hint = 2131952192;

        public static final int order_created = 2131952193;

        public static final int order_details = 2131952194;

        public static final int order_discount = 2131952195;

        public static final int order_has_been_placed = 2131952196;

        public static final int order_items = 2131952197;

        public static final int order_laters = 2131952198;

        public static final int order_must_exceed = 2131952199;

        public static final int order_request = 2131952200;

        public static final int order_summary = 2131952201;

        public static final int order_summary_items = 2131952202;

        public static final int order_total = 2131952203;

        public static final int order_total_hint = 2131952204;

        public static final int orders = 2131952205;

        public static final int orders_count_placeholder = 2131952206;

        public static final int orders_count_placeholder_v2 = 2131952207;

        public static final int other = 2131952208;

        public static final int other_reason = 2131952209;

        public static final int others_issue = 2131952210;

        public static final int otp_timer = 2131952211;

        public static final int otp_validation_failed = 2131952212;

        public static final int our_mission = 2131952213;

        public static final int our_mission_description = 2131952214;

        public static final int our_value_description = 2131952215;

        public static final int our_value_proportion = 2131952216;

        public static final int our_vision = 2131952217;

        public static final int our_vision_description = 2131952218;

        public static final int out_for_delivery = 2131952219;

        public static final int out_of_stock = 2131952220;

        public static final int out_of_stock_description = 2131952221;

        public static final int packed = 2131952222;

        public static final int page_number = 2131952223;

        public static final int paid = 2131952224;

        public static final int password_changed_successfully = 2131952225;

        public static final int password_description = 2131952226;

        public static final int password_is_not_matching = 2131952227;

        public static final int password_is_required = 2131952228;

        public static final int password_is_used_already = 2131952229;

        public static final int password_least_size = 2131952230;

        public static final int password_required = 2131952231;

        public static final int pay_now = 2131952237;

        public static final int payment_details = 2131952238;

        public static final int payment_failed_description = 2131952239;

        public static final int payment_failed_title = 2131952240;

        public static final int payment_method = 2131952241;

        public static final int payment_methods = 2131952242;

        public static final int pdf = 2131952243;

        public static final int pending_payment = 2131952244;

        public static final int pending_payment_description = 2131952245;

        public static final int personal_info = 2131952246;

        public static final int pharmacy_info = 2131952247;

        public static final int pharmacy_license = 2131952248;

        public static final int pharmacy_name = 2131952249;

        public static final int pharmacy_name_is_required = 2131952250;

        public static final int pharmacy_name_limit_error = 2131952251;

        public static final int pharmacy_name_required = 2131952252;

        public static final int pharmacy_number_required = 2131952253;

        public static final int pharmacy_phone = 2131952254;

        public static final int phone = 2131952255;

        public static final int phone_number_description = 2131952256;

        public static final int phone_number_is_required = 2131952257;

        public static final int photo_is_not_clear = 2131952258;

        public static final int place_order = 2131952259;

        public static final int placed = 2131952260;

        public static final int placed_on = 2131952261;

        public static final int placeholder_two_strings_new_line = 2131952262;

        public static final int placeholder_two_strings_space = 2131952263;

        public static final int png = 2131952264;

        public static final int preparing = 2131952265;

        public static final int previous = 2131952266;

        public static final int privacy_policy = 2131952267;

        public static final int proceed = 2131952268;

        public static final int profile_details = 2131952269;

        public static final int project_id = 2131952270;

        public static final int promotion_issue = 2131952271;

        public static final int promotion_not_applied = 2131952272;

        public static final int promotions_discount = 2131952273;

        public static final int public_price = 2131952274;

        public static final int referrals = 2131952275;

        public static final int refresh_token_is_null = 2131952276;

        public static final int refrigerated_items_are_non_returnable = 2131952277;

        public static final int refund_policy = 2131952278;

        public static final int region = 2131952279;

        public static final int region_is_required = 2131952280;

        public static final int region_required = 2131952281;

        public static final int register = 2131952282;

        public static final int register_a_new_pharmacy = 2131952283;

        public static final int register_new_pharmacy = 2131952284;

        public static final int registeration = 2131952285;

        public static final int rejected_description = 2131952286;

        public static final int rejected_doc = 2131952287;

        public static final int rejected_header = 2131952288;

        public static final int rejection_reason = 2131952289;

        public static final int release = 2131952290;

        public static final int remove = 2131952291;

        public static final int reorder = 2131952292;

        public static final int reorder_unavailable_message = 2131952293;

        public static final int replace = 2131952294;

        public static final int replace_from = 2131952295;

        public static final int replace_with_best_discounts = 2131952296;

        public static final int request_id = 2131952297;

        public static final int request_return = 2131952298;

        public static final int request_return_select_items = 2131952299;

        public static final int request_return_select_items_description = 2131952300;

        public static final int resend_otp = 2131952301;

        public static final int reset_password = 2131952302;

        public static final int resubmit_required = 2131952303;

        public static final int retry = 2131952304;

        public static final int return_bundle_hint = 2131952305;

        public static final int return_more_details = 2131952306;

        public static final int return_non_pharma_hint = 2131952307;

        public static final int return_policy_description = 2131952308;

        public static final int return_reason = 2131952309;

        public static final int return_refrigerated_hint = 2131952310;

        public static final int return_request_damaged = 2131952311;

        public static final int return_request_expired = 2131952312;

        public static final int return_request_incorrect_item = 2131952313;

        public static final int return_request_incorrect_not_request = 2131952314;

        public static final int return_request_incorrect_price = 2131952315;

        public static final int return_request_near_expiry = 2131952316;

        public static final int return_request_non_pharma_returnable = 2131952317;

        public static final int return_request_non_refrigerated_returnable = 2131952318;

        public static final int return_request_submitted = 2131952319;

        public static final int return_request_submitted_success = 2131952320;

        public static final int return_request_submitted_success_support = 2131952321;

        public static final int return_request_validate_quantity = 2131952322;

        public static final int return_request_validate_reason = 2131952323;

        public static final int return_request_validate_select_items = 2131952324;

        public static final int return_shipment = 2131952325;

        public static final int return_shipment_description = 2131952326;

        public static final int return_shipment_item = 2131952327;

        public static final int return_shipment_policy = 2131952328;

        public static final int return_status = 2131952329;

        public static final int returned = 2131952330;

        public static final int round_description = 2131952331;

        public static final int sales_agent = 2131952332;

        public static final int save = 2131952333;

        public static final int save_continue = 2131952334;

        public static final int save_edits = 2131952335;

        public static final int save_password = 2131952336;

        public static final int save_selection = 2131952337;

        public static final int search = 2131952338;

        public static final int search_hint = 2131952339;

        public static final int search_items = 2131952340;

        public static final int search_list_tool_tip = 2131952341;

        public static final int see_all = 2131952346;

        public static final int see_all_bundles = 2131952347;

        public static final int see_all_items_placeholder = 2131952348;

        public static final int see_all_results = 2131952349;

        public static final int see_available_voucher = 2131952350;

        public static final int select_all = 2131952351;

        public static final int select_pharmacy = 2131952352;

        public static final int select_pharmacy_ii = 2131952353;

        public static final int select_reason = 2131952354;

        public static final int selected_item = 2131952355;

        public static final int selected_item_hint = 2131952356;

        public static final int selected_item_hint_target = 2131952357;

        public static final int send_otp = 2131952358;

        public static final int set_account = 2131952359;

        public static final int shipment_num = 2131952360;

        public static final int shipment_summary = 2131952361;

        public static final int shipping_address = 2131952362;

        public static final int shipping_address_change_advisor = 2131952363;

        public static final int shop_by_category = 2131952364;

        public static final int shortage = 2131952365;

        public static final int shortage_list = 2131952366;

        public static final int shortage_list_amount = 2131952367;

        public static final int shortage_list_is_empty = 2131952368;

        public static final int similar = 2131952371;

        public static final int similar_to = 2131952372;

        public static final int similar_to_item = 2131952373;

        public static final int size_exceeds = 2131952374;

        public static final int skip = 2131952375;

        public static final int skip_item = 2131952376;

        public static final int social = 2131952377;

        public static final int some_supplier_min_order = 2131952378;

        public static final int something_went_wrong = 2131952379;

        public static final int sort_az = 2131952380;

        public static final int sort_by = 2131952381;

        public static final int sort_discount_high_low = 2131952382;

        public static final int sort_discount_low_high = 2131952383;

        public static final int sort_price_high_low = 2131952384;

        public static final int sort_price_low_high = 2131952385;

        public static final int sort_za = 2131952386;

        public static final int sponsored = 2131952387;

        public static final int start_adding_your_needed_items_with_the_best_prices_now = 2131952388;

        public static final int start_new_order = 2131952389;

        public static final int step_size = 2131952391;

        public static final int stryve_payment = 2131952392;

        public static final int stryve_payment_event = 2131952393;

        public static final int stryve_payment_on_delivery = 2131952394;

        public static final int stryve_payment_on_delivery_event = 2131952395;

        public static final int submission_required = 2131952396;

        public static final int submit_doc = 2131952397;

        public static final int submit_order_request = 2131952398;

        public static final int submit_request = 2131952399;

        public static final int submit_your_doc = 2131952400;

        public static final int submitted = 2131952401;

        public static final int submitted_date = 2131952402;

        public static final int submitted_doc_successfully = 2131952403;

        public static final int subtotal = 2131952404;

        public static final int superintendent_address = 2131952405;

        public static final int superintendent_fin = 2131952406;

        public static final int superintendent_name = 2131952407;

        public static final int superintendent_phone = 2131952408;

        public static final int supplier_hint = 2131952409;

        public static final int suppliers = 2131952410;

        public static final int suppliers_title = 2131952411;

        public static final int support = 2131952412;

        public static final int support_with_shipment = 2131952413;

        public static final int tanzania = 2131952414;

        public static final int term_confirm_your_location = 2131952415;

        public static final int term_confirm_your_location_description = 2131952416;

        public static final int terms_and_conditions = 2131952417;

        public static final int terms_full_details = 2131952418;

        public static final int terms_of_use = 2131952419;

        public static final int terms_of_use_description = 2131952420;

        public static final int thank_you_with_name = 2131952421;

        public static final int title_with_count_placeholders = 2131952422;

        public static final int today = 2131952423;

        public static final int today_placeholders = 2131952424;

        public static final int tomorrow = 2131952425;

        public static final int tomorrow_placeholders = 2131952426;

        public static final int total = 2131952427;

        public static final int total_before_discount = 2131952428;

        public static final int total_discount_placeholders = 2131952429;

        public static final int total_due = 2131952430;

        public static final int total_items_bought = 2131952431;

        public static final int total_pharmacist_price = 2131952432;

        public static final int total_public_price = 2131952433;

        public static final int total_units_bought = 2131952434;

        public static final int transaction_history = 2131952435;

        public static final int transaction_history_is_empty = 2131952436;

        public static final int try_another_search_term = 2131952437;

        public static final int type_your_note_here = 2131952438;

        public static final int unable_to_get_location = 2131952439;

        public static final int unclear_image = 2131952440;

        public static final int undefined = 2131952441;

        public static final int under_review = 2131952442;

        public static final int under_review_header = 2131952443;

        public static final int units_returned = 2131952444;

        public static final int unselect_all = 2131952445;

        public static final int update = 2131952446;

        public static final int update_message = 2131952447;

        public static final int upload = 2131952448;

        public static final int upload_cancel_request = 2131952449;

        public static final int upload_description = 2131952450;

        public static final int upload_failed = 2131952451;

        public static final int upload_order = 2131952452;

        public static final int upload_order_empty_state = 2131952453;

        public static final int upload_order_request = 2131952454;

        public static final int upload_order_successfully = 2131952455;

        public static final int upload_order_successfully_description = 2131952456;

        public static final int upload_request_description = 2131952457;

        public static final int usedAmount = 2131952458;

        public static final int user_info = 2131952459;

        public static final int username_required = 2131952460;

        public static final int validation_required_payment_phone = 2131952461;

        public static final int validation_valid_payment_phone = 2131952462;

        public static final int valu_on_delivery = 2131952463;

        public static final int valu_on_delivery_event = 2131952464;

        public static final int valu_payment = 2131952465;

        public static final int valu_payment_event = 2131952466;

        public static final int verified = 2131952467;

        public static final int verify_doc_header = 2131952468;

        public static final int verify_later = 2131952469;

        public static final int version_placeholders = 2131952470;

        public static final int view_all = 2131952471;

        public static final int view_more = 2131952472;

        public static final int view_order_list = 2131952473;

        public static final int view_shortage_list = 2131952474;

        public static final int voucher = 2131952475;

        public static final int voucher_cannot_be_applied = 2131952476;

        public static final int voucher_cap = 2131952477;

        public static final int voucher_code = 2131952478;

        public static final int voucher_discount = 2131952479;

        public static final int voucher_hint = 2131952480;

        public static final int voucher_min_order_use = 2131952481;

        public static final int voucher_name = 2131952482;

        public static final int voucher_off = 2131952483;

        public static final int voucher_valid_date = 2131952484;

        public static final int wallet = 2131952485;

        public static final int warning = 2131952486;

        public static final int welcome_to = 2131952487;

        public static final int what_is = 2131952488;

        public static final int what_we_do = 2131952489;

        public static final int what_we_do_description = 2131952490;

        public static final int whats_app = 2131952491;

        public static final int who_we_are = 2131952492;

        public static final int yes_cancel = 2131952493;

        public static final int yes_clear = 2131952494;

        public static final int yesterday = 2131952495;

        public static final int you_can_also_buy = 2131952496;

        public static final int your_cart_is_empty = 2131952497;

        public static final int your_ordering_insights_on_ixrador = 2131952498;

        public static final int your_total_discounts = 2131952499;

        private string() {}

    }

    public static final class style {

        public static final int BottomNavigationViewTextStyle = 2132017454;

        public static final int BottomSheetDialogTheme = 2132017455;

        public static final int BottomSheetStyle = 2132017456;

        public static final int Button = 2132017457;

        public static final int Button_Primary = 2132017458;

        public static final int Button_Primary_Regular = 2132017459;

        public static final int Button_Primary_SRegular = 2132017460;

        public static final int Button_Primary_SRegular_MatchParent = 2132017461;

        public static final int Button_Primary_SRegular_Medium = 2132017462;

        public static final int Button_Primary_Scarlet = 2132017463;

        public static final int Button_Primary_Small = 2132017464;

        public static final int Button_Primary_XSmall = 2132017465;

        public static final int Button_Primary_XSmall_NoCaps = 2132017466;

        public static final int Button_RoundMediumBlue = 2132017467;

        public static final int Button_RoundMediumBlue_Add = 2132017468;

        public static final int Button_Secondary = 2132017469;

        public static final int Button_Secondary_Regular = 2132017470;

        public static final int Button_White = 2132017471;

        public static final int CustomBottomSheetDialogTheme = 2132017475;

        public static final int CustomBottomSheetStyle = 2132017476;

        public static final int CustomChipChoice = 2132017477;

        public static final int Dialog = 2132017478;

        public static final int Dialog_FullScreen = 2132017479;

        public static final int Dialog_FullScreen_Transparent = 2132017480;

        public static final int Divider = 2132017481;

        public static final int EditText = 2132017482;

        public static final int EditText_Bold = 2132017483;

        public static final int EditText_Regular = 2132017484;

        public static final int EditText_light = 2132017485;

        public static final int SingleSelectViewItem = 2132017599;

        public static final int SplashTheme = 2132017600;

        public static final int SwitchTheme = 2132017601;

        public static final int Text = 2132017602;

        public static final int Text_Bold = 2132017603;

        public static final int Text_Bold_Black = 2132017604;

        public static final int Text_Bold_BlackPearl = 2132017619;

        public static final int Text_Bold_BlackPearl_Large = 2132017620;

        public static final int Text_Bold_BlackPearl_LineSpaced = 2132017621;

        public static final int Text_Bold_BlackPearl_Medium = 2132017622;

        public static final int Text_Bold_BlackPearl_SMedium = 2132017623;

        public static final int Text_Bold_BlackPearl_SMedium_AllCaps = 2132017624;

        public static final int Text_Bold_BlackPearl_Small = 2132017625;

        public static final int Text_Bold_BlackPearl_Small_AllCaps = 2132017626;

        public static final int Text_Bold_BlackPearl_XSmall = 2132017627;

        public static final int Text_Bold_BlackPearl_XSmall_AllCaps = 2132017628;

        public static final int Text_Bold_BlackPearl_XXSmall = 2132017629;

        public static final int Text_Bold_BlackPearl_XXXSmall = 2132017630;

        public static final int Text_Bold_Black_Medium = 2132017605;

        public static final int Text_Bold_Black_Medium_AllCaps = 2132017606;

        public static final int Text_Bold_Black_SMedium = 2132017607;

        public static final int Text_Bold_Black_SMedium_AllCaps = 2132017608;

        public static final int Text_Bold_Black_SSMMedium = 2132017609;

        public static final int Text_Bold_Black_SSMMedium_AllCaps = 2132017610;

        public static final int Text_Bold_Black_Small = 2132017611;

        public static final int Text_Bold_Black_Small_AllCaps = 2132017612;

        public static final int Text_Bold_Black_XSmall = 2132017613;

        public static final int Text_Bold_Black_XSmall_AllCaps = 2132017614;

        public static final int Text_Bold_Black_XXXSmall = 2132017615;

        public static final int Text_Bold_Black_XXXSmall_AllCaps = 2132017616;

        public static final int Text_Bold_Black_XXXXSmall = 2132017617;

        public static final int Text_Bold_Black_XXXXSmall_AllCaps = 2132017618;

        public static final int Text_Bold_DimGray = 2132017631;

        public static final int Text_Bold_DimGray_SMedium = 2132017632;

        public static final int Text_Bold_DimGray_Small = 2132017633;

        public static final int Text_Bold_DimGray_Small_AllCaps = 2132017634;

        public static final int Text_Bold_DimGray_XSmall = 2132017635;

        public static final int Text_Bold_DimGray_XXXSmall = 2132017636;

        public static final int Text_Bold_DimGray_XXXSmall_AllCaps = 2132017637;

        public static final int Text_Bold_FreeSpeechBlue = 2132017638;

        public static final int Text_Bold_FreeSpeechBlue_Medium = 2132017639;

        public static final int Text_Bold_FreeSpeechBlue_SMedium = 2132017640;

        public static final int Text_Bold_FreeSpeechBlue_Small = 2132017641;

        public static final int Text_Bold_FreeSpeechBlue_XSmall = 2132017642;

        public static final int Text_Bold_FreeSpeechBlue_XXXSmall = 2132017643;

        public static final int Text_Bold_Large = 2132017644;

        public static final int Text_Bold_MediumBlue = 2132017645;

        public static final int Text_Bold_MediumBlue_Medium = 2132017646;

        public static final int Text_Bold_MediumBlue_SMedium = 2132017647;

        public static final int Text_Bold_MediumBlue_Small = 2132017648;

        public static final int Text_Bold_MediumBlue_XLarge = 2132017649;

        public static final int Text_Bold_MediumBlue_XSmall = 2132017650;

        public static final int Text_Bold_MediumBlue_XSmall_AllCaps = 2132017651;

        public static final int Text_Bold_PinkSwan = 2132017652;

        public static final int Text_Bold_PinkSwan_SMedium = 2132017653;

        public static final int Text_Bold_PinkSwan_SMedium_AllCaps = 2132017654;

        public static final int Text_Bold_PinkSwan_Small = 2132017655;

        public static final int Text_Bold_PinkSwan_Small_AllCaps = 2132017656;

        public static final int Text_Bold_PinkSwan_XSmall = 2132017657;

        public static final int Text_Bold_PinkSwan_XSmall_AllCaps = 2132017658;

        public static final int Text_Bold_PinkSwan_XXXXSmall = 2132017659;

        public static final int Text_Bold_Pumpkin = 2132017660;

        public static final int Text_Bold_Pumpkin_Small = 2132017661;

        public static final int Text_Bold_Pumpkin_Small_AllCaps = 2132017662;

        public static final int Text_Bold_Pumpkin_xSmall = 2132017663;

        public static final int Text_Bold_Pumpkin_xSmall_AllCaps = 2132017664;

        public static final int Text_Bold_Salem = 2132017665;

        public static final int Text_Bold_Salem_Small = 2132017666;

        public static final int Text_Bold_Salem_XSmall = 2132017667;

        public static final int Text_Bold_Salem_XXXXSmall = 2132017668;

        public static final int Text_Bold_Sapphire = 2132017669;

        public static final int Text_Bold_Sapphire_Medium = 2132017670;

        public static final int Text_Bold_Sapphire_SMedium = 2132017671;

        public static final int Text_Bold_Sapphire_SMedium_AllCaps = 2132017672;

        public static final int Text_Bold_Sapphire_Small = 2132017673;

        public static final int Text_Bold_Sapphire_Small_AllCaps = 2132017674;

        public static final int Text_Bold_Sapphire_XSmall = 2132017675;

        public static final int Text_Bold_Sapphire_XSmall_AllCaps = 2132017676;

        public static final int Text_Bold_Sapphire_XXSmall = 2132017677;

        public static final int Text_Bold_Sapphire_XXXSmall = 2132017678;

        public static final int Text_Bold_Sapphire_XXXSmall_AllCaps = 2132017679;

        public static final int Text_Bold_Sapphire_a10 = 2132017680;

        public static final int Text_Bold_Sapphire_a10_Small = 2132017681;

        public static final int Text_Bold_Sapphire_a10_Small_AllCaps = 2132017682;

        public static final int Text_Bold_Scarlet = 2132017683;

        public static final int Text_Bold_Scarlet_Medium = 2132017684;

        public static final int Text_Bold_Scarlet_SMedium = 2132017685;

        public static final int Text_Bold_Scarlet_Small = 2132017686;

        public static final int Text_Bold_Scarlet_XSmall = 2132017687;

        public static final int Text_Bold_Scarlet_XXXSmall = 2132017688;

        public static final int Text_Bold_SlateBlue = 2132017689;

        public static final int Text_Bold_SlateBlue_Small = 2132017690;

        public static final int Text_Bold_White = 2132017691;

        public static final int Text_Bold_White_SMedium = 2132017692;

        public static final int Text_Bold_White_Small = 2132017693;

        public static final int Text_Bold_White_Small_AllCaps = 2132017694;

        public static final int Text_Bold_White_XSmall = 2132017695;

        public static final int Text_Bold_White_XSmall_AllCaps = 2132017696;

        public static final int Text_Bold_White_XXXSmall = 2132017697;

        public static final int Text_Bold_White_XXXSmall_AllCaps = 2132017698;

        public static final int Text_Bold_White_XXXXXSmall = 2132017699;

        public static final int Text_Light = 2132017700;

        public static final int Text_Light_BlackPearl = 2132017701;

        public static final int Text_Light_BlackPearl_Large = 2132017702;

        public static final int Text_Light_BlackPearl_SMedium = 2132017703;

        public static final int Text_Light_BlackPearl_SMedium_AllCaps = 2132017704;

        public static final int Text_Light_BlackPearl_Small = 2132017705;

        public static final int Text_Light_BlackPearl_XSmall = 2132017706;

        public static final int Text_Light_BlackPearl_XSmall_AllCaps = 2132017707;

        public static final int Text_Light_BlackPearl_XXXSmall = 2132017708;

        public static final int Text_Light_DimGray = 2132017709;

        public static final int Text_Light_DimGray_Small = 2132017710;

        public static final int Text_Light_DimGray_XSmall = 2132017711;

        public static final int Text_Light_DimGray_XXXSmall = 2132017712;

        public static final int Text_Light_MediumBlue = 2132017713;

        public static final int Text_Light_MediumBlue_XSmall = 2132017714;

        public static final int Text_Light_PinkSwan = 2132017715;

        public static final int Text_Light_PinkSwan_Small = 2132017716;

        public static final int Text_Light_Sapphire = 2132017717;

        public static final int Text_Light_Sapphire_SMedium = 2132017718;

        public static final int Text_Light_Sapphire_Small = 2132017719;

        public static final int Text_Light_Sapphire_XSmall = 2132017720;

        public static final int Text_Light_Scarlet = 2132017721;

        public static final int Text_Light_Scarlet_XSmall = 2132017722;

        public static final int Text_Light_White = 2132017723;

        public static final int Text_Light_White_Small = 2132017724;

        public static final int Text_Light_White_XSmall_text_size = 2132017725;

        public static final int Text_Medium = 2132017726;

        public static final int Text_Medium_BlackPearl = 2132017727;

        public static final int Text_Medium_BlackPearl_SMedium = 2132017728;

        public static final int Text_Medium_BlackPearl_SMedium_AllCaps = 2132017729;

        public static final int Text_Medium_BlackPearl_Small = 2132017730;

        public static final int Text_Medium_BlackPearl_XSmall = 2132017731;

        public static final int Text_Medium_BlackPearl_XXXSmall = 2132017732;

        public static final int Text_Regular = 2132017733;

        public static final int Text_Scarlet = 2132017734;

        public static final int Text_Scarlet_XSmall = 2132017735;

        public static final int ThemeDialog = 2132017963;

        public static final int ThemeDialog_Transparent = 2132017964;

        public static final int Theme_Ixrador = 2132017884;

        public static final int Widget_BottomNavigationView = 2132018154;

        public static final int card_delete_shape = 2132018459;

        public static final int card_edit_shape = 2132018460;

        public static final int card_edit_shape_provider = 2132018461;

        public static final int card_provider = 2132018462;

        public static final int card_shap = 2132018463;

        public static final int provider_shape = 2132018464;

        public static final int provider_shape_delete = 2132018465;

        public static final int provider_shape_search = 2132018466;

        private style() {}

    }

    public static final class styleable {

        public static final int[] AbstractSelectView = { 2130903559, 2130903711, 2130904131 };

        public static final int AbstractSelectView_firstItemMarginStart = 0;

        public static final int AbstractSelectView_lastItemMarginEnd = 1;

        public static final int AbstractSelectView_spaceBetweenItems = 2;

        public static final int[] SearchViewWithPredictions = { 16843088, 2130903469, 2130903665, 2130903670 };

        public static final int SearchViewWithPredictions_android_hint = 0;

        public static final int SearchViewWithPredictions_doneButtonText = 1;

        public static final int SearchViewWithPredictions_isBackEnabled = 2;

        public static final int SearchViewWithPredictions_isSeeAllEnabled = 3;

        public static final int[] ValidationEditText = { 16842970, 16842971, 16843088, 16843104, 16843296, 16843667, 16843692, 2130903455 };

        public static final int ValidationEditText_android_drawableEnd = 5;

        public static final int ValidationEditText_android_focusable = 0;

        public static final int ValidationEditText_android_focusableInTouchMode = 1;

        public static final int ValidationEditText_android_fontFamily = 6;

        public static final int ValidationEditText_android_hint = 2;

        public static final int ValidationEditText_android_inputType = 4;

        public static final int ValidationEditText_android_maxLength = 3;

        public static final int ValidationEditText_description = 7;

        private styleable() {}

    }

    public static final class xml {

        public static final int backup_rules = 2132148224;

        public static final int data_extraction_rules = 2132148225;

        public static final int motion_scene_bundle = 2132148227;

        public static final int motion_scene_home = 2132148228;

        public static final int motion_scene_item = 2132148229;

        public static final int network_security_config = 2132148230;

        private xml() {}

    }

}
