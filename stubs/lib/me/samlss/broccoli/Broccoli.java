// Stand-in for the Broccoli placeholder library, which no registry serves: a small working replacement.
package me.samlss.broccoli;

import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Shows placeholders on views while they load: show() puts each added view's placeholder drawable
 * in as its background and starts its animation; removePlaceholder(view) stops the animation and
 * gives the view back the background it had before.
 */
public class Broccoli {
    private final Map<View, PlaceholderParameter> parameters = new LinkedHashMap<>();
    /** The background each view had before its placeholder was shown. */
    private final Map<View, Drawable> savedBackgrounds = new LinkedHashMap<>();

    /** Adding a view again replaces its parameter; the background saved first is kept. */
    public void addPlaceholder(PlaceholderParameter parameter) {
        if (parameter != null && parameter.view != null) {
            parameters.put(parameter.view, parameter);
        }
    }

    public void show() {
        for (PlaceholderParameter parameter : parameters.values()) {
            View view = parameter.view;
            if (!savedBackgrounds.containsKey(view)) {
                savedBackgrounds.put(view, view.getBackground());
            }
            if (parameter.drawableRes != 0) {
                view.setBackgroundResource(parameter.drawableRes);
            }
            if (parameter.animation != null && view.getAnimation() != parameter.animation) {
                view.startAnimation(parameter.animation);
            }
        }
    }

    public void removePlaceholder(View view) {
        PlaceholderParameter parameter = parameters.remove(view);
        if (parameter == null) {
            return;
        }
        view.clearAnimation();
        if (savedBackgrounds.containsKey(view)) {
            view.setBackground(savedBackgrounds.remove(view));
        }
    }
}
