/*
 * Shows the result of an image load in the view. A response with a bitmap shows that bitmap. A
 * response with no bitmap falls back to the view's default image, and an error falls back to its
 * error image. Each fallback tries a resource id first, then a drawable, then a bitmap, and leaves
 * the view as it is when none of them is set.
 */
package com.android.volley.toolbox;

import com.android.volley.VolleyError;

class NetworkImageView$1 implements ImageLoader.ImageListener {
    public NetworkImageView b;

    /**
     * isImmediate plays no part in the outcome; only whether mBitmap is null decides what is
     * shown.
     */
    public final void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
        if (response.mBitmap != null) {
            this.b.setImageBitmap(response.mBitmap);
            return;
        }
        final NetworkImageView networkImageView = this.b;
        // A nonzero mDefaultImageId wins even when a default drawable or bitmap is also set.
        if (networkImageView.mDefaultImageId != 0) {
            networkImageView.setImageResource(networkImageView.mDefaultImageId);
        } else if (networkImageView.mDefaultImageDrawable != null) {
            networkImageView.setImageDrawable(networkImageView.mDefaultImageDrawable);
        } else if (networkImageView.mDefaultImageBitmap != null) {
            networkImageView.setImageBitmap(networkImageView.mDefaultImageBitmap);
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // The error itself is not inspected; the same id, then drawable, then bitmap order picks
        // the error image.
        if (this.b.mErrorImageId != 0) {
            this.b.setImageResource(this.b.mErrorImageId);
        } else if (this.b.mErrorImageDrawable != null) {
            this.b.setImageDrawable(this.b.mErrorImageDrawable);
        } else if (this.b.mErrorImageBitmap != null) {
            this.b.setImageBitmap(this.b.mErrorImageBitmap);
        }
    }
}
