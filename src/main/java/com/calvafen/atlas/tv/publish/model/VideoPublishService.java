/*
 * Declares the Retrofit endpoints for publishing a video. An upload task is created, the file is
 * sent as numbered multipart parts, and the task is then completed, which returns the file's URL,
 * or aborted. A cover image is uploaded separately, and the resulting URLs are posted as a new
 * video.
 */
package com.calvafen.atlas.tv.publish.model;

import com.torlavex.tv.data.CreateUploadTaskEntity;
import com.torlavex.tv.data.UploadImageEntity;
import com.torlavex.tv.data.VideoAddBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

public interface VideoPublishService
{


	/**
	 * The file size goes as a string form field. The response carries the server's file name,
	 * upload id and slice size used for splitting.
	 */
	@FormUrlEncoded
	@POST("/upload/createTask")
	Observable<CreateUploadTaskEntity> createUploadTask(@Field("filename") String filename, @Field("filesize") String filesize);

	@Multipart
	@POST("/upload/uploadPart")
	Observable<Object> uploadVideoPart(@PartMap Map<String,RequestBody> args);

	@FormUrlEncoded
	@POST("/upload/abortTask")
	Observable<Object> cancelUploadTask(@Field("filename") String filename, @Field("uploadid") String uploadid);

	/**
	 * The md5 field is a checksum computed by the caller over all parts. The response's URL
	 * identifies the assembled video.
	 */
	@FormUrlEncoded
	@POST("/upload/completeTask")
	Observable<UploadImageEntity> completeUploadTask(@Field("filename") String filename, @Field("uploadid") String uploadid, @Field("md5") String md5);

	/**
	 * This path has no leading slash, so Retrofit resolves it relative to the base URL's path
	 * instead of the host root.
	 */
	@Multipart
	@POST("upload/uploadImage")
	Observable<UploadImageEntity> uploadImage(@PartMap Map<String,RequestBody> args);

	@FormUrlEncoded
	@POST("/video/add")
	Observable<VideoAddBean> publishVideo(@Field("mp4") String mp4,
                                           @Field("cover") String cover,
                                           @Field("duration") int duration,
                                           @Field("width") int width,
                                           @Field("height") int height,
                                           @Field("point") String point,
                                           @Field("topic") String topic,
                                          @Field("title") String title,
                                           @Field("subtitle") String subtitle,
                                           @Field("iscapture") String iscapture,
                                           @Field("province") String province,
                                           @Field("city") String city);
}
