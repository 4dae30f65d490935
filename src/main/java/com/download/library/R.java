package com.download.library;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int download_click_open = 2131821417;
        public static final int download_coming_soon_download = 2131821418;
        public static final int download_current_downloaded_length = 2131821419;
        public static final int download_current_downloading_progress = 2131821420;
        public static final int download_download_fail = 2131821421;
        public static final int download_file_download = 2131821422;
        public static final int download_paused = 2131821423;
        public static final int download_tips = 2131821424;
        public static final int download_trickter = 2131821425;

        private string() {
        }
    }

    public static final class xml {
        public static final int download_files_public = 2132017152;

        private xml() {
        }
    }
}
