package com.tutk.libTUTKMedia;

public final class R {

    private R() {
    }

    public static final class attr {

        public static final int rotation = 2130969421;

        private attr() {
        }
    }

    public static final class id {

        public static final int rotation_0 = 2131297689;
        public static final int rotation_180 = 2131297690;
        public static final int rotation_270 = 2131297691;
        public static final int rotation_90 = 2131297692;

        private id() {
        }
    }

    public static final class styleable {

        public static final int CameraEncodePreview2_rotation = 0;
        public static final int CameraEncodePreview_rotation = 0;
        public static final int[] CameraEncodePreview;
        public static final int[] CameraEncodePreview2;

        static {
            CameraEncodePreview = new int[]{
                    2130969421
            };
            CameraEncodePreview2 = new int[]{
                    2130969421
            };
        }

        private styleable() {
        }
    }
}
