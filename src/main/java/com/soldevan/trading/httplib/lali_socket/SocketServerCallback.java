/*
 * Receives the lifecycle events of the socket client and manager, plus diagnostic strings about
 * connect attempts, forced closes and close failures.
 */
package com.soldevan.trading.httplib.lali_socket;

public interface SocketServerCallback {
    //通信成功
    void onOpen(String statusMessage, int httpStatus);

    //关闭连接时出现异常
    void onExceptionStr(String exceptionStr);

    //通信链接中
    void onStartConnect(String connectStr);

    //连接出错
    void onError(Exception e);

    //收到消息
    void onMessage(String message);

    //断开连接
    void onClose(int code, String reason, boolean remote);

    //开始连接
    void isNormalConnect();

    //主动关闭连接
    void onForceCloseSocket(String brokenStr);
}
