package com.zendavia.app.education;

/**
 * Animation resource IDs. 2130968576 is 0x7f040000: package byte 0x7f, type byte 0x04, and entry 0
 * in the low 16 bits.
 */
public final class R$anim {
   public static final int interpolator_cycle = 2130968576;
   public static final int shake = 2130968577;
   public static final int shake_x = 2130968578;
   public static final int shake_y = 2130968579;
   public static final int slide_left_in = 2130968580;
   public static final int slide_left_out = 2130968581;
   public static final int slide_right_in = 2130968582;
   public static final int slide_right_out = 2130968583;
}
