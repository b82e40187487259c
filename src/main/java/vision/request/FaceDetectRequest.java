/*
 * Holds the image, image type and an optional face-field value for a face detection request, and
 * turns them into a JSONObject where face_field appears only when set.
 */
package vision.request;

import org.json.JSONObject;

public class FaceDetectRequest {
    private String image;       // image data
    private String imageType;  // image type

    // optional param
    private String faceField;

    /**
     * Leaves faceField null, so toJsonObject emits only image and image_type.
     */
    public FaceDetectRequest(String image, String imageType) {
        this.image = image;
        this.imageType = imageType;
        faceField = null;
    }

    public FaceDetectRequest(String image, String imageType, String faceField) {
        this.image = image;
        this.imageType = imageType;
        this.faceField = faceField;
    }

    public String getFaceField() {
        return faceField;
    }

    public String getImage() {
        return image;
    }

    public String getImageType() {
        return imageType;
    }

    public void setFaceField(String faceField) {
        this.faceField = faceField;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }

    /**
     * convert request params to json format.
     */
    public JSONObject toJsonObject() throws org.json.JSONException {
        JSONObject jo = new JSONObject();

        jo.put("image", image);
        jo.put("image_type", imageType);
        // A null faceField, the default from the two-argument constructor, leaves the face_field
        // key out entirely.
        if (faceField != null) {
            jo.put("face_field", faceField);
        }

        return jo;
    }
}
