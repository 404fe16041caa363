/*
 * Stand-in for the XBanner library (not served by any registry): only the members this app calls.
 */
package com.stx.xhb.xbanner.transformers;

/** The page-change effects a banner can use. */
public enum Transformer {
    /** A plain slide from one page to the next. */
    Default
}
