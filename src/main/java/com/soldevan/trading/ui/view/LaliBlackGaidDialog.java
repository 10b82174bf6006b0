/*
 * Non-cancelable dialog with a title and one button, built on the network-deny layout and
 * registered under the level name "LaliDialogNetDenyHomeActivity". The caller supplies the
 * button's click handler through initValues and the message through setBodyContent.
 */
package com.soldevan.trading.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.soldevan.trading.R;
import com.soldevan.trading.ui.base.BaseLevelDialog;

public class LaliBlackGaidDialog extends BaseLevelDialog {
    private TextView tvBodyButton;
    private TextView viewBodyTitle;

    public LaliBlackGaidDialog(Context context) {
        super(context, R.style.style_dialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public String getDialogLevelName() {
        return "LaliDialogNetDenyHomeActivity";
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_net_deny;
    }

    /**
     * Must run after initView has bound the button; the dialog adds no behavior of its own to the
     * tap.
     */
    public void initValues(View.OnClickListener listener) {
        tvBodyButton.setOnClickListener(listener);
    }


    @Override
    public void initView() {
        tvBodyButton = findViewById(R.id.view_body_button);
        viewBodyTitle = findViewById(R.id.view_body_title);
    }

    public void setBodyContent(String str) {
        if(viewBodyTitle != null){
            viewBodyTitle.setText(str);
        }
    }
}
