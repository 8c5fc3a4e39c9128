/*
 * Shows a bottom-anchored, full-width sheet with three text options: the first reports an album
 * choice, the second a camera choice, and the third only closes it. The constructor runs init,
 * which inflates the layout through data binding, styles the window and wires the clicks. Each
 * choosing click calls its listener if one was set, then dismisses. All three click paths end in
 * dismiss, which unbinds the binding before closing.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.databinding.DialogAlbumsAndCameraBinding;

public class AlbumsAndCameraDialog  extends Dialog {

    public OnAlbumListener albumListener;
    public OnCameraListener cameraListener;
    public DialogAlbumsAndCameraBinding binding;

    public AlbumsAndCameraDialog(Context context) {
        super(context);
        init(context);
    }

    public final void init(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_albums_and_camera,null,false);
        setContentView(binding.getRoot());
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wlp = window.getAttributes();
        Rect rect = new Rect();
        // 获取Window的decorView
        View dv = window.getDecorView();
        dv.getWindowVisibleDisplayFrame(rect);//获取额定值,除去状态栏高度
        // Full width with wrap-content height, plus the bottom gravity above, makes the window a
        // sheet along the screen's bottom edge; these edits to wlp are pushed to the window by
        // setAttributes below.
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.GiftDialogAnim);
        window.setAttributes(wlp);
        binding.firstText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be left unset, so the null check lets the option still close
                // the dialog without a callback.
                if(albumListener != null){
                    albumListener.onAlbumChosen();
                }
                dismiss();
            }
        });
        binding.secondText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(cameraListener != null){
                    cameraListener.onCameraChosen();
                }
                dismiss();
            }
        });
        binding.thirdText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        // Unbinding before the base class closes the window releases the binding from its views;
        // the click handlers above all route through here.
        if(binding != null) binding.unbind();
        super.dismiss();
    }

    /**
     * Sets the same public field the camera handler reads, and the handler reads it at click time,
     * so a listener set after construction still takes effect.
     */
    public void setCameraListener(OnCameraListener cameraListener) {
        this.cameraListener = cameraListener;
    }

    public void setAlbumListener(OnAlbumListener albumListener) {
        this.albumListener = albumListener;
    }

    public interface OnAlbumListener {
        void onAlbumChosen();
    }

    public interface  OnCameraListener {
        void onCameraChosen();
    }
}
