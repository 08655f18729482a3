package com.zendavia.app.education;

/**
 * Color resource IDs use type byte 0x07, so bisque is 0x7f070000. Each value is an ID, not an ARGB
 * color, and must go through a color getter before drawing.
 */
public final class R$color {
   public static final int bisque = 2131165184;
   public static final int black_30_alpha = 2131165185;
   public static final int black_big_text = 2131165186;
   public static final int black_normal_text_1 = 2131165187;
   public static final int black_normal_text_2 = 2131165188;
   public static final int black_small_text = 2131165189;
   public static final int blak_333333 = 2131165190;
   public static final int blue_main = 2131165191;
   public static final int color_hei_8 = 2131165192;
   public static final int common_line_gray = 2131165193;
   public static final int gesture_background = 2131165194;
   public static final int gray_767676 = 2131165195;
   public static final int gray_button_enable = 2131165196;
   public static final int gray_e4e4e4 = 2131165197;
   public static final int gray_normal_background = 2131165198;
   public static final int gray_notice = 2131165199;
   public static final int green_button_deep = 2131165200;
   public static final int green_button_down = 2131165201;
   public static final int green_button_normal = 2131165202;
   public static final int green_title = 2131165203;
   public static final int info_background = 2131165204;
   /**
    * These three come after white in numbering, at entries 0x20 to 0x22 against white's 0x1f. An
    * ID cannot be inferred from a name's alphabetical position.
    */
   public static final int login_radiobutton = 2131165216;
   public static final int main_botton_radiobutton = 2131165217;
   public static final int message_radiobutton = 2131165218;
   public static final int nocolor = 2131165205;
   public static final int orange_select = 2131165206;
   public static final int orange_select_light = 2131165207;
   public static final int org_main = 2131165208;
   public static final int pink_main = 2131165209;
   public static final int red_button_down = 2131165210;
   public static final int red_button_normal = 2131165211;
   public static final int red_new_message = 2131165212;
   public static final int tb_munion_item_force = 2131165213;
   public static final int transparent = 2131165214;
   public static final int white = 2131165215;
}
