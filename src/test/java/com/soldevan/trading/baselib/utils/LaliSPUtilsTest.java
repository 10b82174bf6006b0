package com.soldevan.trading.baselib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.soldevan.trading.beanlib.UserManager;
import com.soldevan.trading.beanlib.net.lali_user.UserInfoBean;
import com.soldevan.trading.ui.viewtree.collect.VChangedTools;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Stored settings outlive the objects that wrote them, as they must across an app restart. */
@RunWith(RobolectricTestRunner.class)
public class LaliSPUtilsTest {

    @After
    public void forgetUser() {
        UserManager.sInstance = null;
    }

    private static UserInfoBean user(String id, boolean simulate) {
        UserInfoBean bean = new UserInfoBean();
        bean.setUserId(id);
        bean.setAccountNumber("acc-" + id);
        bean.setSimulate(simulate);
        return bean;
    }

    @Test
    public void loggedInUserAndLogoutSurviveRestart() {
        UserManager.getInstance().saveUserEntity(user("7", true));
        UserManager.getInstance().saveUserEntity(user("42", false));

        UserManager.sInstance = null; // a new process, started as LaliStartActivity starts it
        UserManager.getInstance().initUser(RuntimeEnvironment.getApplication());
        assertTrue(UserManager.getInstance().isLogin());
        assertEquals("42", UserManager.getInstance().getUserEntity().getUserId());
        assertEquals("42", UserManager.getInstance().getUserEntityNearBy().getUserId());

        UserManager.getInstance().logout();
        UserManager.sInstance = null;
        UserInfoBean restored = UserManager.getInstance().getUserEntity();
        assertEquals("7", restored.getUserId());
        assertTrue(restored.isSimulate());
        assertFalse(UserManager.getInstance().isLogin());
    }

    @Test
    public void treeRecordingSwitchIsKeptAndMissingKeysGiveDefaults() {
        VChangedTools.getInstance().setTreeRecord(false);
        assertFalse(new VChangedTools().isTreeRecord());
        VChangedTools.getInstance().setTreeRecord(true);
        assertTrue(new VChangedTools().isTreeRecord());

        assertNull(LaliSPUtils.getString("never_written", null));
        assertEquals(3, LaliSPUtils.getInt("never_written", 3));
        LaliSPUtils.putLong("written_then_removed", 5L);
        LaliSPUtils.remove("written_then_removed");
        assertEquals(0L, LaliSPUtils.getLong("written_then_removed", 0L));
    }
}
