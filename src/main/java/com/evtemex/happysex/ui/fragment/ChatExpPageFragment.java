/*
 * Shows one page of emoji icons in a grid whose column count fits the screen width. newInstance
 * packs the page position and the icon list into the arguments bundle, and onCreate reads them
 * back. onViewCreated gives the list and the host's EmojiItemCallback to a ChatExpGridAdapter, so
 * the host must implement that interface or attaching fails.
 */
package com.evtemex.happysex.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.happysex.R;
import com.evtemex.happysex.media.emoji.EmojiIcon;
import com.evtemex.happysex.ui.adapter.ChatExpGridAdapter;
import com.evtemex.happysex.ui.base.BaseFragment;
import com.evtemex.happysex.ui.viewcallback.EmojiItemCallback;
import com.evtemex.happysex.utils.Utils;
import com.evtemex.xlog.XLog;

import java.util.ArrayList;

public class ChatExpPageFragment extends BaseFragment {

    private static final String tag = "ChatExpPageFragment";

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private int mParam1;
    private ArrayList<EmojiIcon> data;

    private EmojiItemCallback mListener;

    /**
     * An empty public constructor lets the framework recreate the fragment; its data travels only
     * through the arguments set by newInstance.
     */
    public ChatExpPageFragment() {
    }

    /**
     * Arguments are kept by the fragment across recreation, unlike plain fields.
     */
    public static ChatExpPageFragment newInstance(int position, ArrayList<EmojiIcon> data) {
        ChatExpPageFragment fragment = new ChatExpPageFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, position);
        args.putParcelableArrayList(ARG_PARAM2, data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mParam1 stays 0 and data stays null.
        if (getArguments() != null) {
            mParam1 = getArguments().getInt(ARG_PARAM1);
            data = getArguments().getParcelableArrayList(ARG_PARAM2);
        }
        // mParam1 is used only in this log line.
        XLog.d(tag, "position - {}", mParam1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_exp_page, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 每个表情格子宽 48dp，按屏幕宽度计算列数
        float margin = Utils.dipToPx(getResources(), 48);
        int px = Utils.getScreenWidth(mContext);
        int spanCount = (int) (px / margin);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, spanCount);

        recyclerView.setLayoutManager(layoutManager);
        ChatExpGridAdapter adapter = new ChatExpGridAdapter(mListener);
        recyclerView.setAdapter(adapter);

        adapter.setData(data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity is the listener passed to the adapter, so it must implement
        // EmojiItemCallback.
        if (context instanceof EmojiItemCallback) {
            mListener = (EmojiItemCallback) context;
        } else {
            throw new RuntimeException(context + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

}
