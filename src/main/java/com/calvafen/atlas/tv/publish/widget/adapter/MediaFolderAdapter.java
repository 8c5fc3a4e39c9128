/*
 * Shows a list of ImageSet folders, each row with a cover thumbnail, name, item count and a
 * selected marker, and passes row taps to an OnFolderSelectListener. setFolders copies the given
 * folders into the adapter's own list and rebinds every row. onBindViewHolder fills each holder
 * through MediaFolderViewHolder.bind and attaches a click handler that reads the same list by
 * position.
 */
package com.calvafen.atlas.tv.publish.widget.adapter;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;

import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.publish.widget.po.ImageItem;
import com.calvafen.atlas.tv.publish.widget.po.ImageSet;

import java.util.ArrayList;
import java.util.List;

public class MediaFolderAdapter extends RecyclerView.Adapter<MediaFolderAdapter.MediaFolderViewHolder> {


    /**
     * The adapter owns this list. setFolders clears and refills it rather than replacing the
     * reference, so later edits to a caller's list do not change the rows.
     */
    public List<ImageSet> folders = new ArrayList<>();

    public OnFolderSelectListener listener;

    @NonNull
    @Override
    public MediaFolderViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_media_folder, viewGroup, false);
        MediaFolderViewHolder viewHolder = new MediaFolderViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final MediaFolderViewHolder viewHolder, int i) {
        viewHolder.bind(getItem(i));
        // The handler captures the bound index i, so a tap reports whatever folder sits at that
        // index when the tap happens. With a null listener, taps do nothing.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onFolderSelect(getItem(i), i);
                }
            }
        });
    }

    public final ImageSet getItem(int position) {
        return folders.get(position);
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    /**
     * Replaces the contents wholesale. An empty list leaves zero rows, and notifyDataSetChanged
     * rebinds every visible row, including its selected marker.
     */
    public void setFolders(List<ImageSet> folders) {
        this.folders.clear();
        this.folders.addAll(folders);

        notifyDataSetChanged();
    }

    public class MediaFolderViewHolder extends RecyclerView.ViewHolder {
        public ImageView cover;
        public TextView nameView;
        public TextView countView;
        public ImageView selectedIcon;
        public Context context;

        public MediaFolderViewHolder(@NonNull View itemView) {
            super(itemView);
            context = itemView.getContext();
            cover = itemView.findViewById(R.id.iv_img);
            nameView = itemView.findViewById(R.id.tv_folder_name);
            countView = itemView.findViewById(R.id.tv_image_count);
            selectedIcon = itemView.findViewById(R.id.iv_selected);

            View folderContainer = itemView.findViewById(R.id.cl_media_folder);

            selectedIcon.setColorFilter(Color.WHITE);

            itemView.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.shape_menu_item));
        }

        /**
         * Sets every field on each call because holders are recycled. When cover is non-null,
         * coverPath is loaded as a local file; otherwise coverPath is parsed as a Uri and loaded
         * through loadUri.
         */
        public void bind(ImageSet imageSet) {
            selectedIcon.setColorFilter(Color.WHITE);

            if (imageSet.cover != null) {
                ImageLoader.getInstance().loadLocalFile(imageSet.coverPath, cover);
            } else {
                ImageItem coverImage = new ImageItem();
                coverImage.path = imageSet.coverPath;
                coverImage.setUriPath(coverImage.path);

                ImageLoader.getInstance().loadUri(Uri.parse(coverImage.path), cover);
            }

            nameView.setText(imageSet.name);
            // The count is the number followed directly by the unit string; for example, 12 gives
            // "12" and then the unit text.
            countView.setText(String.format("%d%s", imageSet.count, context.getString(R.string.unit)));

            // Both branches set visibility, so a recycled row never keeps the previous folder's
            // marker.
            if (imageSet.isSelected) {
                selectedIcon.setVisibility(View.VISIBLE);
            } else {
                selectedIcon.setVisibility(View.GONE);
            }
        }
    }

    public void setListener(OnFolderSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they follow a row's place in the list, not the folder itself.
        return position;
    }

    public interface OnFolderSelectListener {
        void onFolderSelect(ImageSet folder, int position);
    }
}
