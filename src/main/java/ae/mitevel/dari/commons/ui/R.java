package ae.mitevel.dari.commons.ui;

public final class R {
    public static final class anim {
    }

    public static final class array {
    }

    public static final class attr {
    }

    public static final class color {
    }

    public static final class dimen {
    }

    public static final class drawable {
    }

    public static final class font {
    }

    public static final class id {
    }

    public static final class layout {
    }

    public static final class plurals {
    }

    public static final class raw {
    }

    public static final class string {
    }

    public static final class style {
    }

    public static final class styleable {
        public static final int[] ApplicationGroupHeader = {2130969376, 2130969431};
        public static final int[] ButtonWithLoadingAnimation = {2130968661, 2130970023};
        public static final int[] CheckboxGroup = {2130968770, 2130968771};
        public static final int[] CustomProgress = {2130969810, 2130969813};
        public static final int[] CustomTabLayout = {2130968979, 2130968980, 2130968981, 2130968982, 2130969462, 2130969464, 2130969466, 2130969850};
        public static final int[] EmptyView = {2130969044, 2130969045, 2130969046, 2130969047, 2130969435, 2130969436};
        public static final int[] SearchView = {16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968633, 2130968634, 2130968650, 2130968658, 2130968669, 2130968822, 2130968917, 2130968992, 2130969370, 2130969375, 2130969384, 2130969409, 2130969480, 2130969817, 2130969818, 2130969851, 2130969852, 2130969853, 2130969854, 2130969855, 2130969903, 2130969973, 2130969982, 2130970170, 2130970181};
        public static final int[] ShimmerWrapper = {2130968957, 2130969878};
        public static final int[] Toolbar = {16842927, 16843072, 2130968657, 2130968734, 2130968830, 2130968831, 2130968928, 2130968929, 2130968930, 2130968931, 2130968932, 2130968933, 2130969112, 2130969113, 2130969391, 2130969587, 2130969589, 2130969666, 2130969676, 2130969740, 2130969741, 2130969802, 2130969857, 2130969858, 2130969974, 2130969976, 2130969977, 2130970017, 2130970116, 2130970120, 2130970121, 2130970122, 2130970123, 2130970124, 2130970125, 2130970127, 2130970128, 2130970131};
    }
}
