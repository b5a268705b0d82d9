package zenteto.phasedseekbar;

public final class R {
    public static final class attr {
        public static final int phased_mode=0x7f0100e2;
        public static final int phased_base_margin_left=0x7f0100e3;
        public static final int phased_base_margin_right=0x7f0100e4;
        public static final int phased_base_margin_top=0x7f0100e5;
        public static final int phased_base_margin_bottom=0x7f0100e6;
        public static final int phased_base_background=0x7f0100e7;
        public static final int phased_item_width=0x7f0100e8;
        public static final int phased_item_height=0x7f0100e9;
        public static final int phased_anchor_width=0x7f0100ea;
        public static final int phased_anchor_height=0x7f0100eb;
        public static final int phased_draw_on_off=0x7f0100ec;
        public static final int phased_fix_point=0x7f0100ed;
    }
    public static final class id {
        public static final int horizontal=0x7f0c003b;
        public static final int vertical=0x7f0c003c;
    }
    public static final class styleable {
        /** Attributes that can be used with a PhasedSeekBar, indexed by the constants below. */
        public static final int[] PhasedSeekBar={
            0x7f0100e2, 0x7f0100e3, 0x7f0100e4, 0x7f0100e5,
            0x7f0100e6, 0x7f0100e7, 0x7f0100e8, 0x7f0100e9,
            0x7f0100ea, 0x7f0100eb, 0x7f0100ec, 0x7f0100ed
        };
        public static final int PhasedSeekBar_phased_fix_point = 11;
        public static final int PhasedSeekBar_phased_anchor_height = 9;
        public static final int PhasedSeekBar_phased_anchor_width = 8;
        public static final int PhasedSeekBar_phased_base_background = 5;
        public static final int PhasedSeekBar_phased_base_margin_bottom = 4;
        public static final int PhasedSeekBar_phased_base_margin_left = 1;
        public static final int PhasedSeekBar_phased_base_margin_right = 2;
        public static final int PhasedSeekBar_phased_base_margin_top = 3;
        public static final int PhasedSeekBar_phased_draw_on_off = 10;
        public static final int PhasedSeekBar_phased_item_height = 7;
        public static final int PhasedSeekBar_phased_item_width = 6;
        public static final int PhasedSeekBar_phased_mode = 0;
    };
}
