/*
 * Wraps five Baidu AI SDK clients (image processing, a body and gesture classifier, image
 * classification, OCR and NLP) behind one lazily created shared instance. Each public queue method
 * starts a new thread that runs one fetch method. The fetch builds an options map, makes the
 * blocking SDK call, and sorts the JSON answer as text or as a decoded Bitmap. Results and
 * failures pass through HandlerUtils.post and then ResultDispatcher, which runs the caller's
 * ResultCallback on the main thread. initialize must run first, because the clients are null until
 * then.
 */
package com.belnofen.ai.tools.manager;

import app.imageutil.BitmapFileUtils;
import app.imageutil.HandlerUtils;
import app.imageutil.JsonFieldUtils;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.baidu.aip.imageclassify.AipImageClassify;

import com.baidu.aip.imageprocess.AipImageProcess;

import com.baidu.aip.client.BaseClient;
import com.baidu.aip.error.AipError;

import codec.StringDecoder;

import com.baidu.aip.nlp.AipNlp;

import com.baidu.aip.ocr.AipOcr;

import image.ImageClassifyClient;

import java.util.HashMap;

import config.ClientConfig;

import listener.ResultCallback;
import callback.ResultDispatcher;

import org.json.JSONObject;

import timber.log.Timber;

/**
 * 客户端管理器，单例模式
 */
public class AipRequestManager {

    /**
     * Six public state codes, numbered 0 through 5. They are plain mutable statics, not constants,
     * so any code can overwrite them.
     */
    public static int stateUnset = 0;
    public static int stateReady = 1;
    public static int stateBusy = 2;
    public static int stateWaiting = 3;
    public static int stateDone = 4;
    public static int stateFailed = 5;

    private static String defaultText = "";

    /**
     * 本类的单例实现,注意是volatile类型+ 双检加锁的方式实现
     */
    public static volatile AipRequestManager instance;

    /**
     * 图像处理客户端
     */
    private AipImageProcess imageProcessClient;

    /**
     * 通用物体和场景识别客户端
     */
    private ImageClassifyClient imageClient;

    /**
     * 图像识别客户端
     */
    private AipImageClassify classifyClient;

    /**
     * 文字识别客户端
     */
    private AipOcr ocrClient;
    /**
     * 自然语言处理客户端
     */
    private AipNlp nlpClient;

    /**
     * 初始化标记位, 避免重复初始化
     */
    private boolean initialized = false;

    /**
     * 用于获取单例模式对象的实例
     * @return 单例模式对象
     */
    public static AipRequestManager getInstance() {
        // Double-checked locking. The outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both saw null from each building one. The volatile
        // field makes a thread see the instance only after it is fully built.
        if (instance == null) {
            synchronized (AipRequestManager.class) {
                if (instance == null) {
                    instance = new AipRequestManager();
                }
            }
        }
        return instance;
    }

    /**
     * 设置客户端的连接超时和套接字超时
     * @param clients 待设定的客户端
     */
    private void configureClients(BaseClient... clients) {
        // Every client gets 2000 ms to connect and 60000 ms per socket read, so a stalled request
        // can hold its background thread for about a minute before failing.
        for (BaseClient client : clients) {
            client.setConnectionTimeoutInMillis(2000); //连接超时时间
            client.setSocketTimeoutInMillis(60000); //套接字超时时间
        }
    }

    /**
     * 初始化本地客户端管理器
     */
    public void initialize() {
        // The flag is set before any client is built and is not synchronized, so a second call
        // returns at once even if the first call is still running. If a constructor throws, the
        // flag stays true and later calls will not retry.
        if (!initialized) {
            initialized = true;

            imageProcessClient = new AipImageProcess(
                    ClientConfig.getAppId(),
                    ClientConfig.getApiKey(),
                    ClientConfig.getSecretKey());
            imageClient = new ImageClassifyClient(
                    ClientConfig.getAppId(),
                    ClientConfig.getApiKey(),
                    ClientConfig.getSecretKey());
            classifyClient = new AipImageClassify(
                    ClientConfig.getAppId(),
                    ClientConfig.getApiKey(),
                    ClientConfig.getSecretKey());
            ocrClient = new AipOcr(
                    ClientConfig.getAppId(),
                    ClientConfig.getApiKey(),
                    ClientConfig.getSecretKey());
            nlpClient = new AipNlp(
                    ClientConfig.getAppId(),
                    ClientConfig.getApiKey(),
                    ClientConfig.getSecretKey());

            // This must come after all five constructors. The varargs call applies the same two
            // timeouts to each client.
            configureClients(
                    imageProcessClient,
                    imageClient,
                    classifyClient,
                    ocrClient,
                    nlpClient);
        }
    }

    // 辅助方法，原样返回传入的客户端
    private <T extends BaseClient> T asClient(T c) {
        return c;
    }

    private boolean isInitialized() {
        return this.initialized;
    }

    /**
     * Logs the answer, then treats it as a failure if it has any one of four keys named by decoded
     * strings, and as a success otherwise. Either way, the listener gets the whole JSON as a
     * string, not only the result part, so callers parse it themselves.
     */
    private void replyText(final JSONObject res, ResultCallback<String> listener) {
        Timber.d(StringDecoder.decode(new byte[]{}, new byte[]{}), res.toString());
        if (res.has(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || res.has(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || res.has(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || res.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Delivery takes two posts: HandlerUtils.post here, then ResultDispatcher posts again
            // to the main Looper before the callback runs.
            HandlerUtils.post(() -> replyError(listener, res));
        } else {
            HandlerUtils.post(() -> replySuccess(listener, res));
        }
    }

    private void replyBitmap(final JSONObject res,
                             ResultCallback<Bitmap> listener) {
        // An answer counts as an image when it has either of two decoded keys. The first key's
        // value is used, and the second key's value is used when the first is null or empty.
        if (res.has(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                res.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {

            final String encodedString = JsonFieldUtils.getJsonValueSafe(res, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final String encodedImage = TextUtils.isEmpty(encodedString)
                    ? JsonFieldUtils.getJsonValueSafe(res, StringDecoder.decode(new byte[]{}, new byte[]{}))
                    : encodedString;
            // The image is decoded on the worker thread, before posting, so only the finished
            // Bitmap is handed on.
            final Bitmap bitmap = BitmapFileUtils.decodeBitmap(encodedImage);
            HandlerUtils.post(() -> replyBitmapOk(listener, bitmap));
        } else {
            // Any answer without an image key fails, with the full JSON text as the message.
            HandlerUtils.post(() -> replyBitmapError(listener, res));
        }
    }

    private static void replyBitmapOk(ResultCallback<Bitmap> listener, Bitmap bitmap) {
        ResultDispatcher.deliverResult(listener, bitmap);
    }

    private static void replyBitmapError(ResultCallback<Bitmap> listener, JSONObject res) {
        ResultDispatcher.deliverMessage(listener, res.toString());
    }

    private static void replySuccess(ResultCallback<String> listener, JSONObject res) {
        ResultDispatcher.deliverResult(listener, res.toString());
    }

    private static void replyError(ResultCallback<String> listener, JSONObject res) {
        ResultDispatcher.deliverMessage(listener, res.toString());
    }

    private static void replyTimeout(ResultCallback<?> listener) {
        // A timeout is reported as the SDK's NET_TIMEOUT_ERROR JSON text instead of an exception
        // message, so the listener sees the same form as a service error.
        ResultDispatcher.deliverMessage(listener, AipError.NET_TIMEOUT_ERROR.toJsonResult().toString());
    }

    private static void replyNoSuchMethod(ResultCallback<?> listener, NoSuchMethodError e) {
        ResultDispatcher.deliverError(listener, e);
    }

    private static void replyThrowable(ResultCallback<?> listener, Throwable e) {
        ResultDispatcher.deliverError(listener, e);
    }

    /**
     * Every Throwable from the task becomes a failure, Errors included, so no background thread
     * dies silently. A NoSuchMethodError whose text holds a decoded marker is reported as a
     * network timeout, while other NoSuchMethodErrors and all other throwables are reported
     * through their message. The NoSuchMethodError clause has to come first, because Java rejects
     * a subclass catch placed after its superclass. A call made before initialize fails here as a
     * NullPointerException from the null client.
     */
    private static void runAndReply(ThrowingTask task,
                                    ResultCallback<?> listener) {
        try {
            task.execute();
        } catch (final NoSuchMethodError e) {
            e.printStackTrace();
            if (e.toString().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                HandlerUtils.post(() -> replyTimeout(listener));
            } else {
                HandlerUtils.post(() -> replyNoSuchMethod(listener, e));
            }
        } catch (final Throwable e) {
            e.printStackTrace();
            HandlerUtils.post(() -> replyThrowable(listener, e));
        }
    }

    private void runInBackground(ThrowingTask task,
                                 ResultCallback<?> callback) {
        // Each call starts its own unpooled thread, so concurrent requests run in parallel and
        // their results can arrive in a different order from the calls.
        new Thread(() -> runAndReply(task, callback)).start();
    }

    /**
     * Every queue method follows this form: it captures its arguments, hands one fetch to
     * runInBackground, and returns at once. The same listener receives both the fetch's reply and
     * any failure thrown on the way.
     */
    public void queueBodyNum(final String imgFilePath, ResultCallback<String> listener) {
        runInBackground(() -> fetchBodyNum(imgFilePath, listener), listener);
    }

    public void queueGesture(final String imgFilePath, ResultCallback<String> listener) {
        runInBackground(() -> fetchGesture(imgFilePath, listener), listener);
    }

    public void queueBodySeg(final String imgFilePath, ResultCallback<Bitmap> listener) {
        runInBackground(() -> fetchBodySeg(imgFilePath, listener), listener);
    }

    public void queueAdvancedGeneral(final String imgFilePath, ResultCallback<String> listener) {
        runInBackground(() -> fetchAdvancedGeneral(imgFilePath, listener), listener);
    }

    public void queueAnimalDetect(final String imgFilePath, ResultCallback<String> listener) {
        runInBackground(() -> fetchAnimalDetect(imgFilePath, listener), listener);
    }

    public void queuePlantDetect(final String imgFilePath, ResultCallback<String> listener) {
        runInBackground(() -> fetchPlantDetect(imgFilePath, listener), listener);
    }

    public void queueCarDetect(final String content, ResultCallback<String> listener) {
        runInBackground(() -> fetchCarDetect(content, listener), listener);
    }

    public void queueIngredient(final String imgFilePath, ResultCallback<String> listener) {
        runInBackground(() -> fetchIngredient(imgFilePath, listener), listener);
    }

    /**
     * Makes the same ingredient request, with the same empty options, as queueIngredient; the two
     * differ only in name.
     */
    public void queueIngredientAlt(final String imgFilePath, ResultCallback<String> listener) {
        runInBackground(() -> fetchIngredientAlt(imgFilePath, listener), listener);
    }

    public void queueLogoSearch(final String imgFilePath, ResultCallback<String> listener) {
        runInBackground(() -> fetchLogoSearch(imgFilePath, listener), listener);
    }

    public void queueImageQualityEnhance(final String content, ResultCallback<Bitmap> listener) {
        runInBackground(() -> fetchImageQualityEnhance(content, listener), listener);
    }

    public void queueDehaze(final String content, ResultCallback<Bitmap> listener) {
        runInBackground(() -> fetchDehaze(content, listener), listener);
    }

    public void queueBasicGeneral(final String imgFilePath, ResultCallback<String> listener) {
        runInBackground(() -> fetchBasicGeneral(imgFilePath, listener), listener);
    }

    public void queueGeneral(final String imgFilePath, ResultCallback<String> listener) {
        runInBackground(() -> fetchGeneral(imgFilePath, listener), listener);
    }

    public void queueWebImage(final String imgFilePath, ResultCallback<String> listener) {
        runInBackground(() -> fetchWebImage(imgFilePath, listener), listener);
    }

    public void queueMeter(final String imgFilePath, ResultCallback<String> listener) {
        runInBackground(() -> fetchMeter(imgFilePath, listener), listener);
    }

    public void queueEcnet(final String imgFilePath, ResultCallback<String> listener) {
        runInBackground(() -> fetchEcnet(imgFilePath, listener), listener);
    }

    public void queueSelfieAnime(final String content, ResultCallback<Bitmap> listener) {
        runInBackground(() -> fetchSelfieAnime(content, listener), listener);
    }

    public void queueColourize(final String content, ResultCallback<Bitmap> listener) {
        runInBackground(() -> fetchColourize(content, listener), listener);
    }

    public void queueImageDefinitionEnhance(final String content, ResultCallback<Bitmap> listener) {
        runInBackground(() -> fetchImageDefinitionEnhance(content, listener), listener);
    }

    public void queueStretchRestore(final String content, ResultCallback<Bitmap> listener) {
        runInBackground(() -> fetchStretchRestore(content, listener), listener);
    }

    public void queueCurrency(final String content, ResultCallback<String> listener) {
        runInBackground(() -> fetchCurrency(content, listener), listener);
    }

    public void queueLandmark(final String imgFilePath, ResultCallback<String> listener) {
        runInBackground(() -> fetchLandmark(imgFilePath, listener), listener);
    }

    public void queueRedwine(final String content, ResultCallback<String> listener) {
        runInBackground(() -> fetchRedwine(content, listener), listener);
    }

    public void queueContrastEnhance(final String content, ResultCallback<Bitmap> listener) {
        runInBackground(() -> fetchContrastEnhance(content, listener), listener);
    }

    public void queueColorEnhance(final String content, ResultCallback<Bitmap> listener) {
        runInBackground(() -> fetchColorEnhance(content, listener), listener);
    }

    public void queueSkySeg(final String content, ResultCallback<Bitmap> listener) {
        runInBackground(() -> fetchSkySeg(content, listener), listener);
    }

    /**
     * The arguments are reordered: fetchStyleTrans takes the style value first and the image
     * content second.
     */
    public void queueStyleTrans(String content, final String value, ResultCallback<Bitmap> listener) {
        runInBackground(() -> fetchStyleTrans(value, content, listener), listener);
    }

    /**
     * flag and option become two option entries under decoded keys, as the SDK's string map
     * requires.
     */
    public void queueBasicAccurateGeneral(String imgFilePath, final String flag, final String option, ResultCallback<String> listener) {
        runInBackground(() -> fetchBasicAccurateGeneral(flag, option, imgFilePath, listener), listener);
    }

    /**
     * The boolean becomes "true" or "false" through String.valueOf, then the call is delegated, so
     * both entry points send the same request.
     */
    public void queueBasicAccurateGeneralWithFlag(String imgFilePath, boolean flag, final String option, ResultCallback<String> listener) {
        queueBasicAccurateGeneral(imgFilePath, String.valueOf(flag), option, listener);
    }

    /**
     * The three booleans are sent as "true" or "false" strings, and content moves to the last
     * position in the fetch call.
     */
    public void queueDocAnalysis(final String content, final String option, boolean firstFlag, boolean secondFlag, final String extraOption, boolean thirdFlag, ResultCallback<String> listener) {
        runInBackground(() -> fetchDocAnalysis(option, firstFlag, secondFlag, extraOption, thirdFlag, content, listener), listener);
    }


    /**
     * Each fetch runs on the worker thread. It builds a fresh options map (empty unless filled),
     * makes the blocking SDK call, and hands the JSON answer to replyText or replyBitmap. Any
     * exception propagates to runAndReply.
     */
    private void fetchBodyNum(String imgFilePath,
                                  ResultCallback<String> listener) throws Exception {
        final HashMap<String, String> p = new HashMap<>();
        final JSONObject res = imageClient.bodyNumByPath(imgFilePath, p);
        replyText(res, listener);
    }

    private void fetchGesture(String imgFilePath,
                               ResultCallback<String> listener) throws Exception {
        final HashMap<String, String> p = new HashMap<>();
        final JSONObject res = imageClient.gestureByPath(imgFilePath, p);
        replyText(res, listener);
    }

    /**
     * Segmentation answers with an image, so this answer goes to replyBitmap rather than
     * replyText.
     */
    private void fetchBodySeg(String imgFilePath,
                                  ResultCallback<Bitmap> listener) throws Exception {
        final HashMap<String, String> p = new HashMap<>();
        final JSONObject res = imageClient.bodySegByPath(imgFilePath, p);
        replyBitmap(res, listener);
    }

    private void fetchAdvancedGeneral(String imgFilePath,
                                ResultCallback<String> listener) throws Exception {
        final HashMap<String, String> p = new HashMap<>();
        // The classification fetches below all send an empty options map and return text answers
        // through replyText.
        final JSONObject res = classifyClient.advancedGeneral(imgFilePath, p);
        replyText(res, listener);
    }

    private void fetchAnimalDetect(String imgFilePath,
                               ResultCallback<String> listener) throws Exception {
        final HashMap<String, String> p = new HashMap<>();
        final JSONObject res = classifyClient.animalDetect(imgFilePath, p);
        replyText(res, listener);
    }

    private void fetchPlantDetect(String imgFilePath,
                             ResultCallback<String> listener) throws Exception {
        final HashMap<String, String> p = new HashMap<>();
        final JSONObject res = classifyClient.plantDetect(imgFilePath, p);
        replyText(res, listener);
    }

    private void fetchCarDetect(String content, ResultCallback<String> listener) throws Exception {
        final HashMap<String, String> p = new HashMap<>();
        final JSONObject res = classifyClient.carDetect(content, p);
        replyText(res, listener);
    }

    private void fetchIngredient(String imgFilePath,
                              ResultCallback<String> listener) throws Exception {
        final HashMap<String, String> p = new HashMap<>();
        final JSONObject res = classifyClient.ingredient(imgFilePath, p);
        replyText(res, listener);
    }

    private void fetchIngredientAlt(String imgFilePath,
                                 ResultCallback<String> listener) throws Exception {
        final HashMap<String, String> p = new HashMap<>();
        final JSONObject res = classifyClient.ingredient(imgFilePath, p);
        replyText(res, listener);
    }

    private void fetchLogoSearch(String imgFilePath,
                              ResultCallback<String> listener) throws Exception {
        final HashMap<String, String> p = new HashMap<>();
        final JSONObject res = classifyClient.logoSearch(imgFilePath, p);
        replyText(res, listener);
    }

    private void fetchCurrency(String imgFilePath,
                              ResultCallback<String> listener) throws Exception {
        final HashMap<String, String> p = new HashMap<>();
        final JSONObject res = classifyClient.currency(imgFilePath, p);
        replyText(res, listener);
    }

    private void fetchLandmark(String imgFilePath,
                                ResultCallback<String> listener) throws Exception {
        final HashMap<String, String> p = new HashMap<>();
        final JSONObject res = classifyClient.landmark(imgFilePath, p);
        replyText(res, listener);
    }

    private void fetchRedwine(String content, ResultCallback<String> listener) throws Exception {
        final HashMap<String, String> p = new HashMap<>();
        final JSONObject res = classifyClient.redwine(content, p);
        replyText(res, listener);
    }

    /**
     * Every image-processing fetch from here on answers with an image and goes through
     * replyBitmap, which decodes it on this thread.
     */
    private void fetchImageQualityEnhance(String content, ResultCallback<Bitmap> listener) throws Exception {
        final HashMap<String, String> p = new HashMap<>();
        final JSONObject res = imageProcessClient.imageQualityEnhance(content, p);
        replyBitmap(res, listener);
    }

    private void fetchDehaze(String content, ResultCallback<Bitmap> listener) throws Exception {
        final HashMap<String, String> p = new HashMap<>();
        final JSONObject res = imageProcessClient.dehaze(content, p);
        replyBitmap(res, listener);
    }

    private void fetchContrastEnhance(String content, ResultCallback<Bitmap> listener) throws Exception {
        final HashMap<String, String> p = new HashMap<>();
        final JSONObject res = imageProcessClient.contrastEnhance(content, p);
        replyBitmap(res, listener);
    }

    private void fetchColourize(String content, ResultCallback<Bitmap> listener) throws Exception {
        final HashMap<String, String> p = new HashMap<>();
        final JSONObject res = imageProcessClient.colourize(content, p);
        replyBitmap(res, listener);
    }

    private void fetchStretchRestore(String content, ResultCallback<Bitmap> listener) throws Exception {
        final HashMap<String, String> p = new HashMap<>();
        final JSONObject res = imageProcessClient.stretchRestore(content, p);
        replyBitmap(res, listener);
    }

    private void fetchStyleTrans(String value, String content, ResultCallback<Bitmap> listener) throws Exception {
        final HashMap<String, String> p = new HashMap<>();
        // The style value is the only option, stored under a decoded key.
        p.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        final JSONObject res = imageProcessClient.styleTrans(content, p);
        replyBitmap(res, listener);
    }

    private void fetchImageDefinitionEnhance(String content, ResultCallback<Bitmap> listener) throws Exception {
        final HashMap<String, String> p = new HashMap<>();
        final JSONObject res = imageProcessClient.imageDefinitionEnhance(content, p);
        replyBitmap(res, listener);
    }

    private void fetchSkySeg(String content, ResultCallback<Bitmap> listener) throws Exception {
        final HashMap<String, String> p = new HashMap<>();
        final JSONObject res = imageProcessClient.skySeg(content, p);
        replyBitmap(res, listener);
    }

    private void fetchColorEnhance(String content, ResultCallback<Bitmap> listener) throws Exception {
        final HashMap<String, String> p = new HashMap<>();
        final JSONObject res = imageProcessClient.colorEnhance(content, p);
        replyBitmap(res, listener);
    }

    private void fetchSelfieAnime(String content, ResultCallback<Bitmap> listener) throws Exception {
        final HashMap<String, String> p = new HashMap<>();
        // A copy of the empty map is passed, so the SDK receives no options.
        final JSONObject res = imageProcessClient.selfieAnime(content, new HashMap<>(p));
        replyBitmap(res, listener);
    }


    private void fetchBasicGeneral(String content,
                               ResultCallback<String> listener) throws Exception {
        // Two fixed option pairs, keys and values both from decoded strings, go with every basic
        // OCR request.
        final HashMap<String, String> p = new HashMap<>();
        p.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        p.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        final JSONObject res = ocrClient.basicGeneral(content, p);
        replyText(res, listener);
    }

    private void fetchGeneral(String content, ResultCallback<String> listener) throws Exception {
        final HashMap<String, String> p = new HashMap<>();
        final JSONObject res = ocrClient.general(content, p);
        replyText(res, listener);
    }

    private void fetchWebImage(String content, ResultCallback<String> listener) throws Exception {
        final HashMap<String, String> p = new HashMap<>();
        final JSONObject res = ocrClient.webImage(content, p);
        replyText(res, listener);
    }

    private void fetchMeter(String content, ResultCallback<String> listener) throws Exception {
        final HashMap<String, String> p = new HashMap<>();
        final JSONObject res = ocrClient.meter(content, p);
        replyText(res, listener);
    }

    private void fetchBasicAccurateGeneral(final String flag, final String option, String content, ResultCallback<String> listener) throws Exception {
        final HashMap<String, String> p = new HashMap<>();
        // The caller's flag and option are sent as given under two decoded keys, with no check on
        // their content.
        p.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                flag);
        p.put(StringDecoder.decode(new byte[]{}, new byte[]{}), option);
        final JSONObject res = ocrClient.basicAccurateGeneral(content, p);
        replyText(res, listener);
    }


    private void fetchEcnet(String content, ResultCallback<String> listener) throws Exception {
        final HashMap<String, String> p = new HashMap<>();
        // As with selfieAnime, a copy of the empty map is passed, so no options are sent.
        final JSONObject res = nlpClient.ecnet(content, new HashMap<>(p));
        replyText(res, listener);
    }

    private void fetchDocAnalysis(String option, boolean firstFlag, boolean secondFlag, String extraOption, boolean thirdFlag, String content, ResultCallback<String> listener) throws Exception {
        // Five options: the two strings exactly as given and the three booleans in their string
        // forms, each under its own decoded key.
        final HashMap<String, String> p = new HashMap<>();
        p.put(StringDecoder.decode(new byte[]{}, new byte[]{}), option);
        p.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                String.valueOf(firstFlag));
        p.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                String.valueOf(secondFlag));
        p.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extraOption);
        p.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                String.valueOf(thirdFlag));
        final JSONObject res = ocrClient.docAnalysis(content, p);
        replyText(res, listener);
    }

    /**
     * Lets the fetch lambdas throw the checked exceptions of the SDK calls; runAndReply catches
     * them and turns them into failures.
     */
    public interface ThrowingTask {
        void execute() throws Exception;
    }

}
