package com.jaltato.customview.titlebar;

public final class R {
    public static final class attr {
        public static final int tb_backgroupd = 0x7f0301ba;
        public static final int tb_left_image = 0x7f0301bb;
        public static final int tb_left_image_visible = 0x7f0301bc;
        public static final int tb_left_margin = 0x7f0301bd;
        public static final int tb_left_text = 0x7f0301be;
        public static final int tb_left_text_color = 0x7f0301bf;
        public static final int tb_left_visible = 0x7f0301c0;
        public static final int tb_right_image = 0x7f0301c1;
        public static final int tb_right_margin = 0x7f0301c2;
        public static final int tb_right_text = 0x7f0301c3;
        public static final int tb_right_text_color = 0x7f0301c4;
        public static final int tb_right_visible = 0x7f0301c5;
        public static final int tb_status_background = 0x7f0301c6;
        public static final int tb_status_height = 0x7f0301c7;
        public static final int tb_status_visible = 0x7f0301c8;
        public static final int tb_title = 0x7f0301c9;
        public static final int tb_title_bold = 0x7f0301ca;
        public static final int tb_title_color = 0x7f0301cb;
        public static final int tb_title_height = 0x7f0301cc;
        public static final int tb_title_textsize = 0x7f0301cd;
        public static final int tb_title_visible = 0x7f0301ce;
    }

    public static final class dimen {
        public static final int tb_status_height = 0x7f060095;
        public static final int tb_title_height = 0x7f060096;
    }

    public static final class drawable {
        public static final int red_circle_bg = 0x7f070119;
        public static final int tb_white_circle_selector = 0x7f070136;
    }

    public static final class id {
        public static final int dataBinding = 0x7f080067;
        public static final int img_left = 0x7f0800e1;
        public static final int img_right = 0x7f0800f2;
        public static final int layout_left = 0x7f080107;
        public static final int layout_right = 0x7f080108;
        public static final int layout_title = 0x7f080109;
        public static final int onAttachStateChangeListener = 0x7f08012c;
        public static final int onDateChanged = 0x7f08012d;
        public static final int textWatcher = 0x7f0801a9;
        public static final int txt_left = 0x7f080217;
        public static final int txt_right = 0x7f080242;
        public static final int txt_title = 0x7f080254;
        public static final int view_status = 0x7f080292;
    }

    public static final class layout {
        public static final int tb_view_titlebar = 0x7f0a00aa;
    }

    public static final class styleable {
        public static final int[] TitleBar = {
            0x7f0301ba, 0x7f0301bb, 0x7f0301bc, 0x7f0301bd,
            0x7f0301be, 0x7f0301bf, 0x7f0301c0, 0x7f0301c1,
            0x7f0301c2, 0x7f0301c3, 0x7f0301c4, 0x7f0301c5,
            0x7f0301c6, 0x7f0301c7, 0x7f0301c8, 0x7f0301c9,
            0x7f0301ca, 0x7f0301cb, 0x7f0301cc, 0x7f0301cd,
            0x7f0301ce
        };
        public static final int TitleBar_tb_backgroupd = 0;
        public static final int TitleBar_tb_left_image = 1;
        public static final int TitleBar_tb_left_image_visible = 2;
        public static final int TitleBar_tb_left_margin = 3;
        public static final int TitleBar_tb_left_text = 4;
        public static final int TitleBar_tb_left_text_color = 5;
        public static final int TitleBar_tb_left_visible = 6;
        public static final int TitleBar_tb_right_image = 7;
        public static final int TitleBar_tb_right_margin = 8;
        public static final int TitleBar_tb_right_text = 9;
        public static final int TitleBar_tb_right_text_color = 10;
        public static final int TitleBar_tb_right_visible = 11;
        public static final int TitleBar_tb_status_background = 12;
        public static final int TitleBar_tb_status_height = 13;
        public static final int TitleBar_tb_status_visible = 14;
        public static final int TitleBar_tb_title = 15;
        public static final int TitleBar_tb_title_bold = 16;
        public static final int TitleBar_tb_title_color = 17;
        public static final int TitleBar_tb_title_height = 18;
        public static final int TitleBar_tb_title_textsize = 19;
        public static final int TitleBar_tb_title_visible = 20;
    }
}
