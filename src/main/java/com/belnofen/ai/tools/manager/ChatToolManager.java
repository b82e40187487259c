/*
 * Routes text and bitmap requests, chosen by a string key, to one of two backends: ApiClient when
 * it reports itself available, otherwise AipRequestManager. ChatToolManager is a lazily built
 * shared instance, and every request goes through dispatch. dispatch wraps the caller's callback
 * so that a local failure is not passed on; it is logged and reported, and the same Route is then
 * run remotely. The fetch methods build Routes whose runLocal and runRemote pick a backend call by
 * comparing the key with decoded constants. The show methods open XPopup dialogs and dispatch a
 * Route built from the options the user confirms.
 */
package com.belnofen.ai.tools.manager;

import android.content.Context;
import android.graphics.Bitmap;

import com.lxj.xpopup.XPopup;
import com.belnofen.ai.tools.helper.AnalyticsHelper;
import com.belnofen.ai.tools.helper.CrashHelper;
import com.belnofen.ai.tools.ui.popup.AccurateBasicPopup;
import com.belnofen.ai.tools.ui.popup.ActionStyleTransPopup;
import com.belnofen.ai.tools.ui.popup.DocAnalysisPopup;

import listener.ResultCallback;
import codec.StringDecoder;
import timber.log.Timber;

public class ChatToolManager {
    /**
     * Marked volatile so the double-checked locking in getInstance never lets another thread see a
     * reference to an instance that is only partly constructed.
     */
    private static volatile ChatToolManager instance;

    /**
     * Builds the instance on first call and returns the same one afterwards; the class holds no
     * fields besides this one.
     */
    public static ChatToolManager getInstance() {
        // This first check skips the lock once the instance exists, so later calls take no lock.
        if (instance == null) {
            synchronized (ChatToolManager.class) {
                // This second check, inside the lock, stops two threads that both passed the first
                // check from each creating an instance.
                if (instance == null) {
                    instance = new ChatToolManager();
                }
            }
        }
        return instance;
    }

    /**
     * Writes one debug line per path: the message, a decoded piece, then the path. With no paths
     * it logs nothing at all, even the message itself.
     */
    private void logMessages(String message, String... paths) {
        for(String path : paths) {
            Timber.d(message+StringDecoder.decode(new byte[]{}, new byte[]{})+path);
        }
    }

    // Runs the local client first when it is available and falls back to the remote queue on error.
    public <T> void dispatch(Route<T> route, ResultCallback<T> callback, String... directories) {
        // The varargs passed here are the same ones handed to runLocal and runRemote as parts; the
        // fetch methods pass only the id, so parts is a one-element array holding that id.
        logMessages(StringDecoder.decode(new byte[]{}, new byte[]{}), directories);
        // Wraps the caller's callback for the remote step, and also for the case where the local
        // client is unavailable. Its result always reaches the caller.
        ResultCallback<T> finalCallback = new ResultCallback<T>() {
            @Override
            public void onSuccess(T s) {
                Timber.d(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The caller is notified before the analytics event, so an exception thrown by the
                // caller's onSuccess skips that event.
                callback.onSuccess(s);
                AnalyticsHelper.logEventDefault(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onFailure(String s) {
                Timber.d(StringDecoder.decode(new byte[]{}, new byte[]{}), s);
                callback.onFailure(s);
                AnalyticsHelper.logEventDefault(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The failure text goes into a decoded format pattern and is wrapped in a
                // RuntimeException that is only reported, never thrown.
                CrashHelper.reportException(new RuntimeException(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), s)));
            }
        };
        // Wraps the local attempt. A success goes straight to the caller. A failure never reaches
        // the caller directly and becomes a remote attempt whose result arrives through
        // finalCallback.
        ResultCallback<T> offlinecallback = new ResultCallback<T>() {
            @Override
            public void onSuccess(T s) {
                Timber.d(StringDecoder.decode(new byte[]{}, new byte[]{}));
                callback.onSuccess(s);
                AnalyticsHelper.logEventDefault(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onFailure(String s) {
                Timber.d(StringDecoder.decode(new byte[]{}, new byte[]{}), s);
                // The local failure is reported as a crash and an analytics event even though the
                // request then continues remotely.
                CrashHelper.reportException(new RuntimeException(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), s)));
                AnalyticsHelper.logEventDefault(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Timber.d(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Local attempt failed, retry through the remote queue
                route.runRemote(finalCallback, directories);
            }
        };
        // Availability is checked once per dispatch; a Route takes the remote path without a local
        // try whenever isAvailable returns false.
        if (ApiClient.getInstance().isAvailable()) {
            Timber.d(StringDecoder.decode(new byte[]{}, new byte[]{}));
            route.runLocal(offlinecallback, directories);
        } else {
            Timber.d(StringDecoder.decode(new byte[]{}, new byte[]{}));
            route.runRemote(finalCallback, directories);
        }
    }

    /**
     * Trace: with ApiClient available and a key that matches no local branch, runLocal calls
     * onFailure on the local wrapper. That wrapper reports the failure and calls runRemote. If the
     * key matches a remote branch, that queue call delivers the result to the caller's callback
     * through finalCallback. So the caller hears of a local miss only through the remote outcome.
     */
    private void fetchString(String key, String id, ResultCallback<String> callback) {
        dispatch(new Route<String>() {
            @Override
            public void runLocal(ResultCallback<String> callback, String... parts) {
                logMessages(StringDecoder.decode(new byte[]{}, new byte[]{}), parts);
                // Branches are tested in order and the first constant equal to key wins. A null
                // key would throw at this first equals call, before any backend is reached.
                if (key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    ApiClient.getInstance().fetchSummary(id, callback);
                } else if (key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    ApiClient.getInstance().fetchCaption(id, callback);
                } else if (key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    ApiClient.getInstance().fetchKeywords(id, callback);
                } else if (key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    ApiClient.getInstance().fetchComments(id, callback);
                } else if (key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    ApiClient.getInstance().fetchTitle(id, callback);
                } else if (key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    ApiClient.getInstance().fetchOutline(id, callback);
                } else if (key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    ApiClient.getInstance().fetchNotes(id, callback);
                } else if (key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    ApiClient.getInstance().fetchTranscript(id, callback);
                } else if (key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    ApiClient.getInstance().fetchLabels(id, callback);
                } else if (key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    ApiClient.getInstance().fetchDescription(id, callback);
                } else if (key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    ApiClient.getInstance().fetchAnswer(id, callback);
                } else if (key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    ApiClient.getInstance().fetchReview(id, callback);
                } else if (key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    ApiClient.getInstance().fetchReport(id, callback);
                } else if (key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    ApiClient.getInstance().fetchDigest(id, callback);
                } else if (key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    ApiClient.getInstance().fetchQuote(id, callback);
                } else if (key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    ApiClient.getInstance().fetchTranslation(id, callback);
                } else {
                    // A key with no local branch fails with a message built around the key, which
                    // sends the request on to runRemote.
                    callback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void runRemote(ResultCallback<String> callback, String... parts) {
                logMessages(StringDecoder.decode(new byte[]{}, new byte[]{}), parts);
                if (key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    AipRequestManager.getInstance().queueBodyNum(id, callback);
                } else if (key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    AipRequestManager.getInstance().queueGesture(id, callback);
                } else if (key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    AipRequestManager.getInstance().queueAdvancedGeneral(id, callback);
                } else if (key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    AipRequestManager.getInstance().queueAnimalDetect(id, callback);
                } else if (key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    AipRequestManager.getInstance().queuePlantDetect(id, callback);
                } else if (key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    AipRequestManager.getInstance().queueCarDetect(id, callback);
                } else if (key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    AipRequestManager.getInstance().queueIngredient(id, callback);
                } else if (key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    AipRequestManager.getInstance().queueIngredientAlt(id, callback);
                } else if (key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    AipRequestManager.getInstance().queueLogoSearch(id, callback);
                } else if (key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    AipRequestManager.getInstance().queueBasicGeneral(id, callback);
                } else if (key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    AipRequestManager.getInstance().queueGeneral(id, callback);
                } else if (key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    AipRequestManager.getInstance().queueWebImage(id, callback);
                } else if (key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    AipRequestManager.getInstance().queueMeter(id, callback);
                } else if (key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    AipRequestManager.getInstance().queueCurrency(id, callback);
                } else if (key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    AipRequestManager.getInstance().queueLandmark(id, callback);
                } else if (key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    AipRequestManager.getInstance().queueRedwine(id, callback);
                } else {
                    // An unmatched key here fails through finalCallback, so it reaches the caller
                    // and is reported as a final failure.
                    callback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, callback, id);
    }

    /**
     * Same local-then-remote routing as fetchString, but for Bitmap results and with its own sets
     * of key branches on each side.
     */
    private void fetchBitmap(String key, String id, ResultCallback<Bitmap> callback) {
        dispatch(new Route<Bitmap>() {
            @Override
            public void runLocal(ResultCallback<Bitmap> callback, String... parts) {
                logMessages(StringDecoder.decode(new byte[]{}, new byte[]{}), parts);
                if (key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    ApiClient.getInstance().loadPoster(id, callback);
                } else if (key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    ApiClient.getInstance().loadBanner(id, callback);
                } else if (key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    ApiClient.getInstance().loadCover(id, callback);
                } else if (key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    ApiClient.getInstance().loadThumbnail(id, callback);
                } else if (key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    ApiClient.getInstance().loadSketch(id, callback);
                } else if (key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    ApiClient.getInstance().loadPortrait(id, callback);
                } else if (key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    ApiClient.getInstance().loadWallpaper(id, callback);
                } else if (key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    ApiClient.getInstance().loadAvatar(id, callback);
                } else if (key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    ApiClient.getInstance().loadIcon(id, callback);
                } else {
                    // Falling through here hands the request to runRemote when the local path was
                    // taken.
                    callback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void runRemote(ResultCallback<Bitmap> callback, String... parts) {
                logMessages(StringDecoder.decode(new byte[]{}, new byte[]{}), parts);
                if (key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    AipRequestManager.getInstance().queueBodySeg(id, callback);
                } else if (key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    AipRequestManager.getInstance().queueImageQualityEnhance(id, callback);
                } else if (key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    AipRequestManager.getInstance().queueDehaze(id, callback);
                } else if (key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    AipRequestManager.getInstance().queueSelfieAnime(id, callback);
                } else if (key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    AipRequestManager.getInstance().queueColourize(id, callback);
                } else if (key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    AipRequestManager.getInstance().queueImageDefinitionEnhance(id, callback);
                } else if (key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    AipRequestManager.getInstance().queueStretchRestore(id, callback);
                } else if (key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    AipRequestManager.getInstance().queueContrastEnhance(id, callback);
                } else if (key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    AipRequestManager.getInstance().queueColorEnhance(id, callback);
                } else {
                    // With no remote branch for the key, the caller's callback receives this
                    // failure.
                    callback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, callback, id);
    }

    /**
     * Public entry for bitmap results; it adds nothing beyond delegating to fetchBitmap.
     */
    public void requestBitmap(String key, String id, ResultCallback<Bitmap> callback) {
        fetchBitmap(key, id, callback);
    }

    /**
     * Public entry for string results; it adds nothing beyond delegating to fetchString.
     */
    public void requestString(String key, String id, ResultCallback<String> callback) {
        fetchString(key, id, callback);
    }

    /**
     * Shows a dialog and sends no request until the user confirms. On confirm, the chosen
     * direction flag and language are captured in a Route, so both backends receive the same
     * options. On cancel, no request is made.
     */
    public void showAccurateBasic(Context context, String id, ResultCallback<String> callback, AccurateBasicPopup.OnConfirmListener listener) {
        new XPopup.Builder(context).asCustom(new AccurateBasicPopup(context, new AccurateBasicPopup.OnConfirmListener() {
            @Override
            public void onConfirm(boolean direction, String language) {
                // The outer listener is optional here, and confirm and cancel both check for null
                // before forwarding.
                if (listener != null) {
                    // The listener is told before dispatch starts, so it runs ahead of any result
                    // callback.
                    listener.onConfirm(direction,language);
                }
                // The class name qualifies this call because it is made from inside the anonymous
                // listener, where a bare dispatch would not reach the manager.
                ChatToolManager.this.dispatch(new Route<String>() {
                    @Override
                    public void runLocal(ResultCallback<String> stringResultCallback, String... strings) {
                        // Both Route methods ignore the parts array and use the captured id and
                        // options instead.
                        ApiClient.getInstance().requestWithFlag(id, direction, language, stringResultCallback);
                    }

                    @Override
                    public void runRemote(ResultCallback<String> stringResultCallback, String... strings) {
                        AipRequestManager.getInstance().queueBasicAccurateGeneralWithFlag(id, direction, language, stringResultCallback);
                    }
                }, callback,id);
            }

            @Override
            public void cancel() {
                if (listener != null) {
                    listener.cancel();
                }
            }
        })).show();
    }

    /**
     * The dialog can neither be dragged nor dismissed by touching outside, so it closes only
     * through its confirm or cancel paths.
     */
    public void showDocAnalysis(Context context, String id, ResultCallback<String> callback, DocAnalysisPopup.OnAnalysisConfirmListener listener) {
        new XPopup.Builder(context).enableDrag(false).dismissOnTouchOutside(false).asCustom(new DocAnalysisPopup(context, new DocAnalysisPopup.OnAnalysisConfirmListener() {
            @Override
            public void onConfirm(String languageType, boolean detectDirection, boolean lineProbability, String wordsType, boolean layoutAnalysis) {
                // The listener is called without a null check, so callers must pass a non-null
                // listener or confirming throws before any request is made.
                listener.onConfirm(languageType, detectDirection, lineProbability, wordsType, layoutAnalysis);
                // The five confirmed options are passed unchanged and in the same order to both
                // the local and the remote document request.
                ChatToolManager.this.dispatch(new Route<String>() {
                    @Override
                    public void runLocal(ResultCallback<String> stringResultCallback, String... strings) {
                        ApiClient.getInstance().requestDocAnalysis(id, languageType, detectDirection, lineProbability, wordsType, layoutAnalysis, stringResultCallback);
                    }

                    @Override
                    public void runRemote(ResultCallback<String> stringResultCallback, String... strings) {
                        AipRequestManager.getInstance().queueDocAnalysis(id, languageType, detectDirection, lineProbability, wordsType, layoutAnalysis, stringResultCallback);
                    }
                }, callback, id);
            }

            @Override
            public void cancel() {
                // The same rule applies here, so a null listener also makes cancel throw.
                listener.cancel();
            }
        })).show();
    }

    /**
     * Same shape as showDocAnalysis, but it produces a Bitmap from one chosen style string, and
     * the caller's callback is typed for Bitmap results.
     */
    public void showActionStyleTrans(Context context, String id, ResultCallback<Bitmap> callback, ActionStyleTransPopup.OnStyleConfirmListener listener) {
        new XPopup.Builder(context).enableDrag(false).dismissOnTouchOutside(false).asCustom(new ActionStyleTransPopup(context, new ActionStyleTransPopup.OnStyleConfirmListener() {
            @Override
            public void onConfirm(String style) {
                // A non-null listener is required here as well, since it is called directly before
                // dispatch.
                listener.onConfirm(style);
                ChatToolManager.this.dispatch(new Route<Bitmap>() {
                    @Override
                    public void runLocal(ResultCallback<Bitmap> bitmapResultCallback, String... strings) {
                        // The local and remote calls both take the id and the style captured at
                        // confirm time.
                        ApiClient.getInstance().loadMapBitmap(id, style, bitmapResultCallback);
                    }

                    @Override
                    public void runRemote(ResultCallback<Bitmap> bitmapResultCallback, String... strings) {
                        AipRequestManager.getInstance().queueStyleTrans(id, style, bitmapResultCallback);
                    }
                }, callback, id);
            }

            @Override
            public void cancel() {
                listener.cancel();
            }
        })).show();
    }

    /**
     * Public entry that only delegates to fetchText.
     */
    public void requestText(String key, String id, ResultCallback<String> callback) {
        fetchText(key,id,callback);
    }

    /**
     * Handles one key on each side; any other key fails locally, is retried remotely, and fails
     * there too, so the caller receives the remote failure message.
     */
    private void fetchText(String key, String id, ResultCallback<String> callback) {
        dispatch(new Route<String>() {
            @Override
            public void runLocal(ResultCallback<String> stringResultCallback, String... strings) {
                if (key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // Unlike fetchString, this Route does not log parts before choosing a backend.
                    ApiClient.getInstance().submitForm(id,stringResultCallback);
                } else {
                    stringResultCallback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void runRemote(ResultCallback<String> stringResultCallback, String... strings) {
                if (key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    AipRequestManager.getInstance().queueEcnet(id,stringResultCallback);
                }else {
                    stringResultCallback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, callback, id);
    }

    /**
     * A pair of backend strategies for one request. dispatch calls at most one runLocal, then at
     * most one runRemote, and only after runLocal has reported a failure. Both receive a wrapping
     * callback, never the caller's own.
     */
    public interface Route <T> {
        /**
         * Implementations must report through the given callback, since its onFailure is what
         * starts the remote fallback.
         */
        void runLocal(ResultCallback<T> callback, String... parts);

        /**
         * Called either directly, when ApiClient is unavailable, or after a local failure; its
         * result goes to the caller.
         */
        void runRemote(ResultCallback<T> callback, String... parts);
    }
}
