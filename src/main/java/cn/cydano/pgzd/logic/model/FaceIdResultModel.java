package cn.cydano.pgzd.logic.model;

import java.io.Serializable;

/**
 * Result of the face-id request.
 */
public class FaceIdResultModel implements Serializable {

    private String faceId;

    public String getFaceId() {
        return faceId;
    }
}
