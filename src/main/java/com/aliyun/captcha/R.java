package com.aliyun.captcha;

public final class R {
    private R() {}

    public static final class color {
        public static final int black_66 = 0x7f060057;

        private color() {}
    }

    public static final class id {
        public static final int constraintLayout = 0x7f0a00e8;
        public static final int web_view = 0x7f0a1272;
        private id() {}
    }

    public static final class layout {

        public static final int captcha_layout = 0x7f0d0116;

        private layout() {}
    }

    public static final class style {
        public static final int full_Screen_dialog = 0x7f1302e3;
        private style() {}
    }

}
