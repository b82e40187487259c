/*
 * Client for image-analysis HTTP services built on the library's BaseClient, plus two static
 * helpers that decode, scale and gray-convert images. Each byte-array method builds an AipRequest
 * in one fixed order: preOperation, the base64 image field, optional string options, the endpoint
 * URI, postOperation, and then requestServer, whose JSONObject is returned. Each ByPath method
 * reads the file with Util.readFileByBytes and forwards the bytes to its byte-array twin. It turns
 * a read failure into the library's IMAGE_READ_ERROR JSON. The static helpers use no instance
 * state.
 */
package image;

import com.baidu.aip.error.AipError;

import com.baidu.aip.http.AipRequest;
import com.baidu.aip.util.Base64Util;
import com.baidu.aip.util.Util;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import javax.imageio.ImageIO;

import org.json.JSONObject;

public class ImageClassifyClient extends com.baidu.aip.client.BaseClient {

    public ImageClassifyClient( String appId,  String apiKey,  String secretKey) {
        // The credentials go straight to BaseClient, and this class declares no fields of its own.
        super(appId, apiKey, secretKey);
    }

    /**
     * Decodes a base64 image, scales it and saves it as a grayscale JPEG.
     *
     * @param imageBase64
     *            base64 image data
     * @param width
     *            converted width
     * @param height
     *            converted height
     * @param imageSavePath
     *            the path to save image
     * @return whether the image was read and saved
     */
    public static boolean saveResizedImage( String imageBase64,  int width,  int height,  String imageSavePath) {
        // The steps are base64 to bytes, bytes to image, resize to ARGB, copy into a gray image,
        // then write as JPEG. Any IOException along the way is printed and yields false.
        try {
            byte[] decode = Base64Util.decode(imageBase64);
            BufferedImage originalImage = ImageIO.read(new ByteArrayInputStream(decode));
            // ImageIO.read returns null when no installed reader recognizes the bytes, so an
            // unknown format gives false rather than an exception.
            if (originalImage == null) {
                return false;
            }
            BufferedImage resizeImage = ImageClassifyClient.resizeImage(originalImage, width, height);
            // Width and height must be positive, or the BufferedImage constructors throw
            // IllegalArgumentException, which this catch does not handle.
            BufferedImage grayImage = new BufferedImage(width, height, BufferedImage.TYPE_BYTE_GRAY);
            // Copying each pixel with setRGB lets the gray image's color model reduce each ARGB
            // value to a single gray byte. The loop bounds match the resized image, which is
            // exactly width by height.
            for ( int widthIndex = 0; widthIndex < width; widthIndex++) {
                for ( int heightIndex = 0; heightIndex < height; heightIndex++) {
                    grayImage.setRGB(widthIndex, heightIndex, resizeImage.getRGB(widthIndex, heightIndex));
                }
            }
            // ImageIO.write returns false when no writer handles the jpg format, and that false is
            // passed on to the caller.
            return ImageIO.write(grayImage,  "jpg",  new File(imageSavePath));
          
        } catch ( IOException e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * Scales an image to the given size.
     * 
     * @return scaled image
     */
    public static BufferedImage resizeImage( BufferedImage originalImage,  int width,  int height) {
         // getScaledInstance returns a plain Image without pixel access, so it is drawn onto a new
         // ARGB BufferedImage. SCALE_SMOOTH favors smoothness over speed, and the aspect ratio
         // follows whatever width and height the caller passes.
         Image scaledImage = originalImage.getScaledInstance(width, height, Image.SCALE_SMOOTH);
         BufferedImage resizedImage = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
         Graphics2D graphic = resizedImage.createGraphics();
        graphic.drawImage(scaledImage, 0, 0,  null);
        // dispose frees the Graphics2D once drawing is done, and the returned image keeps the
        // drawn pixels.
        graphic.dispose();
        return resizedImage;
    }

    /**
     * 人流量统计
     * 
     * @param image
     *            - 二进制图像数据
     * @param dynamic
     *            - 是否开启动态人数统计
     * @param options
     *            - 可选参数对象，key: value都为string类型
     * @return JSONObject
     */
    public JSONObject bodyTracking( byte[] image,  String dynamic,
             HashMap<String, String> options) {

        // This is the only request method that also sends a dynamic body field, passed through as
        // the caller's string.
        AipRequest requestBuilder = new AipRequest();
        preOperation(requestBuilder);
        // The image bytes travel base64-encoded in the image body field.
        requestBuilder.addBody("image", Base64Util.encode(image));
        requestBuilder.addBody("dynamic", dynamic);
        // When options is null it is skipped; otherwise its string pairs are added to the body
        // after the fixed fields.
        if (options != null) {
            requestBuilder.addBody(options);
        }

        // The endpoint is set before postOperation, the same order that every request method in
        // this class follows.
        requestBuilder.setUri("https://aip.baidubce.com/rest/2.0/image-classify/v1/body_tracking");
        postOperation(requestBuilder);
        
        // The method returns whatever JSONObject requestServer produces and does no result
        // checking of its own.
        return requestServer(requestBuilder);

    }

    /**
     * 驾驶行为识别
     * 
     * @param imagePath
     *            - 二进制图像路径
     * @param options
     *            - 可选参数对象，key: value都为string类型
     * @return JSONObject
     */
    public JSONObject driverBehaviorByPath( String imagePath, HashMap<String, String> options) {
        // A read failure is printed and mapped to the image-read error JSON below, so callers get
        // a JSONObject instead of an IOException.
        try {
            byte[] data = Util.readFileByBytes(imagePath);
            return driverBehavior(data, options);
        } catch ( IOException e1) {
            e1.printStackTrace();
        }
        // This line is reached only when reading the file threw, because the success path returns
        // inside the try.
        return AipError.IMAGE_READ_ERROR.toJsonResult();
    }

    /**
     * 驾驶行为识别
     * 
     * @param image
     *            - 二进制图像数据
     * @param options
     *            - 可选参数对象，key: value都为string类型
     * @return JSONObject
     */
    public JSONObject driverBehavior( byte[] image, HashMap<String, String> options) {

        // The request has the same shape as the other single-image methods, an image plus optional
        // options with no extra fields, sent to the driver-behavior endpoint.
        AipRequest requestBuilder = new AipRequest();
        preOperation(requestBuilder);
        requestBuilder.addBody("image", Base64Util.encode(image));
        if (options != null) {
            requestBuilder.addBody(options);
        }

        requestBuilder.setUri("https://aip.baidubce.com/rest/2.0/image-classify/v1/driver_behavior");
        postOperation(requestBuilder);
        
        return requestServer(requestBuilder);

    }

    /**
     * 静态手势识别
     * 
     * @param imagePath
     *            - 二进制图像路径
     * @param options
     *            - 可选参数对象，key: value都为string类型
     * @return JSONObject
     */
    public JSONObject gestureByPath( String imagePath, HashMap<String, String> options) {
        // This is a path wrapper for gesture; it adds only the file read and its error mapping.
        try {
            byte[] data = Util.readFileByBytes(imagePath);
            return gesture(data, options);
        } catch ( IOException e1) {
            e1.printStackTrace();
        }
        return AipError.IMAGE_READ_ERROR.toJsonResult();
    }

    /**
     * 静态手势识别
     * 
     * @param image
     *            - 二进制图像数据
     * @param options
     *            - 可选参数对象，key: value都为string类型
     * @return JSONObject
     */
    public JSONObject gesture( byte[] image, HashMap<String, String> options) {

        // Only the endpoint URI distinguishes this request from the other single-image methods.
        AipRequest requestBuilder = new AipRequest();
        preOperation(requestBuilder);
        requestBuilder.addBody("image", Base64Util.encode(image));
        if (options != null) {
            requestBuilder.addBody(options);
        }

        requestBuilder.setUri("https://aip.baidubce.com/rest/2.0/image-classify/v1/gesture");
        postOperation(requestBuilder);
        
        return requestServer(requestBuilder);

    }

    /**
     * 手掌检测与关键点识别
     * 
     * @param imagePath
     *            - 二进制图像路径
     * @param options
     *            - 可选参数对象，key: value都为string类型
     * @return JSONObject
     */
    public JSONObject handAnalysisByPath( String imagePath, HashMap<String, String> options) {
        // The file bytes go to handAnalysis unchanged, and the path itself is never sent.
        try {
            byte[] data = Util.readFileByBytes(imagePath);
            return handAnalysis(data, options);
        } catch ( IOException e1) {
            e1.printStackTrace();
        }
        return AipError.IMAGE_READ_ERROR.toJsonResult();
    }

    /**
     * 手掌检测与关键点识别
     * 
     * @param image
     *            - 二进制图像数据
     * @param options
     *            - 可选参数对象，key: value都为string类型
     * @return JSONObject
     */
    public JSONObject handAnalysis( byte[] image, HashMap<String, String> options) {

        // The body is filled between preOperation and postOperation, like the other requests here.
        AipRequest requestBuilder = new AipRequest();
        preOperation(requestBuilder);
        requestBuilder.addBody("image", Base64Util.encode(image));
        if (options != null) {
            requestBuilder.addBody(options);
        }

        requestBuilder.setUri("https://aip.baidubce.com/rest/2.0/image-classify/v1/hand_analysis");
        postOperation(requestBuilder);
        
        return requestServer(requestBuilder);

    }

    /**
     * 人体关键点识别
     * 
     * @param imagePath
     *            - 二进制图像路径
     * @param options
     *            - 可选参数对象，key: value都为string类型
     * @return JSONObject
     */
    public JSONObject bodyAnalysisByPath( String imagePath, HashMap<String, String> options) {
        // Forwards to bodyAnalysis. A failure in Util.readFileByBytes becomes the read-error JSON
        // instead.
        try {
            byte[] data = Util.readFileByBytes(imagePath);
            return bodyAnalysis(data, options);
        } catch ( IOException e1) {
            e1.printStackTrace();
        }
        return AipError.IMAGE_READ_ERROR.toJsonResult();
    }

    /**
     * 人体关键点识别
     * 
     * @param image
     *            - 二进制图像数据
     * @param options
     *            - 可选参数对象，key: value都为string类型
     * @return JSONObject
     */
    public JSONObject bodyAnalysis( byte[] image, HashMap<String, String> options) {

        // The body-analysis request carries only the image and any options.
        AipRequest requestBuilder = new AipRequest();
        preOperation(requestBuilder);
        requestBuilder.addBody("image", Base64Util.encode(image));
        if (options != null) {
            requestBuilder.addBody(options);
        }

        requestBuilder.setUri("https://aip.baidubce.com/rest/2.0/image-classify/v1/body_analysis");
        postOperation(requestBuilder);
        
        return requestServer(requestBuilder);

    }

    /**
     * 人体属性识别
     * 
     * @param imagePath
     *            - 二进制图像路径
     * @param options
     *            - 可选参数对象，key: value都为string类型
     * @return JSONObject
     */
    public JSONObject bodyAttrByPath( String imagePath, HashMap<String, String> options) {
        // Forwards the file bytes to bodyAttr, with the same read-error fallback as the other
        // ByPath methods.
        try {
            byte[] data = Util.readFileByBytes(imagePath);
            return bodyAttr(data, options);
        } catch ( IOException e1) {
            e1.printStackTrace();
        }
        return AipError.IMAGE_READ_ERROR.toJsonResult();
    }

    /**
     * 人体属性识别
     * 
     * @param image
     *            - 二进制图像数据
     * @param options
     *            - 可选参数对象，key: value都为string类型
     * @return JSONObject
     */
    public JSONObject bodyAttr( byte[] image, HashMap<String, String> options) {

        // The body-attribute request carries only the image and any options.
        AipRequest requestBuilder = new AipRequest();
        preOperation(requestBuilder);
        requestBuilder.addBody("image", Base64Util.encode(image));
        if (options != null) {
            requestBuilder.addBody(options);
        }

        requestBuilder.setUri("https://aip.baidubce.com/rest/2.0/image-classify/v1/body_attr");
        postOperation(requestBuilder);
        
        return requestServer(requestBuilder);

    }

    /**
     * 人流量统计
     * 
     * @param imagePath
     *            - 二进制图像路径
     * @param options
     *            - 可选参数对象，key: value都为string类型
     * @return JSONObject
     */
    public JSONObject bodyNumByPath( String imagePath, HashMap<String, String> options) {
        // Forwards the file bytes to bodyNum. Note that bodyNum takes no dynamic argument, unlike
        // bodyTracking.
        try {
            byte[] data = Util.readFileByBytes(imagePath);
            return bodyNum(data, options);
        } catch ( IOException e1) {
            e1.printStackTrace();
        }
        return AipError.IMAGE_READ_ERROR.toJsonResult();
    }

    /**
     * 人流量统计
     * 
     * @param image
     *            - 二进制图像数据
     * @param options
     *            - 可选参数对象，key: value都为string类型
     * @return JSONObject
     */
    public JSONObject bodyNum( byte[] image, HashMap<String, String> options) {

        // The body-count request carries only the image and any options.
        AipRequest requestBuilder = new AipRequest();
        preOperation(requestBuilder);
        requestBuilder.addBody("image", Base64Util.encode(image));
        if (options != null) {
            requestBuilder.addBody(options);
        }

        requestBuilder.setUri("https://aip.baidubce.com/rest/2.0/image-classify/v1/body_num");
        postOperation(requestBuilder);
        
        return requestServer(requestBuilder);

    }

    /**
     * 人像分割-接口描述
     * 
     * @param imagePath
     *            - 二进制图像路径
     * @param options
     *            - 可选参数对象，key: value都为string类型
     * @return JSONObject
     */
    public JSONObject bodySegByPath( String imagePath, HashMap<String, String> options) {
        // Forwards the file bytes to bodySeg, with the same read-error fallback.
        try {
            byte[] data = Util.readFileByBytes(imagePath);
            return bodySeg(data, options);
        } catch ( IOException e1) {
            e1.printStackTrace();
        }
        return AipError.IMAGE_READ_ERROR.toJsonResult();
    }

    /**
     * 人像分割-接口描述
     * 
     * @param image
     *            - 二进制图像数据
     * @param options
     *            - 可选参数对象，key: value都为string类型
     * @return JSONObject
     */
    public JSONObject bodySeg( byte[] image, HashMap<String, String> options) {

        // The segmentation request carries only the image and any options, sent to its own
        // endpoint.
        AipRequest requestBuilder = new AipRequest();
        preOperation(requestBuilder);
        requestBuilder.addBody("image", Base64Util.encode(image));
        if (options != null) {
            requestBuilder.addBody(options);
        }

        requestBuilder.setUri("https://aip.baidubce.com/rest/2.0/image-classify/v1/body_seg");
        postOperation(requestBuilder);
        
        return requestServer(requestBuilder);

    }

    /**
     * 人流量统计
     * 
     * @param imagePath
     *            - 二进制图像路径
     * @param dynamic
     *            - 是否开启动态人数统计
     * @param options
     *            - 可选参数对象，key: value都为string类型
     * @return JSONObject
     */
    public JSONObject bodyTrackingByPath( String imagePath,  String dynamic,
             HashMap<String, String> options) {
        // The dynamic string is passed untouched to bodyTracking along with the file bytes.
        try {
            byte[] data = Util.readFileByBytes(imagePath);
            return bodyTracking(data, dynamic, options);
        } catch ( IOException e1) {
            e1.printStackTrace();
        }
        // This line is reached only after a failed read; the options and dynamic arguments are
        // then never used.
        return AipError.IMAGE_READ_ERROR.toJsonResult();
    }
}
