/*
 * Plays a selected video as a looping preview and hands it on to the publish screen. initParam
 * registers with EventBus and reads the ImageItem from the intent, and initData then needs that
 * item for the view model and the video source. The prepare callback fills the width, height and
 * duration fields that both routes to PublishVideoActivity send, and the play button stays
 * disabled until then. The view model's progress and done LiveData drive an upload progress bar
 * and a hand-off that finishes this screen; a POPublishComplete event also finishes it, and
 * onDestroy releases the player and unregisters.
 */
package com.calvafen.atlas.tv.publish;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.calvafen.atlas.common.base.BaseActivity;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.databinding.ActivityPreviewVideoBinding;
import com.calvafen.atlas.tv.po.event.POPublishComplete;
import com.calvafen.atlas.tv.publish.viewmodel.PreviewVideoViewModel;
import com.calvafen.atlas.tv.publish.widget.po.ImageItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class PreviewVideoActivity extends BaseActivity<ActivityPreviewVideoBinding,PreviewVideoViewModel> {


    /**
     * Item read from the intent; its path is the video source and the item itself is passed on to
     * the publish screen.
     */
    private ImageItem imageItem;
    /**
     * Size and duration are filled in onPrepared, cast to int; they stay 0 if the video never
     * prepares.
     */
    private int videoWidth;
    private int videoHeight;
    private int videoDuration;
    private String coverUrl;
    private String videoUrl;
    private String coverPath;
    /**
     * Limits automatic reloading to one per prepare: set on the first error, cleared again in
     * onPrepared.
     */
    private boolean errorRetried;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_preview_video;
    }

    @Override
    public int initVariableId() {
        return 46;
    }

    @Override
    public void initParam() {
        super.initParam();
        EventBus.getDefault().register(this);
        // Null when the extra is absent; initData reads imageItem.path without a check, so callers
        // must supply this extra.
        imageItem = (ImageItem) getIntent().getSerializableExtra("image_item_key");
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.setImageItem(imageItem);

        binding.pauseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Releases the player before finishing; onDestroy calls releasePlayer again,
                // inside the same try/catch.
                releasePlayer();
                finish();
            }
        });

        binding.videoView.setRender(2);
        binding.videoView.setAspectRatio(1);
        binding.videoView.setVideoURI(Uri.parse(imageItem.path));

        binding.videoView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                // Seeks back to the start and restarts on completion, so the preview loops until
                // paused or released.
                binding.videoView.seekTo(0);
                binding.videoView.start();
            }
        });

        binding.videoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer iMediaPlayer) {

                videoWidth = (int) iMediaPlayer.getVideoWidth();
                videoHeight = (int)iMediaPlayer.getVideoHeight();
                videoDuration = (int)iMediaPlayer.getDuration();
                errorRetried = false;

                // Enabled only here, so the play button never sends the zero size and duration
                // left from before preparation.
                binding.playButton.setEnabled(true);

                // Landscape videos such as 1920x1080 switch to aspect mode 0; portrait and square
                // ones such as 1080x1080 keep mode 1, the mode set before loading.
                if (videoWidth > videoHeight){
                    binding.videoView.setAspectRatio(0);
                }else{
                    binding.videoView.setAspectRatio(1);
                }

            }
        });

        binding.videoView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
                //播发错误后再次播放
                if (errorRetried) {
                    // A second error before the next prepare ends the retries and leaves playback
                    // stopped.
                    return true;
                }
                errorRetried = true;
                binding.videoView.setVideoURI(Uri.parse(imageItem.path));
                binding.videoView.start();
                // Returning true reports the error as handled; the same path is reloaded once per prepare.
                return true;
            }
        });
        // Starts only after every listener is attached, so the first prepare, completion or error
        // reaches them.
        binding.videoView.start();
    }

    @Override
    public void initView() {
        super.initView();
        // Disabled until onPrepared enables it.
        binding.playButton.setEnabled(false);
        binding.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes to publishing with the local item, size and duration but no upload URLs,
                // and leaves this screen open; toPublishVideo is the route that adds the URLs.
                startActivity(new Intent(PreviewVideoActivity.this ,PublishVideoActivity.class)
                        .putExtra("key_video_width" ,videoWidth )
                        .putExtra("key_video_height" ,videoHeight )
                        .putExtra("key_video_duration" ,videoDuration )
                        .putExtra("image_item_key" ,imageItem)
                );
            }
        });

        binding.videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The cover image marks the paused state: visible means paused, so a tap resumes,
                // otherwise a tap pauses.
                if (binding.coverImage.getVisibility() == View.VISIBLE){
                    resumePlayback();
                }else{
                    pausePlayback();
                }

            }
        });
    }

    /**
     * 暂停播放
     * */
    private void pausePlayback() {
        // Acts only while playing, so the cover appears only on a real pause; onPause routes here
        // too.
        if (binding.videoView != null && binding.videoView.isPlaying()){
            binding.videoView.pause();
            binding.coverImage.setVisibility(View.VISIBLE);

        }
    }

    /***
     * 恢复播放
     * **/
    private void resumePlayback() {
        // Skips when already playing; onResume calls this as well, so returning to the screen
        // hides the cover and resumes even after a user pause.
        if (binding.videoView != null && !binding.videoView.isPlaying()){
            binding.videoView.start();
            binding.coverImage.setVisibility(View.GONE);
        }
    }

    private void releasePlayer() {
        if (binding.videoView != null){
            // Any exception from stopping or releasing is caught and printed, so finishing and
            // onDestroy continue.
            try {
                binding.videoView.stopPlayback();
                binding.videoView.release(true);
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    @Override
    public void registerUIChangeLiveDataCallBack() {
        super.registerUIChangeLiveDataCallBack();
        Observer<Integer> progressObserver = new Observer<Integer>() {
            @Override
            public void onChanged(Integer progress) {
                // Zero or a negative value means no upload running: the bar is reset and hidden
                // and the fullscreen image is enabled again.
                if (progress <= 0){
                    binding.progressBar.setProgress(0);
                    binding.progressBar.setVisibility(View.GONE);
                    binding.fullscreenImage.setEnabled(true);
                }else{
                    // The first positive value shows the bar and disables fullscreen; later values
                    // such as 40 then 75 only update the progress.
                    if (binding.progressBar.getVisibility() == View.GONE){
                        binding.progressBar.setVisibility(View.VISIBLE);
                        binding.fullscreenImage.setEnabled(false);
                    }

                    binding.progressBar.setProgress(progress);
                }
            }
        };
        viewModel.getProgressLiveData().observe(this ,progressObserver);


        Observer<Boolean> completionObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The Boolean value is ignored; any emission copies the cover URL, uploaded URL
                // and selected path from the view model and hands off.
                coverUrl = viewModel.getCoverUrl();
                videoUrl = viewModel.getUploadedUrl();
                coverPath = viewModel.getSelectedPath();
                toPublishVideo();

            }
        };

        viewModel.getDoneEvent().observe(this ,completionObserver);
    }

    /**
     * 视频上传完成后跳转到发布页面
     * */
    private void toPublishVideo() {
        Intent intent = new Intent(PreviewVideoActivity.this , PublishVideoActivity.class);
        intent.putExtra("key_video_url" ,videoUrl );
        intent.putExtra("key_cover_url" ,coverUrl );
        intent.putExtra("key_cover_path" ,coverPath );
        intent.putExtra("key_video_width" ,videoWidth );
        intent.putExtra("key_video_height" ,videoHeight );
        intent.putExtra("key_video_duration" ,videoDuration );
        // The publish screen works on the item (its cover frames and the publish chain).
        intent.putExtra("image_item_key" ,imageItem );
        startActivity(intent);
        // Finishes after starting the publish screen, so going back from there does not return to
        // this preview.
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumePlayback();
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlayback();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player and drops the EventBus subscription made in initParam.
        releasePlayer();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // Back only finishes; releasing the player is left to onDestroy.
        finish();
    }

    @Subscribe( threadMode = ThreadMode.MAIN)
    public void onEventComplete(POPublishComplete po) {
        // Ignores a null payload; any other POPublishComplete, delivered on the main thread,
        // closes this preview.
        if(po == null) {
            return;
        }
        finish();

    }
}
