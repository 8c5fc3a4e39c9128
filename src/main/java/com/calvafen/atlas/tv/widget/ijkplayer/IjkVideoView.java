/*
 * Plays one uri through an AndroidMediaPlayer onto a TextureView child. A player is opened by
 * setVideoURI, or when a surface becomes available while none exists, and the surface is attached
 * whenever both exist. currentState follows the player, while targetState and seekWhenPrepared
 * record what the caller asked for before preparation finished. onPrepared applies both. onMeasure
 * resizes the TextureView from the video size and the aspect mode.
 */
package com.calvafen.atlas.tv.widget.ijkplayer;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.MediaController;

import tv.danmaku.ijk.media.player.AndroidMediaPlayer;
import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * A video view: plays one uri through an IMediaPlayer onto a TextureView that it keeps at the
 * video's aspect ratio (fitted inside the view, or filling it).
 */
public class IjkVideoView extends FrameLayout implements MediaController.MediaPlayerControl {

    private static final String TAG = "IjkVideoView";

    /** Aspect ratio modes for setAspectRatio. */
    public static final int RENDER_FIT_PARENT = 0;
    /**
     * Scales the video to cover the whole view, keeping its ratio; the overflow is centered and
     * falls outside the view.
     */
    public static final int RENDER_FILL_PARENT = 1;
    /**
     * Never larger than the video's own size, scaled down to fit inside the view when needed.
     */
    public static final int RENDER_WRAP_CONTENT = 2;
    /**
     * Stretches the video to the view's size, ignoring its ratio; any mode not listed here behaves
     * like RENDER_FIT_PARENT.
     */
    public static final int RENDER_MATCH_PARENT = 3;

    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_COMPLETED = 5;

    private Uri uri;
    private IMediaPlayer player;
    private TextureView textureView;
    private Surface surface;
    private int currentState = STATE_IDLE;
    private int targetState = STATE_IDLE;
    private int seekWhenPrepared;
    private int aspectRatio = RENDER_FIT_PARENT;
    private boolean live;
    private int videoWidth;
    private int videoHeight;

    private IMediaPlayer.OnPreparedListener onPreparedListener;
    private IMediaPlayer.OnCompletionListener onCompletionListener;
    private IMediaPlayer.OnErrorListener onErrorListener;
    private IMediaPlayer.OnInfoListener onInfoListener;

    public IjkVideoView(Context context) {
        this(context, null);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setRender(0);
    }

    /**
     * (Re)creates the render view; every kind renders on a TextureView here.
     */
    public void setRender(int render) {
        // The old texture view is removed before the new one is added, so only one is ever a
        // child.
        if (textureView != null) {
            removeView(textureView);
        }
        textureView = new TextureView(getContext());
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture st, int width, int height) {
                // A new Surface is made each time the texture becomes available. It is attached to
                // an existing player; otherwise the kept uri is opened now (openVideo returns at
                // once when there is none).
                surface = new Surface(st);
                if (player != null) {
                    player.setSurface(surface);
                } else {
                    openVideo();
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture st, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture st) {
                // The player is detached from the surface before the surface is released.
                // Returning true tells TextureView to release the SurfaceTexture itself.
                if (player != null) {
                    player.setSurface(null);
                }
                if (surface != null) {
                    surface.release();
                    surface = null;
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture st) {
            }
        });
        // Starts at full size; onMeasure later sets the video-based size, and the centered gravity
        // keeps a resized texture centered.
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public View getRenderView() {
        return textureView;
    }

    public void setAspectRatio(int aspectRatio) {
        this.aspectRatio = aspectRatio;
        // onMeasure reads aspectRatio, so a new layout pass applies the mode.
        requestLayout();
    }

    /**
     * A live stream cannot be sought or paused.
     */
    public void setIsLive(boolean live) {
        this.live = live;
    }

    public void setVideoURI(Uri uri) {
        this.uri = uri;
        // The previous video's pending seek is dropped. If no surface exists yet, the player
        // prepares without one and gets it in onSurfaceTextureAvailable.
        seekWhenPrepared = 0;
        openVideo();
        requestLayout();
        invalidate();
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener l) {
        onPreparedListener = l;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener l) {
        onCompletionListener = l;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener l) {
        onErrorListener = l;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener l) {
        onInfoListener = l;
    }

    private void openVideo() {
        if (uri == null) {
            return;
        }
        // release(false) keeps targetState, so a start() requested before this call still takes
        // effect once the new player is prepared.
        release(false);
        IMediaPlayer mp = null;
        try {
            mp = new AndroidMediaPlayer();
            mp.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(IMediaPlayer mp) {
                    // The order here is: record the size and request layout, call the caller's
                    // listener, apply the pending seek, then start if playback was requested.
                    currentState = STATE_PREPARED;
                    videoWidth = mp.getVideoWidth();
                    videoHeight = mp.getVideoHeight();
                    requestLayout();
                    if (onPreparedListener != null) {
                        onPreparedListener.onPrepared(mp);
                    }
                    if (seekWhenPrepared != 0) {
                        // The state is now PREPARED, so seekTo seeks at once and clears
                        // seekWhenPrepared.
                        seekTo(seekWhenPrepared);
                    }
                    if (targetState == STATE_PLAYING) {
                        start();
                    }
                }
            });
            mp.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(IMediaPlayer mp) {
                    currentState = STATE_COMPLETED;
                    // targetState leaves PLAYING, so reopening after suspend or on a new surface
                    // does not start playback again.
                    targetState = STATE_COMPLETED;
                    if (onCompletionListener != null) {
                        onCompletionListener.onCompletion(mp);
                    }
                }
            });
            mp.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(IMediaPlayer mp, int what, int extra) {
                    Log.e(TAG, "error " + what + "," + extra);
                    currentState = STATE_ERROR;
                    targetState = STATE_ERROR;
                    // The result is whatever the caller's listener returns, or false when none is
                    // set.
                    return onErrorListener != null && onErrorListener.onError(mp, what, extra);
                }
            });
            mp.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                    return onInfoListener != null && onInfoListener.onInfo(mp, what, extra);
                }
            });
            mp.setDataSource(getContext(), uri);
            if (surface != null) {
                mp.setSurface(surface);
            }
            mp.setScreenOnWhilePlaying(true);
            player = mp;
            mp.prepareAsync();
            // While the state is PREPARING, start, pause and seekTo only record what is wanted.
            currentState = STATE_PREPARING;
        } catch (Exception e) {
            Log.w(TAG, "cannot open " + uri, e);
            if (mp != null && mp != player) {
                mp.release();
            }
            currentState = STATE_ERROR;
            targetState = STATE_ERROR;
            if (onErrorListener != null) {
                // Reported as what 1, extra 0. player is null here when setDataSource failed,
                // because the release above cleared it.
                onErrorListener.onError(player, 1, 0);
            }
        }
    }

    /**
     * True for PREPARED, PLAYING, PAUSED and COMPLETED while a player exists.
     */
    private boolean inPlaybackState() {
        return player != null && currentState != STATE_ERROR && currentState != STATE_IDLE
                && currentState != STATE_PREPARING;
    }

    @Override
    public void start() {
        if (inPlaybackState()) {
            player.start();
            currentState = STATE_PLAYING;
        }
        // Recorded even before preparation ends, so onPrepared starts playback.
        targetState = STATE_PLAYING;
    }

    @Override
    public void pause() {
        // Live streams and players that are not playing are left alone, but the wish to pause is
        // still recorded.
        if (inPlaybackState() && !live && player.isPlaying()) {
            player.pause();
            currentState = STATE_PAUSED;
        }
        targetState = STATE_PAUSED;
    }

    @Override
    public int getDuration() {
        // Returns -1 until the player is prepared; the player's long values are cast to int.
        return inPlaybackState() ? (int) player.getDuration() : -1;
    }

    @Override
    public int getCurrentPosition() {
        return inPlaybackState() ? (int) player.getCurrentPosition() : 0;
    }

    @Override
    public void seekTo(int msec) {
        // On a live stream a seek is neither done nor remembered.
        if (live) {
            return;
        }
        if (inPlaybackState()) {
            player.seekTo(msec);
            seekWhenPrepared = 0;
        } else {
            // Remembered for onPrepared; a later call replaces it, and setVideoURI clears it.
            seekWhenPrepared = msec;
        }
    }

    @Override
    public boolean isPlaying() {
        return inPlaybackState() && player.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        // The player gives no buffering figure here, so any existing player reports 100.
        return player != null ? 100 : 0;
    }

    @Override
    public boolean canPause() {
        return !live;
    }

    @Override
    public boolean canSeekBackward() {
        return !live;
    }

    @Override
    public boolean canSeekForward() {
        return !live;
    }

    @Override
    public int getAudioSessionId() {
        return 0;
    }

    public void stopPlayback() {
        if (player != null) {
            // The uri is kept, so a surface that becomes available later opens the video again.
            player.stop();
            player.release();
            player = null;
            currentState = STATE_IDLE;
            targetState = STATE_IDLE;
        }
    }

    /**
     * Releases the player; clearTarget also forgets that playback was wanted.
     */
    public void release(boolean clearTarget) {
        if (player != null) {
            // The player is reset before it is released. clearTarget is false when called from
            // openVideo and suspend.
            player.reset();
            player.release();
            player = null;
            currentState = STATE_IDLE;
            if (clearTarget) {
                targetState = STATE_IDLE;
            }
        }
    }

    /**
     * Releases the player but keeps the uri, so setVideoURI or a new surface opens it again.
     */
    public void suspend() {
        release(false);
    }

    /**
     * Stops and forgets the current video.
     */
    public void resetPlayer() {
        release(true);
        // Clearing the uri stops a new surface from reopening the video. Clearing the sizes sends
        // onMeasure back to full size.
        uri = null;
        videoWidth = 0;
        videoHeight = 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The frame is measured first, and the texture's size is derived from the frame's measured
        // width and height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (textureView == null) {
            return;
        }
        LayoutParams lp = (LayoutParams) textureView.getLayoutParams();
        // When the video size is unknown or the mode is RENDER_MATCH_PARENT, the texture fills the
        // view.
        if (videoWidth <= 0 || videoHeight <= 0 || aspectRatio == RENDER_MATCH_PARENT) {
            if (lp.width != LayoutParams.MATCH_PARENT || lp.height != LayoutParams.MATCH_PARENT) {
                lp.width = LayoutParams.MATCH_PARENT;
                lp.height = LayoutParams.MATCH_PARENT;
                textureView.setLayoutParams(lp);
            }
            return;
        }
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        // Math.max keeps a zero height from dividing by zero.
        float viewRatio = (float) w / Math.max(1, h);
        float videoRatio = (float) videoWidth / videoHeight;
        int tw = w;
        int th = h;
        if (aspectRatio == RENDER_WRAP_CONTENT) {
            // For a 1920x1080 view and a 3840x1600 video (ratio 2.4), the box is 1920x1080 (ratio
            // 1.78). Since 2.4 > 1.78, th becomes 1920/2.4 = 800. A 640x480 video stays 640x480.
            tw = Math.min(w, videoWidth);
            th = Math.min(h, videoHeight);
            float boxRatio = (float) tw / Math.max(1, th);
            if (videoRatio > boxRatio) {
                th = (int) (tw / videoRatio);
            } else if (videoRatio < boxRatio) {
                tw = (int) (th * videoRatio);
            }
        } else if ((aspectRatio == RENDER_FILL_PARENT) == (videoRatio > viewRatio)) {
            tw = (int) (h * videoRatio);
        } else {
            th = (int) (w / videoRatio);
        }
        // The params are only set when they change, because setLayoutParams requests layout again
        // and would otherwise trigger it on every pass.
        if (lp.width != tw || lp.height != th) {
            lp.width = tw;
            lp.height = th;
            textureView.setLayoutParams(lp);
        }
    }
}
