/*
 * Lets the user pick a city or region from two four-column grids of hot locations and stores the
 * choice under the "key_location_select" data store key. initData attaches a LocationViewModel to
 * the binding, asks the view model for this column's items, sets up both grids and then requests
 * location permission. Observers copy the city and region lists into the adapters' backing lists.
 * When the region list arrives, initLocationInfo shows the stored or preloaded location and
 * highlights the grid item that matches it. Tapping an item saves a new LocationModel and finishes
 * with RESULT_OK, while the return button may instead save the preloaded location and finishes
 * without a result code.
 */
package com.lorronex.news.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lorronex.common.base.BaseApplication;
import com.lorronex.common.base.LocationModel;
import com.lorronex.common.dialog.LoadingDialogUtils;
import com.lorronex.common.permission.PermissionFactory;
import com.lorronex.common.permission.PermissionInfoUtils;
import com.lorronex.common.utils.ResourcePreloadUtil;
import com.lorronex.common.utils.Utils;
import com.lorronex.coremodel.utils.RxDataStoreUtil;
import com.lorronex.news.BR;
import com.lorronex.news.Constant;
import com.lorronex.news.R;
import com.lorronex.news.adapter.MediaColumnAdapter;
import com.lorronex.news.base.BaseColumnFragment;
import com.lorronex.news.databinding.FragmentCitySwitchListBinding;
import com.lorronex.news.model.NewsModel;
import com.lorronex.news.viewmodel.LocationViewModel;
import com.lorronex.news.viewmodel.NewsListViewModel;
import com.lorronex.view.GridSpaceItemDecoration;
import com.lorronex.view.NightStatusView;

import java.util.ArrayList;
import java.util.List;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/city/switch/fgt")
public class CitySwitchListFragment extends BaseColumnFragment<FragmentCitySwitchListBinding, NewsListViewModel, NewsModel> {

    /**
     * These backing lists are handed to the adapters below. The observers replace their contents
     * in place, so each adapter keeps working on the same list instance.
     */
    private final List<NewsModel> asHotCityItems = new ArrayList<>();
    private final List<NewsModel> asHotRegionItems = new ArrayList<>();
    private final MediaColumnAdapter mHotCityAdapter = new MediaColumnAdapter(asHotCityItems);
    private final MediaColumnAdapter mHotRegionAdapter = new MediaColumnAdapter(asHotRegionItems);


    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_city_switch_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        super.initParam();
        NightStatusView.with(this)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public void initData() {
        super.initData();
        // Supplies the LocationViewModel whose mLocationModelSingleLiveEvent is observed in
        // initViewObservable.
        binding.setLocationModel(new LocationViewModel(BaseApplication.getInstance()));

        binding.btnReturn.setOnClickListener(view -> {
            // The preloaded location is saved only when both its id and its address are non-empty.
            // Either way the activity finishes, and no result code is set on this path.
            if (!TextUtils.isEmpty(ResourcePreloadUtil.getPreload().getLocationModel().getId()) &&
                    !TextUtils.isEmpty(ResourcePreloadUtil.getPreload().getLocationModel().getAddress())) {
                RxDataStoreUtil.Companion.getRxDataStoreUtil().put("key_location_select", ResourcePreloadUtil.getPreload().getLocationModel());
            }
            getActivity().finish();
        });

        // Asks the view model for the items of mNewsColumnModel.
        refreshNewsList();

        initAdapter();

        // Permission is requested last. On denial a dialog appears whose second button dismisses
        // it and asks again. A grant or a prohibition changes nothing here.
        getLocationPermission();
    }

    /**
     * A stored choice with a non-empty address is preferred, and otherwise the preloaded location
     * is shown. The GPS text is set last, so it always ends as the preloaded location's address.
     * showSelectStatus may itself have just updated that address.
     */
    private void initLocationInfo() {
        LocationModel locationModel = RxDataStoreUtil.Companion.getRxDataStoreUtil().getObject("key_location_select", LocationModel.class);
        if (locationModel != null && !TextUtils.isEmpty(locationModel.getAddress())) {
            binding.detailsTextviewTitle.setText(locationModel.getAddress());
            showSelectStatus(locationModel, true, false);
        } else {
            binding.detailsTextviewTitle.setText(ResourcePreloadUtil.getPreload().getLocationModel().getAddress());
            showSelectStatus(ResourcePreloadUtil.getPreload().getLocationModel(), true, false);
        }

        binding.textItemGps.setText(ResourcePreloadUtil.getPreload().getLocationModel().getAddress());

    }

    /**
     * Each retry from the dialog runs this whole request again, so every new denial can bring the
     * dialog back.
     */
    private void getLocationPermission() {
        PermissionFactory.getPermissionFactory().requestPermissionFragment(this, new PermissionFactory.PermissionI() {
            @Override
            public void granted() {
            }

            @Override
            public void denied() {

                LoadingDialogUtils.getInstance().showPermissionDialog(getContext(),
                        PermissionInfoUtils.getITEM().getLocationInfo(getContext()),
                        (dialogInterface, i) -> dialogInterface.dismiss(),
                        (dialogInterface, i) -> {
                            dialogInterface.dismiss();
                            getLocationPermission();
                        });
            }

            @Override
            public void prohibit() {

            }
        }, Constant.LOCATION_PERMISSION);
    }


    private void initAdapter() {


        // Both grids use four columns with the same 5dp, 5dp and 15dp spacing values, each
        // converted to pixels.
        binding.hostCityListItem.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.hostCityListItem.addItemDecoration(new GridSpaceItemDecoration(4,
                Utils.dp2px(getContext(), 5), Utils.dp2px(getContext(), 5), Utils.dp2px(getContext(), 15), false));

        // Called with -1 before any data arrives. showSelectStatus later passes the index of the
        // matched item.
        mHotCityAdapter.selectItem(-1);
        mHotCityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                NewsModel newsModel = asHotCityItems.get(position);


                // Only the id and address come from the tapped item, and the item's title becomes
                // the address. The region code is set to an empty string, not null.
                LocationModel locationModel = new LocationModel();
                locationModel.setId(newsModel.getId());
                locationModel.setAddress(newsModel.getTitle());
                locationModel.setRegionCode("");

                RxDataStoreUtil.Companion.getRxDataStoreUtil().put("key_location_select", locationModel);
                // RESULT_OK tells the caller that a new location was picked, which the return
                // button never reports.
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        });

        binding.hostCityListItem.setAdapter(mHotCityAdapter);


        binding.hostRegionListItem.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.hostRegionListItem.addItemDecoration(new GridSpaceItemDecoration(4,
                Utils.dp2px(getContext(), 5), Utils.dp2px(getContext(), 5), Utils.dp2px(getContext(), 15), false));

        mHotRegionAdapter.selectItem(-1);
        mHotRegionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Works the same way as the city grid, but reads from the region list.
                NewsModel newsModel = asHotRegionItems.get(position);

                LocationModel locationModel = new LocationModel();
                locationModel.setId(newsModel.getId());
                locationModel.setAddress(newsModel.getTitle());
                locationModel.setRegionCode("");

                RxDataStoreUtil.Companion.getRxDataStoreUtil().put("key_location_select", locationModel);
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        });

        binding.hostRegionListItem.setAdapter(mHotRegionAdapter);

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.mSubscriptionCityEvent.observe(this, new Observer<List<NewsModel>>() {
            @Override
            public void onChanged(List<NewsModel> list) {
                // The list is cleared and refilled in place, because the adapter holds this exact
                // list instance.
                asHotCityItems.clear();
                asHotCityItems.addAll(list);
                mHotCityAdapter.notifyDataSetChanged();
            }
        });

        viewModel.mSubscriptionRegionEvent.observe(this, new Observer<List<NewsModel>>() {
            @Override
            public void onChanged(List<NewsModel> list) {
                asHotRegionItems.clear();
                asHotRegionItems.addAll(list);
                mHotRegionAdapter.notifyDataSetChanged();

                // Runs only after the region list is filled, so showSelectStatus can search both
                // lists. If the city list has not arrived yet, only regions can match at this
                // point.
                initLocationInfo();

            }
        });
        binding.getLocationModel().mLocationModelSingleLiveEvent.observe(this, new Observer<LocationModel>() {
            @Override
            public void onChanged(LocationModel locationModel) {
                // A located address replaces the GPS text. When the region code is not null, the
                // location is also matched against the grids to show "address-title", without
                // changing the selected item.
                if (!TextUtils.isEmpty(locationModel.getAddress())) {
                    binding.textItemGps.setText(locationModel.getAddress());
                    if (locationModel.getRegionCode() != null) {
                        showSelectStatus(locationModel, false, true);
                    }
                }
            }
        });

        viewModel.getSubscribeState().stateEnumMutableLiveData.observe(this, (state) -> {
            switch (state.ordinal()) {

                default:
                    break;
            }
        });
    }

    /**
     * Searches cities first, then regions, for the first item whose description lists a code that
     * prefixes the location's region code, or whose id equals the location's id. For example,
     * region code 440305 matches the description "4403;4404" through its first entry. On a match,
     * it can append the item's title to the shown address and can select the item. If no id is
     * stored under key_location_select, it also copies the item's id and title into the preloaded
     * location. It then returns. A null region code skips all matching, and an empty address skips
     * everything.
     */
    private void showSelectStatus(LocationModel locationModel, boolean selectedCity, boolean setAdress) {
        if (!TextUtils.isEmpty(locationModel.getAddress())) {
            binding.textItemGps.setText(locationModel.getAddress());
            if (locationModel.getRegionCode() != null) {
                for (int i = 0; i < asHotCityItems.size(); i++) {
                    if (asHotCityItems.get(i).getColumEntity() != null && asHotCityItems.get(i).getColumEntity().getDescription() != null) {
                        // split drops trailing empty entries, but an empty entry elsewhere, as in
                        // ";4403", matches any region code because startsWith("") is always true.
                        String[] infos = asHotCityItems.get(i).getColumEntity().getDescription().split(";");
                        for (String regionCode : infos) {
                            if (locationModel.getRegionCode().startsWith(regionCode) || asHotCityItems.get(i).getId().equals(locationModel.getId())) {
                                if (setAdress) {
                                    binding.textItemGps.setText(locationModel.getAddress().concat("-").concat(asHotCityItems.get(i).getTitle()));
                                }
                                if (selectedCity) {
                                    mHotCityAdapter.selectItem(i);
                                }

                                // The preloaded location is overwritten only when no choice with
                                // an id has been stored, so a saved pick leaves it unchanged.
                                LocationModel model = RxDataStoreUtil.Companion.getRxDataStoreUtil().getObject("key_location_select", LocationModel.class);
                                if (model == null || TextUtils.isEmpty(model.getId())) {
                                    ResourcePreloadUtil.getPreload().getLocationModel().setId(asHotCityItems.get(i).getId());
                                    ResourcePreloadUtil.getPreload().getLocationModel().setAddress(asHotCityItems.get(i).getTitle());
                                }
                                // Stops at the first match, so the region list is never searched
                                // once a city matches.
                                return;
                            }
                        }
                    }
                }

                // The same matching is repeated against the region grid, which is reached only
                // when no city matched.
                for (int i = 0; i < asHotRegionItems.size(); i++) {
                    if (asHotRegionItems.get(i).getColumEntity() != null && asHotRegionItems.get(i).getColumEntity().getDescription() != null) {

                        String[] infos = asHotRegionItems.get(i).getColumEntity().getDescription().split(";");
                        for (String regionCode : infos) {
                            if (locationModel.getRegionCode().startsWith(regionCode) || asHotRegionItems.get(i).getId().equals(locationModel.getId())) {
                                if (setAdress) {
                                    binding.textItemGps.setText(locationModel.getAddress().concat("-").concat(asHotRegionItems.get(i).getTitle()));
                                }
                                if (selectedCity) {
                                    mHotRegionAdapter.selectItem(i);
                                }

                                LocationModel model = RxDataStoreUtil.Companion.getRxDataStoreUtil().getObject("key_location_select", LocationModel.class);
                                if (model == null || TextUtils.isEmpty(model.getId())) {
                                    ResourcePreloadUtil.getPreload().getLocationModel().setId(asHotRegionItems.get(i).getId());
                                    ResourcePreloadUtil.getPreload().getLocationModel().setAddress(asHotRegionItems.get(i).getTitle());
                                }
                                return;

                            }
                        }
                    }
                }


            }
        }

    }

    private void refreshNewsList() {
        // mNewsColumnModel is not declared in this class and comes from BaseColumnFragment.
        binding.getViewModel().getNewsModelByNewsColumnModel(mNewsColumnModel);
    }


    /**
     * Paging and pull-to-refresh do nothing here. The lists are requested only once, through
     * refreshNewsList.
     */
    @Override
    protected void loadMore() {

    }

    @Override
    protected void refreshData() {

    }
}
