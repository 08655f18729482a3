package com.zendavia.app.education;

/**
 * This is a raw resource ID with type byte 0x05 (0x7f050000). The resource's bytes are read
 * through openRawResource, not taken from this int.
 */
public final class R$raw {
   public static final int ibailu_public_key = 2131034112;
}
