/*
 * Performs blocking HTTP requests with HttpURLConnection and returns the response body as a
 * string. It returns null when the request throws or the status is not 200. httpGet uses short
 * timeouts and joins the body's lines with nothing between them. httpPost sends the given
 * parameter string as the body and ends each response line with CRLF. Both print exceptions and
 * swallow them, then close the reader, streams and connection in finally blocks.
 */
package app.support;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import codec.StringDecoder;

public class HttpHelper {
    /**
     * Returns null for a malformed URL, an I/O error or any non-200 response. The 5 second connect
     * and read timeouts apply separately, and the read timeout applies to each blocking read
     * rather than to the whole transfer.
     */
    public static String httpGet(String urlString) {

        HttpURLConnection connection = null;
        InputStream is = null;
        BufferedReader reader = null;
        String result = null;
        try {
            URL url = new URL(urlString);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 设置连接主机超时时间
            connection.setConnectTimeout(5000);
            // 设置从主机读取数据超时时间
            connection.setReadTimeout(5000);
            // 建立连接
            connection.connect();

            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                is = connection.getInputStream();
                reader = new BufferedReader(new InputStreamReader(is, StringDecoder.decode(new byte[]{}, new byte[]{})));
                StringBuffer buffer = new StringBuffer();
                String line;
                // readLine strips line terminators and nothing is appended between lines, so a
                // body "a\nb" comes back as "ab".
                while ((line = reader.readLine())!=null){
                    buffer.append(line);
                }
                result = buffer.toString();
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The reader is closed before the raw stream it wraps, and each close has its own try
            // so one failure does not skip the rest.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        return result;
    }

    /**
     * Unlike httpGet, uses a 15 second connect timeout and a 60 second read timeout, and writes
     * param as the request body. Returns null for any exception or non-200 status.
     */
    public static String httpPost(String uri, String param) {
        HttpURLConnection conn = null;
        OutputStream os = null;
        InputStream is = null;
        BufferedReader reader = null;
        try {
            URL url = new URL(uri);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(60000);
            // setDoOutput must be true before getOutputStream, which otherwise throws.
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setRequestProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            conn.setRequestProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            os = conn.getOutputStream();
            // param is encoded with the platform default charset. getResponseCode below then
            // completes the request and reads the status.
            os.write(param.getBytes());

            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                is = conn.getInputStream();
                reader = new BufferedReader(new InputStreamReader(is, StringDecoder.decode(new byte[]{}, new byte[]{})));
                StringBuffer resultBuffer = new StringBuffer();
                String line;
                while ((line = reader.readLine()) != null) {
                    // Every line gets CRLF appended, so a body "a\nb" becomes "a\r\nb\r\n".
                    resultBuffer.append(line).append("\r\n");
                }
                return resultBuffer.toString();
            }

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Disconnect runs last, after the streams have been closed.
            if (conn != null) {
                conn.disconnect();
            }
        }

        // Reached only on an exception or a non-200 status, since the success path returns inside
        // the try.
        return null;
    }
}
