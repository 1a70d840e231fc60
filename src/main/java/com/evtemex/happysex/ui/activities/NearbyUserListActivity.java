/*
 * Lists users near the current location and gates opening their profiles. onCreate subscribes to
 * four streams: my info, location info, nearby users and VIP status. The location callback checks
 * the coordinates; if they are valid it requests nearby users, otherwise it shows a clickable
 * message that opens LocationActivity. My-info and VIP results are cached in fields, and item taps
 * are ignored until both have loaded. After that, a tap opens the profile for a VIP user or gender
 * "2", or else shows the buy-VIP prompt.
 */
package com.evtemex.happysex.ui.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.happysex.R;
import com.evtemex.happysex.content.SettingHelper;
import com.evtemex.happysex.db.entity.LocationInfoEntity;
import com.evtemex.happysex.db.entity.MyInfoEntity;
import com.evtemex.happysex.db.entity.NearbyUserItemEntity;
import com.evtemex.happysex.db.entity.VipEntity;
import com.evtemex.happysex.ui.adapter.NearbyUserListAdapter;
import com.evtemex.happysex.ui.base.BaseActivity;
import com.evtemex.happysex.ui.dialog.ProgressDialog;
import com.evtemex.happysex.ui.dialog.PromptBuyVipDialog;
import com.evtemex.happysex.ui.viewcallback.NearbyUserItemCallback;
import com.evtemex.happysex.ui.viewmodel.AppViewModel;
import com.evtemex.happysex.ui.viewmodel.UserViewModel;
import com.evtemex.happysex.ui.viewmodel.VipViewModel;
import com.evtemex.happysex.vo.Resource;
import com.evtemex.happysex.vo.Status;
import com.evtemex.xlog.XLog;

import java.util.List;
import java.util.Objects;

public class NearbyUserListActivity extends BaseActivity implements NearbyUserItemCallback {
	
	private static final String TAG = NearbyUserListActivity.class.getSimpleName();
	private RecyclerView recyclerView;
	private TextView tv_error;
	private ProgressDialog dialog;
	
	private NearbyUserListAdapter mListAdapter;
	
	private UserViewModel userViewModel;
	
	private LocationInfoEntity mLocationInfoEntity;
	private MyInfoEntity mMyInfoEntity;
	private VipEntity mMyVipEntity;
	
	/**
	 * Returns silently when the fragment is not attached to an activity, since there is then no
	 * context to start from.
	 */
	public static void open( Fragment fragment ) {
		if ( null == fragment.getActivity() ) return;
		Intent intent = new Intent(fragment.getActivity(), NearbyUserListActivity.class);
		fragment.getActivity().startActivity(intent);
	}
	
	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nearby_user_list);
		setupBackButton();
		setupTitle();
		
		dialog = new ProgressDialog(this);
		dialog.setCanceledOnTouchOutside(false);
		
		tv_error = findViewById(R.id.tv_message);
		recyclerView = findViewById(R.id.recyclerView);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		
		DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
		Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.item_divider_horizontal);
		// requireNonNull throws at once if the divider drawable cannot be loaded, rather than
		// handing a null to the decoration.
		decoration.setDrawable(Objects.requireNonNull(drawable));
		recyclerView.addItemDecoration(decoration);
		
		mListAdapter = new NearbyUserListAdapter(this);
		recyclerView.setAdapter(mListAdapter);
		
		// Setting a click listener also makes the view clickable. The two failure handlers below
		// then switch clickability depending on which kind of error is shown.
		tv_error.setOnClickListener(v -> onClickErrorView());
		
		userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
		AppViewModel appViewModel = new ViewModelProvider(this).get(AppViewModel.class);
		VipViewModel vipViewModel = new ViewModelProvider(this).get(VipViewModel.class);
		
		userViewModel.loadMyInfo().observe(this, this::onLoadMyInfoResourceChanged);
		appViewModel.loadLocationInfo().observe(this, this::onLocationInfoChanged);
		userViewModel.loadNearbyUserItems().observe(this, this::onLoadNearbyUserItemsResourceChanged);
		vipViewModel.myVip(false).observe(this, resource -> onLoadMyVipResourceChanged(resource));
	}
	
	/**
	 * Stores the entity even when it is null, so onClickErrorView later sees the same state. A
	 * null entity, or a longitude or latitude exactly 0, counts as no location. Example: longitude
	 * 116.4 with latitude 0 still shows the location error.
	 */
	public void onLocationInfoChanged( LocationInfoEntity entity ) {
		mLocationInfoEntity = entity;
		
		if ( null == entity ) {
			onLoadLocationFailed(getString(R.string.nearby_user_location_error_text));
		} else {
			XLog.d(TAG, "longitude - " + mLocationInfoEntity.longitude + ", latitude - " + mLocationInfoEntity.latitude);
			if ( 0 == mLocationInfoEntity.longitude || 0 == mLocationInfoEntity.latitude ) {
				onLoadLocationFailed(getString(R.string.nearby_user_location_error_text));
			} else {
				// This is the only place nearby users are requested, so the list loads only after
				// a usable location arrives.
				this.userViewModel.setLoadNearbyUsersArgs(mLocationInfoEntity.longitude, mLocationInfoEntity.latitude);
			}
		}
	}
	
	/**
	 * Only SUCCESS updates the field. Loading and error states leave it null, which keeps item
	 * taps disabled.
	 */
	public void onLoadMyInfoResourceChanged( Resource<MyInfoEntity> resource ) {
		if ( null == resource ) return;
		if ( Status.SUCCESS.equals(resource.status) ) {
			mMyInfoEntity = resource.data;
		}
	}
	
	/**
	 * Same pattern as my info: only a SUCCESS result is cached, and the field stays null until
	 * then.
	 */
	private void onLoadMyVipResourceChanged( Resource<VipEntity> resource ) {
		if ( null == resource ) return;
		if ( Status.SUCCESS.equals(resource.status) ) {
			mMyVipEntity = resource.data;
		}
	}
	
	/**
	 * Drives the shared dialog: shown with the loading message on LOADING, dismissed on SUCCESS or
	 * ERROR before the result is handed on.
	 */
	public void onLoadNearbyUserItemsResourceChanged( Resource<List<NearbyUserItemEntity>> resource ) {
		if ( null == resource ) return;
		
		if ( Status.SUCCESS.equals(resource.status) ) {
			dialog.dismiss();
			onLoadDataCompleted(resource.data);
		} else if ( Status.LOADING.equals(resource.status) ) {
			dialog.setMessage(R.string.progress_message_loading);
			dialog.show();
		} else if ( Status.ERROR.equals(resource.status) ) {
			dialog.dismiss();
			onLoadDataFailed(resource.message);
		}
	}
	
	/**
	 * A null or empty result shows the empty-state text in the message view and hides the list.
	 * Otherwise the message view is hidden and the adapter gets the new list.
	 */
	public void onLoadDataCompleted( List<NearbyUserItemEntity> list ) {
		if ( null == list || list.isEmpty() ) {
			tv_error.setText(R.string.nearby_user_empty);
			tv_error.setVisibility(View.VISIBLE);
			recyclerView.setVisibility(View.GONE);
		} else {
			tv_error.setVisibility(View.GONE);
			recyclerView.setVisibility(View.VISIBLE);
			mListAdapter.setData(list);
		}
	}
	
	public void onLoadDataFailed( String errorMsg ) {
		tv_error.setText(errorMsg);
		tv_error.setVisibility(View.VISIBLE);
		// Made non-clickable so tapping a data error does not lead to the location screen.
		tv_error.setClickable(false);
		recyclerView.setVisibility(View.GONE);
	}
	
	public void onLoadLocationFailed( String errorMsg ) {
		tv_error.setText(errorMsg);
		tv_error.setVisibility(View.VISIBLE);
		// Made clickable so tapping this message lets the user set up a location.
		tv_error.setClickable(true);
		recyclerView.setVisibility(View.GONE);
	}
	
	public void onClickErrorView() {
		// Re-checks the same invalid-location condition as onLocationInfoChanged, so a tap does
		// nothing once a usable location is stored.
		if ( null == mLocationInfoEntity || 0 == mLocationInfoEntity.longitude || 0 == mLocationInfoEntity.latitude ) {
			// Setup location
			LocationActivity.open(this);
		}
	}
	
	@Override
	public void onClickNearbyUserItem( NearbyUserItemEntity item ) {
		// Both fields act only as a readiness check; a tap before both have loaded is ignored. The
		// VIP and gender decision itself reads SettingHelper.
		if ( null == mMyInfoEntity || null == mMyVipEntity ) return;
		
		if ( SettingHelper.isCurrentUserVip(getApplicationContext()) ||
			SettingHelper.equalsCurrentUserGender(getApplicationContext(), "2") ) {
			UserInfoNewActivity.open(this, item.userId);
		} else {
			PromptBuyVipDialog.open(this);
		}
	}
}
