/*
 * A form for sending a red packet of shells to one user and returning the result to the caller.
 * The caller starts it through one of two open overloads with the target user id. Submit checks
 * the count and hands the user id, count and text to RedPacketViewModel, whose sentRedPacket
 * stream drives the progress dialog. On a successful send the screen sets RESULT_OK with the
 * packet id as PARAM1 and the message text as PARAM2, then finishes.
 */
package com.evtemex.happysex.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.ViewModelProvider;

import com.evtemex.happysex.R;
import com.evtemex.happysex.dto.RedPacketInfo;
import com.evtemex.happysex.ui.base.BaseActivity;
import com.evtemex.happysex.ui.dialog.ProgressDialog;
import com.evtemex.happysex.ui.viewmodel.RedPacketViewModel;
import com.evtemex.happysex.ui.widget.TextWatcherAdapter;
import com.evtemex.happysex.utils.ToastMessage;
import com.evtemex.happysex.vo.Resource;
import com.evtemex.happysex.vo.Status;

import org.apache.android.commons.lang3.StringUtils;
import org.apache.android.commons.lang3.math.NumberUtils;

public class RedPacketEditActivity extends BaseActivity {

    private ProgressDialog dialog;

    private View itemCountVal;
    private View itemText;
    private EditText etCount;
    private EditText etText;
    private Button button;

    private String mUserId;
    private RedPacketViewModel redPacketViewModel;


    /**
     * Both overloads put the user id under PARAM1; this one uses an ActivityResultLauncher, and
     * the other uses a request code.
     */
    public static void open(Activity activity, String userId, ActivityResultLauncher<Intent> resultLauncher) {
        Intent intent = new Intent(activity, RedPacketEditActivity.class);
        intent.putExtra("com.evtemex.happysex.extra.PARAM1", userId);

        resultLauncher.launch(intent);
    }

    public static void open(Activity activity, String userId, int requestCode) {
        Intent intent = new Intent(activity, RedPacketEditActivity.class);
        intent.putExtra("com.evtemex.happysex.extra.PARAM1", userId);

        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_packet_edit);

        setupBackButton();
        setupTitle();

        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);

        itemCountVal = findViewById(R.id.item_count_val);
        itemText = findViewById(R.id.item_text);
        etCount = findViewById(R.id.et_count);
        etText = findViewById(R.id.et_text);
        button = findViewById(R.id.button);

        // Marks the surrounding item as activated while the count field has focus and clears it
        // when focus leaves.
        etCount.setOnFocusChangeListener((v, hasFocus) -> itemCountVal.setActivated(hasFocus));

        etCount.addTextChangedListener(new TextWatcherAdapter(){
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                onInputTextChanged();
            }
        });
        etText.setOnFocusChangeListener((v, hasFocus) -> itemText.setActivated(hasFocus));

        button.setOnClickListener(this::onClickSubmit);

        Intent intent = getIntent();
        if (intent != null) {
            mUserId = intent.getStringExtra("com.evtemex.happysex.extra.PARAM1");
        }

        redPacketViewModel = new ViewModelProvider(this).get(RedPacketViewModel.class);
        redPacketViewModel.sentRedPacket().observe(this, this::onSentRedPacketResourceChanged);
    }

    private void onInputTextChanged(){
        // True when the count text or the user id is blank, e.g. a count of "  " keeps the button
        // disabled, while "5" with a user id enables it. This runs only on count edits, so the
        // button starts in whatever state the layout sets.
        boolean hasInputData = StringUtils.isAnyBlank(etCount.getText().toString(), mUserId);
        if(hasInputData){
            button.setEnabled(false);
        } else {
            button.setEnabled(true);
        }
    }

    /**
     * LOADING shows the dialog; SUCCESS without data and ERROR show toasts and leave the screen
     * open for another try.
     */
    public void onSentRedPacketResourceChanged(Resource<RedPacketInfo> resource) {
        if (resource == null) {
            return;
        }

        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();

            if (resource.data != null) {
                onSentCompleted(resource.data);
            } else {
                ToastMessage.showText(this, "发红包出错");
            }
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_loading);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();

            ToastMessage.showText(this, resource.message);
        }
    }

    public void onSentCompleted(RedPacketInfo redPacketInfo){
        String text = etText.getText().toString();
        // A blank text is replaced only in the result returned to the caller; the request itself
        // was sent with the raw text from onClickSubmit.
        if(StringUtils.isBlank(text)){
            text = getString(R.string.red_packet_short_text);
        }

        Intent intent = new Intent();
        intent.putExtra("com.evtemex.happysex.extra.PARAM1", redPacketInfo.packetId);
        intent.putExtra("com.evtemex.happysex.extra.PARAM2", text);

        setResult(RESULT_OK, intent);
        finish();
    }

    public void onClickSubmit(View view){
        // Without a target user the click does nothing, not even a message.
        if (StringUtils.isBlank(mUserId)) {
            return;
        }

        // Empty, non-numeric or out-of-int-range input parses to 0, e.g. "abc" or "99999999999",
        // while " 12 " becomes 12 after trimming.
        int countVal = NumberUtils.toInt(StringUtils.trimToNull(etCount.getText().toString()), 0);
        // A count of zero stops the submit with a toast, so no request is sent for those inputs.
        if (countVal == 0) {
            ToastMessage.showText(this, "请填写贝壳数量");
            return;
        }

        String text = etText.getText().toString();
        redPacketViewModel.setSentRedPacketArgs(mUserId, countVal, text);
    }
}
