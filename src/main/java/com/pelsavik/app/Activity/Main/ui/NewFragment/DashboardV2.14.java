package com.pelsavik.app.Activity.Main.ui.NewFragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import com.pelsavik.app.R;

/**
 * Dashboard fragment whose label views are kept in static fields, so the static per-language
 * methods below can rewrite them without a fragment instance. Every one of these fields must be
 * assigned before any language method runs, or the first setText call throws a
 * NullPointerException.
 */
public class DashboardV2 extends Fragment {

    /**
     * Resolves the prayer-name strings in the language methods. It must be non-null whenever
     * next_prayer is non-empty.
     */
    public static Activity activity;
    public static Context context;

    public static TextView textView_next_prayer_analytic;
    public static TextView textView_title_read_pages;
    public static TextView textView_title_read;
    public static TextView textView_title_perform_today;
    public static TextView textView_title_perform;
    public static TextView textView_title_my_analytic;
    public static TextView textView_title_whats_new;
    public static TextView textView_title_daily_tracker;
    public static TextView textView_title_recently;

    public static TextView textView_title_listen_audio;
    public static TextView textView_title_listen;

    /**
     * These are the five daily-prayer row labels. Every language method fills them in the same
     * order: kone subuh, ktwo zohor, kthree asar, kfour maghrib, kfive isyak.
     */
    public static TextView textView_kfive;
    public static TextView textView_kfour;
    public static TextView textView_kthree;
    public static TextView textView_ktwo;
    public static TextView textView_kone;

    public static TextView textView_title_tabbaru;
    public static TextView textView_title_zakat;


    private void getSessionAIDATA() {

    }

    private void getCountDashboard() {

    }

    private void getCountDashboardReal() {

    }

    /**
     * Layout manager whose smooth scrolls move at a fixed 30 milliseconds per inch of travel,
     * whatever the screen density.
     */
    public static class SpeedyLinearLayoutManager extends LinearLayoutManager {
        /**
         * This is the time per inch of scrolling; a smaller value gives a faster scroll.
         */
        private static final float MILLISECONDS_PER_INCH = 30F;

        public SpeedyLinearLayoutManager(Context context) {
            super(context);
        }

        public SpeedyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        public SpeedyLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
            // Each call builds a new scroller because a smooth scroller holds its own target and
            // run state.
            LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                @Override
                public PointF computeScrollVectorForPosition(int targetPosition) {
                    return super.computeScrollVectorForPosition(targetPosition);
                }

                // Scroll speed is a fixed time per inch, scaled by screen density
                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    // For example, at densityDpi 480 this gives 30 / 480 = 0.0625 ms per pixel, so
                    // 960 pixels (2 inches) take 60 ms. At 160 dpi the same 960 pixels are 6
                    // inches and take 180 ms.
                    return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
                }
            };

            linearSmoothScroller.setTargetPosition(position);
            // startSmoothScroll stops any smooth scroll already running on this layout manager
            // before it starts this one.
            startSmoothScroll(linearSmoothScroller);
        }
    }

    /**
     * Layout manager whose smooth scrolls bring the target item to the start edge instead of
     * stopping as soon as it becomes visible.
     */
    public static class LinearLayoutManagerWithSmoothScroller extends LinearLayoutManager {

        public LinearLayoutManagerWithSmoothScroller(Context context) {
            // The one-argument form lays items out horizontally and not reversed.
            super(context, HORIZONTAL, false);
        }

        public LinearLayoutManagerWithSmoothScroller(Context context,
                                              int orientation,
                                              boolean reverseLayout) {

            super(context, orientation, reverseLayout);
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView,
                                           RecyclerView.State state,
                                           int position) {

            RecyclerView.SmoothScroller smoothScroller = new TopSnappedSmoothScroller(recyclerView.getContext());

            smoothScroller.setTargetPosition(position);

            startSmoothScroll(smoothScroller);
        }

        /**
         * This is a non-static inner class so it can ask the enclosing layout manager for the
         * scroll direction.
         */
        private class TopSnappedSmoothScroller extends LinearSmoothScroller {

            public TopSnappedSmoothScroller(Context context) {
                super(context);
            }

            /**
             * SNAP_TO_START sets only the vertical alignment. In a horizontal list the horizontal
             * preference keeps LinearSmoothScroller's default.
             */
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }

            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // The direction comes from the enclosing manager, which knows its orientation and
                // reverseLayout setting.
                return LinearLayoutManagerWithSmoothScroller.this.computeScrollVectorForPosition(targetPosition);
            }


        }
    }

    /**
     * Sets every dashboard label to Indonesian text and, when a next prayer is known, the
     * next-prayer line. next_prayer must not be null, because equals is called on it.
     */
    private static void indonesia(String next_prayer){
        textView_kone.setText(R.string.prayer_subuh_id);
        textView_ktwo.setText(R.string.prayer_zohor_id);
        textView_kthree.setText(R.string.prayer_asar_id);
        textView_kfour.setText(R.string.prayer_maghrib_id);
        textView_kfive.setText(R.string.prayer_isyak_id);

        textView_title_recently.setText("Terakhir diakses");
        textView_title_daily_tracker.setText("Pemeriksa Doa Harian");
        textView_title_whats_new.setText("Terbaru");
        textView_title_my_analytic.setText("Analitik Saya");
        textView_title_perform.setText("Telah dilaksanakan");
        textView_title_perform_today.setText("hari ini");
        textView_title_read.setText("Anda telah membaca");
        textView_title_read_pages.setText("halaman hari ini");
        textView_title_listen.setText("Anda telah mendengar");
        textView_title_listen_audio.setText("audio hari ini");

        textView_title_tabbaru.setText("Kontribusi Tabarru’");

        textView_title_zakat.setText("Kontribusi Zakat");

        // An empty key means no next prayer is known; the next-prayer label then keeps whatever
        // text it already had.
        if (!next_prayer.equals("")) {


            String prayerText = "";

            // "subuh_tomorrow" shows the same name as "subuh". Keys are matched exactly and
            // case-sensitively, and the key is spelled "isha" although the resource is named
            // isyak. Any other key leaves prayerText empty, so only the prefix is shown.
            if (next_prayer.equals("subuh") || next_prayer.equals("subuh_tomorrow")) {

                prayerText = activity.getString(R.string.prayer_subuh_id);

            } else if (next_prayer.equals("syuruk")) {

                prayerText = activity.getString(R.string.prayer_syuruk_id);

            } else if (next_prayer.equals("dhuha")) {

                prayerText = activity.getString(R.string.prayer_dhuha_id);

            } else if (next_prayer.equals("zohor")) {

                prayerText = activity.getString(R.string.prayer_zohor_id);

            } else if (next_prayer.equals("asar")) {

                prayerText = activity.getString(R.string.prayer_asar_id);

            } else if (next_prayer.equals("maghrib")) {

                prayerText = activity.getString(R.string.prayer_maghrib_id);

            } else if (next_prayer.equals("isha")) {

                prayerText = activity.getString(R.string.prayer_isyak_id);

            }

            // The prefix is joined directly to the prayer name.
            textView_next_prayer_analytic.setText("Solat seterusnya ialah " + prayerText);
        }
    }

    /**
     * Sets every dashboard label to Malay text. It follows the same rules as the Indonesian
     * method: next_prayer must be non-null, an empty key leaves the next-prayer label unchanged,
     * and an unknown key shows only the prefix.
     */
    private static void malay(String next_prayer){
        textView_kone.setText(R.string.prayer_subuh_ms);
        textView_ktwo.setText(R.string.prayer_zohor_ms);
        textView_kthree.setText(R.string.prayer_asar_ms);
        textView_kfour.setText(R.string.prayer_maghrib_ms);
        textView_kfive.setText(R.string.prayer_isyak_ms);

        textView_title_recently.setText("Akses Terkini");
        textView_title_daily_tracker.setText("Jejak Solat Harian");
        textView_title_whats_new.setText("Terkini");
        textView_title_my_analytic.setText("Analisis Saya");
        textView_title_perform.setText("Anda telah solat");
        textView_title_perform_today.setText("hari ini");
        textView_title_read.setText("Anda telah membaca");
        textView_title_read_pages.setText("halaman hari ini");
        textView_title_listen.setText("Anda telah mendengar");
        textView_title_listen_audio.setText("audio hari ini");

        textView_title_tabbaru.setText("Sumbangan Tabarru’");

        textView_title_zakat.setText("Sumbangan Zakat");


        if (!next_prayer.equals("")) {


            String prayerText = "";

            // "subuh_tomorrow" maps to the same name as "subuh", and "isha" maps to the isyak
            // resource.
            if (next_prayer.equals("subuh") || next_prayer.equals("subuh_tomorrow")) {

                prayerText = activity.getString(R.string.prayer_subuh_ms);

            } else if (next_prayer.equals("syuruk")) {

                prayerText = activity.getString(R.string.prayer_syuruk_ms);

            } else if (next_prayer.equals("dhuha")) {

                prayerText = activity.getString(R.string.prayer_dhuha_ms);

            } else if (next_prayer.equals("zohor")) {

                prayerText = activity.getString(R.string.prayer_zohor_ms);

            } else if (next_prayer.equals("asar")) {

                prayerText = activity.getString(R.string.prayer_asar_ms);

            } else if (next_prayer.equals("maghrib")) {

                prayerText = activity.getString(R.string.prayer_maghrib_ms);

            } else if (next_prayer.equals("isha")) {

                prayerText = activity.getString(R.string.prayer_isyak_ms);

            }

            textView_next_prayer_analytic.setText("Solat seterusnya ialah " + prayerText);
        }
    }

    /**
     * Sets every dashboard label to English text. It follows the same rules as the Indonesian
     * method for null, empty and unknown next_prayer values.
     */
    private static void english(String next_prayer){
        textView_kone.setText(R.string.prayer_subuh_en);
        textView_ktwo.setText(R.string.prayer_zohor_en);
        textView_kthree.setText(R.string.prayer_asar_en);
        textView_kfour.setText(R.string.prayer_maghrib_en);
        textView_kfive.setText(R.string.prayer_isyak_en);

        textView_title_recently.setText("Recently Accessed");
        textView_title_daily_tracker.setText("Daily Prayer Tracker");
        textView_title_whats_new.setText("What’s New");
        textView_title_my_analytic.setText("My Analytics");
        textView_title_perform.setText("You have performed");
        textView_title_perform_today.setText("prayers today");
        textView_title_read.setText("You have read");
        textView_title_read_pages.setText("page(s) today");
        textView_title_listen.setText("You have listen to");
        textView_title_listen_audio.setText("audio(s) today");

        textView_title_tabbaru.setText("Tabarru’ Contribution");

        textView_title_zakat.setText("Zakat Contribution");

        if (!next_prayer.equals("")) {


            String prayerText = "";

            // "subuh_tomorrow" maps to the same name as "subuh", and "isha" maps to the isyak
            // resource.
            if (next_prayer.equals("subuh") || next_prayer.equals("subuh_tomorrow")) {

                prayerText = activity.getString(R.string.prayer_subuh_en);

            } else if (next_prayer.equals("syuruk")) {

                prayerText = activity.getString(R.string.prayer_syuruk_en);

            } else if (next_prayer.equals("dhuha")) {

                prayerText = activity.getString(R.string.prayer_dhuha_en);

            } else if (next_prayer.equals("zohor")) {

                prayerText = activity.getString(R.string.prayer_zohor_en);

            } else if (next_prayer.equals("asar")) {

                prayerText = activity.getString(R.string.prayer_asar_en);

            } else if (next_prayer.equals("maghrib")) {

                prayerText = activity.getString(R.string.prayer_maghrib_en);

            } else if (next_prayer.equals("isha")) {

                prayerText = activity.getString(R.string.prayer_isyak_en);

            }

            textView_next_prayer_analytic.setText("Next Prayer is " + prayerText);
        }
    }

    /**
     * Sets every dashboard label to Chinese text. It follows the same rules as the Indonesian
     * method for null, empty and unknown next_prayer values.
     */
    private static void chinese(String next_prayer){
        textView_kone.setText(R.string.prayer_subuh_zh);
        textView_ktwo.setText(R.string.prayer_zohor_zh);
        textView_kthree.setText(R.string.prayer_asar_zh);
        textView_kfour.setText(R.string.prayer_maghrib_zh);
        textView_kfive.setText(R.string.prayer_isyak_zh);

        textView_title_recently.setText("最近访问");
        textView_title_daily_tracker.setText("每日祷告追踪器");
        textView_title_whats_new.setText("什么是新的");
        textView_title_my_analytic.setText("我的分析");
        textView_title_perform.setText("你已经实施");
        textView_title_perform_today.setText("今天的祈祷");
        textView_title_read.setText("您已阅读");
        textView_title_read_pages.setText("今天的页面");
        textView_title_listen.setText("你听过");
        textView_title_listen_audio.setText("今天的音频");

        textView_title_tabbaru.setText("塔巴鲁的贡献");

        textView_title_zakat.setText("天课捐款");

        if (!next_prayer.equals("")) {


            String prayerText = "";

            if (next_prayer.equals("subuh") || next_prayer.equals("subuh_tomorrow")) {

                prayerText = activity.getString(R.string.prayer_subuh_zh);

            } else if (next_prayer.equals("syuruk")) {

                prayerText = activity.getString(R.string.prayer_syuruk_zh);

            } else if (next_prayer.equals("dhuha")) {

                prayerText = activity.getString(R.string.prayer_dhuha_zh);

            } else if (next_prayer.equals("zohor")) {

                prayerText = activity.getString(R.string.prayer_zohor_zh);

            } else if (next_prayer.equals("asar")) {

                prayerText = activity.getString(R.string.prayer_asar_zh);

            } else if (next_prayer.equals("maghrib")) {

                prayerText = activity.getString(R.string.prayer_maghrib_zh);

            } else if (next_prayer.equals("isha")) {

                prayerText = activity.getString(R.string.prayer_isyak_zh);

            }

            // The space after the prefix is kept even though the prayer name may be empty.
            textView_next_prayer_analytic.setText("下一个祷告是 " + prayerText);
        }
    }

    /**
     * Sets every dashboard label to Turkish text. It follows the same rules as the Indonesian
     * method for null, empty and unknown next_prayer values.
     */
    private static void turkey(String next_prayer){
        textView_kone.setText(R.string.prayer_subuh_tk);
        textView_ktwo.setText(R.string.prayer_zohor_tk);
        textView_kthree.setText(R.string.prayer_asar_tk);
        textView_kfour.setText(R.string.prayer_maghrib_tk);
        textView_kfive.setText(R.string.prayer_isyak_tk);

        textView_title_recently.setText("Son Erişilenler");
        textView_title_daily_tracker.setText("Günlük Namaz Takibi");
        textView_title_whats_new.setText("Ne var ne yok");
        textView_title_my_analytic.setText("Analytics'im");
        textView_title_perform.setText("uyguladınız");
        textView_title_perform_today.setText("dualar bugün");
        textView_title_read.setText("Okudunuz");
        textView_title_read_pages.setText("sayfa bugün");
        textView_title_listen.setText("dinlemek zorundasın");
        textView_title_listen_audio.setText("ses bugün");

        textView_title_tabbaru.setText("Tabarru'nun Katkısı");

        textView_title_zakat.setText("Zekat Katkısı");

        if (!next_prayer.equals("")) {


            String prayerText = "";

            if (next_prayer.equals("subuh") || next_prayer.equals("subuh_tomorrow")) {

                prayerText = activity.getString(R.string.prayer_subuh_tk);

            } else if (next_prayer.equals("syuruk")) {

                prayerText = activity.getString(R.string.prayer_syuruk_tk);

            } else if (next_prayer.equals("dhuha")) {

                prayerText = activity.getString(R.string.prayer_dhuha_tk);

            } else if (next_prayer.equals("zohor")) {

                prayerText = activity.getString(R.string.prayer_zohor_tk);

            } else if (next_prayer.equals("asar")) {

                prayerText = activity.getString(R.string.prayer_asar_tk);

            } else if (next_prayer.equals("maghrib")) {

                prayerText = activity.getString(R.string.prayer_maghrib_tk);

            } else if (next_prayer.equals("isha")) {

                prayerText = activity.getString(R.string.prayer_isyak_tk);

            }

            textView_next_prayer_analytic.setText("Sonraki dua " + prayerText);
        }
    }

    /**
     * Sets every dashboard label to Tamil text. It follows the same rules as the Indonesian method
     * for null, empty and unknown next_prayer values.
     */
    private static void tamil(String next_prayer){
        textView_kone.setText(R.string.prayer_subuh_ta);
        textView_ktwo.setText(R.string.prayer_zohor_ta);
        textView_kthree.setText(R.string.prayer_asar_ta);
        textView_kfour.setText(R.string.prayer_maghrib_ta);
        textView_kfive.setText(R.string.prayer_isyak_ta);

        textView_title_recently.setText("சமீபத்தில் அணுகப்பட்டது");
        textView_title_daily_tracker.setText("தினசரி பிரார்த்தனை டிராக்கர்");
        textView_title_whats_new.setText("புதியது என்ன");
        textView_title_my_analytic.setText("எனது பகுப்பாய்வு");
        textView_title_perform.setText("செயல்படுத்தி விட்டீர்கள்");
        textView_title_perform_today.setText("இன்று பிரார்த்தனை");
        textView_title_read.setText("நீங்கள் படித்திருக்கிறீர்கள்");
        textView_title_read_pages.setText("இன்று பக்கம்");
        textView_title_listen.setText("நீங்கள் கேட்க வேண்டும்");
        textView_title_listen_audio.setText("இன்று ஆடியோ");

        textView_title_tabbaru.setText("தபரு’ பங்களிப்பு");

        textView_title_zakat.setText("ஜகாத் பங்களிப்பு");

        if (!next_prayer.equals("")) {


            String prayerText = "";

            if (next_prayer.equals("subuh") || next_prayer.equals("subuh_tomorrow")) {

                prayerText = activity.getString(R.string.prayer_subuh_ta);

            } else if (next_prayer.equals("syuruk")) {

                prayerText = activity.getString(R.string.prayer_syuruk_ta);

            } else if (next_prayer.equals("dhuha")) {

                prayerText = activity.getString(R.string.prayer_dhuha_ta);

            } else if (next_prayer.equals("zohor")) {

                prayerText = activity.getString(R.string.prayer_zohor_ta);

            } else if (next_prayer.equals("asar")) {

                prayerText = activity.getString(R.string.prayer_asar_ta);

            } else if (next_prayer.equals("maghrib")) {

                prayerText = activity.getString(R.string.prayer_maghrib_ta);

            } else if (next_prayer.equals("isha")) {

                prayerText = activity.getString(R.string.prayer_isyak_ta);

            }

            textView_next_prayer_analytic.setText("அடுத்த பிரார்த்தனை " + prayerText);
        }
    }

    /**
     * Sets every dashboard label to Arabic text. It follows the same rules as the Indonesian
     * method for null, empty and unknown next_prayer values.
     */
    private static void arabic(String next_prayer){
        textView_kone.setText(R.string.prayer_subuh_ar);
        textView_ktwo.setText(R.string.prayer_zohor_ar);
        textView_kthree.setText(R.string.prayer_asar_ar);
        textView_kfour.setText(R.string.prayer_maghrib_ar);
        textView_kfive.setText(R.string.prayer_isyak_ar);

        textView_title_recently.setText("تم الوصول إليه مؤخرًا");
        textView_title_daily_tracker.setText("تعقب الصلاة اليومي");
        textView_title_whats_new.setText("ما هو الجديد");
        textView_title_my_analytic.setText("تحليلاتي");
        textView_title_perform.setText("لقد نفذت");
        textView_title_perform_today.setText("صلاة اليوم");
        textView_title_read.setText("كنت قد قرأت");
        textView_title_read_pages.setText("الصفحة اليوم");
        textView_title_listen.setText("لقد استمعت إلى");
        textView_title_listen_audio.setText("الصوت اليوم");

        textView_title_tabbaru.setText("مساهمة طبرو");

        textView_title_zakat.setText("مساهمة الزكاة");

        if (!next_prayer.equals("")) {

            String prayerText = "";

            if (next_prayer.equals("subuh") || next_prayer.equals("subuh_tomorrow")) {

                prayerText = activity.getString(R.string.prayer_subuh_ar);

            } else if (next_prayer.equals("syuruk")) {

                prayerText = activity.getString(R.string.prayer_syuruk_ar);

            } else if (next_prayer.equals("dhuha")) {

                prayerText = activity.getString(R.string.prayer_dhuha_ar);

            } else if (next_prayer.equals("zohor")) {

                prayerText = activity.getString(R.string.prayer_zohor_ar);

            } else if (next_prayer.equals("asar")) {

                prayerText = activity.getString(R.string.prayer_asar_ar);

            } else if (next_prayer.equals("maghrib")) {

                prayerText = activity.getString(R.string.prayer_maghrib_ar);

            } else if (next_prayer.equals("isha")) {

                prayerText = activity.getString(R.string.prayer_isyak_ar);

            }

            // The Arabic prefix comes first in the string. The TextView lays out the right-to-left
            // text on display, so no reordering is done here.
            textView_next_prayer_analytic.setText("الصلاة القادمة هي " + prayerText);
        }
    }

}
