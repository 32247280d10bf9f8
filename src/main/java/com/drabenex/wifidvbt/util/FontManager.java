package com.drabenex.wifidvbt.util;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * The app's three typefaces, read from the assets the first time each is applied and kept.
 */
public enum FontManager {
    ROBOTO_CONDENSED_REGULAR("fonts/RobotoCondensed-Regular.ttf"),
    ROBOTO_LIGHT("fonts/Roboto-Light.ttf"),
    ROBOTO_CONDENSED_LIGHT("fonts/RobotoCondensed-Light.ttf");

    private final String assetPath;
    private Typeface typeface;

    FontManager(String assetPath) {
        this.assetPath = assetPath;
    }

    public void apply(TextView view) {
        synchronized (this) {
            if (typeface == null)
                typeface = Typeface.createFromAsset(view.getContext().getAssets(), assetPath);
        }
        view.setTypeface(typeface);
    }
}
