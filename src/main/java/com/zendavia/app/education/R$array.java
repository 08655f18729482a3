package com.zendavia.app.education;

/**
 * Array resource IDs use type byte 0x06, so choose_score is 0x7f060001.
 */
public final class R$array {
   public static final int choose_attachment_type = 2131099648;
   public static final int choose_score = 2131099649;
}
