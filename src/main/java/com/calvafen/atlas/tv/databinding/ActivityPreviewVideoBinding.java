/*
 * Abstract binding base for the video preview screen: it keeps six view references, an
 * IjkVideoView player with its cover image, play button, pause and fullscreen images and progress
 * bar, plus the bindable view model. A generated subclass supplies the views from the inflated
 * layout.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvafen.atlas.tv.publish.viewmodel.PreviewVideoViewModel;
import com.calvafen.atlas.tv.widget.ijkplayer.IjkVideoView;

public abstract class ActivityPreviewVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final Button playButton;

  @NonNull
  public final ImageView pauseImage;

  @NonNull
  public final ImageView fullscreenImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final IjkVideoView videoView;

  @Bindable
  public PreviewVideoViewModel viewModel;

  public ActivityPreviewVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverImage, Button playButton, ImageView pauseImage, ImageView fullscreenImage,
      ProgressBar progressBar, ImageView ViewModelPlayImage, IjkVideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.playButton = playButton;
    this.pauseImage = pauseImage;
    this.fullscreenImage = fullscreenImage;
    this.progressBar = progressBar;
    this.videoView = videoView;
  }
}
