package com.github.gfx.android.rvp;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int reversed = 2130969692;

        private attr() {
        }
    }

    public static final class styleable {
        public static final int ReversibleViewPager_reversed = 0;
        public static final int[] ReversibleViewPager = {2130969692};

        private styleable() {
        }
    }
}
