package com.dorsarel.xadrive.main;

import android.app.Application;

import com.dorsarel.xadrive.support.AppTestSupport;
import com.dorsarel.xadrive.ui.MainActivity;

import org.junit.After;
import org.junit.Rule;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The server stand-in for each test and the main screen it started, closed afterwards. */
abstract class MainScreenCase {

    @Rule
    public final AppTestSupport support = new AppTestSupport();

    final Application app = RuntimeEnvironment.getApplication();
    ActivityController<MainActivity> main;

    @After
    public void closeMain() {
        if (main != null) MainScreen.close(main);
    }
}
