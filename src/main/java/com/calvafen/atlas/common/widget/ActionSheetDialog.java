/*
 * Builds a choice sheet docked at the bottom of the screen, in code. The constructor makes a
 * dialog whose vertical root holds an items column above a cancel row, and addItem appends
 * tappable rows with dividers between them. A tap on a row dismisses the dialog and passes the
 * row's index to the listener. Cancel, or a touch outside, only dismisses. createReport loads the
 * report reasons from resources, adds one row per reason and maps the tapped index back to its
 * text. The listener is read at tap time, so it may be set after the rows are added.
 */
package com.calvafen.atlas.common.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvafen.atlas.common.R;
import com.calvafen.atlas.common.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A sheet of choices that rises from the bottom of the screen, with a cancel row under them.
 * {@link #createReport} fills it with the reasons for reporting a user.
 */
public class ActionSheetDialog {
    /**
     * Kept for building rows and dividers after construction.
     */
    private final Context context;
    private final Dialog dialog;
    private final LinearLayout itemsLayout;
    /**
     * Records the row texts in insertion order; its size gives each new row its index.
     */
    private final List<String> items = new ArrayList<>();
    private OnSheetItemClickListener listener;

    public ActionSheetDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        // The title feature is turned off before setContentView, as Dialog requires.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor("#F2F2F2"));
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        // Item rows go into itemsLayout, so they stay above the cancel row whenever they are
        // added.
        root.addView(itemsLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView cancel = createRow(context.getString(R.string.action_sheet_cancel));
        cancel.setOnClickListener(v -> dialog.dismiss());
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                UIUtils.dip2px(context, 50));
        // The cancel row is 50dp tall and sits 8dp below the items.
        cancelParams.topMargin = UIUtils.dip2px(context, 8);
        root.addView(cancel, cancelParams);
        dialog.setContentView(root);

        Window window = dialog.getWindow();
        if (window != null) {
            // BOTTOM gravity with a width that matches the parent docks the window at the bottom
            // of the screen, and its height wraps the rows.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * A sheet of report reasons; the chosen reason's text goes to {@code listener}.
     */
    public static ActionSheetDialog createReport(Activity activity, OnReportListener listener) {
        ActionSheetDialog sheet = new ActionSheetDialog(activity);
        String[] reasons = activity.getResources().getStringArray(R.array.action_sheet_report_reasons);
        for (String reason : reasons) {
            sheet.addItem(reason);
        }
        sheet.setOnSheetItemClickListener(which -> {
            if (listener != null) {
                // reasons[which] is the tapped text because rows were added in the array's order,
                // so each index is the reason's position.
                listener.onReport(reasons[which]);
            }
        });
        return sheet;
    }

    /**
     * Adds a row; rows are numbered from 0 in the order they are added.
     */
    public ActionSheetDialog addItem(String text) {
        // The index is taken before the add, so the first row is 0, the second 1, and so on.
        final int which = items.size();
        items.add(text);
        TextView row = createRow(text);
        row.setOnClickListener(v -> {
            // The dialog is dismissed before the callback runs.
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(which);
            }
        });
        // A 1-pixel divider goes before every row except the first, so n rows get n-1 dividers.
        if (which > 0) {
            View divider = new View(context);
            divider.setBackgroundColor(Color.parseColor("#E5E5E5"));
            itemsLayout.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        itemsLayout.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                UIUtils.dip2px(context, 50)));
        return this;
    }

    public ActionSheetDialog setOnSheetItemClickListener(OnSheetItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        dialog.show();
    }

    /**
     * Builds a centered 16sp row on a white background. Its height comes from the layout params
     * the caller passes.
     */
    private TextView createRow(String text) {
        TextView row = new TextView(context);
        row.setText(text);
        row.setGravity(Gravity.CENTER);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setTextColor(Color.parseColor("#333333"));
        row.setBackgroundColor(Color.WHITE);
        return row;
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    public interface OnReportListener {
        void onReport(String type);
    }
}
