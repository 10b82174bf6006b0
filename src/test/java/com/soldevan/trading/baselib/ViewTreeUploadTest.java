package com.soldevan.trading.baselib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Base64;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldevan.trading.otherlib.db.DBManage;
import com.soldevan.trading.otherlib.db.DBTreeActionBean;
import com.soldevan.trading.ui.viewtree.collect.VChangedTools;
import com.soldevan.trading.ui.viewtree.collect.VTouchAction;
import com.soldevan.trading.ui.viewtree.upload.TradeActionMG;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

/**
 * A captured page reaches the tree table that the upload reads: whole when it changed, not again
 * when it did not, and never with what was typed into a field.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewTreeUploadTest {

    @Before
    public void setUp() {
        if (DBManage.getInstance().getViewTreeActionBuried() == null) {
            DBManage.getInstance().init(RuntimeEnvironment.getApplication(), "view_tree_test_db");
        }
        TradeActionMG.getInstance().initTreeDataUpload();
        VChangedTools.getInstance().setTreeRecord(true);
        takeRows();
    }

    private static List<JSONObject> takeRows() {
        List<JSONObject> rows = new ArrayList<>();
        List<Long> ids = new ArrayList<>();
        try {
            for (DBTreeActionBean bean : DBManage.getInstance().getViewTreeActionBuried()) {
                rows.add(new JSONObject(bean.getJsonContent()));
                ids.add(bean.get_id());
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        DBManage.getInstance().deleteViewTreeActionBuriedList(ids.toArray(new Long[0]));
        return rows;
    }

    private static List<JSONObject> treeRows() {
        List<JSONObject> trees = new ArrayList<>();
        for (JSONObject row : takeRows()) {
            if ("T".equals(row.optString("t"))) {
                trees.add(row);
            }
        }
        return trees;
    }

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(VTouchAction.SNAPSHOT_DELAY + 50));
    }

    @Test
    public void changedPagesAreStoredWholeAndTypedTextIsNot() {
        LinearLayout root = new LinearLayout(RuntimeEnvironment.getApplication());
        TextView title = new TextView(root.getContext());
        title.setText("Deposit");
        EditText amount = new EditText(root.getContext());
        amount.setText("secret-4321");
        root.addView(title);
        root.addView(amount);

        VTouchAction action = new VTouchAction();
        action.registerViewTreePage(root, "DepositPage", "LaliMainActivity");
        settle();
        List<JSONObject> rows = treeRows();
        assertEquals(1, rows.size());
        String tree = rows.get(0).optJSONObject("j").toString();
        assertTrue(tree.contains("Deposit"));
        assertFalse(tree.contains("secret-4321"));
        assertEquals("LaliMainActivity", rows.get(0).optString("pc"));

        action.childViewTouchEventToUpdate();
        settle();
        assertEquals(0, treeRows().size());

        title.setText("Withdraw");
        action.childViewTouchEventToUpdate();
        settle();
        rows = treeRows();
        assertEquals(1, rows.size());
        assertTrue(rows.get(0).optJSONObject("j").toString().contains("Withdraw"));
    }

    @Test
    public void nothingIsCapturedWhileRecordingIsOff() {
        VChangedTools.getInstance().setTreeRecord(false);
        LinearLayout root = new LinearLayout(RuntimeEnvironment.getApplication());
        new VTouchAction().registerViewTreePage(root, "OffPage", "LaliMainActivity");
        settle();
        assertEquals(0, takeRows().size());
    }

    @Test
    public void batchesArePackedAsGzipBase64() throws Exception {
        String batch = "{\"a\":\"aid\",\"s\":\"123\",\"v\":[\"x\"]}";
        byte[] packed = Base64.decode(TradeActionMG.getInstance().compressGzipToBase64(batch), Base64.NO_WRAP);
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(packed))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[256];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            assertEquals(batch, new String(out.toByteArray(), StandardCharsets.UTF_8));
        }
    }
}
