package com.dorsarel.xadrive.lists;

import com.dorsarel.xadrive.support.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;

/** The server stand-in running and the seed driver 13800000000 logged in; the looper settled at the end. */
public abstract class SignedInTest {

    @Rule
    public final AppTestSupport support = new AppTestSupport();

    @Before
    public void signIn() {
        Lists.openClickGate();
        Lists.signIn();
    }

    @After
    public void settle() {
        Lists.settle();
    }
}
