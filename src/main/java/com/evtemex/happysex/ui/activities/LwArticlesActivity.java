/*
 * Shows article sub-categories as swipeable tabs. On create it observes the view model's
 * sub-category load. LOADING shows a progress dialog, and ERROR dismisses it and shows a toast.
 * SUCCESS stores the list and builds a pager adapter from it, then links the tab layout to the
 * view pager. A null or empty list leaves the pager without an adapter.
 */
package com.evtemex.happysex.ui.activities;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.evtemex.happysex.R;
import com.evtemex.happysex.db.entity.LwSubCategoryEntity;
import com.evtemex.happysex.ui.adapter.LwArticlesTabPagerAdapter;
import com.evtemex.happysex.ui.base.BaseActivity;
import com.evtemex.happysex.ui.dialog.ProgressDialog;
import com.evtemex.happysex.ui.viewmodel.LwArticlesViewModel;
import com.evtemex.happysex.utils.ToastMessage;
import com.evtemex.happysex.vo.Resource;
import com.evtemex.happysex.vo.Status;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class LwArticlesActivity extends BaseActivity {

    private ProgressDialog dialog;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lw_articles);

        setupBackButton();
        setupTitle();

        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);

        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);

        LwArticlesViewModel viewModel = new ViewModelProvider(this).get(LwArticlesViewModel.class);
        // Status changes of the load arrive on onLoadSubCategoryListResourceChanged for as long as
        // this activity is the active lifecycle owner.
        viewModel.loadSubCategoryList(true).observe(this,this::onLoadSubCategoryListResourceChanged);
    }


    /**
     * Holds the latest successful list; setupTab reads it.
     */
    private List<LwSubCategoryEntity> mSubCategoryEntityList;
    private void setupTab(){
        // If SUCCESS brings an empty list, the dialog is dismissed but no adapter is set, so no
        // tabs appear.
        if (mSubCategoryEntityList == null || mSubCategoryEntityList.isEmpty()){
            return;
        }
        LwArticlesTabPagerAdapter adapter = new LwArticlesTabPagerAdapter(getSupportFragmentManager(),mSubCategoryEntityList);

        viewPager.setAdapter(adapter);
        // Linking runs after setAdapter so the tabs are built from the adapter's pages and their
        // titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    public void onLoadSubCategoryListResourceChanged(Resource<List<LwSubCategoryEntity>> listResource) {

        if (listResource == null){
            return;
        }

        if (Status.SUCCESS.equals(listResource.status)){
            dialog.dismiss();
            // Each SUCCESS replaces the stored list and builds a fresh adapter.
            mSubCategoryEntityList = listResource.data;
            setupTab();
        }else if (Status.LOADING.equals(listResource.status)){
            dialog.setMessage(R.string.progress_message_loading);
            dialog.show();
        }else if (Status.ERROR.equals(listResource.status)){
            dialog.dismiss();
            ToastMessage.showText(this,"加载子分类出错",listResource);
        }
    }
}
