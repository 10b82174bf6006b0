/*
 * Wraps the socket factory of a TLS context built with the platform's default key managers, trust
 * managers and random source, and adjusts every SSLSocket it produces before returning it. Each
 * createSocket overload delegates to that factory, then passes SSLSocket results through
 * updateSocketParams. That method sets SNI reflectively below Android N, registers a
 * post-handshake host check, and applies the protocol and cipher lists. Those lists are static, so
 * all instances share them and each constructor call refills them.
 */
package com.soldevan.trading.httplib.lali_socket;

import android.os.Build;

import com.soldevan.trading.httplib.config.InitLaliConfig;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.HandshakeCompletedEvent;
import javax.net.ssl.HandshakeCompletedListener;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class LaliTreeSSLCustomServerFactory extends SSLSocketFactory {
    /**
     * Stays null if the TLS context cannot be created, because the constructor discards that
     * exception.
     */
    private SSLSocketFactory defaultFactory;
    /**
     * Static and filled by initSSLFactory; while it is null, updateSocketParams leaves the
     * socket's protocols as they are.
     */
    private static String[] protocols;
    private static String[] cipherSuites;

    /**
     * Probes an unconnected socket from the platform default factory. Example: supported [SSLv3,
     * TLSv1, TLSv1.1, TLSv1.2] becomes [TLSv1, TLSv1.1, TLSv1.2]; remove drops one matching entry
     * and does nothing if SSLv3 is absent.
     */
    private void initSSLFactory() {
        try {
            // 通过默认SSLSocketFactory创建一个SSLSocket
            SSLSocket socket = (SSLSocket) SSLSocketFactory.getDefault().createSocket();
            // 获取支持的所有协议
            String[] allProtocols = socket.getSupportedProtocols();
            // 将allProtocols转换为列表
            List<String> protocolList = new ArrayList<>(Arrays.asList(allProtocols));
            // 移除"SSLv3"协议
            protocolList.remove("SSLv3");

            // 将列表转换为数组
            protocols = protocolList.toArray(new String[protocolList.size()]);

            // Enabled rather than supported suites, so sockets keep the platform's default cipher
            // choice; both cipher getters return this same array.
            cipherSuites = socket.getEnabledCipherSuites();

        } catch (Exception e) {
            // On failure both static arrays keep their earlier values, which are null on the first
            // run.
            e.printStackTrace();
        }
    }

    public LaliTreeSSLCustomServerFactory() {
        try {
            // Runs first so the static arrays are ready before any socket can be created.
            initSSLFactory();
            SSLContext context = SSLContext.getInstance("TLS");
            // 使用系统默认的证书校验
            context.init(null, null, null);
            defaultFactory = context.getSocketFactory();
        } catch (Exception e) {
        }
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return cipherSuites;
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return cipherSuites;
    }


    /**
     * Layers TLS over an existing socket; like every overload here, only results that are
     * SSLSocket instances get the extra settings.
     */
    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        Socket socket = defaultFactory.createSocket(s, host, port, autoClose);
        if (socket instanceof SSLSocket) {
            updateSocketParams((SSLSocket) socket);
        }
        return socket;
    }


    /**
     * SNI and the host check both use the configured host, not the host passed to createSocket.
     * The settings are in place before the handshake starts, which is when SNI, protocols and
     * suites take effect.
     */
    public void updateSocketParams(SSLSocket socket) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            try {
                // 通过反射设置 SNI 主机名
                String host = InitLaliConfig.serviceSocketTreeActionHost;
                // If the runtime socket class has no public setHostname(String), the exception is
                // logged and the socket is still returned without SNI.
                Method setHostnameMethod = socket.getClass().getMethod("setHostname", String.class);
                setHostnameMethod.invoke(socket, host);
            } catch (Exception e) {
                // 处理异常
                System.err.println("SNI configuration failed: " + e.getMessage());
            }
        }
        // 握手完成后校验证书主机名
        verifyHostOnHandshake(socket, InitLaliConfig.serviceSocketTreeActionHost);
        // 启用的协议
        if (protocols != null) {
            socket.setEnabledProtocols(protocols);
        }
        //启用的加密套件
        socket.setEnabledCipherSuites(cipherSuites);
    }

    /**
     * Once the handshake completes, checks the negotiated session with the default hostname
     * verifier. A null host or a failed check closes the socket, and a failure to close is
     * ignored.
     */
    private static void verifyHostOnHandshake(final SSLSocket socket, final String host) {
        socket.addHandshakeCompletedListener(new HandshakeCompletedListener() {
            @Override
            public void handshakeCompleted(HandshakeCompletedEvent event) {
                if (host == null || !HttpsURLConnection.getDefaultHostnameVerifier().verify(host, event.getSession())) {
                    try {
                        socket.close();
                    } catch (IOException e) {
                    }
                }
            }
        });
    }

    @Override
    public Socket createSocket() throws IOException {
        Socket socket = defaultFactory.createSocket();
        if (socket instanceof SSLSocket) {
            updateSocketParams((SSLSocket) socket);
        }
        return socket;
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        Socket socket = defaultFactory.createSocket(host, port);
        if (socket instanceof SSLSocket) {
            updateSocketParams((SSLSocket) socket);
        }
        return socket;
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException, UnknownHostException {
        Socket socket = defaultFactory.createSocket(host, port, localHost, localPort);
        if (socket instanceof SSLSocket) {
            updateSocketParams((SSLSocket) socket);
        }
        return socket;
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        Socket socket = defaultFactory.createSocket(host, port);
        if (socket instanceof SSLSocket) {
            updateSocketParams((SSLSocket) socket);
        }
        return socket;
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        Socket socket = defaultFactory.createSocket(address, port, localAddress, localPort);
        if (socket instanceof SSLSocket) {
            updateSocketParams((SSLSocket) socket);
        }
        return socket;
    }

}
