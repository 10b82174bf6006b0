package com.soldevan.trading.baselib.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A key's value comes back as text whatever kind of value it holds. */
@RunWith(RobolectricTestRunner.class)
public class GsonUtilTest {

    @Test
    public void objectValueIsReturnedAsItsJson() {
        assertEquals("{\"amount\":25}", GsonUtil.fromJSJsonString("{\"data\":{\"amount\":25}}", GsonUtil.DATA));
    }

    @Test
    public void emptyJsonIsReturnedAsEmptyText() {
        assertEquals("", GsonUtil.fromJsonString(""));
    }
}
