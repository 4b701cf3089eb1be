package com.synevex.android.circleimageview;

public final class R {
    private R() {}

    public static final class attr {
        public static final int civBorderColor = 2130903241;
        public static final int civBorderOverlay = 2130903242;
        public static final int civBorderWidth = 2130903243;
        public static final int civCircleBackgroundColor = 2130903244;

        private attr() {}
    }

    public static final class styleable {
        public static final int[] CircleImageView = {
                R.attr.civBorderColor,
                R.attr.civBorderOverlay,
                R.attr.civBorderWidth,
                R.attr.civCircleBackgroundColor
        };
        public static final int CircleImageView_civBorderColor = 0,
        CircleImageView_civBorderOverlay = 1,
        CircleImageView_civBorderWidth = 2,
        CircleImageView_civCircleBackgroundColor = 3;

        private styleable() {}
    }
}
