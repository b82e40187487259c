/*
 * Gives the app one shared client whose request methods all end the same way. Every text, image or
 * form request ignores its arguments and reports a failure with one fixed message to the callback
 * it was given. isAvailable() returns false, so a caller that checks it first can skip this
 * client. No request ever delivers a result, and nothing is kept between calls except the lazily
 * built instance.
 */
package com.belnofen.ai.tools.manager;

import android.graphics.Bitmap;

import callback.ResultDispatcher;
import listener.ResultCallback;

/**
 * Stand-in for the on-device AI engine (not available here): the local client ChatToolManager tries
 * before AipRequestManager. No engine is present, so isAvailable() is false and each request fails
 * through its callback, which sends ChatToolManager's dispatch on to the remote queue.
 */
public class ApiClient {
    /**
     * Failure text passed to every callback, so callers see this exact message whichever method
     * they invoked.
     */
    private static final String UNAVAILABLE = "local AI engine not available";
    /**
     * volatile makes a fully constructed instance visible to other threads once published, which
     * the unlocked first check in getInstance relies on.
     */
    private static volatile ApiClient instance;

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test under the class lock stops two threads that both saw null from each creating one.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    /**
     * Always false, so callers can route work elsewhere before calling any fetch or load method.
     */
    public boolean isAvailable() {
        return false;
    }

    /**
     * Shared by every request method. The wildcard type lets it accept String and Bitmap callbacks
     * alike, since only the failure path is used and no typed value is passed.
     */
    private static void unavailable(ResultCallback<?> callback) {
        ResultDispatcher.dispatchFailure(callback, UNAVAILABLE);
    }

    /**
     * Here and in every method below, the path is not read and onSuccess is never reached; the
     * callback only receives the UNAVAILABLE failure.
     */
    public void fetchSummary(String path, ResultCallback<String> callback) {
        unavailable(callback);
    }

    public void fetchCaption(String path, ResultCallback<String> callback) {
        unavailable(callback);
    }

    public void fetchKeywords(String path, ResultCallback<String> callback) {
        unavailable(callback);
    }

    public void fetchComments(String path, ResultCallback<String> callback) {
        unavailable(callback);
    }

    public void fetchTitle(String path, ResultCallback<String> callback) {
        unavailable(callback);
    }

    public void fetchOutline(String path, ResultCallback<String> callback) {
        unavailable(callback);
    }

    public void fetchNotes(String path, ResultCallback<String> callback) {
        unavailable(callback);
    }

    public void fetchTranscript(String path, ResultCallback<String> callback) {
        unavailable(callback);
    }

    public void fetchLabels(String path, ResultCallback<String> callback) {
        unavailable(callback);
    }

    public void fetchDescription(String path, ResultCallback<String> callback) {
        unavailable(callback);
    }

    public void fetchAnswer(String path, ResultCallback<String> callback) {
        unavailable(callback);
    }

    public void fetchReview(String path, ResultCallback<String> callback) {
        unavailable(callback);
    }

    public void fetchReport(String path, ResultCallback<String> callback) {
        unavailable(callback);
    }

    public void fetchDigest(String path, ResultCallback<String> callback) {
        unavailable(callback);
    }

    public void fetchQuote(String path, ResultCallback<String> callback) {
        unavailable(callback);
    }

    public void fetchTranslation(String path, ResultCallback<String> callback) {
        unavailable(callback);
    }

    /**
     * The Bitmap loaders fail the same way, so no image is produced.
     */
    public void loadPoster(String path, ResultCallback<Bitmap> callback) {
        unavailable(callback);
    }

    public void loadBanner(String path, ResultCallback<Bitmap> callback) {
        unavailable(callback);
    }

    public void loadCover(String path, ResultCallback<Bitmap> callback) {
        unavailable(callback);
    }

    public void loadThumbnail(String path, ResultCallback<Bitmap> callback) {
        unavailable(callback);
    }

    public void loadSketch(String path, ResultCallback<Bitmap> callback) {
        unavailable(callback);
    }

    public void loadPortrait(String path, ResultCallback<Bitmap> callback) {
        unavailable(callback);
    }

    public void loadWallpaper(String path, ResultCallback<Bitmap> callback) {
        unavailable(callback);
    }

    public void loadAvatar(String path, ResultCallback<Bitmap> callback) {
        unavailable(callback);
    }

    public void loadIcon(String path, ResultCallback<Bitmap> callback) {
        unavailable(callback);
    }

    /**
     * The flag and option arguments are ignored as well.
     */
    public void requestWithFlag(String path, boolean flag, String option, ResultCallback<String> callback) {
        unavailable(callback);
    }

    /**
     * None of the language, direction, probability or layout settings are read.
     */
    public void requestDocAnalysis(String path, String language, boolean detectDirection, boolean lineProbability,
                             String wordsType, boolean layoutAnalysis, ResultCallback<String> callback) {
        unavailable(callback);
    }

    public void loadMapBitmap(String path, String style, ResultCallback<Bitmap> callback) {
        unavailable(callback);
    }

    /**
     * The form text is dropped, and the callback gets the same failure message.
     */
    public void submitForm(String text, ResultCallback<String> callback) {
        unavailable(callback);
    }

    public void requestWithParams(String path, String first, String second, ResultCallback<String> callback) {
        unavailable(callback);
    }
}
