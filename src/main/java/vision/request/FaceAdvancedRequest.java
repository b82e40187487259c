/*
 * Holds the parameters of an advanced face request and turns them into a JSONObject. Image data
 * and image type are the base fields; face type, quality control and liveness control are
 * optional, stay null until given, and toJsonObject writes only those that are non-null.
 */
package vision.request;

import org.json.JSONObject;

public class FaceAdvancedRequest {
    private String image;       // image data
    private String imageType;   // image type

    // optional param
    private String faceType;        // 人脸的类型
    private String qualityControl;  // 图片质量控制
    private String livenessControl; // 活体检测控制

    /**
     * All optional fields start null, so the JSON holds only image and image_type.
     */
    public FaceAdvancedRequest(String image, String imageType) {
        this.image = image;
        this.imageType = imageType;
        faceType = null;
        qualityControl = null;
        livenessControl = null;
    }

    /**
     * Any optional argument passed as null is left out of the JSON.
     */
    public FaceAdvancedRequest(String image, String imageType, String faceType, String qualityControl, String livenessControl) {
        this.image = image;
        this.imageType = imageType;
        this.faceType = faceType;
        this.qualityControl = qualityControl;
        this.livenessControl = livenessControl;
    }

    public String getFaceType() {
        return faceType;
    }

    public String getImage() {
        return image;
    }

    public String getImageType() {
        return imageType;
    }

    public String getLivenessControl() {
        return livenessControl;
    }

    public String getQualityControl() {
        return qualityControl;
    }

    public void setFaceType(String faceType) {
        this.faceType = faceType;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }

    public void setLivenessControl(String livenessControl) {
        this.livenessControl = livenessControl;
    }

    public void setQualityControl(String qualityControl) {
        this.qualityControl = qualityControl;
    }

    /**
     * convert request params to json format.
     */
    public JSONObject toJsonObject() throws org.json.JSONException {
        JSONObject jo = new JSONObject();

        // The snake_case keys image and image_type are put on every call, whatever the optional
        // fields hold.
        jo.put("image", image);
        jo.put("image_type", imageType);
        // Each optional key is added only when its field is non-null; with only faceType set, the
        // JSON has face_type but no quality_control or liveness_control.
        if (faceType != null) {
            jo.put("face_type", faceType);
        }
        if (qualityControl != null) {
            jo.put("quality_control", qualityControl);
        }
        if (livenessControl != null) {
            jo.put("liveness_control", livenessControl);
        }

        return jo;
    }
}
