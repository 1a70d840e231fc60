/*
 * Shows the charm ranking and opens a user's profile when an entry is tapped. onCreate builds a
 * vertical list with dividers, then observes RankViewModel.loadCharmRankList. Each Resource update
 * shows the progress dialog while loading, fills the adapter on success, or swaps the list for an
 * error text on failure. After any SUCCESS or ERROR, exactly one of the list and the message view
 * is visible.
 */
package com.evtemex.happysex.ui.activities;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.happysex.R;
import com.evtemex.happysex.db.entity.RankCharmEntity;
import com.evtemex.happysex.ui.adapter.CharmRankListAdapter;
import com.evtemex.happysex.ui.base.BaseActivity;
import com.evtemex.happysex.ui.dialog.ProgressDialog;
import com.evtemex.happysex.ui.viewcallback.CharmRankItemCallback;
import com.evtemex.happysex.ui.viewmodel.RankViewModel;
import com.evtemex.happysex.vo.Resource;
import com.evtemex.happysex.vo.Status;

import java.util.List;
import java.util.Objects;

public class RankCharmActivity extends BaseActivity implements CharmRankItemCallback {
  private CharmRankListAdapter mListAdapter;
  private RecyclerView recyclerView;
  private TextView tv_error;
  private ProgressDialog dialog;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_rank_charm);
    setupBackButton();
    setupTitle();

    dialog = new ProgressDialog(this);
    // Outside touches cannot dismiss the dialog; only the SUCCESS and ERROR branches close it.
    dialog.setCanceledOnTouchOutside(false);

    tv_error = findViewById(R.id.tv_message);
    recyclerView = findViewById(R.id.recyclerView);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));

    DividerItemDecoration horizontalDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
    Drawable horizontalDivider = ContextCompat.getDrawable(getApplicationContext(), R.drawable.item_divider_horizontal);
    // requireNonNull throws here if the divider drawable cannot be resolved.
    horizontalDecoration.setDrawable(Objects.requireNonNull(horizontalDivider));
    recyclerView.addItemDecoration(horizontalDecoration);

    mListAdapter = new CharmRankListAdapter(this);
    recyclerView.setAdapter(mListAdapter);

    // The view model is held only in a local variable; the lifecycle-bound observation registered
    // on the next line is what keeps updates arriving.
    RankViewModel viewModel = new ViewModelProvider(this).get(RankViewModel.class);
    viewModel.loadCharmRankList().observe(this, this::onLoadCharmRankListResourceChanged);
  }

  /**
   * A null resource is ignored. SUCCESS and ERROR both dismiss the dialog before updating the
   * views, while LOADING relabels the dialog and shows it.
   */
  public void onLoadCharmRankListResourceChanged(Resource<List<RankCharmEntity>> resource) {
    if (resource == null) {
      return;
    }

    if (Status.SUCCESS.equals(resource.status)) {
      dialog.dismiss();
      onLoadDataCompleted(resource.data);
    } else if (Status.LOADING.equals(resource.status)) {
      dialog.setMessage(R.string.progress_message_loading);
      dialog.show();
    } else if (Status.ERROR.equals(resource.status)) {
      dialog.dismiss();
      onLoadDataFailed(resource.message);
    }
  }

  public void onLoadDataCompleted(List<RankCharmEntity> data) {
    // Null and empty data both show the no-records text. The adapter is not cleared, only hidden.
    if (data == null || data.isEmpty()) {
      tv_error.setText("无排行榜记录");
      tv_error.setVisibility(View.VISIBLE);
      recyclerView.setVisibility(View.GONE);
    } else {
      tv_error.setVisibility(View.GONE);
      recyclerView.setVisibility(View.VISIBLE);
      mListAdapter.setData(data);
    }
  }

  /**
   * Displays the message as given, which may be null, and hides the list.
   */
  public void onLoadDataFailed(String errorMessage) {
    tv_error.setText(errorMessage);
    tv_error.setVisibility(View.VISIBLE);
    recyclerView.setVisibility(View.GONE);
  }

  @Override
  public void onClickCharmRankItem(RankCharmEntity itemEntity) {
    UserInfoNewActivity.open(this, itemEntity.userId);
  }
}
