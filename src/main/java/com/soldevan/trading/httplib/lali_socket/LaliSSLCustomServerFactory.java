/*
 * Wraps a TLS socket factory built on the platform's default trust settings and gives every SSL
 * socket it returns one fixed set of protocols and cipher suites. Each constructor call reads the
 * protocol and suite lists once from a throwaway default socket and stores them in static fields,
 * so all instances share the values from the latest construction. Every createSocket overload
 * delegates to the wrapped factory and then passes an SSL result through updateSocketParams.
 * Before Android N, that method also sets the SNI host name by reflection.
 */
package com.soldevan.trading.httplib.lali_socket;

import android.os.Build;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class LaliSSLCustomServerFactory extends SSLSocketFactory {
    /**
     * Static and filled by initSSLFactory; it stays null if that call fails.
     */
    private static String[] cipherSuites;
    private static String[] protocols;
    private SSLSocketFactory defaultFactory;

    public LaliSSLCustomServerFactory() {
        try {
            // Must run before any socket is made, because updateSocketParams reads the static
            // lists that this call fills.
            initSSLFactory();
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // 使用系统默认的证书校验
            sslContext.init(null, null, null);
            defaultFactory = sslContext.getSocketFactory();
        } catch (Exception e) {
        }
    }

    private void initSSLFactory() {
        try {
            SSLSocketFactory factory = (SSLSocketFactory) SSLSocketFactory.getDefault();
            // This unconnected socket is created only to query what the platform supports and
            // enables; it is never returned.
            SSLSocket sslSocket = (SSLSocket) factory.createSocket();
            String[] supportProtocols = sslSocket.getSupportedProtocols();
            List<String> supportProtocolList = new ArrayList<>(Arrays.asList(supportProtocols));
            // Removes SSLv3 from the supported list. For example, SSLv3, TLSv1, TLSv1.2 becomes
            // TLSv1, TLSv1.2; a list without SSLv3 is left unchanged.
            supportProtocolList.remove("SSLv3");
            protocols = supportProtocolList.toArray(new String[supportProtocolList.size()]);
            // Suites come from the enabled list rather than the supported one, so only the
            // platform defaults are applied. Both cipher getters return this same array.
            cipherSuites = sslSocket.getEnabledCipherSuites();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Socket createSocket() throws IOException {
        Socket underlyingSocket = defaultFactory.createSocket();
        if (underlyingSocket instanceof SSLSocket) {
            updateSocketParams((SSLSocket) underlyingSocket);
        }
        return underlyingSocket;
    }

    public String[] getDefaultCipherSuites() {
        return cipherSuites;
    }

    public String[] getSupportedCipherSuites() {
        return cipherSuites;
    }

    /**
     * Called on each new SSL socket before it is handed out, so the host name, protocols and
     * suites are in place before the caller starts any handshake.
     */
    public void updateSocketParams(SSLSocket sslSocket) {
        // 启用SNI支持（Server Name Indication）组件（若服务器支持）
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            try {
                // Found by reflection because setHostname is not part of the public SSLSocket API.
                // If the runtime class lacks it, the failure is printed and the socket is still
                // returned without SNI.
                Method setHostnameMethod = sslSocket.getClass().getMethod("setHostname", String.class);
                setHostnameMethod.invoke(sslSocket, "api.socket-host.example");
            } catch (Exception e) {
                System.err.println("SNI configuration failed: " + e.getMessage());
            }
        }
        // 启用协议版本
        if (protocols != null) {
            sslSocket.setEnabledProtocols(protocols);
        }
        // 设置密码套件
        sslSocket.setEnabledCipherSuites(cipherSuites);
    }

    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        // Layers TLS over an existing socket; autoClose decides whether closing the SSL layer also
        // closes that underlying socket.
        Socket underlyingSocket = defaultFactory.createSocket(socket, host, port, autoClose);
        if (underlyingSocket instanceof SSLSocket) {
            updateSocketParams((SSLSocket) underlyingSocket);
        }
        return underlyingSocket;
    }

    public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        Socket underlyingSocket = defaultFactory.createSocket(host, port);
        if (underlyingSocket instanceof SSLSocket) {
            updateSocketParams((SSLSocket) underlyingSocket);
        }
        return underlyingSocket;
    }

    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException, UnknownHostException {
        Socket underlyingSocket = defaultFactory.createSocket(host, port, localHost, localPort);
        if (underlyingSocket instanceof SSLSocket) {
            updateSocketParams((SSLSocket) underlyingSocket);
        }
        return underlyingSocket;
    }

    public Socket createSocket(InetAddress host, int port) throws IOException {
        Socket underlyingSocket = defaultFactory.createSocket(host, port);
        if (underlyingSocket instanceof SSLSocket) {
            updateSocketParams((SSLSocket) underlyingSocket);
        }
        return underlyingSocket;
    }

    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        Socket underlyingSocket = defaultFactory.createSocket(address, port, localAddress, localPort);
        if (underlyingSocket instanceof SSLSocket) {
            updateSocketParams((SSLSocket) underlyingSocket);
        }
        return underlyingSocket;
    }
}
