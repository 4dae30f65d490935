package androidx.cardview;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int cardBackgroundColor = 2130968757;
        public static final int cardCornerRadius = 2130968758;
        public static final int cardElevation = 2130968759;
        public static final int cardMaxElevation = 2130968761;
        public static final int cardPreventCornerOverlap = 2130968762;
        public static final int cardUseCompatPadding = 2130968763;
        public static final int cardViewStyle = 2130968764;
        public static final int contentPadding = 2130968941;
        public static final int contentPaddingBottom = 2130968942;
        public static final int contentPaddingLeft = 2130968944;
        public static final int contentPaddingRight = 2130968945;
        public static final int contentPaddingTop = 2130968947;

        private attr() {
        }
    }

    public static final class color {
        public static final int cardview_dark_background = 2131099710;
        public static final int cardview_light_background = 2131099711;
        public static final int cardview_shadow_end_color = 2131099712;
        public static final int cardview_shadow_start_color = 2131099713;

        private color() {
        }
    }

    public static final class dimen {
        public static final int cardview_compat_inset_shadow = 2131165287;
        public static final int cardview_default_elevation = 2131165288;
        public static final int cardview_default_radius = 2131165289;

        private dimen() {
        }
    }

    public static final class style {
        public static final int Base_CardView = 2131886104;
        public static final int CardView = 2131886364;
        public static final int CardView_Dark = 2131886365;
        public static final int CardView_Light = 2131886366;

        private style() {
        }
    }

    public static final class styleable {
        public static final int CardView_android_minHeight = 1;
        public static final int CardView_android_minWidth = 0;
        public static final int CardView_cardBackgroundColor = 2;
        public static final int CardView_cardCornerRadius = 3;
        public static final int CardView_cardElevation = 4;
        public static final int CardView_cardMaxElevation = 5;
        public static final int CardView_cardPreventCornerOverlap = 6;
        public static final int CardView_cardUseCompatPadding = 7;
        public static final int CardView_contentPadding = 8;
        public static final int CardView_contentPaddingBottom = 9;
        public static final int CardView_contentPaddingLeft = 10;
        public static final int CardView_contentPaddingRight = 11;
        public static final int CardView_contentPaddingTop = 12;
        public static final int[] CardView = {16843071, 16843072, 2130968757, 2130968758, 2130968759, 2130968761, 2130968762, 2130968763, 2130968941, 2130968942, 2130968944, 2130968945, 2130968947};

        private styleable() {
        }
    }
}
