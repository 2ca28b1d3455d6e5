/*
 * Drives MainActivity through Robolectric against the server state from MainScreenCase, covering
 * tab switching, the back-press exit flow, the start counter that leads to the update dialog, and
 * PlayVoiceService's spoken texts. Each test seeds server records or preferences before
 * MainScreen.start(), acts through the MainScreen helpers, and reads the outcome from views,
 * shadows (toasts, dialogs, started intents, text-to-speech engines) and the server's driver
 * record. The voice service controller is kept in a field so close() can destroy it after each
 * test; the inherited closeMain() closes the activity. The tests rely on the real clock: one
 * sleeps past the 2 s back-press window, and one moves a stored timestamp back 25 hours.
 */
package com.dorsarel.xadrive.main;

import static com.dorsarel.xadrive.main.MainScreen.answer;
import static com.dorsarel.xadrive.main.MainScreen.dialogText;
import static com.dorsarel.xadrive.main.MainScreen.driver;
import static com.dorsarel.xadrive.main.MainScreen.idle;
import static com.dorsarel.xadrive.main.MainScreen.slide;
import static com.dorsarel.xadrive.main.MainScreen.tab;
import static com.dorsarel.xadrive.main.MainScreen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.common.AccountManger;
import com.dorsarel.xadrive.common.AppConfig;
import com.dorsarel.xadrive.http.NetworkRequestPresenter;
import com.dorsarel.xadrive.support.AppTestSupport;
import com.dorsarel.xadrive.ui.MainActivity;
import com.dorsarel.xadrive.ui.home.activity.HomeFragment;
import com.dorsarel.xadrive.ui.home.service.PlayVoiceService;
import com.example.framwork.bean.MessageEvent;
import com.example.framwork.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Locale;

/** J08 the two tabs and leaving, J09 the daily update check, J16 voice announcements. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends MainScreenCase {

    /**
     * Set only by the voice test; it stays null in the others, so close() has nothing to destroy
     * there.
     */
    private ServiceController<PlayVoiceService> voice;

    @After
    public void close() {
        // JUnit 4 runs a subclass's @After methods before its superclass's, so the service is
        // destroyed before closeMain() closes the activity.
        if (voice != null) voice.destroy();
    }

    @Test
    public void tabsSwitchAndBackTwiceStopsTakingOrders() throws InterruptedException {
        // On the server, 3 is the status that the label shows as 等单中 below; the test later reads 2
        // once the driver has left.
        driver(support.server).addProperty("dstatus", 3);
        main = MainScreen.start();
        MainActivity activity = main.get();
        assertEquals("等单中", text(activity, R.id.tv_start));
        // Index 0 selected: the work tab is orange with its selected icon, and the driver tab is
        // grey with its plain icon.
        assertTab(activity, 0, R.mipmap.icon_workbench, R.mipmap.icon_driver);

        // tab() climbs from the matching text to the nearest ancestor with a click listener, so
        // the whole tab cell gets the click.
        tab(activity.findViewById(R.id.magic_indicator), "司机");
        assertTrue(HomeFragment.getInstance().isHidden());
        assertEquals("联系电话：13800000000", text(activity, R.id.tv_phone1));
        assertTab(activity, 1, R.mipmap.icon_workbench_un, R.mipmap.icon_driver_select);
        tab(activity.findViewById(R.id.magic_indicator), "工作台");
        assertFalse(HomeFragment.getInstance().isHidden());
        assertTab(activity, 0, R.mipmap.icon_workbench, R.mipmap.icon_driver);

        // Back: a hint first; a second press within 2 s asks; 继续接单 keeps going.
        back(activity);
        // A single press only shows a toast; no dialog is shown yet.
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ShadowDialog.getShownDialogs().size());
        back(activity);
        // A second press inside the 2 s window opens the confirmation prompt.
        assertEquals("停止接单，退出APP？", dialogText());
        answer(R.id.cancel);
        // Cancelling the prompt leaves the activity running.
        assertFalse(activity.isFinishing());
        // More than 2 s later a press only hints again; then 确定退出 goes off duty and closes.
        Thread.sleep(2100);
        // This press comes more than 2 s after the last one, so it counts as a first press again:
        // only the earlier prompt is in the shown list.
        back(activity);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        back(activity);
        // The press that follows lands inside the window, so a second prompt is added.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        answer(R.id.yes);
        AppTestSupport.idleUntil(activity::isFinishing);
        // Confirming makes the server record the driver as off duty before the screen closes.
        assertEquals(2, driver(support.server).get("dstatus").getAsInt());
    }

    @Test
    public void updateCheckCountsOneStartADayAndOffersTheNewVersionFromTheFifth() {
        // The counter is preset to 3 so that the first start makes it 4, one day short of the
        // update check.
        SPUtils.getInstance().put(app, "isFirst", "true");
        AccountManger.getInstance().setNewapp(3);

        // 4th counted day: counted, no check.
        main = MainScreen.start();
        assertEquals(4, AccountManger.getInstance().getNewapp());
        // close() waits for the screen's requests to be answered, so the counter is not updated by
        // a request that is still running when the next screen starts.
        MainScreen.close(main);
        // Same day again: not counted.
        main = MainScreen.start();
        assertEquals(4, AccountManger.getInstance().getNewapp());
        MainScreen.close(main);
        // Neither start reached 5, so no update dialog has been shown.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Next day (the last check 25 h ago): the 5th, the server's version is offered with its notes.
        app.getSharedPreferences("version_control", 0).edit()
                .putLong("last_execution_time", System.currentTimeMillis() - Duration.ofHours(25).toMillis()).commit();
        main = MainScreen.start();
        // Moving last_execution_time back 25 hours is what lets this start count as a new day.
        assertEquals(5, AccountManger.getInstance().getNewapp());
        // The dialog appears only after the server's version reply, so the test idles until it is
        // shown.
        AppTestSupport.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本 1.1.0", shadowOf(dialog).getTitle().toString());
        assertEquals("1. 接单提醒更稳定\n2. 修复已知问题", shadowOf(dialog).getMessage().toString());
        // The positive button hands the apk's URL to the system as an ACTION_VIEW intent.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent download = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://localhost:8080/files/xadrive-1.1.0.apk", download.getDataString());
    }

    @Test
    public void voiceServiceSpeaksRepeatsOfferTextsAndStopsOnOne() {
        // Registers Locale.CHINA with the shadow engine before the service builds any engine.
        ShadowTextToSpeech.addLanguageAvailability(Locale.CHINA);
        driver(support.server).addProperty("dstatus", 3);
        main = MainScreen.start();
        // Robolectric only records started services, so the test builds PlayVoiceService itself
        // from the recorded intent.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(PlayVoiceService.class.getName(), service.getComponent().getClassName());
        voice = Robolectric.buildService(PlayVoiceService.class, service).create();

        // Going off duty speaks the after-work text once.
        slide((SeekBar) main.get().findViewById(R.id.seekBar));
        // With null, any engine counts as new; engineReady() reports it initialised so the queued
        // text is spoken.
        TextToSpeech tts = engineReady(null);
        assertEquals(AppConfig.AFTERWORK, shadowOf(tts).getLastSpokenText());
        idle();
        // No further engine is built after the after-work text, so that text is spoken once and
        // not repeated.
        assertSame(tts, ShadowTextToSpeech.getLastTextToSpeechInstance());

        // An order-offer text starts again when it is done, until VoiceEvent("1") (event 23).
        new NetworkRequestPresenter(main.get(), main.get()).textSpeech(AppConfig.PUSH_NOTIFICATION);
        tts = engineReady(tts);
        assertEquals(AppConfig.PUSH_NOTIFICATION, shadowOf(tts).getLastSpokenText());
        idle();
        // When speech finishes, the service shuts the old engine and builds a fresh one to speak
        // the same text again.
        TextToSpeech again = engineReady(tts);
        assertTrue(shadowOf(tts).isShutdown());
        assertEquals(AppConfig.PUSH_NOTIFICATION, shadowOf(again).getLastSpokenText());
        // Done again: a third engine is being prepared when event 23 stops the voice.
        idle();
        // After the second repeat finishes, a third engine exists but has not been initialised
        // yet.
        TextToSpeech third = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertNotSame(again, third);
        EventBus.getDefault().post(new MessageEvent<>(AppConfig.SUBMIT_RECORDING123));
        idle();
        // The stop event shuts down even the engine that is still being prepared.
        assertTrue(shadowOf(third).isShutdown());
        shadowOf(third).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        idle();
        // A late successful init on the shut engine speaks nothing, and no fourth engine is built.
        assertNull(shadowOf(third).getLastSpokenText());
        assertSame(third, ShadowTextToSpeech.getLastTextToSpeechInstance());

        // Event 23 comes while a repeat's "done" is on its way: no engine is built after it.
        new NetworkRequestPresenter(main.get(), main.get()).textSpeech(AppConfig.PUSH_NOTIFICATION);
        // A new offer text starts on a fresh engine, and the stop event is posted before that
        // engine's speech finishes.
        TextToSpeech last = engineReady(third);
        EventBus.getDefault().post(new MessageEvent<>(AppConfig.SUBMIT_RECORDING123));
        idle();
        assertTrue(shadowOf(last).isShutdown());
        // Idling after the stop builds no engine after the one that was stopped.
        assertSame(last, ShadowTextToSpeech.getLastTextToSpeechInstance());
    }

    /** The service built a new engine after previous; the engine reports ready. */
    private static TextToSpeech engineReady(TextToSpeech previous) {
        // Compares identity with previous, because the service may not yet have replaced the last
        // engine when this is called.
        AppTestSupport.idleUntil(() -> ShadowTextToSpeech.getLastTextToSpeechInstance() != null
                && ShadowTextToSpeech.getLastTextToSpeechInstance() != previous);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertNotSame(previous, tts);
        // Calls the init listener that the service gave the engine, which is the point where the
        // service starts speaking.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return tts;
    }

    private static void back(MainActivity activity) {
        // Only ACTION_DOWN is dispatched; idling lets the toast or dialog that the press triggers
        // appear.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
    }

    /** The selected tab's text is orange; each tab shows the icon for its state. */
    private static void assertTab(MainActivity activity, int selected, int workIcon, int driverIcon) {
        // Indices match the selected parameter: 0 is the work tab and 1 is the driver tab.
        String[] titles = {"工作台", "司机"};
        int[] icons = {workIcon, driverIcon};
        for (int i = 0; i < 2; i++) {
            java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
            activity.findViewById(R.id.magic_indicator).findViewsWithText(found, titles[i], android.view.View.FIND_VIEWS_WITH_TEXT);
            TextView title = (TextView) found.get(0);
            // The icon is looked up by the id tabim inside the title's parent cell.
            ImageView icon = ((android.view.View) title.getParent()).findViewById(R.id.tabim);
            // Only the selected title uses c_FF8717; every other title uses color_666666.
            assertEquals(activity.getColor(i == selected ? R.color.c_FF8717 : R.color.color_666666), title.getCurrentTextColor());
            // Checks which resource the drawable was built from, not its pixels.
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }
}
