package com.soldevan.trading.httplib.lali_presenter;

import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.httplib.base.BasePresenter;
import com.soldevan.trading.httplib.lali_api.LaliBuriedApi;
import com.soldevan.trading.httplib.okhttp.LaliOKHttpManage;
import com.soldevan.trading.httplib.okhttp.LaliOKHttpResult;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sends tracked events and view-tree actions to the server. Status 0 reaches onDataResultSuccess,
 * status 2 the lapsed-login path, any other status onDataResultFailure with the server message,
 * and a failed call onDataResultThrowable.
 */
public class BuriedSendPresenter extends BasePresenter {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static BuriedSendPresenter instance;

    private BuriedSendPresenter() {
    }

    public static synchronized BuriedSendPresenter getInstance() {
        if (instance == null) {
            instance = new BuriedSendPresenter();
        }
        return instance;
    }

    private LaliBuriedApi api() {
        return LaliOKHttpManage.getInstance().create(LaliBuriedApi.class);
    }

    public void checkTreeCacheIdInfo(String body, LaliResultCallback callback) {
        send(api().checkTreeCacheIdInfo(RequestBody.create(body, JSON)), null, callback);
    }

    /**
     * One event, sent as it happens.
     */
    public void uploadBuriedOnLine(String body, LaliResultCallback callback) {
        send(api().uploadBuriedOnLine(RequestBody.create(body, JSON)), null, callback);
    }

    /**
     * A batch of stored events ({"buriedInfos": [json text, ...]}, each carrying its database
     * "rowid"). On success the callback gets those row ids, so that the rows are deleted.
     */
    public void uploadBuriedListInfo(String body, LaliResultCallback callback) {
        send(api().uploadBuriedList(RequestBody.create(body, JSON)), rowIds(body), callback);
    }

    public void synBuriedTreeToService(String productId, String accountType, String unCompleteId, LaliResultCallback callback) {
        String body;
        try {
            body = new JSONObject().put("productId", productId).put("accountType", accountType)
                    .put("unCompleteId", unCompleteId).toString();
        } catch (Exception e) {
            onExceptionInformation(e, callback);
            return;
        }
        send(api().synBuriedTree(RequestBody.create(body, JSON)), null, callback);
    }

    /**
     * On success the callback gets the order times that were sent.
     */
    public void synBuriedTreeListToService(String productId, String exchangeId, List<Long> orderTimeList, int accountType, LaliResultCallback callback) {
        String body;
        try {
            body = new JSONObject().put("productId", productId).put("exchangeId", exchangeId)
                    .put("orderTimeList", new JSONArray(orderTimeList)).put("accountType", accountType).toString();
        } catch (Exception e) {
            onExceptionInformation(e, callback);
            return;
        }
        send(api().synBuriedTreeList(RequestBody.create(body, JSON)), orderTimeList, callback);
    }

    private static List<Integer> rowIds(String body) {
        List<Integer> rows = new ArrayList<>();
        try {
            JSONArray infos = new JSONObject(body).optJSONArray("buriedInfos");
            for (int i = 0; infos != null && i < infos.length(); i++) {
                JSONObject info = new JSONObject(infos.getString(i));
                if (info.has("rowid")) {
                    rows.add(info.getInt("rowid"));
                }
            }
        } catch (Exception ignored) {
        }
        return rows;
    }

    /**
     * successData, when given, is what a success hands on instead of the reply's data.
     */
    private <R extends LaliOKHttpResult> void send(Observable<R> observable, final Object successData, final LaliResultCallback callback) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<R>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(R result) {
                        if (callback == null) {
                            return;
                        }
                        if (result.getStatus() == 0) {
                            callback.onDataResultSuccess(successData != null ? successData : result.getData());
                        } else if (result.getStatus() == 2) {
                            onExceptionInformation(null, 2, callback);
                        } else {
                            callback.onDataResultFailure(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onExceptionInformation(e, callback);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
