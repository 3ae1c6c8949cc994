/*
 * Gives fragments a shared lifecycle: onCreateView inflates the layout through data binding, with
 * a plain inflate as fallback. onViewCreated wires the view model and runs the init hooks, and
 * onDestroyView unbinds and drops the load-state target. setLoadSir ties the view model's state
 * LiveData to showLoadState and hideLoadState. Those swap an empty view into a BaseQuickAdapter,
 * or a one-page StatePageAdapter into a ViewPager2. Loading dialogs go through the
 * LoadingDialogUtils singleton.
 */
package com.lorronex.common.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorronex.common.dialog.LoadingDialogUtils;

/**
 * Base of the MVVM fragments. The view is the data-bound layout of initContentView; once it
 * exists the view model (the VM type argument) is bound as variable initVariableId(), then
 * initParam(), initData(), initToolbar() and initViewObservable() run in that order.
 * <p>
 * setLoadSir(view) puts a load-state view over a list or pager while it has no content: when a
 * request fails, "加载失败" (or the no-network text) shows there, and a tap on it calls
 * onContentReload().
 */
public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {

    public V binding;
    protected VM viewModel;
    protected Context mContext;

    /**
     * The view given to setLoadSir; cleared in onDestroyView so the destroyed view is no longer
     * referenced.
     */
    private View mLoadSirTarget;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for subclasses; set once the fragment attaches.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutId = initContentView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false);
        if (binding == null) {
            // A layout without a binding root gives a null binding; the plain view is returned,
            // and the view model is later created but not bound.
            return inflater.inflate(layoutId, container, false);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewDataBinding();
        initParam();
        initData();
        initToolbar();
        initViewObservable();
    }

    @SuppressWarnings("unchecked")
    private void initViewDataBinding() {
        // Created only if null, so a subclass may assign viewModel before onViewCreated runs.
        if (viewModel == null) {
            viewModel = (VM) createViewModel(this, ViewModelClassFinder.find(getClass(), BaseFragment.class));
        }
        if (binding != null) {
            binding.setVariable(initVariableId(), viewModel);
            // Uses the view's lifecycle, not the fragment's, so bound LiveData stops updating with
            // the view.
            binding.setLifecycleOwner(getViewLifecycleOwner());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mLoadSirTarget = null;
        if (binding != null) {
            binding.unbind();
        }
    }

    /**
     * 布局id
     */
    public abstract int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    /**
     * 布局中 ViewModel 变量的 BR id
     */
    public abstract int initVariableId();

    public void initParam() {
    }

    public void initData() {
    }

    public void initToolbar() {
    }

    public void initViewObservable() {
    }

    /**
     * 返回键：返回 true 表示已处理
     */
    public boolean onBackPress() {
        return false;
    }

    public void showLoadingDialog() {
        LoadingDialogUtils.getInstance().show(getActivity());
    }

    public void dismissLoadingDialog() {
        LoadingDialogUtils.getInstance().dismiss();
    }

    /**
     * The view model of this class held by the fragment (created on first use).
     */
    public <T extends ViewModel> T createViewModel(Fragment fragment, Class<T> cls) {
        return new ViewModelProvider(fragment).get(cls);
    }

    /**
     * Shows the load state of viewModel over view (a RecyclerView with a BaseQuickAdapter, or a
     * ViewPager2) while it has no content.
     */
    protected void setLoadSir(View view) {
        mLoadSirTarget = view;
        // Needs viewModel, which is set only in onViewCreated, so call this from
        // initViewObservable or later. Idle, Loading and Success all hide the state view.
        viewModel.getSubscribeState().stateEnumMutableLiveData.observe(getViewLifecycleOwner(), state -> {
            if (state == StateLiveData.StateEnum.Error) {
                showLoadState("加载失败，点击重试");
            } else if (state == StateLiveData.StateEnum.NoNet) {
                showLoadState("网络连接失败，点击重试");
            } else {
                hideLoadState();
            }
        });
    }

    /**
     * 重新加载（点击加载失败页时调用）
     */
    public void onContentReload() {
    }

    private TextView createStateView(String text) {
        TextView stateView = new TextView(requireContext());
        stateView.setText(text);
        stateView.setTextColor(Color.parseColor("#999999"));
        stateView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        stateView.setGravity(Gravity.CENTER);
        stateView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A tap removes the state view before asking the subclass to reload, so the view does not
        // linger while loading.
        stateView.setOnClickListener(v -> {
            hideLoadState();
            onContentReload();
        });
        return stateView;
    }

    private void showLoadState(String text) {
        if (mLoadSirTarget instanceof RecyclerView) {
            RecyclerView.Adapter<?> adapter = ((RecyclerView) mLoadSirTarget).getAdapter();
            // Shown only when the list is empty; if items were already loaded, a failed request
            // leaves them visible.
            if (adapter instanceof BaseQuickAdapter && ((BaseQuickAdapter<?, ?>) adapter).getData().isEmpty()) {
                ((BaseQuickAdapter<?, ?>) adapter).setEmptyView(createStateView(text));
            }
        } else if (mLoadSirTarget instanceof ViewPager2) {
            ViewPager2 pager = (ViewPager2) mLoadSirTarget;
            // Replaces a missing or empty adapter, or an earlier state page so that its text
            // updates; a pager with real pages keeps them.
            if (pager.getAdapter() == null || pager.getAdapter().getItemCount() == 0
                    || pager.getAdapter() instanceof StatePageAdapter) {
                pager.setAdapter(new StatePageAdapter(createStateView(text)));
            }
        }
    }

    private void hideLoadState() {
        if (mLoadSirTarget instanceof RecyclerView) {
            RecyclerView.Adapter<?> adapter = ((RecyclerView) mLoadSirTarget).getAdapter();
            if (adapter instanceof BaseQuickAdapter && ((BaseQuickAdapter<?, ?>) adapter).hasEmptyView()) {
                ((BaseQuickAdapter<?, ?>) adapter).removeEmptyView();
            }
        } else if (mLoadSirTarget instanceof ViewPager2) {
            ViewPager2 pager = (ViewPager2) mLoadSirTarget;
            if (pager.getAdapter() instanceof StatePageAdapter) {
                // Only the state page is removed; the pager has no adapter until the screen sets
                // its own.
                pager.setAdapter(null);
            }
        }
    }

    /**
     * The single page a pager shows while its content failed to load.
     */
    private static class StatePageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final View stateView;

        StatePageAdapter(View stateView) {
            this.stateView = stateView;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each holder wraps the same view, so it is detached from any previous parent first;
            // Android refuses to add a view that already has a parent.
            if (stateView.getParent() instanceof ViewGroup) {
                ((ViewGroup) stateView.getParent()).removeView(stateView);
            }
            return new RecyclerView.ViewHolder(stateView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            // Exactly one page, holding the state view.
            return 1;
        }
    }
}
