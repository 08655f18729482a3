package com.zendavia.app.education;

/**
 * Dimension resource IDs use type byte 0x09, so item_height is 0x7f090000.
 */
public final class R$dimen {
   public static final int item_height = 2131296256;
   public static final int radio_group_padding = 2131296257;
   public static final int radio_group_padding_top = 2131296258;
   public static final int text_normal_size = 2131296259;
}
