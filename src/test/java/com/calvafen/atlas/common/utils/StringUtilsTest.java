package com.calvafen.atlas.common.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The account-format rules of the password screens (ForgetPasswordViewModel, ForgetPasswordModel). */
@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {
    @Test
    public void phoneNumberIsElevenDigitsStartingWithOneAndThreeToNine() {
        assertTrue(StringUtils.isPhoneNumber("13800138000"));
        assertFalse(StringUtils.isPhoneNumber("12800138000"));
        assertFalse(StringUtils.isPhoneNumber("1380013800"));
        assertFalse(StringUtils.isPhoneNumber("1380013800a"));
        assertFalse(StringUtils.isPhoneNumber(""));
    }

    @Test
    public void emailNeedsNameAtDomainDotSuffix() {
        assertTrue(StringUtils.isEmail("a.b-c@mail.example.com"));
        assertFalse(StringUtils.isEmail("a@b"));
        assertFalse(StringUtils.isEmail("@mail.com"));
        assertFalse(StringUtils.isEmail(null));
    }
}
