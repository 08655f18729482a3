package com.zendavia.app.education;

/**
 * Each int[] lists attribute IDs from R$attr in ascending order, the form obtainStyledAttributes
 * expects. Each Name_attr constant is a position in that array, used to read the returned
 * TypedArray, not a resource ID.
 */
public final class R$styleable {
   public static final int CircleImageView_border_color = 0;
   public static final int CircleImageView_border_width = 1;
   public static final int LockPatternView_arrowGreenUp = 7;
   public static final int LockPatternView_arrowRedUp = 8;
   public static final int LockPatternView_aspect = 0;
   public static final int LockPatternView_btnNormal = 2;
   public static final int LockPatternView_btnTouched = 3;
   public static final int LockPatternView_circleGreen = 5;
   public static final int LockPatternView_circleNormal = 4;
   public static final int LockPatternView_circleRed = 6;
   public static final int LockPatternView_line = 1;
   public static final int NumberProgressBar_max = 1;
   public static final int NumberProgressBar_progress = 0;
   public static final int NumberProgressBar_progress_reached_bar_height = 4;
   public static final int NumberProgressBar_progress_reached_color = 3;
   public static final int NumberProgressBar_progress_text_color = 7;
   public static final int NumberProgressBar_progress_text_offset = 8;
   public static final int NumberProgressBar_progress_text_size = 6;
   public static final int NumberProgressBar_progress_text_visibility = 9;
   public static final int NumberProgressBar_progress_unreached_bar_height = 5;
   public static final int NumberProgressBar_progress_unreached_color = 2;
   public static final int SlipButton_bg = 0;
   public static final int SlipButton_slipImg = 1;
   public static final int SlipButton_slipOn = 2;
   public static final int[] CircleImageView = new int[]{2130771968, 2130771969};
   /**
    * LockPatternView[1] is 2130771971, which is R$attr.line, so LockPatternView_line is 1.
    * Reordering the array without renumbering the indexes reads the wrong attribute.
    */
   public static final int[] LockPatternView = new int[]{2130771970, 2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978};
   public static final int[] NumberProgressBar = new int[]{2130771979, 2130771980, 2130771981, 2130771982, 2130771983, 2130771984, 2130771985, 2130771986, 2130771987, 2130771988};
   /**
    * This is an index into Themes, whose single element is R$attr.numberProgressBarStyle.
    */
   public static final int Themes_numberProgressBarStyle = 0;
   public static final int[] SlipButton = new int[]{2130771989, 2130771990, 2130771991};
   public static final int[] Themes = new int[]{2130771992};
}
