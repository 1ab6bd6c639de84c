package com.taltemex.tranem;

public final class R {
    private R() {}
    public static final class array {
        private array() {}
        public static int mmm100=0x7f030000;
    }
    public static final class color {
        private color() {}
        public static int TextColor=0x7f060000;
        public static int colorAccent=0x7f060034;
        public static int colorBottom=0x7f060035;
        public static int colorPrimary=0x7f060036;
        public static int colorPrimaryDark=0x7f060037;
        public static int colorTop=0x7f060038;
        public static int colorbg=0x7f060039;
        public static int colorbg2=0x7f06003a;
    }
    public static final class drawable {
        private drawable() {}
        public static int aa21=0x7f080029;
        public static int aa6000=0x7f08002a;
        public static int aayyf2p=0x7f08002b;
        public static int aayyf31=0x7f08002c;
        public static int aayyf_tranem=0x7f08002d;
        public static int aayyfagpiapro11=0x7f08002e;
        public static int aayyfagpiapro122=0x7f08002f;
        public static int aayyfagpiapro199=0x7f080030;
        public static int border_style=0x7f080085;
        public static int border_style10=0x7f080086;
        public static int border_style11=0x7f080087;
        public static int category_bg=0x7f080090;
        public static int colorbgSelect=0x7f080091;
        public static int ic_baseline_block_24=0x7f0800ad;
        public static int ic_baseline_home_24=0x7f0800ae;
        public static int ic_baseline_info_24=0x7f0800af;
        public static int ic_baseline_star_24=0x7f0800b0;
        public static int ic_continue_listening=0x7f0800b9;
        public static int ic_heart_filled=0x7f0800bc;
        public static int ic_heart_unfilled=0x7f0800bd;
        public static int ic_home_black_24dp=0x7f0800be;
        public static int ic_launcher_background=0x7f0800c0;
        public static int ic_launcher_foreground=0x7f0800c1;
        public static int ic_mary_and_jesus=0x7f0800c5;
        public static int ic_pause_black_24dp=0x7f0800cb;
        public static int ic_play_arrow_black_24dp=0x7f0800cc;
        public static int ic_ringtone=0x7f0800cd;
        public static int ic_stop_black_24dp=0x7f0800cf;
        public static int ic_stop_listening=0x7f0800d0;
        public static int ironsource_button_shape=0x7f0800d1;
        public static int logo_small=0x7f0800d2;
        public static int loha2=0x7f0800d3;
        public static int loha4f1=0x7f0800d4;
        public static int mmmmmmmsss=0x7f0800eb;
        public static int next_btn=0x7f080112;
        public static int pause_btn=0x7f080122;
        public static int play_btn=0x7f080123;
        public static int pp=0x7f080124;
        public static int previous_btn=0x7f080125;
        public static int question_bg=0x7f080126;
        public static int select=0x7f080127;
        public static int soundmax=0x7f080128;
        public static int soundmin=0x7f080129;
    }
    public static final class id {
        private id() {}
        public static int ListViewFavorite=0x7f090005;
        public static int ListViewQaima1=0x7f090006;
        public static int ad_frame_container=0x7f090048;
        public static int audioVisualizer=0x7f090059;
        public static int taltemex=0x7f090061;
        public static int btn_continue_listening=0x7f090072;
        public static int btn_go_home=0x7f090073;
        public static int btn_on=0x7f090074;
        public static int btn_on2=0x7f090075;
        public static int btn_stop_listening=0x7f090076;
        public static int button=0x7f090077;
        public static int categoryTitle=0x7f09007d;
        public static int emailBtn=0x7f0900c6;
        public static int fixedTopLayout=0x7f0900dc;
        public static int homeFavorite=0x7f0900f1;
        public static int homeTranem=0x7f0900f2;
        public static int imageQiem=0x7f0900fc;
        public static int imageShier=0x7f0900fd;
        public static int imageViewHom1=0x7f0900fe;
        public static int img_favorite=0x7f0900ff;
        public static int img_ringtone=0x7f090100;
        public static int info400=0x7f090105;
        public static int main=0x7f090118;
        public static int next=0x7f090160;
        public static int play=0x7f09018f;
        public static int playerControlsLayout=0x7f090190;
        public static int prev=0x7f090194;
        public static int privacyPolicyText=0x7f090195;
        public static int sectionTitle=0x7f0901b8;
        public static int seekBar=0x7f0901b9;
        public static int seekBarTime=0x7f0901ba;
        public static int seekBarVol=0x7f0901bb;
        public static int songTitleLayout=0x7f0901cd;
        public static int textView4=0x7f0901fc;
        public static int textView5=0x7f0901fd;
        public static int textView_title=0x7f0901fe;
        public static int top_info=0x7f090210;
    }
    public static final class layout {
        private layout() {}
        public static int activity_favorite=0x7f0c001c;
        public static int activity_home100=0x7f0c001d;
        public static int activity_info100=0x7f0c001e;
        public static int activity_main=0x7f0c001f;
        public static int activity_tranem=0x7f0c0020;
        public static int dialog_exit_options=0x7f0c0034;
        public static int item_category_header=0x7f0c0037;
        public static int item_section=0x7f0c0038;
        public static int row_item=0x7f0c0075;
    }
    public static final class mipmap {
        private mipmap() {}
        public static int ic_launcher=0x7f0e0000;
        public static int ic_launcher_foreground=0x7f0e0001;
        public static int ic_launcher_round=0x7f0e0002;
    }
    public static final class raw {
        private raw() {}
        public static int be_00=0x7f100000;
        public static int be_01=0x7f100001;
        public static int be_02=0x7f100002;
        public static int ga_00=0x7f100003;
        public static int ga_01=0x7f100004;
        public static int ga_02=0x7f100005;
        public static int ga_03=0x7f100006;
        public static int ga_04=0x7f100007;
        public static int ga_05=0x7f100008;
        public static int ga_06=0x7f100009;
        public static int m_08=0x7f10000a;
        public static int m_09=0x7f10000b;
        public static int m_10=0x7f10000c;
        public static int m_11=0x7f10000d;
        public static int m_12=0x7f10000e;
        public static int m_13=0x7f10000f;
        public static int m_14=0x7f100010;
        public static int m_15=0x7f100011;
        public static int m_16=0x7f100012;
        public static int m_17=0x7f100013;
        public static int m_18=0x7f100014;
        public static int m_19=0x7f100015;
        public static int m_20=0x7f100016;
        public static int m_21=0x7f100017;
        public static int m_22=0x7f100018;
        public static int m_23=0x7f100019;
        public static int m_24=0x7f10001a;
        public static int m_25=0x7f10001b;
        public static int m_26=0x7f10001c;
        public static int m_27=0x7f10001d;
        public static int m_28=0x7f10001e;
        public static int m_29=0x7f10001f;
        public static int m_30=0x7f100020;
        public static int m_31=0x7f100021;
        public static int tre10=0x7f100022;
        public static int tre11=0x7f100023;
        public static int tre12=0x7f100024;
        public static int tre13=0x7f100025;
        public static int tre14=0x7f100026;
        public static int tre_00=0x7f100027;
        public static int tre_01=0x7f100028;
        public static int tre_02=0x7f100029;
        public static int tre_03=0x7f10002a;
        public static int tre_04=0x7f10002b;
        public static int tre_05=0x7f10002c;
        public static int tre_06=0x7f10002d;
        public static int tre_07=0x7f10002e;
        public static int tre_08=0x7f10002f;
        public static int tre_09=0x7f100030;
    }
    public static final class string {
        private string() {}
        public static int admobBanner_id=0x7f11001b;
        public static int app_name=0x7f11001d;
        public static int startapp_app_id=0x7f1100d8;
    }
    public static final class style {
        private style() {}
        public static int Base_Theme_Traanem_NH=0x7f120077;
        public static int Theme_Traanem_NH=0x7f1202ba;
    }
    public static final class xml {
        private xml() {}
        public static int backup_rules=0x7f140000;
        public static int data_extraction_rules=0x7f140001;
    }
}
