// Stand-in for the LiveChat in-app chat SDK, which no registry serves: a plain chat window that opens locally and reaches no chat service.
package com.livechatinc.inappchat;

/**
 * Where a chat window error came from.
 */
public enum ChatWindowErrorType {
    WebViewClient
}
