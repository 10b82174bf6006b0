package com.soldevan.trading.ui.viewtree.custom;

import android.app.Activity;

import com.soldevan.trading.ui.base.LaliBaseFragment;
import com.soldevan.trading.ui.viewtree.collect.VTouchAction;

/**
 * Base of the main screen's tab fragments: while a tab is shown its view is captured as a page
 * of its own, named after the fragment, inside the activity's page.
 */
public abstract class LaLiViewTreeBaseFragment extends LaliBaseFragment {

    private VTouchAction vTouchAction;

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            registerViewTree();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        unRegisterViewTree();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            unRegisterViewTree();
        } else if (isResumed()) {
            registerViewTree();
        }
    }

    private void registerViewTree() {
        if (getView() == null) {
            return;
        }
        if (vTouchAction == null) {
            vTouchAction = new VTouchAction();
        }
        Activity activity = getActivity();
        String parent = activity == null ? "" : activity.getClass().getSimpleName();
        vTouchAction.registerViewTreePage(getView(), getClass().getSimpleName(), parent);
    }

    private void unRegisterViewTree() {
        if (vTouchAction != null) {
            vTouchAction.unRegisterViewTreeActivity();
        }
    }
}
