package com.dorsarel.xadrive.ui.login;

import static org.junit.Assert.assertEquals;

import com.example.framwork.utils.ToolBean;

import org.junit.Test;

/** The rules the login-area forms check input against (ToolBean), at their edges. */
public class InputRulesTest {

    @Test
    public void phonePasswordAndIdRules() {
        assertEquals("true false false false false", String.join(" ",
                "" + ToolBean.isPhone("19912345678"), "" + ToolBean.isPhone("12912345678"),
                "" + ToolBean.isPhone("1391234567"), "" + ToolBean.isPhone("139123456789"),
                "" + ToolBean.isPhone("1391234567a")));
        // 6 to 12 letters and digits, at least one of each.
        assertEquals("true true false false false false false", String.join(" ",
                "" + ToolBean.isLetterOrDigit("a12345"), "" + ToolBean.isLetterOrDigit("Abcdefghij12"),
                "" + ToolBean.isLetterOrDigit("a1234"), "" + ToolBean.isLetterOrDigit("abcdefghij123"),
                "" + ToolBean.isLetterOrDigit("1234567"), "" + ToolBean.isLetterOrDigit("abcdefg"),
                "" + ToolBean.isLetterOrDigit("a12345_")));
        // 15 digits, or 17 digits and the check character (X in either case).
        assertEquals("true true true false false false", String.join(" ",
                "" + ToolBean.isLegalId("610102198001011"), "" + ToolBean.isLegalId("11010519491231002X"),
                "" + ToolBean.isLegalId("11010519491231002x"), "" + ToolBean.isLegalId("110105194912310021"),
                "" + ToolBean.isLegalId("1101051949123100"), "" + ToolBean.isLegalId("61010219900101123X")));
    }
}
