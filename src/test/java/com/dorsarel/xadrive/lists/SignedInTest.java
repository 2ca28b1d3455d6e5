package com.dorsarel.xadrive.lists;

import com.dorsarel.xadrive.support.AppTestSupport;

import org.junit.Before;
import org.junit.Rule;

/** The server stand-in running and the seed driver 13800000000 logged in. */
public abstract class SignedInTest {

    @Rule
    public final AppTestSupport support = new AppTestSupport();

    @Before
    public void signIn() {
        Lists.signIn();
    }
}
