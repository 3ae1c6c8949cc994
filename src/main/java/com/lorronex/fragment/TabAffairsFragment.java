/*
 * Shows a list of affairs service groups in a RecyclerView and fills it from AffairsViewModel.
 * Toolbar setup starts a load through onContentReload when the list is empty. mServiceEvent then
 * delivers groups that are appended, mCompleteEvent with true asks the view model for the column
 * to show, and mEvent delivers that column, which is wrapped as a single-item group and placed at
 * index 1 when the list holds more than one group, otherwise appended. mdata is the list handed to
 * the adapter in initData, so each observer changes it in place and then notifies the adapter.
 * When the serviceType argument is "zxbs", the list scrolls to its last item shortly after a
 * column arrives.
 */
package com.lorronex.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorronex.R;
import com.lorronex.adapter.AffairsServiceAdapter;
import com.lorronex.common.utils.Utils;
import com.lorronex.databinding.FragmentTabAffairsBinding;
import com.lorronex.news.base.BaseTabFragment;
import com.lorronex.news.model.AffairsModel;
import com.lorronex.news.model.AffairsServiceModel;
import com.lorronex.news.model.NewsColumnModel;
import com.lorronex.news.view.recycler.DividingLine;
import com.lorronex.news.viewmodel.AffairsViewModel;

import java.util.ArrayList;
import java.util.List;
import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Registered with ARouter under this path; the arguments must carry a serviceType string, because
 * initParam reads it and the mEvent observer later calls equals on it.
 */
@Route(path = "/tab/affairs/fgt")
public class TabAffairsFragment extends BaseTabFragment<FragmentTabAffairsBinding, AffairsViewModel> {
    AffairsServiceAdapter adapter;
    NewsColumnModel mNewsColumnModel;
    /**
     * List given to the adapter; the observers add to it and never replace it.
     */
    List<AffairsServiceModel> mdata = new ArrayList<>();
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    /**
     * Replaced in initParam by the serviceType argument.
     */
    String serviceType = "";
    private long clickTime = 0;
    private int clickNum = 0;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_tab_affairs;
    }

    @Override
    public int initVariableId() {
        // variable id of viewModel
        return 13;
    }

    @Override
    public void initParam() {
        super.initParam();
        // getArguments must be non-null here, or this line throws.
        serviceType = getArguments().getString("serviceType");
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // Back closes the whole host activity, not just this fragment; the null check skips a
        // click that arrives while no activity is attached.
        binding.viewTopBar.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        binding.viewTopBar.rlRightMore.setVisibility(View.GONE);
        binding.viewTopBar.topTitle.setText("政务");
        // Loads only while nothing has been shown yet, so running the toolbar setup again does not
        // append the same groups a second time.
        if (mdata == null ||  mdata.size() <= 0) {
            onContentReload();
        }


    }

    @Override
    public void onContentReload() {
        super.onContentReload();
        // Results come back through the LiveData observed in initViewObservable.
        viewModel.getServiceData();

    }

    @Override
    public void initData() {
        super.initData();
        // Adapter, layout manager and a 4 dp divider are attached once; the observers below only
        // change mdata and notify.
        adapter = new AffairsServiceAdapter(R.layout.item_layout_affairs,mdata);
        binding.listView.setLayoutManager(layoutManager);
        binding.listView.setAdapter(adapter);
        binding.listView.addItemDecoration(new DividingLine().setDividerHeight(Utils.dp2px(getContext(), 4))
                .setColor(Color.parseColor("#F2F3F5")));
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.mCompleteEvent.observe(this,new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only true requests the column; false leaves the list as it is.
                if (aBoolean) {
                    viewModel.getColumnListByShow();
                }

            }
        });
        viewModel.mServiceEvent.observe(this, new Observer<List<AffairsServiceModel>>() {
            @Override
            public void onChanged(List<AffairsServiceModel> affairsServiceModels) {
                // Appended groups are shown at once; the mEvent observer notifies again when it
                // inserts a column.
                mdata.addAll(affairsServiceModels);
                adapter.notifyDataSetChanged();
            }
        });
        viewModel.mEvent.observe(this, new Observer<NewsColumnModel>() {
            @Override
            public void onChanged(NewsColumnModel newsColumnModel) {
                mNewsColumnModel = newsColumnModel;
                // The adapter receives the column as well as the list item built below.
                adapter.setmNewsColumnModel(mNewsColumnModel);

                AffairsServiceModel serviceModel = new AffairsServiceModel(newsColumnModel.getTitle(),true);
                List<AffairsModel> d = new ArrayList<>();
                // The group holds one AffairsModel built from the column's image URL, with its
                // other strings empty.
                d.add(new AffairsModel(1002,"","",newsColumnModel.getImageUrl(),""));
                serviceModel.setData(d);
                // Example: with groups [A, B, C] the column group lands between A and B, giving
                // [A, col, B, C]; with [A] it gives [A, col], and with an empty list it gives
                // [col].
                if (mdata.size() > 1) {
                    mdata.add(1,serviceModel);
                } else {
                    mdata.add(serviceModel);
                }
                adapter.notifyDataSetChanged();
                if (serviceType.equals("zxbs")) {
                    // Scrolls 400 ms after the notify; the target index is computed when the
                    // runnable runs, so items added in between are counted.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            layoutManager.scrollToPosition(adapter.getItemCount() - 1);
                        }
                    },400);
                }
            }
        });

    }
}
