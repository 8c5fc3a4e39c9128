/*
 * Uploads a chosen video in slices and reports progress to the UI. prepareUpload first makes sure
 * there is a cover URL, either by uploading the first cached suggestion image or by falling back
 * to the user's avatar. createTask then asks the server for a task and slice size,
 * splitFileIntoParts writes each slice to its own file and queues it, and uploadParts sends the
 * queued parts. Per-part byte counts feed recordPartProgress, which publishes a percentage and,
 * once every part has succeeded, deletes the slice files and calls completeUpload. All of this
 * state lives in shared public fields, so the steps depend on running in that order.
 */
package com.calvafen.atlas.tv.publish.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.calvafen.atlas.common.binding.command.ImageSource;
import com.calvafen.atlas.common.binding.command.CommandConsumer;
import app.net.BaseEntityObserver;
import app.net.ProgressRequestBody;
import app.publish.model.PublishModel;
import app.util.DirectoryHelper;
import app.util.SuggestionCache;
import app.util.UserSession;
import app.util.VideoFileManager;

import com.torlavex.tv.data.CreateUploadTaskEntity;
import com.torlavex.tv.data.PartVideoUploadBean;
import com.torlavex.tv.data.UploadImageEntity;
import com.calvafen.atlas.common.base.BaseViewModel;
import com.calvafen.atlas.common.event.SingleLiveEvent;
import com.calvafen.atlas.common.utils.Logger;
import com.calvafen.atlas.common.utils.MD5;
import com.calvafen.atlas.common.utils.RxUtils;
import com.calvafen.atlas.common.utils.StringUtils;
import com.calvafen.atlas.tv.publish.widget.po.ImageItem;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;

public class PreviewVideoViewModel extends BaseViewModel<PublishModel>{
    public String selectedPath;
    public String coverUrl;
    public String uploadedUrl;
    /**
     * Default slice length of 204800 bytes; createTask replaces it with the server's value before
     * the file is split.
     */
    public int sliceSize = 200 * 1024;
    public String fileName;
    public String uploadId;
    public ImageItem imageItem;
    public long fileSize;
    public BlockingQueue<PartVideoUploadBean> uploadQueue;
    /**
     * Concatenation of each part's MD5 in part order; completeUpload sends the MD5 of this whole
     * string.
     */
    public String partMd5s = "";
    /**
     * Percentage from 0 to 100. uploadParts sets 1 to mark the start, and cancel, error and
     * completion reset it to 0.
     */
    public MutableLiveData<Integer> progressLiveData = new MutableLiveData<>();
    public int completedParts;
    /**
     * Bytes sent so far, keyed by part number. Entries are overwritten, not added, so repeated
     * callbacks for one part count only once.
     */
    public HashMap<Integer, Long> uploadedSizes;
    public SingleLiveEvent<Boolean> uploadDoneEvent = new SingleLiveEvent<>();
    /**
     * Directory holding the slice files; it stays empty until savePartToFile first runs, and while
     * empty deletePartFiles does nothing.
     */
    public String partDir = "";


    public PreviewVideoViewModel(@NonNull Application application) {
        super(application);
        model = new PublishModel();
    }

    public String getSelectedPath() {
        // Reads the first cached suggestion; if that lookup throws, the previous value is kept and
        // returned.
        try {
            selectedPath = SuggestionCache.getInstance().getItems().get(0);
        }catch (Exception e){
            e.printStackTrace();
        }

        return selectedPath;
    }

    public String getCoverUrl() {
        return coverUrl;
    }


    public String getUploadedUrl() {
        return uploadedUrl;
    }

    public MutableLiveData<Integer> getProgressLiveData() {
        return progressLiveData;
    }

    public SingleLiveEvent<Boolean> getDoneEvent(){
        return uploadDoneEvent;
    }

    /**
     * Aborts the server task named by the current fileName and uploadId; on success only the
     * progress is reset.
     */
    public final void cancelUpload() {
        Observable<Object> observable = model.cancelUploadTask(fileName,uploadId).compose(RxUtils.applySchedulers());
        BaseEntityObserver<Object> observer = new BaseEntityObserver<Object>() {
            @Override
            public void onSuccess(Object entity) {
                progressLiveData.setValue(0);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
        observable.subscribe(observer);
        addSubscribe(observer);
    }



    public final void completeUpload(){
        // The server receives this hash of the concatenated part MD5s, so partMd5s must hold every
        // part in order.
        String md5 = MD5.stringToMD5(partMd5s);
        Observable<UploadImageEntity> observable = model.completeUploadTask(fileName,uploadId,md5).compose(RxUtils.applySchedulers());
        BaseEntityObserver<UploadImageEntity> observer = new BaseEntityObserver<UploadImageEntity>() {
            @Override
            public void onSuccess(UploadImageEntity entity) {
                progressLiveData.setValue(0);
                // 拿到视频的uri
                uploadedUrl = entity.getUrl();
                uploadDoneEvent.setValue(true);

            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                progressLiveData.setValue(0);
            }
        };
        observable.subscribe(observer);
        addSubscribe(observer);
    }

    public final void uploadParts() {
        // Counters are reset here so a new run does not mix with sizes from an earlier upload.
        uploadedSizes = new HashMap<>();
        completedParts = 0;
        // An empty queue means there is nothing to send, so the server task is aborted.
        if (uploadQueue.isEmpty()) {
            cancelUpload();
            return;
        }
        progressLiveData.setValue(1);
        // Drains the queue, subscribing to each part without waiting for the previous one; poll
        // returns null once the queue is empty, which ends the loop.
        while (true){
            PartVideoUploadBean poll = uploadQueue.poll();
            if (poll == null) return;
            Observable<Object> partObservable = model.uploadVideoPart(buildPartParams(poll)).compose(RxUtils.applySchedulers());
            BaseEntityObserver<Object> partObserver = new BaseEntityObserver<Object>() {
                @Override
                public void onSuccess(Object entity) {
                    // The counter is raised before recordPartProgress so that its completion check
                    // counts this part.
                    completedParts++;
                    recordPartProgress(poll.partnumber,poll.partLength);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // A failure in any one part aborts the whole server task.
                    cancelUpload();
                    progressLiveData.setValue(0);
                }
            };
            partObservable.subscribe(partObserver);
            addSubscribe(partObserver);
        }
    }

    /**
     * Stores the bytes for one part, sums all entries and converts the sum to a percent. For
     * example, 512000 of 1024000 bytes gives (int)(0.5 * 100) = 50.
     */
    public final void recordPartProgress(int partnumber, long uploadedBytes) {
        uploadedSizes.put(partnumber,uploadedBytes);
        Set<Map.Entry<Integer, Long>> entries = uploadedSizes.entrySet();
        long total = 0;
        for (Map.Entry<Integer, Long> entry : entries){
            Integer key = entry.getKey();
            Long value = entry.getValue();
            total += value;
        }
        int progress = (int) ((total * 1.0f / fileSize) * 100);
        progressLiveData.setValue(progress);
        // partNumber ends one past the last part, so with 3 parts (partNumber 4) this holds once
        // completedParts reaches 3.
        if (completedParts + 1 == partNumber){
            //最后一个分片上传完以后，删除分段文件
            deletePartFiles();
            completeUpload();
        }
    }

    public final void deletePartFiles() {
        // Only plain files directly inside the directory are removed; the directory itself is left
        // in place.
        if (TextUtils.isEmpty(partDir)) return;
        File partDirFile = new File(partDir);
        File[] files = partDirFile.listFiles();
        for (int i = 0; i < files.length; i++) {
            if (files[i].isFile()) files[i].delete();
        }
    }

    public void setImageItem(ImageItem item){
        this.imageItem = item;
    }

    public final void createTask() {
        if (imageItem == null) return;
        File file = new File(imageItem.path);
        String name = file.getName();
        // Falls back to the text after the last separator when File yields no name.
        if (StringUtils.isEmpty(name)){
            name = imageItem.path.substring(imageItem.path.lastIndexOf(File.separator) + 1,imageItem.path.length());
        }
        fileSize = file.length();
        Observable<CreateUploadTaskEntity> observable = model.createUploadTask(name,String.valueOf(fileSize)).compose(RxUtils.applySchedulers());
        BaseEntityObserver<CreateUploadTaskEntity> observer = new BaseEntityObserver<CreateUploadTaskEntity>() {
            @Override
            public void onSuccess(CreateUploadTaskEntity entity) {
                if (entity == null) return;
                fileName = entity.getFilename();
                uploadId = entity.getUploadid();
                // The server's slice size is adopted before splitting, so part boundaries follow
                // it.
                sliceSize = entity.getSlicesize();
                // Splitting runs synchronously in this callback, and parts are sent only if every
                // slice was written.
                if (splitFileIntoParts()){
                    uploadParts();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
        observable.subscribe(observer);
        addSubscribe(observer);
    }

    /**
     * Reads the video in sliceSize chunks and numbers the parts from 1. For example, a 500000-byte
     * file with 204800-byte slices gives parts of 204800, 204800 and 90400 bytes when each read
     * fills the buffer. Any exception deletes the slices already written, aborts the task and
     * returns false.
     */
    public final boolean splitFileIntoParts() {
        InputStream inputStream = null;
        try {
            uploadQueue = new LinkedBlockingDeque<>();
            partMd5s = "";
            // One buffer is reused for every read; savePartToFile copies out only the first length
            // bytes before the next read overwrites it.
            byte b[] = new byte[sliceSize];
            int length = 0;
            partNumber = 1;
            File file = new File(imageItem.path);
            inputStream = new FileInputStream(file);
            while ((length = inputStream.read(b)) != -1) {
                if (length == 0) continue;
                PartVideoUploadBean bean = new PartVideoUploadBean();
                bean.filename = fileName;
                bean.uploadid = uploadId;
                bean.partnumber = partNumber;
                bean.partLength = length;
                // savePartToFile names the file after the current partNumber, so it must run
                // before the increment below.
                bean.file = savePartToFile(b, length);
                bean.md5 = MD5.calculateMD5(bean.file);
                partNumber++;
                partMd5s += bean.md5;
                uploadQueue.add(bean);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            deletePartFiles();
            cancelUpload();
            return false;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    return false;
                }
            }
        }
    }

    /**
     * Writes one slice into partDir, named as fileName plus the part number, with separators in
     * fileName replaced by underscores; for example, part 2 of a/b.mp4 becomes a_b.mp42.
     */
    public final File savePartToFile(byte[] bytes, int length) {
        String fileName1 = fileName;
        if (fileName1.contains(File.separator)) fileName1 = fileName1.replace(File.separator,"_");
        partDir = VideoFileManager.getInstance().getVideoSavePath()
                + File.separator + "upload_part" + File.separator;
        DirectoryHelper.ensureDirectory(partDir);
        File file = new File(partDir +
                        fileName1 +partNumber);
        FileOutputStream outputStream = null;
        try {
            file.createNewFile();
            outputStream = new FileOutputStream(file);
            outputStream.write(bytes,0,length);
            outputStream.flush();
        } catch (IOException e) {
            Logger.e("PreviewVideoViewModel", e.toString());
            // Rethrown as unchecked so the catch in splitFileIntoParts deletes the slices and
            // aborts the task.
            throw new RuntimeException(e);
        }finally {
            if (outputStream!=null){
                try{
                    outputStream.close();
                } catch (IOException e){
                    e.printStackTrace();
                    Logger.e("PreviewVideoViewModel", e.toString());
                }

            }
        }
        return file;
    }




    /**
     * Next number to assign while splitting; afterwards it is one more than the part count, which
     * recordPartProgress relies on.
     */
    public int  partNumber;
    public final void prepareUpload(){
        // Without a cover URL, the cover is uploaded first and its callback starts the task;
        // otherwise the task starts at once.
        if (StringUtils.isEmpty(coverUrl)){
            selectedPath = SuggestionCache.getInstance().getItems().get(0);
            uploadCover(new File(selectedPath));
        }else {
            createTask();
        }
    }

    public final void uploadCover(File file){
        // A missing cover file falls back to the user's avatar URL, and the task is created
        // immediately.
        if (!file.exists()){
            coverUrl = UserSession.getInstance().getUser().getAvatar();
            createTask();
            return;
        }
        Map<String, RequestBody> params = new HashMap<>();
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // Retrofit writes the map key into name="...", so this key also adds a filename to the
        // part's Content-Disposition.
        params.put("file\";filename=\"" + file.getName(), requestBody);
        params.put("kind",RequestBody.create(null,"cover"));
        Observable<UploadImageEntity> observable = model.uploadImage(params).compose(RxUtils.applySchedulers());
        BaseEntityObserver<UploadImageEntity> observer = new BaseEntityObserver<UploadImageEntity>() {
            @Override
            public void onSuccess(UploadImageEntity entity) {
                coverUrl = entity.getUrl();
                createTask();
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
        observable.subscribe(observer);
        addSubscribe(observer);
    }

    /**
     * Any selected item starts prepareUpload; the item itself is ignored.
     */
    public ImageSource selectHelper = new ImageSource<>(new CommandConsumer() {
        @Override
        public void call(Object item) {
            prepareUpload();
        }
    });


    /**
     * key is the part number set through setProgressId, so each part keeps its own entry in
     * uploadedSizes.
     */
    public ProgressRequestBody.ProgressListener progressListener = new ProgressRequestBody.ProgressListener(){
        @Override
        public void onProgress(int key, long uploaded, long total) {
            // 算一下总进度
            recordPartProgress(key,uploaded);
        }
    };

    /**
     * Builds the multipart fields for one part. The body wraps the slice file so progressListener
     * is told how many bytes have been written, and uploadid is taken from this view model, not
     * from the bean.
     */
    public Map<String,RequestBody> buildPartParams(PartVideoUploadBean uploadBean){
        Map<String, RequestBody> params = new HashMap<>();
        RequestBody requestBody = new ProgressRequestBody(uploadBean.file, MediaType.parse("multipart/form-data"),progressListener);
        ((ProgressRequestBody)requestBody).setProgressId(uploadBean.partnumber);
        params.put("file\";filename=\"" + uploadBean.file.getName(), requestBody);
        params.put("filename",RequestBody.create(null,uploadBean.filename));
        params.put("uploadid",RequestBody.create(null, uploadId));
        params.put("partnumber",RequestBody.create(null,String.valueOf(uploadBean.partnumber)));
        params.put("md5",RequestBody.create(null,uploadBean.md5));
        return params;
    }

}
