// Stand-in for the LiveChat in-app chat SDK, which no registry serves: a plain chat window that opens locally and reaches no chat service.
package com.livechatinc.inappchat.models;

/**
 * A message that was added to the chat window.
 */
public class NewMessageModel {
    private final String author;
    private final String text;

    public NewMessageModel(String author, String text) {
        this.author = author;
        this.text = text;
    }

    public String getAuthor() {
        return author;
    }

    public String getText() {
        return text;
    }
}
