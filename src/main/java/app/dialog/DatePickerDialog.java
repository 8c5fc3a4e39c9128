/*
 * Shows a bottom sheet with year, month and day wheels and reports the chosen date as
 * year-month-day text. init inflates the layout and calls initData, which fills the year and month
 * wheels and attaches the selection listeners; setDate then sets year, month and day, places the
 * year and month wheels and builds the day list. Selecting a year or month rebuilds the days for
 * that month, and the day wheel updates day. The three strings are shared state read by the
 * confirm button, and the unit text is stripped from wheel items to get the numbers back.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.databinding.DialogChooseDateBinding;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DatePickerDialog extends Dialog {

    public List<String> years = new ArrayList<>();
    public List<String> months = new ArrayList<>();
    public List<String> days = new ArrayList<>();
    public String year;
    public String month;
    public String day;
    public Context context;
    public OnDateSelectedListener listener;
    public long selectedMillis;
    public DialogChooseDateBinding binding;

    public DatePickerDialog(Context context) {
        super(context);
        init(context);
    }

    public final void init(Context context) {
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_choose_date,null,false);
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
        binding.confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are joined without zero padding, so month 2 and day 5 of year Y give
                // Y-2-5.
                if(listener != null) listener.onDateSelected(year+"-"+month+"-"+day);
                dismiss();
            }
        });
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Runs last because filling the wheels needs binding and context, both assigned above.
        initData();
    }

    @Override
    public void dismiss() {
        if(binding != null) binding.unbind();
        super.dismiss();
    }

    public final void initData() {
        populateYearsAndMonths();
        // Listeners are attached after the lists exist, since each callback indexes into them.
        bindListeners();
    }

    public void setDate(String date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // An empty string or a parse failure leaves selectedMillis at its earlier value, 0 at
            // first, so the calendar below stays at the current date.
            if (!TextUtils.isEmpty(date)) {
                selectedMillis = dateFormat.parse(date).getTime();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        if (selectedMillis > 0) {
            calendar.setTimeInMillis(selectedMillis);
        }
        this.year = calendar.get(Calendar.YEAR) + "";
        // Calendar months are 0-based, so 1 is added to store the 1-based month that the wheels
        // and populateDays expect.
        this.month = (calendar.get(Calendar.MONTH) + 1) + "";
        this.day = calendar.get(Calendar.DAY_OF_MONTH) + "";
        setInitPositions();
        // Runs after setInitPositions and reuses the stored numbers; it also moves day to the
        // month's end if that day does not exist in the month.
        populateDays(Integer.parseInt(this.year), Integer.parseInt(this.month));
    }

    public final void setInitPositions() {
        // Finds the year by formatting it the same way as the wheel items; a year outside the 51
        // listed gives indexOf -1.
        int yearRes = years.indexOf(context.getString(R.string.date_year_format, year));
        binding.yearLoopView.setInitPosition(yearRes);
        int monthRes = months.indexOf(context.getString(R.string.date_month_format, this.month));
        binding.monthLoopView.setInitPosition(monthRes);
    }

    public final void bindListeners() {
        binding.yearLoopView.setListener(new com.weigan.loopview.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                // Removes the date_year_unit text from the formatted item to get back a number for
                // Integer.parseInt.
                year = years.get(position).replace(context.getString(R.string.date_year_unit), "");
                // month stays null until setDate or a month selection sets it, so the day list is
                // rebuilt only once both are known.
                if (month != null) populateDays(Integer.parseInt(year), Integer.parseInt(month));
            }
        });
        binding.monthLoopView.setListener(new com.weigan.loopview.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                month = months.get(position).replace(context.getString(R.string.date_month_unit), "");
                if (year != null) populateDays(Integer.parseInt(year), Integer.parseInt(month));
            }
        });
        binding.dayLoopView.setListener(new com.weigan.loopview.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                // days is read at callback time, so after populateDays swaps in a new list this
                // indexes the current one.
                day = days.get(position).replace(context.getString(R.string.date_day_unit), "");
            }
        });
    }

    public final void populateYearsAndMonths() {
        Calendar calendar = Calendar.getInstance();
        int maxYear = calendar.get(Calendar.YEAR);
        // The year wheel covers the current year and the 50 before it: if the current year is Y,
        // items run from Y-50 to Y, 51 in all.
        int minYear = maxYear - 50;
        for (int year = 0; year < 51; year++) {
            years.add(context.getString(R.string.date_year_format, (minYear + year) + ""));
        }
        binding.yearLoopView.setItems(years);

        for (int month = 0; month < 12; month++) {
            months.add(context.getString(R.string.date_month_format, (month + 1) + ""));
        }
        binding.monthLoopView.setItems(months);
    }

    public final void populateDays(int year, int month) {
        days = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        // month is 1-based here, so Calendar lands on the following month
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // DATE is the same field as DAY_OF_MONTH, so this replaces the 1 above, and a lenient
        // Calendar reads day -1 as two days before the first of the month it holds. For February
        // in a non-leap year, MONTH 2 is March and day -1 resolves to February 27, so maxDays is
        // 27.
        calendar.set(Calendar.DATE, -1);
        int maxDays = calendar.get(Calendar.DAY_OF_MONTH);
        // The loop runs maxDays+1 times, making up for the day lost above: for that February, 0 to
        // 27 adds labels 1 to 28.
        for (int day = 0; day <= maxDays; ++day) {
            days.add(context.getString(R.string.date_day_format, (day + 1) + ""));
        }
        binding.dayLoopView.setItems(days);
        // If the held day is past the new month's end, such as 31 after moving to a 30-day month,
        // indexOf gives -1 and day moves to the month's last day.
        int dayRes = days.indexOf(context.getString(R.string.date_day_format, day));
        if (dayRes < 0) {
            // maxDays is the index of the last entry and maxDays+1 is that entry's day number, so
            // the wheel position and day agree.
            dayRes = maxDays;
            day = (maxDays + 1) + "";
        }
        binding.dayLoopView.setInitPosition(dayRes);
    }

    public void setListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnDateSelectedListener {
        void onDateSelected(String date);
    }
}
