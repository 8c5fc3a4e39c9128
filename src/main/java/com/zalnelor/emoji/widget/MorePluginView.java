/*
 * Builds a panel of tappable items (photo library, camera, call), laid out as a row of icons above
 * a row of labels, and runs the image flows behind them. A tap on the photo or camera icon goes
 * through a storage-permission check and then starts a pick or capture activity with request code
 * 102 or 101. The host Activity must forward its onActivityResult here, and that method reports
 * the chosen path to the EmojiPanelListener. Gift and call taps go to the ItemClickListener
 * instead. The view must sit in an Activity context, because several paths cast getContext() to
 * Activity.
 */
package com.zalnelor.emoji.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import app.emoji.EmojiData;
import app.emoji.ExternalDirs;
import app.emoji.UriUtils;
import app.emoji.listener.EmojiPanelListener;

import com.zalnelor.emoji.R;

import java.io.File;

public class MorePluginView extends LinearLayout {

    public ImageView cameraIcon;
    public TextView cameraText;

    public ImageView giftIcon;
    public TextView giftText;
    public ImageView callIcon;
    public TextView callText;

    /**
     * Only initViews reads this flag, so setting it after construction changes nothing on screen;
     * use setShowCameraItem to hide or show the camera item later.
     */
    public boolean showCameraItem = true;

    public EmojiPanelListener imageSendListener;

    public ItemClickListener itemClickListener;

    /**
     * Path of the file the camera app is told to write to. openCamera sets it and onActivityResult
     * reports it unchanged on a successful REQUEST_CAMERA result, so it must stay intact between
     * those two calls.
     */
    public String photoPath;

    public MorePluginView(Context context) {
        this(context, null);
    }

    /**
     * Both constructors end here, so the child views are built at construction whether the panel
     * is created in code or inflated from XML.
     */
    public MorePluginView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public void setImageSendListener(EmojiPanelListener callback) {
        imageSendListener = callback;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * GONE takes the camera slot out of the layout. With a weight sum of 4 and three weight-1
     * items, each item gets a quarter of the width, so hiding the camera leaves photo and call in
     * the first two quarters and half the row empty.
     */
    public void setShowCameraItem(boolean visibility) {
        if (visibility) {
            if (cameraIcon != null) {
                cameraIcon.setVisibility(VISIBLE);
            }
            if (cameraText != null) {
                cameraText.setVisibility(VISIBLE);
            }
        } else {
            if (cameraIcon != null) {
                cameraIcon.setVisibility(GONE);
            }
            if (cameraText != null) {
                cameraText.setVisibility(GONE);
            }
        }
    }

    public void initViews() {


        setBackgroundColor(0xfff0f1f3);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setPadding(0, EmojiData.dipToPx(getContext(), 16), 0, EmojiData.dipToPx(getContext(), 16));
        setOrientation(LinearLayout.VERTICAL);

        LinearLayout container1 = new LinearLayout(getContext());
        container1.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        container1.setOrientation(LinearLayout.HORIZONTAL);
        // A weight sum of 4 with weight-1 children fixes each item at one quarter of the row
        // however many items are added, so the icons and labels in the two rows line up column by
        // column.
        container1.setWeightSum(4);

        LinearLayout container2 = new LinearLayout(getContext());
        container2.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        container2.setOrientation(LinearLayout.HORIZONTAL);
        container2.setWeightSum(4);

        // One LayoutParams instance is shared by all six children. Width 0 with weight 1 lets the
        // weight decide the width, and editing this object would change every item at once.
        LayoutParams itemParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        ImageView photoIcon = new ImageView(getContext());
        photoIcon.setLayoutParams(itemParams);
        photoIcon.setImageResource(R.drawable.picture_lib_selector);

        TextView photoText = new TextView(getContext());
        photoText.setLayoutParams(itemParams);
        photoText.setGravity(Gravity.CENTER);
        photoText.setText(R.string.picture_lib);

        cameraIcon = new ImageView(getContext());
        cameraIcon.setLayoutParams(itemParams);
        cameraIcon.setImageResource(R.drawable.camera_selector);

        cameraText = new TextView(getContext());
        cameraText.setLayoutParams(itemParams);
        cameraText.setGravity(Gravity.CENTER);
        cameraText.setText(R.string.camera);


        giftIcon = new ImageView(getContext());
        giftIcon.setLayoutParams(itemParams);
        giftIcon.setImageResource(R.drawable.gift_item_selector);

        giftText = new TextView(getContext());
        giftText.setLayoutParams(itemParams);
        giftText.setGravity(Gravity.CENTER);
        giftText.setText(R.string.more_item_gift);

        callIcon = new ImageView(getContext());
        callIcon.setLayoutParams(itemParams);
        callIcon.setImageResource(R.mipmap.chat_more_item_call_apply);

        callText = new TextView(getContext());
        callText.setLayoutParams(itemParams);
        callText.setGravity(Gravity.CENTER);
        callText.setText(R.string.more_item_call_apply);

        // Icons and labels are added in the same order to both rows so that each label sits under
        // its icon.
        container1.addView(photoIcon);
        container1.addView(cameraIcon);
        container1.addView(callIcon);
        container2.addView(photoText);
        container2.addView(cameraText);
        container2.addView(callText);
        addView(container1);
        addView(container2);
        bindClickListeners(photoIcon, cameraIcon, giftIcon, callIcon);
        if (showCameraItem == false) {
            cameraIcon.setVisibility(View.GONE);
            cameraText.setVisibility(View.GONE);
        }
    }

    /**
     * open camera
     */
    public final void openCamera() {
        // With no directory the method returns before notifying the listener or starting any
        // activity.
        if (ExternalDirs.getCysaVoDir() == null) return;
        // The directory string is joined with no separator, and every capture reuses the name
        // image.jpg, so each new photo replaces the previous file.
        photoPath = ExternalDirs.getCysaVoDir() + "image.jpg";
        // onPanelOpen here is paired with the onPanelClose that onActivityResult sends for
        // REQUEST_CAMERA.
        if (imageSendListener != null) imageSendListener.onPanelOpen();
        Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);

        // The camera app gets a content URI rather than a file path. The authority is the package
        // name plus .fileprovider and must match a FileProvider declared for the app, or
        // getUriForFile throws.
        Uri photoUri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileprovider", new File(photoPath));
        // With EXTRA_OUTPUT set, the image is written to photoPath and the result intent is not
        // read. The request code 101 below equals REQUEST_CAMERA, which is how onActivityResult
        // routes the result.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        ((Activity) getContext()).startActivityForResult(intent, 101);
    }

    public final void openGallery(Activity activity) {
        // onKeyboardShow is paired with the onKeyboardHide that onActivityResult sends. The code
        // 102 below equals REQUEST_PICK_IMAGE.
        if (imageSendListener != null) imageSendListener.onKeyboardShow();
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, 102);
    }

    /**
     * Sends photo and camera taps into the permission-checked flows, and gift and call taps to
     * ItemClickListener. Gift and call taps do nothing while no ItemClickListener is set.
     */
    public final void bindClickListeners(ImageView photoIcon, ImageView cameraIcon, ImageView giftIcon, ImageView callIcon) {
        photoIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                pickImage((Activity) getContext());
            }
        });

        cameraIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                checkStoragePermission((Activity) getContext());
            }
        });
        giftIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClickListener != null){
                    itemClickListener.onGiftClick(v);
                }

            }
        });
        callIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClickListener != null){
                    itemClickListener.onCallClick(v);
                }

            }
        });
    }

    /**
     * pick image
     */
    public void pickImage(Activity activity) {
        // If the read permission is already granted, or the release is older than JELLY_BEAN, the
        // gallery opens at once. Otherwise the request goes through requestPermissionWithRationale
        // with code 103.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissionWithRationale(activity, Manifest.permission.READ_EXTERNAL_STORAGE, activity.getString(R.string.permission_read_storage_rationale), READIMAGE);
        } else {
            openGallery(activity);
        }
    }

    /**
     * REQUEST_CAMERA and REQUEST_PICK_IMAGE match the literals used in openCamera and openGallery.
     * The other two codes go only to requestPermissions, whose results arrive at the Activity's
     * own permission callback.
     */
    private static final int REQUEST_CAMERA = 101;
    private static final int REQUEST_PICK_IMAGE = 102;
    private static final int RC_CAMERA_PERM = 104;
    private static final int READIMAGE = 103;

    /**
     * The host Activity must call this from its own onActivityResult. The paired close and hide
     * callbacks run before the result check, so they fire on cancel too; only RESULT_OK passes a
     * path to onTextInserted. For example, a cancelled capture produces onPanelClose and nothing
     * else.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CAMERA) {
            if (imageSendListener != null) imageSendListener.onPanelClose();
        } else if (requestCode == REQUEST_PICK_IMAGE) {
            if (imageSendListener != null) imageSendListener.onKeyboardHide();
        }
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_CAMERA:
                if (imageSendListener != null) {
                    imageSendListener.onTextInserted(photoPath);
                }
                break;
            case REQUEST_PICK_IMAGE:
                if (imageSendListener != null) {
                    // The gallery returns a content URI, and UriUtils.getPath turns it into the
                    // path string that is passed on.
                    imageSendListener.onTextInserted(UriUtils.getPath(getContext(), data.getData()));
                }
                break;
        }
    }

    /**
     * INVISIBLE keeps the call item's quarter of the row, so the other items do not shift. The
     * camera item uses GONE instead.
     */
    public void setCallItemVisible(boolean visible){
            if(visible){
                callIcon.setVisibility(VISIBLE);
                callText.setVisibility(VISIBLE);
            }else{
                callIcon.setVisibility(INVISIBLE);
                callText.setVisibility(INVISIBLE);
            }
    }

    /**
     * The camera is gated on WRITE_EXTERNAL_STORAGE. When that permission is missing on JELLY_BEAN
     * or later, requestPermission decides the next step with code 104.
     */
    public void checkStoragePermission(Activity activity) {
        boolean isGranted = ContextCompat.checkSelfPermission(activity,Manifest.permission.WRITE_EXTERNAL_STORAGE)==PackageManager.PERMISSION_GRANTED;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN&&!isGranted){
            requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,activity.getString(R.string.permission_write_storage_rationale), RC_CAMERA_PERM);
        }else{
            openCamera();
        }
    }

    /**
     * Below M, permissions are granted at install, so the camera opens at once. From M on, a
     * dialog is shown when the system asks for a rationale, and only its OK button calls
     * requestPermissions. In every other case the camera opens directly.
     */
    public void requestPermission(final String permission, String rationale, final int requestCode) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            openCamera();
        } else if (((Activity) getContext()).shouldShowRequestPermissionRationale(permission)) {
            showDialog(getContext().getString(R.string.permission_title_rationale), rationale,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The inner SDK check repeats the outer one because requestPermissions
                            // exists only from M on.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                ((Activity) getContext()).requestPermissions(new String[]{permission}, requestCode);
                            }
                        }
                    }, getContext().getString(R.string.btn_ok), null, getContext().getString(R.string.btn_cancel));
        } else {
            openCamera();
        }
    }


    /**
     * Makes the same decision as requestPermission but ends in openGallery. The activity argument
     * is used to open the gallery, while the rationale check and the request use getContext().
     */
    public void requestPermissionWithRationale(Activity activity, final String permission, String rationale, final int requestCode) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            openGallery(activity);
        } else if (((Activity) getContext()).shouldShowRequestPermissionRationale(permission)) {
            showDialog(getContext().getString(R.string.permission_title_rationale), rationale,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                ((Activity) getContext()).requestPermissions(new String[]{permission}, requestCode);
                            }
                        }
                    }, getContext().getString(R.string.btn_ok), null, getContext().getString(R.string.btn_cancel));
        } else {
            openGallery(activity);
        }
    }

    /**
     * A null listener for a button still dismisses the dialog when that button is tapped, which is
     * how Cancel behaves in both permission flows.
     */
    public void showDialog(String title, String msg, DialogInterface.OnClickListener mListener,
                           String positiveMsg, DialogInterface.OnClickListener nListener,
                           String negativeMsg) {
        new AlertDialog.Builder(getContext()).setTitle(title).setMessage(msg).setPositiveButton(positiveMsg,
                mListener).setNegativeButton(negativeMsg, nListener).show();
    }

    /**
     * Receives taps on the gift and call icons, together with the tapped view.
     */
    public interface ItemClickListener{
        void onGiftClick(View v);
        void onCallClick(View v);
    }
}
