/*
 * Plain data holder for one grid cell: its position, title, grid span and click command.
 */
package app.share.grid;

import android.view.View;

import com.calvafen.atlas.common.binding.command.ImageSource;

public class GridItemModel {
    public int position;
    public String title;
    public int spanSize;
    //条目点击命令
    public ImageSource<View> clickCommand;

}
