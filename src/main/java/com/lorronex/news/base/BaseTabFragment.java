package com.lorronex.news.base;

import androidx.databinding.ViewDataBinding;

import com.lorronex.common.base.BaseFragment;
import com.lorronex.common.base.BaseViewModel;

/**
 * Base of the main tab pages (news, video, services, affairs, mine): a BaseFragment whose content
 * is usually a pager of columns. setLoadSir(pager) shows the load-failed page over the empty
 * pager; a tap on it calls onContentReload(), where the page loads its columns again.
 */
public abstract class BaseTabFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> {
}
