/*
 * Lists user tags in an AdapterView, building each row from user_tag_item through data binding and
 * reusing rows through a holder tag. A row shows the tag's value text and its image, loaded as a
 * circular avatar through ImageLoader. It also shows an icon that is visible only while the tag is
 * selected.
 */
package app.client.core.tv.connection.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.image.ImageLoader;

import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.connection.entity.UserTagEntity;
import com.calvafen.atlas.tv.databinding.UserTagItemBinding;

import java.util.List;

public class UserTagAdapter extends BaseAdapter {

    public Context context;
    public List<UserTagEntity> tags;

    public void setTags(List<UserTagEntity> tags) {
        this.tags = tags;
    }

    public UserTagAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null tag list yields zero rows.
        return tags == null ? 0 : tags.size();
    }

    @Override
    public Object getItem(int position) {
        return tags.get(position);
    }

    @Override
    public long getItemId(int id) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UserTagViewHolder holder;
        UserTagItemBinding binding;
        if(convertView == null){
            holder = new UserTagViewHolder();
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.user_tag_item, parent, false);
            convertView = binding.getRoot();
            holder.binding = binding;
            convertView.setTag(holder);
        } else {
            holder = (UserTagViewHolder)convertView.getTag();
            binding = (UserTagItemBinding)holder.binding;
        }
        // Both branches set the icon's visibility because a recycled row would otherwise keep the
        // previous tag's state.
        UserTagEntity entity = tags.get(position);
        if(entity.isSelect()){
            binding.iconView.setVisibility(View.VISIBLE);
        } else {
            binding.iconView.setVisibility(View.GONE);
        }
        binding.labelText.setText(entity.getValue());
        // Relies on ImageLoader.init having set its static context before the first row is bound.
        ImageLoader.getInstance().loadAvatar(entity.getImg(), binding.avatarView);
        return convertView;
    }

    /**
     * The holder is an inner class, so each instance also holds a reference to its adapter.
     */
    public class UserTagViewHolder {
        public ViewDataBinding binding;
    }
}
