package com.android.volley.toolbox;

// Delivers the captured response to the listener again as a non-immediate one.
class NetworkImageView$1$1 implements Runnable {
    public ImageLoader.ImageContainer val$b;

    public NetworkImageView$1 val$c;

    @Override
    public final void run() {
        // Passing false makes the listener treat this as a later delivery rather than an immediate
        // one.
        this.val$c.onResponse(this.val$b, false);
    }
}
