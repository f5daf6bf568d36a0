package com.ixvavik.ad.gromore;

public final class R {
    private R() {}

    public static final class attr {
        public static int alphaOffsetStep = 2130968626;
        public static int frameColor = 2130969127;
        public static int margin = 2130969471;
        public static int scaleOffsetStep = 2130969736;
        public static int strokeWidth = 2130969851;
        public static int textColor = 2130969949;
        public static int yOffsetStep = 2130970088;

        private attr() {}
    }

    public static final class color {
        public static int colorAccent = 2131099729;
        public static int colorPrimary = 2131099730;
        public static int colorPrimaryDark = 2131099731;
        public static int common_half_alpha = 2131099736;
        public static int common_white = 2131099737;
        public static int default_window_bg = 2131099738;
        public static int demo_draw_btn_back = 2131099739;
        public static int demo_white = 2131099740;
        public static int title = 2131100648;
        public static int tt_trans_half_black = 2131100718;
        public static int white = 2131100730;

        private color() {}
    }

    public static final class dimen {
        public static int rippleRadius = 2131166258;
        public static int rippleStrokeWidth = 2131166259;
        public static int swipe_card_offset = 2131166273;

        private dimen() {}
    }

    public static final class drawable {
        public static int ad_cover_btn_bg = 2131230839;
        public static int arror_foreground = 2131230840;
        public static int border_input_box = 2131231003;
        public static int btn_bg_blue = 2131231004;
        public static int btn_bg_blue_playable = 2131231005;
        public static int btn_bg_check = 2131231006;
        public static int btn_bg_creative = 2131231007;
        public static int btn_bg_red = 2131231008;
        public static int btn_bg_state = 2131231009;
        public static int call = 2131231018;
        public static int cat = 2131231019;
        public static int circle_big_red = 2131231022;
        public static int circle_solid_main = 2131231024;
        public static int common_lock_bg = 2131231025;
        public static int common_sticker_header_bg_shape = 2131231026;
        public static int demo_adapter = 2131231027;
        public static int demo_dislike_icon = 2131231028;
        public static int demo_mute = 2131231029;
        public static int demo_native = 2131231030;
        public static int demo_tools = 2131231031;
        public static int demo_video = 2131231032;
        public static int dislike_icon = 2131231038;
        public static int downloadicon = 2131231039;
        public static int draw_back = 2131231040;
        public static int draw_forward = 2131231041;
        public static int feed_live_ad_status_icon = 2131231042;
        public static int feed_live_icon_red = 2131231043;
        public static int ic_launcher_background = 2131231080;
        public static int ic_lock_charge_four = 2131231083;
        public static int ic_lock_charge_one = 2131231084;
        public static int ic_lock_charge_three = 2131231085;
        public static int ic_lock_charge_two = 2131231086;
        public static int ic_lock_cross_one = 2131231087;
        public static int ic_lock_icon = 2131231088;
        public static int ic_lock_logo = 2131231089;
        public static int ic_lock_setting = 2131231090;
        public static int lock_battery_charging_30 = 2131231372;
        public static int lock_battery_charging_60 = 2131231373;
        public static int lock_battery_charging_90 = 2131231374;
        public static int mediation_btn_bg_creative = 2131231563;
        public static int play_arrow = 2131231615;
        public static int splash_banner = 2131231658;
        public static int splash_bg = 2131231659;
        public static int tex0 = 2131231661;
        public static int tex1 = 2131231662;
        public static int tex10 = 2131231663;
        public static int tex11 = 2131231664;
        public static int tex12 = 2131231665;
        public static int tex13 = 2131231666;
        public static int tex14 = 2131231667;
        public static int tex15 = 2131231668;
        public static int tex2 = 2131231669;
        public static int tex3 = 2131231670;
        public static int tex4 = 2131231671;
        public static int tex5 = 2131231672;
        public static int tex6 = 2131231673;
        public static int tex7 = 2131231674;
        public static int tex8 = 2131231675;
        public static int tex9 = 2131231676;
        public static int tt_ad_cover_btn_begin_bg = 2131231679;
        public static int tt_appdownloader_app_icon = 2131231700;
        public static int tt_dislike = 2131231717;
        public static int tt_mute = 2131231746;

        private drawable() {}
    }

    public static final class id {
        public static int ad_contentPanel = 2131296328;
        public static int ad_title_creative_btn_layout = 2131296329;
        public static int app_info = 2131296344;
        public static int app_name = 2131296345;
        public static int author_name = 2131296355;
        public static int btn_listitem_creative = 2131296406;
        public static int btn_listitem_remove = 2131296407;
        public static int btn_listitem_stop = 2131296408;
        public static int btn_native_creative = 2131296421;
        public static int icon_source_layout = 2131296627;
        public static int img_native_dislike = 2131296632;
        public static int iv_listitem_dislike = 2131296657;
        public static int iv_listitem_dislike_layout = 2131296658;
        public static int iv_listitem_icon = 2131296659;
        public static int iv_listitem_image = 2131296660;
        public static int iv_listitem_image1 = 2131296661;
        public static int iv_listitem_image2 = 2131296662;
        public static int iv_listitem_image3 = 2131296663;
        public static int iv_listitem_video = 2131296664;
        public static int iv_native_ad_logo = 2131296669;
        public static int iv_native_icon = 2131296670;
        public static int iv_native_image = 2131296671;
        public static int layout_image_group = 2131297349;
        public static int listitem_ad_express = 2131297365;
        public static int package_size = 2131297729;
        public static int pb_load_more_progress = 2131297741;
        public static int permissions_content = 2131297745;
        public static int permissions_url = 2131297746;
        public static int privacy_agreement = 2131297755;
        public static int reg_url = 2131297769;
        public static int tt_ad_logo = 2131298003;
        public static int tt_id_render_tag = 2131298016;
        public static int tv_listitem_ad_desc = 2131298061;
        public static int tv_listitem_ad_source = 2131298062;
        public static int tv_listitem_ad_title = 2131298063;
        public static int tv_load_more_tip = 2131298064;
        public static int tv_native_ad_desc = 2131298071;
        public static int tv_native_ad_title = 2131298072;
        public static int tv_source_desc_layout = 2131298084;
        public static int version_name = 2131298104;

        private id() {}
    }

    public static final class integer {
        public static int charge_battery_anim_frame_duration = 2131361797;
        public static int charge_drag_anim_frame_duration = 2131361798;
        public static int charge_slide_torch_duration = 2131361799;
        public static int lock_cross_duration = 2131361805;

        private integer() {}
    }

    public static final class layout {
        public static int listitem_ad_express = 2131493151;
        public static int load_more_view = 2131493153;
        public static int mediation_listitem_ad_download_btn_layout = 2131493221;
        public static int mediation_listitem_ad_group_pic = 2131493222;
        public static int mediation_listitem_ad_icon_source_layout = 2131493223;
        public static int mediation_listitem_ad_large_pic = 2131493224;
        public static int mediation_listitem_ad_large_video = 2131493225;
        public static int mediation_listitem_ad_small_pic = 2131493226;
        public static int mediation_listitem_ad_title_creative_btn_layout = 2131493227;
        public static int mediation_listitem_ad_vertical_pic = 2131493228;
        public static int native_ad = 2131493262;

        private layout() {}
    }

    public static final class mipmap {
        public static int add_bg = 2131689472;
        public static int add_icon = 2131689473;
        public static int app_icon = 2131689474;
        public static int header_icon_2 = 2131689497;
        public static int heart_icon = 2131689498;
        public static int icon = 2131689591;
        public static int img_video_2 = 2131689611;
        public static int msg_icon = 2131689615;
        public static int search_icon = 2131689617;
        public static int share_icon = 2131689618;
        public static int video11 = 2131689620;
        public static int video12 = 2131689621;
        public static int video13 = 2131689622;
        public static int video14 = 2131689623;

        private mipmap() {}
    }

    public static final class string {
        public static int ad_mediation_id = 2131886111;
        public static int admob_adapter_banner = 2131886114;
        public static int admob_adapter_full = 2131886115;
        public static int admob_adapter_interstitial = 2131886116;
        public static int admob_adapter_reward = 2131886117;
        public static int admob_app_id = 2131886118;
        public static int admob_banner_id = 2131886119;
        public static int admob_full_video_id = 2131886120;
        public static int admob_interstitial_id = 2131886121;
        public static int admob_reward_video_id = 2131886122;
        public static int app_name = 2131886124;
        public static int banner_bidding_media_id = 2131886129;
        public static int banner_media_id = 2131886130;
        public static int demo_ad = 2131886161;
        public static int demo_reward_feedback = 2131886162;
        public static int draw_express_media_id = 2131886175;
        public static int draw_native_media_id = 2131886176;
        public static int express_native_ad = 2131886202;
        public static int feed_express_media_id = 2131886214;
        public static int feed_native_media_id = 2131886215;
        public static int full_media_id = 2131886216;
        public static int i = 2131886219;
        public static int init_csj_sdk = 2131886222;
        public static int init_mediation_csj_sdk = 2131886223;
        public static int interstitial_full_full_media_id = 2131886224;
        public static int interstitial_full_interstitial_media_id = 2131886225;
        public static int live_fans_text = 2131886267;
        public static int live_feed_btn = 2131886268;
        public static int live_watch_text = 2131886271;
        public static int load_full_interaction_horizontal = 2131886272;
        public static int load_full_interaction_vertical = 2131886273;
        public static int load_horizontal_fullscreen_video = 2131886274;
        public static int load_vertical_fullscreen_video = 2131886275;
        public static int main_menu_adapter = 2131886300;
        public static int main_menu_banner = 2131886301;
        public static int main_menu_banner_kotlin = 2131886302;
        public static int main_menu_banner_native = 2131886303;
        public static int main_menu_banner_webview = 2131886304;
        public static int main_menu_csj_splash = 2131886305;
        public static int main_menu_draw = 2131886306;
        public static int main_menu_draw_kotlin = 2131886307;
        public static int main_menu_draw_native = 2131886308;
        public static int main_menu_draw_webview = 2131886309;
        public static int main_menu_feed = 2131886310;
        public static int main_menu_feed_ec_mall = 2131886311;
        public static int main_menu_feed_icon_ad = 2131886312;
        public static int main_menu_feed_kotlin = 2131886313;
        public static int main_menu_feed_list_view = 2131886314;
        public static int main_menu_feed_listview = 2131886315;
        public static int main_menu_feed_recycler_view = 2131886316;
        public static int main_menu_feed_recyclerview = 2131886317;
        public static int main_menu_feed_webview = 2131886318;
        public static int main_menu_feed_webview_list = 2131886319;
        public static int main_menu_full = 2131886320;
        public static int main_menu_full_interaction = 2131886321;
        public static int main_menu_full_interaction_half = 2131886322;
        public static int main_menu_full_native = 2131886323;
        public static int main_menu_full_webview = 2131886324;
        public static int main_menu_interaction = 2131886325;
        public static int main_menu_interaction_native = 2131886326;
        public static int main_menu_interaction_webview = 2131886327;
        public static int main_menu_new_interaction = 2131886328;
        public static int main_menu_new_interaction_kotlin = 2131886329;
        public static int main_menu_reward = 2131886330;
        public static int main_menu_reward_kotlin = 2131886331;
        public static int main_menu_reward_native = 2131886332;
        public static int main_menu_reward_webview = 2131886333;
        public static int main_menu_splash = 2131886334;
        public static int main_menu_splash_half = 2131886335;
        public static int main_menu_splash_hand = 2131886336;
        public static int main_menu_splash_horizontal = 2131886337;
        public static int main_menu_splash_kotlin = 2131886338;
        public static int main_menu_splash_native = 2131886339;
        public static int main_menu_splash_shake = 2131886340;
        public static int main_menu_splash_slideup = 2131886341;
        public static int main_menu_splash_twist = 2131886342;
        public static int main_menu_splash_webview = 2131886343;
        public static int main_menu_splash_webview_horizontal = 2131886344;
        public static int main_menu_stream = 2131886345;
        public static int main_menu_tools = 2131886346;
        public static int main_sdk_version_tip = 2131886347;
        public static int mopub_adapter_banner = 2131886426;
        public static int mopub_adapter_full = 2131886427;
        public static int mopub_adapter_interstitial = 2131886428;
        public static int mopub_adapter_reward = 2131886429;
        public static int pull_canceled = 2131886516;
        public static int release_to_unlock = 2131886518;
        public static int reward_media_id = 2131886520;
        public static int show_full_interaction = 2131886530;
        public static int show_fullscreen_video = 2131886531;
        public static int slide_up_to_unlock = 2131886545;
        public static int splash_media_id = 2131886547;
        public static int start_show_ad = 2131886548;

        private string() {}
    }

    public static final class style {
        public static int AppTheme = 2131951629;
        public static int EditTextStyle = 2131951933;
        public static int InputBoxStyle = 2131951940;
        public static int PrimaryButton = 2131951979;
        public static int Theme_Dialog_TTDownload = 2131952226;
        public static int Theme_Light = 2131952229;
        public static int Theme_Light_NoActionBar = 2131952230;
        public static int Theme_Splash = 2131952308;
        public static int native_insert_dialog = 2131952828;
        public static int sig_transparent_style = 2131952836;

        private style() {}
    }

    public static final class styleable {
        public static int[] RadioButtonView = {
            2130969127, 2130969471, 2130969851, 2130969949
        };
        public static int RadioButtonView_frameColor = 0;
        public static int RadioButtonView_margin = 1;
        public static int RadioButtonView_strokeWidth = 2;
        public static int RadioButtonView_textColor = 3;
        public static int[] SwipCardsView = {
            2130968626, 2130969736, 2130970088
        };
        public static int SwipCardsView_alphaOffsetStep = 0;
        public static int SwipCardsView_scaleOffsetStep = 1;
        public static int SwipCardsView_yOffsetStep = 2;

        private styleable() {}
    }

    public static final class xml {
        public static int bd_file_paths = 2132082689;
        public static int file_paths = 2132082691;
        public static int gdt_file_path = 2132082692;
        public static int mb_provider_paths = 2132082694;
        public static int network_config = 2132082695;
        public static int pangle_file_paths = 2132082697;
        public static int sigmob_provider_paths = 2132082698;
        public static int xiaomi_provider_paths = 2132082700;

        private xml() {}
    }
}
