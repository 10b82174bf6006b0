/*
 * Holds final references to a ChatWindowViewImpl and the included title bar binding, set once by
 * ActivityOnLineSupportBindingImpl after it finds and casts them.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.livechatinc.inappchat.ChatWindowViewImpl;

public abstract class ActivityOnLineSupportBinding extends ViewDataBinding {

    /**
     * layoutHead is a binding, not a view, and is the single child the subclass watches.
     */
    public ActivityOnLineSupportBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           ChatWindowViewImpl chatWindow, LayoutTitleBarBinding layoutHead) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatWindow = chatWindow;
        this.layoutHead = layoutHead;
    }

    @NonNull
    public final ChatWindowViewImpl chatWindow;

    @NonNull
    public final LayoutTitleBarBinding layoutHead;
}
