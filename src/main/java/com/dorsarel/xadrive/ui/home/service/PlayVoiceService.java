/*
 * Speaks text codes from VoiceEvent posts aloud in Chinese through a TextToSpeech engine, as a
 * started service that cannot be bound. onCreate registers the service with the default EventBus,
 * and onDestroy releases the engine before unregistering, so events are handled only while the
 * service lives. An event with code "1" stops speech. Any other event replaces the single engine
 * in tts with a fresh one that speaks the code once initialised. Three fixed prompts post
 * themselves again when done, so they keep repeating.
 */
package com.dorsarel.xadrive.ui.home.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.TextUtils;

import com.example.framwork.bean.VoiceEvent;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PlayVoiceService extends Service {
    private MediaPlayer mp = null;
    /**
     * The only engine in use, or null when none is. Each event other than "1" replaces it, and the
     * callbacks compare against it to notice that it was released or replaced in the meantime.
     */
    private TextToSpeech tts = null;

    @Override
    public void onCreate() {
        super.onCreate();
        mp = new MediaPlayer();
        // The check keeps a second registration from making EventBus throw when this subscriber is
        // already registered.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Returns the base class's default start mode; no intent extras are read here.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // Releasing the engine first stops any speech, and nulling tts also makes any pending
        // repeat post skip, because tts no longer equals its captured engine.
        stopAndReleaseTts();
        mp.release();
        if (EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    //销毁TextToSpeech引擎
    public void stopAndReleaseTts(){
        if (tts != null) {
            tts.stop();
            tts.shutdown();
            tts = null;
        }
    }


    /**
     * The annotation sets no thread mode, so EventBus calls this on the thread that posted the
     * event.
     */
    @Subscribe
    public void onEventMainThread(final VoiceEvent event) {
        if (event == null) {
            return;
        }
        // Appending "" turns a null code into the text "null", so a null code takes the else
        // branch without an exception; onInit then drops it at the empty check. Only the exact
        // text "1" stops speech.
        if ((event.getCode() + "").equals("1")) {
            stopAndReleaseTts();
        } else {
            //以免第二次语音不播放
            stopAndReleaseTts();
            // Speaking waits for onInit because the engine is not usable until it reports its
            // status. A non-success status leaves the new engine in tts silent until the next
            // event or onDestroy releases it.
            tts = new TextToSpeech(PlayVoiceService.this, new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    if (status == TextToSpeech.SUCCESS) {
                        if (TextUtils.isEmpty(event.getCode())) {
                            return;
                        }
                        // tts is null here if a code "1" event or onDestroy released the engine
                        // before it finished initialising.
                        if (tts == null) {
                            return;
                        }
                        final TextToSpeech engine = tts;
                        //设置朗读语言
                        int supported = tts.setLanguage(Locale.CHINA);
                        // setLanguage signals failure only through these two results, so any other
                        // result, such as the language being available for another country, still
                        // lets speech go ahead.
                        if ((supported != TextToSpeech.LANG_MISSING_DATA) && (supported != TextToSpeech.LANG_NOT_SUPPORTED)) {
                            //语音合成
                            tts.speak(event.getCode() + "", TextToSpeech.QUEUE_FLUSH, null, "xadj");
                            //调用 setOnUtteranceProgressListener()去获取语音进度情况
                            tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                                //开始播放
                                @Override
                                public void onStart(String utteranceId) {

                                }

                                // Matching uses the exact text, so a prompt with any other wording
                                // or punctuation is spoken only once.
                                @Override
                                public void onDone(String utteranceId) {
                                    //以下提示播放完后重复播报
                                    if (event.getCode().equals("附近有客户需要代驾请您注意接单")
                                            || event.getCode().equals("独享单,,附近有客户需要代驾请您注意接单")
                                            || event.getCode().equals("此订单已取消，不必前往接车")) {
                                        // Passing the same event back in rebuilds the engine and
                                        // speaks again. These three messages therefore repeat
                                        // until a code "1" event or onDestroy releases the engine.
                                        // onDone comes on the engine's thread: the repeat runs on the
                                        // main thread, and only while this engine is still the one in
                                        // use, so a stop or a newer message that came meanwhile holds.
                                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (tts == engine) {
                                                    onEventMainThread(event);
                                                }
                                            }
                                        });
                                    }
                                }

                                //出错
                                @Override
                                public void onError(String utteranceId) {

                                }
                            });

                        }
                    }
                }
            });
        }
    }

    /**
     * Returning null means nothing can bind to this service; it only receives work through
     * EventBus.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
