package com.pelvalix.common;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int activity_bottom_in = 2130771980;
        public static final int activity_bottom_out = 2130771981;
        public static final int anim_dialog_bottom_enter = 2130771982;
        public static final int anim_dialog_bottom_exit = 2130771983;
        public static final int view_dialog_scale_in = 2130772026;
        public static final int view_dialog_scale_out = 2130772027;
        public static final int view_slide_in_bottom = 2130772028;
        public static final int view_slide_in_top = 2130772029;
        public static final int view_slide_out_bottom = 2130772030;

        private anim() {
        }
    }

    public static final class attr {
        public static final int background = 2130903110;
        public static final int downloaded_text_color = 2130903389;
        public static final int downloading_text_color = 2130903390;
        public static final int installed_text_color = 2130903568;
        public static final int is_not_empty = 2130903572;
        public static final int no_task_text_color = 2130903834;
        public static final int pause_text_color = 2130903866;
        public static final int photoText = 2130903872;
        public static final int progressDrawable = 2130903928;
        public static final int text = 2130904093;
        public static final int textSize = 2130904154;
        public static final int title = 2130904181;

        private attr() {
        }
    }

    public static final class color {
        public static final int hzwz_color_0000 = 2131034229;
        public static final int hzwz_color_00ff = 2131034230;
        public static final int hzwz_color_09af = 2131034231;
        public static final int hzwz_color_0c84 = 2131034232;
        public static final int hzwz_color_1920 = 2131034233;
        public static final int hzwz_color_484d = 2131034234;
        public static final int hzwz_color_7175 = 2131034235;
        public static final int hzwz_color_9999 = 2131034236;
        public static final int hzwz_color_b2b2 = 2131034237;
        public static final int hzwz_color_bf00 = 2131034238;
        public static final int hzwz_color_d9d9 = 2131034239;
        public static final int hzwz_color_e5e5 = 2131034240;
        public static final int hzwz_color_e6e6 = 2131034241;
        public static final int hzwz_color_f5d3 = 2131034242;
        public static final int hzwz_color_f6cb = 2131034243;
        public static final int hzwz_color_f6f6 = 2131034244;
        public static final int hzwz_color_f6f7 = 2131034245;
        public static final int hzwz_color_fcf8 = 2131034246;
        public static final int hzwz_color_fe8f = 2131034247;
        public static final int hzwz_color_feee = 2131034248;
        public static final int hzwz_color_ff3d = 2131034249;
        public static final int hzwz_color_ff48 = 2131034250;
        public static final int hzwz_color_ff68 = 2131034251;
        public static final int hzwz_color_ff6b = 2131034252;
        public static final int hzwz_color_ff6d = 2131034253;
        public static final int hzwz_color_ffa5 = 2131034254;
        public static final int hzwz_color_ffbe = 2131034255;
        public static final int hzwz_color_ffc4 = 2131034256;
        public static final int hzwz_color_ffdd = 2131034257;
        public static final int hzwz_color_ffdf = 2131034258;
        public static final int hzwz_color_fff0c0 = 2131034259;
        public static final int hzwz_color_ffff = 2131034260;
        public static final int translucent = 2131034805;

        private color() {
        }
    }

    public static final class dimen {
        public static final int dp_1 = 2131099799;
        public static final int dp_10 = 2131099800;
        public static final int dp_12 = 2131099801;
        public static final int dp_15 = 2131099802;
        public static final int dp_20 = 2131099803;
        public static final int title_bar_height = 2131100245;
        public static final int title_tv_size = 2131100246;
        public static final int ver_code_text_size = 2131100277;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int common_all_corners_10_white_shape = 2131165284;
        public static final int common_loading_dialog_anim = 2131165285;
        public static final int corners_6 = 2131165286;
        public static final int corners_toast_6 = 2131165287;
        public static final int gray_corners_6_f6f6f8 = 2131165293;
        public static final int pwd_view_delete_bg = 2131165426;
        public static final int shape_common_progress = 2131165431;
        public static final int shape_progress_button_bg = 2131165434;
        public static final int upload_image_bg = 2131165463;
        public static final int web_view_progress_bar_color = 2131165464;
        public static final int white_corners_rv_10 = 2131165465;

        private drawable() {
        }
    }

    public static final class id {
        public static final int activity_main = 2131230795;
        public static final int add_iv = 2131230798;
        public static final int back_iv = 2131230819;
        public static final int btn_restart = 2131230846;
        public static final int cancel_iv = 2131230852;
        public static final int confirm_tv = 2131230885;
        public static final int custom_toast_container = 2131230900;
        public static final int dialog_title_tv = 2131230916;
        public static final int item_ad_layout = 2131231028;
        public static final int iv_del = 2131231037;
        public static final int iv_rotate_loading = 2131231047;
        public static final int pb_progressbar = 2131231185;
        public static final int progress_bar = 2131231208;
        public static final int single_click_tag = 2131231268;
        public static final int status_bar_height_view = 2131231304;
        public static final int text = 2131231328;
        public static final int title_bar_include = 2131231351;
        public static final int title_tv = 2131231354;
        public static final int toolBar = 2131231356;
        public static final int tv_download_desc = 2131231385;
        public static final int tv_exception = 2131231388;
        public static final int tv_msg = 2131231396;
        public static final int upload_add_iv = 2131231420;
        public static final int upload_image_iv = 2131231421;
        public static final int upload_text_tv = 2131231422;
        public static final int upload_title_tv = 2131231423;
        public static final int web_view = 2131231448;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_crash_report = 2131427374;
        public static final int activity_web_view = 2131427383;
        public static final int custom_toast = 2131427389;
        public static final int include_dialog_title_view = 2131427408;
        public static final int item_ad_layout = 2131427409;
        public static final int layout_download_button = 2131427413;
        public static final int loading_dialog = 2131427414;
        public static final int select_image_item = 2131427499;
        public static final int title_bar = 2131427517;
        public static final int title_layout = 2131427518;
        public static final int upload_image_view = 2131427526;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int add_seletor_image_icon = 2131558400;
        public static final int back_icon_white = 2131558402;
        public static final int back_white_icon = 2131558403;
        public static final int cancel_icon = 2131558404;
        public static final int delete_icon = 2131558406;
        public static final int delete_selector_image_icon = 2131558407;
        public static final int ic_loading_dialog = 2131558431;
        public static final int icon_back = 2131558447;
        public static final int loading = 2131558453;
        public static final int upload_add_icon = 2131558454;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int cancel_text = 2131755047;
        public static final int confirm_text = 2131755053;
        public static final int hzwz_text_continue_download = 2131755070;
        public static final int hzwz_text_continue_earn = 2131755071;
        public static final int hzwz_text_earn_now = 2131755072;
        public static final int hzwz_text_install = 2131755074;
        public static final int input_pwd_text = 2131755083;
        public static final int password_hint_text = 2131755168;
        public static final int prompt_text = 2131755238;
        public static final int res_confirm_card_num = 2131755239;
        public static final int res_forget_pwd_text = 2131755240;

        private string() {
        }
    }

    public static final class style {
        public static final int DefaultLoadingDialog = 2131820817;
        public static final int InputDialog = 2131820820;
        public static final int MerchantDialogTheme = 2131820840;
        public static final int title_tv_theme = 2131821616;
        public static final int view_scale_anim = 2131821623;
        public static final int view_slide_anim = 2131821624;

        private style() {
        }
    }

    public static final class styleable {
        public static final int AppDownloadButton_background = 0;
        public static final int AppDownloadButton_downloaded_text_color = 1;
        public static final int AppDownloadButton_downloading_text_color = 2;
        public static final int AppDownloadButton_installed_text_color = 3;
        public static final int AppDownloadButton_no_task_text_color = 4;
        public static final int AppDownloadButton_pause_text_color = 5;
        public static final int AppDownloadButton_progressDrawable = 6;
        public static final int AppDownloadButton_textSize = 7;
        public static final int UploadImage_is_not_empty = 0;
        public static final int UploadImage_text = 1;
        public static final int UploadImage_title = 2;
        public static final int photoView_photoText = 0;
        public static final int[] AppDownloadButton = {2130903110, 2130903389, 2130903390, 2130903568, 2130903834, 2130903866, 2130903928, 2130904154};
        public static final int[] UploadImage = {2130903572, 2130904093, 2130904181};
        public static final int[] photoView = {2130903872};

        private styleable() {
        }
    }
}
