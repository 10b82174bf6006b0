package com.soldevan.trading.ui.tran.withdrawal;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The Brazil form accepts only a CPF with valid check digits and a PIX key of its type. */
public class LaliWithdrawBrazilAtivityTest {

    @Test
    public void cpfAndPixKeysAreChecked() {
        assertTrue(LaliWithdrawBrazilAtivity.isCpf("52998224725"));
        assertFalse(LaliWithdrawBrazilAtivity.isCpf("52998224724"));
        assertFalse(LaliWithdrawBrazilAtivity.isCpf("11111111111"));
        assertFalse(LaliWithdrawBrazilAtivity.isCpf("5299822472"));

        assertTrue(LaliWithdrawBrazilAtivity.isPixKey("CPF", "529.982.247-25"));
        assertTrue(LaliWithdrawBrazilAtivity.isPixKey("PHONE", "(11) 91234-5678"));
        assertFalse(LaliWithdrawBrazilAtivity.isPixKey("PHONE", "1234"));
        assertTrue(LaliWithdrawBrazilAtivity.isPixKey("EVP", "123e4567-e89b-12d3-a456-426614174000"));
        assertFalse(LaliWithdrawBrazilAtivity.isPixKey("EVP", "not-a-key"));
    }
}
