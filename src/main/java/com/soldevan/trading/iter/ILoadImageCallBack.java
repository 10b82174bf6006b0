/*
 * Single callback that receives a locally loaded image, typed only as Object.
 */
package com.soldevan.trading.iter;

public interface ILoadImageCallBack {
    void onSuccessLocal(Object bmp);
}
