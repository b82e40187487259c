/*
 * Sends a bitmap to a remote text-recognition service over HttpURLConnection and turns the JSON
 * reply into either word boxes or one block of text. A session cookie is the shared state:
 * loadToken fetches a page, collects the values of one response header into the static cookie
 * field and saves them in SPUtils, and postForm attaches that cookie to every form POST.
 * detectWords and recognizeText both PNG-encode the image, Base64 it, URL-encode it into a form
 * template and post it. When the reply does not parse, they reload the cookie. Box coordinates are
 * rescaled by scaleToScreen using a percentage kept in SPUtils.
 */
package com.belnofen.ai.tools.ocr;

import android.graphics.Bitmap;
import android.util.Base64;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.EncryptUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import codec.StringDecoder;
import timber.log.Timber;

/*OCR Fetch单例类*/
public class OcrApiClient {

    /**
     * Created on the first getInstance call and returned after that; the instance has no fields of
     * its own because all state here is static.
     */
    private static OcrApiClient instance = null;
    /**
     * Session cookie shared by every call; while it is empty, detectWords and recognizeText call
     * loadToken first, and recognizeText tries the SPUtils copy before that.
     */
    public static String cookie = "";

    /**
     * Makes one request with a 10 s connect timeout and returns the whole body, decoded with the
     * platform default charset. It returns an empty string when the status is not 200 or when any
     * I/O error occurs. When cookieList is non-null, every value of one response header is
     * appended to it, so the caller gets them back through the list.
     */
    public static synchronized String fetch(String path, List<String> cookieList) {
        try {
            URL url = new URL(path);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            connection.setRequestProperty(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            connection.setDoInput(true);
            connection.setConnectTimeout(10000);
            // For 4xx and 5xx statuses HttpURLConnection throws IOException here, so those replies
            // land in the catch below and yield an empty string.
            InputStream is = connection.getInputStream();

            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {


                if (null != cookieList) {
                    //响应头对应的Map集合
                    Map<String, List<String>> headerMap = connection.getHeaderFields();
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    headerMap.toString();
                    // A missing header gives null and leaves cookieList unchanged.
                    List<String> header = headerMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}));

                    if (null != header) {
                        cookieList.addAll(header);
                    }

                }
                ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int len = 0;
                while ((len = is.read(buffer)) > 0) {
                    outStream.write(buffer, 0, len);
                }
                return new String(outStream.toByteArray());


            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";

    }

    public static OcrApiClient getInstance() {
        if (instance == null) {
            instance = new OcrApiClient();
        }
        return instance;
    }

    /**
     * Reads the whole file in 1024-byte chunks, and try-with-resources closes the stream. A
     * missing or unreadable file gives an empty array rather than null, so a caller cannot tell it
     * apart from an empty file.
     */
    public static byte[] readFileBytes(File file) {
        try (FileInputStream fis = new FileInputStream(file)) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] b = new byte[1024];
            int length;
            while ((length = fis.read(b)) != -1) {
                bos.write(b, 0, length);
            }
            return bos.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new byte[0];
    }


    /**
     * Reads one byte at a time until end of stream, then decodes the bytes with the charset named
     * by StringDecoder.decode. On an I/O failure it returns an empty string. Closing the stream is
     * left to the caller.
     */
    public static String readStream(InputStream is) {
        try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            int i;
            while ((i = is.read()) != -1) {
                bo.write(i);
            }
            // An unsupported charset name throws UnsupportedEncodingException, which is an
            // IOException and is caught below.
            return new String(bo.toByteArray(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /*获取Cookie函数*/
    private void loadToken() {
        // A fresh list ensures that only this response's header values are captured.
        List<String> cookieList = new ArrayList<String>();
        OcrApiClient.fetch(StringDecoder.decode(new byte[]{}, new byte[]{}), cookieList);
        // A two-item list prints as "[x=1, y=2]". One substring is replaced, and then substring(1,
        // length - 1) drops the first and last characters, which are the brackets unless the
        // replace changed them.
        OcrApiClient.cookie = cookieList.toString().replace(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        cookie = cookie.substring(1, cookie.length() - 1);
        // recognizeText reads this saved copy back when the static field is empty, so the cookie
        // outlives the process.
        SPUtils.getInstance().put(StringDecoder.decode(new byte[]{}, new byte[]{})
                , cookie);
        StringDecoder.decode(new byte[]{}, new byte[]{});
        new StringBuilder().append(cookie).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes form as the request body. It returns the reply through readStream on status 200;
     * otherwise, or on any exception, it prints the error and returns an empty string.
     */
    public static String postForm(String path, String form) {
        try {
            URL url = new URL(path);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            connection.setRequestProperty(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            connection.setRequestProperty(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            connection.setRequestProperty(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            connection.setRequestProperty(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            connection.setRequestProperty(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // This header value joins a fixed prefix, the MD5 hex of the current time in
            // milliseconds, a separator and the static cookie. It changes on every call and
            // carries whatever loadToken last stored, so loadToken must run before it.
            connection.setRequestProperty(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + EncryptUtils.encryptMD5ToString("" + System.currentTimeMillis())
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + cookie);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            connection.setRequestProperty(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            connection.setRequestProperty(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The length comes from form.getBytes(), the same default-charset encoding that is
            // written below, so the declared length matches the body.
            connection.setRequestProperty(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    form.getBytes().length + "");
            connection.setRequestProperty(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setUseCaches(false);

            OutputStream outputStream = connection.getOutputStream();
            outputStream.write(form.getBytes());
            outputStream.flush();


            // getResponseCode blocks until the status line of the reply arrives.
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                return readStream(connection.getInputStream());
            }

        } catch (Exception e) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + e.toString());
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Returns one WordResult per recognized item, with its box passed through scaleToScreen. It
     * returns null for a null, recycled or zero-sized bitmap and after a reply that fails to
     * parse. Unlike recognizeText, it calls loadToken straight away when the cookie is empty and
     * does not check SPUtils.
     */
    public OcrCallback.WordResult[] detectWords(Bitmap image) {
        if (image != null && !image.isRecycled() && image.getWidth() > 0 && image.getHeight() > 0) {
            if (cookie.equals("")) {
                loadToken();
            }
            String form = StringDecoder.decode(new byte[]{}, new byte[]{});
            // PNG is lossless, so the quality of 100 has no effect. NO_WRAP keeps line breaks out
            // of the Base64 text, and URLEncoder then escapes the '+', '/' and '=' that Base64
            // uses, so the value survives form decoding.
            String base64 = StringDecoder.decode(new byte[]{}, new byte[]{})
                    + Base64.encodeToString(ConvertUtils.bitmap2Bytes(image, Bitmap.CompressFormat.PNG, 100), Base64.NO_WRAP);
            String encodedImage = URLEncoder.encode(base64);
            // The encoded image replaces a placeholder in the form template.
            form = form.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), encodedImage);
            try {
                String url = StringDecoder.decode(new byte[]{}, new byte[]{});
                // postForm returns an empty string on failure, and parsing it throws
                // JSONException, so transport errors also reach the catch below.
                JSONObject response = new JSONObject(postForm(url, form));
                response = response.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The loop bound comes from this field, not from the array length; if count is
                // larger than the array, getJSONObject(i) throws JSONException, which is handled
                // like any parse failure.
                int count = response.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));

                OcrCallback.WordResult[] words = new OcrCallback.WordResult[count];
                for (int i = 0; i < count; i++) {
                    JSONObject result = response.getJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .getJSONObject(i);
                    JSONObject rect = result.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    OcrCallback.WordResult rs = new OcrCallback.WordResult();
                    rs.left = scaleToScreen(rect.getInt(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    rs.top = scaleToScreen(rect.getInt(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    rs.width = scaleToScreen(rect.getInt(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    rs.height = scaleToScreen(rect.getInt(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    rs.text = result.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    words[i] = rs;
                }
                return words;
            } catch (JSONException e) {
                e.printStackTrace();
                // Fetches a new cookie for the next call; this call still returns null.
                loadToken();
                return null;
            }
        } else {
            return null;
        }

    }


    /**
     * Joins the text of every item, each preceded by a newline, so items "ab" and "cd" give
     * "\nab\ncd", and a count of 0 gives an empty string. It returns null only for an unusable
     * bitmap. After a parse failure it reloads the cookie and returns a fixed message instead.
     */
    public String recognizeText(Bitmap image) {
        if (image != null && !image.isRecycled() && image.getWidth() > 0 && image.getHeight() > 0) {
            if (cookie.equals("")) {
                // The assignment inside the condition restores the static cookie from SPUtils, and
                // a new cookie is fetched only if that copy is empty too.
                if ((cookie = SPUtils.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{})
                )).equals("")) {
                    loadToken();
                }
            }

            String form = StringDecoder.decode(new byte[]{}, new byte[]{});

            String base64 = StringDecoder.decode(new byte[]{}, new byte[]{})
                    + Base64.encodeToString(ConvertUtils.bitmap2Bytes(image, Bitmap.CompressFormat.PNG, 100), Base64.NO_WRAP);
            String encodedImage = URLEncoder.encode(base64);

            form = form.replace(StringDecoder.decode(new byte[]{}, new byte[]{})
                    , encodedImage);
            try {
                String result = postForm(StringDecoder.decode(new byte[]{}, new byte[]{}), form);
                Timber.d(StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                JSONObject response = new JSONObject(result);
                response = response
                        .getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                int count = response.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                JSONArray resultArray = response
                        .getJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String content = "";
                for (int i = 0; i < count; i++) {
                    JSONObject resultItem = resultArray.getJSONObject(i);
                    content = content + '\n' + resultItem.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return content;
            } catch (JSONException e) {
                e.printStackTrace();
                loadToken();
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else {
            return null;
        }

    }

    /**
     * Computes input * 100 / p, where p is an int from a package-specific SPUtils file that
     * defaults to 80. With the default, 40 becomes (int)(40 * 1.25) = 50, and the cast truncates
     * toward zero. If p is 0, the factor is infinite, and any positive input casts to
     * Integer.MAX_VALUE.
     */
    public int scaleToScreen(int input) {
        return (int) (input * (100f / SPUtils.getInstance(Utils.getApp().getPackageName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 80)));
    }

}
