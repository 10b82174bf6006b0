// Stand-in for the Broccoli placeholder library, which no registry serves: a small working replacement.
package me.samlss.broccoli;

import android.view.View;
import android.view.animation.Animation;

/**
 * What one view shows while it loads: a drawable resource as its background, and an optional
 * animation that runs on it.
 */
public class PlaceholderParameter {
    final View view;
    final Animation animation;
    final int drawableRes;

    private PlaceholderParameter(Builder builder) {
        this.view = builder.view;
        this.animation = builder.animation;
        this.drawableRes = builder.drawableRes;
    }

    public static class Builder {
        private View view;
        private Animation animation;
        private int drawableRes;

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setAnimation(Animation animation) {
            this.animation = animation;
            return this;
        }

        public Builder setDrawableRes(int drawableRes) {
            this.drawableRes = drawableRes;
            return this;
        }

        public PlaceholderParameter build() {
            return new PlaceholderParameter(this);
        }
    }
}
