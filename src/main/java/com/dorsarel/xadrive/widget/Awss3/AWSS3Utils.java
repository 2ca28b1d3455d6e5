/*
 * Uploads a list of local files to S3 through Amplify Storage and collects the stored keys. Each
 * call first registers the Cognito auth and S3 storage plugins and configures Amplify. It then
 * builds one source per file; subscribing to a source computes the key, starts the upload and
 * emits one prefixed key or an error. The sources are merged, started on the io scheduler and
 * observed on the main thread. There the keys gather in a local list, which is only logged, and
 * only when tag is non-null.
 */
package com.dorsarel.xadrive.widget.Awss3;

import android.app.Activity;
import android.util.Log;

import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin;
import com.amplifyframework.core.Amplify;
import com.amplifyframework.storage.s3.AWSS3StoragePlugin;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class AWSS3Utils {
    /**
     * Passes an empty bedInfo, so each reported key starts with "/public/". It also passes a null
     * tag, so neither the final list nor an error is logged by the subscriber.
     */
    public static void uploadImage(Activity context, List<String> filePaths) {
        huaWeiUpload(context, "", filePaths, null);

    }

    // uploads the files to S3 through Amplify Storage
    private static void huaWeiUpload(Activity context, String bedInfo, List<String> filePaths, Object tag) {
        try {
            // If plugin registration or configuration throws, control jumps straight to the catch
            // below and no file is uploaded.
            Amplify.addPlugin(new AWSCognitoAuthPlugin());
            Amplify.addPlugin(new AWSS3StoragePlugin());
            Amplify.configure(context.getApplicationContext());
            List<String> paths = new ArrayList<>();
            // One source per path; with an empty list mergeArray gets no sources and completes at
            // once without uploading anything.
            ObservableSource[] observableSources = new ObservableSource[filePaths.size()];
            for (int i = 0; i < filePaths.size(); i++) {
                // Copies the loop index into a final local so the anonymous source and its
                // callbacks can capture it.
                final int finalI = i;
                observableSources[i] = new ObservableSource<String>() {
                    @Override
                    public void subscribe(Observer<? super String> observer) {
                        // The key has the form "upload/<yyyyMMdd>/cg_<current millis>_<index>.<extension
                        // of the local file>"; the index keeps files of one call apart.
                        String name = "upload/" + TimeUtils.getNowString(new SimpleDateFormat("yyyyMMdd")) + "/cg_" +
                                TimeUtils.getNowMills() + "_" + finalI + "." + FileUtils.getFileExtension(filePaths.get(finalI));
                        String filePath = filePaths.get(finalI);
                        Log.i("luo", "subscribe: AAAname=" + name + " " + filePath);
                        // The Observable contract requires onSubscribe before onNext.
                        // Disposable.empty() means disposing the stream does not cancel a running
                        // upload.
                        observer.onSubscribe(Disposable.empty());
                        // The upload is asynchronous: subscribe returns at once, and the success
                        // or error callback later completes this source.
                        Amplify.Storage.uploadFile(
                                name,
                                new File(filePath),
                                result -> {
                                    // The stored key is prefixed with bedInfo and "/public/"
                                    // before it is logged and passed on.
                                    String s = bedInfo + "/public/" + result.getKey();
                                    // For example, with the empty bedInfo from uploadImage, a key
                                    // "upload/…/cg_…_0.jpg" is reported as
                                    // "/public/upload/…/cg_…_0.jpg".
                                    Log.i("luo", "subscribe: " + s);
                                    observer.onNext(s);
                                    observer.onComplete();
                                },
                                e -> {
                                    Log.i("luo", "subscribe: Throwable");
                                    observer.onError(e);
                                }
                        );
                    }
                };
            }
            // mergeArray subscribes to every source right away, so all uploads are started
            // together from an io thread rather than one after another. observeOn delivers the
            // results to the subscriber on the main thread.
            Observable.mergeArray(observableSources).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(String s) {
                            paths.add(s);
                            // The sizes match only after every file has succeeded; with three
                            // files this is the third onNext. A single failure ends the merged
                            // stream through onError, so the later keys are dropped and this
                            // branch is never reached.
                            if (filePaths.size() == paths.size()) {
                                if (tag != null) {
                                    Log.i("luo", "onNext: " + paths);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Only the first failure arrives here; the merged stream stops after
                            // it.
                            if (tag != null) {
                                Log.i("luo", "onError: " + e);
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (Exception e) {
            // Setup exceptions are printed and swallowed, so the caller cannot tell that nothing
            // was uploaded.
            e.printStackTrace();
        }
    }

}
