/*
 * Wraps VideoPublishService for the upload-and-publish flow. It covers creating, cancelling and
 * completing an upload task keyed by a video token, uploading video parts and images as
 * name-to-body maps, and publishing the finished video. Every method forwards to the service and
 * returns its Observable without touching the reply.
 */
package app.publish.model;

import app.net.ApiClient;
import app.net.ApiUrls;

import com.torlavex.tv.data.CreateUploadTaskEntity;
import com.torlavex.tv.data.UploadImageEntity;
import com.torlavex.tv.data.VideoAddBean;
import com.calvafen.atlas.common.base.BaseModel;
import com.calvafen.atlas.tv.publish.model.VideoPublishService;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import java.util.Map;

public class PublishModel extends BaseModel {

    public VideoPublishService publishService;

    public PublishModel() {
        publishService = ApiClient.createService(VideoPublishService.class, ApiUrls.getApiUrl(), true);
    }

    public Observable<Object> cancelUploadTask(String token, String videoToken) {
        return publishService.cancelUploadTask(token, videoToken);
    }

    public Observable<CreateUploadTaskEntity> createUploadTask(String token, String category_id) {
        return publishService.createUploadTask(token, category_id);
    }

    public Observable<UploadImageEntity> completeUploadTask(String token, String videoToken, String cover) {
        return publishService.completeUploadTask(token, videoToken, cover);
    }

    /**
     * Takes the request bodies as a map from name to RequestBody, the same shape uploadImage uses.
     */
    public Observable<Object> uploadVideoPart(Map<String, RequestBody> map) {
        return publishService.uploadVideoPart(map);
    }

    public Observable<UploadImageEntity> uploadImage(Map<String, RequestBody> map) {
        return publishService.uploadImage(map);
    }

    public Observable<VideoAddBean> publishVideo(String token,
                                          String tikcet,
                                          int width,
                                          int height,
                                          String cover,
                                          int duration,
                                          String title,
                                          String tags,
                                          String location,
                                          String category_id,
                                          String meta) {

        // The service takes its arguments in a different order: duration moves ahead of width and
        // height, and the fixed string "N" is inserted between location and category_id. For
        // example, publishVideo(t, k, 720, 1280, c, 15, ...) calls publishVideo(t, k, 15, 720,
        // 1280, c, ...).
        return publishService.publishVideo(token, tikcet, duration, width, height, cover, title, tags, location, "N", category_id, meta);
    }
}
