/*
 * Lets the user find the device location and push it to the app's view model. On create it asks
 * for coarse and fine location permission with request code 100. When every requested permission
 * is granted, the location helper starts; otherwise a dialog sends the user to the app settings.
 * The helper's callbacks drive the progress dialog and, on success, store the location, show its
 * city and pass it to the view model. The update LiveData observed since onCreate then reports
 * loading, success or error, and the helper is stopped on destroy.
 */
package com.evtemex.happysex.ui.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.lifecycle.ViewModelProvider;

import com.evtemex.happysex.R;
import com.evtemex.happysex.content.LocationHelper;
import com.evtemex.happysex.dto.LocationObject;
import com.evtemex.happysex.permissions.MultiplePermissionsHelper;
import com.evtemex.happysex.ui.base.BaseActivity;
import com.evtemex.happysex.ui.dialog.ProgressDialog;
import com.evtemex.happysex.ui.viewmodel.AppViewModel;
import com.evtemex.happysex.utils.ToastMessage;
import com.evtemex.happysex.vo.Resource;
import com.evtemex.happysex.vo.Status;
import com.evtemex.xlog.XLog;

import java.util.Map;

import pub.devrel.easypermissions.AppSettingsDialog;

public class LocationActivity extends BaseActivity implements LocationHelper.LocationListener, MultiplePermissionsHelper.MultiplePermissionsCallbacks {

    private final static String TAG = LocationActivity.class.getSimpleName();

    /**
     * Both permissions are requested together, and locating starts only when the granted count
     * equals this array's length, so any entry added here becomes required too.
     */
    private static final String[] PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
    };

    /**
     * Starts this screen with custom open animations; finish() plays the matching close
     * animations.
     */
    public static void open(Activity activity) {

        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(activity,
                R.anim.image_selection_open_enter,
                R.anim.image_selection_open_exit);

        ActivityCompat.startActivity(activity, new Intent(activity,LocationActivity.class), options.toBundle());
    }

    @Override
    public void finish() {
        super.finish();
        // Called right after super.finish() so the close animations replace the default exit
        // transition.
        overridePendingTransition(R.anim.image_selection_close_enter,R.anim.image_selection_close_exit);
    }

    private MultiplePermissionsHelper multiplePermissionsHelper;
    private TextView tv_location;
    private ProgressDialog dialog;
    private AppViewModel viewModel;
    private LocationHelper locationHelper;
    /**
     * The last location delivered by the helper; while it is null, onLocationUpdateCompleted
     * leaves the text unchanged.
     */
    private LocationObject locationInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        setupBackButton();
        setupTitle();

        dialog = new ProgressDialog(this);
        // Outside touches cannot hide the dialog while locating or updating is in progress.
        dialog.setCanceledOnTouchOutside(false);

        tv_location = findViewById(R.id.tv_location);

        viewModel = new ViewModelProvider(this).get(AppViewModel.class);
        // Each status of the update resource reaches onUpdateLocationResourceChanged, only while
        // this activity's lifecycle allows delivery.
        viewModel.updateDeviceLocation().observe(this,this::onUpdateLocationResourceChanged);

        multiplePermissionsHelper = new MultiplePermissionsHelper(this);
        locationHelper = new LocationHelper(getApplicationContext(),this);
        // Locating begins as soon as the screen opens; the button handler reuses the same path.
        startLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // An exception from stopping the helper is printed and swallowed so destruction still
        // completes.
        try {
            locationHelper.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null resource is ignored; LOADING shows the dialog, while SUCCESS and ERROR both dismiss
     * it before reporting.
     */
    public void onUpdateLocationResourceChanged(Resource<Boolean> booleanResource) {

        if (booleanResource == null){
            return;
        }
        if (Status.SUCCESS.equals(booleanResource.status)){
            dialog.dismiss();
            // Only a true result counts as done: SUCCESS with null or false data shows the failure
            // toast instead.
            if(booleanResource.data != null && booleanResource.data == true){
                // 位置信息更新完成
                onLocationUpdateCompleted();
            }else{
                ToastMessage.showText(this,"位置信息更新失败");
            }
        }else if(Status.LOADING.equals(booleanResource.status)){
            dialog.setMessage(R.string.progress_message_update_location);
            dialog.show();
        }else if(Status.ERROR.equals(booleanResource.status)){
            dialog.dismiss();
            ToastMessage.showText(this,"更新位置信息出错",booleanResource);
        }
    }

    public void onLocationUpdateCompleted() {
        if (locationInfo != null){
            tv_location.setText(locationInfo.city);
        }
    }

    public void startLocation(){
        // The request code 100 must match the one checked in onMultiplePermissionsResult, or the
        // result is ignored.
        multiplePermissionsHelper.doWithPermission(100,this,PERMISSIONS);
    }

    public void onClickLocationButton(View view) {
        startLocation();
    }

    @Override
    public void onLocationStart() {
        dialog.setMessage("正在定位");
        dialog.show();
    }

    @Override
    public void onLocationStop() {
        dialog.setMessage("停止定位");
        dialog.dismiss();
    }

    @Override
    public void onLocationCompleted(LocationObject locationInfo) {
        this.locationInfo = locationInfo;
        tv_location.setText(locationInfo.city);
        // Handing the location to the view model triggers the update whose status the observer set
        // in onCreate reports.
        viewModel.setUpdateLocationArgs(locationInfo);
    }

    @Override
    public void onLocationError(String reason) {
        XLog.d(TAG,"获取用户位置信息失败: reason - " + reason);
        dialog.dismiss();
        ToastMessage.showText(this,"定位失败,原因：" + reason);
    }

    @Override
    public void onMultiplePermissionsResult(int requestCode, @NonNull String[] per, @NonNull Map<String,Boolean> permissionsGranted, @NonNull Map<String,Boolean> permissionsDenied) {
        if (100 == requestCode){
            // Counts are compared: with 2 requested and only coarse granted, the sizes 2 and 1
            // differ, so the settings dialog is shown.
            if (per.length == permissionsGranted.size()){
                locationHelper.start();
            }else{
                new AppSettingsDialog.Builder(this)
                        .setTitle("权限申请")
                        .setRationale("获取位置信息需要授权定位权限")
                        .build().show();
            }
        }
    }
}
