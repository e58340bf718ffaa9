package com.anythink.network.sigmob;

public final class R {
    private R() {
    }

    public static final class xml {
        private xml() {
        }

        public static final int anythink_bk_sigmob_file_path = 0x7f110002;
    }

    public static final class string {
        private string() {
        }

        public static final int sig_ad = 0x7f0e00a2;

        public static final int sig_back = 0x7f0e00a3;

        public static final int sig_close = 0x7f0e00a4;

        public static final int sig_close_ad_cancel = 0x7f0e00a5;

        public static final int sig_close_ad_message = 0x7f0e00a6;

        public static final int sig_close_ad_ok = 0x7f0e00a7;

        public static final int sig_close_ad_title = 0x7f0e00a8;

        public static final int sig_close_args = 0x7f0e00a9;

        public static final int sig_skip_ad_args = 0x7f0e00aa;

        public static final int sig_skip_args_1 = 0x7f0e00ab;

        public static final int sig_skip_args_2 = 0x7f0e00ac;
    }
}
