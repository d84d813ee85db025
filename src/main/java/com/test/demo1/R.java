package com.test.demo1;

/**
 * Master class for all resources of the application.
 */
public final class R
{
    private R()
    {
    }

    public static final class anim
    {
        public static int popup_slide_in = 0x7f010030;
        public static int popup_slide_out = 0x7f010031;

        private anim()
        {
        }
    }

    public static final class color
    {
        public static int audit_yellow_bg = 0x7f06001d;
        public static int audit_yellow_text = 0x7f06001e;
        public static int banned_red_bg = 0x7f060023;
        public static int banned_red_text = 0x7f060024;
        public static int black = 0x7f060025;
        public static int blue = 0x7f060026;
        public static int login_blue = 0x7f06007a;
        public static int login_gray = 0x7f06007b;
        public static int nav_item_text = 0x7f0602ec;
        public static int rainbow_selected = 0x7f0602f8;
        public static int white = 0x7f060307;

        private color()
        {
        }
    }

    public static final class dimen
    {
        public static int appbar_height = 0x7f070051;
        public static int fab_margin = 0x7f0700b6;

        private dimen()
        {
        }
    }

    public static final class drawable
    {
        public static int bg_balance_card = 0x7f08007a;
        public static int bg_bubble_left = 0x7f08007b;
        public static int bg_bubble_right = 0x7f08007c;
        public static int bg_button_white = 0x7f08007d;
        public static int bg_circle_light_purple = 0x7f08007e;
        public static int bg_circle_white_3 = 0x7f08007f;
        public static int bg_exp_progress = 0x7f080080;
        public static int bg_frame_gradient = 0x7f080081;
        public static int bg_gard_outline = 0x7f080082;
        public static int bg_nav_item_selected = 0x7f080083;
        public static int bg_nav_rainbow_bubble = 0x7f080084;
        public static int bg_outline_gradient = 0x7f080085;
        public static int bg_recharge_btn = 0x7f080086;
        public static int bg_round_text = 0x7f080087;
        public static int bg_round_white = 0x7f080088;
        public static int bg_round_white_chip = 0x7f080089;
        public static int bg_search_input = 0x7f08008a;
        public static int broadcast = 0x7f08008b;
        public static int default_avatar = 0x7f0800a7;
        public static int ic_1 = 0x7f0800fe;
        public static int ic_2 = 0x7f0800ff;
        public static int ic_3 = 0x7f080100;
        public static int ic_4 = 0x7f080101;
        public static int ic_5 = 0x7f080102;
        public static int ic_6 = 0x7f080103;
        public static int ic_7 = 0x7f080104;
        public static int ic_8 = 0x7f080105;
        public static int ic_about = 0x7f080106;
        public static int ic_add = 0x7f080107;
        public static int ic_add_center = 0x7f080108;
        public static int ic_add_friend = 0x7f080109;
        public static int ic_add_pic = 0x7f08010a;
        public static int ic_alipay = 0x7f08010b;
        public static int ic_back = 0x7f08010d;
        public static int ic_bg = 0x7f08010e;
        public static int ic_camera = 0x7f08010f;
        public static int ic_close = 0x7f080112;
        public static int ic_close_red = 0x7f080113;
        public static int ic_cloud = 0x7f080114;
        public static int ic_collect = 0x7f080115;
        public static int ic_comment = 0x7f080116;
        public static int ic_commity = 0x7f080117;
        public static int ic_dislike = 0x7f080118;
        public static int ic_entry1 = 0x7f080119;
        public static int ic_entry2 = 0x7f08011a;
        public static int ic_entry3 = 0x7f08011b;
        public static int ic_entry4 = 0x7f08011c;
        public static int ic_help = 0x7f08011d;
        public static int ic_hot = 0x7f08011e;
        public static int ic_launcher_background = 0x7f080120;
        public static int ic_launcher_foreground = 0x7f080121;
        public static int ic_level_0 = 0x7f080122;
        public static int ic_level_1 = 0x7f080123;
        public static int ic_level_2 = 0x7f080124;
        public static int ic_level_3 = 0x7f080125;
        public static int ic_level_4 = 0x7f080126;
        public static int ic_level_5 = 0x7f080127;
        public static int ic_level_6 = 0x7f080128;
        public static int ic_level_7 = 0x7f080129;
        public static int ic_level_8 = 0x7f08012a;
        public static int ic_like = 0x7f08012b;
        public static int ic_like_1 = 0x7f08012c;
        public static int ic_more = 0x7f080130;
        public static int ic_motivate = 0x7f080131;
        public static int ic_out = 0x7f080136;
        public static int ic_photo = 0x7f080137;
        public static int ic_play = 0x7f080138;
        public static int ic_plus = 0x7f080139;
        public static int ic_reply = 0x7f08013a;
        public static int ic_report = 0x7f08013b;
        public static int ic_right = 0x7f08013c;
        public static int ic_search = 0x7f08013d;
        public static int ic_send = 0x7f08013f;
        public static int ic_set = 0x7f080140;
        public static int ic_up = 0x7f080141;
        public static int ic_video_call = 0x7f080142;
        public static int ic_view = 0x7f080143;
        public static int ic_vip = 0x7f080144;
        public static int ic_voice_call = 0x7f080145;
        public static int ic_wechat = 0x7f080146;
        public static int icon = 0x7f080147;
        public static int icon_add_24 = 0x7f080148;
        public static int icon_launcher_background = 0x7f080149;
        public static int icon_like = 0x7f08014a;
        public static int icon_list = 0x7f08014b;
        public static int like = 0x7f08014c;
        public static int linearnavigation = 0x7f08014d;
        public static int liuyan1 = 0x7f08014e;
        public static int nav_icon_bubble = 0x7f08018a;
        public static int profile = 0x7f080198;
        public static int progress_exp_gradient = 0x7f080199;
        public static int rainbow_gradient = 0x7f08019a;
        public static int round_bg = 0x7f08019b;
        public static int round_foreground = 0x7f08019c;
        public static int selector_bottom_nav = 0x7f08019e;
        public static int selector_channel = 0x7f08019f;
        public static int selector_channel_text = 0x7f0801a0;
        public static int selector_nav_icon = 0x7f0801a1;
        public static int shape_circle_white = 0x7f0801a2;
        public static int shape_dashed_border = 0x7f0801a3;
        public static int shape_glass_cloud = 0x7f0801a4;
        public static int shape_input_bg = 0x7f0801a5;
        public static int shape_red_do = 0x7f0801a6;
        public static int shape_red_dot = 0x7f0801a7;
        public static int shouye = 0x7f0801a8;

        private drawable()
        {
        }
    }

    public static final class id
    {
        public static int FirstFragment = 0x7f0a0005;
        public static int SecondFragment = 0x7f0a000d;
        public static int about = 0x7f0a0010;
        public static int action_FirstFragment_to_SecondFragment = 0x7f0a0037;
        public static int action_SecondFragment_to_FirstFragment = 0x7f0a0038;
        public static int addFriendArea = 0x7f0a004d;
        public static int addFriendIcon = 0x7f0a004e;
        public static int addFriendText = 0x7f0a004f;
        public static int address = 0x7f0a0050;
        public static int appBar = 0x7f0a005d;
        public static int appbar = 0x7f0a005e;
        public static int back = 0x7f0a0066;
        public static int bottomAppBar = 0x7f0a006e;
        public static int bottom_block = 0x7f0a006f;
        public static int bottom_status_bar = 0x7f0a0070;
        public static int bottomview = 0x7f0a0071;
        public static int broadcastRecycleView = 0x7f0a0076;
        public static int broadcast_item = 0x7f0a0077;
        public static int btnAction = 0x7f0a007d;
        public static int btnAgree = 0x7f0a007e;
        public static int btnCenter = 0x7f0a007f;
        public static int btnGetCode = 0x7f0a0080;
        public static int btnLogin = 0x7f0a0081;
        public static int btnRegister = 0x7f0a0082;
        public static int btnSearch = 0x7f0a0083;
        public static int btnSend = 0x7f0a0084;
        public static int btnWithdraw = 0x7f0a0085;
        public static int btn_add_friend = 0x7f0a0086;
        public static int btn_clear_chat = 0x7f0a0087;
        public static int btn_follow = 0x7f0a0088;
        public static int btn_like = 0x7f0a0089;
        public static int btn_publish = 0x7f0a008a;
        public static int btn_recharge_10 = 0x7f0a008b;
        public static int btn_recharge_100 = 0x7f0a008c;
        public static int btn_recharge_30 = 0x7f0a008d;
        public static int btn_recharge_50 = 0x7f0a008e;
        public static int btn_send = 0x7f0a008f;
        public static int btn_submit = 0x7f0a0090;
        public static int btn_updata = 0x7f0a0091;
        public static int button_first = 0x7f0a0093;
        public static int button_second = 0x7f0a0094;
        public static int cbRemember = 0x7f0a009a;
        public static int chatRecycleView = 0x7f0a00a3;
        public static int chat_view = 0x7f0a00a4;
        public static int clPics = 0x7f0a00a9;
        public static int collect_post = 0x7f0a00b0;
        public static int community = 0x7f0a00b3;
        public static int content = 0x7f0a00b8;
        public static int deliver_post = 0x7f0a00ca;
        public static int dotEntry1 = 0x7f0a00da;
        public static int dotEntry2 = 0x7f0a00db;
        public static int dotEntry3 = 0x7f0a00dc;
        public static int etCode = 0x7f0a00f3;
        public static int etKeyword = 0x7f0a00f4;
        public static int etPhone = 0x7f0a00f5;
        public static int etPwd = 0x7f0a00f6;
        public static int etPwd2 = 0x7f0a00f7;
        public static int etSearch = 0x7f0a00f8;
        public static int etUser = 0x7f0a00f9;
        public static int et_comment = 0x7f0a00fa;
        public static int et_detail = 0x7f0a00fb;
        public static int et_input = 0x7f0a00fc;
        public static int et_post_content = 0x7f0a00fd;
        public static int et_post_title = 0x7f0a00fe;
        public static int fl_Contexnt = 0x7f0a0141;
        public static int friendMessRecycleView = 0x7f0a0148;
        public static int glCenter = 0x7f0a014d;
        public static int home = 0x7f0a0157;
        public static int home_recyclerView = 0x7f0a0159;
        public static int interactionRecycleView = 0x7f0a0167;
        public static int itemView = 0x7f0a016c;
        public static int ivAvatar = 0x7f0a016e;
        public static int ivBack = 0x7f0a016f;
        public static int ivBottom = 0x7f0a0170;
        public static int ivEntry1 = 0x7f0a0171;
        public static int ivEntry2 = 0x7f0a0172;
        public static int ivEntry3 = 0x7f0a0173;
        public static int ivImage = 0x7f0a0174;
        public static int ivLeft = 0x7f0a0175;
        public static int ivPic = 0x7f0a0176;
        public static int ivSearch = 0x7f0a0177;
        public static int ivSearchUser = 0x7f0a0178;
        public static int ivSingle = 0x7f0a0179;
        public static int ivTop = 0x7f0a017a;
        public static int iv_add_pic = 0x7f0a017b;
        public static int iv_avatar = 0x7f0a017c;
        public static int iv_back = 0x7f0a017d;
        public static int iv_bg = 0x7f0a017e;
        public static int iv_collect = 0x7f0a017f;
        public static int iv_comment = 0x7f0a0180;
        public static int iv_del = 0x7f0a0181;
        public static int iv_icon = 0x7f0a0182;
        public static int iv_level_icon = 0x7f0a0183;
        public static int iv_like = 0x7f0a0184;
        public static int iv_more = 0x7f0a0185;
        public static int iv_photo = 0x7f0a0186;
        public static int iv_pic = 0x7f0a0187;
        public static int iv_play = 0x7f0a0188;
        public static int iv_report = 0x7f0a0189;
        public static int iv_send = 0x7f0a018a;
        public static int iv_title = 0x7f0a018b;
        public static int iv_user_avatar = 0x7f0a018c;
        public static int like_post = 0x7f0a0195;
        public static int llBottom = 0x7f0a019b;
        public static int llHeader = 0x7f0a019c;
        public static int ll_actions = 0x7f0a019d;
        public static int ll_level = 0x7f0a019e;
        public static int ll_numbers = 0x7f0a019f;
        public static int ll_tags = 0x7f0a01a0;
        public static int main = 0x7f0a01a4;
        public static int mess = 0x7f0a01c0;
        public static int messageRecycleView = 0x7f0a01c2;
        public static int messageTitle = 0x7f0a01c3;
        public static int message_people_back = 0x7f0a01c4;
        public static int motivate = 0x7f0a01ce;
        public static int my_collectRecycleView = 0x7f0a01e7;
        public static int my_likeRecycleView = 0x7f0a01e8;
        public static int my_viewRecycleView = 0x7f0a01e9;
        public static int my_workRecycleView = 0x7f0a01ea;
        public static int nav_graph = 0x7f0a01ec;
        public static int nav_host_fragment_content_friend_detail = 0x7f0a01ee;
        public static int nav_placeholder = 0x7f0a01ef;
        public static int outline = 0x7f0a0215;
        public static int pb = 0x7f0a0221;
        public static int photo = 0x7f0a0224;
        public static int playerView = 0x7f0a0226;
        public static int plus_panel = 0x7f0a0227;
        public static int post_avatar = 0x7f0a022b;
        public static int post_detailRecycleView = 0x7f0a022c;
        public static int post_detail_back = 0x7f0a022d;
        public static int post_view = 0x7f0a022e;
        public static int profile = 0x7f0a0230;
        public static int profile_post_rv = 0x7f0a0231;
        public static int progressBar = 0x7f0a0232;
        public static int progress_exp = 0x7f0a0234;
        public static int rb_abuse = 0x7f0a0238;
        public static int rb_ad = 0x7f0a0239;
        public static int rb_alipay = 0x7f0a023a;
        public static int rb_crime = 0x7f0a023b;
        public static int rb_other = 0x7f0a023c;
        public static int rb_right = 0x7f0a023d;
        public static int rb_sex = 0x7f0a023e;
        public static int rb_teen = 0x7f0a023f;
        public static int rb_wechat = 0x7f0a0240;
        public static int recharge = 0x7f0a0241;
        public static int reprogressBar = 0x7f0a0244;
        public static int rg_channels = 0x7f0a0246;
        public static int rg_reason = 0x7f0a0247;
        public static int root = 0x7f0a024c;
        public static int rootRainbow = 0x7f0a024d;
        public static int root_constraint = 0x7f0a024e;
        public static int rvResult = 0x7f0a0254;
        public static int rvTagCloud = 0x7f0a0255;
        public static int rvUserResult = 0x7f0a0256;
        public static int rv_media = 0x7f0a0257;
        public static int setting = 0x7f0a026f;
        public static int si_avatar = 0x7f0a0276;
        public static int stats_bar = 0x7f0a0298;
        public static int swipeRefresh = 0x7f0a02a0;
        public static int switch_push = 0x7f0a02a1;
        public static int switch_sound = 0x7f0a02a2;
        public static int switch_vibrate = 0x7f0a02a3;
        public static int textview_first = 0x7f0a02c3;
        public static int textview_second = 0x7f0a02c4;
        public static int tilCode = 0x7f0a02c5;
        public static int tilPhone = 0x7f0a02c6;
        public static int tilPwd = 0x7f0a02c7;
        public static int tilPwd2 = 0x7f0a02c8;
        public static int tilUser = 0x7f0a02c9;
        public static int title_bar = 0x7f0a02cd;
        public static int top_area = 0x7f0a02d2;
        public static int tvContent = 0x7f0a02dc;
        public static int tvDesc = 0x7f0a02dd;
        public static int tvEdit = 0x7f0a02de;
        public static int tvFansCount = 0x7f0a02df;
        public static int tvHey = 0x7f0a02e0;
        public static int tvIp = 0x7f0a02e1;
        public static int tvLikeCount = 0x7f0a02e2;
        public static int tvLocation = 0x7f0a02e3;
        public static int tvMsg = 0x7f0a02e4;
        public static int tvName = 0x7f0a02e5;
        public static int tvNick = 0x7f0a02e6;
        public static int tvPlayCount = 0x7f0a02e7;
        public static int tvReg = 0x7f0a02e8;
        public static int tvStut = 0x7f0a02e9;
        public static int tvSub1 = 0x7f0a02ea;
        public static int tvSub2 = 0x7f0a02eb;
        public static int tvTime = 0x7f0a02ec;
        public static int tvTitle = 0x7f0a02ed;
        public static int tvUserName = 0x7f0a02ee;
        public static int tvWithdrawAmount = 0x7f0a02ef;
        public static int tvWithdrawHint = 0x7f0a02f0;
        public static int tv_Desc = 0x7f0a02f1;
        public static int tv_change_password = 0x7f0a02f2;
        public static int tv_check_update = 0x7f0a02f3;
        public static int tv_clear_cache = 0x7f0a02f4;
        public static int tv_coins = 0x7f0a02f5;
        public static int tv_collections = 0x7f0a02f6;
        public static int tv_comment_count = 0x7f0a02f7;
        public static int tv_content = 0x7f0a02f8;
        public static int tv_detail = 0x7f0a02f9;
        public static int tv_email = 0x7f0a02fa;
        public static int tv_exp_detail = 0x7f0a02fb;
        public static int tv_fav_count = 0x7f0a02fc;
        public static int tv_following = 0x7f0a02fd;
        public static int tv_follows = 0x7f0a02fe;
        public static int tv_license = 0x7f0a02ff;
        public static int tv_like_count = 0x7f0a0300;
        public static int tv_likes = 0x7f0a0301;
        public static int tv_name = 0x7f0a0302;
        public static int tv_nick = 0x7f0a0303;
        public static int tv_nickname = 0x7f0a0304;
        public static int tv_path = 0x7f0a0305;
        public static int tv_percent = 0x7f0a0306;
        public static int tv_phone = 0x7f0a0307;
        public static int tv_points = 0x7f0a0308;
        public static int tv_posts = 0x7f0a0309;
        public static int tv_report = 0x7f0a030a;
        public static int tv_section = 0x7f0a030b;
        public static int tv_shares = 0x7f0a030c;
        public static int tv_sign = 0x7f0a030d;
        public static int tv_time = 0x7f0a030e;
        public static int tv_title_bold = 0x7f0a030f;
        public static int tv_title_normal = 0x7f0a0310;
        public static int tv_user_age = 0x7f0a0311;
        public static int tv_user_agreement = 0x7f0a0312;
        public static int tv_user_gender = 0x7f0a0313;
        public static int tv_user_icon_label = 0x7f0a0314;
        public static int tv_user_id = 0x7f0a0315;
        public static int tv_user_name = 0x7f0a0316;
        public static int v_divider = 0x7f0a031c;
        public static int v_dot = 0x7f0a031d;
        public static int view_post = 0x7f0a0321;
        public static int work_post = 0x7f0a032f;

        private id()
        {
        }
    }

    public static final class layout
    {
        public static int activity_about = 0x7f0d001c;
        public static int activity_add_friend = 0x7f0d001d;
        public static int activity_add_friend_mess = 0x7f0d001e;
        public static int activity_base = 0x7f0d001f;
        public static int activity_broadcast = 0x7f0d0020;
        public static int activity_broadcast_detail = 0x7f0d0021;
        public static int activity_chat = 0x7f0d0022;
        public static int activity_collectpost = 0x7f0d0023;
        public static int activity_deliverpost = 0x7f0d0024;
        public static int activity_friend_detail = 0x7f0d0025;
        public static int activity_imageview = 0x7f0d0026;
        public static int activity_interaction = 0x7f0d0027;
        public static int activity_login = 0x7f0d0028;
        public static int activity_main = 0x7f0d0029;
        public static int activity_motivate = 0x7f0d002a;
        public static int activity_my_profile = 0x7f0d002b;
        public static int activity_mywork = 0x7f0d002c;
        public static int activity_postdetail = 0x7f0d002d;
        public static int activity_recharge = 0x7f0d002e;
        public static int activity_register = 0x7f0d002f;
        public static int activity_report = 0x7f0d0030;
        public static int activity_searchpost = 0x7f0d0031;
        public static int activity_searchuser = 0x7f0d0032;
        public static int activity_setting = 0x7f0d0033;
        public static int activity_splash = 0x7f0d0034;
        public static int activity_userprofile = 0x7f0d0035;
        public static int activity_view_post = 0x7f0d0036;
        public static int content_friend_detail = 0x7f0d0039;
        public static int fragment_first = 0x7f0d0054;
        public static int fragment_home = 0x7f0d0055;
        public static int fragment_like = 0x7f0d0056;
        public static int fragment_message = 0x7f0d0057;
        public static int fragment_profile = 0x7f0d0058;
        public static int fragment_second = 0x7f0d0059;
        public static int item_add_friend = 0x7f0d005a;
        public static int item_bottom_icon = 0x7f0d005b;
        public static int item_broadcast = 0x7f0d005c;
        public static int item_card = 0x7f0d005d;
        public static int item_chat = 0x7f0d005e;
        public static int item_comment = 0x7f0d005f;
        public static int item_content_bar = 0x7f0d0060;
        public static int item_header = 0x7f0d0061;
        public static int item_image = 0x7f0d0062;
        public static int item_interaction = 0x7f0d0063;
        public static int item_media_bar = 0x7f0d0064;
        public static int item_media_text = 0x7f0d0065;
        public static int item_msg_left = 0x7f0d0066;
        public static int item_msg_right = 0x7f0d0067;
        public static int item_plus_grid = 0x7f0d0068;
        public static int item_post = 0x7f0d0069;
        public static int item_post_image = 0x7f0d006a;
        public static int item_publish_pic = 0x7f0d006b;
        public static int item_text = 0x7f0d006c;
        public static int item_video = 0x7f0d006d;
        public static int layout_plus_panel = 0x7f0d006e;
        public static int likepost = 0x7f0d006f;
        public static int popup_avatar_menu = 0x7f0d00b2;
        public static int userdata = 0x7f0d00b7;

        private layout()
        {
        }
    }

    public static final class menu
    {
        public static int navigation = 0x7f0f0000;

        private menu()
        {
        }
    }

    public static final class mipmap
    {
        public static int icon_launcher = 0x7f100000;
        public static int icon_launcher_foreground = 0x7f100001;
        public static int icon_launcher_round = 0x7f100002;

        private mipmap()
        {
        }
    }

    public static final class navigation
    {
        public static int nav_graph = 0x7f110000;

        private navigation()
        {
        }
    }

    public static final class string
    {
        public static int app_name = 0x7f13001c;
        public static int first_fragment_label = 0x7f130079;
        public static int hello_blank_fragment = 0x7f13007a;
        public static int lorem_ipsum = 0x7f13007e;
        public static int next = 0x7f1300e5;
        public static int previous = 0x7f1300eb;
        public static int second_fragment_label = 0x7f1300f0;

        private string()
        {
        }
    }

    public static final class style
    {
        public static int Base_Theme_Demo1 = 0x7f140059;
        public static int ButtonGradientAdd = 0x7f140120;
        public static int ButtonGradientOutline = 0x7f140121;
        public static int ButtonGradientOutlineWhite = 0x7f140122;
        public static int MyRainbowIndicator = 0x7f14015a;
        public static int MyRainbowNav = 0x7f14015b;
        public static int PanelCol = 0x7f14015c;
        public static int PanelIcon = 0x7f14015d;
        public static int PanelItem = 0x7f14015e;
        public static int PanelTxt = 0x7f14015f;
        public static int PopupAvatarAnimation = 0x7f14016e;
        public static int ProfileItem = 0x7f14016f;
        public static int TagCapsule = 0x7f1401bf;
        public static int Theme_AppCompat_Translucent_NoActionBar = 0x7f140253;
        public static int Theme_Demo1 = 0x7f140254;
        public static int TmpRedCircle = 0x7f140317;
        public static int circleImageView = 0x7f140490;

        private style()
        {
        }
    }

    public static final class xml
    {
        public static int backup_rules = 0x7f160000;
        public static int data_extraction_rules = 0x7f160001;
        public static int network_security_config = 0x7f160003;

        private xml()
        {
        }
    }
}
