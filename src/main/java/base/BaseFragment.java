/*
 * Base for the app's fragments. It keeps the host context and activity and inflates getLayoutId().
 * Once the view exists it runs initView, initData, initListener and then refreshData. While the
 * fragment exists it is registered on the default EventBus if useEventBus() returns true. Each
 * hook runs again each time the view is recreated.
 */
package base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.android.yzd.library.widget.stateview.StateView;

import org.greenrobot.eventbus.EventBus;

/**
 * Inflates getLayoutId(), then runs initView, initData and initListener once the view exists.
 * Subclasses that subscribe to EventBus return true from useEventBus().
 */
public abstract class BaseFragment extends Fragment {
    // the host under the names the subclasses use
    protected Context mContext, context;
    /**
     * The same host objects are kept under several field names, which the subclasses use
     * interchangeably.
     */
    protected Activity activity, mActivity;
    /**
     * Both flags are true only between onViewCreated (after initView) and onDestroyView.
     */
    protected boolean viewCreated, isViewCreated;
    /**
     * All three names refer to the one StateView built for the current view.
     */
    protected StateView stateView, stateLayout, statusLayout;

    protected abstract int getLayoutId();

    public void initView(View view) {
    }

    public void initData() {
    }

    public void initListener() {
    }

    public boolean useEventBus() {
        return false;
    }

    /** Reloads what the fragment shows; subclasses that can refresh override it. */
    public void refreshData() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = this.context = context;
        this.activity = this.mActivity = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (useEventBus()) {
            // Registration here is paired with unregistration in onDestroy. useEventBus must give
            // the same answer both times, or the fragment stays registered or is unregistered
            // without having been registered.
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        stateView = stateLayout = statusLayout = StateView.inject(view);
        initView(view);
        // The flags are set after initView but before initData, so data loading and refreshData
        // already see the view as ready.
        viewCreated = isViewCreated = true;
        initData();
        initListener();
        refreshData();
    }

    @Override
    public void onDestroyView() {
        viewCreated = isViewCreated = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    public <T extends View> T findView(int id) {
        // getView() is null before onCreateView and after onDestroyView, so this may only be
        // called while the view exists.
        return getView().findViewById(id);
    }

    public <T extends View> T findViewById(int id) {
        return findView(id);
    }
}
