// Stand-in for the LiveChat in-app chat SDK, which no registry serves: a plain chat window that opens locally and reaches no chat service.
package com.livechatinc.inappchat;

import com.livechatinc.inappchat.models.NewMessageModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat session of this process: the messages written so far, which a reopened window shows
 * again until the session is cleared (for example at log out).
 */
public class ChatWindowUtils {
    private static final List<NewMessageModel> sessionMessages = new ArrayList<>();

    public static synchronized void clearSession() {
        sessionMessages.clear();
    }

    static synchronized void addMessage(NewMessageModel message) {
        sessionMessages.add(message);
    }

    static synchronized List<NewMessageModel> getMessages() {
        return new ArrayList<>(sessionMessages);
    }
}
