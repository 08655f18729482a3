package com.zendavia.app.education;

/**
 * Attribute IDs carry type byte 0x01 and are not numbered alphabetically: border_color is
 * 0x7f010000 and aspect is 0x7f010002. The arrays in R$styleable hold these same values, so the
 * two classes must agree.
 */
public final class R$attr {
   public static final int arrowGreenUp = 2130771977;
   public static final int arrowRedUp = 2130771978;
   public static final int aspect = 2130771970;
   public static final int bg = 2130771989;
   public static final int border_color = 2130771968;
   public static final int border_width = 2130771969;
   public static final int btnNormal = 2130771972;
   public static final int btnTouched = 2130771973;
   public static final int circleGreen = 2130771975;
   public static final int circleNormal = 2130771974;
   public static final int circleRed = 2130771976;
   public static final int line = 2130771971;
   public static final int max = 2130771980;
   /**
    * This is the only attribute listed in R$styleable.Themes.
    */
   public static final int numberProgressBarStyle = 2130771992;
   public static final int progress = 2130771979;
   public static final int progress_reached_bar_height = 2130771983;
   public static final int progress_reached_color = 2130771982;
   public static final int progress_text_color = 2130771986;
   public static final int progress_text_offset = 2130771987;
   public static final int progress_text_size = 2130771985;
   public static final int progress_text_visibility = 2130771988;
   public static final int progress_unreached_bar_height = 2130771984;
   public static final int progress_unreached_color = 2130771981;
   public static final int slipImg = 2130771990;
   public static final int slipOn = 2130771991;
}
