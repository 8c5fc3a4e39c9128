/*
 * Publishes a chosen video through a chain of steps. It takes a cover image, uploads the cover or
 * falls back to the user's avatar, and opens a server upload task. It then splits the video into
 * slice-sized part files, sends them paced and retried, completes the task with a combined MD5,
 * and finally posts the video's metadata. Each step starts the next from its success callback, so
 * startUpload is the entry point and shared fields such as fileName, uploadId, sliceSize, fileMd5,
 * the queues and counters are filled in that order. Once the task exists, failures end in
 * cancelUpload, which clears the loading flag set by startUpload.
 */
package com.calvafen.atlas.tv.publish.viewmodel;

import android.app.Application;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.calvafen.atlas.common.binding.command.ImageSource;
import com.calvafen.atlas.common.bus.CallMessageEvent;
import app.net.BaseEntityObserver;
import app.net.ClientInfo;
import app.net.ProgressRequestBody;
import app.publish.model.PublishModel;
import app.util.DirectoryHelper;
import app.util.SuggestionCache;
import app.util.UserSession;
import app.util.VideoFileManager;

import com.torlavex.tv.data.CreateUploadTaskEntity;
import com.torlavex.tv.data.PartVideoUploadBean;
import com.torlavex.tv.data.UploadImageEntity;
import com.torlavex.tv.data.VideoAddBean;
import com.calvafen.atlas.common.base.BaseApplication;
import com.calvafen.atlas.common.base.BaseViewModel;
import com.calvafen.atlas.common.event.SingleLiveEvent;
import com.calvafen.atlas.common.utils.FileUtils;
import com.calvafen.atlas.common.utils.Logger;
import com.calvafen.atlas.common.utils.MD5;
import com.calvafen.atlas.common.utils.RxUtils;
import com.calvafen.atlas.common.utils.StringUtils;
import com.calvafen.atlas.common.utils.ToastUtils;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.app.TitanApplication;
import com.calvafen.atlas.tv.po.event.POPublishComplete;
import com.calvafen.atlas.tv.publish.widget.po.ImageItem;
import com.calvafen.atlas.tv.samecity.activity.ChangeProvincesActivity;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;

public class PublishViewModel extends BaseViewModel<PublishModel> {
    private static final String TAG = "PublishViewModel";
    public ClientInfo info;
    public String userLocation;
    public String userId;
    public String title;
    public int width;
    public int height;
    public String coverPath;
    public String coverUrl;
    public String description;
    public String location;
    public int category;
    public ImageItem selectedImage;
    public String cacheRegin;
    public String channel;
    /**
     * Default slice of 204800 bytes (200 KiB); createUploadTask replaces it with the server's
     * slicesize before any part is read.
     */
    public int sliceSize = 1024*200;
    /**
     * Shared with createPartFile, which uses the current value as the part file suffix, so it is
     * read there before uploadParts increments it; numbering starts at 1.
     */
    public int partIndex;
    public String fileName;
    public String uploadId;
    /**
     * Parts still failed after a round; the last callback of a round points it at retryParts, and
     * checkUploadResult treats an empty queue as success.
     */
    public BlockingQueue<PartVideoUploadBean> pendingParts;
    /**
     * Recreated at the start of each round to collect the parts whose request failed in that
     * round.
     */
    public BlockingQueue<PartVideoUploadBean> retryParts;
    public BlockingQueue<PartVideoUploadBean> partList;
    /**
     * Counts answered requests, success or error, in the current round; the round ends when it
     * equals that round's part count.
     */
    public int completedParts;
    public String partDir = "";
    public int retryTimes;
    public long fileSize;
    /**
     * Concatenation of each part's MD5 string in part order; uploadCover hashes this string again
     * to form the checksum sent on completion.
     */
    public String fileMd5 = "";
    /**
     * Time of the last part request, used to keep requests more than 200 ms apart, also across
     * retry rounds.
     */
    public long lastUploadTime;
    //视频所在省份
    public MutableLiveData<String> regionName = new MutableLiveData<>("广东");
    public SingleLiveEvent<String> coverEvent = new SingleLiveEvent();
    public MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    public ProgressRequestBody.ProgressListener uploadProgressListener;
    /**
     * Base cover folder; uploadCoverFromImage narrows it to a sub-folder named after the selected
     * video.
     */
    public String coverDir = VideoFileManager.getInstance().getVideoSavePath() + File.separator + "imagecover" + File.separator;

    /**
     * The province picker is blocked while an upload runs, since cacheRegin is sent with the final
     * publish request.
     */
    public ImageSource<View> regionClickListener = new ImageSource<>(view -> {
        if (loading.getValue()){
            ToastUtils.showToast(R.string.channel_uploading_desc);
        }else {
            startActivity(ChangeProvincesActivity.class, ChangeProvincesActivity.createIntent(212), null);
        }
    });

    public PublishViewModel(Application application) {
        super(application,null,true);
        model = new PublishModel();
        info = TitanApplication.getInstance().getChannelHelper();
        // Builds "latitude,longitude" with "0" for a missing value, e.g. a null latitude and
        // longitude "113.2" give "0,113.2".
        String latitudeStr = (info.getLatitude() == null ? "0" : info.getLatitude())
                + "," +
                (info.getLongitude() != null ? info.getLongitude() : "0");
        userLocation = latitudeStr;
        userId = info.getExtra();
        channel = info.channel;
        cacheRegin = UserSession.getInstance().getProvince();
        if (!TextUtils.isEmpty(cacheRegin)){
            regionName.setValue(cacheRegin);
        }
        Logger.e(TAG, "cache_regin: " + UserSession.getInstance().getRegion());
        // Forwards each part's progress, keyed by the part number set in buildPartParams, to
        // updateProgress.
        uploadProgressListener = new ProgressRequestBody.ProgressListener() {
            @Override
            public void onProgress(int id, long current, long total) {
                updateProgress(id,current);
            }
        };
    }

    @Override
    public void onEventMainThread(CallMessageEvent event) {
        super.onEventMainThread(event);
        switch (event.getCode()){
            // Event 926 carries the newly chosen province as a String; it becomes both the
            // displayed region and the cacheRegin sent when publishing.
            case 926:{
                cacheRegin = (String) event.getData();
                regionName.setValue(cacheRegin);
                break;
            }
        }
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    /**
     * Picking a video immediately starts the background cover lookup.
     */
    public void setSelectedImage(ImageItem image){
        this.selectedImage = image;
        uploadCoverFromImage();
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * A cover chosen elsewhere replaces the extracted one and is announced through the same event.
     */
    public void setCoverPath(String path){
        coverPath = path;
        coverEvent.setValue(coverPath);
    }

    /***
     * 从视频中提取缩略图作为封面
     */
    public final void uploadCoverFromImage() {
        if (selectedImage == null) return;
        File file = new File(selectedImage.path);
        String name = file.getName();
        // Cuts the name at its first dot, e.g. "clip.final.mp4" gives "clip", so each video gets
        // its own folder under imagecover.
        if (name.contains(".")){
            name = name.substring(0,name.indexOf("."));
        }
        coverDir = VideoFileManager.getInstance().getVideoSavePath() + File.separator + "imagecover" + File.separator + name + File.separator;
        new AsyncTask<Void,Void,String> (){

            @Override
            public String doInBackground(Void... voids) {
                // The cache is asked for items for this video and coverDir; the first item, if
                // any, is taken as the cover path, otherwise null.
                SuggestionCache.getInstance().fetchSuggestions(selectedImage.path,coverDir);
                List<String> cacheCover = SuggestionCache.getInstance().getItems();
                if (cacheCover != null && cacheCover.size() > 0) {
                    return cacheCover.get(0);
                }
                return null;
            }

            @Override
            public void onPostExecute(String path) {
                super.onPostExecute(path);
                // Runs on the main thread after the background work; a null path here later makes
                // startUpload fall back to the avatar.
                coverPath = path;
                coverEvent.setValue(path);
            }
        }.execute();
    }


    public SingleLiveEvent<String> getCoverEvent() {
        return coverEvent;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    /***
     * 没有封面地址时先上传封面，再创建上传任务
     */
    public void startUpload(){
        loading.setValue(true);
        // Reset so each publish attempt gets the full five retry rounds.
        retryTimes = 0;
        // An already known cover URL skips the cover upload step.
        if (StringUtils.isEmpty(coverUrl)) {
            // No frame could be taken (coverPath null): uploadCoverFile falls back to the avatar.
            File file = new File(coverPath == null ? "" : coverPath);
            uploadCoverFile(file);
        }else {
            createUploadTask();
        }
    }

    /***
     * 创建一个上传任务
     */
    public final void createUploadTask() {
        if (selectedImage == null) return;
        File selectedFile = new File(selectedImage.path);
        String name = selectedFile.getName();
        if (StringUtils.isEmpty(name)){
            int end = selectedImage.path.lastIndexOf(File.separator);
            name = selectedImage.path.substring(end + 1,selectedImage.path.length());
        }
        // Size sent when creating the task; File.length returns 0 for a missing file.
        fileSize = selectedFile.length();
        Observable observable = model.createUploadTask(name,String.valueOf(fileSize)).compose(RxUtils.applySchedulers());
        BaseEntityObserver<CreateUploadTaskEntity> baseEntityObserver = new BaseEntityObserver<CreateUploadTaskEntity>(){

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showToast(BaseApplication.getContext().getString(R.string.error_create_task,e.getMessage()));
                loading.setValue(false);
            }

            @Override
            public void onSuccess(CreateUploadTaskEntity entity) {
                if (entity == null)return;
                // The server's file name, upload id and slice size are stored before uploadParts,
                // because every part request and part file name depends on them; fileMd5 is reset
                // so checksums from an earlier attempt are not mixed in.
                fileName = entity.getFilename();
                uploadId = entity.getUploadid();
                pendingParts = new LinkedBlockingDeque<>();
                fileMd5 = "";
                sliceSize = entity.getSlicesize();
                uploadParts();
            }
        };
        observable.subscribe(baseEntityObserver);
        addSubscribe((Disposable) baseEntityObserver);
    }

    /**
     * 分块上传
     * 1.将视频拆分为多段，产成临时文件
     */
    public final void uploadParts() {
        new AsyncTask<Void,Void,Boolean>(){

            @Override
            public void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            public Boolean doInBackground(Void... voids) {
                partList = new LinkedBlockingDeque<>();
                InputStream inputStream = null;
                boolean result = false;
                try {
                    // One buffer serves every slice; this works because createPartFile writes the
                    // bytes to disk before the next read overwrites them. E.g. a 500000-byte file
                    // with 204800-byte slices gives parts 1 and 2 of 204800 bytes and part 3 of
                    // 90400.
                    byte[] readBuffer = new byte[sliceSize];
                    partIndex = 1;
                    File file = new File(selectedImage.path);
                    inputStream = new FileInputStream(file);
                    int readLen = -1;
                    while ((readLen = inputStream.read(readBuffer)) != -1) {
                        // A zero-length read produces no part.
                        if (readLen == 0){
                            continue;
                        }
                        PartVideoUploadBean uploadBean = new PartVideoUploadBean();
                        uploadBean.filename = fileName;
                        uploadBean.uploadid = uploadId;
                        uploadBean.partnumber = partIndex;
                        uploadBean.partLength = readLen;
                        File partFile = createPartFile(readBuffer,readLen);
                        uploadBean.file = partFile;
                        uploadBean.md5 = MD5.calculateMD5(partFile);
                        partIndex++;
                        fileMd5 += uploadBean.md5;
                        partList.add(uploadBean);
                    }
                    // The first round is sent from this background thread because uploadPartQueue
                    // waits in a loop; result only says splitting finished, not that parts were
                    // accepted.
                    uploadPartQueue(partList);
                    result = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    clearPartFiles();
                    cancelUpload();
                }finally {
                    try {
                        if (inputStream != null){
                            inputStream.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        clearPartFiles();
                        cancelUpload();
                        result = false;
                    }
                }
                return result;
            }

            @Override
            public void onPostExecute(Boolean success) {
                super.onPostExecute(success);
            }
        }.execute();
    }

    /***
     * 将视频分段
     */
    public final File createPartFile(byte[] partBytes,int partLen) {
        File file = null;
        //文件名中的分隔符会被当做多级目录，这里要替换掉
        String filename = fileName;
        // E.g. fileName "v/a.mp4" at partIndex 3 yields the part file "v_a.mp43".
        if (filename.contains(File.separator)){
            filename = filename.replace(File.separator,"_");
        }
        // Setting partDir here is what lets clearPartFiles find the folder; before the first part
        // is written it stays empty and clearPartFiles does nothing.
        DirectoryHelper.ensureDirectory(partDir = VideoFileManager.getInstance().getVideoSavePath() + File.separator + "upload_part" + File.separator);

        file = new File(partDir + filename + partIndex);
        FileOutputStream fos = null;
        try {
            file.createNewFile();
            fos = new FileOutputStream(file);
            fos.write(partBytes,0,partLen);
            fos.flush();
        } catch (IOException e) {
            Logger.e(TAG,e.toString());
            // Rethrown unchecked so the failure leaves the read loop and reaches the catch in
            // uploadParts.
            throw new IllegalStateException(e);
        }finally {
            try {
                if (fos != null){
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                Logger.e(TAG,e.toString());
            }
        }
        return file;
    }

    /***
     * 上传进度
     */
    public final void updateProgress(int partNo, long size){
        // Progress only: completion is decided once every part has answered (checkUploadResult).
        Logger.d(TAG, "part " + partNo + " sent " + size);
    }

    /***
     * 上传临时文件
     */
    public final void uploadPartQueue(BlockingQueue<PartVideoUploadBean> partQueue) {
        // A fresh queue per round; checkUploadResult passes the previous one in as partQueue, so
        // the round never adds to the queue it drains.
        retryParts = new LinkedBlockingDeque<>();
        completedParts = 0;
        // Fixed before polling drains the queue, so counting answers against it tells when the
        // round is over.
        final int total = partQueue.size();
        // An empty round is treated as failure and cancels the task.
        if (total == 0){
            cancelUpload();
            return;
        }
        // Busy-waits on the calling thread, sending one part whenever more than 200 ms passed
        // since the last send, so it must run off the main thread; e.g. 10 parts take about 1.8
        // seconds to dispatch.
        while (!partQueue.isEmpty()) {
            long now = System.currentTimeMillis();
            if (now - lastUploadTime > 200){
                PartVideoUploadBean poll = partQueue.poll();
                if (poll == null) return;
                lastUploadTime = System.currentTimeMillis();
                Observable observable = model.uploadVideoPart(buildPartParams(poll)).compose(RxUtils.applySchedulers());
                BaseEntityObserver<Object> baseEntityObserver = new BaseEntityObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        // Success and error both count; the callback that brings the count to
                        // total ends the round and hands the failures to pendingParts.
                        completedParts++;
                        Logger.e(TAG,"part upload success current complete num: " + completedParts + " total_num: " + partQueue.size());
                        if (completedParts == total){
                            pendingParts = retryParts;
                            checkUploadResult();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        completedParts++;
                        Logger.e(TAG,"part upload failed current complete num: " + completedParts + " total_num: " + partQueue.size());
                        // The failed bean keeps its part file, number and MD5, so a retry resends
                        // the same bytes.
                        retryParts.add(poll);
                        if (completedParts == total){
                            pendingParts = retryParts;
                            checkUploadResult();
                        }
                    }
                };
                observable.subscribe(baseEntityObserver);
                addSubscribe((Disposable) baseEntityObserver);
            }
        }
    }


    /***
     * 当所有的分块文件都上传完之后，验证是否全部已经上完，
     * 成功-->请求完成上传
     * 有失败的分块--> 再次尝试若干次，仍失败则取消整个任务
     */
    public final void checkUploadResult() {
        // An empty pendingParts means every part was accepted: part files and the cover folder are
        // removed and completion is requested.
        if (pendingParts != null && pendingParts.size() == 0){
            Logger.e(TAG,"upload success");
            clearPartFiles();
            uploadCover();
        }else {
            Logger.e(TAG,"upload failed retryTimes: "+ retryTimes);
            // Allows five retry rounds after the first, each resending only the failed parts; with
            // retryTimes 0 to 4 a retry starts, at 5 files are cleared and the task is cancelled.
            if (retryTimes < 5){
                Logger.e(TAG,"upload failed retryTimes: "+ retryTimes + " retry partlist size: " + pendingParts.size());
                retryTimes++;
                final BlockingQueue<PartVideoUploadBean> retryQueue = pendingParts;
                // The retry round runs on the shared pool so its pacing loop stays off the
                // callback thread.
                AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> uploadPartQueue(retryQueue));
            }else {
                Logger.e(TAG,"upload failed retryTimes: "+ retryTimes + "abortTask");
                clearPartFiles();
                cancelUpload();
            }
        }
    }

    /***
     * 上传分块视频之后，需要通知服务器合并视频文件
     */
    public final void uploadCover() {
        // The final checksum is the MD5 of the concatenated part MD5 strings, not of the file
        // bytes, so it depends on part order.
        String md5 = MD5.stringToMD5(fileMd5);
        Observable observable = model.completeUploadTask(fileName,uploadId,md5).compose(RxUtils.applySchedulers());
        BaseEntityObserver<UploadImageEntity> baseEntityObserver = new BaseEntityObserver<UploadImageEntity>() {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                cancelUpload();
            }

            @Override
            public void onSuccess(UploadImageEntity uploadImageEntity) {
                // The returned url goes into title, which submitVideo passes as the first argument
                // to publishVideo.
                title = uploadImageEntity.getUrl();
                submitVideo();
            }
        };
        observable.subscribe(baseEntityObserver);
        addSubscribe((Disposable) baseEntityObserver);
    }

    /***
     * 上传一张封面，成功后创建上传任务
     */
    public final void uploadCoverFile(File coverFile) {
        // A missing file, including the empty path from startUpload, makes the user's avatar URL
        // the cover and goes straight to task creation.
        if (!coverFile.exists()){
            coverUrl = UserSession.getInstance().getUser().getAvatar();
            createUploadTask();
            return;
        }
        Map<String, RequestBody> params = new HashMap<>();
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), coverFile);
        // The key embeds a filename into the part's Content-Disposition header so the cover is
        // sent as a file part; "kind" marks it as a cover.
        params.put("file\";filename=\"" + coverFile.getName(), requestBody);
        params.put("kind",RequestBody.create(null,"cover"));
        Observable httpResponseObservable = model.uploadImage(params).compose(RxUtils.applySchedulers());
        BaseEntityObserver<UploadImageEntity> uploadImageEntityBaseEntityObserver = new BaseEntityObserver<UploadImageEntity>() {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                ToastUtils.showToast(R.string.channel_upload_error_message);
                // This fails before any upload task exists, so only the loading flag is cleared.
                loading.setValue(false);
            }

            @Override
            public void onSuccess(UploadImageEntity uploadImageEntity) {
                coverUrl = uploadImageEntity.getUrl();
                createUploadTask();
            }
        };
        httpResponseObservable.subscribe(uploadImageEntityBaseEntityObserver);
        addSubscribe((Disposable) uploadImageEntityBaseEntityObserver);
    }

    /**
     * 组装参数
     */
    public Map<String, RequestBody> buildPartParams(PartVideoUploadBean uploadBean) {
        Map<String, RequestBody> params = new HashMap<>();
        // The progress id is the part number, which updateProgress receives as partNo; each part
        // also carries its filename, upload id, number and own MD5.
        ProgressRequestBody requestBody = new ProgressRequestBody(uploadBean.file,MediaType.parse("multipart/form-data"),uploadProgressListener);
        requestBody.setProgressId(uploadBean.partnumber);
        params.put("file\";filename=\"" + uploadBean.file.getName(), requestBody);
        params.put("filename",RequestBody.create(null,uploadBean.filename));
        params.put("uploadid",RequestBody.create(null,uploadId));
        params.put("partnumber",RequestBody.create(null,String.valueOf(uploadBean.partnumber)));
        params.put("md5",RequestBody.create(null,uploadBean.md5));
        return params;
    }

    /***
     * 删除文件夹上传中生成的所有文件
     */
    public final void clearPartFiles(){
        // Deletes every plain file in upload_part, including leftovers from earlier uploads, then
        // the cover folder.
        if (TextUtils.isEmpty(partDir)){
            return;
        }
        File dirPathFile = new File(partDir);
        File [] childrenFileArray = dirPathFile.listFiles();
        for (int i = 0;i < childrenFileArray.length;i++){
            if(childrenFileArray[i].isFile()){
                childrenFileArray [i].delete();
            }
        }
        deleteTempFiles();
    }

    /***
     * 视频上传失败之后，需要将服务器视频清理掉
     */
    public final void cancelUpload(){
        // Asks the server to drop the task by file name and upload id; either outcome ends loading
        // with the same error toast.
        Observable observable = model.cancelUploadTask(fileName,uploadId).compose(RxUtils.applySchedulers());
        BaseEntityObserver<Object> baseEntityObserver = new BaseEntityObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                loading.setValue(false);
                ToastUtils.showToast(R.string.channel_upload_error_message);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loading.setValue(false);
                ToastUtils.showToast(R.string.channel_upload_error_message);
            }
        };
        observable.subscribe(baseEntityObserver);
        addSubscribe((Disposable) baseEntityObserver);
    }

    /***
     * 删除封面所在的临时目录
     */
    public void deleteTempFiles(){
        // Removes the whole folder holding the cover, which for an extracted cover is the
        // per-video imagecover sub-folder.
        if (StringUtils.isNotEmpty(coverPath)){
            File coverFiles = new File(coverPath);
            String dir = coverFiles.getParent();
            FileUtils.deleteDir(dir);
        }
    }

    /***
     * 提交视频
     */
    public final void submitVideo() {
        // Sends title (the completed file's URL), cover URL, size, coordinates, category, texts,
        // channel, province and user id in one request.
        Observable observable =  model.publishVideo(title,
                coverUrl,
                width,
                height,
                userLocation,
                category,
                description,
                location,
                channel,
                cacheRegin,
                userId).compose(RxUtils.applySchedulers());
        BaseEntityObserver<VideoAddBean> baseEntityObserver = new BaseEntityObserver<VideoAddBean>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loading.setValue(false);
                ToastUtils.showToast(R.string.channel_upload_error_message);
            }

            @Override
            public void onSuccess(VideoAddBean videoAddBean) {
                // Other screens learn of the new video through the event bus before this screen
                // closes.
                POPublishComplete event = new POPublishComplete();
                EventBus.getDefault().post(event);
                PublishViewModel.this.finish();
            }
        };
        observable.subscribe(baseEntityObserver);
        addSubscribe((Disposable) baseEntityObserver);
    }
}
