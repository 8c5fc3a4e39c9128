/*
 * Screen for publishing a picked or recorded video: it reads the video's size, duration and picked
 * item from the launching intent and hands them to PublishViewModel. From there the user can edit
 * a text field, choose a topic or cover, start an upload, or copy the video into the device
 * gallery. The topic and cover dialogs report choices back through EventBus events handled on the
 * main thread. The view model's loading LiveData sets the shared processing flag that blocks the
 * buttons during an upload, and its cover LiveData drives the cover image.
 */
package com.calvafen.atlas.tv.publish;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.Observer;

import app.image.ImageLoader;
import app.publish.picker.ImageSelection;
import app.util.AppConfigCache;
import app.util.SuggestionCache;
import app.util.TimeUtils;
import app.util.UserSession;
import app.util.VideoFileManager;

import com.torlavex.tv.data.TopicEntity;
import com.calvafen.atlas.common.base.BaseActivity;
import com.calvafen.atlas.common.utils.StringUtils;
import com.calvafen.atlas.common.utils.ToastUtils;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.databinding.ActivityAddVideoBinding;
import com.calvafen.atlas.tv.po.event.POChangeCoverEvent;
import com.calvafen.atlas.tv.po.event.POTopicEvent;
import com.calvafen.atlas.tv.publish.viewmodel.PublishViewModel;
import com.calvafen.atlas.tv.publish.widget.SelectCoverDialog;
import com.calvafen.atlas.tv.publish.widget.SelectTopicDialog;
import com.calvafen.atlas.tv.publish.widget.po.ImageItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class PublishVideoActivity extends BaseActivity<ActivityAddVideoBinding, PublishViewModel> {

    /**
     * Video size from the intent, defaulting to 1080 by 1920 when the extras are absent.
     */
    private int videoWidth;
    private int videoHeight;
    /**
     * Intent duration, 0 when missing; initData may replace the category set from it with the
     * duration read from the file.
     */
    private int videoDuration;
    private ImageItem imageItem;

    /**
     * Mirrors the view model's loading state and is checked by each of the four click handlers and
     * by onBackPressed before acting.
     */
    private boolean processing;
    private SelectCoverDialog coverDialog;
    private SelectTopicDialog topicDialog;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_add_video;
    }

    @Override
    public int initVariableId() {
        return 46;
    }

    @Override
    public void initParam() {
        super.initParam();
        // Registration happens here so the dialogs' topic and cover events reach the subscriber
        // methods below; onDestroy unregisters.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        videoWidth = intent.getIntExtra("key_video_width", 1080);
        videoHeight = intent.getIntExtra("key_video_height", 1920);
        videoDuration = intent.getIntExtra("key_video_duration", 0);
        imageItem = (ImageItem) intent.getSerializableExtra("image_item_key");
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.setSelectedImage(imageItem);
        // The intent duration is set first so the view model has a category even when the file
        // cannot be read.
        viewModel.setCategory(videoDuration);
        viewModel.setHeight(videoHeight);
        viewModel.setWidth(videoWidth);
        int duration = readVideoDuration();
        // readVideoDuration gives milliseconds or 0 on failure, so the category is replaced only
        // by a nonzero value that differs from the intent's, e.g. intent 0 and file 15000 sets
        // category 15000.
        if (duration != videoDuration && duration != 0) {
            viewModel.setCategory(duration);
        }
    }

    @Override
    public void initView() {
        super.initView();
        List<TopicEntity> topics = AppConfigCache.getInstance().getTopicList();
        // The topic button shows only when the cached topic list has at least one entry; a null or
        // empty list hides it.
        if (topics != null && topics.size() > 0)
            binding.firstButton.setVisibility(View.VISIBLE);
        else binding.firstButton.setVisibility(View.GONE);
        // This close button finishes directly, without the upload cancel that onBackPressed
        // performs.
        binding.titleView.setLeftImage2(R.mipmap.delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.titleView.setTitle(R.string.publish_short_description);

        //监听输入框变化
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Strips every space as it is typed or pasted by splitting on spaces and joining
                // the pieces, e.g. "a b" becomes "ab", then puts the cursor back at start, where
                // the change began. The setText call re-enters this watcher, but the new text has
                // no spaces, so it stops after one pass.
                if (s.toString().contains(" ")) {
                    String[] str = s.toString().split(" ");
                    String str1 = "";
                    for (int i = 0; i < str.length; i++) {
                        str1 += str[i];
                    }
                    binding.editText.setText(str1);
                    binding.editText.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The view model receives the text after spaces are stripped, on every edit: the
                // field's current text, as s is still the text before the stripping setText.
                viewModel.setLocation(binding.editText.getText().toString());
            }
        });

        binding.secondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are ignored, and while an upload runs a toast is shown instead
                // of starting another.
                if (TimeUtils.isDoubleClick())
                    return;
                if (processing) {
                    ToastUtils.showToast(R.string.processing_video);
                } else {
                    viewModel.startUpload();
                }
            }
        });

        binding.thirdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TimeUtils.isDoubleClick())
                    return;
                if (processing) {
                    ToastUtils.showToast(R.string.processing_video);
                } else {
                    coverDialog = SelectCoverDialog.newInstance();
                    coverDialog.showDialog(getSupportFragmentManager());
                }
            }
        });

        binding.statusText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TimeUtils.isDoubleClick())
                    return;
                if (processing) {
                    ToastUtils.showToast(R.string.processing_video);
                } else {
                    try {
                        // The copy is named by the current millisecond time plus the extension
                        // after the last dot of the source path, e.g. a path ending clip.mp4 gives
                        // the camera save path, the time and .mp4. A path with no dot makes
                        // substring throw, which the catch below absorbs.
                        String targetPath = VideoFileManager.getInstance().getCameraSavePath() + System.currentTimeMillis() + imageItem.path.substring(imageItem.path.lastIndexOf("."));

                        VideoFileManager.getInstance().copyFile(imageItem.path, targetPath);
                        File localFile = new File(targetPath);

                        ContentResolver localContentResolver = getContentResolver();
                        ContentValues localContentValues = createMediaValues(localFile, System.currentTimeMillis());

                        // The file is registered in the external video collection and then a media
                        // scan broadcast is sent for it; a failure in the copy, insert or
                        // broadcast is only printed, and the saved toast is then skipped.
                        localContentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, localContentValues);

                        Intent localIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                        localIntent.setData(Uri.fromFile(localFile));
                        sendBroadcast(localIntent);
                        ToastUtils.showToast(R.string.saved_camera);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        binding.firstButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TimeUtils.isDoubleClick())
                    return;
                if (processing) {
                    ToastUtils.showToast(R.string.processing_video);
                } else {
                    topicDialog = SelectTopicDialog.newInstance();
                    topicDialog.showDialog(getSupportFragmentManager());
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back cancels an upload only when one is running, then leaves as usual.
        if (viewModel != null && processing) viewModel.cancelUpload();
        super.onBackPressed();
    }

    /**
     * Fills MediaStore columns by their raw names; the three time columns all get the same passed
     * value, and the mime type falls back to video/mp4 when the item has none.
     */
    private ContentValues createMediaValues(File paramFile, long cilckedTime) {
        ContentValues localContentValues = new ContentValues();
        localContentValues.put("title", paramFile.getName());
        localContentValues.put("_display_name", paramFile.getName());
        localContentValues.put("mime_type", imageItem.getMimeType() == null ? "video/mp4" : imageItem.getMimeType());
        localContentValues.put("datetaken", cilckedTime);
        localContentValues.put("date_modified", cilckedTime);
        localContentValues.put("date_added", cilckedTime);
        localContentValues.put("_data", paramFile.getAbsolutePath());
        localContentValues.put("_size", paramFile.length());
        return localContentValues;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clears the cover link that coverObserver stored in ImageSelection, so it does not carry
        // over past this screen.
        ImageSelection.getInstance().setAlbumName(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSelectTopic(POTopicEvent event) {
        // A null event or topic is ignored; otherwise the button shows the name with a leading #
        // while the view model gets the bare name as description, e.g. topic Travel shows #Travel.
        if (event == null) return;
        TopicEntity entity = event.topicEntity;
        if (entity == null) return;
        String text = entity.getName();
        binding.firstButton.setText("#" + text);
        viewModel.setDescription(text);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSelectCover(POChangeCoverEvent event) {
        if (event == null) return;
        String coverPath = event.coverPath;
        // The path, possibly null, goes straight to the view model; the shown image changes only
        // through coverObserver.
        viewModel.setCoverPath(coverPath);
    }

    @Override
    public void registerUIChangeLiveDataCallBack() {
        super.registerUIChangeLiveDataCallBack();
        final Observer processingObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isBusy) {
                // Stores the busy state for the click handlers, locks the text field while busy
                // and switches the upload button between its uploading and publish labels.
                processing = isBusy;
                binding.editText.setEnabled(!isBusy);
                if (isBusy) binding.secondButton.setText(R.string.uploading);
                else binding.secondButton.setText(R.string.publish_short_description);
            }
        };
        viewModel.getLoading().observe(this, processingObserver);

        final Observer coverObserver = new Observer<String>() {
            @Override
            public void onChanged(String coverLink) {
                // A non-empty cover link is loaded and remembered in ImageSelection; an empty or
                // null one shows the current user's avatar in the cover slot instead.
                if (StringUtils.isNotEmpty(coverLink)) {
                    ImageLoader.getInstance().loadUrl(coverLink, binding.coverImage);
                    ImageSelection.getInstance().setAlbumName(coverLink);
                } else {
                    String avatar = UserSession.getInstance().getUser().getAvatar();
                    ImageLoader.getInstance().loadAvatar(avatar, binding.coverImage);
                }
                // The cover picker button appears only when SuggestionCache holds at least one
                // item, and this is rechecked on every cover change.
                if (SuggestionCache.getInstance().getItems() == null || SuggestionCache.getInstance().getItems().size() <= 0)
                    binding.thirdButton.setVisibility(View.GONE);
                else binding.thirdButton.setVisibility(View.VISIBLE);
            }
        };
        viewModel.getCoverEvent().observe(this, coverObserver);
    }

    /**
     * Returns the duration in milliseconds from the item's source path, or 0 when the item is
     * null, the source cannot be opened, or the metadata is missing or not a number; the retriever
     * is released in every case.
     */
    private int readVideoDuration() {
        if (imageItem == null) return 0;
        MediaMetadataRetriever mMediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            mMediaMetadataRetriever.setDataSource(imageItem.getSourcePath());
            String durationStr = mMediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            int duration = Integer.parseInt(durationStr);
            return duration;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                mMediaMetadataRetriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }
}
