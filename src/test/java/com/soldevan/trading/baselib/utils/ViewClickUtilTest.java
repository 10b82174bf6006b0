package com.soldevan.trading.baselib.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Screens check the global guard and then a per-button guard within one click; the second must
 * not be tripped by the first, and a quick second tap is dropped by each.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewClickUtilTest {

    @Test
    public void globalAndPerButtonGuardsKeepSeparateClocks() throws InterruptedException {
        Thread.sleep(ViewClickUtil.MIN_CLICK_INTERVAL + 100);
        int loginButton = 0x7f0a0001;
        assertFalse(ViewClickUtil.isFastDoubleClick());
        assertFalse(ViewClickUtil.isFastDoubleClick(loginButton));

        assertTrue(ViewClickUtil.isFastDoubleClick());
        assertTrue(ViewClickUtil.isFastDoubleClick(loginButton));
        assertFalse(ViewClickUtil.isFastDoubleClick(loginButton + 1));

        Thread.sleep(ViewClickUtil.MIN_CLICK_INTERVAL + 100);
        assertFalse(ViewClickUtil.isFastDoubleClick());
        assertFalse(ViewClickUtil.isFastDoubleClick(loginButton));
    }
}
