package com.soldevan.trading.ui.viewtree.collect;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.soldevan.trading.ui.viewtree.custom.LaLiIDTreeBaseFrameLayout;
import com.soldevan.trading.ui.viewtree.upload.ActionUploadController;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;

/**
 * Captures one page (an activity, a fragment or a dialog) for the view-tree record: the tree of
 * its visible views, each tap on it, dialogs closing and the app moving to or from the
 * background. Everything goes to ActionUploadController; nothing is captured while tree
 * recording is off (VChangedTools.isTreeRecord).
 *
 * A tree node holds the view's short class name ("c"), id name ("i"), type ("y", see
 * VSnapshotBase.getViewType), bounds on screen ("r"), the text of a plain TextView ("x"),
 * whether an EditText is empty ("e", never its text) and a CheckBox state ("k"), and its
 * children ("ch"). A LaLiIDTreeBaseFrameLayout below the root is recorded without its children:
 * the pages inside it are captured on their own.
 */
public class VTouchAction extends VSnapshotBase {

    /**
     * Delay before a tree is captured, so that layout and the effects of a tap have settled.
     */
    public static final long SNAPSHOT_DELAY = 300;

    public static final String TYPE_TOUCH = "E";
    public static final String TYPE_DIALOG_CLOSE = "C";
    public static final String TYPE_FRONT_BACK = "F";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private WeakReference<View> rootRef;
    private String pageName = "";
    private String parentPageName = "";

    private final Runnable captureChanged = new Runnable() {
        @Override
        public void run() {
            captureTree(true, true);
        }
    };

    public void registerViewTreeActivity(Activity activity, String pageName, View rootView) {
        setPopupWindowType(false);
        register(rootView, pageName, pageName);
        if (activity != null && VChangedTools.getInstance().isTreeRecord()) {
            VChangedTools.getInstance().checkDInfoUploadStatus(activity);
        }
    }

    public void unRegisterViewTreeActivity() {
        handler.removeCallbacksAndMessages(null);
        rootRef = null;
    }

    /**
     * For a page shown inside another one, such as a fragment in an activity.
     */
    public void registerViewTreePage(View rootView, String pageName, String parentPageName) {
        setPopupWindowType(false);
        register(rootView, pageName, parentPageName);
    }

    public void registerViewTDialog(Context context, View rootView, String dialogName) {
        setPopupWindowType(true);
        register(rootView, dialogName, context == null ? "" : context.getClass().getSimpleName());
    }

    public void dialogIsDismiss(Context context, View rootView, String dialogName) {
        String parent = context == null ? "" : context.getClass().getSimpleName();
        sendAction(TYPE_DIALOG_CLOSE, dialogName, parent, null);
        unRegisterViewTreeActivity();
    }

    /**
     * @param isToBack true when the app went to the background, false when it came back
     */
    public void handleFrontBackChange(boolean isToBack) {
        JSONObject extra = new JSONObject();
        try {
            extra.put("b", isToBack);
        } catch (JSONException ignored) {
            // A boolean always fits.
        }
        sendAction(TYPE_FRONT_BACK, pageName, parentPageName, extra);
    }

    /**
     * Records presses and releases on the registered page; after a release the tree is captured
     * again, and kept only if the tap changed it.
     */
    public void handleTouchEvent(MotionEvent ev) {
        if (ev == null || rootRef == null || !VChangedTools.getInstance().isTreeRecord()) {
            return;
        }
        int action = ev.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_UP) {
            return;
        }
        VChangedTools.getInstance().touchNumAdd();
        JSONObject extra = new JSONObject();
        try {
            extra.put("a", action == MotionEvent.ACTION_DOWN ? "d" : "u");
            extra.put("x", (int) ev.getRawX());
            extra.put("y", (int) ev.getRawY());
            extra.put("n", VChangedTools.getInstance().getTouchNum());
            View root = rootRef.get();
            View target = root == null ? null : findTouchedView(root, (int) ev.getRawX(), (int) ev.getRawY());
            if (target != null) {
                extra.put("v", getResourceId(target));
            }
        } catch (JSONException ignored) {
            // Plain values always fit.
        }
        sendAction(TYPE_TOUCH, pageName, parentPageName, extra);
        if (action == MotionEvent.ACTION_UP) {
            handler.removeCallbacks(captureChanged);
            handler.postDelayed(captureChanged, SNAPSHOT_DELAY);
        }
    }

    /**
     * Captures the registered page again after a change made in code; kept only if it changed.
     */
    public void childViewTouchEventToUpdate() {
        handler.removeCallbacks(captureChanged);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                captureTree(false, true);
            }
        }, SNAPSHOT_DELAY);
    }

    private void register(View rootView, String pageName, String parentPageName) {
        handler.removeCallbacksAndMessages(null);
        this.rootRef = rootView == null ? null : new WeakReference<>(rootView);
        this.pageName = pageName == null ? "" : pageName;
        this.parentPageName = parentPageName == null ? "" : parentPageName;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                captureTree(false, false);
            }
        }, SNAPSHOT_DELAY);
    }

    private void captureTree(boolean isMutualAction, boolean onlyChanged) {
        View root = rootRef == null ? null : rootRef.get();
        if (root == null || !VChangedTools.getInstance().isTreeRecord()) {
            return;
        }
        try {
            JSONObject tree = snapshot(root);
            ActionUploadController.getInstance().sendTreeInfoAndCheckDiffer(isMutualAction, onlyChanged, tree, pageName, parentPageName);
        } catch (Exception e) {
            ActionUploadController.getInstance().sendTException(e);
        }
    }

    /**
     * The tree of root's visible views.
     */
    public JSONObject snapshot(View root) throws JSONException {
        return node(root, true);
    }

    private JSONObject node(View view, boolean isRoot) throws JSONException {
        JSONObject node = new JSONObject();
        node.put("c", VChangedTools.getInstance().getShowNameTId(view.getClass().getName()));
        String id = getResourceId(view);
        if (!id.isEmpty()) {
            node.put("i", id);
        }
        node.put("y", getViewType(view));
        Rect rect = new Rect();
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        rect.set(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        node.put("r", new JSONArray().put(rect.left).put(rect.top).put(rect.right).put(rect.bottom));
        if (view instanceof EditText) {
            node.put("e", ((EditText) view).getText().length() == 0);
        } else if (view instanceof CheckBox) {
            node.put("k", ((CheckBox) view).isChecked());
        } else if (view instanceof TextView) {
            node.put("x", String.valueOf(((TextView) view).getText()));
        }
        if (view instanceof ViewGroup && (isRoot || !(view instanceof LaLiIDTreeBaseFrameLayout))) {
            ViewGroup group = (ViewGroup) view;
            JSONArray children = new JSONArray();
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == View.VISIBLE) {
                    children.put(node(child, false));
                }
            }
            if (children.length() > 0) {
                node.put("ch", children);
            }
        }
        return node;
    }

    /**
     * The deepest visible view with an id under the point, or null.
     */
    private View findTouchedView(View view, int x, int y) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        if (x < location[0] || y < location[1] || x >= location[0] + view.getWidth() || y >= location[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = findTouchedView(group.getChildAt(i), x, y);
                if (found != null) {
                    return found;
                }
            }
        }
        return view.getId() != View.NO_ID ? view : null;
    }

    private void sendAction(String type, String page, String parent, JSONObject extra) {
        if (!VChangedTools.getInstance().isTreeRecord()) {
            return;
        }
        try {
            JSONObject row = extra != null ? extra : new JSONObject();
            row.put("t", type);
            row.put("p", page);
            row.put("pc", parent);
            row.put("w", isPopupWindowType);
            row.put("E", System.currentTimeMillis());
            ActionUploadController.getInstance().sendTouchActionInfoData(row.toString());
        } catch (JSONException e) {
            ActionUploadController.getInstance().sendTException(e);
        }
    }
}
