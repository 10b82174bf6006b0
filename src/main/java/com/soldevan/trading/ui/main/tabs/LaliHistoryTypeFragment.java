/*
 * Hosts one LaliHistoryListFragment chosen by the type in its arguments and reports the number of
 * uncompleted orders to the main activity. initData builds the single-entry fragments list, shows
 * it through the child fragment manager and requests the pending count; showing this fragment
 * again repeats that request. Refresh and popup-dismiss calls from outside are forwarded to the
 * hosted list fragment.
 */
package com.soldevan.trading.ui.main.tabs;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.soldevan.trading.R;
import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.baselib.utils.ErrorType;
import com.soldevan.trading.beanlib.UserManager;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.databinding.LayoutFragmentHistoryTypeBinding;
import com.soldevan.trading.pvlib.net.home.HomePresent;
import com.soldevan.trading.request.ReqTradingCount;
import com.soldevan.trading.ui.base.LaliBaseFragment;
import com.soldevan.trading.ui.main.LaliMainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LaliHistoryTypeFragment extends LaliBaseFragment {

    public LayoutFragmentHistoryTypeBinding binding ;
    /**
     * Index into fragments of the child now shown; setIndexSelected hides this child before it
     * shows the new one.
     */
    private int currentIndex = 0;
    private List<Fragment> fragments;
    private int type ;
    /**
     * Only one of these two is created, chosen by type; the other stays null, which is why
     * refreshData checks both for null.
     */
    LaliHistoryListFragment realClassicFragment;
    LaliHistoryListFragment demoClassicFragment;

    @Override
    public int layoutResID() {
        return R.layout.layout_fragment_history_type;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = (LayoutFragmentHistoryTypeBinding) baseBinding ;
        Bundle bundle = getArguments();
        if(bundle != null) {
            // A missing key defaults to 10. In init, type 11 builds realClassicFragment with
            // userType 11, and any other value builds demoClassicFragment with userType 10.
            type = bundle.getInt("type", 10);
        }
        init();
        requestUnCompleteOrder(true);
    }

    private void init(){
        fragments = new ArrayList<>();
        if(type == 11){
            if(null == realClassicFragment) {
                realClassicFragment = LaliHistoryListFragment.newInstance(11);
            }
            fragments.add(realClassicFragment);
        }else {
            if(null == demoClassicFragment) {
                demoClassicFragment = LaliHistoryListFragment.newInstance(10);
            }
            fragments.add(demoClassicFragment);
        }
        // The list always holds exactly one entry, so 0 is the only index that does not throw.
        setIndexSelected(0);
    }
    @Override
    public void initListener() {
        binding.lltFlash.setOnClickListener(this);
        binding.lltClassic.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
    }



    public static LaliHistoryTypeFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        LaliHistoryTypeFragment fragment = new LaliHistoryTypeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void cancelView(){
        // Only children already added to the child manager are asked to close their popup.
        if(fragments != null && fragments.size() > 0){
            for (Fragment fragment:fragments) {
                if(fragment.isAdded()){
                    if(fragment instanceof LaliHistoryListFragment){
                        ((LaliHistoryListFragment) fragment).dismissPopupWindow();
                    }
                }
            }
        }
    }

    /**
     * Switch home page fragment
     * @param position table index
     */
    public void setIndexSelected(int position) {
        try {
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            // 隐藏
            ft.hide(fragments.get(currentIndex));
            // 判断是否添加
            if (fragments.get(position).isAdded() == false) {
                ft.add(R.id.frame_container, fragments.get(position)).show(
                        fragments.get(position));
            } else {
                ft.show(fragments.get(position));
            }
            // The transaction is committed only while the activity is present and not finishing;
            // executePendingTransactions applies it at once rather than later. currentIndex and
            // the refresh below run either way.
            if(getActivity() != null && !getActivity().isFinishing()){
                ft.commitAllowingStateLoss();
                fm.executePendingTransactions();
            }
            currentIndex = position;
            refreshData(true,position);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public synchronized void requestUnCompleteOrder(final boolean isNeedShowCount){
        HomePresent dataPresent = new HomePresent();
        final ReqTradingCount reqUnCompleteOrder = new ReqTradingCount();
        // A logged-out user always asks with source simulation; a logged-in one uses simulation
        // for type 10 and email for every other type.
        if(UserManager.getInstance().isLogin()){
            if(10 == type){
                reqUnCompleteOrder.setSource("simulation");
            }else{
                reqUnCompleteOrder.setSource("email");
            }
        }else{
            reqUnCompleteOrder.setSource("simulation");
        }

        dataPresent.requestUnCompleteOrder(reqUnCompleteOrder, type, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T response) {
                if(response instanceof List){
                    List data = (List) response;
                    // An empty or null list reports 0 to the activity, whatever isNeedShowCount
                    // is.
                    if(data == null || data.size() <= 0){
                        showTradingCount(0,type);
                        return;
                    }
                    int count = data.size();
                    new StringBuilder().append("un complete count:").append(count);
                    if(isNeedShowCount){
                        showTradingCount(count,type);
                    }else{
                        List tempList = new ArrayList<>();
                        tempList.addAll(data);
                        Collections.reverse(tempList);
                        showTradingCount(count,type);
                    }
                }
            }

            @Override
            public <T> void onDataResultFailure(T httpResult) {
                // Failures are only logged; the count already shown is left as it was.
                String errorMsg = "fail";
                if(httpResult instanceof String){
                    errorMsg = (String) httpResult;
                }
                LaliBuriedUtils.getInstance().saveBuried("unComplete_order_count","main",
                        LaliBuriedUtils.buiriedResponse,errorMsg);
            }

            @Override
            public <T> void onDataResultThrowable(T throwable, ErrorType errorType, String msg) {
                LaliBuriedUtils.getInstance().saveBuried("unComplete_order_count","main",
                        LaliBuriedUtils.buiriedResponse,msg+"_"+reqUnCompleteOrder.toString());
            }
        });
    }

    public void refreshData(boolean isVisibleToUser){
        refreshData(isVisibleToUser,currentIndex);
    }

    /**
     * Forwards to whichever list fragment this type created, and does nothing before init has run.
     */
    public void refreshData(boolean isVisibleToUser,int index){
        if(type == 11){
            if(realClassicFragment!=null) {
                realClassicFragment.refreshData(isVisibleToUser);
            }
        }else {
            if(demoClassicFragment!=null) {
                demoClassicFragment.refreshData(isVisibleToUser);
            }
        }
    }

    public void showTradingCount(int count,int type){
        new StringBuilder().append("show trading count:").append(count).append(",userType:").append(type);
        // Only a LaliMainActivity host shows the count; under any other host, or once detached,
        // the call does nothing.
        if(getActivity() instanceof LaliMainActivity){
            ((LaliMainActivity) getActivity()).showRecordCount(count,type);
        }
    }

    public void changeVisibility(boolean visibility) {
        // Hiding resets the selection to the first and only child, which also refreshes it through
        // setIndexSelected.
        if(!visibility){
            setIndexSelected(0);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time this fragment is shown again the pending count is fetched anew, but only for
        // type 10 or 11.
        if(!hidden){
            if(type == 11 || type == 10) {
                requestUnCompleteOrder(true);
            }
        }
    }
}
