/*
 * Image-load callback that puts the result into targetView: a Bitmap is set directly and an
 * Integer is used as a drawable resource id.
 */
package com.soldevan.trading.ui.view;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.soldevan.trading.iter.ILoadImageCallBack;

class LaliDialogOnlineImageCallback implements ILoadImageCallBack {
    /**
     * Nothing in this class sets it; while it is null, every result is dropped, as is any object
     * that is neither a Bitmap nor an Integer.
     */
    ImageView targetView;

    @Override
    public void onSuccessLocal(Object object) {
        if (object instanceof Bitmap) {
            Bitmap bitmap = (Bitmap) object;
            if (targetView != null) {
                targetView.setImageBitmap(bitmap);
            }
        } else if (object instanceof Integer) {
            if (targetView != null) {
                targetView.setImageResource((Integer) object);
            }
        }
    }
}
