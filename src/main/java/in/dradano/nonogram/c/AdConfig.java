/*
 * Builds a Bundle describing a promotional banner, with a string resource id under "ad_title" and
 * a drawable resource id under "ad_icon", chosen by the numeric screen type set through the
 * factory method. Type 1 picks one of two entries at random on each build, while types 2 and 3 are
 * fixed.
 */
package in.dradano.nonogram.c;

import android.os.Bundle;

import in.dradano.nonogram.R;

import java.util.Random;

public class AdConfig {

    private int type;

    public static AdConfig forType(int adType) {
        AdConfig adConfig = new AdConfig();
        adConfig.type = adType;
        return adConfig;
    }

    public Bundle buildBundle() {
        Bundle adBundle = new Bundle();
        // Any type other than 1, 2 or 3 yields an empty Bundle, so callers that read the keys with
        // getInt get 0.
        switch (type) {
            case 1:
                Random random = new Random();
                // nextInt(2) returns 0 or 1, which gives each banner an even chance on every call.
                int adTypeForBanner = random.nextInt(2);
                if (adTypeForBanner == 0) {
                    adBundle.putInt("ad_title", R.string.play_screen_ad_content_1);
                    adBundle.putInt("ad_icon", R.drawable.ic_skipcounting);
                } else {
                    adBundle.putInt("ad_title", R.string.play_screen_ad_content_2);
                    adBundle.putInt("ad_icon", R.drawable.ic_placevalue);
                }
                break;
            case 2:
                adBundle.putInt("ad_title", R.string.level_select_screen_ad_content);
                adBundle.putInt("ad_icon", R.drawable.ic_magicsquare);
                break;
            case 3:
                adBundle.putInt("ad_title", R.string.achievements_screen_ad_content);
                adBundle.putInt("ad_icon", R.drawable.ic_magicsquare);
                break;
        }
        return adBundle;
    }
}
