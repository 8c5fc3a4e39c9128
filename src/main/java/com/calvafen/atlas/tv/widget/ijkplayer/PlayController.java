/*
 * Shows a seek bar, elapsed and total time labels and a play/pause button for a
 * MediaPlayerControl, inflated from a layout in init. A self-reposting handler message (17) drives
 * a one-second refresh loop. It starts when a player is set or the view is attached, pauses during
 * a seek-bar drag, and stops on detach. User drags and button clicks act on the player directly
 * and report to the optional PlayStateListener and VideoTimeListener.
 */
package com.calvafen.atlas.tv.widget.ijkplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import media.player.ui.base.widget.controller.MediaControllerView;

import com.calvafen.atlas.common.utils.Logger;
import com.calvafen.atlas.common.utils.TimeUtil;
import com.calvafen.atlas.tv.R;

/**
 * The MediaControllerView show/hide hooks are no-ops here, so visibility is left to the
 * surrounding layout.
 */
public class PlayController extends RelativeLayout implements MediaControllerView {

    private static final String TAG = "PlayController";

    public SeekBar seekBar;
    public TextView currentTimeText;
    public TextView durationText;
    public ImageButton playButton;

    public MediaController.MediaPlayerControl mediaPlayer;
    public PlayStateListener playStateListener;
    public VideoTimeListener timeListener;

    /**
     * Acts only as a gate: the tick reports playback time to timeListener only while this is above
     * zero.
     */
    public long lastPosition;


    // Message 17 refreshes progress and play state, then re-posts itself every second.
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == 17) {

                // Reports whole seconds via integer division, so 45999 ms is sent as 45, and only
                // once playback has moved past zero.
                if (lastPosition > 0 && timeListener != null) {
                    if (mediaPlayer != null && mediaPlayer.getCurrentPosition() > 0) {
                        Logger.d(TAG, "current:" + mediaPlayer.getCurrentPosition());
                        timeListener.onTimeChanged(mediaPlayer.getCurrentPosition() / 1000);
                    }
                }

                updateProgress();
                updatePlayButton();
                // Clearing pending ticks before re-posting keeps a single loop alive even though
                // setMediaPlayer, onAttachedToWindow and onStopTrackingTouch each post message 17
                // on their own.
                handler.removeMessages(17);
                handler.sendEmptyMessageDelayed(17, 1000);
            }
            return false;
        }
    });

    public PlayController(Context context) {
        super(context);
        init(context);
    }

    public PlayController(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PlayController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    public void setMediaPlayer(MediaController.MediaPlayerControl mediaPlayer) {
        // Posting immediately starts the refresh loop without waiting for a tick.
        this.mediaPlayer = mediaPlayer;
        handler.sendEmptyMessage(17);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mediaPlayer != null) handler.sendEmptyMessage(17);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the pending tick ends the loop so it does not keep polling the player while the
        // view is off screen.
        handler.removeMessages(17);
        super.onDetachedFromWindow();
    }

    public void setOnPlayStateChangedListener(PlayStateListener listener) {
        this.playStateListener = listener;
    }

    public void setVideoTimeListener(VideoTimeListener listener) {
        this.timeListener = listener;
    }

    /**
     * Called by every constructor, and it must run before any update method, since those use the
     * view fields it looks up.
     */
    public final void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.play_controller_new, this);

        seekBar = findViewById(R.id.seek_bar);
        currentTimeText = findViewById(R.id.current_time_text);
        durationText = findViewById(R.id.duration_text);
        playButton = findViewById(R.id.play_btn);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Persists across drags; onProgressChanged writes it and onStopTrackingTouch reads it.
            public long position;
            public int currentPosition;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Logger.d(TAG, "fromUser" + fromUser);

                // Only user drags are converted. For example, progress 250 on a 120000 ms video
                // gives 250 * 120000 / 1000 = 30000 ms, shown in the elapsed label before any seek
                // happens.
                if (mediaPlayer != null && mediaPlayer.getDuration() > 0 && fromUser) {
                    long duration = mediaPlayer.getDuration();
                    // Seek bar progress runs from 0 to 1000.
                    position = progress * duration / 1000;
                    Logger.d(TAG, "fromUser1111" + " position:" + position + "duration:" + duration);
                    currentTimeText.setText(TimeUtil.generateTime(position));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stopping the tick keeps updateProgress from pulling the thumb back to the
                // playing position mid-drag.
                handler.removeMessages(17);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mediaPlayer == null) return;
                // The pre-seek position is captured before the seek, so onSeek receives both the
                // target and where playback was.
                currentPosition = mediaPlayer.getCurrentPosition();
                mediaPlayer.pause();
                // Seeks to the position last computed in onProgressChanged. That value only
                // changes for user drags.
                mediaPlayer.seekTo((int) position);
                if (timeListener != null) timeListener.onSeek(position, currentPosition);
                // Playback always resumes after a drag, even if it was paused before, and the tick
                // loop is restarted afterwards.
                mediaPlayer.start();
                if (playStateListener != null) playStateListener.onPlaying((int) position);
                handler.sendEmptyMessage(17);
            }
        });
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.d(TAG, "playBtn");
                if (mediaPlayer == null) return;
                // Toggles on the player's current state. The icon itself is only refreshed by the
                // next tick in updatePlayButton.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    if (playStateListener != null) playStateListener.onPaused(mediaPlayer.getCurrentPosition());
                } else {
                    mediaPlayer.start();
                    if (playStateListener != null)
                        playStateListener.onPlaying(mediaPlayer.getCurrentPosition());
                }
            }
        });
    }


    /**
     * Skips work while the duration is unknown or zero, which also prevents a division by zero.
     */
    public final void updateProgress() {
        if (mediaPlayer == null || mediaPlayer.getDuration() <= 0) {
            return;
        }

        long current = mediaPlayer.getCurrentPosition();
        final long duration = mediaPlayer.getDuration();
        Logger.d(TAG, "current:" + current);
        Logger.d(TAG, "getDuration:" + duration);
        // Maps milliseconds onto the 0–1000 bar: 45000 of 180000 ms gives 1000 * 45000 / 180000 =
        // 250.
        final long newposition = (1000L * current) / duration;
        seekBar.setProgress((int) newposition);
        currentTimeText.setText(TimeUtil.generateTime(current));
        durationText.setText(TimeUtil.generateTime(duration));
    }

    public final void updatePlayButton() {
        if (mediaPlayer == null) {
            return;
        }

        if (mediaPlayer.isPlaying()) {
            playButton.setImageResource(R.drawable.ic_media_pause);
        } else {
            playButton.setImageResource(R.drawable.ic_media_play);
        }

    }


    @Override
    public void setAnchorView(View paramView) {

    }

    @Override
    public void show() {

    }

    @Override
    public void hide() {

    }

    /**
     * Always reports visible, matching the no-op show and hide.
     */
    @Override
    public boolean isShowing() {
        return true;
    }

    @Override
    public void show(int timeout) {

    }

    /**
     * Positions are milliseconds from the player's getCurrentPosition, or the seek target.
     */
    public interface PlayStateListener {
        void onPaused(int position);

        void onPlaying(int position);
    }

    public interface VideoTimeListener {
        /**
         * position is the seek target and currentPosition is where playback was just before
         * seeking, both in milliseconds.
         */
        void onSeek(long position, int currentPosition);

        /**
         * Receives seconds, not milliseconds.
         */
        void onTimeChanged(long position);
    }

}
