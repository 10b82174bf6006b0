/*
 * Image-load callback for one product row that puts the result into the row's ImageView. A Bitmap
 * is set directly, an Integer is used as a drawable resource id, and any other type is ignored.
 */
package com.soldevan.trading.ui.view;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.soldevan.trading.iter.ILoadImageCallBack;

class LaliDialogProductList$4$1 implements ILoadImageCallBack {
    public final ImageView imageView;

    public LaliDialogProductList$4$1(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final void onImageLoaded(Object obj) {
        if (obj instanceof Bitmap) {
            Bitmap bitmap = (Bitmap) obj;
            // A null view is skipped in both branches.
            if (this.imageView != null) {
                this.imageView.setImageBitmap(bitmap);
            }
        } else if (obj instanceof Integer) {
            if (this.imageView != null) {
                this.imageView.setImageResource(((Integer) obj).intValue());
            }
        }
    }
}
