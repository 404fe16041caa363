/*
 * Stand-in for the XBanner library (not served by any registry): only the members this app calls.
 */
package com.stx.xhb.xbanner.transformers;

import android.support.v4.view.ViewPager;
import android.view.View;

/** The page transformers of {@link Transformer}. */
public abstract class BasePageTransformer implements ViewPager.PageTransformer {

    public static BasePageTransformer getPageTransformer(Transformer transformer) {
        // Default, the only effect: pages slide as laid out, with nothing moved or faded.
        return new BasePageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                page.setTranslationX(0f);
                page.setAlpha(1f);
                page.setScaleX(1f);
                page.setScaleY(1f);
            }
        };
    }
}
