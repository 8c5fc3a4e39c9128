/*
 * Shows a bottom sheet for picking a gift and a count, with a row of category tags, a pager of
 * gift pages, the user's balance and a send action. init styles the window and calls initContent,
 * which reads the balance from UserSession and the tags from GiftCache, adds one tag view per tag
 * and loads the first tag's gifts. loadGifts builds pages of gifts into the pager, and a gift
 * click sets selectedGift and resets the count shown in thirdTextView. The count popup writes its
 * pick into the same text view, and the send action parses that text into the gift before handing
 * it to the listener.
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import app.util.GiftCache;
import app.util.ListUtils;
import app.util.PopupHelper;
import app.util.UserSession;

import com.torlavex.tv.data.UserInfoBeen;
import com.calvafen.atlas.common.utils.ConvertToUtils;
import com.calvafen.atlas.common.utils.DeviceUtils;
import com.calvafen.atlas.common.utils.StringUtils;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.databinding.DialogGiftBinding;
import com.calvafen.atlas.tv.personal.topupcenter.activity.TopUpCenterActivity;
import com.calvafen.atlas.tv.po.POGift;
import com.calvafen.atlas.tv.po.POGiftTage;
import com.calvafen.atlas.tv.widget.GiftImageView;
import com.calvafen.atlas.tv.widget.GiftNumPopView;
import com.calvafen.atlas.tv.widget.ItemGiftView;
import com.calvafen.atlas.tv.widget.adapter.GiftDialogAdapter;

import java.util.ArrayList;
import java.util.List;

public class GiftDialog extends Dialog {

    public POGift selectedGift;
    public OnGiftSelectedListener listener;
    public GiftNumPopView numPopView;
    public PopupWindow popupWindow;
    public Context context;
    public DialogGiftBinding binding;
    public GiftDialog(Context context) {
        super(context);
        init(context);
    }

    public final void init(Context context) {
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_gift,null,false);
        setContentView(binding.getRoot());
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wlp = window.getAttributes();
        Rect rect = new Rect();
        // 获取Window的decorView
        View dv = window.getDecorView();
        dv.getWindowVisibleDisplayFrame(rect);//获取额定值,除去状态栏高度
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.GiftDialogAnim);
        window.setAttributes(wlp);
        // Touching outside the sheet cancels it, which closes through the dismiss override below.
        setCanceledOnTouchOutside(true);
        initContent();
    }

    @Override
    public void dismiss() {
        if(binding != null) binding.unbind();
        super.dismiss();
    }

    public final void initContent() {
        UserInfoBeen user = UserSession.getInstance().getUser();
        // UserSession must already hold a user here, since both balance values are read from it.
        setBalance(user.getDiamond(), user.getCoin());
        List<POGiftTage> giftTageList = GiftCache.loadGiftList().getTag_list();
        for (int i = 0; i < giftTageList.size(); i++) {
            // tage is final so that each tag view's click listener captures its own tag and loads
            // that tag's gifts.
            final POGiftTage tage = giftTageList.get(i);
            ItemGiftView giftView = new ItemGiftView(context);
            giftView.setData(tage.getName());
            if (i == giftTageList.size() - 1) {
                giftView.hide();
            }
            giftView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadGifts(tage.getId());
                }
            });
            binding.firstLayout.addView(giftView);
        }
        // The first tag's gifts show on open; this needs at least one tag, since get(0) throws on
        // an empty list.
        loadGifts(giftTageList.get(0).getId());
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.viewPager.getLayoutParams();
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        // Height is two quarters of the screen width with integer division: a 1080-pixel width
        // gives 270 * 2 = 540, and 1082 also gives 540.
        params.height = (DeviceUtils.getScreenWidth(context) / 4) * 2;
        binding.viewPager.setLayoutParams(params);
        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sending needs both a listener and a picked gift, otherwise the tap does nothing;
                // the dialog stays open after sending.
                if (listener != null&&selectedGift!=null) {
                    // thirdTextView by then holds a number: 1 from a new pick or the popup's
                    // chosen count.
                    selectedGift.setSelNum(Integer.parseInt(binding.thirdTextView.getText().toString()));
                    listener.onGiftSelected(selectedGift);
                }
            }
        });
        binding.secondLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(TopUpCenterActivity.getStartIntent(context));
                // Closes the sheet after starting the top-up screen.
                dismiss();
            }
        });

        binding.firstImageView.setOnClickListener((view) -> {
            // The count view is built once and reused on later taps; its callback closes whichever
            // popupWindow is current when a count is picked.
            if (numPopView == null) {
                numPopView = new GiftNumPopView(context);
                numPopView.setOnSelNumListener((selNum) -> {
                    popupWindow.dismiss();
                    binding.thirdTextView.setText(String.valueOf(selNum));
                });
            }
            // The arrow image turns 180 degrees while the popup is open, and the dismiss listener
            // below turns it back to 0.
            binding.secondImageView.setRotation(180);
            popupWindow = PopupHelper.showPopupWindow(numPopView, view, ConvertToUtils.dipToPX(context, 79), ConvertToUtils.dipToPX(context, 40));
            popupWindow.setOnDismissListener(()-> {binding.secondImageView.setRotation(0);});
        });
    }

    public void setBalance(long diamond, long coins) {
        String tmpDiamonds = StringUtils.convertCount(diamond);
        binding.firstTextView.setText(tmpDiamonds);
        // Diamonds are always shown, but a coin value of -1 or lower leaves the coin text
        // unchanged.
        if (coins > -1) {
            String tmpCoins = StringUtils.convertCount(coins);
            binding.secondTextView.setText(tmpCoins);
        }
    }
    public final void loadGifts(final String tagId) {
        // gifts of the tag, split into pages of 8
        List partition = ListUtils.partition((List) GiftCache.loadGiftList().getBreak_list().get(tagId), 8);
        // Final local list captured by every page's click handler, so one click can update all
        // pages of this tag.
        final List<GiftImageView> imageViews = new ArrayList<GiftImageView>();
        for (int i = 0; i < partition.size(); i++) {
            GiftImageView giftImageView = new GiftImageView(context);
            giftImageView.setGiftList((List) partition.get(i));
            giftImageView.setClick(new GiftImageView.OnGiftClickListener() {
                @Override
                public void onGiftClick(POGift location) {
                    // Picking a different gift resets the count to 1; tapping the gift already
                    // chosen keeps the current count.
                    if (selectedGift == null||!selectedGift.equals(location)) {
                        selectedGift = location;
                        binding.thirdTextView.setText("1");
                        selectedGift.setSelNum(1);
                    }
                    for (int j = 0; j < imageViews.size(); j++) {
                        // Every page is told the chosen id, not only the clicked one, so the
                        // selection shows consistently across pages.
                        imageViews.get(j).setEnter(selectedGift.getGiftid());
                    }
                }
            });
            imageViews.add(giftImageView);
        }
        GiftDialogAdapter adapter = new GiftDialogAdapter(context, imageViews);
        // A new adapter replaces the pages on each tag switch, while selectedGift carries over
        // from the previous tag until another gift is clicked.
        binding.viewPager.setAdapter(adapter);
    }

    public void setListener(OnGiftSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnGiftSelectedListener {
        void onGiftSelected(POGift gift);
    }
}
