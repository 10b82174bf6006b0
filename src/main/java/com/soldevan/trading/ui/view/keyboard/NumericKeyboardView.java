/*
 * Implements an on-screen numeric keypad for entering money amounts, with up to six preset amount
 * tiles and a maximum-amount tile. Key presses and tile taps edit a shared StringBuilder buffer
 * and report it through NumericKeypadInputResltListener. The apply button hands that same buffer
 * to NumericKeypadApplyButtonSubmitListener. The isclean flag decides whether the next key edits
 * the buffer as it stands or edits text read back from a disabled input field; that field runs
 * registered watchers and is mirrored into a display label. initView binds the views that most
 * methods rely on, and setListener is expected before any key or tile is used.
 */
package com.soldevan.trading.ui.view.keyboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.soldevan.trading.R;
import com.soldevan.trading.baselib.utils.CountryTool;
import com.soldevan.trading.baselib.utils.CurrencyManage;
import com.soldevan.trading.baselib.utils.StringUtil;
import com.soldevan.trading.baselib.views.textview.MoneyTextWatch;
import com.soldevan.trading.utils.CountryUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Collect information in the keyboard
 */
public class NumericKeyboardView extends LinearLayout {
    private LinearLayout view_input_layout;
    private LinearLayout layout_msg;
    private Button view_btone, view_bttwo, view_btthree, view_btfour, view_btfive, view_btsix, view_btseven, view_bteight, view_btnine, view_btzero;
    private RelativeLayout view_RLpoint, view_RLdelete;
    private ImageView iv_point, img_click;
    /**
     * Disabled, non-focusable field holding the watched text; the non-clean key path re-reads the
     * buffer from it before every edit.
     */
    private EditText view_input_numeric_keypad;
    private TextView textView, view_apply_submit, view_cancel_product, view_numeric_keypad_msg, view_currency_point, view_currency_flaot, view_currency_flaot2, view_currency, view_show_numeric_keypad, tv_click;
    /**
     * Working buffer for the typed amount. Both listeners receive this object itself, not a copy,
     * and setInput can replace it with the caller's own builder.
     */
    private StringBuilder stringBuilder = new StringBuilder();
    /**
     * Receives the buffer after each edit; only the digit branch of the non-clean key path checks
     * it for null, so it must be set before keys or tiles are used.
     */
    private NumericKeypadInputResltListener listener;
    private NumericKeypadApplyButtonSubmitListener applyButtonListener;
    private TextView amount_max;
    private TextView view_amount01;
    private TextView view_amount02;
    private TextView view_amount03;
    private TextView view_amount04;
    private TextView view_amount05;
    private TextView view_amount06;
    /**
     * Currency prefix read once in initView, prepended to tile and maximum labels and stripped
     * again by selectAmount.
     */
    private String currencyUnit;
    /**
     * Tappable container of the maximum-amount tile; a non-null background marks it selected.
     */
    private LinearLayout amount_max_layuout;
    /**
     * The click handlers treat line N as bordering tiles N and N+1: selecting tile k hides lines
     * k-1 and k.
     */
    private View view_line_amount01;
    private View view_line_amount02;
    private View view_line_amount03;
    private View view_line_amount04;
    private View view_line_amount05;
    private View view_line_amount06;
    //Whether to clear the input box flag
    private boolean isclean = false;
    /**
     * Loading animation, loaded lazily by freshAnimal and reused on every later start.
     */
    private Animation freshAnimal;


    /**
     * Programmatic constructor; passing isclean true makes the first key press act on the buffer
     * directly instead of re-reading the field text.
     */
    public NumericKeyboardView(Context context, boolean isclean) {
        super(context);
        this.isclean = isclean;
        initView(context, isclean);
    }

    /**
     * Constructor used for XML inflation; starts in non-clean mode, so keys edit the field text.
     */
    @SuppressLint("ResourceType")
    public NumericKeyboardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, false);
    }

    /**
     * Same as the attribute constructor, with a default style attribute; also starts in non-clean
     * mode.
     */
    @SuppressLint("ResourceType")
    public NumericKeyboardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, false);

    }

    /**
     * Starts the loading animation on iv, loading it from resources only on the first call and
     * giving it a linear interpolator so it runs at a constant rate.
     */
    private void freshAnimal(ImageView iv) {
        if (freshAnimal == null) {
            freshAnimal = AnimationUtils.loadAnimation(getContext(), R.anim.loading_anim);
            LinearInterpolator lin = new LinearInterpolator();
            freshAnimal.setInterpolator(lin);
        }
        iv.startAnimation(freshAnimal);
    }

    /**
     * Stops any running animation on iv; a null view is ignored.
     */
    private void freshAnimalStop(ImageView iv) {
        if (iv == null) {
            return;
        }
        iv.clearAnimation();
    }

    /**
     * Shows amount_max as the maximum and rebuilds the preset tiles from keypadList, keeping only
     * entries strictly below the maximum. Returns without changes when keypadList is null or
     * amount_max is empty. Each list entry is parsed with Double.parseDouble outside any try
     * block, so entries must be plain numeric strings or a NumberFormatException escapes to the
     * caller.
     */
    public void setMaxAmount(String amount_max, List<String> keypadList) {
        if (keypadList == null) {
            return;
        }
        if (TextUtils.isEmpty(amount_max)) {
            return;
        }
        if (TextUtils.isEmpty(amount_max)) {
            return;
        }
        // Normalise the maximum through decimalFormatTwoDecimals so it matches the format of the preset
        // labels and of the text shown in amount_max.
        amount_max = StringUtil.decimalFormatTwoDecimals(amount_max).toString();
        if (keypadList.contains(amount_max)) {
        }
        // The label uses the normalised maximum with currencyUnit in front, the same form
        // initViewData gives the preset labels.
        this.amount_max.setText(currencyUnit + amount_max);
        List<String> amountlist = new ArrayList<>();
        // Manages the maximum amount of the user
        String parseNumber = StringUtil.getParseNumberValue(amount_max);
        // Starts from the country default maximum, so if the normalised maximum cannot be parsed
        // the failure is reported to Crashlytics and filtering continues with that default.
        double parseDouble = CountryUtils.getInputNumberKeyboardMaxAmount();
        try {
            parseDouble = Double.parseDouble(parseNumber);
        } catch (NumberFormatException numberFormatException) {
            FirebaseCrashlytics.getInstance().recordException(numberFormatException);
        }
        // Keeps presets strictly below the maximum, in list order. Example: a maximum parsed as
        // 500 with keypadList ["100", "500", "1000"] keeps only "100", because 500 > 500 and 500 >
        // 1000 are both false. Kept entries are normalised the same way as the maximum before
        // display.
        for (int i = 0; i < keypadList.size(); i++) {
            double Keyparse = Double.parseDouble(keypadList.get(i));
            if (parseDouble > Keyparse) {
                amountlist.add(StringUtil.decimalFormatTwoDecimals(keypadList.get(i)).toString());
            }
        }
        // Runs even when no preset survives, so an empty result hides all six tiles and installs
        // handlers over an empty list.
        initAmountList(amountlist);

    }


    /**
     * Applies a filtered preset list: fills the tiles first, then installs handlers that capture
     * this list, replacing handlers from any earlier call.
     */
    private void initAmountList(List<String> amountlist) {
        if (amountlist == null) {
            return;
        }
        //Fill in the amount labels
        initViewData(amountlist);
        //Set up the amount click handling
        initViewClick(amountlist);
    }

    /**
     * Installs one handler per tile and one for the maximum tile. Each handler clears the error
     * state, loads the tile's amount into the buffer through selectAmount and highlights the
     * tapped tile. It then clears the other highlights and hides the dividers around the selected
     * tile, while other dividers reappear only when their tile exists, judged by
     * amountlist.size().
     */
    private void initViewClick(List<String> amountlist) {
        view_amount01.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                applySubmit();
                selectAmount(view_amount01);
                v.setBackgroundResource(R.drawable.key_amout_select);
                // size() > 1 means tile 2 exists, so its trailing divider may show again; the same
                // thresholds guard each later divider.
                if (amountlist.size() > 1) {
                    view_line_amount02.setVisibility(View.VISIBLE);
                }
                // Tile 1 has no divider before it, so only its own trailing line is hidden.
                view_line_amount01.setVisibility(View.GONE);
                view_amount02.setBackground(null);
                view_amount03.setBackground(null);
                if (amountlist.size() > 2) {
                    view_line_amount03.setVisibility(View.VISIBLE);
                }
                view_amount04.setBackground(null);
                if (amountlist.size() > 3) {
                    view_line_amount04.setVisibility(View.VISIBLE);
                }
                view_amount05.setBackground(null);
                if (amountlist.size() > 4) {
                    view_line_amount05.setVisibility(View.VISIBLE);
                }
                view_amount06.setBackground(null);
                if (amountlist.size() > 5) {
                    view_line_amount06.setVisibility(View.VISIBLE);
                }
                amount_max_layuout.setBackground(null);
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
        view_amount02.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                applySubmit();
                selectAmount(view_amount02);
                v.setBackgroundResource(R.drawable.key_amout_select);
                view_line_amount02.setVisibility(View.GONE);
                view_line_amount01.setVisibility(View.GONE);
                view_amount01.setBackground(null);
                view_amount03.setBackground(null);
                if (amountlist.size() > 2) {
                    view_line_amount03.setVisibility(View.VISIBLE);
                }
                view_amount04.setBackground(null);
                if (amountlist.size() > 3) {
                    view_line_amount04.setVisibility(View.VISIBLE);
                }
                view_amount05.setBackground(null);
                if (amountlist.size() > 4) {
                    view_line_amount05.setVisibility(View.VISIBLE);
                }
                view_amount06.setBackground(null);
                if (amountlist.size() > 5) {
                    view_line_amount06.setVisibility(View.VISIBLE);
                }
                amount_max_layuout.setBackground(null);
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
        view_amount03.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                applySubmit();
                selectAmount(view_amount03);
                v.setBackgroundResource(R.drawable.key_amout_select);
                view_line_amount02.setVisibility(View.GONE);
                view_line_amount03.setVisibility(View.GONE);
                if (amountlist.size() > 3) {
                    view_line_amount04.setVisibility(View.VISIBLE);
                }
                view_amount01.setBackground(null);
                view_amount02.setBackground(null);
                view_line_amount01.setVisibility(View.VISIBLE);
                view_amount04.setBackground(null);
                view_amount05.setBackground(null);
                if (amountlist.size() > 4) {
                    view_line_amount05.setVisibility(View.VISIBLE);
                }
                view_amount06.setBackground(null);
                if (amountlist.size() > 5) {
                    view_line_amount06.setVisibility(View.VISIBLE);
                }
                amount_max_layuout.setBackground(null);
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
        view_amount04.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                applySubmit();
                selectAmount(view_amount04);
                v.setBackgroundResource(R.drawable.key_amout_select);
                view_line_amount04.setVisibility(View.GONE);
                view_line_amount03.setVisibility(View.GONE);
                view_amount05.setBackground(null);
                view_amount06.setBackground(null);
                if (amountlist.size() > 4) {
                    view_line_amount05.setVisibility(View.VISIBLE);
                }
                if (amountlist.size() > 5) {
                    view_line_amount06.setVisibility(View.VISIBLE);
                }
                if (amountlist.size() > 0) {
                    view_line_amount01.setVisibility(View.VISIBLE);
                }
                if (amountlist.size() > 1) {
                    view_line_amount02.setVisibility(View.VISIBLE);
                }
                amount_max_layuout.setBackground(null);
                view_amount01.setBackground(null);
                view_amount02.setBackground(null);
                view_amount03.setBackground(null);
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
        view_amount05.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                applySubmit();
                selectAmount(view_amount05);
                v.setBackgroundResource(R.drawable.key_amout_select);
                view_line_amount04.setVisibility(View.GONE);
                view_line_amount05.setVisibility(View.GONE);
                if (amountlist.size() > 5) {
                    view_line_amount06.setVisibility(View.VISIBLE);
                }

                view_amount01.setBackground(null);
                if (amountlist.size() > 0) {
                    view_line_amount01.setVisibility(View.VISIBLE);
                }
                view_amount02.setBackground(null);
                if (amountlist.size() > 1) {
                    view_line_amount02.setVisibility(View.VISIBLE);
                }
                amount_max_layuout.setBackground(null);
                view_amount03.setBackground(null);
                if (amountlist.size() > 2) {
                    view_line_amount03.setVisibility(View.VISIBLE);
                }
                view_amount04.setBackground(null);
                view_amount06.setBackground(null);
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
        view_amount06.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                applySubmit();
                selectAmount(view_amount06);
                v.setBackgroundResource(R.drawable.key_amout_select);
                view_line_amount06.setVisibility(View.GONE);
                view_amount05.setBackground(null);
                view_line_amount05.setVisibility(View.GONE);
                view_amount04.setBackground(null);
                if (amountlist.size() > 3) {
                    view_line_amount04.setVisibility(View.VISIBLE);
                }
                view_amount01.setBackground(null);
                if (amountlist.size() > 0) {
                    view_line_amount01.setVisibility(View.VISIBLE);
                }
                view_amount02.setBackground(null);
                if (amountlist.size() > 1) {
                    view_line_amount02.setVisibility(View.VISIBLE);
                }
                view_amount03.setBackground(null);
                if (amountlist.size() > 2) {
                    view_line_amount03.setVisibility(View.VISIBLE);
                }
                amount_max_layuout.setBackground(null);
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        });

        // The maximum tile follows the last preset. The size checks first show every existing
        // divider, then the equality checks hide the one after the last shown preset.
        amount_max_layuout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                applySubmit();
                selectAmount(amount_max);
                v.setBackgroundResource(R.drawable.key_amout_select);
                view_amount04.setBackground(null);
                if (amountlist.size() > 3) {
                    view_line_amount04.setVisibility(View.VISIBLE);
                }
                view_amount01.setBackground(null);
                if (amountlist.size() > 0) {
                    view_line_amount01.setVisibility(View.VISIBLE);
                }
                view_amount02.setBackground(null);
                if (amountlist.size() > 1) {
                    view_line_amount02.setVisibility(View.VISIBLE);
                }
                view_amount03.setBackground(null);
                if (amountlist.size() > 2) {
                    view_line_amount03.setVisibility(View.VISIBLE);
                }
                view_amount05.setBackground(null);
                if (amountlist.size() > 4) {
                    view_line_amount05.setVisibility(View.VISIBLE);
                }
                if (amountlist.size() == 4) {
                    view_line_amount04.setVisibility(View.GONE);
                }
                if (amountlist.size() == 5) {
                    view_line_amount05.setVisibility(View.GONE);
                }
                if (amountlist.size() == 3) {
                    view_line_amount03.setVisibility(View.GONE);
                }
                if (amountlist.size() == 2) {
                    view_line_amount02.setVisibility(View.GONE);
                }
                if (amountlist.size() == 1) {
                    view_line_amount01.setVisibility(View.GONE);
                }
                view_amount06.setBackground(null);
                view_line_amount06.setVisibility(View.GONE);
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        });

    }

    /**
     * Quota data
     */
    private void initViewData(List<String> amountlist) {
        // Each filled slot is made visible with its divider. Slots past the list size are hidden,
        // so a shorter list also hides tiles shown by an earlier call.
        view_amount01.setVisibility(View.GONE);
        view_line_amount01.setVisibility(View.GONE);
        view_amount02.setVisibility(View.GONE);
        view_line_amount02.setVisibility(View.GONE);
        view_amount03.setVisibility(View.GONE);
        view_line_amount03.setVisibility(View.GONE);
        view_amount04.setVisibility(View.GONE);
        view_line_amount04.setVisibility(View.GONE);
        view_amount05.setVisibility(View.GONE);
        view_line_amount05.setVisibility(View.GONE);
        view_amount06.setVisibility(View.GONE);
        view_line_amount06.setVisibility(View.GONE);
        if (amountlist.size() > 0) {
            view_amount01.setText(currencyUnit + amountlist.get(0));
            view_amount01.setVisibility(View.VISIBLE);
            view_line_amount01.setVisibility(View.VISIBLE);
            view_line_amount06.setVisibility(View.GONE);
        }

        if (amountlist.size() > 1) {
            view_amount02.setText(currencyUnit + amountlist.get(1));
            view_amount02.setVisibility(View.VISIBLE);
            view_line_amount02.setVisibility(View.VISIBLE);
            view_line_amount06.setVisibility(View.GONE);
        }

        if (amountlist.size() > 2) {
            view_amount03.setText(currencyUnit + amountlist.get(2));
            view_amount03.setVisibility(View.VISIBLE);
            view_line_amount03.setVisibility(View.VISIBLE);
            view_line_amount06.setVisibility(View.GONE);
        }
        if (amountlist.size() > 3) {
            view_amount04.setText(currencyUnit + amountlist.get(3));
            view_amount04.setVisibility(View.VISIBLE);
            view_line_amount04.setVisibility(View.VISIBLE);
            view_line_amount06.setVisibility(View.GONE);
        }
        if (amountlist.size() > 4) {
            view_amount05.setText(currencyUnit + amountlist.get(4));
            view_amount05.setVisibility(View.VISIBLE);
            view_line_amount05.setVisibility(View.VISIBLE);
            view_line_amount06.setVisibility(View.GONE);
        }
        if (amountlist.size() > 5) {
            view_amount06.setText(currencyUnit + amountlist.get(5));
            view_amount06.setVisibility(View.VISIBLE);
            view_line_amount06.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears every tile highlight and resets each divider to match its tile's visibility, undoing
     * any selection layout. Runs at the start of each keypad key press, so typing by hand
     * deselects a preset.
     */
    private void initSelectListAmountState() {
        view_line_amount06.setVisibility(view_amount06.getVisibility());
        view_amount06.setBackground(null);

        view_amount05.setBackground(null);
        view_line_amount05.setVisibility(view_amount05.getVisibility());

        view_amount04.setBackground(null);
        view_line_amount04.setVisibility(view_amount04.getVisibility());

        view_amount01.setBackground(null);
        view_line_amount01.setVisibility(view_amount01.getVisibility());

        view_amount02.setBackground(null);
        view_line_amount02.setVisibility(view_amount02.getVisibility());

        view_amount03.setBackground(null);
        view_line_amount03.setVisibility(view_amount03.getVisibility());

        amount_max_layuout.setBackground(null);
    }

    /**
     * Amount selection
     */
    private void selectAmount(TextView textView) {
        // Removes every occurrence of currencyUnit from the label and loads the rest into the
        // buffer; a label of currencyUnit + "100.00" yields "100.00".
        selectInput(textView.getText().toString().replace(currencyUnit, ""));
    }

    /**
     * The user clicks
     */
    private void onClick(final View view, final String type) {
        // Binds a key to its action string: a digit, the separator "." or ",", or "delete". Each
        // press deselects any preset tile and clears the error state, then edits the buffer in one
        // of two modes chosen by isclean, and finally reports the click to ThinkingData.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                initSelectListAmountState();
                applySubmit();
                // Clean mode, entered by selectInput or the constructor flag: the buffer is edited
                // as it stands rather than re-read from the field, and the mode ends after this
                // press.
                if (isclean) {
                    if (type.equals(".")) {
                        // A separator is appended only if none is present; a buffer holding just
                        // the separator resets the input background.
                        if (!stringBuilder.toString().contains(".")) {
                            stringBuilder.append(".");
                            if (stringBuilder.toString().length() == 1) {
                                closeApplySubmit();
                            }
                            listener.inputNumericKeypadListenerResult(stringBuilder);
                        } else {
                            // When a separator is already present, each one is removed and
                            // reinserted at the same index, so the text stays the same and the
                            // listener is not called.
                            int position = 0;
                            char[] keys = stringBuilder.toString().toCharArray();
                            for (int i = 0; i < keys.length; i++) {
                                String key = String.valueOf(keys[i]);
                                if (key.equals(".")) {
                                    position = i;
                                    stringBuilder.deleteCharAt(position);
                                    stringBuilder.insert(position, type);
                                }
                            }
                            if (stringBuilder.toString().equals(".")) {
                                closeApplySubmit();
                            }
                        }
                    } else if (type.equals(",")) {
                        if (!stringBuilder.toString().contains(",")) {
                            stringBuilder.append(",");
                            if (stringBuilder.toString().length() == 1) {
                                closeApplySubmit();
                            }
                            listener.inputNumericKeypadListenerResult(stringBuilder);
                        } else {
                            int position = 0;
                            char[] keys = stringBuilder.toString().toCharArray();
                            for (int i = 0; i < keys.length; i++) {
                                String key = String.valueOf(keys[i]);
                                if (key.equals(",")) {
                                    position = i;
                                    stringBuilder.deleteCharAt(position);
                                    stringBuilder.insert(position, type);
                                }
                            }
                            if (stringBuilder.toString().equals(",")) {
                                closeApplySubmit();
                            }
                        }
                    } else if (type.equals("delete")) {
                        // Delete removes the last character only while the buffer is longer than
                        // currencyUnit. With a two-character unit, a two-character buffer stays as
                        // it is.
                        int position = stringBuilder.length() - 1;
                        if (position >= 0) {
                            if (stringBuilder.toString().length() - currencyUnit.length() > 0) {
                                stringBuilder = stringBuilder.deleteCharAt(position);
                            }
                        }
                        // An emptied buffer, or one holding only a separator, resets the input
                        // background before the listener is told.
                        if (stringBuilder.toString().equals("") || stringBuilder.toString() == null) {
                            closeApplySubmit();
                        }
                        if (stringBuilder.toString().contains(".") || stringBuilder.toString().contains(",")) {
                            if (stringBuilder.toString().length() == 1) {
                                closeApplySubmit();
                            }
                        }
                        listener.inputNumericKeypadListenerResult(stringBuilder);
                    } else {
                        // A digit replaces the whole buffer, so pressing 5 right after picking a
                        // preset leaves "5".
                        if (stringBuilder.length() > 0) {
                            stringBuilder.setLength(0);
                            stringBuilder.append(type);
                        } else {
                            stringBuilder.append(type);
                        }
                        listener.inputNumericKeypadListenerResult(stringBuilder);
                    }
                    // Clean mode lasts for a single key press.
                    isclean = false;
                } else {
                    //Rebuild the buffer from the input field's text
                    stringBuilder.setLength(0);
                    // Reads the field text trimmed, so the buffer reflects what the field's
                    // watchers produced rather than the raw sequence of keys.
                    char[] inputEdit = view_input_numeric_keypad.getText().toString().trim().toCharArray();
                    for (int i = 0; i < inputEdit.length; i++) {
                        stringBuilder.append(inputEdit[i]);
                    }
                    // Non-clean delete has no length floor: it removes the last character whenever
                    // one exists.
                    if (type.equals("delete")) {
                        int position = stringBuilder.length() - 1;
                        if (position >= 0) {
                            stringBuilder = stringBuilder.deleteCharAt(position);
                        }
                        String input = stringBuilder.toString();
                        if (stringBuilder.toString().equals("") || stringBuilder.toString() == null) {
                            closeApplySubmit();
                        }
                        if (stringBuilder.toString().contains(".") || stringBuilder.toString().contains(",")) {
                            if (stringBuilder.toString().length() == 1) {
                                closeApplySubmit();
                            }
                        }
                        listener.inputNumericKeypadListenerResult(stringBuilder);
                    } else if (type.equals(".") || type.equals(",")) {

                        // This path handles both the "." and the "," decimal key.
                        if (!stringBuilder.toString().contains(type)) {
                            // Blocks only a repeat of the same separator; the presence of the
                            // other separator does not block this one.
                            stringBuilder.append(type);
                            if (stringBuilder.toString().length() == 1) {
                                closeApplySubmit();
                            }
                            listener.inputNumericKeypadListenerResult(stringBuilder);
                        } else {
                            int position = 0;
                            char[] keys = stringBuilder.toString().toCharArray();
                            for (int i = 0; i < keys.length; i++) {
                                String key = String.valueOf(keys[i]);
                                if (key.equals(type)) {
                                    position = i;
                                    stringBuilder.deleteCharAt(position);
                                    stringBuilder.insert(position, type);
                                }
                            }
                            if (stringBuilder.toString().equals(type)) {
                                closeApplySubmit();
                            }
                        }
                    } else {
                        if (isclean) {
                            stringBuilder.setLength(0);
                            isclean = false;
                        }
                        // Digits append to the text read back from the field: a field of "12" plus
                        // key 3 gives "123", reported to the listener if one is set.
                        stringBuilder.append(type);
                        if (listener != null) {
                            listener.inputNumericKeypadListenerResult(stringBuilder);
                        }
                    }
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        });

    }


    /**
     * Inflates the keypad layout into this view and binds the child views. The separator key sends
     * "," when CurrencyManage reports that amounts need translating and "." otherwise, with a
     * matching icon. Keys are wired before the amount tiles are bound, which works because the
     * handlers touch the tiles only at click time.
     */
    private void initView(Context contex, boolean isclean) {
        // With attachToRoot true the layout's children are added to this LinearLayout and inflate
        // returns this view, so each lookup searches this view.
        View view = ((LayoutInflater) contex.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_numeric_keyboard, this, true);
        currencyUnit = CurrencyManage.getInstance().getCurrency();// Amount unit
        view_btone = view.findViewById(R.id.view_one);
        onClick(view_btone, "1");
        view_bttwo = view.findViewById(R.id.view_two);
        onClick(view_bttwo, "2");
        view_btthree = view.findViewById(R.id.view_three);
        onClick(view_btthree, "3");
        view_btfour = view.findViewById(R.id.view_four);
        onClick(view_btfour, "4");
        view_btfive = view.findViewById(R.id.view_five);
        onClick(view_btfive, "5");
        view_btsix = view.findViewById(R.id.view_six);
        onClick(view_btsix, "6");
        view_btseven = view.findViewById(R.id.view_seven);
        onClick(view_btseven, "7");
        view_bteight = view.findViewById(R.id.view_eight);
        onClick(view_bteight, "8");
        view_btnine = view.findViewById(R.id.view_nine);
        onClick(view_btnine, "9");
        view_btzero = view.findViewById(R.id.view_zero);
        onClick(view_btzero, "0");
        view_RLpoint = view.findViewById(R.id.view_point);
        iv_point = view.findViewById(R.id.iv_point);
        if (CurrencyManage.getInstance().isNeedTranslateAmount()) {
            iv_point.setImageResource(R.mipmap.icon_key_brazil_point);
            onClick(view_RLpoint, ",");
        } else {
            iv_point.setImageResource(R.mipmap.ic_key_point);
            onClick(view_RLpoint, ".");
        }

        view_RLdelete = view.findViewById(R.id.view_delete);
        onClick(view_RLdelete, "delete");
        amount_max = view.findViewById(R.id.amount_max);
        textView = view.findViewById(R.id.view_Tnumeric_keypad);
        view_cancel_product = view.findViewById(R.id.view_cancel_product);
        view_numeric_keypad_msg = view.findViewById(R.id.view_numeric_keypad_msg);
        view_input_layout = view.findViewById(R.id.view_input_layout);
        amount_max_layuout = view.findViewById(R.id.amount_max_layuout);
        view_currency_flaot = view.findViewById(R.id.view_currency_flaot);
        view_currency_flaot2 = view.findViewById(R.id.view_currency_flaot2);
        view_currency_point = view.findViewById(R.id.view_currency_point);
        view_currency = view.findViewById(R.id.view_currency);
        view_currency.setText(currencyUnit);
        view_input_numeric_keypad = view.findViewById(R.id.view_input_numeric_keypad);
        view_show_numeric_keypad = view.findViewById(R.id.view_show_numeric_keypad);
        tv_click = view.findViewById(R.id.tv_click);
        img_click = view.findViewById(R.id.img_click);
        layout_msg = view.findViewById(R.id.layout_msg);

        // Both branches register MoneyTextWatch first and a judge watcher second, differing only
        // in the judge watcher class; TextView calls watchers in the order they were added.
        if (CurrencyManage.getInstance().isNeedTranslateAmount()) {
            EditTextJudgeBrazilNumberWatcher editTextJudgeNumberWatcher = new EditTextJudgeBrazilNumberWatcher(view_input_numeric_keypad);
            view_input_numeric_keypad.addTextChangedListener(new MoneyTextWatch(view_input_numeric_keypad));
            view_input_numeric_keypad.addTextChangedListener(editTextJudgeNumberWatcher);
        } else {
            EditTextJudgeNumberWatcher editTextJudgeNumberWatcher = new EditTextJudgeNumberWatcher(view_input_numeric_keypad);
            view_input_numeric_keypad.addTextChangedListener(new MoneyTextWatch(view_input_numeric_keypad));
            view_input_numeric_keypad.addTextChangedListener(editTextJudgeNumberWatcher);
        }

        String commkeys = CurrencyManage.getInstance().getCurrentCountry();
        // Indonesia gets a larger display text of 30 scaled pixels, the unit setTextSize(float)
        // uses.
        if (CountryTool.INDONESIA.getCountry().equals(commkeys)) {
            view_show_numeric_keypad.setTextSize(30f);
        }
        //Mirror the input to the display text
        view_input_numeric_keypad.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Copies the field text to the display label after every change, so the label
                // shows the watched text.
                view_show_numeric_keypad.setText(editable.toString());
            }
        });
        // The field cannot be focused or enabled, so its text changes only through code such as
        // setInput.
        view_input_numeric_keypad.setFocusable(false);
        view_input_numeric_keypad.setFocusableInTouchMode(false);
        view_input_numeric_keypad.setEnabled(false);
        view_apply_submit = view.findViewById(R.id.view_apply_submit);
        view_cancel_product.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (applyButtonListener != null) {
                    applyButtonListener.cancelButtonListener();
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(view, "");
            }
        });

        view_apply_submit.setOnClickListener(new OnClickListener() {
            @Override

            public void onClick(View view) {
                if (applyButtonListener != null) {
                    // Passes the live buffer rather than a copy, so a receiver that keeps it sees
                    // later keypad edits.
                    applyButtonListener.applyButtonSubmitListener(stringBuilder);
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(view, "");
            }
        });

        view_amount01 = view.findViewById(R.id.view_amount01);
        view_line_amount01 = view.findViewById(R.id.view_line_amount01);
        view_amount02 = view.findViewById(R.id.view_amount02);
        view_line_amount02 = view.findViewById(R.id.view_line_amount02);
        view_amount03 = view.findViewById(R.id.view_amount03);
        view_line_amount03 = view.findViewById(R.id.view_line_amount03);
        view_amount04 = view.findViewById(R.id.view_amount04);
        view_line_amount04 = view.findViewById(R.id.view_line_amount04);
        view_amount05 = view.findViewById(R.id.view_amount05);
        view_line_amount05 = view.findViewById(R.id.view_line_amount05);
        view_amount06 = view.findViewById(R.id.view_amount06);
        view_line_amount06 = view.findViewById(R.id.view_line_amount06);
    }


    public void setListener(NumericKeypadInputResltListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the input text
     */
    public void setInput(StringBuilder inputString) {
        // Adopts the caller's StringBuilder as the buffer itself, so later keypad edits change the
        // caller's object as well.
        stringBuilder = inputString;
        if (stringBuilder.toString() == null || "".equals(stringBuilder.toString())) {
            closeApplySubmit();
        }
        // Setting the text runs the field's watchers; if the text read back differs, the buffer is
        // rewritten with the trimmed field text so the buffer and the display agree.
        view_input_numeric_keypad.setText(inputString.toString());
        String logic1 = view_input_numeric_keypad.getText().toString();
        if (!TextUtils.isEmpty(logic1)) {
            if (logic1.equals(stringBuilder.toString())) {

            } else {
                stringBuilder.setLength(0);
                char[] logic2 = logic1.trim().toCharArray();

                for (int i = 0; i < logic2.length; i++) {
                    stringBuilder.append(logic2[i]);
                }
            }
        }
        // Each call hides the three currency decoration views.
        view_currency_point.setVisibility(GONE);
        view_currency_flaot.setVisibility(GONE);
        view_currency_flaot2.setVisibility(GONE);
    }

    public void setApplyButtonListener(NumericKeypadApplyButtonSubmitListener listener) {
        this.applyButtonListener = listener;
    }

    /**
     * Replaces the label that setMaxAmount writes the maximum into; it must be non-null before
     * setMaxAmount runs.
     */
    public void setAmount_max(TextView amount_max) {
        this.amount_max = amount_max;
    }

    /**
     * Clears the error presentation: the input background is reset and the message and action
     * views are hidden. Runs before every key and tile action.
     */
    public void applySubmit() {
        view_input_layout.setBackground(null);
        layout_msg.setVisibility(GONE);
        view_numeric_keypad_msg.setVisibility(View.GONE);
        tv_click.setVisibility(View.GONE);
    }

    public TextView getViewNumericKeypadMsg() {
        return view_numeric_keypad_msg;
    }

    public void settitleTextView(String title) {
        textView.setText(title);
    }

    /**
     * Only resets the input background and leaves message views as they are; used when the buffer
     * is empty or holds a lone separator.
     */
    public void closeApplySubmit() {
        view_input_layout.setBackground(null);
    }

    /**
     * Notified with the buffer object itself after each edit, not with a snapshot.
     */
    public interface NumericKeypadInputResltListener {
        void inputNumericKeypadListenerResult(StringBuilder input);
    }


    /**
     * Apply receives the live buffer; cancel carries no data.
     */
    public interface NumericKeypadApplyButtonSubmitListener {
        void applyButtonSubmitListener(StringBuilder inputApply);

        void cancelButtonListener();
    }

    /**
     * Loads an amount the same way a tile tap does. It replaces the buffer contents in place and
     * enters clean mode, so the next key starts fresh. The listener must already be set.
     */
    public void selectInput(String selectInput) {
        setIsclean(true);
        stringBuilder.setLength(0);
        char[] inputs = selectInput.toCharArray();
        for (int i = 0; i < inputs.length; i++) {
            stringBuilder.append(inputs[i]);
        }
        listener.inputNumericKeypadListenerResult(stringBuilder);
    }


    /**
     * applySubmit and closeApplySubmit reset whatever background a caller sets on this layout.
     */
    public LinearLayout getView_input_layout() {
        return view_input_layout;
    }


    /**
     * applySubmit hides this layout again on the next key or tile press.
     */
    public LinearLayout getLayout_msg() {
        return layout_msg;
    }

    /**
     * Hidden by applySubmit, and swapped with the spinner by the refill loading methods.
     */
    public TextView getViewClick() {
        return tv_click;
    }

    /**
     * True makes the next key press act on the buffer directly; clean mode turns itself off after
     * one press.
     */
    public void setIsclean(boolean isclean) {
        this.isclean = isclean;
    }

    public class AmountBean implements Serializable {

    }

    /**
     * Swaps the action label for the animated image; each view is skipped if null.
     */
    public void showRefillLoading() {
        if (img_click != null) {
            img_click.setVisibility(View.VISIBLE);
            freshAnimal(img_click);
        }
        if (tv_click != null) {
            tv_click.setVisibility(View.GONE);
        }
    }

    /**
     * Reverses showRefillLoading: hides and stops the image and shows the label again.
     */
    public void stopRefillLoading() {
        if (img_click != null) {
            img_click.setVisibility(View.GONE);
            freshAnimalStop(img_click);
        }
        if (tv_click != null) {
            tv_click.setVisibility(View.VISIBLE);
        }
    }

}
