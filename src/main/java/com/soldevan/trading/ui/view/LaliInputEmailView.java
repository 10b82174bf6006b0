/*
 * A compound email field: it inflates a layout holding a clearable edit text and an error label,
 * and validates the typed address on demand. After each edit, suggestions are built on
 * `easyThread` from the fixed `emailEnd` suffixes and shown in a RecyclerView that the host passes
 * in. `isError` links the error display to the next edit, which swaps the error background back to
 * the focus background. `setRecyclerView` must be called before any text changes, because the
 * suggestion callback uses the list, adapter and RecyclerView that only it creates.
 */
package com.soldevan.trading.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldevan.trading.R;
import com.soldevan.trading.baselib.utils.QuickAdapter;
import com.soldevan.trading.baselib.utils.StringUtil;
import com.soldevan.trading.common.lalimultithread.AsyncCallback;
import com.soldevan.trading.common.lalimultithread.MultiThread;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LaliInputEmailView extends LinearLayout {
    private LaliClearEditText viewEmailInput;
    /**
     * Set whenever an error is shown; the next text change restores the focus background and
     * resets it.
     */
    private boolean isError;
    private OnEditTextChange onEditTextChange;
    private RecyclerView recyclerView;
    private QuickAdapter<String> emailAdapter;
    protected List<String> emailList;
    private TextView errorMessageView;
    private MultiThread easyThread;
    /**
     * Each suffix has its only '@' at its start, so a quoted "@..." pattern found in one acts as a
     * case-insensitive prefix match on the domain; suggestions keep this order.
     */
    protected String[] emailEnd = new String[]{"@gmail.com", "@hotmail.com", "@yahoo.com", "@outlook.com",
            "@live.com", "@rediffmail.com", "@rocketmail.com"};

    public LaliInputEmailView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View view=LayoutInflater.from(context).inflate(R.layout.view_lali_input_email_layout,this,true);
        errorMessageView = (TextView) view.findViewById(R.id.view_error_msg);
        viewEmailInput = (LaliClearEditText) view.findViewById(R.id.view_email_input);
        easyThread = MultiThread.Builder.createCacheable().build();
        // Gaining focus hides any error and shows the focus background; losing focus changes
        // nothing here.
        viewEmailInput.setEditFocusChangeListener(new LaliClearEditText.EditFocusChangeListener() {
            @Override
            public void hasFocus(boolean hasFocus) {
                if(hasFocus){
                    clearErrorView();
                    viewEmailInput.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_focuse);
                }
            }
        });

        viewEmailInput.setOnSearchTextChangeListener(new LaliClearEditText.OnSearchTextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The steps run in order: hide the error, request new suggestions, tell the host,
                // then drop the error background if one was set.
                clearErrorView();
                // refresh the domain suggestions for the current input
                notifyEmailData(s.toString());

                if(onEditTextChange!=null){
                    onEditTextChange.afterTextChanged(s.toString());
                }

                if (isError) {
                    viewEmailInput.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_focuse);
                    isError = false;
                }
            }
        });

    }


    private void notifyEmailData(final String inputEmail) {
        Callable callable=new Callable<List<String>>(){

            @Override
            public List<String> call() throws Exception {
                String emailStr=inputEmail;
                List<String> info=new ArrayList<>();
                if(TextUtils.isEmpty(emailStr)){
                    return info;
                }
                // Covers text with an '@' that is followed by at least one more character; text
                // with no '@' or a trailing '@' goes to the else branch.
                if(emailStr.contains("@")&&!emailStr.endsWith("@")){
                    // split drops trailing empty parts, so the last element is the domain fragment
                    // after the final '@' and element 0 is the text before the first '@'.
                    String[] maiStr = emailStr.split("@");
                    if (maiStr.length > 0) {
                        // Pattern.quote makes characters such as '.' literal, so "@gmail.c"
                        // matches only "@gmail.com".
                        List<String> match = search(Pattern.quote("@" + maiStr[maiStr.length - 1]));
                        if(match.size()<=0){
                            info.clear();
                        }else{
                            for(String mailEnd:match){
                                info.add(maiStr[0]+mailEnd);
                            }
                        }
                    }
                }else{
                    if(emailStr.endsWith("@")){
                        // Removes every '@', not just the last one: "a@b@" becomes "ab".
                        emailStr=emailStr.replace("@","");
                    }
                    info.clear();
                    for(int i=0;i<emailEnd.length;i++){
                            info.add(emailStr+emailEnd[i]);
                    }
                }

                if(info.size()==1){
                    String preEmail=info.get(0);
                    if(inputEmail.endsWith(preEmail)){
                        info.clear();
                    }
                }
                return info;
            }
        };

        AsyncCallback callback=new AsyncCallback<List<String>>(){

            @Override
            public void onSuccess(List<String> email) {
                // A non-empty result for non-empty input replaces the shown list; a null result
                // leaves it untouched; empty input or an empty result clears and hides it.
                if(!TextUtils.isEmpty(inputEmail)&&(email==null||email.size()>0)){
                    if(email!=null&&email.size()>0){
                        emailList.clear();
                        emailList.addAll(email);
                        emailAdapter.notifyDataSetChanged();
                        if (recyclerView.getVisibility() != VISIBLE) {
                            recyclerView.setVisibility(VISIBLE);
                        }
                    }
                }else{
                    emailList.clear();
                    emailAdapter.notifyDataSetChanged();
                    recyclerView.setVisibility(GONE);
                }
            }

            @Override
            public void onFailed(Throwable e) {

            }
        };

        easyThread.async(callable,callback);
    }

    /**
     * Returns "" when the address passes every check, otherwise the message for the first check
     * that fails, tested in the order below. Spaces anywhere are removed first.
     */
    public String checkEmail(String et_email) {
        et_email = et_email.replace(" ", "");
        String errorMsg = "";
        if (et_email == null || "".equals(et_email)) {
            errorMsg = getContext().getString(R.string.tv_email_input);
        } else if (!StringUtil.isCharSpecial(et_email)) {
            if (et_email.length() > 0 && !StringUtil.isEmailFirstCharAlphanumeric(et_email)) {
                errorMsg = getContext().getString(R.string.tv_email_first_chart_invalid);
            } else if (!et_email.contains("@")) {
                errorMsg = getContext().getString(R.string.tv_email_format_no_tag);
            } else if (!StringUtil.isEmailWithSingleAt(et_email)) {
                errorMsg = getContext().getString(R.string.tv_email_format_invalid_3);
            } else if (!StringUtil.isEmailLocalPartValid(et_email)) {
                errorMsg = getContext().getString(R.string.tv_email_format_invalid);
           } else if(et_email.length()<5||et_email.length()>60){
                errorMsg = getContext().getString(R.string.tv_email_length_error);
            }else if (!StringUtil.isEmailByRegister(et_email)) {
                errorMsg = getContext().getString(R.string.tv_email_format_invalid_3);
            }
        } else {
            errorMsg = getContext().getString(R.string.tv_email_format_invalid_2);
        }
        return errorMsg;
    }

    public void clearErrorView(){
        if(errorMessageView.getVisibility()!=GONE){
            errorMessageView.setVisibility(GONE);
        }
    }

    /**
     * Returns the trimmed text, or "" when the field has no Editable; spaces inside the text are
     * kept, unlike in validation.
     */
    public String getEditTextStr(){
        Editable email = viewEmailInput.getText();
        return email!=null?email.toString().trim():"";
    }

    /**
     * Validates the field's text with inner spaces removed. On failure it shows the message, sets
     * `isError` and applies the error background, then returns false; success changes no view
     * state.
     */
    public boolean isEmailRight() {
        Editable email = viewEmailInput.getText();
        String compareEmail = email != null ? email.toString().trim() : null;
        String compareEmail2 = compareEmail != null ? compareEmail.replace(" ", "") : null;
        String emailErrorMsg = checkEmail(compareEmail2);
        if (!TextUtils.isEmpty(emailErrorMsg)) {
            errorMessageView.setVisibility(VISIBLE);
            errorMessageView.setText(emailErrorMsg);
            isError = true;
            viewEmailInput.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
            return false;
        }
        return true;
    }

    /**
     * Treats its argument as a regex and returns, in `emailEnd` order, each suffix in which a
     * case-insensitive match is found anywhere.
     */
    public List<String> search(String patternString) {
        List<String> set = new ArrayList<>();
        Pattern pattern = Pattern.compile(patternString, Pattern.CASE_INSENSITIVE);
        for (int i = 0; i < emailEnd.length; i++) {
            Matcher matcher = pattern.matcher(emailEnd[i]);
            if (matcher.find()) {
                set.add(emailEnd[i]);
            }
        }
        return set;
    }

    /**
     * Null or empty input is ignored; otherwise the field takes focus, and the caret goes to the
     * end of the new text.
     */
    public void setEmailText(String email){
        if(!TextUtils.isEmpty(email)){
            viewEmailInput.requestFocus();
            viewEmailInput.setText(email);
            viewEmailInput.setSelection(email.length());
            viewEmailInput.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_focuse);
        }
    }

    /**
     * Shows a message supplied by the caller with the same state as a failed `isEmailRight`, so
     * the next edit clears it the same way.
     */
    public void setErrorText(String text){
        if (errorMessageView.getVisibility() != VISIBLE) {
            errorMessageView.setVisibility(VISIBLE);
        }
        errorMessageView.setText(text);
        isError= true;
        viewEmailInput.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
    }

    public void setHintText(String text){
        viewEmailInput.setHint(text);
    }

    public void setOnEditTextChange(OnEditTextChange onEditTextChange) {
        this.onEditTextChange = onEditTextChange;
    }

    /**
     * Each call creates a new list and adapter, replacing any earlier ones; `notifyEmailData`
     * fills that list in place.
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        emailList = new ArrayList<>();
        emailAdapter=new QuickAdapter<String>(emailList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.view_email_list_item;
            }

            @Override
            public void convert(VH holder, String data, int position) {
                if(!TextUtils.isEmpty(data)){
                    holder.setText(R.id.tv_title,data);
                }
            }

            // Tapping a suggestion writes it into the field and moves the caret to its end.
            @Override
            public void itemClick(String itemData, int pos) {
                if(!TextUtils.isEmpty(itemData)){
                    viewEmailInput.setText(itemData);
                    String editText = viewEmailInput.getText().toString();
                    if(editText!=null&&editText.length()>0)
                        viewEmailInput.setSelection(editText.length());
                }
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(emailAdapter);
    }

    /**
     * Called with the full text after every edit, after the error is hidden and suggestions have
     * been requested.
     */
    public interface OnEditTextChange{
        void afterTextChanged(String input);
    }
}
