// Stand-in for the LiveChat in-app chat SDK, which no registry serves: a plain chat window that opens locally and reaches no chat service.
package com.livechatinc.inappchat;

import android.net.Uri;

import com.livechatinc.inappchat.models.NewMessageModel;

/**
 * What the chat window reports to the screen that hosts it.
 */
public interface ChatWindowEventsListener {
    void onWindowInitialized();

    void onChatWindowVisibilityChanged(boolean visible);

    void onNewMessage(NewMessageModel message, boolean windowVisible);

    void onRequestAudioPermissions(String[] permissions, int requestCode);

    /** Returns true when the error was handled by the listener. */
    boolean onError(ChatWindowErrorType errorType, int errorCode, String errorDescription);

    /** Returns true when the listener opened the link itself. */
    boolean handleUri(Uri uri);

    void onFilePickerActivityNotFound();
}
