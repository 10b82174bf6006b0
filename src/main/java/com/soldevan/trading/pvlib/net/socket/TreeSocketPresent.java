/*
 * Manages a connection to the tree-action socket server through the shared LaliTreeSocketManager
 * and matches replies to earlier sends. sendTreeData tags each outgoing JSON message with a
 * counter k and stores its row ids under that key; a reply carrying the same k hands those ids to
 * the TreeSocketCallBack. connectToServer throttles and caps reconnects, and connectCount is
 * cleared whenever the socket opens or a message arrives.
 */
package com.soldevan.trading.pvlib.net.socket;

import com.soldevan.trading.httplib.config.InitLaliConfig;
import com.soldevan.trading.httplib.lali_socket.LaliTreeSocketManager;
import com.soldevan.trading.httplib.lali_socket.SocketServerCallback;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class TreeSocketPresent {
    /**
     * Time of the last connect attempt in milliseconds; 0 means none yet.
     */
    private long lastConnectTime = 0;
    private TreeSocketCallBack callBack;
    private MySocketServerCallBack mySocketServerCallBack;
    /**
     * Attempts since the last open or message; connectToServer stops once it exceeds 50, that is
     * after 51 unanswered attempts.
     */
    private int connectCount = 0;
    public int sendIntUniqueId = 0;
    /**
     * Row ids keyed by k; an entry is replaced when k comes round again and is never removed here.
     */
    private HashMap<Integer, List<Long>> rowsIdMap = new HashMap<>();

    public TreeSocketPresent(TreeSocketCallBack treeSocketCallBack) {
        this.callBack=treeSocketCallBack;
        mySocketServerCallBack = new MySocketServerCallBack();
    }

    public void connectToServer(){
        if (!isConnect()){
            if (connectCount>50)
                return;
            // The first call only records the time and goes on to connect; later calls within 15
            // ms of the previous attempt are dropped.
            if (lastConnectTime==0){
                lastConnectTime =System.currentTimeMillis();
            }else if ((System.currentTimeMillis() - lastConnectTime) < 15) {
                return;
            }
            connectCount++;
            lastConnectTime = System.currentTimeMillis();
            LaliTreeSocketManager.getInstance().
                    connect(false, "", "", InitLaliConfig.getInstance().getSocketTreeActionServer(),mySocketServerCallBack);
        }
    }
    public boolean isConnect(){
        return LaliTreeSocketManager.getInstance().isConnect();
    }

    public class MySocketServerCallBack implements SocketServerCallback {

        private MySocketServerCallBack() {
        }

        @Override
        public void isNormalConnect() {

        }

        @Override
        public void onOpen(String statusMessage, int httpStatus) {
            connectCount = 0;
        }

        @Override
        public void onExceptionStr(String s) {
        }

        @Override
        public void onMessage(String s) {
            connectCount = 0;
            if (callBack!=null){
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // optInt gives 0 when k is absent or not a number, so such a reply maps to
                    // whatever was last sent with k 0. Replies whose k has no entry, and parse
                    // errors, are ignored.
                    int k = jsonObject.optInt("k");
                    if (rowsIdMap.containsKey(k)){
                        List<Long>rowsId = rowsIdMap.get(k);
                        callBack.onMessage(rowsId);
                    }
                } catch (Exception e) {

                }
            }
        }

        @Override
        public void onClose(int code, String s, boolean isClosedByServer) {
            if (callBack != null) {
                callBack.onClose(s);
            }
        }

        @Override
        public void onError(Exception ex) {
            if (callBack != null) {
                callBack.onError();
            }

        }

        @Override
        public void onStartConnect(String s) {

        }

        @Override
        public void onForceCloseSocket(String s) {

        }
    }

    public void sendTreeData(String treeData, String dataNum, String androidId, List<Long> rowIds) {
        // Nothing is sent or recorded while disconnected, so the counter does not advance.
        if (!isConnect()){
            return;
        }
        try {
            // The counter runs 1 to 9999 and then wraps: after 9999 the increment gives 10000,
            // which is reset to 0 before use.
            sendIntUniqueId++;
            if (sendIntUniqueId>=10000){
                sendIntUniqueId = 0;
            }
            // k递增，范围0-9999，返回数据中也有一个k，对应k，判断出更新那次返回的数据
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("b",treeData);
            jsonObject.put("k",sendIntUniqueId);
            jsonObject.put("n",dataNum);
            jsonObject.put("a",androidId);
            jsonObject.put("t", "1");
            // Recorded under the same k as the message, replacing any ids left from an earlier use
            // of that k.
            rowsIdMap.put(sendIntUniqueId,rowIds);
            LaliTreeSocketManager.getInstance().send(jsonObject);
        } catch (Exception e) {

        }
    }
}
