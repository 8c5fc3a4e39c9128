/*
 * Sends IM traffic through one IMApi service built in the constructor. Each send method subscribes
 * at once with RxUtils.applySchedulers and reports the outcome by changing the passed message and
 * then invoking a callback method. Private and call-chat texts are posted directly, while image
 * messages are first uploaded as a multipart form.
 */
package app.im.handler;

import app.net.ApiClient;
import app.net.ApiUrls;
import app.net.BaseEntityObserver;

import com.zalnelor.im.been.CallChatMessageBeen;
import com.zalnelor.im.been.IMMessageBeen;
import com.zalnelor.im.been.PrivateMessageBeen;
import com.torlavex.tv.data.UploadImageEntity;
import com.calvafen.atlas.common.utils.RxUtils;
import com.calvafen.atlas.tv.im.IMApi;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import im.messaging.callback.MessageCallback;
import im.messaging.callback.MessageSender;

import java.io.File;
import java.util.List;

public class IMMessageSender implements MessageSender {

    public IMApi imApi;

    public IMMessageSender() {
        imApi = ApiClient.createService(IMApi.class, ApiUrls.getApiUrl(), true);
    }

    @Override
    public void sendPrivateMessage(final PrivateMessageBeen message, final MessageCallback<PrivateMessageBeen> callback) {

        imApi.sendPrivateMessage(message.getSenderId(), message.getSendContent(), message.getTargetId())
                .compose(RxUtils.applySchedulers())
                .subscribe(new BaseEntityObserver<Object>() {
                    @Override
                    public void onSuccess(Object entity) {
                        // Status 2 is set before onSend so the callback sees the updated message.
                        message.setStatus(2);
                        callback.onSend(message);

                    }

                    @Override
                    public void onErrorCode(int errorCode, String msg) {
                        // Codes 1150 and 10120 are stored as the status itself so listeners can
                        // tell them apart; any other server error code becomes status 3. Example:
                        // error 1150 gives status 1150, and error 500 gives status 3.
                        if (errorCode == 1150 || errorCode == 10120) {
                            message.setStatus(errorCode);
                        } else {
                            message.setStatus(3);
                        }
                        callback.onUpdate(message);
                    }
                });
    }

    @Override
    public void sendCallChat(final CallChatMessageBeen message, final MessageCallback<CallChatMessageBeen> callback) {
        imApi.sendCallChatMessage(message.getTargetId(), message.getContent())
                .compose(RxUtils.applySchedulers())
                .subscribe(new BaseEntityObserver<Object>() {
                    @Override
                    public void onSuccess(Object entity) {
                        callback.onSend(message);
                    }

                    // Errors reaching onError run the base observer's handling first and then
                    // onUpdate; unlike private messages, no status is written.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callback.onUpdate(message);
                    }
                });
    }

    @Override
    public void sendIMMessage(final IMMessageBeen message, final MessageCallback<IMMessageBeen> callback) {
        // The message content is read as a local file path; after a successful upload it is
        // overwritten with the server URL.
        File file = new File(message.getContent());
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder();
        multipartBodyBuilder.setType(MultipartBody.FORM);
        RequestBody image = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        multipartBodyBuilder.addFormDataPart("file", file.getName(), image);
        multipartBodyBuilder.addFormDataPart("kind", "chat");
        // Only the parts of the built body are sent: one file part named "file" and a "kind" field
        // set to "chat".
        List<MultipartBody.Part> requestBody = multipartBodyBuilder.build().parts();
        imApi.uploadImage(requestBody)
                .compose(RxUtils.applySchedulers())
                .subscribe(new BaseEntityObserver<UploadImageEntity>() {
                    @Override
                    public void onSuccess(UploadImageEntity entity) {
                        message.setContent(entity.getUrl());
                        // The message, now carrying the uploaded URL, is handed to the callback's
                        // onDelete.
                        callback.onDelete(message);
                    }

                    @Override
                    public void onErrorCode(int errorCode, String msg) {
                        // Upload failures set status 3, the same value used for failed private
                        // messages, and go to onReceive.
                        message.setStatus(3);
                        callback.onReceive(message);
                    }
                });
    }

}
